/*
 * Builds a header bar with left, middle and right text views and styles it from ConfirmLayout XML
 * attributes. Init reads the TypedArray, passes it to setHeaderStyle, adds the header root as a
 * child, then recycles the array. Each attribute is applied only when present, and -1 marks a
 * color or size as not set. Callers can later attach click listeners to the side views and change
 * the middle text.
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
import util.toPxInt
import pro.cn.com.common.R
import pro.cn.com.common.databinding.CommonConfirmLayoutBinding

class ConfirmLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {


    /**
     * Inflated without a parent, so it stays detached until init calls addView; as a public val it
     * gives callers every view of the binding.
     */
    val header = CommonConfirmLayoutBinding.inflate(LayoutInflater.from(context))


    init {
        // The array must stay open until setHeaderStyle has read every index, so recycle comes
        // only afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ConfirmLayout)
        setHeaderStyle(header, array)
        addView(header.root)
        array.recycle()
    }


    private fun setHeaderStyle(binding: CommonConfirmLayoutBinding, array: TypedArray) {

        array.getString(R.styleable.ConfirmLayout_leftTitleText)?.let {
            binding.tvLeft.text = it
        }

        // When the attribute is absent the default -1 comes back, takeIf drops it, and the view
        // keeps its own text color.
        array.getColor(R.styleable.ConfirmLayout_leftTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvLeft.setTextColor(it)
            }
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX; for
        // example 16sp at scale 2.0 arrives as 32f and is set as 32px.
        array.getDimension(R.styleable.ConfirmLayout_leftTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                binding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        // 左侧背景部分
        array.getResourceId(R.styleable.ConfirmLayout_leftBackground, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvLeft.setBackgroundResource(it)
                // The padding attributes are read only inside this block, so they have no effect
                // unless leftBackground is set; missing values fall back to 8f.toPxInt() and
                // 32f.toPxInt().
                val v = array.getDimensionPixelSize(R.styleable.ConfirmLayout_leftVerticalPadding, 8f.toPxInt())
                val h = array.getDimensionPixelSize(R.styleable.ConfirmLayout_leftHorizontalPadding, 32f.toPxInt())
                // The argument order is left, top, right, bottom, so h goes on both sides and v on
                // top and bottom.
                binding.tvLeft.setPadding(h, v, h, v)
            }


        /** 中间 */

        array.getString(R.styleable.ConfirmLayout_middleTitleText)?.let {
            binding.tvMiddle.text = it
        }

        array.getColor(R.styleable.ConfirmLayout_middleTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvMiddle.setTextColor(it)
            }
        array.getDimension(R.styleable.ConfirmLayout_middleTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                binding.tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

        /** 右侧 */
        array.getString(R.styleable.ConfirmLayout_rightTitleText)?.let {
            binding.tvRight.text = it
        }

        array.getColor(R.styleable.ConfirmLayout_rightTextColor, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvRight.setTextColor(it)
            }
        array.getDimension(R.styleable.ConfirmLayout_rightTextSize, -1f)
            .takeIf { it > -1 }
            ?.let {
                binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        // 右侧背景部分
        array.getResourceId(R.styleable.ConfirmLayout_rightBackground, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvRight.setBackgroundResource(it)
                // As on the left, the right padding attributes apply only together with
                // rightBackground.
                val v = array.getDimensionPixelSize(R.styleable.ConfirmLayout_rightVerticalPadding, 8f.toPxInt())
                val h = array.getDimensionPixelSize(R.styleable.ConfirmLayout_rightHorizontalPadding, 32f.toPxInt())
                binding.tvRight.setPadding(h, v, h, v)
            }
        // 是否禁用水平外边距
        if (array.getBoolean(R.styleable.ConfirmLayout_disableHeaderHorizontalMargin, false)) {
            // Clears only the root's left and right padding and keeps its current top and bottom
            // values.
            binding.root.setPadding(0, binding.root.paddingTop, 0, binding.root.paddingBottom)
        }
    }


    fun getRightButtonView(): View = header.tvRight

    /**
     * The listener is wrapped by the throttleClick extension, which passes the clicked view on to
     * clickListener.
     */
    fun setLeftOnClickListener(clickListener: OnClickListener) {
        header.tvLeft.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

    fun setMiddleTitle(title: String) {
        header.tvMiddle.text = title
    }

    fun setRightOnClickListener(clickListener: OnClickListener) {
        header.tvRight.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

}
