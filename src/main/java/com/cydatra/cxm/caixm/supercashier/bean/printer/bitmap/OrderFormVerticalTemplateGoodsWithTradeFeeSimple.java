/*
 * Renders one goods line of an order as a row in the one-line table with a trade-fee column.
 * Callers construct it with the order and the line index, call layout() to select the line and
 * build a GoodsColumnConfig, then call draw(). draw() copies a cached template and paints name,
 * count/weight, unit price, trade fee and amount onto the copy. release() recycles the cached
 * template.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

import app.util2.StringUtils;

/**
 * 商品. 单行简洁版.
 */
public class OrderFormVerticalTemplateGoodsWithTradeFeeSimple implements IDrawnEnable {

	protected PrintOrder printInfo;
	protected int position;
	protected ProductOrderLine goods;
	protected GoodsColumnConfig config;
	
	private Bitmap template;
	
	public OrderFormVerticalTemplateGoodsWithTradeFeeSimple(PrintOrder order, int goodsPosition) {
		printInfo = order;
		position = goodsPosition;
	}
	
	@Override
	public Bitmap draw() {
		if (config == null) {
			throw new RuntimeException("Must call layout() first.");
		}
		Bitmap bitmap = null;
		try {
			// The cached template is copied, not drawn on, so every row starts from the blank
			// background; Canvas also needs the mutable copy.
			if (template == null) template = OrderPrintUtils.getBitmapFromAsset("template_table_goods_simple_oneline.png");
			bitmap = template.copy(Bitmap.Config.ARGB_8888, true);
			int bgWidth = bitmap.getWidth();
			Canvas canvas = new Canvas(bitmap);

			// The name is cut with limit 5, narrower than the limit of 10 in the plain simple row.
			String goodsName = StringUtils.truncate(getGoodsName(), 5);
			String goodsNum = getNum();
			// Unlike the plain simple row, a zero count or weight is not replaced by "-": count 0
			// and weight 12.5 give "0/12.5", and a line with weight printing disabled gives
			// "0/--".
			String goodsWeightText = goodsNum + "/" + getWeight();
			String unitPrice = getUnitPrice();
			// A disabled custom trade fee prints "--" in place of the line's fee, matching the
			// empty header title for that column.
			String tradeFee = SessionManager.getInstance().getCustomTradeFee().isEnable() ? getTradeFee() : "--";
			String itemTotalAmount = getItemTotalAmount();
			// 是否隐藏重量
			if(!goods.enablePrintWeight()) goodsWeightText = goodsNum + "/--";

			// 商品名
			drawText(goodsName, 26, 83 * bgWidth / 575f, config.configGoodsName[1], Paint.Align.CENTER, canvas, true);
			// 总数/重量
			drawText(goodsWeightText, 28, 242 * bgWidth / 575f, config.configSumWeight[1], Paint.Align.CENTER, canvas);
			// 单价
			drawText(unitPrice, 28, 361 * bgWidth / 575f, config.configUnitPrice[1], Paint.Align.CENTER, canvas);
			// 交易费用
			drawText(tradeFee, 28, 445 * bgWidth / 575f, config.configTradeFee[1], Paint.Align.CENTER, canvas);
			// 单项金额
			drawText(itemTotalAmount, 28, 530 * bgWidth / 575f, config.configAmount[1], Paint.Align.CENTER, canvas);
			
		}  catch (Exception e) {
			// Errors are only logged; the result may be null or a partly drawn copy.
			e.printStackTrace();
		}

		return bitmap;
	}


	@Override
	public void layout() {
		if (printInfo == null) {
			throw new RuntimeException("printInfo is null.");
		}
		if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) {
			throw new RuntimeException("goods is null.");
		}

		config = new GoodsColumnConfig();
		// position must be a valid index into the goods list; only emptiness is checked above.
		goods = printInfo.getGoodsList().get(position);
	}

	@Override
	public void release() {
		// Rows already returned by draw() are copies and stay valid after recycling.
		if (template != null) {
			template.recycle();
			template = null;
		}
	}
	
	
	public OrderFormVerticalTemplateGoodsWithTradeFeeSimple setConfig(GoodsColumnConfig config) {
		this.config = config;
		return this;
	}
	
	// 商品名
	public String getGoodsName() {
		return goods.getProductName();
	}

	// 车牌号
	public String getBatchCarNO() {
        return PrintOrderUtils.formatCarNo(goods.getCarNo());
	}
	
	// 供货商名
	public String getSupplierName() {
		return goods.getSupplierName();
	}
	
	// 数量
	public String getNum() {
		return goods.getCount() + "";
	}

	// 单价
	public String getUnitPrice() {
		return goods.getUnitPrice() + "";
	}
	
	// 交易费
	public String getTradeFee() {
		return goods.getTradeFee() + "";
	}

	// 金额
	public String getItemTotalAmount() {
		// Replenish lines show "--". Other lines show the amount with extra fees but without a
		// currency suffix, e.g. "12.50".
		return goods.isReplenish() ? "--" : (goods.getOrderAmountWithEtcFee() + "");
	}

	// 重量
	public String getWeight() {
		return goods.getWeight() + "";
	}
	
	private static void drawText(String text, float size, float x, float y, Paint.Align align, Canvas c, boolean isBold) {
		CanvasTextUtils.drawTextAlignedWithFlag(text, size, x, y, align, c, isBold);
	}
	
	public static void drawText(Canvas c, String text, float size, float[] position, boolean isBold) {
		CanvasTextUtils.drawTextWithFlag(c, text, size, position[0], position[1], isBold);
	}
	
	public static void drawText(Canvas c, String text, float size, float x, float y) {
		CanvasTextUtils.drawTextWithSize(c, text, size, x, y);
	}
	
	public static void drawText(String text, float size, float x, float y, Paint.Align align, Canvas c) {
		CanvasTextUtils.drawTextAligned(text, size, x, y, align, c);
	}
	
	public static void drawText(Canvas c, String text, float size, float x, float y, Paint.Align align) {
		CanvasTextUtils.drawTextAligned(text, size, x, y, align, c);
	}
}
