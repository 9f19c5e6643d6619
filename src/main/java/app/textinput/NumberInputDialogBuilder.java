/*
 * Builds and shows a dialog with a single-line value field and an optional remark field, and
 * returns both through OnConfirmListener. The constructor inflates the layout and installs input
 * filters. showDialog then wires the IME, text-change and button listeners, shows the dialog
 * together with a MaskPopup, and focuses the field after a delay. The dialog and popupWindow
 * fields are only set by showDialog, so confirm and the cancel path rely on it having run first.
 * On confirm, an empty field falls back to its hint, so a prefilled value shown as a hint is
 * returned unchanged.
 */
package app.textinput;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BasePopupWindow;
import com.cydatra.cxm.caixm.databinding.NumberInputDialogBinding;
import com.cydatra.cxm.caixm.utils.KeyboardUtils2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.StringFilters;

import app.cashier.popup.MaskPopup;

import app.util2.TaskExecutor;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;

/**
 * 数量输入弹层
 */
public class NumberInputDialogBuilder extends AlertDialog.Builder {
    public interface OnConfirmListener {
        void onConfirm(String value, String remark);
    }
    public ConfirmLayout confirmLayout;
    public AlertDialog dialog;
    public Activity activity;
    public BasePopupWindow popupWindow;
    public final NewClearEditText inputEditText;
    public MultilineEditText remarkEditText = null;
    /**
     * Hint that is restored whenever the value field is emptied; set by showDialog.
     */
    public String hintText = "";

    public boolean remarkEnabled;

    public NumberInputDialogBuilder(boolean isRestrictInputValue, boolean isKeepSpecialCharacter, boolean showRemarkEditText, int maxInputLenth, String unitText, int maxRemarkLength, String remarkRegex, Context context, Activity activity_) {
        super(context);
        activity = activity_;
        this.remarkEnabled = showRemarkEditText;
        NumberInputDialogBinding v = NumberInputDialogBinding.inflate(LayoutInflater.from(context));
        confirmLayout = v.getRoot();
        inputEditText = confirmLayout.findViewById(R.id.et_input_value);
        inputEditText.setMaxInputLength(maxInputLenth);
        StringFilters.addEmojiFilter(inputEditText.getEditTextView());
        // Emoji filtering always applies; when restriction is requested, isKeepSpecialCharacter
        // chooses one further filter.
        if (isRestrictInputValue) {
            //根据传入的参数决定是否过滤特殊字符
            if (isKeepSpecialCharacter) {
                StringFilters.addSpecialCharFilter(inputEditText.getEditTextView());
            } else {
                StringFilters.addPlainFilter(inputEditText.getEditTextView());
            }
        }
        setView(confirmLayout);
        setCancelable(false);
        remarkEditText = confirmLayout.findViewById(R.id.etFeeRemark);
        v.valueEditText.setUnitText(unitText);
        if (showRemarkEditText){
            confirmLayout.findViewById(R.id.etFeeRemark).setVisibility(View.VISIBLE);
            remarkEditText.setMaxInputLength(maxRemarkLength);
            // Remarks allowed 200 characters or more get three lines and a taller fixed height.
            if(maxRemarkLength >= 200){
                remarkEditText.getEditText().setLines(3);
                remarkEditText.getLayoutParams().height = (int)context.getResources().getDimension(R.dimen.common_length_size_128);
            }
            // An empty remarkRegex leaves only the emoji filter; otherwise the regex filter is
            // used instead.
            if (TextUtils.isEmpty(remarkRegex)) {
                StringFilters.addEmojiFilter(remarkEditText.getEditText());
            } else {
                StringFilters.addRegexFilter(remarkRegex, remarkEditText.getEditText());
            }
        }
    }

    /**
     * Returns the typed remark, or the remark hint when nothing was typed, except that the default
     * placeholder "请输入备注内容" yields an empty string.
     */
    public final String getRemark(){
        String remark = remarkEditText.getEditTextString();
        if (TextUtils.isEmpty(remark) && remarkEditText.getEditText().getHint() != null){
            remark = remarkEditText.getEditText().getHint().toString().trim();
            if ("请输入备注内容".equals(remark)){
                remark = "";
            }
        }
        return remark;
    }

    /**
     * Returns the trimmed text. When it is empty, returns the trimmed hint, which may hold the
     * prefilled value, and returns "0" only when there is no hint.
     */
    public final String  getInputText(){
        String  value = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            if (inputEditText.getEditTextView().getHint() != null) {
                value = inputEditText.getEditTextView().getHint().toString().trim();
            }else {
                value = "0";
            }
            return value;
        }
    }

    public final void hideKeyboard(){
        KeyboardUtils2.hideKeyboard(getContext(),inputEditText);
    }

    public final boolean onEditorAction(OnConfirmListener onConfirmListener,TextView  textView, int actionId, KeyEvent keyEvent){
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            confirm(onConfirmListener);
            return true;
        }
        return false;
    }

    /**
     * After the user clears the field, the hint switches from any prefilled value to hintText, so
     * confirming an emptied field returns hintText rather than the old value.
     */
    public final void onInputTextChanged( String s){
        if (TextUtils.isEmpty(s)) {
            inputEditText.setHint(hintText);
        }
    }

    public final void  onConfirmClick(OnConfirmListener onConfirmListener, View v){
        confirm(onConfirmListener);
    }
    /**
     * Does nothing unless the dialog is showing; the keyboard is hidden before dismissal, while
     * the field still has focus.
     */
    public final void onCancelClick(View v){
        if (dialog != null && dialog.isShowing()) {
            hideKeyboard();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            dialog.dismiss();
        }
    }


    /**
     * Called from the delayed task, so it checks that the dialog is still showing before it
     * focuses the field and opens the keyboard.
     */
    public final void requestInputFocus(){
        if (dialog != null &&dialog.isShowing()) {
            inputEditText.getEditTextView().requestFocus();
            KeyboardUtils2.showKeyboard(activity, inputEditText.getEditTextView());
        }
    }
    public void showWithInputType(int type,String value, String title, String hintText,String remark,OnConfirmListener onConfirmListener){
        inputEditText.getEditTextView().setInputType(type);
        remarkEditText.setEditText(remark);
        showDialog(title,value,hintText,onConfirmListener);
    }
    
    public void showDialog(String title, String value, String hintText_, OnConfirmListener onConfirmListener) {
        hintText = hintText_;
        if (!TextUtils.isEmpty(title)) {
            confirmLayout.setMiddleTitle(title);
        }
        // The value is set as a hint, not as text, so typing replaces it without the user deleting
        // anything first.
        if (!TextUtils.isEmpty(value)) {
            inputEditText.setHint(value);
        } else {
            inputEditText.setHint(hintText);
        }
        inputEditText.getEditTextView().setMaxLines(1);
        inputEditText.getEditTextView().setLines(1);
        // With a remark field, the IME action moves to the next field and Enter does not confirm;
        // without one, Done confirms through onEditorAction.
        if (remarkEnabled) {
            inputEditText.getEditTextView().setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            inputEditText.getEditTextView().setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            inputEditText.getEditTextView().setOnEditorActionListener((textView, actionId, keyEvent) -> this.onEditorAction(onConfirmListener,textView,actionId,keyEvent));
        }
        inputEditText.setEditTextChangedListener( s -> this.onInputTextChanged(s));
        confirmLayout.setRightOnClickListener(it -> {
            onConfirmClick(onConfirmListener,it);
        });
        confirmLayout.setLeftOnClickListener(it -> {
            onCancelClick(it);
        });
        // A new MaskPopup is created on each call and is dismissed together with the dialog on
        // confirm or cancel.
        popupWindow = new MaskPopup.Factory().create(activity);
        popupWindow.registerSwitchReceiver();
        dialog = this.show();
        if (dialog != null&&dialog.getWindow() != null){
            dialog.getWindow().getDecorView().getBackground().setAlpha(0);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 弹窗整体上移
            lp.y =  -150 -PrinterUtils.dp2px(getContext(),25.0F);
            window.setAttributes(lp);
        }
        // 延迟聚焦输入框并弹出键盘
        TaskExecutor.getInstance().postDelayed(() -> {
            requestInputFocus();
        },300L);
    }

    /**
     * The listener receives the values before the keyboard, popup and dialog are closed.
     */
    public final void confirm(OnConfirmListener onConfirmListener) {
        String value = getInputText();
        String remark = getRemark();
        onConfirmListener.onConfirm(value, remark);
        hideKeyboard();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        dialog.dismiss();
    }
}
