/*
 * Builds and shows a modal text-entry dialog with a character counter, a clear button and a mask
 * popup behind it, then hands the entered text to a callback. The constructor inflates the layout
 * and installs the input filters and the counter. setInput or setupDialog must run next, because
 * they create popupWindow, store the shown dialog and wire the confirm, cancel and editor-action
 * handlers. Each confirming path reads the text through getInputText, hides the soft keyboard and
 * dismisses both the popup and the dialog.
 */
package app.textinput;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.utils.KeyboardUtils2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.StringFilters;

import app.cashier.popup.MaskPopup;
import app.product.DialogParams;

import app.util2.TaskExecutor;

import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.form.CustomLengthFilter;

public class InputDialog extends AlertDialog.Builder {
    /**
     * Created in setupDialog and dismissed together with the dialog; null until setupDialog runs.
     */
    public com.cydatra.cxm.caixm.base.BasePopupWindow popupWindow;
    /**
     * Holds the result of show() in setupDialog, so it is null before then, which onLeftClick
     * checks.
     */
    public AlertDialog dialog;

    public final EditText inputText;
    public Activity activity;
    /**
     * maxLength sets the editor's visible and maximum line count, while lineCount goes to
     * CustomLengthFilter and is the limit shown in the counter, e.g. "5/50".
     */
    public int maxLength, lineCount;// 多行文本 属性
    public boolean multiLine = false;
    public ConfirmLayout confirmLayout;
    public final TextView countText;
    public TextView cleanView = null;

    public InputDialog(DialogParams dialogParams, Context context, Activity activity) {
        // Type becomes maxLength, style becomes lineCount and the confirm text becomes the filter
        // pattern.
        this(dialogParams.getType(), dialogParams.getStyle(), dialogParams.getConfirmText(), context, activity);
    }

    public InputDialog(int maxLength, int lineCount, Context context, Activity activity) {
        this(maxLength, lineCount, "", context, activity);
    }

    public InputDialog(int maxLength, int lineCount, String confirmText, Context context, Activity activity) {
        super(context);
        this.activity = activity;
        this.lineCount = lineCount;
        this.maxLength = maxLength;
        // For example, maxLength 3 gives a three-line editor with the counter, and maxLength 1
        // hides the counter.
        this.multiLine = maxLength > 1;
        this.confirmLayout = (ConfirmLayout) View.inflate(context, R.layout.text_editor_input_dialog, null);
        inputText = (EditText) confirmLayout.findViewById(R.id.et_input_value);
        cleanView = (TextView) confirmLayout.findViewById(R.id.tVClean);
        countText = (TextView) confirmLayout.findViewById(R.id.tv_input_msg);
        inputText.setLines(maxLength);

        InputFilter[] filters = {new CustomLengthFilter(lineCount)};
        inputText.setFilters(filters);
        // confirmText is used as a regex for StringFilters, not as button text; an empty or null
        // value falls back to the emoji filter.
        if (TextUtils.isEmpty(confirmText)) {
            StringFilters.addEmojiFilter(inputText);
        } else {
            StringFilters.addRegexFilter(confirmText, inputText);
        }
        setView(confirmLayout);

        // Back presses and outside taps do not close the dialog, so it ends only through the left,
        // right or editor-action handlers.
        setCancelable(false);

        if (multiLine) {
            this.addCountWatcher();
            countText.setText("0/" + lineCount);
        } else {
            countText.setVisibility(View.GONE);
        }
        // Emptying the field triggers the watcher, which resets the counter to 0 and hides the
        // clear view.
        cleanView.setOnClickListener(v -> clearInput(v));
    }

    /**
     * In multi-line mode, blank trimmed text gives "". In single-line mode, it falls back to the
     * trimmed hint, or "" with no hint; e.g. blank input with hint " 5 " gives "5".
     */
    public final String getInputText() {
        String allText = inputText.getText().toString();
        //区分多行标题
        if (multiLine) {
            String text = allText.trim();
            if (TextUtils.isEmpty(text)) {
                return text;
            }
        }

        // The local name shadows the field, hence this.inputText for the hint below.
        String inputText = allText.trim();
        if (TextUtils.isEmpty(inputText)) {
            inputText = "";
            if (this.inputText.getHint() != null) {
                inputText = this.inputText.getHint().toString().trim();
            }
        }
        return inputText;
    }

    public final void hideKeyboard() {
        KeyboardUtils2.hideSoftInput(getContext(), inputText);
    }

    public final void clearInput(View v) {
        inputText.setText("");
    }

    /**
     * Returns false, so the action is reported as not consumed; popupWindow is set in setupDialog
     * before this listener is attached.
     */
    public final boolean onEditorAction(InputCallback inputCallback, TextView v, int id, KeyEvent event) {
        inputCallback.onInput(getInputText());
        hideKeyboard();
        popupWindow.dismiss();
        dialog.dismiss();
        return false;
    }

    public final void onRightClick(InputCallback inputCallback, View v) {
        inputCallback.onInput(getInputText());
        hideKeyboard();
        if (null != popupWindow) {
            popupWindow.dismiss();
        }

        dialog.dismiss();
    }

    /**
     * Cancel path: no callback runs, and nothing happens unless the dialog is showing.
     */
    public final void onLeftClick(View v) {
        if ((dialog != null) && (dialog.isShowing())) {
            hideKeyboard();
            if (null != popupWindow) {
                popupWindow.dismiss();
            }

            dialog.dismiss();
        }
    }

    public final void showKeyboard() {
        // Focus comes first so the soft-input request targets this field.
        inputText.requestFocus();
        KeyboardUtils2.showSoftInput(activity, inputText);
    }

    public final void addCountWatcher() {
        inputText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // With lineCount 20, typing "abc" shows "3/20" and reveals the clear view, while
            // deleting everything shows "0/20" and hides it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (multiLine) {
                    int length = s.toString().length();
                    countText.setText(length + "/" + lineCount);
                    if (cleanView != null) {
                        cleanView.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    public void setInput(int inputType, String defaultText, String titleName, String hint, InputCallback inputCallback) {
        inputText.setInputType(inputType);
        // The input type is compared by equality, so TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE
        // does not take this branch.
        if (InputType.TYPE_TEXT_FLAG_MULTI_LINE == inputType) {
            inputText.setSingleLine(false);
            inputText.setHorizontallyScrolling(false);
        }

        setupDialog(titleName, defaultText, hint, inputCallback);
    }

    public void setupDialog(String titleName, String defaultText, String hint, InputCallback inputCallback) {
        if (!TextUtils.isEmpty(titleName)) {
            this.confirmLayout.setMiddleTitle(titleName);
        }
        inputText.setText(defaultText);
        if (!TextUtils.isEmpty(defaultText)) {
            // The cursor goes to the end so typing appends to the default text.
            inputText.setSelection(inputText.getText().length());
        }
        inputText.setHint(hint);
        inputText.setMaxLines(maxLength);
        inputText.setLines(maxLength);
        // DONE is the action that onEditorAction receives, and no-extract keeps editing inside
        // this dialog rather than in a fullscreen editor.
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //监听回车键
        inputText.setOnEditorActionListener((v,id,event)->onEditorAction(inputCallback,v,id,event));
        confirmLayout.setRightOnClickListener(v->{onRightClick(inputCallback,v);});
        confirmLayout.setLeftOnClickListener(v-> onLeftClick(v));

        // Each setupDialog call creates a new mask popup.
        popupWindow = new MaskPopup.Factory().create(activity);
        popupWindow.registerSwitchReceiver();

        // show() builds from this builder, so the view and listeners must already be set.
        dialog = show();
        if ((dialog != null) && (dialog.getWindow() != null)) {
            dialog.getWindow().getDecorView().getBackground().setAlpha(0);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            // A negative y offset: if dp2px returns 50, y becomes -200.
            lp.y = -150 - PrinterUtils.dp2px(getContext(), 25.0F);
            win.setAttributes(lp);
        }
        // The keyboard request runs 600 ms after show() instead of inline.
        TaskExecutor.getInstance().runDelayed(() -> showKeyboard(), 600L);
    }

    public interface InputCallback {
        void onInput(String paramString);
    }
}
