/*
 * Builds a modal text-entry dialog on top of AlertDialog.Builder, with an optional horizontal
 * strip of image attachments below the input. The constructor inflates the ConfirmLayout, applies
 * length and character filters and, for multi-line input, a live character counter.
 * showInputDialog optionally sets up the image strip and then calls showDialog, which wires the
 * confirm, cancel and IME actions, shows the dialog and opens the keyboard after a delay. In the
 * strip, type-0 items are attachments and a type-1 add tile is appended last; buildResult packs
 * the trimmed text and the type-0 urls into a RemarkBundle.
 */
package app.textinput

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.cashier.popup.MaskPopup
import app.image.ImageUrl
import app.product.RemarkBundle
import app.product.UrlItem
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.setHorizontalLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BasePopupWindow
import com.cydatra.cxm.caixm.base.view.widget.ImageUploadAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.StringFilters
import pro.cn.com.common.widget.container.ConfirmLayout
import pro.cn.com.common.widget.form.CustomLengthFilter

/**
 * A lineCount above 1 puts the dialog in multi-line mode; a null or empty regex falls back to the
 * emoji filter instead of a regex filter.
 */
class TextInputDialog
    (private val lineCount: Int, private val maxLength: Int, regex: String?, context: Context, // 输入行数：大于1行为多行输入
     private val activity: Activity) :
    AlertDialog.Builder(context) {
    // Decides whether the counter is shown and whether getTrimmedText may fall back to the hint.
    private val multiLine: Boolean = lineCount > 1
    private val confirmLayout: ConfirmLayout = View.inflate(
        context,
        R.layout.text_editor_input_dialog,
        null
    ) as ConfirmLayout
    private val inputView: EditText
    // Looked up with a nullable type, so every use goes through a safe call.
    private val cleanView: TextView?
    private val countView: TextView
    // Popup created on each showDialog call and dismissed together with the dialog.
    private var progress: BasePopupWindow? = null
    // Holds the AlertDialog returned by show(); it stays null until showDialog runs, and the click
    // handlers dismiss through it.
    private var dialog: AlertDialog? = null
    // Run when the add tile is tapped while fewer than 9 images are attached.
    private var addImageAction: (() -> Unit)? = null

    // Set by setupFileList; triggered from the dismiss listener.
    private var subscription: TargetHolder? = null

    init {
        inputView = confirmLayout.findViewById(R.id.et_input_value)
        cleanView = confirmLayout.findViewById(R.id.tVClean)
        countView = confirmLayout.findViewById(R.id.tv_input_msg)
        inputView.setLines(lineCount)
        // The length filter is assigned first, and the emoji or regex filter is added after it.
        inputView.filters = arrayOf(CustomLengthFilter(maxLength))
        if (TextUtils.isEmpty(regex)) StringFilters.addEmojiFilter(inputView)
        else StringFilters.addRegexFilter(regex, inputView)
        setView(confirmLayout)
        setCancelable(false)
        setOnDismissListener { subscription?.trigger() }
        if (multiLine) {
            addTextWatcher()
            // The counter starts at zero, e.g. "0/200" for a maxLength of 200; in single-line mode
            // it is hidden.
            countView.text = "0/$maxLength"
        } else countView.visibility = View.GONE

        cleanView?.setOnClickListener {
            inputView.setText("")
        }
    }

    // Counts only type-0 items, so the add tile is excluded; two images plus the tile show "2/9".
    fun updateFileCount() {
        val adapter = confirmLayout!!.findViewById<RecyclerView>(R.id.listFiles)
            .adapter as ImageUploadAdapter?
        val count = adapter!!.data.count { it.itemType==0 }
        confirmLayout.findViewById<TextView>(R.id.tvFileUploadCount)?.text = "$count/9"
    }

    fun addImage(path: String) {
        val adapter = confirmLayout!!.findViewById<RecyclerView>(R.id.listFiles)
            .adapter as ImageUploadAdapter?
        val list = adapter!!.data
        // Inserting at size - 1 keeps the add tile last, e.g. [a, b, tile] becomes [a, b, new,
        // tile]; the list must already hold the tile, because an empty list would give index -1.
        list.add(list.size - 1, UrlItem(0, path))
        adapter.setList(list)
        confirmLayout.findViewById<RecyclerView>(R.id.listFiles)
            ?.scrollToPosition(adapter.data.size - 1)
    }

    fun buildResult(): RemarkBundle {
        val adapter = confirmLayout.findViewById<RecyclerView>(R.id.listFiles)
            ?.adapter as ImageUploadAdapter?
        val list = adapter?.data
        // If no adapter is attached or the list is empty, the result carries an empty path list.
        val paths = if (!list.isNullOrEmpty()) {
            list.filter {
                it.itemType == 0
            }.map {
                it.url
            }
        } else ArrayList()
        // The text is resolved through getTrimmedText, so a blank single-line entry yields the
        // hint.
        return RemarkBundle(getTrimmedText(), paths)
    }

    fun getTrimmedText(): String {
        // Trimming with it <= ' ' strips control characters as well as spaces at both ends.
        val value = inputView.text.toString().trim { it <= ' ' }
        // In multi-line mode blank input stays empty; in single-line mode it is replaced by the
        // trimmed hint, e.g. " Table 5 " gives "Table 5", or "" when there is no hint.
        if (multiLine && TextUtils.isEmpty(value)) return value
        if (TextUtils.isEmpty(value)) {
            return if (inputView.hint != null) inputView.hint.toString().trim { it <= ' ' }
            else ""
        }
        return value
    }

    fun hideKeyboard() {
        KeyboardUtils2.hide(context, inputView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupFileList(list: List<String>?) {
        val recyclerView = confirmLayout!!.findViewById<RecyclerView>(R.id.listFiles)
        recyclerView.setHorizontalLinearLayoutManager()
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0, (context.resources.getDimension(
                    R.dimen.common_length_size_12
                )).toInt(), 0, 0
            )
        )
        val adapter = ImageUploadAdapter(true)
        //加载数据
        adapter.setOnItemChildClickListener { _, view, position ->
            if (R.id.ivClean == view.id) {
                //删除图片
                adapter.data.removeAt(position)
                // The image is removed from the backing list first, then the whole list is redrawn
                // and the count recomputed.
                adapter.notifyDataSetChanged()
                //刷新文件数量
                updateFileCount()
            }
        }
        val arr: MutableList<UrlItem> = ArrayList()
        if (!list.isNullOrEmpty()) list.forEach { arr.add(UrlItem(0, it)) }
        // The trailing type-1 item is the add tile that later images are inserted in front of.
        arr.add(UrlItem(1, ""))
        adapter.setList(arr)
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val item = adapter.getItem(i) as UrlItem
            when (item.itemType) {
                1 -> {
                    //添加图片
                    val list = adapter!!.data
                    val count = list.count { it.itemType==0 }
                    // The limit of 9 counts only type-0 items, matching the counter text.
                    if (count >= 9) ToastUtil.showShort("最多上传9张")
                    else addImageAction?.invoke()
                }

                else -> {
                    //查看图片
                    val paths = adapter.data.filter { it.itemType==0 }.map { it.url }
                    val broadcastManager =
                        LocalBroadcastManager.
                        getInstance(
                            context
                        )
                    val intent =
                        Intent("com.cydatra.cxm.app.system.detail.imagelist")
                    val extras =
                        bundleOf(
                            "BUNDLE_IMAGE_LIST" to
                                    paths.toTypedArray(),
                            "BUNDLE_IMAGE_LIST_POSTION" to i
                        )
                    intent.putExtras(extras)
                    // Sent through LocalBroadcastManager, so it reaches only receivers registered
                    // in this app process.
                    broadcastManager.sendBroadcast(intent)
                }
            }
        }
        recyclerView.adapter = adapter

        //更新文件数量
        updateFileCount()

        // Each ImageUrl event from the bus inserts the url before the add tile and refreshes the
        // count.
        subscription = EventBusHelper.getInstance()
            .subscribe(object: TypedHolder<ImageUrl>(ImageUrl::class.java){
                override fun onEvent(t: ImageUrl) {
                    //显示添加文件数量
                    addImage(t.url)
                    updateFileCount()
                }
            });
    }

    fun addTextWatcher() {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (multiLine) {
                    // The length is counted in UTF-16 chars, e.g. typing "abc" shows "3/200"; the
                    // clean button is visible only while the text is non-empty.
                    val length = charSequence.toString().length
                    countView.text = "$length/$maxLength"
                    cleanView?.run {
                        visibility = if (length > 0) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    fun setAddImageAction(addImageAction: (() -> Unit)?) {
        this.addImageAction = addImageAction;
    }

    // Installs the handlers before show(), because they dismiss through dialog, which show()
    // assigns.
    fun showDialog(title: String?,
                   text: String?, hint: String?,
                   listener: (RemarkBundle) -> Unit) {
        if (!TextUtils.isEmpty(title)) confirmLayout!!.setMiddleTitle(title!!)
        inputView.setText(text)
        // Puts the cursor at the end of any prefilled text.
        if (!TextUtils.isEmpty(text)) inputView.setSelection(inputView.text.length)
        inputView.hint = hint
        inputView.maxLines = lineCount
        inputView.setLines(lineCount)
        inputView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Every editor action, not just Done, delivers the result and closes the dialog.
        inputView.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            listener.invoke(buildResult())
            hideKeyboard()
            progress!!.dismiss()
            dialog!!.dismiss()
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs.
            false
        }
        confirmLayout!!.setRightOnClickListener {
            listener.invoke(buildResult())
            hideKeyboard()
            progress?.dismiss()
            dialog!!.dismiss()
        }
        confirmLayout.setLeftOnClickListener {
            // Cancel closes the dialog without invoking the listener.
            if (dialog != null && dialog!!.isShowing) {
                hideKeyboard()
                progress?.dismiss()
                dialog!!.dismiss()
            }
        }
        progress = MaskPopup.Factory().create(activity)
        progress?.registerSwitchReceiver();
        dialog = show()
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            // Zero alpha makes the window background transparent, so only the ConfirmLayout's own
            // background shows.
            window!!.decorView.background.alpha = 0
            val params = window.attributes
            //主要是控制弹窗高度
            params.y = -150 - (25f * context.resources.displayMetrics.density).toInt()
            window.attributes = params
        }
        // Focus and the keyboard are requested 600 ms after show(), not in the same call.
        TaskExecutor.getInstance().postDelayed({
            inputView.requestFocus()
            KeyboardUtils2.show(activity, inputView)
        }, 600)
    }

    fun showInputDialog(showFiles: Boolean, inputType: Int, text: String?,
                        title: String?, hint: String?, list:List<String>?,
                        listener: (RemarkBundle) -> Unit) {
        // Without showFiles the strip stays hidden and setupFileList never runs, so no adapter or
        // bus subscription is created.
        if(showFiles) {
            confirmLayout.findViewById<View>(R.id.layoutUploadFile).visibility = View.VISIBLE;
            setupFileList(list)
        }
        inputView.inputType = inputType
        // Matches only an inputType exactly equal to the flag; a combined value such as
        // TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE does not reach this branch.
        if (InputType.TYPE_TEXT_FLAG_MULTI_LINE == inputType) {
            inputView.setSingleLine(false)
            inputView.setHorizontallyScrolling(false)
        }

        showDialog(title, text, hint, listener)
    }
}
