// Part of the backend stand-in (see StubServer): the buyer detail page (BuyerDetailFragment), i.e.
// app/api/CustomerApi getCustomerView (customer/view/{id}), OrderApi getBuyerCreditOrders
// (buyer/credit/v730/buyer/view) and app/cashier/api/CustomerApi deleteCustomer (customer/v511/delete/{buyerUid}).
// A buyer's credit orders are the stall's kept orders (OrderArea's order:<no>, OrderQueryArea's "orders")
// of that buyer that still owe (creditAmount > 0); what was repaid on one is what it owed at checkout
// (waitPayAmount) less what it owes now. The buyer itself is BuyerArea's; its prestore is OrderArea's.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuyerDetailArea implements StubServer.Area {

    private static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    /** The buyer's orders of the stall that still owe, oldest first, as the page's rows. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> creditOrders(StubServer s, int stallId, int buyerUid) {
        List<Map<String, Object>> all;
        synchronized (OrderQueryArea.orders(s)) {
            all = new ArrayList<>(OrderQueryArea.orders(s));
        }
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject) {
                all.add(s.gson.fromJson((JsonObject) e.getValue(), Map.class));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : all) {
            if (o.containsKey("stallId") && OrderQueryArea.num(o.get("stallId")).intValue() != stallId) continue;
            if (OrderQueryArea.num(o.get("buyerUid")).intValue() != buyerUid || dec(o.get("creditAmount")).signum() <= 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"orderNo", "todayNo", "createTime", "createOrderName", "remark", "buyerUid", "buyerName", "orderStatus"}) {
                if (o.get(k) != null) row.put(k, o.get(k));
            }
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
        rows.sort((a, b) -> Long.compare(OrderQueryArea.num(a.get("createTime")).longValue(), OrderQueryArea.num(b.get("createTime")).longValue()));
        return rows;
    }

    @Override
    public void register(StubServer server) {
        server.on("GET", "buyer/credit/v730/buyer/view", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = creditOrders(s, stallId, Integer.parseInt(r.params.get("buyerUid")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("creditCount", rows.size());
            answer.put("orderList", rows);
            return OrderQueryArea.seal(s, answer); // the app decrypts this answer (NetworkInitializer's list)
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
            answer.put("mergerBuyer", false);
            answer.put("plateNumberList", new ArrayList<>());
            return answer;
        });
        server.on("DELETE", "customer/v511/delete/{buyerUid}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            int uid = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            return BuyerArea.list(s, "buyers", stallId).remove(BuyerArea.buyer(s, stallId, uid));
        });
    }
}
