/*
 * Adapter for a drop-down list in which each row is the inflated resource, cast to a TextView that
 * shows the item title. The item whose targetValue equals defaultValue gets the primary colour,
 * and the others use a colour state list. A click passes the row's item, stored as the view tag,
 * to the DropListListener.
 */
package pro.cn.com.common.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener

class DropListAdapter(context: Context,resource: Int,val list: MutableList<DropItem<*>>,
	private val selectedLister: DropListListener) : ArrayAdapter<DropItem<*>>(context, resource, list), View.OnClickListener {
	private val resource: Int = resource

	var defaultValue: Any? = null

	var textGravity: Int? = null

	@SuppressLint("ResourceType")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// Reuses convertView when there is one; the layout root must be a TextView, or the cast
		// below fails.
		val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
		val item = list[position]
		val textItem = view as TextView
		textItem.text = item.title
		// Compared with ==, so equals on the target value decides; a null defaultValue highlights
		// nothing.
		if (defaultValue != null && item.targetValue == defaultValue) {
			textItem.setTextColor(ContextCompat.getColor(textItem.context, R.color.primary_color))
		} else {
			textItem.setTextColor(ContextCompat.getColorStateList(textItem.context, R.drawable.pop_item_text_selector))
		}
		// 1：靠左对齐，3：靠右对齐
		this.textGravity?.also{
			// Any other value leaves gravity and padding unchanged, including whatever a recycled
			// view already had.
			when(it) {
				1 -> {
					textItem.gravity = Gravity.CENTER_VERTICAL or Gravity.START
					textItem.setPadding(textItem.resources.getDimension(R.dimen.common_length_size_16).toInt(),0,0,0)
				}
				3 -> {
					textItem.gravity = Gravity.CENTER_VERTICAL or Gravity.END
					textItem.setPadding(0,0,textItem.resources.getDimension(R.dimen.common_length_size_16).toInt(),0)
				}
			}
		}
		// The tag is rewritten on every bind, so a recycled row reports its current item in
		// onClick.
		view.tag = item
		view.setOnClickListener(this)
		return view
	}

	override fun onClick(v: View) {
		val selectedItem: DropItem<*> = v.tag as DropItem<*>
		selectedLister.onSelected(selectedItem)
	}
}
