/*
 * Turns one goods line into a Bitmap for the receipt printer. getBitmap inflates a fresh binding
 * on each call and fills its text views from the strings given at construction. It hides parts
 * depending on which strings are empty, renders the view, and shrinks the result to at most 576
 * pixels wide.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.escpos;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydatra.cxm.caixm.databinding.NewSimpleTxtGoodsBinding;
import com.cydatra.cxm.caixm.utils.BitmapUtils;

/**
 * 生成商品行的bitmap
 */
public class GoodsRowBitmap {
    private LayoutInflater layoutInflater;

    private String goodsName;
    private String sumStr;
    private String weightStr;
    private String unitPriceStr;
    private String amount;
    private String remark;

    public GoodsRowBitmap(LayoutInflater layoutInflater, String goodsName, String sumStr, String weightStr, String unitPriceStr, String amount) {
        this.layoutInflater = layoutInflater;
        this.goodsName = goodsName;
        this.sumStr = sumStr;
        this.weightStr = weightStr;
        this.unitPriceStr = unitPriceStr;
        this.amount = amount;
    }

    public GoodsRowBitmap(LayoutInflater layoutInflater, String goodsName, String sumStr, String weightStr, String unitPriceStr, String amount, String remark) {
        this(layoutInflater, goodsName, sumStr, weightStr, unitPriceStr, amount);
        this.remark = remark;
    }

    /**
     * Each call works on a newly inflated view, so repeated calls share no state and the stored
     * strings are never changed.
     */
    public Bitmap getBitmap() {
        NewSimpleTxtGoodsBinding binding = NewSimpleTxtGoodsBinding.inflate(layoutInflater);
        View view = binding.getRoot();
        view.setMinimumWidth(576);

        // 如果商品名称、数量、重量、单价以及金额都为空，则隐藏info 部分。
        if (TextUtils.isEmpty(goodsName) && TextUtils.isEmpty(sumStr)
                && TextUtils.isEmpty(weightStr)
                && TextUtils.isEmpty(unitPriceStr)
                && TextUtils.isEmpty(amount)
        ) {
            binding.layoutGoodsInfo.setVisibility(View.GONE);
        }

        // 重量不为空，单价和金额为空时，隐藏单价和金额，加宽重量部分
        if (!TextUtils.isEmpty(weightStr)
                && TextUtils.isEmpty(unitPriceStr)
                && TextUtils.isEmpty(amount)
        ) {
            binding.tvGoodsUnitpricePrint.setVisibility(View.GONE);
            binding.tvGoodsAmountPrint.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = binding.tvGoodsWeightPrint.getLayoutParams();
            // A view inflated without a parent may have no layout params, so new LinearLayout
            // params 326 wide are made here; otherwise only the width on the existing params is
            // changed.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(326, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = 326;
            }

            binding.tvGoodsWeightPrint.setLayoutParams(layoutParams);
        }

        binding.tvGoodsNamePrint.setText(goodsName);
        binding.tvGoodsSumPrint.setText(sumStr);
        binding.tvGoodsWeightPrint.setText(weightStr);
        binding.tvGoodsUnitpricePrint.setText(unitPriceStr);
        binding.tvGoodsAmountPrint.setText(amount);

        // The remark view is only made visible here, apart from the info-part check above, so an
        // empty remark leaves it in whatever state the layout gives it.
        if (!TextUtils.isEmpty(remark)) {
            binding.tvProductRemark.setVisibility(View.VISIBLE);
            binding.tvProductRemark.setText(remark);
        }

        Bitmap bitmap=BitmapUtils.viewToBitmap(view);
        // Wider renders are scaled down in proportion: a 720-pixel-wide render gives factor
        // 576/720 = 0.8, which brings it to 576. Narrower ones are returned as rendered.
        if(bitmap.getWidth()>576){
            bitmap=BitmapUtils.scaleBitmap(bitmap,(float) 576/(float)bitmap.getWidth());
        }
        return bitmap;
    }
}
