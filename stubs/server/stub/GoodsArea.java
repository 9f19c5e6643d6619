// Part of the backend stand-in (see StubServer): goods on sale at the cashier home, i.e. CashierProductApi
// (cashier/product/list, cashier/product/order/update, cashier/product/lastUnitPrice, cashier/product/cost),
// ProductApi stock/batchProductStock (the goods' kept stock), api/StorageApi batch/cashier/list and PreOrderPrintApi batchResource/batchs/{itemId}. It keeps no goods of its
// own: goods and batches are GoodsStockArea's store ("goods", "batches"), so the goods the goods screens create
// and the stock their operations change are the ones the cashier sells; a goods item's batchItemId is its id
// (batchId 0 when it came in without a batch). Nothing is seeded: addBatch/addGoods (tests) or the goods
// area's create/incoming calls fill it; a settled order's lines take their goods' stock (OrderArea calls takeStock);
// a buyer's last price is the latest of the settled sales that the sale info lists (soldTo).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsArea implements StubServer.Area {

    private StubServer s;

    public static GoodsArea of(StubServer server) {
        return (GoodsArea) server.state.get("area:goods");
    }

    // ---- setup, called by tests and other areas ----

    /** A batch (truck load) of a supplier; it shows in the cashier's batch list while it has stock. */
    public synchronized int addBatch(String supplierName, int carNo, String plateNumber) {
        Map<String, Object> b = new LinkedHashMap<>();
        int id = (int) GoodsStockArea.of(s).newId();
        b.put("id", id);
        b.put("supplierName", supplierName);
        b.put("supplierId", id);
        b.put("carNo", carNo);
        b.put("plateNumber", plateNumber == null ? "" : plateNumber);
        b.put("supplierNameFirstSpell", supplierName.isEmpty() ? "" : supplierName.substring(0, 1));
        b.put("status", 1);
        GoodsStockArea.list(s, "batches").add(b);
        return id;
    }

    /** A goods item of a batch: packKind as the app uses it (1 piece/weight, 2 fixed weight...), stock by number and weight. */
    public synchronized int addGoods(int batchId, String productName, int packKind, String numberUnit,
                                     BigDecimal unitPrice, BigDecimal costPrice, BigDecimal stockNumber, BigDecimal stockWeight) {
        JsonObject d = new JsonObject();
        d.addProperty("productName", productName);
        d.addProperty("packKind", packKind);
        d.addProperty("numberUnitKey", numberUnit);
        d.addProperty("unitPrice", unitPrice);
        Map<String, Object> g = GoodsStockArea.of(s).save(d);
        Map<String, Object> b = batch(batchId);
        g.put("batchId", batchId);
        g.put("carNo", b.get("carNo"));
        g.put("supplierId", b.get("supplierId"));
        g.put("supplierName", b.get("supplierName"));
        g.put("costPrice", costPrice);
        g.put("stockNumber", stockNumber);
        g.put("stockWeight", stockWeight);
        g.put("purchaseNumber", stockNumber); // what came in with the batch
        g.put("purchaseWeight", stockWeight);
        return ((Number) g.get("id")).intValue();
    }

    /** Takes sold goods off the stock (the order areas call this when an order is settled). */
    public synchronized void takeStock(int batchItemId, BigDecimal number, BigDecimal weight) {
        Map<String, Object> g = GoodsStockArea.of(s).stockOf(batchItemId); // a level sharing its goods' stock: that stock
        g.put("stockNumber", dec(g.get("stockNumber")).subtract(number == null ? BigDecimal.ZERO : number));
        g.put("stockWeight", dec(g.get("stockWeight")).subtract(weight == null ? BigDecimal.ZERO : weight));
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:goods", this);
        s.on("GET", "batch/cashier/list", (r, sv) -> {
            LoginArea.current(s, r);
            boolean showSaleOut = "true".equals(r.params.get("showSaleOut"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> b : GoodsStockArea.list(s, "batches")) {
                    if (showSaleOut || hasStock(((Number) b.get("id")).intValue())) {
                        list.add(new LinkedHashMap<>(b));
                    }
                }
            }
            return list;
        });
        s.on("POST", "cashier/product/list", (r, sv) -> {
            // a stall selling by category (sale type 2) lists its goods on sale whatever their stock; batches sell out
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            boolean byGoods = LoginArea.of(s).stall(stallId).get("saleType").getAsInt() == 2;
            JsonObject q = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            Integer batchId = q.has("batchId") && !q.get("batchId").isJsonNull() ? q.get("batchId").getAsInt() : null;
            Integer categoryId = q.has("categoryId") && !q.get("categoryId").isJsonNull() ? q.get("categoryId").getAsInt() : null;
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> g : goods()) {
                Map<String, Object> p = new LinkedHashMap<>(g);
                p.put("stockDesc", stockDesc(g));
                for (JsonElement k : LoginArea.of(s).list("baskets", stallId)) { // the stall's basket of the goods' type
                    if (k.getAsJsonObject().get("basketType").getAsInt() == num(g, "basketType")) {
                        p.put("basketName", k.getAsJsonObject().get("basketName").getAsString());
                        p.put("basketUnitPrice", k.getAsJsonObject().get("basketUnitPrice").getAsBigDecimal());
                    }
                }
                // a graded goods (headId) holds its levels on sale, each sold as a goods of its own named goods-level
                List<Map<String, Object>> levels = new ArrayList<>();
                BigDecimal number = BigDecimal.ZERO, weight = BigDecimal.ZERO; // what its levels hold, for its card
                for (Map<String, Object> l : GoodsStockArea.levels(g)) {
                    Map<String, Object> v = GoodsStockArea.asLevel(p, l);
                    number = number.add(dec(v.get("stockNumber")));
                    weight = weight.add(dec(v.get("stockWeight")));
                    v.put("batchItemId", l.get("id"));
                    v.put("productName", g.get("productName") + "-" + l.get("level"));
                    v.put("stockDesc", stockDesc(v));
                    if ((byGoods || inStock(v)) && num(v, "productStatus") == 1) {
                        levels.add(v);
                    }
                }
                if ((batchId == null || batchId == num(g, "batchId"))
                        && (categoryId == null || categoryId == num(g, "categoryId")) && num(g, "productStatus") == 1
                        && (GoodsStockArea.levels(g).isEmpty() ? byGoods || inStock(g) : !levels.isEmpty())) {
                    if (!levels.isEmpty()) {
                        p.put("headId", g.get("id"));
                        p.put("productResultVOList", levels);
                        if (!Boolean.TRUE.equals(g.get("uniteStock"))) { // levels sharing the goods' stock show that one stock
                            p.put("stockNumber", number);
                            p.put("stockWeight", weight);
                            p.put("stockDesc", stockDesc(p));
                        }
                    }
                    page.add(p);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("pageList", page);
            return answer;
        });
        s.on("POST", "stock/batchProductStock", (r, sv) -> {
            // The kept stock of the goods asked for (the goods grid re-reads it after a sale); productId is the goods id.
            LoginArea.current(s, r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("batchProductIdList")) {
                Map<String, Object> g = item(e.getAsJsonObject().get("productId").getAsInt());
                Map<String, Object> held = GoodsStockArea.of(s).stockOf(num(g, "id")); // a level sharing its goods' stock: that stock
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("batchId", num(g, "batchId"));
                p.put("batchItemId", num(g, "id"));
                p.put("stockNumber", dec(held.get("stockNumber")));
                p.put("stockWeight", dec(held.get("stockWeight")));
                p.put("stockDesc", stockDesc(held));
                for (Map<String, Object> h : goods()) if (GoodsStockArea.levels(h).contains(g)) p.put("headId", num(h, "id")); // a level: its goods (the card's headId)
                list.add(p);
            }
            return list;
        });
        s.on("PUT", "cashier/product/order/update", (r, sv) -> {
            LoginArea.current(s, r);
            JsonObject b = r.body.getAsJsonObject();
            int id = b.get("batchId").getAsInt();
            synchronized (this) {
                List<Map<String, Object>> batches = GoodsStockArea.list(s, "batches");
                Map<String, Object> moved = batch(id);
                batches.remove(moved);
                batches.add(b.get("top").getAsBoolean() ? 0 : batches.size(), moved);
            }
            return null;
        });
        s.on("GET", "batchResource/batchs/{itemId}", (r, sv) -> {
            LoginArea.current(s, r);
            Object name = item(Integer.parseInt(last(r.path))).get("productName");
            JsonArray list = new JsonArray();
            for (Map<String, Object> g : goods()) {
                if (name.equals(g.get("productName")) && inStock(g) && num(g, "batchId") != 0) {
                    JsonObject e = new JsonObject();
                    e.addProperty("carNo", num(g, "carNo"));
                    e.addProperty("id", num(g, "batchId"));
                    e.addProperty("supplierId", num(g, "supplierId"));
                    e.addProperty("personName", String.valueOf(g.get("supplierName")));
                    e.addProperty("selected", false);
                    list.add(e);
                }
            }
            return list;
        });
        s.on("GET", "cashier/product/lastUnitPrice/{buyerUid}/{productId}", (r, sv) -> {
            String[] p = r.path.split("/");
            JsonObject last = lastSale(LoginArea.current(s, r).get("stallId").getAsInt(), p[3], Integer.parseInt(p[4]));
            JsonObject a = new JsonObject();
            if (last != null) {
                a.add("unitPrice", last.get("saleUnitPrice"));
                a.add("goodsSaleType", last.get("goodsSaleType"));
            }
            return a;
        });
        s.on("GET", "cashier/product/cost", (r, sv) -> {
            LoginArea.current(s, r);
            Map<String, Object> g = item(Integer.parseInt(r.params.get("productId")));
            JsonObject d = new JsonObject();
            d.addProperty("supplierName", String.valueOf(g.getOrDefault("supplierName", "")));
            d.addProperty("carNo", num(g, "carNo"));
            d.addProperty("costUnitName", String.valueOf(g.get("numberUnit")));
            d.addProperty("costUnitPrice", dec(g.get("costPrice")));
            JsonObject last = lastSale(LoginArea.current(s, r).get("stallId").getAsInt(), r.params.get("buyerUid"), num(g, "id"));
            d.add("lastUnitPrice", last == null ? null : last.get("saleUnitPrice"));
            d.addProperty("goodsSaleType", last == null ? "" : last.get("goodsSaleType").getAsString());
            d.addProperty("numberUnitName", String.valueOf(g.get("numberUnit")));
            d.add("orderList", soldTo(LoginArea.current(s, r).get("stallId").getAsInt(), r.params.get("buyerUid"), num(g, "id")));
            d.addProperty("packKind", num(g, "packKind"));
            d.addProperty("productName", String.valueOf(g.get("productName")));
            d.addProperty("supplierPersonId", num(g, "supplierId"));
            return d;
        });
    }

    // ---- helpers ----

    /** The buyer's latest sale row of the goods (its price and sale type), null when the buyer never bought it. */
    private JsonObject lastSale(int stallId, String buyerUid, int goodsId) {
        JsonArray rows = soldTo(stallId, buyerUid, goodsId);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The stall's settled, standing orders of the buyer: a row for each line of the goods, newest first. */
    private JsonArray soldTo(int stallId, String buyerUid, int goodsId) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Object> e : new ArrayList<>(s.state.entrySet())) {
            JsonObject o = e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject ? (JsonObject) e.getValue() : null;
            if (o == null || o.get("stallId").getAsInt() != stallId || !buyerUid.equals(o.get("buyerUid").getAsString())
                    || o.get("orderStatus").getAsInt() == 0 || (o.has("enable") && !o.get("enable").getAsBoolean())) continue;
            for (JsonElement l : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (!line.has("batchItemId") || line.get("batchItemId").getAsInt() != goodsId) continue;
                JsonObject row = new JsonObject();
                row.add("createTime", o.get("createTime"));
                row.add("createName", o.get("createOrderName"));
                row.add("buyerName", o.get("buyerName"));
                row.add("saleNumber", line.get("saleNumber"));
                row.add("saleWeight", line.get("saleWeight"));
                row.addProperty("numberUnitName", String.valueOf(item(goodsId).get("numberUnit")));
                row.addProperty("goodsSaleType", line.has("saleWeight") && line.get("saleWeight").getAsBigDecimal().signum() > 0 ? "1" : "2"); // by weight or count
                row.add("saleUnitPrice", line.get("unitPrice"));
                rows.add(row);
            }
        }
        rows.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** The goods store with the cashier's keys: batchItemId is the goods id, batchId 0 when it has no batch. */
    private synchronized List<Map<String, Object>> goods() {
        List<Map<String, Object>> list = GoodsStockArea.list(s, "goods");
        for (Map<String, Object> g : list) {
            g.put("batchItemId", g.get("id"));
            g.putIfAbsent("batchId", 0);
        }
        return list;
    }

    private boolean hasStock(int batchId) {
        for (Map<String, Object> g : goods()) {
            if (num(g, "batchId") == batchId && inStock(g)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inStock(Map<String, Object> g) {
        return dec(g.get("stockNumber")).signum() > 0 || dec(g.get("stockWeight")).signum() > 0;
    }

    private static String stockDesc(Map<String, Object> g) {
        return dec(g.get("stockNumber")).stripTrailingZeros().toPlainString() + g.get("numberUnit")
                + " " + dec(g.get("stockWeight")).stripTrailingZeros().toPlainString() + "斤";
    }

    private Map<String, Object> batch(int id) {
        for (Map<String, Object> b : GoodsStockArea.list(s, "batches")) {
            if (num(b, "id") == id) {
                return b;
            }
        }
        throw new StubServer.Failure("500", "批次不存在");
    }

    private Map<String, Object> item(int id) {
        Map<String, Object> g = GoodsStockArea.of(s).product(id);
        if (g == null) {
            throw new StubServer.Failure("500", "货品不存在");
        }
        return g;
    }

    private static int num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? 0 : ((Number) v).intValue();
    }

    private static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
