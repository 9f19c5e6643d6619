/*
 * Decides whether a photo order can be merged into a list of sale orders, and performs the merge.
 * mergeInto walks the list and asks isMergeable about every entry other than the photo order's own
 * slot. Each matching entry's saleNumber, saleWeight and originSaleWeight are folded into the
 * photo order by mergeSaleFields. The matched entries and the old slot are dropped, and the photo
 * order is inserted at the last match's index. The rebuilt list then replaces the caller's list
 * contents. isMergeable chains the field checks defined here.
 */
package app.goods;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.telvito.calculate.entity.OrderConstant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

public class GoodsMerger {
    /**
     * Log tag for the missing-field warnings written by mergeSaleFields.
     */
    public static final String TAG = "e";

    /**
     * Two empty values count as equal. Otherwise each value goes through Boolean.parseBoolean,
     * which ignores case and reads anything else as false, so "" vs "false" and "TRUE" vs "true"
     * both compare equal.
     */
    public final boolean isBooleanFieldEqual(@NonNull String fieldKey,
                                             @NonNull SaleOrder2 order1,
                                             @NonNull SaleOrder2 order2) {
        String val1 = order1.getGoodsFieldValueByKey(fieldKey);
        String val2 = order2.getGoodsFieldValueByKey(fieldKey);
        if (TextUtils.isEmpty(val1) && TextUtils.isEmpty(val2)) {
            return true;
        }

        return Boolean.parseBoolean(val1) == Boolean.parseBoolean(val2);
    }

    /**
     * Returns true only when the field exists and its value compares greater than "0" under
     * DecimalUtils.isStrGreater; a missing field gives false.
     */
    public final boolean isFieldZero(@NonNull String fieldKey, @NonNull SaleOrder2 order) {
        FormField field = order.getGoodsFieldByKey(fieldKey);
        if (field == null) {
            return false;
        }

        return DecimalUtils.isStrGreater(field.getValue(), "0");
    }

    /**
     * Merging needs the session config switch turned on and a pack kind other than
     * PACK_TYPE_OUTSKIRT and PACK_TYPE_UNIT_CONVER.
     */
    public final boolean canMergeProcess(SaleOrder2 order) {
        return (SessionManager.getInstance().getConfig().isEnableMergeProcess()
                && OrderConstant.PACK_TYPE_OUTSKIRT != order.getPackKind()
                && OrderConstant.PACK_TYPE_UNIT_CONVER != order.getPackKind());
    }

    /**
     * 判断两个退货单位是否相等：都为空、一方为空另一方为0、或两者相等时视为相等，其他都认为不等
     *
     * @return 两个退货单位相等则返回true，否则返回false
     */
    public final boolean isUnitTypeEqual(@Nullable Integer unit1, @Nullable Integer unit2) {
        if (unit1 == null && unit2 == null) {
            return true;
        }

        // Short-circuiting keeps equals off null values: (null, 0) gives true, while (null, 5) and
        // (5, null) fall through to false.
        if (null == unit1 && unit2.equals(0) || null == unit2 && unit1.equals(0)) {
            return true;
        }

        if (null != unit1 && null != unit2) {
            return unit1.equals(unit2);
        }

        return false;
    }


    /**
     * 比较数值字段是否相等，空值按0处理。
     *
     * @return 若根据fieldKey取到的数字字段相等则返回true，否则返回false
     */
    public final boolean isNumericFieldEqual(@NonNull String fieldKey,
                                             @NonNull SaleOrder2 order1,
                                             @NonNull SaleOrder2 order2) {
        String val1 = order1.getGoodsFieldValueByKey(fieldKey);
        String val2 = order2.getGoodsFieldValueByKey(fieldKey);
        if (TextUtils.isEmpty(val1)) {
            val1 = "0";
        }

        if (TextUtils.isEmpty(val2)) {
            val2 = "0";
        }

        // Empty values become "0" first, so an empty field equals "0". Comparing after rounding
        // means differences below DecimalUtils' rounding still count as equal.
        return DecimalUtils.isEqualAfterRounding(DecimalUtils.toBigDecimal(val1),
                DecimalUtils.toBigDecimal(val2));
    }


    /**
     * 判断两个销售单是否可以合并。
     *
     * @param saleOrder1 原单
     * @param saleOrder2 照片单
     * @return 若可以合并，则返回true，否则返回false；
     */
    public final boolean isMergeable(SaleOrder2 saleOrder1, SaleOrder2 saleOrder2) {
        // Null on either side is never mergeable.
        if (null == saleOrder1 || null == saleOrder2) {
            return false;
        }

        // 任一单据这些字段命中时不参与合并
        if (isFieldZero("basketCount", saleOrder1)
                || isFieldZero("basketCount", saleOrder2)
                || isFieldZero("grossWeight", saleOrder1)
                || isFieldZero("grossWeight", saleOrder2)
                || isFieldZero("tareWeight", saleOrder1)
                || isFieldZero("tareWeight", saleOrder2)
                || isFieldZero("ice_exclude", saleOrder1)
                || isFieldZero("ice_exclude", saleOrder2)
                || isFieldZero("weighing_fee", saleOrder1)
                || isFieldZero("weighing_fee", saleOrder2)
                || isFieldZero("realPackWeight", saleOrder1)
                || isFieldZero("realPackWeight", saleOrder2)) {
            // So any order with a positive basket count, gross or tare weight, ice exclusion,
            // weighing fee or real pack weight is never merged.
            return false;
        }

        // 判断收费规则是否相等，相等进入下一步判断，否则不能合并
        if (!saleOrder1.getFeeGroupRuleKey().equals(saleOrder2.getFeeGroupRuleKey())) {
            // getFeeGroupRuleKey is dereferenced without a null check on saleOrder1.
            return false;
        }

        // Every check must pass to merge: same batch item and batch, same pack kind, pack weight
        // equal after rounding, equal unit, bill, pack and trade prices, the same isIncludeTrade
        // flag, and equal cost.
        if (!saleOrder1.getBatchItemId().equals(saleOrder2.getBatchItemId())
                || !saleOrder1.getBatchId().equals(saleOrder2.getBatchId())
                || saleOrder1.getPackKind() != saleOrder2.getPackKind()
                || !DecimalUtils.isEqualAfterRounding(saleOrder1.getPackWeight(), saleOrder2.getPackWeight())
                || !isNumericFieldEqual("unitPrice", saleOrder1, saleOrder2)
                || !isBooleanFieldEqual("isIncludeTrade", saleOrder1, saleOrder2)
                || !isNumericFieldEqual("unitBillFee", saleOrder1, saleOrder2)
                || !isNumericFieldEqual("unitPackPrice", saleOrder1, saleOrder2)
                || !isNumericFieldEqual("unitTradeFee", saleOrder1, saleOrder2)
                || !isCostEqual(saleOrder1, saleOrder2)) {
            return false;
        }

        return true;
    }

    /**
     * Cost matches when costUnitPrice is numerically equal and the return-purchase unit types pass
     * isUnitTypeEqual.
     */
    public final boolean isCostEqual(SaleOrder2 saleOrder1, SaleOrder2 saleOrder2) {
        return (isNumericFieldEqual("costUnitPrice", saleOrder1, saleOrder2)
                && isUnitTypeEqual(saleOrder1.getReturnPurchaseUnitType(), saleOrder2.getReturnPurchaseUnitType()));
    }


    /**
     * 尝试将指定位置的照片单合并到销售单列表中
     *
     * @param photoOrderIndex 照片单在列表中的下标
     * @param photoOrder      要合并的照片单
     * @param saleOrders      当前销售单列表
     * @return 若出现合并，则返回合并后投入到列表中的下标，否则返回-1，若照片单或销售单列表为空，则返回-1，
     * 且不执行操作。
     */
    public int mergeInto(int photoOrderIndex, SaleOrder2 photoOrder, List<SaleOrder2> saleOrders) {
        // These early returns leave saleOrders untouched.
        if (null == photoOrder || null == saleOrders || saleOrders.isEmpty()) {
            return -1;
        }

        // The photo order itself must pass the config and pack-kind gate; the entries it is
        // compared with are not gated here.
        if (!canMergeProcess(photoOrder)) {
            return -1;
        }

        int mergeDestPos = -1;
        List<SaleOrder2> newSaleOrders = new ArrayList<>();

        int saleOrdersSize = saleOrders.size();

        for (int i = 0; i < saleOrdersSize; ++i) {
            SaleOrder2 saleOrder = saleOrders.get(i);
            // 照片单自身不参与合并
            if (photoOrderIndex != i) {
                // Every match is folded into photoOrder, so amounts from several matches
                // accumulate, and its id ends up as the last match's id.
                if (isMergeable(saleOrder, photoOrder)) {
                    mergeSaleFields(saleOrder, photoOrder);
                    // Holds the original index of the last merged entry, and that is what gets
                    // returned unless it lies beyond the rebuilt list.
                    mergeDestPos = i;
                } else {
                    // The photoOrderIndex slot is added on neither branch, so the photo order's
                    // old position disappears from the rebuilt list.
                    newSaleOrders.add(saleOrder);
                }
            }
        }

        // With no match, the caller's list is left as it was.
        if (-1 == mergeDestPos) {
            return -1;
        }

        // mergeDestPos is an index in the original list, and the rebuilt list has shrunk. Example:
        // [A, B, P] with P at 2 and both A and B matching gives pos 1 and an empty list, so P is
        // appended and 0 returned. With [A, B, C, P] and only B matching, P goes to index 1,
        // giving [A, P, C].
        if (mergeDestPos > newSaleOrders.size()) {
            mergeDestPos = newSaleOrders.size();
            newSaleOrders.add(photoOrder);
        } else {
            newSaleOrders.add(mergeDestPos, photoOrder);
        }

        // The list is changed in place, so saleOrders must be mutable; the photo order now stands
        // in for the merged entries.
        saleOrders.clear();
        saleOrders.addAll(newSaleOrders);
        return mergeDestPos;
    }

    /**
     * 将 saleOrder1 的数量和重量累加到 saleOrder2，并沿用 saleOrder1 的 id
     */
    public final void mergeSaleFields(@NonNull SaleOrder2 saleOrder1, @NonNull SaleOrder2 saleOrder2) {
        // This runs once per match, so after several merges the id is the last merged order's id.
        saleOrder2.setId(saleOrder1.getId());
        // The sale id is copied only when saleOrder1's uid is positive; otherwise saleOrder2 keeps
        // its own value.
        if (saleOrder1.getSaleUid() > 0) {
            saleOrder2.setSaleId(saleOrder1.getSaleUid());
        }

        FormField saleNumberField1 = saleOrder1.getGoodsFieldByKey("saleNumber");
        FormField saleNumberField2 = saleOrder2.getGoodsFieldByKey("saleNumber");
        // A missing field on either side skips only this sum, with a warning; the weight sums
        // below still run.
        if (null == saleNumberField1 || null == saleNumberField2) {
            LogUtil.w(TAG, "Missing sale number.");
        } else {
            BigDecimal number1 = DecimalUtils.toBigDecimal(saleNumberField1.getValue());
            BigDecimal number2 = DecimalUtils.toBigDecimal(saleNumberField2.getValue());
            // The two amounts are combined by BigDecimalUtils.add2 and the string form is written
            // back to saleOrder2's field; saleOrder1 is never changed.
            number2 = BigDecimalUtils.add2(number1, number2);
            saleNumberField2.setValue(number2.toString());
        }

        FormField saleWeightField1 = saleOrder1.getGoodsFieldByKey("saleWeight");
        FormField saleWeightField2 = saleOrder2.getGoodsFieldByKey("saleWeight");
        if (null == saleWeightField1 || null == saleWeightField2) {
            LogUtil.w(TAG, "Missing sale weight.");
        } else {
            BigDecimal number1 = DecimalUtils.toBigDecimal(saleWeightField1.getValue());
            BigDecimal number2 = DecimalUtils.toBigDecimal(saleWeightField2.getValue());
            number2 = BigDecimalUtils.add2(number1, number2);
            saleWeightField2.setValue(number2.toString());
        }

        FormField originSaleWeightField1 = saleOrder1.getGoodsFieldByKey("originSaleWeight");
        FormField originSaleWeightField2 = saleOrder2.getGoodsFieldByKey("originSaleWeight");
        if (null == originSaleWeightField1 || null == originSaleWeightField2) {
            LogUtil.w(TAG, "Missing sale weight.");
        } else {
            BigDecimal number1 = DecimalUtils.toBigDecimal(originSaleWeightField1.getValue());
            BigDecimal number2 = DecimalUtils.toBigDecimal(originSaleWeightField2.getValue());
            number2 = BigDecimalUtils.add2(number1, number2);
            originSaleWeightField2.setValue(number2.toString());
        }
    }
}
