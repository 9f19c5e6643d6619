/*
 * Holds the closing part of a printed bill: the creator name, seller lines, a signature image,
 * address and telephone text, print time, advert text, copy title and QR code content. Every field
 * starts null, and each setter stores its argument as given, with no check.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class BillBottomInfo {
    private String createName;
    /**
     * The list is kept by reference, so entries the caller adds or removes after setSalerItemPrint
     * show up in what the getter returns.
     */
    private List<NamedValue> salerItemPrint;
    /**
     * The bitmap is held as given and stays null until it is set.
     */
    private android.graphics.Bitmap signImage;
    private String address;
    private String telephone;
    private String printTime;
    private String adContent;

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public List<NamedValue> getSalerItemPrint() {
        return salerItemPrint;
    }

    public void setSalerItemPrint(List<NamedValue> salerItemPrint) {
        this.salerItemPrint = salerItemPrint;
    }

    public android.graphics.Bitmap getSignImage() {
        return signImage;
    }

    public void setSignImage(android.graphics.Bitmap signImage) {
        this.signImage = signImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    private String copyTitle;

    public String getCopyTitle() {
        return copyTitle;
    }

    public void setCopyTitle(String copyTitle) {
        this.copyTitle = copyTitle;
    }

    /**
     * The QR code is held as a plain string; nothing here turns it into an image.
     */
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
