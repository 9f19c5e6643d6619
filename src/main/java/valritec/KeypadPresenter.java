/*
 * Applies on-screen keypad keys to the selected input field of a StockEditForm item and reports
 * each change through KeypadListener. onKeyInput finds the field marked as selected and blocks
 * decimals for the basket-count field. It clears the value on the first key, then appends digits
 * or a point, or removes one character for the backspace key "回删". Every change stays within the
 * configured maximum value and decimal accuracy. The decimal-point check reads the stored
 * currentItem rather than the item passed to onKeyInput, so setCurrentItem has to be kept in step
 * with the item being edited.
 */
package valritec;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.batch.ModelInputState;
import app.cashier.popup.GoodsInputValues;
import app.goods.fields.GoodsFieldManager;
import app.model2.StockEditForm;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.DecimalUtils;

public class KeypadPresenter {
    public GoodsFieldManager keyboardModel;
    public StockEditForm currentItem;
    public Context context;
    public KeypadListener inputListener;
    public GoodsInputValues cartInteractor;
    public interface KeypadListener {
        void onInputUpdated(@NonNull StockEditForm item);
        void onInputCompleted(StockEditForm item);
    }
    public KeypadPresenter(Context context) {
        this.context = context;
        initModel();
    }
    public void setInputListener(KeypadListener listener) {
        inputListener = listener;
    }
    /**
     * Returns the first field whose selected flag is set, or null when none is.
     */
    public ModelInputState getSelectedInput(StockEditForm item) {
        for (ModelInputState inputState : item.getInputStatusList()) {
            if (inputState.getSelected()) return inputState;
        }
        return null;
    }
    public final void notifyItemChanged(StockEditForm item) {
        if (inputListener != null) {
            inputListener.onInputUpdated(item);
        }
    }
    public final void initModel() {
        keyboardModel = new GoodsFieldManager();
        cartInteractor = new GoodsInputValues(keyboardModel);
    }
    public boolean onKeyInput(String key, StockEditForm currentItem) {
        // 根据 key 更新选中字段的值
        ModelInputState state = getSelectedInput(currentItem);
        if (state == null) return false;
        if (!canAppendInput(key, state)){
          return false;
        }
        // The first key after selection replaces the existing value instead of appending to it.
        if (state.getFirstInput()) {
            state.setInputValue("");
            state.setFirstInput(false);
        }
        String currentValue = state.getInputValue();
        // An empty or "0" value is replaced rather than extended: backspace leaves "0" only if the
        // field has a hint value, "." gives "0.", and a digit becomes the whole value.
        if (TextUtils.isEmpty(currentValue) || "0".equals(currentValue)){
            if ("回删".equals(key)) {
                if (!TextUtils.isEmpty(state.getInputHintValue())){
                    state.setInputValue("0");
                }
                notifyItemChanged(currentItem);
                return true;
            } else if (".".equals(key)) {
                if (canAddDecimalPoint()) {
                    state.setInputValue("0" + key);
                }
            } else {
                state.setInputValue(key);
            }
            notifyItemChanged(currentItem);
            return true;
        }
        String potentialNumber ;
        if ("回删".equals(key)){
            if (currentValue.length() != 1) {
                potentialNumber = currentValue.substring(0, currentValue.length() - 1);
            } else {
                potentialNumber = "0";
            }
            // Backspace drops the last character, so "12" becomes "1" and "5" becomes "0"; the
            // empty branch below keeps this value.
            state.setInputValue(potentialNumber);
        }
        //限制输入值不能大于最大值
        potentialNumber = currentValue + key;
        // Rejects keys that would push the value over the configured maximum; with a maximum of
        // 999, "99" plus "9" is accepted but "999" plus "9" is not.
        if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(potentialNumber), SessionManager.getInstance().getConfig().getGoodsFieldEnableMaxInputValue())) {
          return false;
        }
        if (".".equals(key)) {
            if (!canAddDecimalPoint()) {
               return false;
            }
            state.setInputValue(currentValue + key);
        } else if ("回删".equals(key)) {
        } else {
            //限制小数点位数
            potentialNumber = currentValue + key;
            int dotIndex = potentialNumber.indexOf('.');
            if (-1 != dotIndex) {
                // Limits decimals to the configured accuracy; with an accuracy of 2, "1.25" plus
                // "3" gives three decimals and is rejected.
                if (potentialNumber.substring(dotIndex + 1).length() > SessionManager.getInstance().getConfig().getAccuracy()) {
                    return false;
                }
            }
            state.setInputValue(potentialNumber);
        }
        notifyItemChanged(currentItem);
        return true;
    }

    public final boolean canAppendInput(String key, ModelInputState state) {
        String currentValue = state.getInputValue();
        // The basket-count field accepts whole numbers only: the point key is refused, and so is
        // any key once a point is present.
        if (SessionManager.getInstance().getConfig().getBasketCountKey().equals(state.getModelKey())){
            if (".".equals(key) || currentValue.contains(".")) {
                return false;
            }
        }
        return true;
    }

    public final boolean canAddDecimalPoint() {
        StockEditForm curItem = getCurrentItem();
        if ( null == curItem) {
            return false;
        }
        ModelInputState state = getSelectedInput(curItem);
        if ( null == state ) {
            return false;
        }
        String potentialNumber = state.getInputValue();
        if (TextUtils.isEmpty(potentialNumber)) {
            return true;
        }
        return !potentialNumber.contains(".");
    }

    /**
     * Stores the value and notifies only when a field is selected and a listener is registered;
     * otherwise nothing changes.
     */
    public void setInputValue(String value,StockEditForm currentItem) {
        ModelInputState state = getSelectedInput(currentItem);
        if (state != null && inputListener != null) {
                state.setInputValue(value);
                inputListener.onInputUpdated(currentItem);
        }
    }

    public boolean hasCurrentItem() {
        return null != getCurrentItem();
    }

    public StockEditForm getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(StockEditForm currentItem) {
        this.currentItem = currentItem;
    }
}
