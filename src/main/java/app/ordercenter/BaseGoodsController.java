/*
 * Validates a goods entry form before it is submitted. validate delegates to validateSelection.
 * That method fails when no goods item is chosen or when isOrderAllowed rejects a refund item, and
 * otherwise runs validateInputs. validateInputs first runs checkFeeRule and then checks the input
 * fields in order until one fails. Field configs come from the GoodsFieldFiller, entered values
 * come from the InputController, and the fee group key selects the configured goods fields. Every
 * outcome is an OperationResult carrying a pass flag and a tip message.
 */
package app.ordercenter;

import android.text.TextUtils;
import android.view.View;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OperationResult;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.PermissionManager;

import app.cart.InputFieldConfig;
import app.cart.SaleGoodsItem;
import app.cashier.popup.GoodsFieldFiller;
import app.cashier.popup.InputController;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

/**
 * 已确定分类和规格后，录入重量等信息后提交
 */
public class BaseGoodsController implements ValidationSource{

    public static final String LOG_TAG = "k";

    /**
     * Key passed to FeeRuleUtils to look up the goods fields configured for this fee rule group;
     * if none are found, validation fails once the form has any input fields.
     */
    public String feeGroupRuleKey;
    public InputController inputModelProvider;
    public GoodsFieldFiller inputViews;

    public BaseGoodsController(String feeGroupRuleKey, GoodsFieldFiller viewController, InputController inputModelProvider) {
        this.inputModelProvider = inputModelProvider;
        this.feeGroupRuleKey = feeGroupRuleKey;
        this.inputViews = viewController;
    }

    @Override
    public OperationResult validate() {
        return validateSelection();
    }

    /**
     * Returns false only when the cart is refunding, hasCode02013003 is true, the item's sale type
     * is 2 and it has no purchase unit type; every other combination allows the order.
     */
    public final boolean isOrderAllowed(SaleGoodsItem goodsItem) {
        if (SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
            if (PermissionManager.getInstance().hasCode02013003()) {
                if (2 == goodsItem.getSaleType()) {
                    // 没有退货成本单价就不允许开单
                    return goodsItem.getPurchaseUnitType() != null;
                }
            }
        }
        return true;
    }

    /**
     * Three outcomes: with no input fields it passes at once with an empty tip, and validateInputs
     * returns that as is; with fields but no goods fields for the group it fails; otherwise it
     * returns null, which validateInputs reads as going on to the per-field checks.
     */
    public final OperationResult checkFeeRule() {
        if (inputViews.getFields().isEmpty()) {
            LogUtil.d(LOG_TAG, "The input is null.");
            return new OperationResult(true, "");
        } else {
            List<FormField> goodsField = FeeRuleUtils.getGoodsFieldsForGroup(feeGroupRuleKey);
            if (goodsField == null || goodsField.isEmpty()) {
                LogUtil.w(LOG_TAG, "GoodsField is null.");
                return new OperationResult(false, "货品未配置计费规格项");
            }
        }
        return null;
    }
    /**
     * 录入通用验证
     *
     * @return validate result
     */
    public final OperationResult validateInputs() {
        List<InputFieldConfig> list = inputViews.getFields();
        boolean state = false;
        InputFieldConfig inputFieldConfig;
        String tip = null;
        OperationResult feeRuleResult = checkFeeRule();
        if (feeRuleResult != null) {
            return feeRuleResult;
        }
        for (int i = 0; i < list.size(); i++) {
            inputFieldConfig = list.get(i);
            tip = inputFieldConfig.getRuleTip();
            // A field whose container is not VISIBLE passes with an empty tip, so fields the
            // layout hides never block submission.
            if (inputFieldConfig.getContainerView().getVisibility() != View.VISIBLE) {
                LogUtil.d(LOG_TAG, "The input '" + inputFieldConfig.getModelKey() + "' is not visible.");
                state = true;
                tip = "";
            } else {
                // Input type 1 is checked against a regex or a numeric range, type 3 always
                // passes, and any other type fails and stops the loop.
                switch (inputFieldConfig.getInputType()) {
                    case 1:
                        // With a regex configured, the whole entered string must match it, as
                        // String.matches requires, and the range check is skipped; on a mismatch
                        // the field's rule tip is reported.
                        if (!TextUtils.isEmpty(inputFieldConfig.getValidateReg())) {
                            state = inputModelProvider.getInputValue(inputFieldConfig.getModelKey()).matches(inputFieldConfig.getValidateReg());

                        } else {
                            BigDecimal inputValue = inputModelProvider.getDecimalValue(inputFieldConfig.getModelKey());
                            // Both bounds are inclusive: with min 0 and max 100, an entry of 100
                            // passes, while 100.01 fails with the configured max-value tip,
                            // formatted with the title view's tag and the bound.
                            if (inputValue.compareTo(inputFieldConfig.getMinValue()) >= 0 && inputValue.compareTo(inputFieldConfig.getMaxValue()) <= 0) {
                                state = true;
                            } else {
                                state = false;
                                if (inputValue.compareTo(inputFieldConfig.getMaxValue()) > 0) {
                                    tip = MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputMaxValueValidateTip(), inputFieldConfig.getInputTitleView().getTag() + "", String.valueOf(inputFieldConfig.getMaxValue()));
                                } else if (inputValue.compareTo(inputFieldConfig.getMinValue()) < 0) {
                                    tip = MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputMinValueValidateTip(), inputFieldConfig.getInputTitleView().getTag() + "", String.valueOf(inputFieldConfig.getMinValue()));
                                }
                            }
                        }
                        // A pass clears the tip; a failure keeps the rule tip or the range tip
                        // built above.
                        if (state) tip = "";
                        break;
                    case 3:
                        state = true;
                        break;
                    default:
                        state = false;
                        break;
                }
            }
            // The first failing field ends the loop, so the result reports that field's tip. When
            // all fields pass, the tip comes from the last field: it is empty, except that a type
            // 3 field keeps its rule tip.
            if (!state) {
                LogUtil.w(LOG_TAG, "The input '" + inputFieldConfig.getModelKey() + "' validate fail.");
                break;
            }
        }
        return new OperationResult(state, tip);
    }

    public OperationResult failure(String msg) {
        return new OperationResult(false, msg);
    }

    /**
     * Checks run in a fixed order: a goods item must be chosen, then the refund cost rule, then
     * the field checks; the first failure is returned.
     */
    public final OperationResult validateSelection() {
        SaleGoodsItem goodsItem = inputViews.getGoodsItem();
        if (goodsItem == null) {
            return failure("请选择一个货品!");
        } else if (!isOrderAllowed(goodsItem)) {
            return failure("退货成本单价不完善，请重新选中货品后再试");
        }
        return validateInputs();
    }
}
