/*
 * Open AppCompat text view with no added behaviour, extended by CxmQueueTextView.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class CxmTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
