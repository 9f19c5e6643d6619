/*
 * Drives a receipt printer for the cashier screens through one driver and one support checker,
 * both taken from PrinterFactory in the constructor. Small text helpers set alignment and font
 * style, send text, then usually feed one line. The bitmap helpers stack images top to bottom on
 * one ARGB_8888 canvas for image printing. The order-bill entry points re-initialise EscPosPrinter
 * and DefaultPrinter2 drivers, print goods-less orders through a fallback, and then pick a layout
 * from session config flags, where the first flag that is set wins. Most report methods hand this
 * instance and their data to a dedicated printer class.
 */
package app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import app.cart.DockPrintInfo;
import app.cashier.api.CashierView;
import app.cashier.api.PrinterPermissionHelper;
import app.cashier.api.SupportChecker;
import app.model2.PersonalInventoryDetail;
import app.printing.CreditReceiptPrinter;
import app.print.report.CashierSummaryPrinter;
import app.print.report.CashierListPrinter;
import app.print.report.RepaymentStatementPrinter;
import app.print.report.CreditStatementPrinter;
import app.print.report.SpendDetailPrinter;
import app.print.report.ModifiedOrderPrinter;
import app.print.report.SalesSummaryPrinter;
import app.print.report2.SettlementReceiptPrinter;
import app.print.report2.SettlePrinter;
import app.print.report2.SettleReceiptPrinter;
import app.print.report2.CarSalePrinter;
import app.printer.order.OrderReceiptPrinter;
import app.printer.order.OrderPrinter;
import app.printer.order.OrderSectionPrinter;
import app.printer.receipt.SalesReportPrinter;
import app.printer.receipt.SalesStatPrinter;
import printing.PurchaseOrderPrinterKt;
import app.printer.receipt.StallReceiptPrinter;
import app.print2.PrintSheet;
import app.print2.SaleStatList4NoDuty;
import app.print2.SaleStatPrintList;
import app.report.DailyStatisticsResult;
import app.receiptprint.DockPrintHelper;
import app.receiptprint.OrderPrintTemplate;
import app.print.SalesDetailPrinter;
import app.sale.model.SettleBatch;
import app.sale.model.PrintReceipt;
import app.sale.model.SettlementBatch;
import app.sale.model.BatchSummary;
import app.sale.model.SettlementBatch2;
import app.goods.model.CustomerBean;
import app.goods.model.CreditCustomerListResult;
import app.util2.DateUtils;
import app.util2.ImageIoUtil;
import printing.ElectronicBillPrinter;
import printing.RepaySummaryPrinter;
import printing.ReceiptJob;
import printing.ReceiptRenderer;
import printing.BillPrintHelper;
import app.printer.receipt.CashierReceiptPrinter;
import printing.SimpleTablePrinter;
import printing.VerticalTablePrinter;
import printing.ReceiptSections;
import printing.ReceiptPrinting;
import app.printer3.PrinterConnection;
import print.order.OrderFormFactory;
import print.order.PrintOrder;
import print.order.PrintType;
import print.OrderReceipt;
import print.basket.BasketPrintReceipt;
import com.printer.sdk.LineFormatter;
import com.printer.sdk.PrinterConfig;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SalesStatRequest;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;

/**
 * 小票打印控制类
 */
public class ReceiptPrinter implements CashierView {
    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String TAG = "k";
    // 打印器控制句柄
    public PrinterPermissionHelper printer;
    /**
     * Set once in the constructor and returned as-is by getSupportChecker; no print step here
     * reads it.
     */
    public SupportChecker printerSupport;

    /**
     * Every print helper dereferences printer, so all output depends on PrinterFactory returning a
     * driver here.
     */
    public ReceiptPrinter() {
        this.printer = PrinterFactory.createPrinterDriver();
        this.printerSupport = PrinterFactory.createPrinterController();
    }

    /**
     * 按赊欠金额降序比较
     */
    public static int compareCreditAmount(CustomerBean left, CustomerBean right) {
        // Returns -1 when DecimalUtils.isGreater holds for left over right, so under
        // Collections.sort larger credit amounts come first. Returns 0 when the amounts match
        // after rounding, and 1 otherwise.
        if (DecimalUtils.isGreater(left.getCreditAmount(), right.getCreditAmount())) {
            return -1;
        }
        if (DecimalUtils.isEqualAfterRounding(left.getCreditAmount(), right.getCreditAmount())) {
            return 0;
        }
        return 1;
    }

    /**
     * 打印文本(居左,加粗)
     *
     * @param content 需要输出的内容
     * @return 输出结果
     */
    public boolean printSmallBoldText(String content) {
        // alignLeft resets the font style before it aligns, so the bold size-2 style has to be set
        // after it. With the two calls swapped, the text would print in the reset plain style.
        alignLeft();
        printer.setFontStyle(2, true);
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本(居左)
     *
     * @param content 需要输出的内容
     * @return 输出结果
     */
    public boolean printHeaderLine(String content) {
        alignLeft();
        // Runs after alignLeft's reset, so the line prints in the plain style whatever style the
        // previous call left behind.
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本(居中)并换行
     *
     * @param content 需要输出的内容
     * @return 输出结果
     */
    public boolean printBoldCenterLine(String content) {
        // The line ends with an appended newline instead of feedOneLine, so no extra feed follows.
        // Alignment and style stay set for the next call.
        printer.setAlignment(1);
        printer.setFontStyle(1, true);
        return printer.printText(content + "\n");
    }

    public boolean printRawLine(String content) {
        // Leaves alignment and font style as the previous call set them; printCreditCustomerList
        // and printSettlementTitle call alignCenter just before using it.
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    public boolean printStallName() {
        // Reads the stall nickname from the session on every call. A null user, login user or
        // stall anywhere in that chain throws instead of printing a blank line.
        return printTextLine(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getNickname());
    }

    public boolean printAdvertisement(boolean force) {
        // Font size and centring are set even when no ad prints, and one line is always fed, so
        // force=false still leaves a blank line. force=true prints the configured ad content even
        // when isEnableAd is off. The result is always true.
        printer.setFontSize(0);
        printer.setAlignment(1);
        if (force || SessionManager.getInstance().getConfig().isEnableAd()) {
            printer.printText(SessionManager.getInstance().getConfig().getAdContent());
        }
        feedOneLine();
        return true;
    }

    /**
     * 打印文本(居中)并换行,不走纸。
     */
    public boolean printTextLine(String content) {
        // Sets alignment directly instead of going through setAlignment, so no style reset
        // happens, and the bold size-2 style lasts until a later call changes it.
        printer.setAlignment(1);
        printer.setFontStyle(2, true);
        // 发送打印命令
        return printer.printText(content + "\n");
    }

    /**
     * 打印文本(居左)
     */
    public boolean printSmallBoldText2(String content) {
        alignLeft();
        // Same order of steps as printSmallBoldText, with style 1 instead of 2.
        printer.setFontStyle(1, true);
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本:(居中)
     */
    public boolean printTextNormal(String content) {
        printer.setAlignment(1);
        // Style 0 without bold restores the plain style while keeping centre alignment;
        // printCreditCustomerList uses this for its print-time line.
        printer.setFontStyle(0, false);
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本:(居中)
     */
    public boolean printTextBold(String content) {
        printer.setAlignment(1);
        // Unlike printTextLine, no newline is appended; the line ends through feedOneLine instead.
        printer.setFontStyle(2, true);
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本:(居左)
     */
    public boolean printTextWithAlignWrap(String content, boolean reset) {
        // 设置对齐方式
        alignLeftReset(reset);
        // 发送打印命令
        return printer.printText(content);
    }

    /**
     * 打印文本:(居右)
     */
    public boolean printTextRight(String content, boolean reset) {
        // With reset false the current font style carries over. No newline or feed is sent here.
        alignRightReset(reset);
        return printer.printText(content);
    }

    /**
     * 打印文本:
     * 参数1:文本内容
     * 参数2:是否居中
     *
     * @param isCenter 是否居中
     */
    public boolean printTextAlignReset(String content, boolean isCenter) {
        // isCenter maps to alignment 1 or 0. Bold and size 1 are set through separate calls
        // instead of through setFontStyle.
        printer.setAlignment(isCenter ? 1 : 0);
        printer.setBold(true);
        printer.setFontSize(1);
        boolean result = printer.printText(content);
        feedOneLine();
        return result;
    }

    /**
     * 打印文本:
     * 参数1:文本内容
     * 参数2:对齐方式
     * 参数3:文本大小
     *
     * @param isCenter 是否居中
     * @param textSize 文本大小
     */
    public boolean printTextAndFeedLine(String content, boolean isCenter, int textSize) {
        // 设置对齐方式
        printer.setAlignment(isCenter ? 1 : 0);
        // Same sequence as printTextAlignReset, with the caller's size passed straight to
        // setFontSize.
        printer.setBold(true);
        // 设置文本大小
        printer.setFontSize(textSize);
        // 发送打印命令
        boolean result = printer.printText(content);
        // 进行走纸
        feedOneLine();
        return result;
    }

    /**
     * 设置居左对齐方式,可选是否先重置
     */
    public void alignLeftReset(boolean reset) {
        // As the helpers use them, the alignment codes are 0 for left, 1 for centre and 2 for
        // right.
        this.setAlignment(0, reset);
    }

    /**
     * 设置居中对齐方式
     */
    public void alignCenter() {
        this.setAlignment(1, true);
    }

    /**
     * 设置居左对齐方式
     */
    public void alignLeft() {
        this.setAlignment(0, true);
    }

    /**
     * 设置居右对齐方式
     */
    public void alignRight() {
        this.setAlignment(2, true);
    }

    /**
     * 设置居右对齐方式,可选是否先重置
     */
    public void alignRightReset(boolean reset) {
        this.setAlignment(2, reset);
    }

    /**
     * 通用：设置打印对齐方式
     */
    public final void setAlignment(int alignment, boolean reset) {
        // 是否重置状态
        if (reset) {
            // The reset means style 0 without bold and runs before the alignment change. So every
            // alignLeft, alignCenter and alignRight call also drops any bold or size set earlier.
            printer.setFontStyle(0, false);
        }
        // 通知打印器切换对齐方式
        printer.setAlignment(alignment);
    }

    /**
     * 打印文本后进行走纸
     */
    public boolean feedAfterPrint() {
        // Uses the driver's printLines(1), a different call from the feedLines used by
        // feedOneLine.
        return printer.printLines(1);
    }

    /**
     * 打印点状分割线
     */
    public void printDottedLine() {
        printer.setFontSize(0);
        // The run length depends on hasPrinterConnection of the printer that PrintManager2 holds,
        // not on this instance's driver. Both runs end with a newline.
        if (PrintManager2.getInstance().getPrinter().hasPrinterConnection()) {
            printer.printText("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n");
        } else {
            printer.printText("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n");
        }
    }

    public void printSeparatorLine() {
        printer.setFontSize(0);

        // Same choice as printDottedLine, using runs of equals signs of two different lengths.
        boolean hasDevice = PrintManager2.getInstance().getPrinter().hasPrinterConnection();
        if (hasDevice) {
            printer.printText("============================================\n");
        } else {
            printer.printText("================================================\n");
        }
    }

    public boolean printImageFile(String path) {
        // ImageIoUtil builds the bitmap from the path, and it is recycled here after printing. A
        // null bitmap skips the recycle, and the method still returns true.
        Bitmap printData = ImageIoUtil.createTextBitmap(path, 0);
        printImage(printData, PrinterConfig.Align.START, 0);
        if (printData != null) {
            printData.recycle();
        }
        return true;
    }

    @Override
    public void printImage(Bitmap bitmap, boolean capInterface) {
        try {
            // The bitmap is recycled in finally whether or not printing worked, so callers must
            // not use it afterwards. capInterface=true cuts the paper after the image. Errors are
            // only logged.
            this.printImage(bitmap, PrinterConfig.Align.START, 0);
            if (capInterface) {
                flushPrinter();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "printTest fail.", e);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 打印图片
     */
    public void printImage(Bitmap bitmap, PrinterConfig.Align align, int gap) {
        // Sends the bitmap to the driver without recycling it; the caller keeps ownership.
        printer.printBitmap(bitmap);
    }

    public boolean flushBuffer() {
        // Calls the driver's printLine. printCreditCustomerList and printTableHeader call it after
        // their header and caption blocks.
        return printer.printLine();
    }

    public void feedOneLine() {
        // Most text helpers end with this single feed, which is what separates lines when the text
        // carries no newline.
        printer.feedLines(1);
    }

    public void feedLines(int lines) {
        printer.feedLines(lines);
    }

    public boolean sendText(String text) {
        return printer.printText(text);
    }

    /**
     * Each row is placed at the first row's height times its index, so rows are expected to share
     * the first bitmap's height, and an empty list throws at bitmaps.get(0). Example: a 100 px
     * head and three 40 px rows give a 220 px canvas with rows at 100, 140 and 180.
     */
    public Bitmap buildBitmap(int width, Bitmap bitmapHead, List<Bitmap> bitmaps) {
        Bitmap merge = null;
        if (bitmapHead == null) {
            merge = Bitmap.createBitmap(width, bitmaps.get(0).getHeight() * bitmaps.size(), Bitmap.Config.ARGB_8888);
        } else {
            merge = Bitmap.createBitmap(width, bitmapHead.getHeight() + bitmaps.get(0).getHeight() * bitmaps.size(), Bitmap.Config.ARGB_8888);
        }
        Canvas myCanvas = new Canvas(merge);
        if (bitmapHead != null) {
            myCanvas.drawBitmap(bitmapHead, 0, 0, null);
            for (int i = 0; i < bitmaps.size(); i++) {
                myCanvas.drawBitmap(bitmaps.get(i), 0, bitmapHead.getHeight() + bitmaps.get(0).getHeight() * i, null);
            }
        } else {
            for (int i = 0; i < bitmaps.size(); i++) {
                myCanvas.drawBitmap(bitmaps.get(i), 0, bitmaps.get(0).getHeight() * i, null);
            }
        }

        return merge;
    }

    public Bitmap stackBitmaps(List<Bitmap> bitmaps) {
        Bitmap merge = null;
        // Width and row height both come from the first bitmap. Example: three 50 px rows give a
        // 150 px image with rows at 0, 50 and 100.
        merge = Bitmap.createBitmap(bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight() * bitmaps.size(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(merge);
        for (int i = 0; i < bitmaps.size(); i++) {
            myCanvas.drawBitmap(bitmaps.get(i), 0, bitmaps.get(0).getHeight() * i, null);
        }
        return merge;
    }

    public Bitmap mergeBitmaps(Bitmap bitmapHead, Bitmap bitmapTable, List<Bitmap> bitmapGoods, Bitmap bitmapFooter) {
        Bitmap merge = null;
        // height leaves out the footer and becomes the footer's y offset. Example: head 120, table
        // 30 and two 50 px goods rows give height 250, rows at 150 and 200, the footer at 250, and
        // a canvas of 250 plus the footer height. Only bitmapTable may be null.
        int width = bitmapHead.getWidth();
        int height = 0;
        int footHeight = bitmapFooter.getHeight();
        if (bitmapTable != null) {
            height = bitmapHead.getHeight() + bitmapTable.getHeight() + bitmapGoods.get(0).getHeight() * bitmapGoods.size();
        } else {
            height = bitmapHead.getHeight()  + bitmapGoods.get(0).getHeight() * bitmapGoods.size();
        }

        merge = Bitmap.createBitmap(width, height+ footHeight, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(merge);
        myCanvas.drawBitmap(bitmapHead, 0, 0, null);
        if (bitmapTable != null) {
            myCanvas.drawBitmap(bitmapTable, 0, bitmapHead.getHeight(), null);
        }

        for (int i = 0; i < bitmapGoods.size(); i++) {
            if (bitmapTable != null) {
                myCanvas.drawBitmap(bitmapGoods.get(i), 0, bitmapTable.getHeight() + bitmapHead.getHeight() + bitmapGoods.get(0).getHeight() * i, null);
            } else {
                myCanvas.drawBitmap(bitmapGoods.get(i), 0, bitmapHead.getHeight()  + bitmapGoods.get(0).getHeight() * i, null);
            }
        }
        myCanvas.drawBitmap(bitmapFooter, 0, height, null);
        return merge;
    }

    public Bitmap stackBitmapsWithFooter(List<Bitmap> bitmaps, Bitmap bitmapFooter) {
        // Like stackBitmaps, with the footer drawn directly below the last row. Example: four 30
        // px rows put the footer at y 120.
        Bitmap merge = null;
        int width = bitmaps.get(0).getWidth();
        int height = bitmaps.get(0).getHeight() * bitmaps.size();
        int footHeight = bitmapFooter.getHeight();
        merge = Bitmap.createBitmap(width, height + footHeight, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(merge);
        for (int i = 0; i < bitmaps.size(); i++) {
            myCanvas.drawBitmap(bitmaps.get(i), 0, bitmaps.get(0).getHeight() * i, null);
        }
        myCanvas.drawBitmap(bitmapFooter, 0, height, null);
        return merge;
    }

    public Bitmap concatBitmapsVertical(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap merge = null;
        // bitmap2 may be null. Width comes from bitmap1 only, so any part of a wider bitmap2
        // beyond that width falls outside the canvas.
        int height = 0;
        if (bitmap2 != null) {
            height = bitmap1.getHeight() + bitmap2.getHeight();
        } else {
            height = bitmap1.getHeight();
        }
        merge = Bitmap.createBitmap(bitmap1.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(merge);
        myCanvas.drawBitmap(bitmap1, 0, 0, null);
        if (bitmap2 != null) {
            myCanvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        }
        return merge;
    }

    @Override
    public void printTestPage() {
        Bitmap resource = null;
        Bitmap printData = null;

        try {
            // EscPosPrinter drivers only feed one line; other drivers print the sample.png asset
            // rotated 90 degrees. Both bitmaps are recycled in finally, and any failure is only
            // logged.
            if (printer instanceof EscPosPrinter) {
                printer.feedLines(1);
            } else {
                resource = OrderPrintUtils.getBitmapFromAsset("sample.png");
                //修改旋转角度
                printData = CanvasTextUtils.rotateBitmap(resource, 90);
                printer.printBitmap(printData);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "printTest fail.", e);
        } finally {
            if (printData != null) {
                printData.recycle();
            }
            if (resource != null) {
                resource.recycle();
            }
        }
    }

    @Override
    public boolean isLargeFont() {
        // No large-font print setting exists in this build.
        return false;
    }

    @Override
    public boolean hasPrinterConnection() {
        // Decided by driver type alone: only a WoyouPrinter driver answers true.
        if (printer instanceof WoyouPrinter) {
            return true;
        }
        return false;
    }

    public boolean isLegacyPrinter() {
        // Decided by driver type alone: only an EmbeddedPrinter driver answers true.
        if (printer instanceof EmbeddedPrinter) {
            return true;
        }
        return false;
    }

    @Override
    public void printOrderBuyerCopy(PrintOrder order) {
        // The copy label is set on the order before layout. Config flags are checked in a fixed
        // order where the first one set wins, with BillPrintHelper as the fallback. Unlike
        // printOrderBillCopies, orders without goods are not diverted to handleEmptyGoods here.
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        order.setPrintCustomerType("买家联");
        if (SessionManager.getInstance().getConfig().isEnablePrintTxtSimple()) {
            BillPrintHelper.printBuyerCopy(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods()) {
            // Only this buyer-copy path splits the single-goods table layout further by
            // isEnableSimpleTextPlusPrint.
            if (SessionManager.getInstance().getConfig().isEnableSimpleTextPlusPrint()) {
                ReceiptRenderer.printReceipt(this, order);
            } else {
                ReceiptJob.printSingleCopy(this, order);
            }
        } else if (SessionManager.getInstance().getConfig().isEnablePrintMultiTxt()) {
            printing.ReceiptPrinter.printReceiptSection(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalTxtSimple()) {
            ReceiptPrinting.printOneCopy(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable()) {
            VerticalTablePrinter.printVerticalTable(this, order);
        } else {
            BillPrintHelper.printBuyerCopy(this, order);
        }
    }

    @Override
    public boolean printOrderBillCopies(PrintOrder order) {
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        // handleEmptyGoods prints a non-null order that has no goods and reports it as printed, so
        // the layouts below see goods. A null order passes through to them.
        if (handleEmptyGoods(order)) return true;
        if (SessionManager.getInstance().getConfig().isEnablePrintTxtSimple()) {
            return BillPrintHelper.printCopies(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods()) {
            return ReceiptJob.printCopies(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintMultiTxt()) {
            return printing.ReceiptPrinter.printCustomerCopies(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalTxtSimple()) {
            return ReceiptPrinting.printWithCopies(this, order);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable()) {
            return VerticalTablePrinter.printVerticalTable(this, order);
        } else {
            return BillPrintHelper.printCopies(this, order);
        }
    }

    @Override
    public boolean printRepayReceipt(RepayMergePrintResult object) {
        // The false flag is the only difference from printRepayReceiptWithTotalCredit, which
        // passes true. Both always return true.
        RepaySummaryPrinter.printSummary(this, object, false);
        return true;
    }

    @Override
    public boolean printVerticalTableBill(PrintOrder order) {
        return VerticalTablePrinter.printVerticalTable(this, order);
    }

    @Override
    public boolean printBillTable(PrintOrder order) {
        LogUtil.d(TAG, "printBillTable begin.");
        // handleEmptyGoods already prints non-null orders without goods, so the warning branch
        // below is reached only when order is null.
        boolean empty = handleEmptyGoods(order);
        if (empty) return true;
        if (order == null || order.getGoodsList() == null || order.getGoodsList().isEmpty()) {
            LogUtil.w(TAG, "Print goods is null or empty, print info: " + order);
        } else {
            IDrawnEnable objects = null;
            // This test runs first, so cancelled and refund order-centre prints use the full table
            // even when the order is part-paid or on credit.
            if (PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL == order.getPrintType() || PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND == order.getPrintType()) {
                objects = OrderFormFactory.createTableOrder(order);
            } else {
                // Partial payment, on-credit orders, and the two credit-by-user and
                // credit-by-order print types use the part-payment table.
                if (order.isPartPay() || order.isIncredit() || order.getPrintType() == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                        order.getPrintType() == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
                    objects = OrderFormFactory.createTablePartOrder(order);
                } else {
                    objects = OrderFormFactory.createTableOrder(order);
                }
            }
            // The table is printed as one drawn bitmap, and then flushPrinter cuts the paper.
            printDrawable(objects);
            flushPrinter();
        }
        return true;
    }

    @Override
    public boolean printReceipt(DockPrintInfo printInfo, boolean withoutPrice, boolean withPrice, boolean withTotal, boolean withPriceAndTotal, boolean delivery) {
        // All five flags go to DockPrintHelper unchanged; the only work here is re-initialising
        // EscPosPrinter and DefaultPrinter2 drivers first.
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        return DockPrintHelper.printDockReceipt(this, printInfo, withoutPrice, withPrice, withTotal, withPriceAndTotal, delivery);
    }

    @Override
    public boolean printRepayReceiptWithTotalCredit(RepayMergePrintResult object) {
        RepaySummaryPrinter.printSummary(this, object, true);
        return true;
    }

    @Override
    public boolean printCreditCustomerList(CreditCustomerListResult creditList) {
        boolean flag = false;
        // Returns false without printing when the result or its customer list is null. An empty
        // list still prints the header with zero customers and returns true. Collections.sort
        // reorders the list returned by getCustomers in place, using compareCreditAmount.
        if (creditList != null && creditList.getCustomers() != null) {
            //按赊欠总额降序排序
            Collections.sort(creditList.getCustomers(), (left, right) -> compareCreditAmount(left, right));
            String channel = CommonApplication.getInstance().getChannel();
            this.printTextLine("赊欠清单");
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                alignCenter();
                this.printRawLine(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName() +
                        SessionManager.getInstance().getConfig().getMarketTip() + "\n");

            }
            this.printTextLine(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getNickname());
            this.printTextNormal("打印时间:" + DateUtils.format(new Date()));
            alignLeft();
            this.printHeaderLine("商行总赊欠：" + creditList.getStallCreditAmount() + "元");
            this.printHeaderLine("商行赊欠客户：" + creditList.getCustomers().size() + "人");

            // Sends the driver's printLine between the summary lines and the table.
            this.flushBuffer();

            this.printer.setFontStyle(0, false);
            // Widths 21, 15 and 15 serve both the caption in printTableHeader and the body
            // formatter. Each row string uses ';' to split its three columns, so the first
            // customer becomes "1." + name + ";" + amount + ";" + order count.
            int[] widths = new int[]{21, 15, 15};

            this.printTableHeader(widths);
            // 新建立格式化器
            LineFormatter formatter = new LineFormatter("", ";", widths);

            flag = true;
            int index = 1;
            for (CustomerBean item : creditList.getCustomers()) {
                formatter.addLine(index + "." + item.getName() + ";" + item.getCreditAmount() + ";" + item.getCreditOrderCount());
                index++;
            }

            // All rows are collected in the formatter and sent as one text block.
            this.printer.printText(formatter.format());
            this.feedAfterPrint();
            this.printAd();
            // The footer holds the app version name, the channel read at the start, and the
            // current time.
            this.printHeaderLine(CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.format(new Date()));

            this.feedLines(2);
            // Two feeds and then a paper cut end the list.
            this.flushPrinter();

        }
        return flag;
    }

    public final void printTableHeader(int[] widths) {
        // Uses the same widths and ';' separator as the body rows, so the caption columns line up
        // with them.
        LineFormatter caption = new LineFormatter("", ";", widths);
        int length = "买家;赊欠金额;单数;".split(";").length;
        caption.addLine("买家;赊欠金额;单数;");
        printer.printText(caption.format());
        flushBuffer();
    }

    public void flushPrinter() {
        // Cuts the paper through the driver; callers use it as the last step of a receipt or
        // image.
        printer.cutPaper();
    }

    @Override
    public SupportChecker getSupportChecker() {
        return printerSupport;
    }

    @Override
    public boolean printOrderBill(PrintOrder order) {
        // EscPosPrinter and DefaultPrinter2 drivers are re-initialised, and goods-less orders
        // handled, before the 3.0 setting is read.
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        if (handleEmptyGoods(order)) return true;
        //是否开启新版3.0打印格式
        if (SessionManager.getInstance().getConfig().isThreePrintSetting()) {
            // The 3.0 layouts are checked in this order: table for single goods, vertical with
            // trade fee, then vertical by table. When none is set, true is returned without
            // printing.
            if (SessionManager.getInstance().getConfig().isEnablePrintTableSingleGoods()) {
                //开启3.0时,只有一个商品时按表格打印
                if (order.getGoodsList().size() == 1) {
                    // A one-item order goes to printBillTable as a drawn bitmap; two or more items
                    // use printVerticalTableBill.
                    return this.printBillTable(order);
                }
                return this.printVerticalTableBill(order);
            } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalWithTradeFeeSimple()) {
                return ReceiptSections.printOrderReceipt(this, order);
            } else if (SessionManager.getInstance().getConfig().isEnablePrintVerticalNewByTable()) {
                return SimpleTablePrinter.printSimpleTable(this, order);
            }
            return true;
        } else {
            // Without the 3.0 setting the legacy layout chain in printOrderBillCopies decides the
            // format.
            return this.printOrderBillCopies(order);
        }
    }

    @Override
    public PrinterPermissionHelper getPermissions() {
        return printer;
    }

    @Override
    public PrinterConnection getConnection() {
        return printer.getConnection();
    }

    @Override
    public boolean isReady() {
        // A driver status of 0 counts as ready; every other value counts as not ready.
        return printer.getStatus() == 0;
    }

    @Override
    public boolean printDockBySupplier(DockPrintInfo printInfo, boolean withoutPrice, boolean withPrice, boolean withTotal, boolean withPriceAndTotal) {
        // Same initialisation as printReceipt, but without the delivery flag, and routed through
        // DockPrintHelper.printBySupplier.
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        return DockPrintHelper.printBySupplier(this, printInfo, withoutPrice, withPrice, withTotal, withPriceAndTotal);
    }

    /**
     * 买家手机号,按配置隐藏或打码
     */
    public String formatBuyerPhone(String phone) {
        // When phone printing is off, the result is empty; when masking is on,
        // DecimalUtils.maskPhone rewrites the number. A null or empty phone, or a null mask
        // result, comes back as "", so the result is never null.
        boolean enablePrintBuyerPhone = SessionManager.getInstance().getConfig().isEnablePrintBuyerPhone();
        String empty = "";
        if (enablePrintBuyerPhone) {
            if (SessionManager.getInstance().getConfig().isEnableMaskBuyerPhone4Print()) {
                phone = DecimalUtils.maskPhone(phone);
            }
        } else {
            phone = "";
        }
        return !TextUtils.isEmpty(phone) ? phone : empty;
    }

    public String formatYuan(BigDecimal amount) {
        // Appends 元 to the BigDecimal's string form, so 12.50 becomes "12.50元"; a null amount
        // gives "null元".
        return amount + "元";
    }

    @Override
    public boolean printSaleStatistics4NoDuty(int pageType, SaleStatList4NoDuty printList) {
        // Most methods from here to printCreditStatement forward this instance and their arguments
        // to a dedicated printer class. Their boolean results are either that class's result or a
        // fixed true.
        return SalesReportPrinter.printDailyReport(this, pageType, printList);
    }

    @Override
    public boolean printSaleStatistics(boolean isOnDutyRange, boolean isGoodsRange, int receiptType, SaleStatPrintList printList) {
        return SalesStatPrinter.printSalesStats(this, isOnDutyRange, isGoodsRange, receiptType, printList);
    }

    @Override
    public boolean printBuyerCreditSummary(boolean mergedBuyer, String buyerName, String phone, List<BuyerDetailCreditBean> orders) {
        CreditReceiptPrinter.printCreditSummary(this, mergedBuyer, buyerName, phone, orders);
        return true;
    }

    @Override
    public boolean printSpendList(boolean isExpense, long printTime, List<CashierOrder4> records) {
        SpendDetailPrinter.INSTANCE.printSpendList(this, isExpense, printTime, records);
        return true;
    }

    @Override
    public boolean printHandOverSummary(boolean history, CashierSummary summary) {
        return CashierSummaryPrinter.printSummary(this, history, summary);
    }

    @Override
    public void printBatchSettlement(SettleBatch bill) {
        SettleReceiptPrinter.printSettle(this, bill);
    }

    @Override
    public void printSettlementDetail(SettleBatch batch) {
        SettlementReceiptPrinter.printSettlement(this, batch);
    }

    @Override
    public void printDailyStatistics(DailyStatisticsResult daySummary) {
        CashierReceiptPrinter.printSettlementReceipt(this, daySummary);
    }

    @Override
    public void printSettlementDetail(SettlementBatch2 bill) {
        SettlePrinter.printSettleDetail(this, bill);
    }

    @Override
    public void printMemo(SalesStatRequest request) {
        OrderPrintTemplate.printOrder(this, request);
    }

    @Override
    public void printSaleDetailSheet(int statisticalMode, PrintSheet sheet) {
        SalesDetailPrinter.printSalesDetail(this, statisticalMode, sheet);
    }

    @Override
    public void printModifiedOrders(String title, CashierOrderReport report) {
        ModifiedOrderPrinter.INSTANCE.printModifiedOrders(this, title, report);
    }

    @Override
    public void printOrderReceipt(OrderReceipt receipt) {
        // Only three flags are checked here, in a different order from printOrderBuyerCopy; when
        // none is set, nothing prints.
        if (SessionManager.getInstance().getConfig().isEnablePrintTxtSimple()) {
            OrderSectionPrinter.printOrderSections(this, receipt);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintMultiTxt()) {
            OrderReceiptPrinter.printReceipt(this, receipt);
        } else if (SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods()) {
            OrderPrinter.printOrder(this, receipt);
        }
    }

    @Override
    public void printSalesSummary(String title, SaleOrderReport report) {
        SalesSummaryPrinter.INSTANCE.printSummary(this, title, report);
    }

    @Override
    public void printPurchaseReceipt(PersonalInventoryDetail detail) {
        PurchaseOrderPrinterKt.printPurchaseOrder(this, detail);
    }

    @Override
    public void printBasketReceipt(BasketPrintReceipt receipt) {
        StallReceiptPrinter.printStallReceipt(this, receipt);
    }

    @Override
    public void printCarSettlement(SettlementBatch settlement) {
        CarSalePrinter.printSettlement(this, settlement);
    }

    @Override
    public void printBatchSaleStatistics(PrintReceipt report) {
        CarSalePrinter.printBatchStatistics(this, report);
    }

    @Override
    public void printCreditStatement(boolean showSupplierColumn, String title, CreditOrderReport report) {
        CreditStatementPrinter.INSTANCE.printByPrintType(this, showSupplierColumn, title, report);
    }

    @Override
    public boolean initAndPrintImage(Bitmap bitmap, boolean cutPaper) {
        // The image goes to the printer held by PrintManager2 rather than straight to this driver,
        // and cutPaper is passed on to it. The result is false in every case.
        if (printer instanceof EscPosPrinter || printer instanceof DefaultPrinter2) {
            printer.initPrinter();
        }
        PrintManager2.getInstance().getPrinter().printImage(bitmap, cutPaper);
        return false;
    }

    @Override
    public boolean printBuyerCreditBill(PrintableOrderBill bill) {
        return CreditReceiptPrinter.printCreditReceipt(this, bill);
    }

    @Override
    public void printCashierList(String title, CreditOrderReport report) {
        CashierListPrinter.printCashierReport(this, title, report);
    }

    @Override
    public void printElectronicStatement(String buyerName, String qrCode) {
        ElectronicBillPrinter.printElectronicBill(this, buyerName, qrCode);
    }

    public boolean printAd() {
        // Always passes force=false, so the ad prints only when enabled, but the trailing feed
        // happens either way.
        printAdvertisement(false);
        return true;
    }

    public boolean printAdIfEnabled() {
        // Unlike printAdvertisement, a disabled ad prints and feeds nothing. An enabled ad gets a
        // feed before it and a newline after it, in plain centred style.
        if (!SessionManager.getInstance().getConfig().isEnableAd()) {
            return true;
        }
        feedOneLine();
        printer.setAlignment(1);
        printer.setFontStyle(0, false);

        printer.printText(SessionManager.getInstance().getConfig().getAdContent() + "\n");
        return true;
    }

    @Override
    public void printRepaymentStatement(boolean showSupplierColumn, String title, CreditOrderReport report) {
        RepaymentStatementPrinter.INSTANCE.printByPrintType(this, showSupplierColumn, title, report);
    }

    @Override
    public void printBatchSaleDetail(BatchSummary day) {
        CarSalePrinter.printCarSaleDetail(this, day);
    }

    public boolean printRawText(String text) {
        // Same as printRawLine: no alignment or style change, and one feed after the text.
        boolean flag = false;
        flag = printer.printText(text);

        feedOneLine();
        return flag;
    }

    public void printDrawable(IDrawnEnable enable) {
        // layout runs before draw, and the bitmap is recycled after printing, before release. Both
        // enable and the drawn bitmap are dereferenced, so neither may be null.
        enable.layout();
        LogUtil.d(TAG, "printTable draw begin.");
        Bitmap bitmap = enable.draw();
        LogUtil.d(TAG, "printTable draw end.");
        LogUtil.d(TAG, "printTable printImage begin.");
        printImage(bitmap, PrinterConfig.Align.START, 0);
        LogUtil.d(TAG, "printTable printImage end.");
        bitmap.recycle();
        enable.release();
    }

    @Override
    public void release() {
        // Closes the driver's connection when there is one; the driver field itself is kept.
        PrinterConnection connection = printer.getConnection();
        if (connection != null) {
            connection.close();
        }
    }

    public boolean handleEmptyGoods(PrintOrder order) {
        boolean handle = false;
        // A non-null order whose goods list is null or empty is printed through
        // ReceiptSections.printOrder, and true tells the caller to stop. Null orders and orders
        // with goods return false with nothing printed.
        if (order != null && (order.getGoodsList() == null || order.getGoodsList().isEmpty())) {
            ReceiptSections.printOrder(this, order);
            handle = true;
        }
        return handle;
    }

    public boolean printSettlementTitle(PrintOrder order) {
        // The order's stall nickname is used, falling back to the stall name when the nickname is
        // empty. An exception along the way, such as a null user, is logged and leaves name at its
        // last value.
        String name = null;

        try {
            LoginUser user = order.getUser();
            name = user.getCxmStall().getNickname();
            if (TextUtils.isEmpty(name)) {
                name = user.getCxmStall().getName();
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "The compName is null.", e);
        }

        // The market line uses the session's stall, not the order's, and prints centred before the
        // title.
        if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
            alignCenter();
            printRawLine(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName()
                    + SessionManager.getInstance().getConfig().getMarketTip());
        }
        // With a name the title is name + "·结算单"; with a null or empty name it is "结算单" alone.
        return printTextLine(!TextUtils.isEmpty(name) ? name + "·结算单" : "结算单");
    }
}
