/*
 * Describes one editable input field on an order form: its Android views, edit and selection
 * flags, numeric limits, a validation regex, a rule tip and a text-to-speech message. Most setters
 * return this for chaining, for example new
 * InputFieldConfig().setInputView(v).setModelKey(k).setSelected(true). setEditEnable,
 * setFirstInput, setShowErrorMsg, setValidateReg, setMinValue, setMaxValue, setInputTitleView,
 * setInputTitleView4CheckBox and setIvUnitArrow return void and must be called as separate
 * statements. The limits default to 0 and OrderConstants.ORDER_MAX_AMOUNT, and both getters pass
 * them through BigDecimalUtils.nonNullDecimal.
 */
package app.cart;

import com.cydatra.cxm.caixm.base.bean.OrderConstants;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.math.BigDecimal;

// 输入字段配置
public class InputFieldConfig {
    /**
     * Editing, selection and dot input all start enabled, and error display starts off. A field
     * that must reject decimals needs setEnableDotInput(false).
     */
    private boolean editEnable = true;
    private boolean enableSelected = true;
    /**
     * The config keeps direct references to the views it describes, so it stays bound to the
     * screen that created them.
     */
    private android.view.View containerView;
    private android.widget.TextView inputView;
    private android.widget.TextView unitView;
    private boolean selected;
    private String modelKey;
    private String ttsMsg;
    /**
     * The lower limit starts at 0 with scale 0, and the upper limit at
     * OrderConstants.ORDER_MAX_AMOUNT.
     */
    private java.math.BigDecimal minValue = new BigDecimal(0);
    private java.math.BigDecimal maxValue = OrderConstants.ORDER_MAX_AMOUNT;
    private String ruleTip;
    private boolean enableDotInput = true;
    private String validateReg;
    private boolean firstInput;
    private boolean showErrorMsg = false;
    private android.widget.TextView inputTitleView;
    private android.widget.TextView inputTitleView4CheckBox;
    private android.widget.ImageView ivUnitArrow;
    /**
     * The input type starts at 1 until setInputType replaces it.
     */
    private int inputType = 1;

    public InputFieldConfig() {
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    public InputFieldConfig setEnableSelected(boolean enableSelected) {
        this.enableSelected = enableSelected;
        return this;
    }

    public InputFieldConfig setEnableDotInput(boolean enableDotInput) {
        this.enableDotInput = enableDotInput;
        return this;
    }

    public InputFieldConfig setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputFieldConfig setInputView(android.widget.TextView inputView) {
        this.inputView = inputView;
        return this;
    }

    public InputFieldConfig setModelKey(String modelKey) {
        this.modelKey = modelKey;
        return this;
    }

    public void setFirstInput(boolean firstInput) {
        this.firstInput = firstInput;
    }

    public InputFieldConfig setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public void setShowErrorMsg(boolean showErrorMsg) {
        this.showErrorMsg = showErrorMsg;
    }

    public InputFieldConfig setTtsMsg(String ttsMsg) {
        this.ttsMsg = ttsMsg;
        return this;
    }

    /**
     * The pattern passes through OrderPrintUtils.normalizeBackslashes here and again in
     * getValidateReg, so the value read back has been processed twice. Any change to that helper
     * affects both the write path and the read path.
     */
    public void setValidateReg(String validateReg) {
        this.validateReg = OrderPrintUtils.normalizeBackslashes(validateReg);
    }

    public InputFieldConfig setContainerView(android.view.View containerView) {
        this.containerView = containerView;
        return this;
    }

    public InputFieldConfig setRuleTip(String ruleTip) {
        this.ruleTip = ruleTip;
        return this;
    }

    public InputFieldConfig setUnitView(android.widget.TextView unitView) {
        this.unitView = unitView;
        return this;
    }

    public android.view.View getContainerView() {
        return this.containerView;
    }

    public android.widget.TextView getInputTitleView() {
        return this.inputTitleView;
    }

    public android.widget.TextView getInputTitleView4CheckBox() {
        return this.inputTitleView4CheckBox;
    }

    public int getInputType() {
        return this.inputType;
    }

    public android.widget.TextView getInputView() {
        return this.inputView;
    }

    public android.widget.ImageView getIvUnitArrow() {
        return this.ivUnitArrow;
    }

    /**
     * A null stored by setMaxValue or setMinValue is not returned raw. It goes through
     * BigDecimalUtils.nonNullDecimal first.
     */
    public java.math.BigDecimal getMaxValue() {
        return BigDecimalUtils.nonNullDecimal(maxValue);
    }

    public java.math.BigDecimal getMinValue() {
        return BigDecimalUtils.nonNullDecimal(minValue);
    }

    public String getModelKey() {
        return this.modelKey;
    }

    public String getRuleTip() {
        return this.ruleTip;
    }

    public String getTtsMsg() {
        return this.ttsMsg;
    }

    public android.widget.TextView getUnitView() {
        return this.unitView;
    }

    public boolean isEditEnable() {
        return this.editEnable;
    }

    public boolean isEnableDotInput() {
        return this.enableDotInput;
    }

    public boolean isEnableSelected() {
        return this.enableSelected;
    }

    public boolean isFirstInput() {
        return this.firstInput;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isShowErrorMsg() {
        return this.showErrorMsg;
    }

    public String getValidateReg() {
        return OrderPrintUtils.normalizeBackslashes(this.validateReg);
    }

    public void setInputTitleView(android.widget.TextView inputTitleView) {
        this.inputTitleView = inputTitleView;
    }

    public void setInputTitleView4CheckBox(android.widget.TextView inputTitleView4CheckBox) {
        this.inputTitleView4CheckBox = inputTitleView4CheckBox;
    }

    /**
     * The limit setters do not check that minValue stays at or below maxValue. Callers must keep
     * the order.
     */
    public void setMaxValue(java.math.BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(java.math.BigDecimal minValue) {
        this.minValue = minValue;
    }

    public void setIvUnitArrow(android.widget.ImageView ivUnitArrow) {
        this.ivUnitArrow = ivUnitArrow;
    }
}
