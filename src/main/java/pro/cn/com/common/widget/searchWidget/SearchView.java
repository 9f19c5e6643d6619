package pro.cn.com.common.widget.searchWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.CustomLengthFilter;

import app.util2.TaskExecutor;

public class SearchView extends LinearLayout implements View.OnClickListener,
    TextView.OnEditorActionListener,
    View.OnFocusChangeListener, TextWatcher {

    private boolean hasSearched = false;
    private boolean isManual = false;

    private LinearLayout searchContainer;
    private EditText input;
    private ImageView clear;
    private View root;

    private boolean textSetting;
    private SearchListener searchListener;
    private SearchTextChangedListener searchTextChangedListener;
    private GetFocusListener getFocusListener;

    private String hint;
    @DrawableRes
    private int unfocusBackground;
    @DrawableRes
    private int focusBackground;
    private float height;
    private CharSequence digits;
    private int inputType;
    private int maxLength;
    private boolean enableAutoUpdateBackground;

    private final Pattern EMOJI = Pattern.compile("[^\\u0000-\\uFFFF]");

    public interface SearchListener {

        /**
         * 执行搜索
         *
         * @param keyWord  搜索关键字
         * @param isManual true：点击清除按钮或键盘上的搜索，false：调用 performClickClearButton 清除
         */
        void searchNow(String keyWord, boolean isManual);

    }

    public interface SearchTextChangedListener {

        void onTextChanged(String text);

    }

    public interface GetFocusListener {
        void getFocus();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        hint = ta.getString(R.styleable.SearchView_hint);
        unfocusBackground = ta.getResourceId(R.styleable.SearchView_unfocusBackground,
            R.drawable.bg_gray_12_radius);
        focusBackground = ta.getResourceId(R.styleable.SearchView_focusBackground,
            R.drawable.bg_search_box_has_focus);
        height = ta.getDimension(R.styleable.SearchView_height, -1.0F);
        digits = ta.getText(R.styleable.SearchView_digits);
        inputType = ta.getInt(R.styleable.SearchView_inputType,
            InputType.TYPE_CLASS_TEXT);
        maxLength = ta.getInt(R.styleable.SearchView_maxLength, -1);
        enableAutoUpdateBackground
            = ta.getBoolean(R.styleable.SearchView_enableAutoUpdateBackground, true);
        ta.recycle();

        root = LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, false);
        this.addView(root);

        init();

    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxLength = maxInputLength;
        if (maxInputLength < 0) {
            return;
        }
        InputFilter[] filters = input.getFilters();

        // 如果无过滤器，则设置过滤最大长度
        if (null == filters || filters.length == 0) {
            input.setFilters(new InputFilter[]{new CustomLengthFilter(this.maxLength)});
        } else {
            // 先移除已存在的LengthFilter类型的过滤器
            List<InputFilter> newFilters = new ArrayList<>();
            newFilters.add(new CustomLengthFilter(this.maxLength));
            for (InputFilter inputFilter : input.getFilters()) {
                if (!(inputFilter instanceof InputFilter.LengthFilter)) {
                    newFilters.add(inputFilter);
                }
            }
            this.input.setFilters(newFilters.toArray(new InputFilter[]{}));
        }
    }

    private boolean checkEmoji(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }

        Matcher emojiMatcher = EMOJI.matcher(s);
        return !emojiMatcher.find();
    }

    public class EmojiFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
            return checkEmoji(source.toString()) ? source : "";
        }
    }

    private void init() {
        searchContainer = root.findViewById(R.id.ll_search);
        searchContainer.setBackgroundResource(unfocusBackground);

        input = root.findViewById(R.id.search_view_edit_search);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setOnFocusChangeListener(this);

        if (this.maxLength >= 0) {
            input.setFilters(
                new InputFilter[]{new CustomLengthFilter(this.maxLength)});
        } else {
            input.setFilters(new InputFilter[]{});
        }
        setEmojiFilter(input);

        clear = root.findViewById(R.id.search_view_img_clear);
        clear.setOnClickListener(this);
        clear.setVisibility(View.GONE);
        input.setOnEditorActionListener(this);
        input.addTextChangedListener(this);
        if (height > 0) {
            input.setHeight(Math.round(height));
        }
    }

    private void responseClick() {
        input.setText("");
        input.clearFocus();
        InputMethodManager manager = (InputMethodManager) getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(input.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (searchListener != null) {
                    searchListener.searchNow("", isManual);
                }
                if (hasSearched) {
                    hasSearched = false;
                }
            }
        });
    }
    private void setEmojiFilter(TextView editText) {
        InputFilter[] currentFilters = editText.getFilters();
        InputFilter[] newFilters;
        if (null == currentFilters) {
            newFilters = new InputFilter[]{new CustomLengthFilter(this.maxLength), new EmojiFilter()};
        } else {
            newFilters = new InputFilter[currentFilters.length + 1];
            for (int i = 0; i < currentFilters.length; i++) {
                newFilters[i] = currentFilters[i];
            }
            newFilters[currentFilters.length] = new EmojiFilter();
        }
        editText.setFilters(newFilters);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!textSetting && searchTextChangedListener != null) {
            searchTextChangedListener.onTextChanged(s.toString().trim());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

    }

    public EditText getInput() {
        return input;
    }

    public String getSearchText() {
        return TextUtils.isEmpty(input.getText()) ? "" : input.getText().toString().trim();
    }

    public boolean isSearched() {
        return hasSearched;
    }

    @Override
    public void onClick(View v) {
        isManual = true;
        responseClick();
    }

    /**
     * 执行清除操作，以非手动方式触发SearchListener回调
     */
    public void performClickClearButton() {
        isManual = false;
        responseClick();
    }

    /**
     * 执行清除操作，不触发SearchListener回调，也不触发SearchTextChangedListener回调
     */
    public void performClickClearButtonNotInvokeCallBack() {
        textSetting = true;
        input.setText("");
        input.clearFocus();
        textSetting = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 0x00000003 点击键盘搜索按钮
        if (0x00000003 == actionId || 0x00000006 == actionId) {
            isManual = true;
            hasSearched = true;
            input.clearFocus();
            InputMethodManager manager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(input.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
            if (searchListener != null) {
                searchListener.searchNow(input.getText().toString().trim(), isManual);
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (enableAutoUpdateBackground) {
            searchContainer
                .setBackground(getContext().getResources()
                    .getDrawable(hasFocus ? focusBackground : unfocusBackground));
        }

        if (getFocusListener != null && hasFocus) {
            getFocusListener.getFocus();
        }
    }

    public void requestFocusAndShowInputMethod() {
        input.requestFocus();

        InputMethodManager manager = (InputMethodManager) getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)) {
            // 需要延迟弹出
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100L);
        }
    }

    public void setGetFocusListener(GetFocusListener getFocusListener) {
        this.getFocusListener = getFocusListener;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setSearchTextChangedListener(SearchTextChangedListener searchTextChangedListener) {
        this.searchTextChangedListener = searchTextChangedListener;
    }

    /**
     * 给编辑器赋值,但是不回调文字改变回调
     */
    public void setTextNoInvokeListener(CharSequence text) {
        textSetting = true;
        input.setText(text);
        textSetting = false;
    }

    public void setTextSize(float spValue) {
        if (input != null) {
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, spValue);
        }
    }
}
