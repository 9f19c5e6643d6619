/*
 * Routes the node provider's view type and layout id to two abstract hooks that subclasses
 * implement.
 */
package app.base2;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

public abstract class AbstractAsyncTask extends BaseNodeProvider {
    public abstract int itemType();
    public abstract int layoutId();
    @Override public int getItemViewType() { return itemType(); }
    @Override public int getLayoutId() { return layoutId(); }
}
