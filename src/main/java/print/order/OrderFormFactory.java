/*
 * Static factory that turns a PrintOrder into the drawable IDrawnEnable pieces used to print an
 * order form. Each method only constructs one template, passing the order straight through, plus
 * the extra int for the goods variants, so every call yields a fresh object and the class keeps no
 * state. The Table methods return a whole-form or a partial-order template. The Vertical methods
 * return separate top, goods-title, goods and bottom sections, with Simple, NewSimple and
 * WithTradeFee variants of several sections, which a caller picks and combines.
 */
package print.order;

import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormTemplate;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateBottomSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoods;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsNewSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsTitleNewSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsTitleSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsTitleWithTradeFeeSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateGoodsWithTradeFeeSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateTop;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.OrderFormVerticalTemplateTopSimple;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.PartOrderTemplate;
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.OrderFormVerticalTemplateBottom;

public final class OrderFormFactory {

    public static IDrawnEnable createTableOrder(PrintOrder order) {
        return new OrderFormTemplate(order);
    }

    public static IDrawnEnable createTablePartOrder(PrintOrder order) {
        return new PartOrderTemplate(order);
    }

    /**
     * Each vertical builder returns a single section; the factory does not join them, so the
     * caller has to collect top, goods title, goods and bottom itself.
     */
    public static IDrawnEnable createVerticalTableOrder4top(PrintOrder order) {
        return new OrderFormVerticalTemplateTop(order);
    }

    public static IDrawnEnable createVerticalTableOrder4topSimple(PrintOrder order) {
        return new OrderFormVerticalTemplateTopSimple(order);
    }

    /**
     * The int is handed unchanged to the goods template, and its meaning is set by that template.
     */
    public static IDrawnEnable createVerticalTableOrder4goods(PrintOrder order, int more) {
        return new OrderFormVerticalTemplateGoods(order, more);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsTitleSimple(PrintOrder order) {
        return new OrderFormVerticalTemplateGoodsTitleSimple(order);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsTitleNewSimple(PrintOrder order) {
        return new OrderFormVerticalTemplateGoodsTitleNewSimple(order);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsTitleWithTradeFeeSimple(PrintOrder order) {
        return new OrderFormVerticalTemplateGoodsTitleWithTradeFeeSimple(order);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsSimple(PrintOrder order, int more) {
        return new OrderFormVerticalTemplateGoodsSimple(order, more);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsNewSimple(PrintOrder order, int more) {
        return new OrderFormVerticalTemplateGoodsNewSimple(order, more);
    }

    public static IDrawnEnable createVerticalTableOrder4goodsWithTradeFeeSimple(PrintOrder order, int more) {
        return new OrderFormVerticalTemplateGoodsWithTradeFeeSimple(order, more);
    }

    /**
     * Unlike every other method here, this one returns a template from the escpos package rather
     * than the bitmap package.
     */
    public static IDrawnEnable createVerticalTableOrder4bottom(PrintOrder order) {
        return new OrderFormVerticalTemplateBottom(order);
    }

    public static IDrawnEnable createVerticalTableOrder4bottomSimple(PrintOrder order) {
        return new OrderFormVerticalTemplateBottomSimple(order);
    }
}
