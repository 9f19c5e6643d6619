/*
 * Builds the display text and view styling for inventory goods: a styled price span, stock strings
 * and HTML fragments, titles and over-sell tips chosen by type codes, and colour schemes for
 * TagView labels. Most helpers are stateless string builders. The tag helpers apply their styles
 * in layers: first the size, then a scheme for the pack kind, then the optional selected and
 * disabled overrides, each painting over the one before. Unit texts come from
 * WeightUnitUtils.getUnit(), and the titles consult StallConfig.INSTANCE, so their output depends
 * on that shared configuration.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydatra.cxm.caixm.R;

import java.math.BigDecimal;
import java.text.MessageFormat;

import app.cart.SaleGoodsItem;
import pro.cn.com.common.widget.TagView;

public class InventoryTextUtils {


    /**
     * 构建价格文本Span
     *
     * @param context    上下文
     * @param prefix     价格前缀文本
     * @param price      价格金额
     * @param prefixColor 前缀颜色资源ID
     * @param priceColor  价格颜色资源ID
     * @param prefixSize  前缀字体大小资源ID
     * @param priceSize   价格字体大小资源ID
     * @return 构建好的Spannable对象
     */
    public static Spannable buildPriceSpan(Context context,
                                           String prefix,
                                           BigDecimal price,
                                           int prefixColor, int priceColor,
                                           int prefixSize, int priceSize) {

        // Appends three pieces in order: the prefix followed by a space, the formatted price in
        // bold, then the 元 suffix, which reuses the prefix size and colour.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 设置前缀样式
        SpannableString prefixSpan = new SpannableString(prefix + " ");
        // getDimension returns pixels, matching the pixel unit of AbsoluteSizeSpan(int), and the
        // cast drops any fractional part.
        prefixSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(prefixSize)),
                0, prefixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prefixSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, prefixColor)),
                0, prefixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置价格样式
        SpannableString priceSpan = new SpannableString(WeightUnitUtils.format(price));
        priceSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(priceSize)),
                0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, priceColor)),
                0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new StyleSpan(Typeface.BOLD),
                0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置单位样式
        SpannableString unitSpan = new SpannableString("元");
        unitSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(prefixSize)),
                0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unitSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, prefixColor)),
                0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 组装到builder
        builder.append(prefixSpan);
        builder.append(priceSpan);
        builder.append(unitSpan);

        // The builder itself is the returned Spannable and keeps the spans copied in from each
        // appended SpannableString.
        return builder;
    }

    // 截取前n个字符，并加上省略号
    public static String truncate(int length, String text) {
        // text must not be null; when length is at least the text length the text is returned
        // unchanged, otherwise for example length 4 on "abcdefg" gives "abcd...", which is length
        // + 3 characters.
        if (text.length() <= length) {
            return text; // 如果文本长度小于等于length，则直接返回原文本
        } else {
            return text.substring(0, length) + "..."; // 否则，截取前length个字符，并加上省略号
        }
    }

    public static String buildStockText(SaleGoodsItem item) {
        boolean isNormal;
        // Only storage type 2 checks stock against getAlertNum using DecimalUtils.isGreater; every
        // other storage type counts as normal. Pack kinds 3 and 5 compare weight, and all other
        // pack kinds compare the count.
        if (2 == item.getStorageType()) {
            if (7 == item.getPackKind()) {
                isNormal = DecimalUtils.isGreater(item.getStockNum(), item.getAlertNum());
            } else if (3 == item.getPackKind() || 5 == item.getPackKind()) {
                isNormal = DecimalUtils.isGreater(item.getStockWeight(), item.getAlertNum());
            } else if (2 == item.getPackKind()) {
                isNormal = DecimalUtils.isGreater(item.getStockNum(), item.getAlertNum());
            } else {
                isNormal = DecimalUtils.isGreater(item.getStockNum(), item.getAlertNum());
            }
        } else {
            isNormal = true;
        }

        // Selected items use white text and the rest use black; the if statement below assigns the
        // same values again.
        String labelColor = item.isSelected() ? "#FFFFFF" : "#000000";
        if (item.isSelected()) {
            labelColor = "#FFFFFF";
        } else {
            labelColor = "#000000";
        }
        String label = "";
        String stockText = "";
        // Pack kind 7 shows getStocks(). Kinds 3 and 5 show weight with the weight unit. Kind 2
        // shows the count with its unit and the weight in full-width brackets. Kind 1 shows the
        // count with its unit.
        if (7 == item.getPackKind()) {
            label = "存：";
            stockText = item.getStocks() + "";
        } else if (3 == item.getPackKind() || 5 == item.getPackKind()) {
            label = "存：";
            stockText = item.getStockWeight() + WeightUnitUtils.getUnit();
        } else if (2 == item.getPackKind()) {
            label = "存：";
            stockText = item.getStockNum() + item.getCountUnit() + "（" + item.getStockWeight() + WeightUnitUtils.getUnit() + "）";
        } else if (1 == item.getPackKind()) {
            label = "存：";
            stockText = item.getStockNum() + item.getCountUnit();
        } else {
            // Other pack kinds show no stock and are never highlighted.
            label = "";
            stockText = "";
            isNormal = true;
        }
        // Red marks low stock only on unselected items, so a selected item keeps the white colour
        // even when its stock is low.
        String stockColor = isNormal || item.isSelected() ? labelColor : "#FF0000";
        // Both arguments are Strings, so MessageFormat inserts them without number formatting. For
        // example, an unselected kind 1 item with low stock gives a #000000 label followed by the
        // count text in #FF0000.
        return MessageFormat.format("<font color=\"{0}\">{1}</font>", labelColor, label)
                + MessageFormat.format("<font color=\"{0}\">{1}</font>", stockColor, stockText);
    }

    public static String getAddTitle(int type) {
        // When isSaleTypeThreeOrFive is false the type is ignored; otherwise 2 and 1 get their own
        // titles and any other value gets the generic one.
        if (!StallConfig.INSTANCE.isSaleTypeThreeOrFive()) {
            return "新增货品";
        }
        switch (type) {
            case 2: {
                return "新增自营货品";
            }
            case 1: {
                return "新增代卖货品";
            }
        }
        return "新增货品";
    }

    public static String getOverSellTip(int type, BigDecimal alertNum, int mPackKind, String mPackagePrice) {
        // Type 2 appends the alert value, after BigDecimalUtils.nonNullDecimal, plus a unit:
        // mPackagePrice for pack kinds 1, 2 and 7, and the weight unit for the rest. For example,
        // kind 3 with alert 5 ends in 5 followed by the weight unit. Every other type gives the
        // allow text.
        if (1 == type) {
            return "允许库存超卖";
        } else if (2 == type) {
            String unit = "";
            if (1 == mPackKind
                    || 2 == mPackKind
                    || 7 == mPackKind) {
                unit = mPackagePrice;
            } else {
                unit = WeightUnitUtils.getUnit();
            }
            return "不允许库存超卖 | 库存预警值:" + BigDecimalUtils.nonNullDecimal(alertNum) + unit;
        }
        return "允许库存超卖";
    }

    /**
     * Same texts as getOverSellTip, except that type 2 uses mPackagePrice as the unit whatever the
     * pack kind.
     */
    public static String getOverSellTipSimple(int type, BigDecimal alertNum, String mPackagePrice) {
        if (1 == type) {
            return "允许库存超卖";
        } else if (2 == type) {
            return "不允许库存超卖 | 库存预警值:" + BigDecimalUtils.nonNullDecimal(alertNum) + mPackagePrice;
        }
        return "允许库存超卖";
    }

    public static String getModifyTitle(int type) {
        // Mirrors getAddTitle, but for modify titles.
        if (StallConfig.INSTANCE.isSaleTypeThreeOrFive()) {
            switch (type) {
                case 2: {
                    return "修改自营货品";
                }
                case 1: {
                    return "修改代卖货品";
                }
            }
        }
        return "修改货品";
    }

    public static String formatFixedPrefix(String packagePrice) {
        // Only null, an empty string or the exact string "0" give the bare prefix, so a value such
        // as "0.00" is appended as text.
        if (TextUtils.isEmpty(packagePrice) || "0".equals(packagePrice)) {
            return "定";
        }
        return "定" + packagePrice;
    }

    public static String buildStockSummary(BigDecimal mTotalStockNum, BigDecimal mTotalStockWeight, String mCountUnit) {
        StringBuilder countUnitBuilder = new StringBuilder();
        // Each total appears only when DecimalUtils.isEqualAfterRounding reports it is not equal
        // to zero, and the result is empty when both are equal to zero. For example, count 3 and
        // weight 12.5 give "3" plus the count unit, a newline, then "12.5(" plus the weight unit
        // and ")".
        boolean isCountNotZero = !DecimalUtils.isEqualAfterRounding(mTotalStockNum, BigDecimal.ZERO);
        boolean isWeightNotZero = !DecimalUtils.isEqualAfterRounding(mTotalStockWeight, BigDecimal.ZERO);
        if (isCountNotZero) {
            // BigDecimal.toString keeps the value's scale, so 3.00 prints as 3.00 rather than 3.
            countUnitBuilder.append(BigDecimalUtils.nonNullDecimal(mTotalStockNum).toString());
            countUnitBuilder.append(mCountUnit);
        }
        if (isCountNotZero && isWeightNotZero) {
            countUnitBuilder.append('\n');
        }
        if (isWeightNotZero) {
            countUnitBuilder.append(BigDecimalUtils.nonNullDecimal(mTotalStockWeight).toString());
            countUnitBuilder.append('(');
            countUnitBuilder.append(WeightUnitUtils.getUnit());
            countUnitBuilder.append(')');
        }
        return countUnitBuilder.toString();
    }

    public static String getUnitLabel(int i, String countUnit) {
        // Pack kinds 1 and 7 price per count unit, kinds 2, 3 and 5 price per weight unit, and any
        // other value gives an empty string.
        switch (i) {
            case 1: {
                return "元/" + countUnit;
            }
            case 2:
            case 3:
            case 5: {
                return "元/" + WeightUnitUtils.getUnit();
            }
            case 7: {
                return "元/" + countUnit;
            }
        }
        return "";
    }

    public static String getShopDisplayTitle(boolean shopShow) {
        if (shopShow) {
            return "小店展示货品";
        }
        return "小店不展示货品";
    }

    public static void setEndDrawable(TextView tv, int resId) {
        final Drawable endDrawable;
        // -1 clears the compound drawables; any other id sets only the right slot and clears the
        // left, top and bottom slots.
        if (resId == -1) {
            endDrawable = null;
        } else {
            endDrawable = tv.getContext().getResources().getDrawable(resId);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
    }

    public static void setTagStyle(Context context, TagView view, int sourceType, boolean noNeedAudit) {
        view.setText(StockDisplayUtils.INSTANCE.getSourceTypeName(sourceType));
        final int colorTextColorResId;
        final int colorStrokeResId;
        // Source type 1 gets the blue scheme and every other type gets orange; when noNeedAudit is
        // true the tag instead shows white text and a white stroke on the select background.
        if (sourceType == 1) {
            colorTextColorResId = R.color.blue_text_color_1;
            colorStrokeResId = R.color.blue_bg_color_5;
        } else {
            colorTextColorResId = R.color.orange_text_color_1;
            colorStrokeResId = R.color.orange_bg_color_1;
        }
        view.setTextColor(ContextCompat.getColor(context, noNeedAudit ? R.color.white : colorTextColorResId));
        view.setBackgroundColor(ContextCompat.getColor(context, noNeedAudit ? R.color.bg_tag_select : R.color.white));
        view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                ContextCompat.getColor(context, noNeedAudit ? R.color.white : colorStrokeResId));
    }

    public static void bindTagStatus(Context context, TagView view, int packKind, String packagePrice) {
        // Defaults to large mode with no selected or disabled override. The bind methods chain
        // down to bindTagStyle, each passing one more argument, with null for the overrides it
        // does not take.
        bindTagStatusEnabled(context, view, packKind, packagePrice, true);
    }

    public static void bindTagStatusEnabled(Context context, TagView view, int packKind, String packagePrice, boolean large) {
        bindTagStatusSelectable(context, view, packKind, packagePrice, large, null);
    }

    public static void bindTagStatusSelectable(Context context, TagView view, int packKind, String packagePrice, boolean large, @Nullable Boolean selected) {
        bindTagStyle(context, view, packKind, packagePrice, large, selected, null);
    }

    public static void bindTagStyle(Context context, TagView view, int packKind, String packagePrice, boolean large, @Nullable Boolean selected, @Nullable Boolean disabled) {
        // Large mode sets horizontal padding, text size 16 and a fixed height; the height is
        // applied only when the view already has layout params.
        if (large) {
            view.setPadding(
                    (int) context.getResources().getDimension(R.dimen.common_length_size_4),
                    0,
                    (int) context.getResources().getDimension(R.dimen.common_length_size_4),
                    0);
            view.setTextSize(16);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = (int) context.getResources().getDimension(R.dimen.common_length_size_24);
                view.setLayoutParams(lp);
            }
        }
        // Pack kind 1 shows the formatFixedPrefix text, and kinds 2, 3, 5 and 7 show
        // PrintOrderUtils short names, each with its own text and stroke colour on white; any
        // other kind leaves the text and colours unchanged here.
        switch (packKind) {
            case 1: {
                view.setText(formatFixedPrefix(packagePrice));
                view.setTextColor(Color.parseColor("#00AB4F"));
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                        Color.parseColor("#6DDE96"));
                break;
            }
            case 2: {
                view.setText(PrintOrderUtils.getPackTypeShortName(packKind));
                view.setTextColor(Color.parseColor("#F59A08"));
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                        Color.parseColor("#FFDC82"));
                break;
            }
            case 3: {
                view.setText(PrintOrderUtils.getPackTypeShortName(packKind));
                view.setTextColor(Color.parseColor("#158FEE"));
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                        Color.parseColor("#91DAFF"));
                break;
            }
            case 5: {
                view.setText(PrintOrderUtils.getPackTypeShortName(packKind));
                view.setTextColor(Color.parseColor("#C15C04"));
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                        Color.parseColor("#F7C090"));
                break;
            }
            case 7: {
                view.setText(PrintOrderUtils.getPackTypeShortName(packKind));
                view.setTextColor(Color.parseColor("#9837D8"));
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                view.setStrokeWidth(context.getResources().getDimension(R.dimen.common_length_size_1),
                        Color.parseColor("#DBB2F6"));
                break;
            }
            default: {
                break;
            }
        }
        // The overrides run after the scheme and replace its colours; disabled runs last, so a tag
        // that is both selected and disabled ends up in the disabled greys.
        if (selected != null && selected) {
            view.setTextColor(ContextCompat.getColor(context, pro.cn.com.common.R.color.white_text_color_1));
            view.setBackgroundColor(ContextCompat.getColor(context, pro.cn.com.common.R.color.bg_tag_select));
            view.setStrokeWidth(context.getResources().getDimension(pro.cn.com.common.R.dimen.common_length_size_1),
                    ContextCompat.getColor(context, pro.cn.com.common.R.color.white));
        }
        if (disabled != null && disabled) {
            view.setTextColor(Color.parseColor("#A6A6A6"));
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            view.setStrokeWidth(context.getResources().getDimension(pro.cn.com.common.R.dimen.common_length_size_1),
                    Color.parseColor("#E7E7E7"));
        }
    }

    public static void setTagSelected(boolean select, TagView view) {
        // A selected tag shows white text on the select background with a white stroke, and an
        // unselected one shows grey text on white with a grey-blue stroke.
        view.setTextColor(ContextCompat.getColor(view.getContext(), select ? R.color.white : R.color.gray_text_color_3));
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), select ? R.color.bg_tag_select : R.color.white));
        view.setStrokeWidth(view.getContext().getResources().getDimension(R.dimen.common_length_size_1),
                select ? Color.WHITE : Color.parseColor("#9EA7BB"));
    }

    public static void setMultiLevelTag(TagView tv) {
        setMultiLevelTagStyled(tv, null);
    }

    public static void setMultiLevelTagStyled(TagView tv, @Nullable Boolean selected) {
        tv.setText("多等级");
        tv.setTextColor(Color.parseColor("#2170FF"));
        tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), R.color.white));
        tv.setStrokeWidth(tv.getContext().getResources().getDimension(R.dimen.common_length_size_1),
                Color.parseColor("#9DC0FF"));
        // The same selected override as in bindTagStyle, applied over the fixed multi-level
        // colours.
        if (selected != null && selected) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), pro.cn.com.common.R.color.white_text_color_1));
            tv.setBackgroundColor(ContextCompat.getColor(tv.getContext(), pro.cn.com.common.R.color.bg_tag_select));
            tv.setStrokeWidth(tv.getContext().getResources().getDimension(pro.cn.com.common.R.dimen.common_length_size_1),
                    ContextCompat.getColor(tv.getContext(), pro.cn.com.common.R.color.white));
        }
    }

    public static void setTextOrHide(TextView tv, String text) {
        // A null view is ignored; null or empty text hides the view but leaves its previous text
        // in place.
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }
}
