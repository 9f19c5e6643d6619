/*
 * Reads and writes the input views of a GoodsFieldFiller by field key. Numbers come from a view's
 * text, or from its hint when the text is empty. Checkboxes are read and written as "true"/"false"
 * strings. Reads return zero or "" while the filler has no goods item, and writes do nothing for
 * keys without a view.
 */
package app.cashier.popup;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydatra.cxm.caixm.utils.DecimalUtils;

import app.cart.InputFieldConfig;

import java.math.BigDecimal;

import pro.cn.com.common.log.LogUtil;

/**
 * 输入接口
 */
public class InputController {
    public GoodsFieldFiller model;

    public InputController(GoodsFieldFiller model) {
        this.model = model;
    }

    /**
     * Ready means the filler currently holds a goods item; both getters check this first.
     */
    public final boolean isModelReady() {
        if (model.getGoodsItem() == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取数值
     */
    public BigDecimal getDecimalValue(String model) {
        // The parameter shadows the field, hence this.model below; any exception from lookup or
        // parsing is logged and yields zero.
        if (!isModelReady()) {
            return BigDecimal.ZERO;
        }
        BigDecimal num = BigDecimal.ZERO;
        try {
            num = parseDecimal(this.model.getInputViewByKey(model));
        } catch (Exception e) {
            LogUtil.e(InputController.class.getSimpleName(), "The '" + model + "' is not found.", e);
        }
        return num;
    }

    /**
     * 获取数值
     */
    public String getInputValue(String model) {
        if (!isModelReady()) {
            return "";
        }
        String value = "";
        InputFieldConfig fieldModel = this.model.getFieldModel(model);
        if (fieldModel != null) {
            Class fieldClass = fieldModel.getInputView().getClass();
            // A CheckBox is itself a TextView, so the exact-class test, not instanceof, is what
            // lets it fall through to the CheckBox branch; any other view type, or a missing
            // field, returns "".
            if (TextView.class == fieldClass || fieldModel.getInputView() instanceof EditText) {
                value = String.valueOf(parseDecimal(fieldModel.getInputView()));
            } else {
                fieldClass = fieldModel.getInputView().getClass();
                if (CheckBox.class == fieldClass) {
                    value = String.valueOf(((CheckBox) fieldModel.getInputView()).isChecked());
                }
            }
        }
        return value;
    }

    public final BigDecimal parseDecimal(TextView textView) {
        // Empty text falls back to the hint: text "" with hint "12.50" parses "12.50", and empty
        // text with no hint gives zero.
        if ("".equals(textView.getText().toString()) && textView.getHint() == null) {
            return BigDecimal.ZERO;
        }
        return "".equals(textView.getText().toString()) ? DecimalUtils.parseMoney(textView.getHint().toString())
                : DecimalUtils.parseMoney(textView.getText().toString());
    }

    /**
     * 设置单元格数值（已过期）
     */
    @Deprecated
    public void setInputValueLegacy(String modelId, String value) {
        TextView view = this.model.getInputTextSafe(modelId);
        if (view == null) {
            return;
        }
        Class viewClass = view.getClass();
        // Writing the hint as well means a later read that finds the text cleared still returns
        // this value.
        if (TextView.class == viewClass || view instanceof EditText) {
            view.setText(value);
            view.setHint(value);
        } else {
            viewClass = view.getClass();
            if (CheckBox.class == viewClass) {
                ((CheckBox) view).setChecked(Boolean.parseBoolean(value));
            } else {
                LogUtil.e(InputController.class.getSimpleName(), "The model '" + modelId + "' is not a TextView.");
            }
        }
    }

    /**
     * 设置单元格数值
     */
    public void setInputText(String modelId, String value) {
        // Unlike setInputValueLegacy, only the text is set; the hint keeps its earlier value as
        // the read fallback.
        TextView view = this.model.getInputTextSafe(modelId);
        if (view == null) {
            return;
        }
        Class viewClass = view.getClass();
        if (TextView.class == viewClass || view instanceof EditText) {
            view.setText(value);
        } else {
            viewClass = view.getClass();
            if (CheckBox.class == viewClass) {
                ((CheckBox) view).setChecked(Boolean.parseBoolean(value));
            } else {
                LogUtil.e(InputController.class.getSimpleName(), "The model '" + modelId + "' is not a TextView.");
            }
        }
    }

    /**
     * 设置勾选状态
     */
    public void setCheckedState(String modelId, boolean value) {
        TextView view = this.model.getInputTextSafe(modelId);
        if (view == null) {
            return;
        }
        Class viewClass = view.getClass();
        // Only the exact CheckBox class is accepted; any other view is logged and left unchanged.
        if (CheckBox.class == viewClass) {
            ((CheckBox) view).setChecked(value);
        } else {
            LogUtil.e(InputController.class.getSimpleName(), "The model '" + modelId + "' is not a CheckBox.");
        }
    }
}
