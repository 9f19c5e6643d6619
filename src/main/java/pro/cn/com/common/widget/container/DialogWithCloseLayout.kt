/*
 * Creates a dialog header with a left title, styled from DialogWithCloseLayout attributes, and a
 * close area. Init styles the binding, sets vertical orientation and adds the header before
 * recycling the attributes. Because this happens in the constructor, the header is placed above
 * any children declared in XML.
 */
package pro.cn.com.common.widget.container

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util2.throttleClick as setThrottledClickListener
import pro.cn.com.common.R
import pro.cn.com.common.databinding.CommonDialogWithCloseLayoutBinding

/**
 * 弹窗顶部有写xx,可以关闭
 */
class DialogWithCloseLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {


    /**
     * Inflated detached; init attaches it with addView.
     */
    val header = CommonDialogWithCloseLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DialogWithCloseLayout)
        setHeaderStyle(header, array)
        orientation = VERTICAL
        addView(header.root)

        array.recycle()
    }


    private fun setHeaderStyle(binding: CommonDialogWithCloseLayoutBinding, array: TypedArray) {

        array.getString(R.styleable.DialogWithCloseLayout_leftTitleText2)?.let {
            binding.tvLeftTitle.text = it
        }

        // -1 marks the attribute as absent, so the title keeps its own color.
        array.getColor(R.styleable.DialogWithCloseLayout_leftTextColor2, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.tvLeftTitle.setTextColor(it)
            }
        // The pixel value from getDimension is applied with COMPLEX_UNIT_PX, so it is not scaled
        // again.
        array.getDimension(R.styleable.DialogWithCloseLayout_leftTextSize2, -1f)
            .takeIf { it > -1 }
            ?.let {
                binding.tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

    }

    fun setLeftOnClickListener(clickListener: OnClickListener) {
        header.tvLeftTitle.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

    /**
     * The right listener goes on layoutClose, the close area, not on a text view.
     */
    fun setRightOnClickListener(clickListener: OnClickListener) {
        header.layoutClose.run {
            setThrottledClickListener {
                clickListener.onClick(it)
            }
        }
    }

}
