package app.base2;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Fixes the adapter item type to AmountNode and declares nothing of its own.
 */
public abstract class AbstractAsyncTask extends BaseItemAdapter<BaseNode> {
}
