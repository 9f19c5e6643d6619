// Stand-in for LitePal's log switch (LitePal is not on Maven Central): the app sets the level; the
// stand-in logs nothing of its own.
package org.litepal.util;

public final class LitePalLog {
    public static int level = 5;
}
