/*
 * Shared stateless functors, kept in an enum with no constants so that it cannot be instantiated.
 * Every field in these classes is final, so the stored singletons can be reused by any caller.
 * isInstanceOf builds a new predicate on each call because it captures a Class.
 */
package app.observe;

import java.util.List;

public enum Functions {

    ;

    public static final ac.d_2.b_2<Boolean, Object> alwaysTrue
            = new dc.e_2<>(Predicates.alwaysTrue(), true);

    public static final cc.b_2<Throwable> throwOnError = new ThrowOnError();

    public static final ThrowableExtractor getThrowable = new ThrowableExtractor();

    public static final IncrementInteger incrementInteger = new IncrementInteger();

    public static final IncrementLong incrementLong = new IncrementLong();

    public static final ObjectEquals objectEquals = new ObjectEquals();

    public static final ToArray toArray = new ToArray();

    public static final NullFunction returnNull = new NullFunction();

    public static cc.d_2<Object, Boolean> isInstanceOf(Class<?> clazz) {
        return new InstanceOfPredicate(clazz);
    }

    /**
     * Ignores the second argument. n is unboxed, so a null n throws NullPointerException, and
     * Integer.MAX_VALUE plus one wraps to Integer.MIN_VALUE.
     */
    public static final class IncrementInteger implements cc.e_2<Integer, Object, Integer> {
        @Override
        public Integer a(Integer n, Object o) {
            return n + 1;
        }
    }

    public static final class IncrementLong implements cc.e_2<Long, Object, Long> {
        @Override
        public Long a(Long n, Object o) {
            return n + 1;
        }
    }

    /**
     * Never returns normally: every throwable passed in is rethrown wrapped in bc.f_2.
     */
    public static final class ThrowOnError implements cc.b_2<Throwable> {
        @Override
        public void a(Throwable throwable) {
            throw new bc.f_2(throwable);
        }
    }

    /**
     * Sizes the array to the list, so an empty list yields an empty array and a three-element list
     * yields a length-3 array.
     */
    public static final class ToArray implements cc.d_2<List<? extends ac.d_2<?>>, ac.d_2<?>[]> {
        @Override
        public ac.d_2<?>[] a(List<? extends ac.d_2<?>> list) {
            return list.toArray(new ac.d_2[list.size()]);
        }
    }

    public static final class ThrowableExtractor implements cc.d_2<ac.c_2<?>, Throwable> {
        @Override
        public Throwable a(ac.c_2<?> notification) {
            return notification.b();
        }
    }

    public static final class InstanceOfPredicate implements cc.d_2<Object, Boolean> {

        public final Class<?> clazz;

        public InstanceOfPredicate(Class<?> clazz) {
            this.clazz = clazz;
        }

        /**
         * Class.isInstance gives false for null, so a null input never matches any class.
         */
        @Override
        public Boolean a(Object o) {
            return clazz.isInstance(o);
        }
    }

    public static final class NullFunction implements cc.d_2<Object, Void> {
        @Override
        public Void a(Object o) {
            return null;
        }
    }

    public static final class ObjectEquals implements cc.e_2<Object, Object, Boolean> {
        @Override
        public Boolean a(Object first, Object second) {
            // Identity is checked first, so two nulls give true; a null first with a non-null
            // second gives false; otherwise first.equals decides.
            return (first == second) || (first != null && first.equals(second));
        }
    }
}
