/*
 * Base class for binding one kind of list item: a subclass creates the ViewHolder in
 * onCreateViewHolder and fills it in convert, or in convertPayloads for partial updates. The
 * click, long-click, attach, detach and recycle-failure hooks do nothing by default, and the
 * boolean ones return false. The class also holds an adapter reference, a context, and two id
 * lists for child views that want click and long-click handling. getContext fails until setContext
 * has stored a non-null context, so setContext must run before any code that reads the context.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 用来将实体类数据绑定到特定类型的ViewHolder上
 *
 * 一个[BaseItemBinder]可以处理多个类型的Item，这取决于[onCreateViewHolder]子类如何实现。
 */
abstract class BaseItemBinder<T, VH : BaseViewHolder> {

    /**
     * Stays null until code in this module assigns it; nothing in this class reads it.
     */
    internal var adapter: BaseBinderAdapter? = null

    /**
     * Read only through getContext, which throws while this is null.
     */
    private var attachedContext: Context? = null

    // 所有需要点击的view
    private val childClickIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    // 所有需要长点击的view
    private val longClickIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * 绑定数据到对应viewHolder上
     *
     * @param holder [RecyclerView.onBindViewHolder]里的holder对象。
     * @param item [RecyclerView.onBindViewHolder]里把数据源转为adapter要求[item]的类对象。
     */
    abstract fun convert(holder: VH, item: T)

    /**
     * 内部对需要点击的view id的管理类
     */
    internal val childClickViewIds: ArrayList<Int>
        get() {
            // Returns the same lazily built list on every access, so callers add ids straight into
            // it. The lazy mode NONE has no locking, so the first access should happen on one
            // thread.
            return childClickIds
        }

    /**
     * 内部对需要长点击的view id的管理类
     */
    internal val longClickViewIds: ArrayList<Int>
        get() {
            return longClickIds
        }

    /**
     * 用于创建ViewHolder
     *
     * @param parent [RecyclerView.onCreateViewHolder]里的parent。
     * @param viewType [RecyclerView.onCreateViewHolder]里判断的viewType。
     * @return 需要返回一个ViewHolder
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Item点击时执行此方法
     *
     * @param item 当前Item对应的数据对象。
     */
    open fun onItemClick(holder: VH, view: View, item: T, position: Int) {}

    /**
     * Item长按时执行此方法
     *
     * @param item 当前Item对应的数据对象。
     */
    open fun onItemLongClick(holder: VH, view: View, item: T, position: Int) = false

    /**
     * Item中的子view点击时执行此方法
     *
     * @param item 当前Item对应的数据对象。
     */
    open fun onItemChildClick(holder: VH, view: View, item: T, position: Int) {}

    /**
     * ViewHolder无法被回收时执行此方法
     */
    open fun onFailedToRecycle(holder: VH) = false

    /**
     * Item中的子view长按时执行此方法
     *
     * @param item 当前Item对应的数据对象。
     */
    open fun onItemChildLongClick(holder: VH, view: View, item: T, position: Int) = false

    /**
     * 在屏幕可见的情况下，才会被调用
     */
    open fun onViewAttachedToWindow(holder: VH) {}

    /**
     * Item被滑出屏幕的时候，执行此方法
     */
    open fun onViewDetachedFromWindow(holder: VH) {}

    /**
     * 帮助ItemBinder获取context。
     */
    fun setContext(context: Context?) {
        // Passing null clears the stored context, and later getContext calls will throw again.
        this.attachedContext = context
    }

    /**
     * 来自[RecyclerView.Adapter.onBindViewHolder]中payloads参数的信息，您可以通过重写此方法，
     * 来操作您需要更新的部分。例如，payloads的内容比较少，或者条件过滤。
     */
    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) {}

    fun getContext(): Context {
        // checkNotNull throws IllegalStateException with this message when no context has been
        // set.
        return checkNotNull(attachedContext) {
            "This $this has not been attached to BaseBinderAdapter yet.\n                    You should not call the method before onCreateViewHolder()."
        }
    }
}
