package app.base2;

import n1.AmountNode;

/**
 * Fixes the adapter item type to AmountNode and declares nothing of its own.
 */
public abstract class AbstractAsyncTask extends BaseItemAdapter<AmountNode> {
}
