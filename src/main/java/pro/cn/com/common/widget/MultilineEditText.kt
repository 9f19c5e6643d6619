/*
 * Wraps an inflated layout of an EditText, a length counter and a clean button into one view. The
 * constructor reads the styled attributes once and applies the length filter, counter margin, line
 * count and unfocused background. It then recycles the attributes and wires the listeners. A focus
 * change swaps the background and notifies focusListener, each text change redraws the counter
 * from the trimmed text and toggles the clean button, and a tap on the frame raises the keyboard.
 * setMaxInputLength later swaps the filter and the counter together.
 */
package pro.cn.com.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils

import app.util2.hide
import app.util2.show

import pro.cn.com.common.R
import pro.cn.com.common.databinding.MultilineEdittextLayoutBinding
import pro.cn.com.common.widget.form.CustomLengthFilter
import pro.cn.com.common.widget.form.bean.FocusListener

//多行编辑框封装
class MultilineEditText @JvmOverloads constructor(context: Context, configuration: AttributeSet? = null) : ConstraintLayout(context, configuration) {
    val editText: EditText
    /**
     * Default resource ids, replaced in init by the styled attributes. The focus listener reads
     * them on each change, so a later assignment takes effect at the next focus switch.
     */
    var focusBackground = R.drawable.bg_green_stroke_gray_8_radius
    var noFocusBackground = R.drawable.bg_gray_stroke_gray_8_radius
    var focusListener: FocusListener? = null

    /**
     * Stays 20 unless the multiline_maxLength attribute or setMaxInputLength changes it.
     */
    private var maxLength: Int = 20
    private lateinit var binding: MultilineEdittextLayoutBinding
    private var enableClean = false
    init {
        binding = MultilineEdittextLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        editText = binding.editText
        val typedArray = context.obtainStyledAttributes(configuration,R.styleable.MultilineEditText)
        maxLength = typedArray.getInt(R.styleable.MultilineEditText_multiline_maxLength,maxLength)
        enableClean = typedArray.getBoolean(R.styleable.MultilineEditText_multiline_enable_clean,false)
        editText.filters = arrayOf(
                CustomLengthFilter(maxLength)
        )
        // The counter starts at zero without looking at the text; with maxLength 20 it shows 0/20.
        val textCount = "0/$maxLength"
        binding.tvTextNum.text = textCount

        // Because the default is -1, only a positive dimension sets the end margin; zero keeps the
        // layout's own margin.
        val cntPadding = typedArray.getDimension(R.styleable.MultilineEditText_multiline_count_padding,-1f)
        if(cntPadding>0){
            with(binding.tvTextNum){
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = cntPadding.toInt()
                layoutParams = params
            }
        }
        // Without a positive value, the line count from the layout is kept.
        val maxLine = typedArray.getInt(R.styleable.MultilineEditText_multiline_max_line,-1)
        if(maxLine>0){
            binding.editText.setLines(maxLine)
        }
        focusBackground = typedArray.getResourceId(R.styleable.MultilineEditText_multiline_bg_with_focus,R.drawable.bg_green_stroke_gray_8_radius)
        noFocusBackground = typedArray.getResourceId(R.styleable.MultilineEditText_multiline_bg_no_focus,R.drawable.bg_gray_stroke_gray_8_radius)
        binding.layout.background = ContextCompat.getDrawable(context, noFocusBackground)
        // Must stay after the last attribute read, since a recycled TypedArray cannot be read
        // again.
        typedArray.recycle()

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.layout.background = ContextCompat.getDrawable(context, focusBackground)
                // The cursor goes to the end of the text.
                editText.setSelection(editText.text.length)
            } else {
                binding.layout.background = ContextCompat.getDrawable(context, noFocusBackground)
            }
            focusListener?.focusChanged(hasFocus)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count comes from the trimmed text, so "  ab " shows 2/20 although the field
                // holds five characters.
                binding.tvTextNum.text = String.format(context.getString(R.string.edit_text_total_num), editTextString.length, maxLength)
                // With enableClean false, the clean button's visibility is never changed here.
                if(enableClean){
                    // The clean button is shown while the field holds any text and hidden when
                    // it is empty.
                    if(!s.isNullOrEmpty()){
                        binding.tvClean.show()
                    } else {
                        binding.tvClean.hide()
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.layout.setOnClickListener {
            // The keyboard is requested only when the field lacks focus.
            if (!editText.hasFocus()) {
                KeyboardUtils.showSoftInput(editText)
            }
        }

        binding.tvClean.setOnClickListener {
            // setText fires onTextChanged, which already refreshes the counter. The explicit hide
            // also covers enableClean false, where the watcher leaves the button alone.
            editText.setText("")
            binding.tvClean.hide()
            binding.tvTextNum.text = String.format(context.getString(R.string.edit_text_total_num), 0, maxLength)
        }
    }

    val editTextString: String
        get() = editText.text.toString().trim()

    /**
     * Goes through setText, so the text watcher updates the counter and the clean button.
     */
    fun setEditText(text: String){
        editText.setText(text)
    }

    fun setLastSelection(){
        editText.setSelection(editText.text.length)
    }

    fun setMaxInputLength(maxLength: Int){
        this.maxLength = maxLength
        // Replaces the whole filter array, which drops any other filter set on editText.
        editText.filters = arrayOf(
                CustomLengthFilter(this.maxLength)
        )
        // The counter is redrawn at once; with five characters and a new maximum of 10 it reads
        // 5/10.
        binding.tvTextNum.text = String.format(context.getString(R.string.edit_text_total_num), editTextString.length, this.maxLength)
    }



}
