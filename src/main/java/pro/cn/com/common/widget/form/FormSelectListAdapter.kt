/*
 * Turns a list of FormSelectItem into one text row per item for a dropdown. Each row shows the
 * item's title, highlights selected items in the primary color and applies optional alignment from
 * textGravity. It also keeps the item in its tag and sends clicks back through onClick to the
 * DropListListener.
 */
package pro.cn.com.common.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormSelectListPopItemBinding
import pro.cn.com.common.widget.form.bean.DropListListener

class FormSelectListAdapter(
    context: Context, val list: List<FormSelectItem<*>>,
    private val selectedLister: DropListListener
) :
    ArrayAdapter<FormSelectItem<*>>(context, R.layout.form_select_list_pop_item, list), View.OnClickListener {

    /**
     * Only 1 and 3 change a row's layout; null or any other value keeps the gravity and padding of
     * the inflated row.
     */
    var textGravity: Int? = null

    @SuppressLint("ResourceType", "ViewHolder")
    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = FormSelectListPopItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = list[i]
        binding.root.apply {
            text = item.title
            if (item.selected) {
                setTextColor(ContextCompat.getColor(context, R.color.primary_color))
            } else {
                // Unselected rows take a color state list loaded from a drawable resource, which
                // is why ResourceType is suppressed.
                setTextColor(ContextCompat.getColorStateList(context, R.drawable.pop_item_text_selector))
            }
            // 1: text aligned to the start, 3: text aligned to the end
            when (textGravity) {
                1 -> {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    setPadding(resources.getDimension(R.dimen.common_length_size_16).toInt(), 0, 0, 0)
                }

                3 -> {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    setPadding(0, 0, resources.getDimension(R.dimen.common_length_size_16).toInt(), 0)
                }
            }
        }
        binding.root.tag = item
        binding.root.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View) {
        // The cast relies on getView having put the row's FormSelectItem in its tag.
        selectedLister.onSelected(v.tag as FormSelectItem<*>)
    }
}
