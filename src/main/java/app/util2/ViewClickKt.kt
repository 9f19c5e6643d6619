/*
 * Click throttling helpers for views, BaseQuickAdapter items and ConstraintLayout Group members.
 * Three file-level timestamps are shared by every caller: one for all plain view clicks, one for
 * all adapter item clicks and one for all item-child clicks. A click on one view can therefore
 * suppress a click on a different view within the interval. A timestamp of zero means nothing has
 * fired yet, and each timestamp is set before its action runs.
 */
package app.util2

import android.view.View
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter

private var lastViewClickTime = 0L

private var lastItemClickTime = 0L

private var lastItemChildClickTime = 0L

/**
 * 给constraintLayout Group的所有引用的view设置点击监听
 * @param action {Function1<View, Unit>?} 点击监听 view-被点击的view
 */
fun Group.setClickListenerOnReferencedViews(action: ((view: View) -> Unit)?) {
    // Each referenced id is looked up from the root view, and ids with no matching view are
    // skipped. These listeners are not throttled, and a null action still installs listeners that
    // do nothing.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener { view ->
            invokeClickAction(action, view)
        }
    }
}

private fun invokeClickAction(action: ((view: View) -> Unit)?, view: View) {
    action?.invoke(view)
}

/**
 * view点击事件节流, 防止快速点击
 * @param interval 指定阈值时间间隔, 防止快速点击, 单位毫秒, 默认为500毫秒
 * @param action 指定点击事件, 参数：view - 被点击的View。 方法默认参数：view = this
 */
fun View.throttleClick(interval: Long = 500L, action: (view: View) -> Unit) {
    setOnClickListener { view -> view.throttledInvoke(interval, action) }
}

private fun View.throttledInvoke(interval: Long, action: (view: View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    //首次点击，或者满足点击间隔
    if (lastViewClickTime == 0L || currentTime - lastViewClickTime >= interval) {
        lastViewClickTime = currentTime
        action(this)
    }
}

/**
 * BaseQuickAdapter中item子view点击事件节流, 防止快速点击
 * @param interval 指定阈值时间间隔, 防止快速点击, 单位毫秒, 默认为500毫秒
 * @param action 指定点击事件, 参数：adapter - 适配器, view - 被点击的View, position - 位置
 */
fun BaseQuickAdapter<*, *>.throttleItemChildClick(
    interval: Long = 500L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
) {
    setOnItemChildClickListener { adapter, view, position ->
        throttledItemChildInvoke(interval, action, adapter, view, position)
    }
}

private fun throttledItemChildInvoke(
    interval: Long,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
) {
    val currentTime = System.currentTimeMillis()
    //首次点击，或者满足点击间隔
    if (lastItemChildClickTime == 0L || currentTime - lastItemChildClickTime >= interval) {
        lastItemChildClickTime = currentTime
        action.invoke(adapter, view, position)
    }
}

/**
 * BaseQuickAdapter中的item点击事件节流, 防止快速点击
 * @param interval 指定阈值时间间隔, 防止快速点击, 单位毫秒, 默认为500毫秒
 * @param action 指定点击事件, 参数：adapter - 适配器, view - 被点击的View, position - 位置
 */
fun BaseQuickAdapter<*, *>.throttleItemClick(
    interval: Long = 500L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
) {
    setOnItemClickListener { adapter, view, position ->
        throttledItemInvoke(interval, action, adapter, view, position)
    }
}

private fun throttledItemInvoke(
    interval: Long,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
) {
    val currentTime = System.currentTimeMillis()
    //首次点击，或者满足点击间隔
    if (lastItemClickTime == 0L || currentTime - lastItemClickTime >= interval) {
        lastItemClickTime = currentTime
        action(adapter, view, position)
    }
}

/**
 * 给多个view设置节流点击事件, 为null的view跳过
 */
fun throttleClicks(
    vararg views: View?,
    interval: Long = 500L,
    onClick: (view: View) -> Unit,
) {
    views.forEach {
        // Each non-null view gets its own listener, but all of them share lastViewClickTime, so
        // tapping two of these views within the interval runs only the first.
        it?.throttleClick(interval) { view -> onClick(view) }
    }
}
