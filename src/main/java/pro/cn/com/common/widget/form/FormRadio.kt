/*
 * Shows a single-choice row of CheckBoxItem entries in a horizontal RecyclerView under a title,
 * with a read-only text view as the alternative display. Each tap goes through innerOnItemSelect,
 * where an optional before-listener can block it. Otherwise the tapped item becomes selected and
 * all others are cleared, and onItemSelectListener is told only when the tapped item's state
 * changed. Title, colors and the list's start margin come from XML attributes in init, and the
 * adapter is created there with the item color.
 */
package pro.cn.com.common.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.util2.hide
import app.util2.setHorizontalLinearLayoutManager
import app.util2.show

import com.chad.library.adapter.base.listener.OnItemClickListener

import pro.cn.com.common.R
import pro.cn.com.common.databinding.LayoutFormRadioBinding
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.HorizontalItemDecoration
import pro.cn.com.common.widget.form.bean.OnItemCheckBeforeListener
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

class FormRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {
    /**
     * 外界的选中监听
     */
    var onItemSelectListener: OnItemCheckListener? = null

    /**
     * 外界的选中之前监听逻辑处理
     */
    var onItemCheckBeforeListener: OnItemCheckBeforeListener? = null

    private lateinit var binding: LayoutFormRadioBinding

    private lateinit var adapter: RadioListAdapter

    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * init passes this listener to the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val innerOnItemSelect =
        OnItemClickListener { adapter, _, position ->
            // 拦截器
            val result = onItemCheckBeforeListener?.checkBeforeIntercept() ?: true
            if (!result) return@OnItemClickListener
            // end,如果拦截需要提示，则由调用者处理
            val item = adapter.getItem(position) as CheckBoxItem<*>
            val select = item.select
            // Selection uses equality, so any item equal to the tapped one is also marked
            // selected.
            this@FormRadio.adapter.data.forEach { radioItem ->
                radioItem.select = item == radioItem
            }
            // Example: tapping the already selected item gives true before and after, so there is
            // no callback and no refresh. Tapping an unselected item flips it to true, the
            // callback receives true and the list redraws.
            if (select != item.select) {
                this@FormRadio.onItemSelectListener?.onCheckChange(item.select, item)
                // Here adapter is the lambda parameter for the clicked adapter, which shadows the
                // field, so the field is reached through this@FormRadio.
                adapter.notifyDataSetChanged()
            }
        }

    init {
        binding = LayoutFormRadioBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormRadio)
        val tvCheckBoxTitle = binding.tvCheckBoxTitle
        tvCheckBoxTitle.text = typedArray.getString(R.styleable.FormRadio_radioTitle)
        tvCheckBoxTitle.setTextColor(
            typedArray.getColor(
                R.styleable.FormRadio_radioTitleColor,
                Color.parseColor("#181818")
            )
        )
        val disableTitle =
            typedArray.getBoolean(R.styleable.FormRadio_radioTitleDisable, false)
        if (disableTitle) {
            tvCheckBoxTitle.hide()
        }
        val layoutCheckBoxContent = binding.layoutCheckBoxContent
        // The cast requires the container's params to be MarginLayoutParams, and any other type
        // throws here.
        val layoutParams = layoutCheckBoxContent.layoutParams as MarginLayoutParams
        // The default margin is the common 16 dimension, and the pixel value is truncated to an
        // Int.
        layoutParams.marginStart = typedArray.getDimension(
            R.styleable.FormRadio_radioMarginStart,
            layoutCheckBoxContent.resources.getDimension(R.dimen.common_length_size_16)
        ).toInt()
        layoutCheckBoxContent.layoutParams = layoutParams

        // The item color defaults to the same "#181818" as the title when the attribute is absent.
        adapter = RadioListAdapter(
            typedArray.getColor(
                R.styleable.FormRadio_radioItemColor,
                Color.parseColor("#181818")
            )
        )
        adapter.setOnItemClickListener(innerOnItemSelect)
        binding.listCheckBoxContent.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listCheckBoxContent.addItemDecoration(
            HorizontalItemDecoration(
                0,
                context.resources.getDimension(R.dimen.common_length_size_16).toInt(),
                0,
                0
            )
        )
        binding.listCheckBoxContent.setHorizontalLinearLayoutManager()
        binding.listCheckBoxContent.adapter = adapter

        typedArray.recycle()
    }

    fun <T> setList(list: List<CheckBoxItem<T>>) {
        // While read-only, a new list is dropped, not saved for later, so the adapter keeps
        // whatever list it had before.
        if (readOnly) return
        adapter.setList(list)
        binding.listCheckBoxContent.show()
        binding.tvReadValue.hide()
    }

    private var readOnly = false
    fun setReadOnly(readOnly: Boolean) {
        // The flag only gates setList. The display swap below mirrors FormInput.setReadOnly.
        this.readOnly = readOnly
        if (readOnly) {
            binding.listCheckBoxContent.hide()
            binding.tvReadValue.show()
        } else {
            binding.listCheckBoxContent.show()
            binding.tvReadValue.hide()
        }
    }

    fun setReadValue(readValue: String) {
        binding.tvReadValue.text = readValue
    }
}
