/*
 * Its static get reads the element at index straight from a raw long array; an out-of-range index
 * throws ArrayIndexOutOfBoundsException.
 */
package app.core;

import java.util.Collection;

import app.markers.ArrayMarker;

public final class ULongArray implements Collection<ULong>, ArrayMarker {
    public static final long get(long[] $this, int index) {
        return $this[index];
    }
}
