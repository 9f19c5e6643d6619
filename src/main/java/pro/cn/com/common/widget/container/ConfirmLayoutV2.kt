/*
 * Styles a header with a title, a left view and a right view from ConfirmLayoutV2 attributes,
 * using the same pattern as ConfirmLayout. Here the binding is inflated straight into this layout,
 * so no addView call is needed, and init only applies the set attributes and recycles the array.
 * The horizontal padding attribute goes on layoutContent rather than on the root.
 */
package pro.cn.com.common.widget.container

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util2.throttleClick as setThrottledClickListener
import pro.cn.com.common.R
import pro.cn.com.common.databinding.CommonConfirmLayoutV2Binding

class ConfirmLayoutV2(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Passing this with attachToRoot true adds the header as a child during inflation; Kotlin runs
     * this initializer before the init block, so the views exist when setHeaderStyle runs.
     */
    val header = CommonConfirmLayoutV2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Inside apply, this refers to the TypedArray, so recycle runs right after all reads are
        // done.
        context.obtainStyledAttributes(attrs, R.styleable.ConfirmLayoutV2)
            .apply {
                setHeaderStyle(header, this)
                recycle()
            }


    }

    private fun setHeaderStyle(
        header: CommonConfirmLayoutV2Binding,
        array: TypedArray
    ) {

        array.getString(R.styleable.ConfirmLayoutV2_confirmTitleText)?.let {
            header.tvTitle.text = it
        }

        array.getColor(R.styleable.ConfirmLayoutV2_confirmTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                header.tvTitle.setTextColor(it)
            }
        array.getDimension(R.styleable.ConfirmLayoutV2_confirmTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                header.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }


        array.getString(R.styleable.ConfirmLayoutV2_confirmLeftTitleText)?.let {
            header.tvLeft.text = it
        }

        array.getColor(R.styleable.ConfirmLayoutV2_confirmLeftTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                header.tvLeft.setTextColor(it)
            }
        array.getDimension(R.styleable.ConfirmLayoutV2_confirmLeftTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                header.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }


        array.getString(R.styleable.ConfirmLayoutV2_confirmRightTitleText)?.let {
            header.tvRight.text = it
        }

        array.getColor(R.styleable.ConfirmLayoutV2_confirmRightTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                header.tvRight.setTextColor(it)
            }
        array.getDimension(R.styleable.ConfirmLayoutV2_confirmRightTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                header.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }


        // The float from getDimension is truncated by toInt, so 12.6f becomes 12px; top and bottom
        // are forced to 0, replacing any vertical padding layoutContent had.
        array.getDimension(R.styleable.ConfirmLayoutV2_confirmHorizontalPadding, -1f)
            .takeIf { it > -1 }
            ?.let {
                header.layoutContent.setPadding(it.toInt(), 0, it.toInt(), 0)
            }

    }


    fun getRightButtonView(): View = header.tvRight

    /**
     * Clicks go through throttleClick, which passes the clicked view on to clickListener.
     */
    fun setLeftOnClickListener(clickListener: OnClickListener) {
        header.tvLeft.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

    fun setRightOnClickListener(clickListener: OnClickListener) {
        header.tvRight.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

    /**
     * Replaces any title that was set from confirmTitleText.
     */
    fun setTitle(title: String) {
        header.tvTitle.text = title
    }


}
