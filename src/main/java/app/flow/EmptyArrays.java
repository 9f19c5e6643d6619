/*
 * Holds one shared zero-length continuation array, which can be reused because it has no elements.
 */
package app.flow;

import app.coroutines.Continuation;
import app.core.UnitValue;

public final class EmptyArrays {

	public static final Continuation<UnitValue>[] EMPTY_ARRAY = new Continuation[0];

}
