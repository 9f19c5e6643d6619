/*
 * Reads and writes the values shown in goods input cells, finding each cell through the given
 * GoodsFieldManager by model key. Text cells are read as decimals and checkbox cells as true or
 * false. Reads and writes test the exact view class, so a CheckBox, which is itself a TextView
 * subclass, goes down its own path.
 */
package app.cashier.popup;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydatra.cxm.caixm.utils.DecimalUtils;

import app.cart.InputFieldConfig;
import app.goods.fields.GoodsFieldManager;

import java.math.BigDecimal;

import pro.cn.com.common.log.LogUtil;

public class GoodsInputValues {
    public GoodsFieldManager controller;

    public GoodsInputValues(GoodsFieldManager controller) {
        this.controller = controller;
    }

    /**
     * 将界面上当前诸如成本价、批发价、最低价等用户输入显示的数字转换为String，包括TextView和CheckBox
     */
    public String getFieldValue(String modelKey) {
        InputFieldConfig fieldConfig = controller.getField(modelKey);

        // An unknown key gives an empty string, as does an input view that is neither exactly
        // TextView, an EditText, nor exactly CheckBox.
        if (fieldConfig == null) {
            return "";
        }
        String result = "";
        if (TextView.class == fieldConfig.getInputView().getClass() || fieldConfig.getInputView() instanceof EditText) {
            result = String.valueOf(parseViewDecimal(fieldConfig.getInputView()));
        } else if (CheckBox.class == fieldConfig.getInputView().getClass()) {
            result = String.valueOf(((CheckBox) fieldConfig.getInputView()).isChecked());
        }

        return result;
    }

    /**
     * Empty text falls back to the hint, so a cell that shows its value only as a hint still
     * parses to that value; both paths go through DecimalUtils.parseMoney.
     */
    public final BigDecimal parseViewDecimal(TextView tv) {
        return "".equals(tv.getText().toString()) ? DecimalUtils.parseMoney(tv.getHint()
                .toString()) : DecimalUtils.parseMoney(tv.getText()
                .toString());
    }

    /**
     * 对字段单独赋值
     */
    @Deprecated
    public void setFieldValue(String modelKey, String value) {

        TextView inputView = controller.getInputText(modelKey);

        if (inputView == null) {
            return;
        }

        // Text and hint are set together, so the value survives a later clearing of the text,
        // since parseViewDecimal reads the hint when the text is empty.
        if (TextView.class == inputView.getClass() || inputView instanceof EditText) {
            inputView.setText(value);
            inputView.setHint(value);
        } else if (CheckBox.class == inputView.getClass()) {
            ((CheckBox) inputView).setChecked(Boolean.parseBoolean(value));
        } else {
            LogUtil.e("GoodsStockInputController", "The model '" + modelKey +
                    "' is not a TextView.");
        }
    }

    public void setFieldChecked(String modelKey, boolean checked) {
        TextView inputView = controller.getInputText(modelKey);

        if (inputView == null) {
            return;
        }

        // Only an exact CheckBox is changed; any other view type is logged as an error and left as
        // it is.
        if (CheckBox.class == inputView.getClass()) {
            ((CheckBox) inputView).setChecked(checked);
        } else {
            LogUtil.e("GoodsStockInputController", "The model '" + modelKey +
                    "' is not a CheckBox.");
        }
    }
}
