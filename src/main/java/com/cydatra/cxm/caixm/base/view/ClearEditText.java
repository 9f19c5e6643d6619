/*
 * EditText that shows a clear icon at its right edge only while it has focus and non-empty text,
 * and empties the field when that icon is tapped. The icon is the right compound drawable from the
 * layout attributes, or a default drawable when none is set. Focus changes and the view's own text
 * watcher switch it on and off. It also offers a horizontal shake animation and a way to empty the
 * text while raising a flag that other text listeners can check.
 */
package com.cydatra.cxm.caixm.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.utils.StringFilters;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.KeepClass;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher, KeepClass {
    private static final String TAG = ClearEditText.class.getSimpleName();
    private OnTextClearListener onTextClearListener;
    private Drawable mClearDrawable;
    private boolean forbiddenTextChangedListener;

    public static interface OnTextClearListener {
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public void setOnTextClearListener(@SuppressWarnings("unused") OnTextClearListener listener) {
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, in the compound-drawable order left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.sorlistview_emotionstore_progresscancelbtn);
        }

        // Bounds must be set by hand because setClearIconVisible uses setCompoundDrawables, which
        // draws with the drawable's existing bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());

        // The icon starts hidden and reappears through onFocusChange or onTextChanged.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        this.addTextChangedListener(this);

        StringFilters.addEmojiFilter(this);
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator repeats the 10-pixel shift as a sine wave counts times over the 1000
        // ms. With counts 5, that gives five back-and-forth swings between +10 and -10 pixels,
        // each lasting 200 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 仅仅清楚样式，避免影响其他监听文字变更接口
     */
    public void cleanTextStyleOnly() {
        // The flag is true only while setText runs. A listener that calls
        // isForbiddenTextChangedListener during the resulting callbacks can therefore ignore this
        // change.
        forbiddenTextChangedListener = true;
        setText("");
        forbiddenTextChangedListener = false;
    }

    public boolean isForbiddenTextChangedListener() {
        return forbiddenTextChangedListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        }
        else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is non-null only while the icon is shown, so the icon's area takes
        // normal touches when the icon is hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the icon-wide strip just inside the right padding. For example,
                // width 300, padding 10 and icon 40 accept x strictly between 250 and 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight()
                        - mClearDrawable.getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    // Clearing goes through setText, so text watchers still fire, including
                    // onTextChanged here, which hides the icon. Returning true consumes the touch.
                    setText("");
                    LogUtil.d(TAG, "onTextClear.");
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }
}
