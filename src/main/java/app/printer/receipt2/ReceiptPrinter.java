/*
 * Prints one receipt by feeding each section model to its section printer in a fixed order:
 * header, goods, basket, payment, footer. After that it cuts the paper through PrintManager2. The
 * section printers live in public fields of one shared instance and are created lazily. Each bind
 * method keeps the existing printer when it is already of the expected type, and otherwise
 * replaces it.
 */
package app.printer.receipt2;

import app.listener2.ActionCallback;
import app.listener2.ChangeCallback;
import app.listener2.DataCallback;
import app.listener2.LoadCallback;
import app.listener2.ResultCallback;
import app.model.BasketInfo;
import app.model.BillBottomInfo;
import app.model.BillTopInfo;
import app.model.ItemListData;
import app.model.PaymentPrintInfo;

import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.util.List;

public class ReceiptPrinter {
    /**
     * Created eagerly and shared by every caller, so printers created by the bind methods stay
     * alive from one receipt to the next.
     */
    public static ReceiptPrinter instance = new ReceiptPrinter();
    public DataCallback headerPrinter;
    public ActionCallback itemPrinter;
    public ChangeCallback basketPrinter;
    public ResultCallback paymentPrinter;
    public LoadCallback footerPrinter;

    public static ReceiptPrinter getInstance() {
        return instance;
    }

    /**
     * 打印单条小票
     */
    public void printReceipt(BillTopInfo billTopInfo,
                             ItemListData itemListData,
                             BasketInfo basketInfo,
                             PaymentPrintInfo paymentPrintInfo,
                             BillBottomInfo billBottomInfo) {
        // The header title is copied onto the goods and footer models as their copy title before
        // printing; billTopInfo must not be null, because its title is read here.
        if (itemListData != null)
            itemListData.setCopyTitle(billTopInfo.getTitle());
        if (billBottomInfo != null)
            billBottomInfo.setCopyTitle(billTopInfo.getTitle());

        bindHeaderPrinter(billTopInfo);
        bindItemPrinter(itemListData);
        bindBasketPrinter(basketInfo, billTopInfo.getTitle());
        bindPaymentPrinter(paymentPrintInfo, 1);
        bindFooterPrinter(billBottomInfo);

        // Cutting comes last so that all five sections end up on the same ticket.
        PrintManager2.getInstance().getPrinter().getPermissions().cutPaper();
    }

    /**
     * 绑定结算清单打印机
     */
    public void bindPaymentPrinter(PaymentPrintInfo paymentPrintInfo, int printStatus) {
        if (paymentPrinter == null || !(paymentPrinter instanceof PaymentSummaryPrinter))
            paymentPrinter = new PaymentSummaryPrinter();

        // Passes the print status through onError before handing over the data; every print method
        // in this class passes 1.
        paymentPrinter.onError(printStatus);
        paymentPrinter.onResult(paymentPrintInfo);
    }

    /**
     * 绑定筐打印机，仅买家联和留存联打印
     */
    public void bindBasketPrinter(BasketInfo basketInfo, String title) {
        if (basketPrinter == null || !(basketPrinter instanceof ReceiptSummaryPrinter))
            basketPrinter = new ReceiptSummaryPrinter();

        // The basket section prints only for the "买家联" and "留存联" copies. Other titles still create
        // the printer but print nothing.
        if ("买家联".equals(title) || "留存联".equals(title))
            basketPrinter.onChange(basketInfo);
    }

    /**
     * 绑定页脚打印机
     */
    public void bindFooterPrinter(BillBottomInfo billBottomInfo) {
        if (footerPrinter == null || !(footerPrinter instanceof TicketPrinter))
            footerPrinter = new ShopInfoPrinter();
        footerPrinter.onLoad(billBottomInfo);
    }

    /**
     * 绑定货品打印机
     */
    public void bindItemPrinter(ItemListData list) {
        if (itemPrinter == null || !(itemPrinter instanceof ItemListPrinter))
            itemPrinter = new ItemListPrinter();
        itemPrinter.onAction(list);
    }

    /**
     * 绑定小票头打印机
     */
    public void bindHeaderPrinter(BillTopInfo billTopInfo) {
        if (headerPrinter == null || !(headerPrinter instanceof TicketPrinter))
            headerPrinter = new TicketPrinter();
        headerPrinter.onData(billTopInfo);
    }


    /**
     * 合并打印多组货品的小票
     */
    public void printReceiptWithItems(BillTopInfo billTopInfo,
                                      List<ItemListData> itemListData,
                                      BasketInfo basketInfo,
                                      PaymentPrintInfo paymentPrintInfo,
                                      BillBottomInfo billBottomInfo) {

        if (billBottomInfo != null)
            billBottomInfo.setCopyTitle(billTopInfo.getTitle());

        bindHeaderPrinter(billTopInfo);
        // Item groups print in list order under a single header. Null entries skip the copy title
        // but are still passed to bindItemPrinter.
        if (itemListData != null && itemListData.size() > 0) {
            for (ItemListData item : itemListData) {
                if (item != null)
                    item.setCopyTitle(billTopInfo.getTitle());
                bindItemPrinter(item);
            }
        }
        bindBasketPrinter(basketInfo, billTopInfo.getTitle());
        bindPaymentPrinter(paymentPrintInfo, 1);
        bindFooterPrinter(billBottomInfo);

        PrintManager2.getInstance().getPrinter().getPermissions().cutPaper();
    }

    /**
     * 没有货品打印
     */
    public void printReceiptWithoutItems(BillTopInfo billTopInfo,
                                         BasketInfo basketInfo,
                                         PaymentPrintInfo paymentPrintInfo,
                                         BillBottomInfo billBottomInfo) {


        bindHeaderPrinter(billTopInfo);
        // Here the basket decision uses the header's existing copy title instead of its title, and
        // no copy title is set on the footer.
        bindBasketPrinter(basketInfo, billTopInfo.getCopyTitle());
        bindPaymentPrinter(paymentPrintInfo, 1);
        bindFooterPrinter(billBottomInfo);

        PrintManager2.getInstance().getPrinter().getPermissions().cutPaper();
    }
}
