package app.cart;

/**
 * Answer of cartMemo/getAllFirstSpell (the first-letter list of memo names). Nothing reads its
 * fields yet.
 */
public class FirstSpellList {
}
