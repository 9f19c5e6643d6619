package pro.cn.com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.CustomLengthFilter;
import pro.cn.com.common.widget.form.bean.FocusListener;

public class NewClearEditText extends LinearLayout {
    /**
     * 是否输入包含表情符
     */
    private final Pattern EMOJI = Pattern.compile("[^\\u0000-\\uFFFF]");
    /**
     * 输入框当前最大输入长度
     */
    private int maxLength;
    /**
     * 白名单规则，允许输入的字符
     */
    private final List<Pattern> whiteRuleList = new ArrayList<>();
    /**
     * 黑名单规则，禁止输入的字符
     */
    private final List<Pattern> blackRuleList = new ArrayList<>();
    /**
     * 焦点监听器
     */
    private FocusListener focusListener;
    /**
     * 输入框改变回掉
     */
    private EditTextChangedListener editTextChangedListener;

    EditText etView;
    TextView tvUnit, tvSelectUnit;
    View layoutClean;
    LinearLayout searchLayout;

    LinearLayout unitSelectLayout;
    ImageView ivSelect;

    Drawable unBackgroundDrawable;
    Drawable hasForceBackgroundDrawable;

    public NewClearEditText(Context context) {
        this(context, null);
    }

    /**
     * 添加黑名单规则内容
     */
    public void addInputRule(String pattern) {
        blackRuleList.add(Pattern.compile(pattern));
    }

    /**
     * 添加白名单规则内容
     */
    public void addWhiteRule(String match) {
        whiteRuleList.add(Pattern.compile(match));
    }

    /**
     * dp转换到像素
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 点击时，清除输入框内容
     */
    private void clearClick() {
        etView.setText("");
        etView.clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public NewClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initTypedArray(context, attrs);
        setEmojiFilter(etView);
        setClearIconVisible(false);
        initListener();
    }

    public NewClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initTypedArray(context, attrs);
        setEmojiFilter(etView);
        setClearIconVisible(false);
        initListener();
    }

    /**
     * 检查表情符输入，并在过滤时丢掉
     */
    public static boolean checkEmoji(NewClearEditText newClearEditText, String source) {
        return newClearEditText.isEmojiInput(source);
    }

    /**
     * 检查通用规则的输入，并在过滤时剔除掉
     */
    public static boolean checkRuleInput(NewClearEditText newClearEditText, String source) {
        return newClearEditText.isRuleInputChar(source);
    }

    /**
     * 检查是否为正确的白名单规则内容
     */
    public static boolean checkWhiteInput(NewClearEditText newClearEditText, String source) {
        return newClearEditText.isWhiteCharInput(source);
    }

    /**
     * 清除按钮
     */
    public static void clearText(NewClearEditText newClearEditText) {
        newClearEditText.clearClick();
    }

    /**
     * 获取输入框回调
     */
    public static EditTextChangedListener getEditTextChangedListener(NewClearEditText newClearEditText) {
        return newClearEditText.editTextChangedListener;
    }

    private void initListener() {
        //清除按钮点击事件
        layoutClean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearText(NewClearEditText.this);
            }
        });

        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setClearIconVisible(!TextUtils.isEmpty(editable));

                if (getEditTextChangedListener(NewClearEditText.this) != null) {
                    // 如果有注册监听，回调输入框的字符
                    getEditTextChangedListener(NewClearEditText.this).onTextChanged(editable.toString());
                }
            }
        };

        //输入框输入监听
        etView.addTextChangedListener(listener);

        //输入框焦点变化监听
        etView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (focusListener != null) focusListener.focusChanged(true);

                if (hasForceBackgroundDrawable != null) {
                    searchLayout.setBackground(hasForceBackgroundDrawable);
                    return;
                }
            } else {
                if (focusListener != null) focusListener.focusChanged(false);
                if (unBackgroundDrawable != null) {
                    searchLayout.setBackground(unBackgroundDrawable);
                    return;
                }
            }
        });

        etView.setOnEditorActionListener((v, actionId, event) -> {
            etView.clearFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });
    }

    /**
     * 初始化属性
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewEditTextView);
        boolean isEmpty = TextUtils.isEmpty(typedArray.getString(R.styleable.NewEditTextView_et_unitText));

        if (isEmpty) {
            tvUnit.setVisibility(GONE);
        } else {
            tvUnit.setText(typedArray.getString(R.styleable.NewEditTextView_et_unitText));
            tvUnit.setVisibility(VISIBLE);
        }

        tvSelectUnit.setText(typedArray.getString(R.styleable.NewEditTextView_tv_select_unit_default));

        etView.setImeOptions(typedArray.getInt(R.styleable.NewEditTextView_et_imeOptions, EditorInfo.IME_NULL) | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etView.setHint(typedArray.getString(R.styleable.NewEditTextView_et_hintText));
        etView.setInputType(typedArray.getInt(R.styleable.NewEditTextView_et_inputType, InputType.TYPE_CLASS_TEXT));
        etView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.NewEditTextView_et_textSize, dip2px(context, 18)));
        tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.NewEditTextView_et_textSize, dip2px(context, 18)));
        etView.setHintTextColor(typedArray.getColor(R.styleable.NewEditTextView_et_textHihtColor, ContextCompat.getColor(getContext(), R.color.gray_text_color_1)));
        etView.setTextColor(typedArray.getColor(R.styleable.NewEditTextView_et_textColor, ContextCompat.getColor(getContext(), R.color.black_text_color_3)));
        etView.setTypeface(null, typedArray.getInt(R.styleable.NewEditTextView_et_typeFace, Typeface.NORMAL));

        unBackgroundDrawable = typedArray.getDrawable(R.styleable.NewEditTextView_et_unBackground);
        hasForceBackgroundDrawable = typedArray.getDrawable(R.styleable.NewEditTextView_et_hasForceBackground);
        searchLayout.setBackground(unBackgroundDrawable);

        //单位对应的属性处理
        boolean unitSelectLayoutVisible = typedArray.getBoolean(R.styleable.NewEditTextView_unitSelectLayoutVisible, false);
        maxLength = typedArray.getInt(R.styleable.NewEditTextView_et_maxLength, -1);
        //默认输入最大长度
        if (maxLength >= 0) {
            etView.setFilters(new InputFilter[]{new CustomLengthFilter(maxLength)});
        } else {
            etView.setFilters(new InputFilter[0]);
        }
        unitSelectLayout.setVisibility(unitSelectLayoutVisible ? VISIBLE : GONE);
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.edit_text_layout_new, this);
        etView = findViewById(R.id.et_view);
        searchLayout = findViewById(R.id.search_layout);
        tvUnit = findViewById(R.id.tv_unit);
        layoutClean = findViewById(R.id.layoutClean);

        unitSelectLayout = findViewById(R.id.unit_select_layout);
        tvSelectUnit = findViewById(R.id.tv_select_unit);
        ivSelect = findViewById(R.id.iv_select);
    }

    /**
     * 输入内容中是否包含表情符
     */
    private boolean isEmojiInput(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return EMOJI.matcher(source).find();
    }

    /**
     * 根据规则，判断能否输入
     */
    private boolean isRuleInputChar(String source) {
        if (TextUtils.isEmpty(source)) {
            return true;
        }
        if (blackRuleList.isEmpty()) {
            return false;
        }
        for (Pattern pattern : blackRuleList) {
            if (pattern.matcher(source).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据规则，判断能否输入
     */
    private boolean isWhiteCharInput(String source) {
        if (TextUtils.isEmpty(source)) {
            return true;
        }
        if (whiteRuleList.isEmpty()) {
            return true;
        }
        for (Pattern pattern : whiteRuleList) {
            if (pattern.matcher(source).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 给EditText控件添加一个特殊输入字符过滤器
     * 如果<code>targetView</code>中没有任何的过滤器，将同时添加一个长度过滤器
     */
    private void setEmojiFilter(TextView targetView) {
        InputFilter[] oldFilters = targetView.getFilters();
        if (oldFilters == null) {
            //添加一个默认的过滤器，并主动设置一个输入最大长度
            InputFilter[] newFilters = new InputFilter[]{new CustomLengthFilter(maxLength), new InputCharFilter()};
            targetView.setFilters(newFilters);
        } else {
            int oldFiltersLength = oldFilters.length;
            InputFilter[] newFilters = new InputFilter[oldFiltersLength + 1];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            newFilters[oldFiltersLength] = new InputCharFilter();
            targetView.setFilters(newFilters);
        }
    }

    /**
     * 剔除表情符、黑名单规则匹配的字符以及不符合白名单规则的输入
     */
    public class InputCharFilter implements InputFilter {
        private InputCharFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (checkEmoji(NewClearEditText.this, source.toString())) {
                return "";
            }
            if (checkRuleInput(NewClearEditText.this, source.toString())) {
                return "";
            }
            if (checkWhiteInput(NewClearEditText.this, source.toString())) {
                return source;
            }
            return "";
        }
    }

    /**
     * 设置输入框中内容的文字
     */
    public void setText(String content) {
        etView.setText(content);
    }

    /**
     * 获取输入框中的提示语
     */
    public String getHintText() {
        return etView.getHint() == null ? "" : etView.getHint().toString();
    }

    /**
     * 获取输入框中的输入内容
     */
    public String getText() {
        return TextUtils.isEmpty(etView.getText().toString()) ? "" : etView.getText().toString().trim();
    }

    /**
     * 获取输入框中的输入内容或者是提示语
     */
    public String getTextOrHint() {
        String s = etView.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        if (etView.getHint() != null) {
            return etView.getHint().toString().trim();
        }
        return "";
    }

    /**
     * 设置输入框内提示
     */
    public void setHint(CharSequence hint) {
        etView.setHint(hint);
    }

    /**
     * 是否显示清除按钮
     */
    public void setClearIconVisible(boolean visible) {
        if (layoutClean != null) layoutClean.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置输入框焦点监听器
     */
    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * 设置光标放最后面
     */
    public void setLastSelection() {
        etView.setSelection(etView.getText().length());
    }

    /**
     * 设置设置输入框最大字符数
     */
    public void setMaxInputLength(int maxLength) {
        this.maxLength = maxLength;
        if (this.maxLength >= 0) {
            InputFilter[] inputFilters = etView.getFilters();
            if (inputFilters == null || inputFilters.length == 0) {
                etView.setFilters(new InputFilter[]{new CustomLengthFilter(this.maxLength)});
            } else {
                List<InputFilter> list = new ArrayList<>();
                list.add(new CustomLengthFilter(this.maxLength));
                for (InputFilter inputFilter : etView.getFilters()) {
                    if (!(inputFilter instanceof InputFilter.LengthFilter)) {
                        list.add(inputFilter);
                    }
                }
                etView.setFilters(list.toArray(new InputFilter[0]));
            }

        }
    }

    public EditText getEditTextView() {
        return etView;
    }

    public void setEditTextChangedListener(EditTextChangedListener editTextChangedListener) {
        this.editTextChangedListener = editTextChangedListener;
    }


    public String getUnitText() {
        return tvUnit.getText().toString();
    }

    /**
     * 设置当前输入框单位
     */
    public void setUnitText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvUnit.setText(text);
            tvUnit.setVisibility(VISIBLE);
        } else {
            tvUnit.setVisibility(GONE);
        }
    }

    public LinearLayout getUnitSelectLayout() {
        return unitSelectLayout;
    }

    public TextView getTvSelectUnit() {
        return tvSelectUnit;
    }

    public void setUnitBackgroundState(boolean value) {
        if (value) {
            unitSelectLayout.setBackgroundResource(R.drawable.unit_select_layout_stroke_white_bg);
            ivSelect.setImageResource(R.drawable.icon_gray_up_arrow_vector);
        } else {
            unitSelectLayout.setBackgroundResource(R.drawable.unit_select_layout_white_bg);
            ivSelect.setImageResource(R.drawable.icon_gray_down_arrow_vector);
        }
    }


}
