/*
 * Draws one goods line, or its header, as a Bitmap. getBitmap inflates the title or normal row
 * layout, writes the five strings into their text views, and shows a remark only for non-title
 * rows. It narrows the row when no unit price is given. Unlike GoodsRowBitmap, the result is not
 * scaled, and only the unit price column is hidden.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.escpos;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.utils.BitmapUtils;

/**
 * 生成商品行的bitmap
 */
public class GoodsTxtRow {
    private LayoutInflater layoutInflater;
    /**
     * Replaced by a newly inflated view on every getBitmap call; nothing else in this class reads
     * it.
     */
    private View view;

    private String goodsName;
    private String sumStr;
    /**
     * 重量
     */
    private String weightStr;
    /**
     * 单价字符串
     */
    private String unitPriceStr;

    /**
     * 金额
     */
    private String amount;
    private String remark;
    /**
     * 是否是标题
     */
    private boolean isTitle;

    public GoodsTxtRow(boolean isTitle, LayoutInflater layoutInflater, String goodsName, String sumStr, String weightStr, String unitPriceStr, String amount) {
        this.isTitle=isTitle;
        this.layoutInflater = layoutInflater;
        this.goodsName = goodsName;
        this.sumStr = sumStr;
        this.weightStr = weightStr;
        this.unitPriceStr = unitPriceStr;
        this.amount = amount;
    }

    public GoodsTxtRow(boolean isTitle, LayoutInflater layoutInflater, String goodsName, String sumStr, String weightStr, String unitPriceStr, String amount, String remark) {
        this(isTitle, layoutInflater, goodsName, sumStr, weightStr, unitPriceStr, amount);
        this.remark = remark;
    }

    public Bitmap getBitmap() {
        // isTitle picks the header layout. The inflate has no parent, so the root may come back
        // without layout params.
        view = layoutInflater.inflate(isTitle?R.layout.new_simple_txt_goods_gz_title:R.layout.new_simple_txt_goods_gz, null);
        view.setMinimumWidth(576);
        TextView tv_goods_name_print = (TextView) view.findViewById(R.id.tv_goods_name_print);
        tv_goods_name_print.setText(goodsName);

        TextView tv_goods_sum_print = (TextView) view.findViewById(R.id.tv_goods_sum_print);
        tv_goods_sum_print.setText(sumStr);

        TextView tv_goods_weight_print = (TextView) view.findViewById(R.id.tv_goods_weight_print);
        tv_goods_weight_print.setText(weightStr);

        TextView tv_goods_unitprice_print = (TextView) view.findViewById(R.id.tv_goods_unitprice_print);
        tv_goods_unitprice_print.setText(unitPriceStr);

        TextView tv_goods_amount_print = (TextView) view.findViewById(R.id.tv_goods_amount_print);
        tv_goods_amount_print.setText(amount);

        // 如果不是标题，设置备注到备注行
        if (!isTitle && !TextUtils.isEmpty(remark)) {
            TextView tvProductRemark = view.findViewById(R.id.tvProductRemark);
            // Set to 576 to match the row's minimum width, so the remark can span the whole line.
            tvProductRemark.setWidth(576);
            tvProductRemark.setVisibility(View.VISIBLE);
            tvProductRemark.setText(remark);
        }

        // An empty or null unit price hides that column and sets the weight column to 215 wide,
        // creating new LinearLayout params if the view has none. The amount column stays visible.
        if (TextUtils.isEmpty(unitPriceStr)) {
            ((TextView) view.findViewById(R.id.tv_goods_unitprice_print)).setVisibility(View.GONE);
            TextView tv = view.findViewById(R.id.tv_goods_weight_print);
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(215, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = 215;
            }

            tv.setLayoutParams(layoutParams);
        }

        // The bitmap is returned at whatever width the view renders, with no cap at 576.
        return BitmapUtils.viewToBitmap(view);
    }
}
