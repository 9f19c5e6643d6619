/*
 * Converts a small HTML-like markup string into a byte stream of thermal printer commands.
 * convertHtml walks the markup with an XML pull parser and ignores everything before the body tag.
 * It turns each element into bytes through convertTag, which adds per-tag line breaks and passes
 * style handling to convertText, which in turn calls convertBarcode, convertQrCode, convertImage
 * or layoutLine. The shared instance holds printWidth, which a body width style sets and which
 * later hr rules, percentage widths and align-only layout read, so the value carries over between
 * calls. Images are downloaded during conversion, so a call blocks on the network.
 */
package com.dorvinix.printerlib.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.cydatra.cxm.caixm.utils.QrCodeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HtmlPrinter {
    private static HtmlPrinter instance;
    private int defaultWidth = 384;
    /**
     * Printable line width in dots, starting at 384. A body element whose style has a width
     * overwrites it, and because the object is shared the new value stays for every later
     * conversion.
     */
    private int printWidth = 384;

    /**
     * Creates the instance on first use and checks for null again under the class lock, so a
     * thread that waited for the lock does not create a second instance.
     */
    public static HtmlPrinter getInstance(){
        if (instance == null){
            synchronized (HtmlPrinter.class){
                if (instance == null)
                    instance = new HtmlPrinter();
            }
        }
        return instance;
    }
    private HtmlPrinter(){}
    /**
     * Returns the joined command bytes of the elements inside body, in the order their end tags
     * appear, so a child is emitted before the parent that contains it. The input must be
     * well-formed XML, so void elements need the self-closed form, as <br/>, which the pull parser
     * reports as a start tag followed by an end tag.
     */
    public byte[] convertHtml(String html) throws XmlPullParserException, IOException{
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(html));
        int type = parser.getEventType();
        Stack<Tag> stack = new Stack<>();
        Tag curr = null;
        // Becomes true at the body start tag. Until then start tags are neither converted nor
        // pushed, and their end tags are ignored, so head content produces no output.
        boolean isEffective = false;
        byte[] out = null;
        while (type != XmlPullParser.END_DOCUMENT){
            switch (type){
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    //把上一个标签替换成父节点
                    if (!stack.isEmpty()){
                        // When a child element opens, the parent's collected text is dropped, so
                        // an element with children prints only its styling. Text after the child
                        // closes is also lost, because curr is cleared at each end tag.
                        stack.peek().text = null;
                    }
                    curr = new Tag();
                    curr.tagName = name;
                    curr.style = parser.getAttributeValue(null, "style");
                    // Body is converted at its start tag, before any child, so its width command
                    // is emitted first and printWidth is updated before children are laid out.
                    // Body is never pushed on the stack.
                    if (name.equalsIgnoreCase("body")){
                        isEffective = true;
                        out = ByteArrayUtils.twoToOne(out, convertTag(curr));
                    }else if (isEffective){
                        // The qrcode attribute only has to be non-empty. The element text is what
                        // gets encoded, both for it and for barcode, whose value names the
                        // symbology.
                        if (name.equalsIgnoreCase("label")) {
                            curr.barcode = parser.getAttributeValue(null, "barcode");
                            curr.qrCode = parser.getAttributeValue(null, "qrcode");
                        }
                        else if (name.equalsIgnoreCase("img"))
                            curr.src = parser.getAttributeValue(null, "src");
                        stack.push(curr);
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (isEffective && !stack.isEmpty()) {
                            // Pops whichever element is on top without comparing it to the end
                            // tag's name. Conversion waits until here so that all of the element's
                            // text has been collected.
                            out = ByteArrayUtils.twoToOne(out, convertTag(stack.pop()));
                            curr = null;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if (null != curr) {
                        // Each text event overwrites curr.text, including whitespace-only text
                        // between tags, so only the last piece before the next tag is kept.
                        String text = parser.getText();
                        curr.text = text;
                    }
                    break;
            }
            type = parser.next();
        }
        // A non-empty stack means an element opened inside body never reached its end tag.
        if (!stack.isEmpty())
            throw new XmlPullParserException("html parsing errors");
        return out;
    }

    /**
     * Headings, p, hr and tr get CRLF after their content and still get it when convertText
     * returns null. br gives only CRLF without calling convertText. Every other tag, img and label
     * included, gets its content with no line break.
     */
    private byte[] convertTag(Tag tag) throws IOException {
        if (tag == null)
            return null;
        byte[] out = null;
        switch (tag.tagName.toLowerCase()){
            case "h1":
                // If the element had no style attribute, appending to null yields text starting
                // with "null;", whose first segment has no colon and is skipped by convertText.
                // The appended style always sends a heading down the styled path, where empty text
                // returns null, and 48px selects double size.
                tag.style += ";font-weight:bold;font-size:48px";
                out = ByteArrayUtils.twoToOne(null, convertText(tag));
                out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte("\r\n"));
                Log.d("h1", "h1: " + Arrays.toString(out));
                break;
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                // h2 to h6 are only made bold and keep the normal character size.
                tag.style += ";font-weight:bold";
                out = ByteArrayUtils.twoToOne(null, convertText(tag));
                out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte("\r\n"));
                break;
            case "hr":
                // The rule itself comes from convertText: printWidth/12 dashes by default, or
                // repeats of the print-char character.
                out = ByteArrayUtils.twoToOne(convertText(tag), ByteArrayUtils.stringToByte("\r\n"));
                break;
            case "p":
                out = ByteArrayUtils.twoToOne(convertText(tag), ByteArrayUtils.stringToByte("\r\n"));
                break;
            case "br":
                out = ByteArrayUtils.twoToOne(null, ByteArrayUtils.stringToByte("\r\n"));
                break;
            case "tr":
                out = ByteArrayUtils.twoToOne(null, convertText(tag));
                out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte("\r\n"));
                break;
            case "img":
                out = ByteArrayUtils.twoToOne(null, convertText(tag));
                break;
            default:
                out = ByteArrayUtils.twoToOne(null, convertText(tag));
        }
        return out;
    }

    /**
     * Turns one element's style and content into bytes. Without a style attribute it returns bare
     * content with no mode commands. With a style it emits margin, bold and size commands, places
     * the content according to width or text-align, and appends reset commands.
     */
    private byte[] convertText(Tag tag) throws IOException {
        Style style = new Style();
        String[] attributes;
        String[] kv;
        if (!TextUtils.isEmpty(tag.style)){
            // Declarations are split on ';' and then ':' with no trimming, so a key must be
            // written exactly as "font-size", with no surrounding spaces. Only the part between
            // the first and second colon becomes the value.
            attributes = tag.style.split(";");
            for (String s : attributes){
                if (!TextUtils.isEmpty(s)){
                    kv = s.split(":");
                    if (kv.length > 1){
                        String key = kv[0];
                        String value = kv[1];
                        switch (key){
                            case "display":
                                // Any display declaration suppresses the element's own bytes,
                                // whatever its value.
                                return null;
                            case "margin-left":
                                style.marginLeft = value;
                                break;
                            case "font-weight":
                                style.fontWeight = value;
                                break;
                            case "font-size":
                                style.fontSize = value;
                                break;
                            case "width":
                                style.width = value;
                                break;
                            case "text-align":
                                style.align = value;
                                break;
                            case "print-char":
                                if (tag.tagName.equalsIgnoreCase("hr")){
                                    // For an hr with print-char, the rule is printWidth/12 copies
                                    // of the value's first character, e.g. 384/12 = 32. The early
                                    // return skips the remaining declarations and the final
                                    // resets.
                                    int count = printWidth / 12;
                                    StringBuilder sb = new StringBuilder(count);
                                    char printChar = value.charAt(0);
                                    for (int i = 0; i < count; i++) {
                                        sb.append(printChar);
                                    }
                                    return ByteArrayUtils.stringToByte(sb.toString());
                                }
                        }
                    }
                }
            }
            // With a style, an element with empty text yields null, except body, which carries
            // only settings, and img, whose content comes from src.
            if (TextUtils.isEmpty(tag.text) && !tag.tagName.equalsIgnoreCase("body") && !tag.tagName.equalsIgnoreCase("img"))
                return null;
        }else {
            // Unstyled branch: content is returned with no mode or reset commands. An unstyled hr
            // is printWidth/12 dashes.
            if (tag.tagName.equalsIgnoreCase("hr")){
                int count = printWidth / 12;
                StringBuilder sb = new StringBuilder(count);
                for (int i = 0; i < count; i++) {
                    sb.append("-");
                }
                return ByteArrayUtils.stringToByte(sb.toString());
            }
            else if (tag.tagName.equalsIgnoreCase("label")){
                // A label prints a barcode if barcode is set, otherwise a QR code if qrcode is
                // set, otherwise its text. A label with none of these falls through to return
                // null.
                if (!TextUtils.isEmpty(tag.barcode))
                    return convertBarcode(tag, style);
                else if (!TextUtils.isEmpty(tag.qrCode))
                    return convertQrCode(tag, style);
                else if (!TextUtils.isEmpty(tag.text))
                    if (!TextUtils.isEmpty(tag.text))
                        return ByteArrayUtils.stringToByte(tag.text);
            }else if (tag.tagName.equalsIgnoreCase("img")){
                byte[] out = null;
                if (!TextUtils.isEmpty(tag.src)){
                     out = convertImage(tag, style);
                }
                return out;
            }
            else if (!TextUtils.isEmpty(tag.text))
                return ByteArrayUtils.stringToByte(tag.text);
            return null;
        }
        byte[] out = null;
        boolean doubleSize = false;
        // 为 false 时，文本在末尾按原样输出
        boolean isLaidOut = true;
        // Commands go out in the order margin, bold, size, then content, so the settings apply to
        // the content that follows. The leading digits of the value are used, e.g. "20px" gives
        // 20.
        if (!TextUtils.isEmpty(style.marginLeft)){
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher matcher = pattern.matcher(style.marginLeft);
            if (matcher.find()){
                out = ByteArrayUtils.twoToOne(out, EscCommands.setLeftMargin(Integer.parseInt(matcher.group(0))));
            }
        }
        if (!TextUtils.isEmpty(style.fontWeight)){
            if (style.fontWeight.equals("bold")){
                // Only the exact value "bold" sets the bold mode bit. Other weights add nothing.
                out = ByteArrayUtils.twoToOne(out, EscCommands.setPrintMode(0x08));
            }
        }
        Pattern pa;
        Matcher ma;
        if (!TextUtils.isEmpty(style.fontSize)){
            pa = Pattern.compile("[0-9]*");
            ma = pa.matcher(style.fontSize);
            if (ma.find()){
                int size = Integer.parseInt(ma.group(0));
                // Only a size of exactly 48 is honoured, switching to double width and height.
                // doubleSize then makes layoutLine count every character twice as wide.
                if (size == 48) {
                    out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x11));
                    doubleSize = true;
                }
            }
        }
        if (!TextUtils.isEmpty(style.width)){
            pa = Pattern.compile("[0-9]*");
            ma = pa.matcher(style.width);
            if (ma.find()){
                int width = Integer.parseInt(ma.group(0));
                // On body the width is the printable width. It is stored in printWidth for later
                // elements and sent to the printer, and nothing is laid out for body.
                if (tag.tagName.equalsIgnoreCase("body")) {
                    printWidth = width;
                    out = ByteArrayUtils.twoToOne(out, EscCommands.setPrintWidth(width));
                    isLaidOut = false;
                }
                else {
                    // For a barcode, QR code or image the width only selects this branch. Its
                    // value is not passed to the converters.
                    if (!TextUtils.isEmpty(tag.barcode)) {
                        byte[] data = convertBarcode(tag, style);
                        out = ByteArrayUtils.twoToOne(out, data);
                    }
                    else if (!TextUtils.isEmpty(tag.qrCode)){
                        byte[] data = convertQrCode(tag, style);
                        out = ByteArrayUtils.twoToOne(out, data);
                    }
                    else if (!TextUtils.isEmpty(tag.src)){
                        out = ByteArrayUtils.twoToOne(out, convertImage(tag, style));
                    }
                    else{
                        // A percentage is taken of printWidth, e.g. width:50% with printWidth 384
                        // gives (int)(0.5 * 384) = 192 dots for layoutLine. A plain number is used
                        // directly as dots.
                        if (style.width.contains("%"))
                            width = (int) (width / 100.0 * printWidth);
                        byte[] data = null;
                        if (!TextUtils.isEmpty(style.align)){
                            data = layoutLine(tag.text, style.align, doubleSize, width);
                        }else {
                            data = layoutLine(tag.text, "left", doubleSize, width);
                        }
                        out = ByteArrayUtils.twoToOne(out, data);
                    }
                }
            }else {
                isLaidOut = false;
            }
        }else if (!TextUtils.isEmpty(style.align)){
            byte[] data = null;
            if (!TextUtils.isEmpty(tag.barcode)) {
                data = convertBarcode(tag, style);
                out = ByteArrayUtils.twoToOne(out, data);
            }
            else if (!TextUtils.isEmpty(tag.qrCode)){
                data = convertQrCode(tag, style);
                out = ByteArrayUtils.twoToOne(out, data);
            }
            else if (!TextUtils.isEmpty(tag.src)){
                out = ByteArrayUtils.twoToOne(out, convertImage(tag, style));
            }
            else {
                data = layoutLine(tag.text, style.align, doubleSize, printWidth);
                out = ByteArrayUtils.twoToOne(out, data);
            }
        }else {
            isLaidOut = false;
        }
        // Content not placed above, such as an element with neither width nor align, is appended
        // unpadded here.
        if ((!TextUtils.isEmpty(tag.text) || !TextUtils.isEmpty(tag.src)) && !isLaidOut){
            if (!TextUtils.isEmpty(tag.barcode)) {
                byte[] data = convertBarcode(tag, style);
                out = ByteArrayUtils.twoToOne(out, data);
            }
            else if (!TextUtils.isEmpty(tag.qrCode)){
                byte[] data = convertQrCode(tag, style);
                out = ByteArrayUtils.twoToOne(out, data);
            }
            else if (!TextUtils.isEmpty(tag.src)){
                out = ByteArrayUtils.twoToOne(out, convertImage(tag, style));
            }
            else {
                byte[] data = ByteArrayUtils.stringToByte(tag.text);
                out = ByteArrayUtils.twoToOne(out, data);
            }
        }
        // Every styled element ends by resetting margin, print mode and character size, so its
        // settings do not carry into the next element's bytes.
        out = ByteArrayUtils.twoToOne(out, EscCommands.setLeftMargin(0));
        out = ByteArrayUtils.twoToOne(out, EscCommands.setPrintMode(0x00));
        out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x00));
        return out;
    }

    /**
     * Renders the element text as a 128 x 128 QR bitmap and converts it to thermal image bytes.
     * The switch maps left, center and right to 0x00, 0x01 and 0x02. Alignment is set back to 0x00
     * afterwards so later content starts from the left. Empty text yields null, and an unknown
     * align sends no alignment command.
     */
    private byte[] convertQrCode(Tag tag, Style style){
        byte[] out = null;
        if (!TextUtils.isEmpty(tag.text)){
            if (!TextUtils.isEmpty(style.align)){
                switch (style.align){
                    case "left":
                        out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
                        break;
                    case "right":
                        out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x02));
                        break;
                    case "center":
                        out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x01));
                        break;
                }
            }
            Bitmap bitmap = QrCodeUtil.createQrCode(tag.text, 128, 128);
            byte[] temp = RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bitmap);
            out = ByteArrayUtils.twoToOne(out, temp);
            out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
        }
        return out;
    }
    /**
     * Encodes the element text in the symbology named by the barcode attribute, matched
     * case-insensitively. Unknown names keep the default 0x04, the same code as code39, and "en8"
     * is accepted as ean8. Unlike the other converters, it accepts a null style.
     */
    private byte[] convertBarcode(Tag tag, Style style){
        byte[] out = null;
        if (!TextUtils.isEmpty(tag.text)){
            if (style != null){
                if (!TextUtils.isEmpty(style.align)){
                    switch (style.align){
                        case "left":
                            out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
                            break;
                        case "right":
                            out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x02));
                            break;
                        case "center":
                            out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x01));
                            break;
                    }
                }
            }

            int code = 0x04;
            switch (tag.barcode.toLowerCase()){
                case "codabar":
                    code = 0x06;
                    break;
                case "ean13":
                    code = 0x02;
                    break;
                case "en8":
                case "ean8":
                    code = 0x03;
                    break;
                case "upc-a":
                    code = 0x00;
                    break;
                case "upc-e":
                    code = 0x01;
                    break;
                case "code39":
                    code = 0x04;
                    break;
                case "itf":
                    code = 0x05;
                    break;
            }
            byte[] data =  EscCommands.printBarcode(code, ByteArrayUtils.stringToByte(tag.text));
            out = ByteArrayUtils.twoToOne(out, data);
            out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
        }
        return out;
    }

    private byte[] convertImage(Tag tag, Style style) throws IOException {
        byte[] out = null;
        // Alignment uses the same value mapping as the QR and barcode paths. An unknown align
        // leaves out the command.
        if (!TextUtils.isEmpty(style.align)){
            switch (style.align){
                case "left":
                    out = EscCommands.setAlignment(0x00);
                    break;
                case "right":
                    out = EscCommands.setAlignment(0x02);
                    break;
                case "center":
                    out = EscCommands.setAlignment(0x01);
                    break;
            }
        }

        // Opens the src URL and reads it synchronously, so convertHtml must run off Android's main
        // thread. The stream is closed in finally even if decoding throws, and an undecodable
        // image raises IOException.
        URLConnection c = new URL(tag.src).openConnection();
        InputStream stream = c.getInputStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
        if (null == bitmap){
            throw new IOException("image parsing errors");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Images over 360 pixels on either side are rejected. Larger than 128 is scaled down with
        // the aspect ratio kept, e.g. 256 x 200 uses min(0.5, 0.64) = 0.5 and becomes 128 x 100.
        // Smaller images keep their size.
        if (width > 360 || height > 360){
            throw new IOException("The maximum size of image is 360 x 360");
        }else if (width > 128 || height > 128){
            Matrix matrix = new Matrix();
            float max = Math.min(128/(float)width, 128/(float)height);
            matrix.setScale(max, max);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        byte[] data = RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bitmap);
        out = ByteArrayUtils.twoToOne(out, data);
        out = ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
        return out;
    }

    /**
     * 按行布局
     * @param text 文本
     * @param align 对齐方式
     * @param doubleSize 是否倍宽倍高
     * @param width 行宽
     * @return 该行的打印数据
     */
    private byte[] layoutLine(String text, String align, boolean doubleSize, int width){
        // Estimates the printed width in dots: characters from U+4E00 to U+9FA5 count 24 and all
        // others 12, both doubled at double size. Padding is made of 12-dot spaces at normal size,
        // which is why the size is switched back to normal around the spaces.
        int chineseCount = 0;
        int enCount = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0x4E00 && c <= 0x9FA5)
                chineseCount++;
            else
                enCount++;
        }
        int lineWidth;
        if (doubleSize){
            lineWidth = 48 * chineseCount + 24 * enCount;
        }else {
            lineWidth = 24 * chineseCount + 12 * enCount;
        }
        byte[] out = null;
        boolean isCenter = align.equals("center");
        boolean isRight = align.equals("right");
        if (isCenter){
            // Center example: width 384 and text "AB" at normal size give lineWidth 24, then (384
            // - 24) / 2 = 180, so 15 spaces go before and after the text. Text wider than width
            // gives a negative count, and no padding is added.
            int emptyWidth = (width - lineWidth) / 2;
            int count = emptyWidth / 12;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(" ");
            }
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x00));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(sb.toString()));
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x11));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(text));
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x00));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(sb.toString()));
        }else if (isRight){
            // Right alignment puts all the padding before the text and leaves double size on.
            // convertText's final reset turns it off.
            int emptyWidth = width - lineWidth;
            int count = emptyWidth / 12;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(" ");
            }
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x00));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(sb.toString()));
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x11));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(text));

        }else {
            // Left alignment prints the text first, at double size if set, then returns to normal
            // size for the trailing spaces.
            int emptyWidth = width - lineWidth;
            int count = emptyWidth / 12;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(" ");
            }
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(text));
            if (doubleSize)
                out = ByteArrayUtils.twoToOne(out, EscCommands.setCharacterSize(0x00));
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(sb.toString()));
        }
        return out;
    }
    /**
     * Raw values of one element as collected by convertHtml. style is the unparsed style
     * attribute, and text is the element's last text event, nulled if a child element opens.
     */
    public class Tag{
        String style;
        String tagName;
        String text;
        String qrCode;
        String barcode;
        String src;
    }
    /**
     * Raw value strings, units included, of the style declarations convertText recognises. The
     * numeric part is extracted only where a value is used.
     */
    public class Style{
        String align;
        String width;
        String fontWeight;
        String fontSize;
        String marginLeft;
    }
}
