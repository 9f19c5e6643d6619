package app.cart;

/**
 * Declares nothing of its own. All behaviour comes from DeepCopyUtils.
 */
@SuppressWarnings("unused")
public class SimpleBasketItem extends DeepCopyUtils {
}
