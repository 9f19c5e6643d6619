/*
 * Helpers for a customer's sale detail lines. sortDetails moves items whose quantity or weight is
 * zero to the front and stamps each item's input index into originSortBy, which compareForSort
 * reads. For that reason compareForSort only gives a meaningful order after sortDetails has run.
 * buildGoodsLines renders the sorted items as styled text, with a layout chosen by pack kind. The
 * other methods collect order numbers, resolve a price unit from the stall fee configuration and
 * check whether every price is set.
 */
package com.cydatra.cxm.caixm.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cart.OrderCustomerItem;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.ItemRuleGroup;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import pro.cn.com.common.log.LogUtil;

public final class DockOrderUtil {

    /**
     * @param customer customer
     * @return list
     */
    public static List<SpannableStringBuilder> buildGoodsLines(OrderCustomerItem customer) {

        // The red span marks counts of zero, and the 0.8 size span shrinks the unit price text.
        // These two span objects are reused on every line.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2A2A"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);

        List<SpannableStringBuilder> spannableStringBuilders = new ArrayList<>();
        // A null detail list gives an empty result. An empty list also ends with an empty result,
        // after zero loop passes.
        if (customer.getDkSaleOrderDetailVoLst() == null) {
            return spannableStringBuilders;
        }
        // Lines follow sortDetails order, so zero-quantity or zero-weight items come first.
        // Calling sortDetails also rewrites each item's originSortBy.
        for (SaleOrder2 saleOrder : sortDetails(customer.getDkSaleOrderDetailVoLst())) {
            SpannableStringBuilder content = new SpannableStringBuilder();
            content.append(saleOrder.getGoodsAttrName() + " ");


            SpannableString price;
            // A unit price that DecimalUtils rounds to zero shows nothing. Otherwise a price of
            // 12.50 shows as "x12.50" at 80% size.
            if (DecimalUtils.isEqualAfterRounding(saleOrder.getUnitPrice(), BigDecimal.ZERO)) {
                //单价
                price = new SpannableString("");
            } else {
                //单价
                price = new SpannableString("x" + saleOrder.getUnitPrice().toString());
                //缩小
                price.setSpan(relativeSizeSpan, 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            SpannableString count = new SpannableString(
                    saleOrder.getSaleNumber().toString());
            if (DecimalUtils.isEqualAfterRounding(saleOrder.getSaleNumber(), BigDecimal.ZERO)) {
                //数量为0，高亮显示
                count.setSpan(foregroundColorSpan, 0, count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            SpannableString weight = new SpannableString(
                    saleOrder.getSaleWeight().toString());
            // Zero weight is coloured red through an UnderlineSpan subclass that sets the colour
            // and then switches the underline off.
            if (DecimalUtils.isEqualAfterRounding(saleOrder.getSaleWeight(), BigDecimal.ZERO)) {
                //重量为0，高亮显示
                weight.setSpan(new UnderlineSpan() {

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#FF2A2A"));
                        ds.setUnderlineText(false);
                    }
                }, 0, weight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Pack kind decides the segments. Kinds 1 and 7 show count and number unit. Kind 2
            // shows count, unit, weight and weight unit. Kind 5 shows only the weight. Kind 3
            // shows only the weight when the count is zero, and both otherwise. Any other kind
            // leaves just the name. For example, kind 2 with count 3, unit "box" and weight 4.5
            // gives "name 3box 4.5" followed by the weight unit and the price.
            switch (saleOrder.getPackKind()) {
                case 1:
                    content.append(count);
                    String unit = OrderPrintUtils.getNumberUnit(saleOrder);
                    // A missing number unit becomes a space so the count does not run into the
                    // price. The unit text is drawn at 75% size.
                    content.append(withRelativeSize(TextUtils.isEmpty(unit) ? " " : unit, 0.75f));
                    content.append(price);
                    break;
                case 2:
                    content.append(count);
                    unit = OrderPrintUtils.getNumberUnit(saleOrder);
                    // Here the unit is followed by a space, or is replaced by two spaces when
                    // missing, to keep it apart from the weight that comes next.
                    content.append(withRelativeSize(TextUtils.isEmpty(unit) ? "  " : unit + " ", 0.75f));
                    content.append(weight);
                    content.append(withRelativeSize(WeightUnitUtils.getWeightUnit(), 0.75f));
                    content.append(price);
                    break;
                case 3:
                    if (DecimalUtils.isEqualAfterRounding(saleOrder.getSaleNumber(), BigDecimal.ZERO)) {
                        content.append(weight);
                        content.append(withRelativeSize(WeightUnitUtils.getWeightUnit(), 0.75f));
                        content.append(price);
                    } else {
                        content.append(count);
                        unit = OrderPrintUtils.getNumberUnit(saleOrder);
                        content.append(withRelativeSize(TextUtils.isEmpty(unit) ? " " : unit, 0.75f));
                        content.append(weight);
                        content.append(withRelativeSize(WeightUnitUtils.getWeightUnit(), 0.75f));
                        content.append(price);
                    }
                    break;
                case 5:
                    content.append(weight);
                    content.append(withRelativeSize(WeightUnitUtils.getWeightUnit(), 0.75f));
                    content.append(price);
                    break;
                case 7:
                    content.append(count);
                    unit = OrderPrintUtils.getNumberUnit(saleOrder);
                    content.append(withRelativeSize(TextUtils.isEmpty(unit) ? " " : unit, 0.75f));
                    content.append(price);
                    break;
            }
            spannableStringBuilders.add(content);

        }
        return spannableStringBuilders;
    }

    /**
     * 获取当前菜单的订单号
     *
     * @param customer customer
     * @return String
     */
    public static Set<String> getOrderNos(OrderCustomerItem customer) {
        // The TreeSet drops duplicates and orders by string comparison, so "A10" sorts before
        // "A2". A null order number makes TreeSet throw NullPointerException.
        List<SaleOrder2> dkSaleOrderDetailVoLst = customer.getDkSaleOrderDetailVoLst();
        //过滤掉重复的订单号 且由小到大排序
        Set<String> orderNo = new TreeSet<>();
        if (dkSaleOrderDetailVoLst != null && !dkSaleOrderDetailVoLst.isEmpty()) {
            for (SaleOrder2 saleOrder2 : dkSaleOrderDetailVoLst) {
                orderNo.add(saleOrder2.getOrderNo());
            }
        } else {
            // When there are no detail lines, the customer's own order number is the only element.
            orderNo.add(customer.getOrderNo());
        }

        return orderNo;
    }


    /**
     * Covers the whole text with a new size span. The exclusive flags stop the span from growing
     * over text inserted at its edges.
     */
    public static SpannableString withRelativeSize(CharSequence source, float scale) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * @param num 计算单元编号
     * @return 单价的单位
     */
    @Nullable
    public static String getPriceUnit(String num, String unit, String uom) {
        // Scans the stall fee configuration for the group whose key equals num, takes that group's
        // unitPrice field, and has FeeUnitFormatter resolve the field's unit rule against unit and
        // uom. num must be non-null, because equals is called on it.
        List<ItemRuleGroup> configList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        if (configList != null && configList.isEmpty() != true) {
            for (ItemRuleGroup itemRuleGroup : configList) {
                if (num.equals(itemRuleGroup.getGroupKey())) {
                    List<FormField> formFieldList = itemRuleGroup.getFieldList();
                    if (formFieldList != null) {
                        for (FormField formField : formFieldList) {
                            if ("unitPrice".equals(formField.getKey())) {
                                // The first unitPrice field found is returned. A matching group
                                // that has no such field falls through to the groups after it.
                                return FeeUnitFormatter.INSTANCE.resolveUnitByRule(formField.getUnitRule(), unit, uom);
                            }
                        }

                    }
                }
            }
            // Reached only when groups exist but none gives a unitPrice field. A null or empty
            // configuration returns null without logging.
            LogUtil.w("getPriceUnit", "Price unit name is null, calculationKey " + num);
            return null;
        } else {
            return null;
        }
    }

    /**
     * 判断是否所有商品都选择了正确的价格
     */
    public static boolean isAllPriceOk(OrderCustomerItem customer) {
        // The value starts true, so a null or empty detail list counts as all prices being ok. The
        // first item that fails isPriceOK stops the scan.
        Boolean isPriceOk = true;
        List<SaleOrder2> itemDatas = customer.getDkSaleOrderDetailVoLst();

        if (itemDatas != null && itemDatas.isEmpty() != true) {

            for (SaleOrder2 item : itemDatas) {
                if (!item.isPriceOK()) {
                    isPriceOk = false;
                    break;
                }
            }
        }
        return isPriceOk;
    }

    /**
     * Kinds 1, 2 and 7 carry a count, and isWeightPack covers kinds 2, 3 and 5. Kind 2 therefore
     * belongs to both groups.
     */
    public static boolean isCountPack(SaleOrder2 t) {
        return 1 == t.getPackKind() || 2 == t.getPackKind() || 7 == t.getPackKind();
    }

    public static boolean isWeightPack(SaleOrder2 t) {
        return 3 == t.getPackKind() || 2 == t.getPackKind() || 5 == t.getPackKind();
    }

    public static boolean isSaleNumberZero(SaleOrder2 t) {
        return DecimalUtils.isEqualAfterRounding(t.getSaleNumber(), BigDecimal.ZERO);
    }

    public static boolean isSaleWeightZero(SaleOrder2 t) {
        return DecimalUtils.isEqualAfterRounding(t.getSaleWeight(), BigDecimal.ZERO);
    }

    /**
     * If o1 is a count pack, the two counts are compared; otherwise the two weights are. A zero o1
     * sorts after o2, and a zero o2, tested by its own pack kind, sorts after o1. Ties and all
     * other cases fall back to input order. None of the zero checks can hold for items that
     * sortDetails placed in its non-zero list, so there every path returns the originSortBy
     * difference.
     */
    public static int compareForSort(SaleOrder2 o1, SaleOrder2 o2) {
        if (isCountPack(o1)) {
            if (DecimalUtils.isEqualAfterRounding(o1.getSaleNumber(), o2.getSaleNumber())) {
                // Subtracting input indices puts the earlier item first. For example, 2 - 5 = -3
                // places o1 before o2.
                return o1.getOriginSortBy() - o2.getOriginSortBy();
            }
            if (isSaleNumberZero(o1)) {
                return 1;
            }
            if (isCountPack(o2) && isSaleNumberZero(o2)) {
                return -1;
            }
            if (isWeightPack(o2) && isSaleWeightZero(o2)) {
                return -1;
            }
            return o1.getOriginSortBy() - o2.getOriginSortBy();
        } else {
            if (DecimalUtils.isEqualAfterRounding(o1.getSaleWeight(), o2.getSaleWeight())) {
                return o1.getOriginSortBy() - o2.getOriginSortBy();
            }
            if (isSaleWeightZero(o1)) {
                return 1;
            }
            if (isWeightPack(o2) && isSaleWeightZero(o2)) {
                return -1;
            }
            if (isCountPack(o2) && isSaleNumberZero(o2)) {
                return -1;
            }
            return o1.getOriginSortBy() - o2.getOriginSortBy();
        }
    }

    /**
     * 数量或重量为0的商品排在最前面，其余商品排序后接在后面
     *
     * @param data data
     * @return list
     */
    public static List<SaleOrder2> sortDetails(List<SaleOrder2> data) {
        // Splits items into zero and non-zero lists in one pass and records each item's input
        // index in originSortBy. An item whose pack kind is not 1, 2, 3, 5 or 7 goes into neither
        // list and is left out of the result, though it still uses up an index. A null list
        // throws.
        List<SaleOrder2> zeroList = new ArrayList<>();
        List<SaleOrder2> nonZeroList = new ArrayList<>();
        int index = 0;
        for (SaleOrder2 t : data) {
            switch (t.getPackKind()) {
                case 1:
                case 7:
                    if (DecimalUtils.isEqualAfterRounding(t.getSaleNumber(), BigDecimal.ZERO)) {
                        zeroList.add(t);
                    } else {
                        nonZeroList.add(t);
                    }
                    break;
                case 2:
                    // For kind 2 the item counts as zero when either its weight or its count is
                    // zero.
                    if (DecimalUtils.isEqualAfterRounding(t.getSaleWeight(), BigDecimal.ZERO) ||
                            DecimalUtils.isEqualAfterRounding(t.getSaleNumber(), BigDecimal.ZERO)) {
                        zeroList.add(t);
                    } else {
                        nonZeroList.add(t);
                    }
                    break;
                case 3:
                    // Both branches test only the weight, so a kind 3 item counts as zero exactly
                    // when its weight is zero. For example, count 0 with weight 1.2 stays in the
                    // non-zero list.
                    if (DecimalUtils.isEqualAfterRounding(t.getSaleNumber(), BigDecimal.ZERO)) {
                        if (DecimalUtils.isEqualAfterRounding(t.getSaleWeight(), BigDecimal.ZERO)) {
                            zeroList.add(t);
                        } else {
                            nonZeroList.add(t);
                        }
                    } else {
                        if (DecimalUtils.isEqualAfterRounding(t.getSaleWeight(), BigDecimal.ZERO)) {
                            zeroList.add(t);
                        } else {
                            nonZeroList.add(t);
                        }
                    }
                    break;
                case 5:
                    if (DecimalUtils.isEqualAfterRounding(t.getSaleWeight(), BigDecimal.ZERO)) {
                        zeroList.add(t);
                    } else {
                        nonZeroList.add(t);
                    }
                    break;
            }
            t.setOriginSortBy(index++);
        }

        // Collections.sort is stable, and compareForSort ties fall back to originSortBy, so equal
        // items keep their input order.
        Collections.sort(nonZeroList, (o1, o2) -> compareForSort(o1, o2));

        // zeroList becomes the result: the zero items in input order, followed by the sorted
        // remainder.
        zeroList.addAll(nonZeroList);
        return zeroList;
    }

}
