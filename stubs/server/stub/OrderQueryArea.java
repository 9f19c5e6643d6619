// Part of the backend stand-in (see StubServer): the order centre's queries, app/api/OrderApi
// listPosOrders (POST order/pos/list) and listAllDuty (POST order/v750/allDutyList), both with the
// OrderFilter body. Orders are read from state key "orders": a List of maps, one per order, with the
// fields the list answers, and the orders OrderArea keeps under order:<no> (app/order3/OrderBean: orderNo, todayNo, stallId, buyerName, createOrderName,
// createTime, orderType, orderStatus, payStatus, statusWatermark, orderSaleAmount, remark, imgs,
// orderItemList ...). The order area adds to that list; tests add through addOrder.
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

    @Override
    public void register(StubServer server) {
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
        // The orders OrderArea keeps (order:<no>, JSON) are listed too.
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject) {
                @SuppressWarnings("unchecked")
                Map<String, Object> o = s.gson.fromJson((JsonObject) e.getValue(), Map.class);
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
