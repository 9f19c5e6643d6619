/*
 * Turns one JSON print item into ESC/POS bytes in three parts: an alignment command, the body, and
 * a command that sets alignment back to left. A "qrcode" item becomes a 128 by 128 bitmap sent
 * through RemotePrinter.ConvertImage as a thermal image, and any other item becomes GBK text
 * ending in CRLF. The converter is a lazily created shared instance with no state of its own.
 */
package com.dorvinix.printerlib.convert;

import android.graphics.Bitmap;

import com.cydatra.cxm.caixm.utils.QrCodeUtil;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.html.EscCommands;
import com.dorvinix.printerlib.util.ByteArrayUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * JSON 套打数据: {"content-type": "qrcode"|"text", "content": ..., "attribute": {"text-align": "left"|"center"|"right"}}
 * becomes ESC/POS bytes, like the label and qrcode tags of HtmlPrinter.
 */
public class JsonPrinter {
    private static JsonPrinter instance;

    /**
     * Synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized JsonPrinter getInstance() {
        if (instance == null) instance = new JsonPrinter();
        return instance;
    }

    public byte[] convertJson(String json) throws JSONException, IOException {
        JSONObject obj = new JSONObject(json);
        JSONObject attribute = obj.optJSONObject("attribute");
        String align = attribute == null ? "" : attribute.optString("text-align");
        // "right" gives 2, "center" gives 1, and anything else, including a missing attribute
        // object or key, gives 0; for example {"text-align":"center"} yields 1B 61 01.
        byte[] out = EscCommands.setAlignment("right".equals(align) ? 0x02 : "center".equals(align) ? 0x01 : 0x00);
        // getString throws JSONException when "content" is missing, so nothing is returned even
        // though the alignment bytes were already built.
        String content = obj.getString("content");
        // A missing or different content-type falls through to text, so only the exact string
        // "qrcode" prints a code.
        if ("qrcode".equals(obj.optString("content-type"))) {
            Bitmap bitmap = QrCodeUtil.createQrCode(content, 128, 128);
            out = ByteArrayUtils.twoToOne(out, RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bitmap));
        } else {
            out = ByteArrayUtils.twoToOne(out, ByteArrayUtils.stringToByte(content + "\r\n"));
        }
        // Resetting to left keeps a centred or right item from changing the alignment of whatever
        // is printed after it.
        return ByteArrayUtils.twoToOne(out, EscCommands.setAlignment(0x00));
    }
}
