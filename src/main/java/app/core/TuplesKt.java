package app.core;

/**
 * Static helpers only; pairOf wraps both arguments in one InfoItem.
 */
public final class TuplesKt {
    
    /**
     * 生成一个二元组对象(A,B)
     *
     * @param a 参数A
     * @param b 参数B
     * @return 二元组对象(A,B)
     */
    public static final <A,B> kotlin.Pair<A,B> pairOf(A a, B b) { return new kotlin.Pair<A,B>(a, b); }

}
