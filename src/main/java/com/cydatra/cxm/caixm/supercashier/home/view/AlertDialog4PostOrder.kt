/*
 * Shows a titled modal dialog that lists order alert messages. Each message has a title, an
 * optional replenish marker and as many content lines as its row layout has text views. The
 * constructor only stores its arguments. onCreate inflates the layout, sets the title, binds the
 * messages to a non-pulling PullToRefreshRecyclerView through AlertMsgAdapter, then wires both
 * buttons through setButtonListeners. Pressing either button calls its listener, if one is set,
 * with this dialog, and then dismisses it.
 */
package com.cydatra.cxm.caixm.supercashier.home.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.cydatra.cxm.caixm.R
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView

class AlertDialog4PostOrder(context: Context, title: String, msgList: List<AlertMessage>, leftBtnClickListener: DialogClickListener?,
                            rightBtnClickListener: DialogClickListener) : Dialog(context, R.style.simple_alert_dialog),
    View.OnClickListener {
    private var title: String
    private val msgList: MutableList<AlertMessage>
    private var leftBtnClickListener: DialogClickListener? = null
    private var rightBtnClickListener: DialogClickListener? = null
    /**
     * Set in onCreate to the window's content view, so reading it before onCreate throws.
     */
    private lateinit var mDialogView: View

    init {
        this.title = title
        // A mutable copy, because AlertMsgAdapter takes a MutableList while callers pass a
        // read-only List.
        this.msgList = ArrayList(msgList)
        this.leftBtnClickListener = leftBtnClickListener
        this.rightBtnClickListener = rightBtnClickListener
    }

    /**
     * Must run after setContentView, because it looks the buttons up in the inflated layout;
     * onCreate calls it last for that reason.
     */
    fun setButtonListeners() {
        findViewById<View>(pro.cn.com.common.R.id.btn_left).setOnClickListener(this)
        findViewById<View>(pro.cn.com.common.R.id.btn_right).setOnClickListener(this)
    }

    /**
     * The listener runs before dismiss, so it still gets a showing dialog; clicks on views with
     * any other id do nothing.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == R.id.btn_left) {
            if (null != leftBtnClickListener) {
                leftBtnClickListener!!.onDialogButtonClick(this)
            }
            dismiss()
        } else if (id == R.id.btn_right) {
            if (null != rightBtnClickListener) {
                rightBtnClickListener!!.onDialogButtonClick(this)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_dialog4postorder)
        mDialogView = window!!.decorView.findViewById(android.R.id.content)
        (mDialogView.findViewById<View>(R.id.tv_title) as TextView).setText(title)
        val listView = mDialogView.findViewById<PullToRefreshRecyclerView>(R.id.list_content)
        // Pulling is disabled, so the list only scrolls and never triggers a refresh.
        listView.setMode(PullToRefreshBase.Mode.DISABLED)
        listView.setHasPullUpFriction(false)
        (listView.getRefreshableView() as RecyclerView).setLayoutManager(LinearLayoutManager(getContext()))
        val adapter = AlertMsgAdapter(msgList)
        (listView.getRefreshableView() as RecyclerView).setAdapter(adapter)
        adapter.setList(msgList)
        findViewById<View>(R.id.tv_focus).requestFocus()
        setButtonListeners()
    }

    /**
     * One list row: replenish decides whether tv_replenish is shown, and content fills the row's
     * flex text views in order.
     */
    class AlertMessage(val title: String, val content: List<String>, val replenish: Boolean) {

    }

    interface DialogClickListener {
        fun onDialogButtonClick(dialog: AlertDialog4PostOrder)
    }

    class AlertMsgAdapter(list: MutableList<AlertMessage>) : BaseQuickAdapter<AlertMessage, BaseViewHolder>(R.layout.shoppingcart_alert_msg_item, list) {
        override fun convert(holder: BaseViewHolder, item: AlertMessage) {
            holder.setText(R.id.tv_title, item.title)
            holder.setGone(R.id.tv_replenish, !item.replenish)
            val messageLayout = holder.getView<FlexboxLayout>(R.id.layout_msg_list)
            fillMessageTexts(messageLayout, item)
        }

        /**
         * Content lines go into the TextView children the layout already has, matched by index. No
         * views are added, so lines beyond the child count are not shown. Every child is reset,
         * which clears text left over from a recycled row. Example: with 4 children and 2 lines,
         * children 0 and 1 show the lines, and children 2 and 3 get empty text and GONE.
         */
        fun fillMessageTexts(messageLayout: FlexboxLayout, item: AlertMessage) {
            val contentTvCount = messageLayout.childCount
            val msgCount = item.content.size
            for (i in 0 until contentTvCount) {
                val tv = messageLayout.getChildAt(i) as TextView
                var content = ""
                var contentVisible = View.GONE
                if (i < msgCount) {
                    content = item.content[i]
                    contentVisible = View.VISIBLE
                }
                tv.text = content
                tv.visibility = contentVisible
            }
        }
    }

    companion object
}
