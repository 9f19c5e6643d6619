package pro.cn.com.common.widget.searchWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.CustomLengthFilter;

import app.util2.TaskExecutor;

public class NewSearchView extends LinearLayout {

  public RelativeLayout searchLayout;

  private OnClickSearchListener searchListener;
  private SearchTextChangedListener searchTextChangedListener;
  private OnCleanSearchListener onSearchClean;
  private OnEditorFocusChangeListener onFocusChangeListener;

  EditText etSearch;
  ImageView ivClear;
  boolean enableAutoHideInputMethod = true;

  private int maxLength; // EditText的最大长度
  private int bgWithFocus;
  private int bgWithOutFocus;
  private boolean enableUpdateBackgroundOnFocusChange = true; // 在焦点变化的时候是否更新背景，就是获取焦点和失去焦点都更新
  private boolean enableBackground = true;

  public NewSearchView(Context context) {
    super(context);
  }

  @SuppressLint("ResourceType")
  public NewSearchView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray attribute = getContext().obtainStyledAttributes(attrs, R.styleable.NewSearchView);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.search_layout_new, this, true);
    etSearch = findViewById(R.id.et_search);

    searchLayout = findViewById(R.id.search_layout);

    etSearch.setHint(attribute.getString(R.styleable.NewSearchView_new_hintText));
    int hintTextColor = attribute.getColor(R.styleable.NewSearchView_new_hintTextColor, -1);
    if (-1 != hintTextColor) {
      etSearch.setHintTextColor(hintTextColor);
    }
    etSearch.setInputType(attribute.getInt(R.styleable.NewSearchView_new_inputType, InputType.TYPE_CLASS_TEXT));
    maxLength = attribute.getInt(R.styleable.NewSearchView_new_maxLength, -1);
    enableUpdateBackgroundOnFocusChange = attribute.getBoolean(R.styleable.NewSearchView_enableUpdateBackgroundOnFocusChange, true);
    enableBackground = attribute.getBoolean(R.styleable.NewSearchView_enableBackground, true);
    if (maxLength >= 0) {
      etSearch.setFilters(new InputFilter[]{new CustomLengthFilter(maxLength)});
    } else {
      etSearch.setFilters(new InputFilter[]{});
    }
    setEmojiFilter(etSearch);
    ivClear = findViewById(R.id.iv_clear);
    setClearIconVisible(false);
    ivClear.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        clearClickAndSearchAll();
      }
    });

    etSearch.addTextChangedListener(textChangedListener);

    bgWithFocus = attribute.getResourceId(R.styleable.NewSearchView_bg_with_focus, R.drawable.bg_search_box_has_focus);
    bgWithOutFocus = attribute.getResourceId(R.styleable.NewSearchView_bg_without_focus, R.drawable.bg_gray_12_radius);
    if (enableBackground) {
      searchLayout.setBackgroundResource(bgWithOutFocus);
    } else {
      searchLayout.setBackground(null);
    }
    etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (enableBackground && enableUpdateBackgroundOnFocusChange) {
            searchLayout.setBackgroundResource(bgWithFocus);
          }
        } else {
          if (enableBackground && enableUpdateBackgroundOnFocusChange) {
            searchLayout.setBackgroundResource(bgWithOutFocus);
          }
          hideInputMethod(etSearch);
        }

        if (onFocusChangeListener != null) {
          onFocusChangeListener.onChange(hasFocus);
        }
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        etSearch.clearFocus();
        hideInputMethod(etSearch);
        if (searchListener != null) {
          searchListener.searchNow(etSearch.getText().toString().trim());
        }
        return true;
      }
    });
    findViewById(R.id.iv_search).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        requestFocusAndShowInputMethod();
      }
    });
    findViewById(R.id.search_layout).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        requestFocusAndShowInputMethod();
      }
    });
  }

  public NewSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private final Pattern EMOJI = Pattern.compile("[^\\u0000-\\uFFFF]");

  private boolean checkEmoji(String source) {
    if (TextUtils.isEmpty(source)) {
      return true;
    } else {
      Matcher emojiMatcher = EMOJI.matcher(source);
      if (emojiMatcher.find()) {
        return false;
      }
      return true;
    }
  }

  private void hideInputMethod(EditText et) {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(et.getWindowToken(),
      InputMethodManager.HIDE_NOT_ALWAYS);
  }

  private void setEmojiFilter(TextView textview) {
    InputFilter oldFilters[] = textview.getFilters();

    InputFilter newFilters[];
    if (oldFilters == null) {
      newFilters = new InputFilter[] { new CustomLengthFilter(maxLength), new EmojiFilter() };
    } else {
      newFilters = new InputFilter[oldFilters.length + 1];
      for (int i = 0; i < oldFilters.length; i++) {
        newFilters[i] = oldFilters[i];
      }
      newFilters[oldFilters.length] = new EmojiFilter();
    }

    textview.setFilters(newFilters);

  }

  public class EmojiFilter implements InputFilter {

    private EmojiFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (checkEmoji(source.toString())) {
        return source;
      } else {
        return "";
      }
    }
  }

  private TextWatcher textChangedListener = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      if (enableTextChanged && searchTextChangedListener != null) {
        searchTextChangedListener.onTextChanged(s.toString().trim());
      }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      setClearIconVisible(!TextUtils.isEmpty(s));
    }
  };

  public void clearClickAndSearchAll() {
    etSearch.setText("");
    if (enableAutoHideInputMethod) {
      etSearch.clearFocus();
      hideInputMethod(etSearch);
    }
    if (searchListener != null) {
      TaskExecutor.getInstance().execute(new Runnable() {

        @Override
        public void run() {
          searchListener.searchNow("");
        }
      });
    }
    if (onSearchClean != null) {
      onSearchClean.onSearchClean();
    }
  }

  public void clearTextNoInvokeCallBack(boolean clearFocus) {
    boolean temp = enableTextChanged;
    enableTextChanged = false; // 直接给EditText用setText，会触发ontextChanged，所以这里设置一个变量来阻止回调
    etSearch.setText("");
    enableTextChanged = temp;
    if (clearFocus) {
      etSearch.clearFocus();
      hideInputMethod(etSearch);
    }
  }

  public EditText getEditText() {
    return etSearch;
  }

  /**
   * 获得输入的字符串
   */
  public String getEtText() {
    return etSearch.getText().toString().trim();
  }

  /**
   * 请求编辑框获取焦点，并弹出软键盘
   */
  public void requestFocusAndShowInputMethod() {
    etSearch.requestFocus();
    final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // showSoftInput 失败时，延迟后再尝试一次
    if (!imm.showSoftInput(etSearch, 1)) {
      etSearch.postDelayed(new Runnable() {
        @Override
        public void run() {
          imm.showSoftInput(etSearch, 1);
        }
      }, 100);
    }
  }

  public void setClearIconVisible(boolean visible) {
    if (ivClear != null) {
      ivClear.setVisibility(visible ? VISIBLE : GONE);
    }
  }

  /**
   * 清空输入时是否自动清除焦点并隐藏输入法
   */
  public void setEnableAutoHideInputMethod(boolean enableAutoHideInputMethod) {
    this.enableAutoHideInputMethod = enableAutoHideInputMethod;
  }

  public void setMaxInputLength(int length) {
    maxLength = length;
    if (maxLength >= 0) {
      InputFilter filters[] = etSearch.getFilters();
      if (filters == null || filters.length == 0) {
        etSearch.setFilters(new InputFilter[]{new CustomLengthFilter(maxLength)});
      } else {
        List<InputFilter> listFilters = new ArrayList<>();
        listFilters.add(new CustomLengthFilter(maxLength));
        for (InputFilter filter : filters) {
          if (!(filter instanceof InputFilter.LengthFilter)) {
            listFilters.add(filter);
          }
        }
        etSearch.setFilters(listFilters.toArray(new InputFilter[0]));
      }
    }
  }

  public interface OnClickSearchListener {

    void searchNow(String searchKey);
  }

  public void setOnClickSearchListener(OnClickSearchListener listener) {
    this.searchListener = listener;

  }

  public interface SearchTextChangedListener {

    /**
     * @param searchKey EditText的文本实时变化回调，外部调用{@link NewSearchView#setSearchTextNoInvokeCallBack(CharSequence)} 或者{@link NewSearchView#clearTextNoInvokeCallBack(boolean)}时不回调
     */
    void onTextChanged(String searchKey);
  }

  public void setSearchTextChangedListener(SearchTextChangedListener listener) {
    this.searchTextChangedListener = listener;
  }

  private boolean enableTextChanged = true;

  /**
   * 外部设置EditText的值
   */
  public void setSearchTextNoInvokeCallBack(CharSequence text) {
    boolean temp = enableTextChanged;
    enableTextChanged = false;
    etSearch.setText(text);
    enableTextChanged = temp;
  }

  public interface OnCleanSearchListener {

    void onSearchClean();
  }

  public void setOnSearchClean(OnCleanSearchListener listener) {
    this.onSearchClean = listener;
  }

  public interface OnEditorFocusChangeListener {

    void onChange(boolean hasFocus);
  }

  public void setOnFocusChangeListener(OnEditorFocusChangeListener listener) {
    this.onFocusChangeListener = listener;
  }
}
