package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.renew.model.SettingConfig

/**
 * The options of a select setting (SettingConfigDialog): each row shows the option's descShow and
 * the selected item is the option itself.
 */
class ConfigSpinnerAdapter(context: Context, values: List<SettingConfig>) :
    ArrayAdapter<SettingConfig>(context, android.R.layout.simple_spinner_item, values) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.descShow }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = getItem(position)?.descShow }
}
