// Part of the backend stand-in (see StubServer): the buyer detail page (BuyerDetailFragment), i.e.
// app/api/CustomerApi getCustomerView (customer/view/{id}), OrderApi getBuyerCreditOrders
// (buyer/credit/v730/buyer/view) and app/cashier/api/CustomerApi deleteCustomer (customer/v511/delete/{buyerUid}).
// A buyer's credit orders are the stall's kept orders (OrderArea's order:<no>, OrderQueryArea's "orders")
// of that buyer that still owe (creditAmount > 0); what was repaid on one is what it owed at checkout
// (waitPayAmount) less what it owes now. The buyer itself is BuyerArea's; its prestore is OrderArea's.
// Its prints and shares: the legacy gateway's order.getCreditOrderDetailsForPrint (the picked kept orders with
// their lines), StallConfigApi scanParam/add (the mini-program page and its parameters drawn as a QR code, PNG) and
// OrderApi sign/calculate/{buyerUid} (what the buyer owes and since when; refused 4002 until the stall has bought
// signatures, signatures:<stallId>, and 4001 when nothing is owed). Its filter's 货主 (CreditCustomerApi listSuppliers,
// customer/v601/supplierList): the kept suppliers (SettlementArea's) named on the lines of the buyer's credit orders.
package stub;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class BuyerDetailArea implements StubServer.Area {

    private static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    /** Signatures the stall bought (the sign share is refused without). */
    public static void buySignatures(StubServer s, int stallId, int count) {
        s.state.merge("signatures:" + stallId, count, (a, b) -> (Integer) a + (Integer) b);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> kept(StubServer s) {
        List<Map<String, Object>> all;
        synchronized (OrderQueryArea.orders(s)) {
            all = new ArrayList<>(OrderQueryArea.orders(s));
        }
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject) {
                all.add(s.gson.fromJson((JsonObject) e.getValue(), Map.class));
            }
        }
        all.sort((a, b) -> Long.compare(OrderQueryArea.num(a.get("createTime")).longValue(), OrderQueryArea.num(b.get("createTime")).longValue()));
        return all;
    }

    /** The buyer's orders of the stall that still owe, oldest first, as the page's rows. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> creditOrders(StubServer s, int stallId, int buyerUid) {
        List<Map<String, Object>> all = kept(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> buyers = BuyerArea.withSubs(s, stallId, buyerUid); // a merged buyer's rows hold its sub-buyers' orders too
        for (Map<String, Object> o : all) {
            if (o.containsKey("stallId") && OrderQueryArea.num(o.get("stallId")).intValue() != stallId) continue;
            if (!buyers.contains(OrderQueryArea.num(o.get("buyerUid")).intValue()) || dec(o.get("creditAmount")).signum() <= 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"orderNo", "todayNo", "createTime", "createOrderName", "salerName", "remark", "buyerUid", "buyerName", "orderStatus"}) {
                if (o.get(k) != null) row.put(k, o.get(k));
            }
            row.put("orderType", o.getOrDefault("orderType", 1)); // a sale keeps none: 1, as the order centre reads it
            row.put("saleAmount", dec(o.get("orderSaleAmount")));
            row.put("creditAmount", dec(o.get("creditAmount")));
            BigDecimal owedAtCheckout = o.get("waitPayAmount") == null ? dec(o.get("creditAmount")) : dec(o.get("waitPayAmount"));
            row.put("paymentAmount", owedAtCheckout.subtract(dec(o.get("creditAmount"))));
            List<Object> items = new ArrayList<>();
            Object lines = o.get("dkSaleOrderDetailVoLst") != null ? o.get("dkSaleOrderDetailVoLst") : o.get("orderItemList");
            if (lines instanceof List) items.addAll((List<Object>) lines);
            row.put("orderItemList", items);
            rows.add(row);
        }
        return rows;
    }

    /** The credit details print: the picked orders (form p {orderNoList}) with their lines and the totals. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> printBill(StubServer.Request r, StubServer s) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        List<Object> nos = (List<Object>) s.gson.fromJson(r.params.get("p"), Map.class).get("orderNoList");
        List<Map<String, Object>> orders = new ArrayList<>();
        BigDecimal sold = BigDecimal.ZERO, owed = BigDecimal.ZERO;
        Map<String, Object> bill = new LinkedHashMap<>();
        for (Map<String, Object> o : kept(s)) {
            if (!nos.contains(o.get("orderNo")) || o.containsKey("stallId") && OrderQueryArea.num(o.get("stallId")).intValue() != stallId) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("todayNo", OrderQueryArea.num(o.get("todayNo")).intValue());
            p.put("createTime", OrderQueryArea.num(o.get("createTime")).longValue());
            p.put("remark", o.get("remark"));
            p.put("originOrderSaleAmount", dec(o.get("orderSaleAmount")));
            p.put("orderSaleAmount", dec(o.get("orderSaleAmount")));
            p.put("creditAmount", dec(o.get("creditAmount")));
            p.put("paymentAmount", dec(o.get("orderSaleAmount")).subtract(dec(o.get("creditAmount"))));
            List<Map<String, Object>> items = new ArrayList<>();
            Object lines = o.get("dkSaleOrderDetailVoLst") != null ? o.get("dkSaleOrderDetailVoLst") : o.getOrDefault("orderItemList", Collections.emptyList());
            for (Map<String, Object> l : (List<Map<String, Object>>) lines) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("goodsAttrName", l.get("goodsAttrName") != null ? l.get("goodsAttrName") : l.get("productName"));
                boolean weighed = dec(l.get("saleWeight")).signum() > 0;
                i.put("saleNumDesc", weighed ? dec(l.get("saleWeight")).stripTrailingZeros().toPlainString() + "斤"
                        : dec(l.get("saleNumber")).stripTrailingZeros().toPlainString() + "件");
                i.put("unitPrice", dec(l.get("unitPrice")));
                i.put("originOrderSaleAmount", dec(l.get("saleAmount")));
                items.add(i);
            }
            p.put("orderItemPrintList", items);
            orders.add(p);
            sold = sold.add(dec(o.get("orderSaleAmount")));
            owed = owed.add(dec(o.get("creditAmount")));
            bill.put("customerName", o.get("buyerName"));
            bill.putIfAbsent("startTime", p.get("createTime"));
            bill.put("endTime", p.get("createTime"));
        }
        bill.put("orderList", orders);
        bill.put("totalSaleAmount", sold);
        bill.put("totalPaymentAmount", sold.subtract(owed));
        bill.put("totalCreditAmount", owed);
        bill.put("printTime", System.currentTimeMillis());
        return bill;
    }

    /** The mini-program page with its parameters as a QR code (PNG). */
    private static byte[] qrCode(JsonObject params) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(params.get("pageUrl").getAsString() + "?" + params.get("paramValue").getAsString(),
                BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    @Override
    public void register(StubServer server) {
        server.on("POST", "order/getCreditOrderDetailsForPrint", BuyerDetailArea::printBill);
        server.on("POST", "scanParam/add", (r, s) -> qrCode(r.body.getAsJsonObject()));
        server.on("GET", "sign/calculate/{buyerUid}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = creditOrders(s, stallId, Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (rows.isEmpty()) throw new StubServer.Failure("4001", "买家已签完");
            if ((Integer) s.state.getOrDefault("signatures:" + stallId, 0) <= 0) throw new StubServer.Failure("4002", "签字额度不足");
            BigDecimal owed = BigDecimal.ZERO;
            for (Map<String, Object> row : rows) owed = owed.add((BigDecimal) row.get("creditAmount"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("amount", owed);
            answer.put("unsignedStartTime", OrderQueryArea.num(rows.get(0).get("createTime")).longValue());
            answer.put("unsignedEndTime", OrderQueryArea.num(rows.get(rows.size() - 1).get("createTime")).longValue());
            return answer;
        });
        server.on("GET", "buyer/credit/v730/buyer/view", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = creditOrders(s, stallId, Integer.parseInt(r.params.get("buyerUid")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("creditCount", rows.size());
            answer.put("orderList", rows);
            return OrderQueryArea.seal(s, answer); // the app decrypts this answer (NetworkInitializer's list)
        });
        server.on("GET", "customer/v601/supplierList", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            java.util.Set<String> named = new java.util.LinkedHashSet<>();
            for (Map<String, Object> row : creditOrders(s, stallId, Integer.parseInt(r.params.get("buyerUid")))) {
                for (Object l : (List<?>) row.get("orderItemList")) {
                    Object name = l instanceof Map ? ((Map<?, ?>) l).get("supplierName") : null;
                    if (name != null) named.add(String.valueOf(name));
                }
            }
            List<Map<String, Object>> suppliers = new ArrayList<>();
            for (String name : named) {
                JsonObject kept = SettlementArea.of(s).supplierNamed(name);
                if (kept == null) continue;
                Map<String, Object> row = new LinkedHashMap<>(); // as SupplierBean reads it
                row.put("id", kept.get("supplierPersonId").getAsLong());
                row.put("name", name);
                suppliers.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageList", suppliers);
            page.put("pageNo", 1);
            page.put("pageSize", suppliers.size());
            page.put("totalPage", suppliers.isEmpty() ? 0 : 1);
            page.put("totalSize", suppliers.size());
            return page;
        });
        server.on("GET", "customer/view/{id}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            int uid = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            Map<String, Object> buyer = BuyerArea.buyer(s, stallId, uid);
            List<Map<String, Object>> rows = creditOrders(s, stallId, uid);
            BigDecimal owed = BigDecimal.ZERO;
            for (Map<String, Object> row : rows) owed = owed.add((BigDecimal) row.get("creditAmount"));
            long first = rows.isEmpty() ? 0 : OrderQueryArea.num(rows.get(0).get("createTime")).longValue();
            JsonElement credit = OrderArea.of(s).buyerCredit(new StubServer.Request("GET", r.path,
                    Collections.singletonMap("buyerUid", String.valueOf(uid)), null, r.headers));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("buyerName", buyer.get("buyerName"));
            answer.put("status", !Boolean.FALSE.equals(buyer.get("enable")));
            Object category = buyer.get("categoryId");
            answer.put("categoryId", category == null ? 0 : category);
            if (category != null && OrderQueryArea.num(category).intValue() > 0) {
                answer.put("categoryName", BuyerArea.category(s, stallId, OrderQueryArea.num(category).intValue()).get("categoryName"));
            }
            answer.put("creditAmount", owed);
            answer.put("creditCount", rows.size());
            answer.put("firstCreditTime", first);
            answer.put("earlyCreditDays", first == 0 ? 0 : (int) ((System.currentTimeMillis() - first) / 86_400_000L));
            answer.put("prestoreAmount", credit.getAsJsonObject().get("prestoreAmount").getAsBigDecimal());
            answer.put("bindProgram", false);
            answer.put("mergerBuyer", BuyerArea.withSubs(s, stallId, uid).size() > 1);
            answer.put("phone", buyer.get("phone")); // as the buyer's add and edit keep them (customer/cashier/add, updateBuyerInfo)
            Object plates = buyer.get("plateNumber");
            answer.put("plateNumberList", plates == null || "".equals(plates) ? new ArrayList<>() : java.util.Arrays.asList(String.valueOf(plates).split(",")));
            return answer;
        });
        server.on("DELETE", "customer/v511/delete/{buyerUid}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            int uid = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            return BuyerArea.list(s, "buyers", stallId).remove(BuyerArea.buyer(s, stallId, uid));
        });
    }
}
