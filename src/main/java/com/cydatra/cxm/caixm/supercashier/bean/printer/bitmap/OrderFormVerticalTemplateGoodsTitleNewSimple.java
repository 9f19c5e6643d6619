/*
 * Renders the header row above the goods list in the new simple layout. layout() checks that the
 * order has goods and builds a GoodsColumnLayout; draw() copies a cached template and paints three
 * fixed column titles onto the copy. The cached template survives repeated draw() calls until
 * release() recycles it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

/**
 * 商品列表表头(新简约版)
 */
public class OrderFormVerticalTemplateGoodsTitleNewSimple implements IDrawnEnable {

	protected PrintOrder printInfo;
	protected ProductOrderLine goods;
	/**
	 * Only index 1 of each array, the y coordinate, is read. layout() overwrites any value given
	 * earlier through setConfig().
	 */
	protected GoodsColumnLayout config;
	
	private Bitmap template;
	
	public OrderFormVerticalTemplateGoodsTitleNewSimple(PrintOrder order) {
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
				// Unlike the other simple header, the asset here does not depend on the
				// three-print setting.
				template = OrderPrintUtils.getBitmapFromAsset("vertical_goods_simple.png");
			}
			bitmap = template.copy(Bitmap.Config.ARGB_8888, true);
			// Title x positions are given for a 575-pixel width and scaled: 280 * 384 / 575f is
			// about 187.0 for a 384-pixel template. The 280 matches the value used by the
			// three-print goods rows.
			int bgWidth = bitmap.getWidth();
			Canvas canvas = new Canvas(bitmap);
			// 商品名
			drawText("品名", 29, 110 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
			// 总数/重量
			drawText("数量/重量", 28, 280 * bgWidth / 575f, config.simpleGoodsNameSumWeight[1], Paint.Align.CENTER, canvas);
			// 单项金额
			drawText("单价/小计", 28, 450 * bgWidth / 575f, config.simpleGoodsNameAmount[1], Paint.Align.CENTER, canvas);
			
		}  catch (Exception e) {
			// Errors are only logged, so the result can be null or a partly drawn copy.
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

		config = new GoodsColumnLayout();
	}

	@Override
	public void release() {
		if (template != null) {
			template.recycle();
			template = null;
		}
	}
	
	
	public OrderFormVerticalTemplateGoodsTitleNewSimple setConfig(GoodsColumnLayout config) {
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
