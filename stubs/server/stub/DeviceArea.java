// Part of the backend stand-in (see StubServer): the stall's printers and devices, i.e.
// app/api/StallConfigApi config/printer/config/list (the stall's cloud printers, DeviceInfo2) and
// config/printer/update (binds one: it becomes the selected printer), device/code (the device serial
// the voice player registers with, one per deviceSn), sysNotice/stick (the latest sticky notice), and
// the print relays mqtt/print/..., mqtt/basket/statistics/print/..., poscom/print/..., pdf/print/... (the server prints for the app:
// each call is kept as asked, in order; pdf/print/v640/order also answers the kept order's PDF,
// poscom/print/dorvinix/order the kept order drawn as a needle printer page, PNG in Base64).
// The cloud printer service's print (a status query or a job, kept) answers in that service's own form.
// State keys: printers:<stallId> (made by LoginArea.addStall), deviceCode:<sn>, notice:latest, prints, cloudPrints,
// dorvinixPages:<orderNo>.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceArea implements StubServer.Area {

    private StubServer s;

    public static DeviceArea of(StubServer server) {
        return (DeviceArea) server.state.get("area:device");
    }

    // ---- setup, called by tests and runners ----

    /** A cloud printer of the stall (type 3, 7 or 8 are cloud kinds for the app), not selected. */
    public JsonObject addCloudPrinter(int stallId, String id, String machineCode, String name, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("machineCode", machineCode);
        p.addProperty("name", name);
        p.addProperty("type", type);
        p.addProperty("clientId", "");
        p.addProperty("ukey", "");
        p.addProperty("selected", false);
        printers(stallId).add(p);
        return p;
    }

    public JsonArray printers(int stallId) {
        return (JsonArray) s.state.get("printers:" + stallId);
    }

    /** A sticky system notice (what sysNotice/stick answers from now on). */
    public void publishNotice(int id, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("title", title);
        s.state.put("notice:latest", n);
    }

    /** The print relay calls so far, each {method, path, params, body}. */
    @SuppressWarnings("unchecked")
    public List<JsonObject> prints() {
        return Collections.unmodifiableList(new ArrayList<>((List<JsonObject>) s.state.get("prints")));
    }

    /** The jobs the cloud printer service got so far, each its content as sent. */
    @SuppressWarnings("unchecked")
    public List<JsonObject> cloudPrints() {
        return new ArrayList<>((List<JsonObject>) s.state.get("cloudPrints"));
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:device", this);
        s.state.put("prints", Collections.synchronizedList(new ArrayList<JsonObject>()));
        s.state.put("cloudPrints", Collections.synchronizedList(new ArrayList<JsonObject>()));
        s.on("GET", "config/printer/config/list", (r, sv) -> {
            JsonObject page = new JsonObject();
            page.add("pageList", printers(stallOf(r)));
            return page;
        });
        s.on("PUT", "config/printer/update", (r, sv) -> {
            JsonElement id = r.body == null ? null : r.body.getAsJsonObject().get("printerId");
            JsonArray list = printers(stallOf(r));
            JsonObject found = null;
            for (JsonElement e : list) {
                if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null) {
                throw new StubServer.Failure("500", "打印机不存在");
            }
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("selected", e == found);
            }
            return null;
        });
        s.on("GET", "device/code", (r, sv) -> {
            String sn = r.params.get("deviceSn");
            if (sn == null || sn.isEmpty()) {
                throw new StubServer.Failure("500", "设备号不能为空");
            }
            LoginArea.current(s, r);
            return s.state.computeIfAbsent("deviceCode:" + sn,
                    k -> UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        });
        s.on("GET", "sysNotice/stick", (r, sv) -> s.state.get("notice:latest"));
        // The order's PDF, as the server draws it for the A4 (laser) printer: the kept order's lines and total.
        s.on("GET", "pdf/print/v640/order", (r, sv) -> {
            relay(r, sv);
            JsonObject o = OrderArea.of(s).order(r.params.get("orderNo"));
            if (o == null) {
                throw new StubServer.Failure("500", "订单不存在");
            }
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 30 560 Td 16 TL " + hex("No. " + o.get("orderNo").getAsString()) + " Tj");
            for (JsonElement e : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject l = e.getAsJsonObject();
                text.append(" ").append(hex(l.get("productName").getAsString() + "  " + l.get("saleWeight").getAsString()
                        + " x " + l.get("unitPrice").getAsString() + " = " + l.get("saleAmount").getAsString())).append(" '");
            }
            text.append(" ").append(hex("Total " + o.get("orderSaleAmount").getAsString())).append(" ' ET");
            return pdf(text.toString());
        });
        // The needle (Dorvinix) printer's pages, as the server draws them: one PNG (Base64) of the kept order.
        s.on("GET", "poscom/print/dorvinix/order", (r, sv) -> {
            relay(r, sv);
            JsonObject o = OrderArea.of(s).order(r.params.get("orderNo"));
            if (o == null) {
                throw new StubServer.Failure("500", "订单不存在");
            }
            JsonArray lines = o.getAsJsonArray("dkSaleOrderDetailVoLst");
            java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(360, 60 + 20 * lines.size(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = page.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, page.getWidth(), page.getHeight());
            g.setColor(java.awt.Color.BLACK);
            g.setFont(pageFont());
            g.drawString("No. " + o.get("orderNo").getAsString(), 4, 18);
            int y = 38;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                g.drawString(l.get("productName").getAsString() + " " + l.get("saleWeight").getAsString() + " x "
                        + l.get("unitPrice").getAsString() + " = " + l.get("saleAmount").getAsString(), 4, y);
                y += 20;
            }
            g.drawString("Total " + o.get("orderSaleAmount").getAsString(), 4, y);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(page, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            JsonArray pages = new JsonArray();
            pages.add(java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
            s.state.put("dorvinixPages:" + r.params.get("orderNo"), pages);
            return pages;
        });
        // The cloud printer service (its own base, answered in its form {state, body}): a status query (content kind
        // "printer", pid: the machine code) answers 0200 for a printer a stall keeps; a print job for such a printer is
        // kept as sent (its content: tmpcode, printid, ticketid, copies, paras) and answers 0000; another machine, an error.
        s.on("POST", "print", (r, sv) -> {
            JsonObject content = r.body.getAsJsonObject().getAsJsonObject("content");
            String machine = (content.has("pid") ? content.get("pid") : content.get("printid")).getAsString();
            JsonObject answer = new JsonObject();
            boolean kept = false;
            for (java.util.Map.Entry<String, Object> e : s.state.entrySet()) {
                for (JsonElement p : e.getKey().startsWith("printers:") ? (JsonArray) e.getValue() : new JsonArray()) {
                    kept |= machine.equals(p.getAsJsonObject().get("machineCode").getAsString());
                }
            }
            if (!kept) {
                answer.addProperty("state", "1001");
                JsonObject error = new JsonObject();
                error.addProperty("errmsg", "打印机不存在");
                JsonArray body = new JsonArray();
                body.add(error);
                answer.add("body", body);
            } else if (content.has("pid")) {
                answer.addProperty("state", "0000");
                JsonObject status = new JsonObject();
                status.addProperty("status", "0200");
                answer.add("body", status);
            } else {
                ((List<JsonObject>) s.state.get("cloudPrints")).add(content);
                answer.addProperty("state", "0000");
            }
            return new StubServer.Reply(answer);
        });
        for (String prefix : new String[]{"mqtt/print", "mqtt/basket/statistics/print", "poscom/print", "pdf/print"}) {
            StringBuilder path = new StringBuilder(prefix);
            for (int depth = 1; depth <= 8; depth++) {
                path.append("/{p").append(depth).append("}");
                for (String method : new String[]{"GET", "POST"}) {
                    s.on(method, path.toString(), this::relay);
                }
            }
        }
    }

    private static java.awt.Font pageFont;

    /**
     * The needle page's font: AWT's own fonts have no Chinese on a clean machine, so Noto Sans Mono CJK SC, read from the
     * fonts Robolectric's native graphics draws the app's screens with (its nativeruntime jar, on the test class path).
     */
    private static synchronized java.awt.Font pageFont() {
        if (pageFont == null) {
            try (java.io.InputStream in = DeviceArea.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
                pageFont = java.util.Arrays.stream(java.awt.Font.createFonts(in))
                        .filter(f -> "Noto Sans Mono CJK SC Regular".equals(f.getFontName(java.util.Locale.ENGLISH))).findFirst().get().deriveFont(14f);
            } catch (java.io.IOException | java.awt.FontFormatException e) {
                throw new IllegalStateException(e);
            }
        }
        return pageFont;
    }

    /** The needle printer pages (Base64 PNG) last drawn for the order. */
    public JsonArray dorvinixPages(String orderNo) {
        return (JsonArray) s.state.get("dorvinixPages:" + orderNo);
    }

    /** Keeps the print as asked; the app's print is done server-side, so the answer carries no data. */
    @SuppressWarnings("unchecked")
    private Object relay(StubServer.Request r, StubServer sv) {
        LoginArea.current(s, r);
        JsonObject p = new JsonObject();
        p.addProperty("method", r.method);
        p.addProperty("path", r.path);
        p.add("params", s.gson.toJsonTree(r.params));
        p.add("body", r.body);
        ((List<JsonObject>) s.state.get("prints")).add(p);
        return null;
    }

    /** A PDF string of the text for the page's font: its UTF-16BE code units in hex (UniGB-UCS2-H reads them). */
    private static String hex(String text) {
        StringBuilder h = new StringBuilder("<");
        for (char c : text.toCharArray()) {
            h.append(String.format("%04X", (int) c));
        }
        return h.append(">").toString();
    }

    /** A one-page PDF (A5) showing the given text operators in the standard Chinese font STSong-Light (Adobe-GB1). */
    private static byte[] pdf(String text) {
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 595]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type0/BaseFont/STSong-Light/Encoding/UniGB-UCS2-H/DescendantFonts[6 0 R]>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/CIDFontType0/BaseFont/STSong-Light/CIDSystemInfo<</Registry(Adobe)/Ordering(GB1)/Supplement 2>>"
                        + "/FontDescriptor 7 0 R/DW 1000/W[1 95 500]>>",
                "<</Type/FontDescriptor/FontName/STSong-Light/Flags 6/FontBBox[-25 -254 1000 880]/ItalicAngle 0/Ascent 880"
                        + "/Descent -120/CapHeight 880/StemV 93>>"};
        StringBuilder doc = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 8\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", doc.length()));
            doc.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = doc.length();
        doc.append(xref).append("trailer<</Size 8/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return doc.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private int stallOf(StubServer.Request r) {
        return LoginArea.current(s, r).get("stallId").getAsInt();
    }
}
