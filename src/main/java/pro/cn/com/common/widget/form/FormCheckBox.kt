/*
 * Form row with a title and a RecyclerView of checkable items, built from XML attributes in init.
 * checkBoxStyle 1 picks the vertical binding and any other value the horizontal one; further
 * attributes size the items, title and spacing and choose a grid or a horizontal list. Clicks go
 * through innerOnItemSelect, which onItemCheckBeforeListener can veto; it flips the select flags
 * of the adapter's CheckBoxItem data for single or multi mode, then notifies onItemSelectListener
 * and redraws. setReadOnly swaps the list for text set through setReadValue.
 */
package pro.cn.com.common.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util2.hide
import app.util2.setHorizontalLinearLayoutManager
import app.util2.show
import pro.cn.com.common.R
import pro.cn.com.common.databinding.LayoutFormCheckboxBinding
import pro.cn.com.common.databinding.LayoutFormCheckboxVerticalBinding
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.HorizontalItemDecoration
import pro.cn.com.common.widget.form.bean.OnItemCheckBeforeListener
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

class FormCheckBox(context: Context,attrs: AttributeSet) : LinearLayoutCompat(context,attrs) {
	private val tvCheckBoxTitleVar: TextView
	private val layoutCheckBoxContentVar: View
	private val listCheckBoxContentVar: RecyclerView

	private lateinit var adapter: CheckBoxListAdapter

	private val tvReadValueVar: TextView

	/**
	 * Read from checkboxItemSingleCheck in init, defaulting to true; nothing changes it
	 * afterwards.
	 */
	private var singleMode: Boolean = true

	/**
	 * Used only in single mode: when true, tapping the selected item clears it and leaves nothing
	 * selected.
	 */
	var singleModeSelectNone: Boolean = false

	/**
	 * Asked before every item click; returning false drops the click with no state change and no
	 * callbacks.
	 */
	var onItemCheckBeforeListener: OnItemCheckBeforeListener? = null

	var onItemSelectListener: OnItemCheckListener? = null

	// 是否是只读状态
	private var readOnly = false

	/**
	 * Only calls show() and hide() and blocks setList; the adapter data and the read text are
	 * kept, so switching back shows the earlier list.
	 */
	fun setReadOnly(readOnly: Boolean) {
		this.readOnly = readOnly
		if (readOnly) {
			listCheckBoxContentVar.hide()
			tvReadValueVar.show()
		} else {
			listCheckBoxContentVar.show()
			tvReadValueVar.hide()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private val innerOnItemSelect = OnItemClickListener { baseAdapter,_,position ->
		val currentCheckBox = baseAdapter.getItem(position) as CheckBoxItem<*>
		val checkBeforeListener = onItemCheckBeforeListener
		if (checkBeforeListener != null) {
			val check = checkBeforeListener.checkBeforeIntercept()
			if (!check) {
				return@OnItemClickListener
			}
		}
		// Single-mode example with A selected and B not: tapping B sets A false and B true.
		// Tapping A again clears everything with singleModeSelectNone, and without it A stays
		// selected.
		val currentStatus = currentCheckBox.select
		if (singleMode) {
			if (singleModeSelectNone) {
				adapter.data.forEach{
					it.select = false
				}
				currentCheckBox.select = !currentStatus
			} else {
				adapter.data.forEach{
					it.select = currentCheckBox == it
				}
			}
		} else {
			currentCheckBox.select = !currentStatus
		}
		// Callbacks and the redraw happen only when the tapped item's own flag changed, so
		// re-tapping the selected item in plain single mode does nothing; other items cleared as a
		// side effect are not reported.
		if (currentStatus != currentCheckBox.select) {
			onItemSelectListener?.onCheckChange(currentCheckBox.select,currentCheckBox)
			baseAdapter.notifyDataSetChanged()
		}
	}

	init {
		// The typed array is read throughout init and recycled only at its end.
		val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FormCheckBox)
		// 横纵布局样式
		val style = typeArray.getInt(R.styleable.FormCheckBox_checkBoxStyle,0)
		// Both bindings expose the same four views, so the rest of init does not depend on the
		// style.
		if (1 == style) {
			val formViewGroup = LayoutFormCheckboxVerticalBinding.inflate(LayoutInflater.from(context),this, true)
			tvCheckBoxTitleVar = formViewGroup.tvCheckBoxTitle
			layoutCheckBoxContentVar = formViewGroup.layoutCheckBoxContent
			listCheckBoxContentVar = formViewGroup.listCheckBoxContent
			tvReadValueVar = formViewGroup.tvReadValue
		} else {
			val formViewGroup = LayoutFormCheckboxBinding.inflate(LayoutInflater.from(context),this, true)
			tvCheckBoxTitleVar = formViewGroup.tvCheckBoxTitle
			layoutCheckBoxContentVar = formViewGroup.layoutCheckBoxContent
			listCheckBoxContentVar = formViewGroup.listCheckBoxContent
			tvReadValueVar = formViewGroup.tvReadValue
		}
		// 是否为单选模式
		singleMode = typeArray.getBoolean(R.styleable.FormCheckBox_checkboxItemSingleCheck,true)
		// 设置标题
		tvCheckBoxTitleVar.text = typeArray.getString(R.styleable.FormCheckBox_checkBoxTitle)
		// 标题颜色
		val titleColor = typeArray.getColor(R.styleable.FormCheckBox_checkBoxTitleColor,ContextCompat.getColor(context,R.color.black_text_color_3))
		tvCheckBoxTitleVar.setTextColor(titleColor)
		// 是否禁用标题
		val disableTitle = typeArray.getBoolean(R.styleable.FormCheckBox_checkBoxDisableTitle,false)
		if (disableTitle) {
			tvCheckBoxTitleVar.hide()
		}
		// Zero means the attribute is absent; only positive width, height and text size override
		// the adapter's own values.
		val itemWidth = typeArray.getDimension(R.styleable.FormCheckBox_checkBoxItemWidth,0f).toInt()
		val itemHeight = typeArray.getDimension(R.styleable.FormCheckBox_checkboxItemHeight,0f).toInt()
		// 水平模式 需要动态调整整个列表模式控件的左边间距
		if (1 != style) {
			// 设置marginStart
			val layoutParams: MarginLayoutParams = layoutCheckBoxContentVar.layoutParams as MarginLayoutParams
			val marginStart = typeArray.getDimension(R.styleable.FormCheckBox_checkBoxMarginStart,
				layoutCheckBoxContentVar.resources.getDimension(R.dimen.common_length_size_16)).toInt()
			layoutParams.marginStart = marginStart
			layoutCheckBoxContentVar.layoutParams = layoutParams
		}
		val itemTextSize = typeArray.getDimension(R.styleable.FormCheckBox_checkboxItemTextSize,0f)
		val selectedStyle = typeArray.getInt(R.styleable.FormCheckBox_checkboxSelectedStyle,0)
		adapter = CheckBoxListAdapter(selectedStyle)
		adapter.setOnItemClickListener(innerOnItemSelect)
		if (itemWidth > 0) {
			adapter.itemWidth = itemWidth
		}
		if (itemHeight > 0) {
			adapter.itemHeight = itemHeight
		}
		if (itemTextSize > 0) {
			adapter.itemTextSize = itemTextSize
		}

		var gridSpacing = 0
		var lastBottomHide = false
		val gridCount = typeArray.getInt(R.styleable.FormCheckBox_checkboxGridCount,0)
		// Example: gridCount 3 gives a three-column grid, passes the 16 dimension as gridSpacing
		// to the decoration and calls setDisableLastBottom(true); 0 or 1 gives a horizontal list
		// with gridSpacing 0.
		if (gridCount > 1) {
			gridSpacing = context.resources.getDimension(R.dimen.common_length_size_16).toInt()
			listCheckBoxContentVar.layoutManager = GridLayoutManager(context,gridCount)
			listCheckBoxContentVar.setHasFixedSize(true)
			lastBottomHide = true
		} else {
			val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
			listCheckBoxContentVar.setHorizontalLinearLayoutManager()
			listCheckBoxContentVar.layoutManager = layoutManager
		}
		val horizontalItemDecoration = HorizontalItemDecoration(0,
			context.resources.getDimension(R.dimen.common_length_size_16).toInt(),
			gridSpacing,
			0).apply {
			setDisableLastBottom(lastBottomHide)
		}
		listCheckBoxContentVar.addItemDecoration(horizontalItemDecoration)
		listCheckBoxContentVar.adapter = adapter
		// 标题宽度
		val titleWidth = typeArray.getDimension(R.styleable.FormCheckBox_checkBoxTitleWidth,0f).toInt()
		// A fixed title width also sets the content margin to zero, overriding the marginStart set
		// above for the horizontal style.
		if (titleWidth > 0) {
			val titleLayoutParams: ViewGroup.LayoutParams = tvCheckBoxTitleVar.layoutParams as ViewGroup.LayoutParams
			titleLayoutParams.width = titleWidth
			tvCheckBoxTitleVar.layoutParams = titleLayoutParams
			val layoutParams: MarginLayoutParams = layoutCheckBoxContentVar.layoutParams as MarginLayoutParams
			layoutParams.marginStart = 0
			layoutCheckBoxContentVar.layoutParams = layoutParams
		}
		typeArray.recycle()
	}

	/**
	 * Ignored while read-only, so data must be set before setReadOnly(true) or after
	 * setReadOnly(false); otherwise it replaces the adapter data and shows the list.
	 */
	fun <T> setList(list: MutableList<CheckBoxItem<T>>) {
		if (readOnly) {
			return
		}
		adapter.setList(list)
		listCheckBoxContentVar.show()
		tvReadValueVar.hide()
	}

	/**
	 * Only sets the text; whether it is visible depends on setReadOnly and setList.
	 */
	fun setReadValue(readValue: String) {
		tvReadValueVar.text = readValue
	}
}
