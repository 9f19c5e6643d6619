/*
 * Renders the header row for the goods table that includes a trade-fee column. layout() checks
 * that the order has goods and builds a GoodsColumnConfig. draw() copies a cached one-line
 * template and paints five bold titles; the fourth is the custom trade fee's display name from the
 * session. release() recycles the cached template.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

/**
 * 商品列表表头(带交易费)
 */
public class OrderFormVerticalTemplateGoodsTitleWithTradeFeeSimple implements IDrawnEnable {

	protected PrintOrder printInfo;
	protected ProductOrderLine goods;
	/**
	 * Uses GoodsColumnConfig rather than GoodsColumnLayout, and only index 1 of each config array
	 * is read, as the title's y coordinate.
	 */
	protected GoodsColumnConfig config;
	
	private Bitmap template;
	
	public OrderFormVerticalTemplateGoodsTitleWithTradeFeeSimple(PrintOrder order) {
		printInfo = order;
	}
	
	
	@Override
	public Bitmap draw() {
		if (config == null) {
			throw new RuntimeException("Must call layout() first.");
		}
		Bitmap bitmap = null;

		try {
			if (template == null) {
				
				template = OrderPrintUtils.getBitmapFromAsset("template_table_goods_simple_oneline.png");

			}
			bitmap = template.copy(Bitmap.Config.ARGB_8888, true);
			
			int bgWidth = bitmap.getWidth();
			
			Canvas canvas = new Canvas(bitmap);

			// When the custom trade fee is disabled the name is empty, so the fourth column keeps
			// its place but shows no title.
			String tradeFeeName =  SessionManager.getInstance().getCustomTradeFee().isEnable() ? SessionManager.getInstance().getCustomTradeFee().getShowName() : "";
			
			//商品名
			String goodsName = "品名";
			// X values are on a 575-pixel basis and scaled to the template width: 445 * 384 / 575f
			// is about 297.2 for a 384-pixel template. They match the columns of the trade-fee
			// goods rows.
			drawText(goodsName, 26, 83 * bgWidth / 575f, config.configGoodsName[1], Paint.Align.CENTER, canvas, true);
			
			//数量
			String num = "数量/重量";
			drawText(num, 26, 242 * bgWidth / 575f, config.configSumWeight[1], Paint.Align.CENTER, canvas, true);
			
			//单价
			String unitPrice = "单价";
			drawText(unitPrice, 26, 361 * bgWidth / 575f, config.configUnitPrice[1], Paint.Align.CENTER, canvas, true);

			//自定义费用名称
			drawText(tradeFeeName, 26, 445 * bgWidth / 575f, config.configTradeFee[1], Paint.Align.CENTER, canvas, true);
			
			//小计
			String itemTotalAmount = "小计";
			drawText(itemTotalAmount, 26, 530 * bgWidth / 575f, config.configAmount[1], Paint.Align.CENTER, canvas, true);
			
		}  catch (Exception e) {
			// Failures are only logged; the caller may get null or a partly titled copy.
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

		// Any config set through setConfig() before this call is replaced.
		config = new GoodsColumnConfig();
	}

	@Override
	public void release() {
		// The next draw() reloads the asset after recycling.
		if (template != null) {
			template.recycle();
			template = null;
		}
	}
	
	
	public OrderFormVerticalTemplateGoodsTitleWithTradeFeeSimple setConfig(GoodsColumnConfig config) {
		this.config = config;
		return this;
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
