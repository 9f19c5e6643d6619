/*
 * Supplies a predicate that answers true for every input, null included, as one shared enum
 * instance.
 */
package app.observe;

public final class Predicates {

    public static <T> cc.d_2<? super T, Boolean> alwaysTrue() {
        return AlwaysTrue.INSTANCE;
    }

    public enum AlwaysTrue implements cc.d_2<Object, Boolean> {
        INSTANCE;

        @Override
        public Boolean a(Object o) {
            return true;
        }
    }
}
