/*
 * Interface that pairs a test on a CartItem with an action on the same item.
 */
package filter;

import app.cart.buyer.CartItem;

/**
 * 对cartItem进行逻辑操作
 */
public interface ItemFilter {

    boolean accepts(CartItem item);   // 判定某一项是否需要操作(处理)

    void process(CartItem item);   // 进行对应的逻辑运算
}
