// Part of the backend stand-in (see StubServer): the order centre's queries, app/api/OrderApi
// listPosOrders (POST order/pos/list) and listAllDuty (POST order/v750/allDutyList), both with the
// OrderFilter body. Orders are read from state key "orders": a List of maps, one per order, with the
// fields the list answers, and the orders OrderArea keeps under order:<no> (app/order3/OrderBean: orderNo, todayNo, stallId, buyerName, createOrderName,
// createTime, orderType, orderStatus, payStatus, statusWatermark, orderSaleAmount, remark, imgs,
// orderItemList ...). The order area adds to that list; tests add through addOrder.
// The order detail: its H5 page (pos-order-detail, carrying the kept order for the page's h5Handler), voiding
// (OrderReopenApi cancelOrRefundSaleOrder / cancelOrRefundHandSaleOrder: the order is disabled, its credit
// dropped and what was paid becomes its refund; it keeps who voided it, operateName), sharing (order/share) and the
// refund cost of a return order's goods (order/update/return/cost, over the order's returnCostList).
// Repayment (RepayCheckoutDialog): order/credit/amount/get sums what the listed orders owe; repayment/add pays
// them down in turn with the pay methods, prestore and discount (never more than owed; scan pay stays unpaid),
// keeping the repayment as one record in BuyerArea's repayments:<stallId> (with its pay methods, prestore used and what the buyer owed
// before), which CreditCustomerApi printer/v503/orderRepay/{uuid} answers as the repayment's receipt.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderQueryArea implements StubServer.Area {

    /** Order states the filter names (OrderFilter.orderStatusList), by the statusWatermark the list rows show. */
    static String statusKey(Map<String, Object> o) {
        switch (num(o.get("statusWatermark")).intValue()) {
            case 1: case 7: return "PAYMENT";
            case 3: case 5: case 9: case 15: return "CREDIT";
            case 11: return "REFUND";
            case 25: return "RETURN";
            default: return String.valueOf(o.getOrDefault("orderStatusKey", "CANCEL"));
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> orders(StubServer s) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("orders", k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Keeps one order as the order area would after order/add. */
    public static void addOrder(StubServer s, Map<String, Object> order) {
        orders(s).add(order);
    }


    /** Finds a kept order by number and lets the change run on it (the OrderArea's JSON orders are written back). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> change(StubServer s, String orderNo, java.util.function.Consumer<Map<String, Object>> edit) {
        synchronized (orders(s)) {
            for (Map<String, Object> o : orders(s)) {
                if (orderNo.equals(o.get("orderNo"))) {
                    edit.accept(o);
                    return o;
                }
            }
        }
        Object kept = s.state.get("order:" + orderNo);
        if (kept instanceof JsonObject) {
            Map<String, Object> o = s.gson.fromJson((JsonObject) kept, Map.class);
            edit.accept(o);
            s.state.put("order:" + orderNo, s.gson.toJsonTree(o));
            return o;
        }
        throw new StubServer.Failure("500", "订单不存在");
    }

    private static Object voidOrder(StubServer s, StubServer.Request r, String orderNo, boolean handed) {
        String operator = LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name").getAsString();
        change(s, orderNo, o -> {
            if (Boolean.FALSE.equals(o.get("enable"))) throw new StubServer.Failure("500", "订单已作废");
            if (o.get("returnOrderNo") != null && !String.valueOf(o.get("returnOrderNo")).isEmpty()) {
                throw new StubServer.Failure("500", "有关联的退货订单，无法操作");
            }
            if ((num(o.get("handId")).intValue() > 0) != handed) {
                throw new StubServer.Failure("500", handed ? "订单未交账" : "订单已交账");
            }
            java.math.BigDecimal total = new java.math.BigDecimal(String.valueOf(num(o.get("orderSaleAmount"))));
            java.math.BigDecimal credit = new java.math.BigDecimal(String.valueOf(num(o.get("creditAmount"))));
            o.put("refundAmount", total.subtract(credit));
            o.put("creditAmount", 0);
            o.put("enable", false);
            o.put("statusWatermark", 0);
            o.put("orderStatusKey", "CANCEL");
            o.put("operateName", operator); // who voided it (the hand-over list's 作废订单)
        });
        return orderNo;
    }

    static java.math.BigDecimal dec(Object v) {
        return v == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(String.valueOf(v));
    }

    /** Pays the listed orders down in turn with what was paid, the prestore used and the discount given. */
    private static Object repay(StubServer s, JsonObject b, JsonObject session) {
        if (b.has("qrCode") && !b.get("qrCode").isJsonNull()) throw new StubServer.Failure("500", "扫码支付未完成");
        java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
        if (b.has("payMethodAmountList") && b.get("payMethodAmountList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("payMethodAmountList")) paid = paid.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        for (String k : new String[]{"prestoreAmount", "discountAmount"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) paid = paid.add(b.get(k).getAsBigDecimal());
        }
        if (paid.signum() <= 0) throw new StubServer.Failure("500", "还款金额需大于0");
        java.math.BigDecimal owed = java.math.BigDecimal.ZERO;
        for (JsonElement no : b.getAsJsonArray("orderNoList")) owed = owed.add(dec(change(s, no.getAsString(), o -> { }).get("creditAmount")));
        if (paid.compareTo(owed) > 0) throw new StubServer.Failure("500", "还款金额超出欠款");
        java.math.BigDecimal before = b.has("buyerUid") ? BuyerArea.owed(s, b.get("buyerUid").getAsInt()) : owed;
        java.math.BigDecimal[] left = {paid};
        List<Map<String, Object>> lines = new ArrayList<>();
        Object[] buyer = new Object[2];
        for (JsonElement no : b.getAsJsonArray("orderNoList")) {
            change(s, no.getAsString(), o -> {
                java.math.BigDecimal part = left[0].min(dec(o.get("creditAmount")));
                left[0] = left[0].subtract(part);
                if (part.signum() > 0) {
                    if (lines.isEmpty()) {
                        buyer[0] = o.get("buyerUid");
                        buyer[1] = o.get("buyerName");
                    }
                    Map<String, Object> line = new java.util.LinkedHashMap<>();
                    line.put("orderNo", o.get("orderNo"));
                    line.put("todayNo", num(o.get("todayNo")).intValue());
                    line.put("repayAmount", part);
                    line.put("orderCreateTime", num(o.get("createTime")).longValue());
                    line.put("createName", o.get("createOrderName"));
                    line.put("uuid", o.get("orderNo"));
                    lines.add(line);
                }
                o.put("creditAmount", dec(o.get("creditAmount")).subtract(part));
                o.put("lastRepayAmount", part);
                if (dec(o.get("creditAmount")).signum() == 0) {
                    o.put("payStatus", 5);
                    o.put("statusWatermark", 1);
                }
            });
        }
        // one record of the repayment where BuyerArea keeps them (repay records, hand-over repay tabs)
        String cashier = ((JsonObject) s.state.get("account:" + session.get("phone").getAsString())).get("name").getAsString();
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        int stallId = session.get("stallId").getAsInt();
        result.put("uuid", BuyerArea.keep(s, stallId, num(buyer[0]).intValue(), buyer[1], paid, cashier, lines));
        Map<String, Object> kept = BuyerArea.list(s, "repayments", stallId).get(BuyerArea.list(s, "repayments", stallId).size() - 1);
        kept.put("onOrders", true);
        kept.put("payMethodAmountList", s.gson.fromJson(b.get("payMethodAmountList"), List.class));
        if (b.has("prestoreAmount") && !b.get("prestoreAmount").isJsonNull()) kept.put("prestoreAmount", b.get("prestoreAmount").getAsBigDecimal());
        kept.put("beforeCreditAmount", before);
        if (b.has("replenishCreateTime") && !b.get("replenishCreateTime").isJsonNull()) kept.put("repayTime", b.get("replenishCreateTime").getAsLong()); // 还款时间 when one was picked
        result.put("currentRepayAmount", paid);
        return result;
    }

    /** A kept repayment as the 还款凭证 prints it (RepaySummaryPrinter): each order it paid with its lines, how it was paid, owed before and now. */
    private static Map<String, Object> repayMergePrint(StubServer s, JsonObject session, String uuid) {
        Map<String, Object> rec = keptRepayment(s, session, uuid);
        List<Map<String, Object>> heads = new ArrayList<>();
        for (Object l : (List<?>) rec.get("orderList")) {
            Map<String, Object> o = change(s, String.valueOf(((Map<?, ?>) l).get("orderNo")), x -> { });
            List<Map<String, Object>> items = new ArrayList<>();
            Object lines = o.getOrDefault("dkSaleOrderDetailVoLst", o.get("orderItemList"));
            for (Object e : lines instanceof List ? (List<?>) lines : new ArrayList<>()) {
                Map<?, ?> line = (Map<?, ?>) e;
                Map<String, Object> item = new java.util.LinkedHashMap<>();
                item.put("productName", String.valueOf(line.get(line.containsKey("productName") ? "productName" : "produceName")));
                item.put("saleNum", dec(line.get("saleNumber")));
                item.put("weight", dec(line.get("saleWeight")));
                item.put("unitPrice", dec(line.get("unitPrice")));
                item.put("subtotalAmount", dec(line.get("saleAmount")));
                item.put("numberUnit", line.get("numberUnit") == null ? "" : String.valueOf(line.get("numberUnit")));
                item.put("weightUnit", line.get("weightUnit") == null ? "" : String.valueOf(line.get("weightUnit")));
                item.put("packType", num(line.get("packKind")).intValue());
                items.add(item);
            }
            Map<String, Object> head = new java.util.LinkedHashMap<>();
            head.put("todayNo", num(o.get("todayNo")).intValue());
            head.put("createTime", num(o.get("createTime")).longValue());
            head.put("orderType", String.valueOf(o.getOrDefault("orderType", "1")));
            head.put("itemList", items);
            head.put("chargeOrderFee", dec(o.get("chargeOrderFree")));
            head.put("chargeOrderFeeType", 0);
            head.put("repayAmount", ((Map<?, ?>) l).get("repayAmount"));
            heads.add(head);
        }
        Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("buyerName", rec.get("buyerName"));
        a.put("repayTime", rec.get("repayTime"));
        a.put("printTime", System.currentTimeMillis());
        a.put("repayMergePrintHeadList", heads);
        a.put("repayOrderCount", heads.size());
        a.put("payMethodAmountList", rec.get("payMethodAmountList"));
        a.put("discountAmount", dec(rec.get("discountAmount")));
        a.put("beforeCreditAmount", dec(rec.get("beforeCreditAmount")));
        a.put("creditAmount", BuyerArea.owed(s, num(rec.get("buyerUid")).intValue()));
        return a;
    }

    /** The stall's kept repayment of that uuid. */
    private static Map<String, Object> keptRepayment(StubServer s, JsonObject session, String uuid) {
        Map<String, Object> rec = null;
        for (Map<String, Object> x : BuyerArea.list(s, "repayments", session.get("stallId").getAsInt())) {
            if (uuid.equals(x.get("uuid"))) rec = x;
        }
        if (rec == null) throw new StubServer.Failure("500", "还款记录不存在");
        return rec;
    }

    /** A kept repayment as its receipt: the buyer, cashier and time, the orders it paid with their lines, how it was paid and what is owed. */
    private static Map<String, Object> repayReceipt(StubServer s, JsonObject session, String uuid) {
        Map<String, Object> rec = keptRepayment(s, session, uuid);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Object l : (List<?>) rec.get("orderList")) {
            Map<String, Object> o = change(s, String.valueOf(((Map<?, ?>) l).get("orderNo")), x -> { });
            Map<String, Object> p = new java.util.LinkedHashMap<>();
            p.put("orderNo", o.get("orderNo"));
            p.put("todayNo", String.valueOf(num(o.get("todayNo")).intValue()));
            p.put("createTime", num(o.get("createTime")).longValue());
            p.put("orderCreateTime", num(o.get("createTime")).longValue());
            p.put("cashierTime", num(o.get("createTime")).longValue()); // settled at the till when made
            List<Map<String, Object>> lines = new ArrayList<>(); // each line's 小计 (the cloud receipt's), on a copy
            for (Object x : (List<?>) o.getOrDefault("dkSaleOrderDetailVoLst", o.getOrDefault("orderItemList", new ArrayList<>()))) {
                Map<String, Object> line = new java.util.LinkedHashMap<>((Map<String, Object>) x);
                line.put("originOrderSaleAmount", dec(line.get("saleAmount")));
                lines.add(line);
            }
            p.put("orderItemLst", lines);
            p.put("originOrderSaleAmount", dec(o.get("orderSaleAmount")));
            p.put("orderSaleAmount", dec(o.get("orderSaleAmount")));
            orders.add(p);
        }
        java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
        Object methods = rec.get("payMethodAmountList");
        for (Object m : methods instanceof List ? (List<?>) methods : new ArrayList<>()) paid = paid.add(dec(((Map<?, ?>) m).get("amount")));
        Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("buyerName", rec.get("buyerName"));
        a.put("cashierName", rec.get("createName"));
        a.put("cashierTime", rec.get("repayTime"));
        a.put("printerTime", System.currentTimeMillis());
        a.put("orderList", orders);
        a.put("payMethodAmountList", rec.get("payMethodAmountList"));
        a.put("totalAmount", rec.get("repayAmount"));
        a.put("payableAmount", rec.get("repayAmount"));
        a.put("actualPaymentAmount", paid);
        a.put("beforeCreditAmount", rec.get("beforeCreditAmount"));
        a.put("buyerCreditAmount", BuyerArea.owed(s, num(rec.get("buyerUid")).intValue()));
        return a;
    }

    @Override
    public void register(StubServer server) {
        server.on("GET", "pos-order-detail", (r, s) -> {
            Map<String, Object> o = new java.util.LinkedHashMap<>(change(s, String.valueOf(r.params.get("orderNo")), x -> { }));
            o.put("orderCreateTime", num(o.get("createTime")).longValue()); // the share card's date
            return new StubServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单详情</title></head><body>"
                    + "<script>var order=" + s.gson.toJson(o) + ";window.h5Handler&&"
                    + "h5Handler.action('sendOrderDetailData',JSON.stringify(order));</script></body></html>");
        });
        server.on("PUT", "orderOperation/v608/cancelOrRefundSaleOrder/{orderNo}", (r, s) -> voidOrder(s, r, last(r.path), false));
        server.on("PUT", "orderOperation/v608/cancelOrRefundHandSaleOrder/{orderNo}", (r, s) -> voidOrder(s, r, last(r.path), true));
        server.on("PUT", "order/share/{orderNo}", (r, s) -> {
            change(s, last(r.path), o -> o.put("sharedFlag", true));
            return new java.util.LinkedHashMap<>();
        });
        server.on("POST", "order/update/return/cost", (r, s) -> {
            JsonObject b = r.body.getAsJsonObject();
            change(s, b.get("orderNo").getAsString(), o -> {
                for (JsonElement e : b.getAsJsonArray("updateList")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("purchaseUnitPrice").getAsBigDecimal().signum() < 0) throw new StubServer.Failure("500", "成本价不能小于0");
                    Map<String, Object> line = null;
                    for (Object c : (List<?>) o.getOrDefault("returnCostList", new ArrayList<>())) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> m = (Map<String, Object>) c;
                        if (num(m.get("returnInventoryId")).intValue() == u.get("returnInventoryId").getAsInt()) line = m;
                    }
                    if (line == null) throw new StubServer.Failure("500", "退货商品不存在");
                    line.put("purchaseUnitPrice", u.get("purchaseUnitPrice").getAsBigDecimal());
                    line.put("purchaseUnitType", u.get("purchaseUnitType").getAsInt());
                    if (u.has("unitKey") && !u.get("unitKey").isJsonNull()) line.put("unitKey", u.get("unitKey").getAsString());
                }
            });
            return new java.util.LinkedHashMap<>();
        });
        // Repayment (RepayCheckoutDialog): what the listed orders still owe, and a repayment paying them down.
        server.on("POST", "order/credit/amount/get", (r, s) -> {
            java.math.BigDecimal owed = java.math.BigDecimal.ZERO;
            for (JsonElement no : r.body.getAsJsonObject().getAsJsonArray("orderNoList")) {
                owed = owed.add(dec(change(s, no.getAsString(), o -> { }).get("creditAmount")));
            }
            return owed;
        });
        server.on("POST", "repayment/add", (r, s) -> repay(s, r.body.getAsJsonObject(), LoginArea.current(s, r)));
        server.on("GET", "printer/v503/orderRepay/{uuid}", (r, s) -> repayReceipt(s, LoginArea.current(s, r), last(r.path)));
        server.on("GET", "printer/repayMergePrint/{uuid}", (r, s) -> repayMergePrint(s, LoginArea.current(s, r), last(r.path)));
        // 还款's time row: a repayment may be dated back as an order may (the shift's start, else the stall's first sale, else now).
        server.on("GET", "repayment/replenish/time/get", (r, s) -> StatsArea.of(s).replenishTime(r));
        // The app decrypts order/pos/list (BaseCallback, NetworkInitializer's list): its answer goes sealed.
        server.on("POST", "order/pos/list", (r, s) -> seal(s, page(s, r, false)));
        server.on("POST", "order/v750/allDutyList", (r, s) -> page(s, r, true));
    }

    private static Map<String, Object> page(StubServer s, StubServer.Request r, boolean duty) {
        JsonObject session = LoginArea.current(s, r);
        int stallId = session.get("stallId").getAsInt();
        JsonObject f = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        long dayStart = startOfToday();
        List<Map<String, Object>> hits = new ArrayList<>();
        List<Map<String, Object>> all;
        synchronized (orders(s)) {
            all = new ArrayList<>(orders(s));
        }
        // The orders OrderArea keeps (order:<no>, JSON) are listed too: their lines, and as paid what their checkout
        // took and repayments paid since (what they owed at checkout less what they owe now). One posted and never settled
        // (orderStatus 0: a checkout closed, a change refused) is no sale yet: the list has no state for it.
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject
                    && ((JsonObject) e.getValue()).get("orderStatus").getAsInt() != 0) {
                @SuppressWarnings("unchecked")
                Map<String, Object> o = s.gson.fromJson((JsonObject) e.getValue(), Map.class);
                o.putIfAbsent("orderItemList", o.get("dkSaleOrderDetailVoLst"));
                o.putIfAbsent("paymentAmount", dec(o.get("payAmount")).add(dec(o.getOrDefault("waitPayAmount", o.get("creditAmount")))
                        .subtract(dec(o.get("creditAmount")))));
                all.add(o);
            }
        }
        {
            for (Map<String, Object> o : all) {
                long created = num(o.get("createTime")).longValue();
                if (o.containsKey("stallId") && num(o.get("stallId")).intValue() != stallId) continue;
                // The duty list holds the orders of the running shift: today's.
                if (duty && created < dayStart) continue;
                if (has(f, "queryTime") && created > f.get("queryTime").getAsLong()) continue;
                if (has(f, "startDate") && created < f.get("startDate").getAsLong()) continue;
                if (has(f, "endDate") && created > f.get("endDate").getAsLong()) continue;
                if (has(f, "buyerName") && !String.valueOf(o.get("buyerName")).contains(f.get("buyerName").getAsString())) continue;
                if (has(f, "createOrderName") && !String.valueOf(o.get("createOrderName")).contains(f.get("createOrderName").getAsString())) continue;
                if (has(f, "todayNo") && num(o.get("todayNo")).intValue() != f.get("todayNo").getAsInt()) continue;
                if (has(f, "showRemark")) {
                    boolean remarked = o.get("remark") != null && !String.valueOf(o.get("remark")).isEmpty();
                    if (remarked != f.get("showRemark").getAsBoolean()) continue;
                }
                if (has(f, "orderStatusList") && f.getAsJsonArray("orderStatusList").size() > 0
                        && !contains(f, "orderStatusList", statusKey(o))) continue;
                if (has(f, "orderTypeList") && f.getAsJsonArray("orderTypeList").size() > 0
                        && !contains(f, "orderTypeList", num(o.get("orderType")).intValue() == 2 ? "BT_ORDER" : "ORDER")) continue;
                hits.add(o);
            }
        }
        hits.sort((a, b) -> Long.compare(num(b.get("createTime")).longValue(), num(a.get("createTime")).longValue()));
        int size = has(f, "pageSize") && f.get("pageSize").getAsInt() > 0 ? f.get("pageSize").getAsInt() : 20;
        int pageNo = has(f, "pageNo") ? Math.max(1, f.get("pageNo").getAsInt()) : 1;
        int from = Math.min(hits.size(), (pageNo - 1) * size);
        Map<String, Object> answer = new java.util.LinkedHashMap<>();
        answer.put("orderList", new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + size))));
        answer.put("total", hits.size());
        return answer;
    }

    /** As the app's server answers its listed endpoints: JSON, deflated, Base64, AES/CBC with the key and IV the app holds, Base64 twice. */
    static String seal(StubServer s, Object data) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(out)) {
            z.write(s.gson.toJson(data).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"),
                new javax.crypto.spec.IvParameterSpec("AES_IV_16_BYTES!".getBytes()));
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        byte[] sealed = c.doFinal(b64.encode(out.toByteArray()));
        return new String(b64.encode(b64.encode(sealed)), java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static boolean contains(JsonObject f, String key, String value) {
        for (JsonElement e : f.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean has(JsonObject f, String key) {
        return f.has(key) && !f.get(key).isJsonNull();
    }

    static Number num(Object v) {
        if (v instanceof Number) return (Number) v;
        return v == null ? 0 : Double.valueOf(String.valueOf(v));
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
