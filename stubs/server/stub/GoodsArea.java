// Part of the backend stand-in (see StubServer): goods on sale at the cashier home, kept per batch
// with stock and prices, i.e. CashierProductApi (cashier/product/list, cashier/product/order/update,
// cashier/product/lastUnitPrice, cashier/product/cost), api/StorageApi batch/cashier/list and
// PreOrderPrintApi batchResource/batchs/{itemId}. Nothing is seeded: batches and goods come from
// addBatch/addGoods (tests, or the goods area's create calls); last prices from recordSale.
// State keys: goods:batches (batch ids in list order), batch:<id>, item:<batchItemId>,
// lastPrice:<buyerUid>:<batchItemId>:<unitKey>.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GoodsArea implements StubServer.Area {

    private final AtomicInteger ids = new AtomicInteger(5000);
    private final List<Integer> batchOrder = new ArrayList<>();
    private StubServer s;

    public static GoodsArea of(StubServer server) {
        return (GoodsArea) server.state.get("area:goods");
    }

    // ---- setup, called by tests and other areas ----

    /** A batch (truck load) of a supplier; it shows in the cashier's batch list while it has stock. */
    public synchronized int addBatch(String supplierName, int carNo, String plateNumber) {
        int id = ids.incrementAndGet();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("supplierName", supplierName);
        b.addProperty("supplierId", id);
        b.addProperty("carNo", carNo);
        b.addProperty("plateNumber", plateNumber == null ? "" : plateNumber);
        b.addProperty("supplierNameFirstSpell", supplierName.isEmpty() ? "" : supplierName.substring(0, 1));
        s.state.put("batch:" + id, b);
        batchOrder.add(id);
        return id;
    }

    /** A goods item of a batch: packKind as the app uses it (1 piece/weight, 2 fixed weight...), stock by number and weight. */
    public synchronized int addGoods(int batchId, String productName, int packKind, String numberUnit,
                                     BigDecimal unitPrice, BigDecimal costPrice, BigDecimal stockNumber, BigDecimal stockWeight) {
        JsonObject b = batch(batchId);
        int itemId = ids.incrementAndGet();
        JsonObject g = new JsonObject();
        g.addProperty("batchId", batchId);
        g.addProperty("batchItemId", itemId);
        g.addProperty("carNo", b.get("carNo").getAsInt());
        g.addProperty("supplierId", b.get("supplierId").getAsInt());
        g.addProperty("supplierName", b.get("supplierName").getAsString());
        g.addProperty("categoryId", 0);
        g.addProperty("productName", productName);
        g.addProperty("packKind", packKind);
        g.addProperty("numberUnit", numberUnit);
        g.addProperty("unitPrice", unitPrice);
        g.addProperty("costPrice", costPrice);
        g.addProperty("stockNumber", stockNumber);
        g.addProperty("stockWeight", stockWeight);
        g.addProperty("createTime", System.currentTimeMillis());
        s.state.put("item:" + itemId, g);
        return itemId;
    }

    /** Takes sold goods off the stock (the order areas call this when an order is settled). */
    public synchronized void takeStock(int batchItemId, BigDecimal number, BigDecimal weight) {
        JsonObject g = item(batchItemId);
        g.addProperty("stockNumber", g.get("stockNumber").getAsBigDecimal().subtract(number == null ? BigDecimal.ZERO : number));
        g.addProperty("stockWeight", g.get("stockWeight").getAsBigDecimal().subtract(weight == null ? BigDecimal.ZERO : weight));
    }

    /** Keeps the unit price a buyer last paid for a goods item (per sale unit key, null for the default unit). */
    public synchronized void recordSale(int buyerUid, int batchItemId, String unitKey, BigDecimal unitPrice, String goodsSaleType) {
        JsonObject p = new JsonObject();
        p.addProperty("unitPrice", unitPrice);
        p.addProperty("goodsSaleType", goodsSaleType);
        s.state.put("lastPrice:" + buyerUid + ":" + batchItemId + ":" + unitKey, p);
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:goods", this);
        s.on("GET", "batch/cashier/list", (r, sv) -> {
            LoginArea.current(s, r);
            boolean showSaleOut = "true".equals(r.params.get("showSaleOut"));
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (int id : batchOrder) {
                    if (showSaleOut || hasStock(id)) {
                        list.add(batch(id).deepCopy());
                    }
                }
            }
            return list;
        });
        s.on("POST", "cashier/product/list", (r, sv) -> {
            LoginArea.current(s, r);
            JsonObject q = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            Integer batchId = q.has("batchId") && !q.get("batchId").isJsonNull() ? q.get("batchId").getAsInt() : null;
            Integer categoryId = q.has("categoryId") && !q.get("categoryId").isJsonNull() ? q.get("categoryId").getAsInt() : null;
            JsonArray page = new JsonArray();
            for (JsonObject g : goods()) {
                if ((batchId == null || batchId == g.get("batchId").getAsInt())
                        && (categoryId == null || categoryId == g.get("categoryId").getAsInt())
                        && inStock(g)) {
                    JsonObject p = g.deepCopy();
                    p.addProperty("stockDesc", stockDesc(g));
                    page.add(p);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("pageList", page);
            return answer;
        });
        s.on("PUT", "cashier/product/order/update", (r, sv) -> {
            LoginArea.current(s, r);
            JsonObject b = r.body.getAsJsonObject();
            Integer id = b.get("batchId").getAsInt();
            synchronized (this) {
                batch(id);
                batchOrder.remove(id);
                if (b.get("top").getAsBoolean()) {
                    batchOrder.add(0, id);
                } else {
                    batchOrder.add(id);
                }
            }
            return null;
        });
        s.on("GET", "batchResource/batchs/{itemId}", (r, sv) -> {
            LoginArea.current(s, r);
            String name = item(Integer.parseInt(last(r.path))).get("productName").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject g : goods()) {
                if (name.equals(g.get("productName").getAsString()) && inStock(g)) {
                    JsonObject e = new JsonObject();
                    e.addProperty("carNo", g.get("carNo").getAsInt());
                    e.addProperty("id", g.get("batchId").getAsInt());
                    e.addProperty("supplierId", g.get("supplierId").getAsInt());
                    e.addProperty("personName", g.get("supplierName").getAsString());
                    e.addProperty("selected", false);
                    list.add(e);
                }
            }
            return list;
        });
        s.on("GET", "cashier/product/lastUnitPrice/{buyerUid}/{productId}", (r, sv) -> {
            LoginArea.current(s, r);
            String[] p = r.path.split("/");
            JsonElement kept = (JsonElement) s.state.get("lastPrice:" + p[3] + ":" + p[4] + ":" + r.params.get("unitKey"));
            return kept == null ? new JsonObject() : kept;
        });
        s.on("GET", "cashier/product/cost", (r, sv) -> {
            LoginArea.current(s, r);
            JsonObject g = item(Integer.parseInt(r.params.get("productId")));
            JsonObject d = new JsonObject();
            d.addProperty("supplierName", g.get("supplierName").getAsString());
            d.addProperty("carNo", g.get("carNo").getAsInt());
            d.addProperty("costUnitName", g.get("numberUnit").getAsString());
            d.add("costUnitPrice", g.get("costPrice"));
            JsonElement last = (JsonElement) s.state.get("lastPrice:" + r.params.get("buyerUid") + ":"
                    + g.get("batchItemId").getAsInt() + ":" + r.params.get("unitKey"));
            d.add("lastUnitPrice", last == null ? null : last.getAsJsonObject().get("unitPrice"));
            d.addProperty("goodsSaleType", last == null ? "" : last.getAsJsonObject().get("goodsSaleType").getAsString());
            d.addProperty("numberUnitName", g.get("numberUnit").getAsString());
            d.add("orderList", new JsonArray());
            d.addProperty("packKind", g.get("packKind").getAsInt());
            d.addProperty("productName", g.get("productName").getAsString());
            d.addProperty("supplierPersonId", g.get("supplierId").getAsInt());
            return d;
        });
    }

    // ---- helpers ----

    private synchronized List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (int id : batchOrder) {
            for (Object v : s.state.values()) {
                if (v instanceof JsonObject && ((JsonObject) v).has("batchItemId")
                        && ((JsonObject) v).get("batchId").getAsInt() == id) {
                    list.add((JsonObject) v);
                }
            }
        }
        list.sort((a, b) -> Integer.compare(a.get("batchItemId").getAsInt(), b.get("batchItemId").getAsInt()));
        return list;
    }

    private boolean hasStock(int batchId) {
        for (JsonObject g : goods()) {
            if (g.get("batchId").getAsInt() == batchId && inStock(g)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inStock(JsonObject g) {
        return g.get("stockNumber").getAsBigDecimal().signum() > 0 || g.get("stockWeight").getAsBigDecimal().signum() > 0;
    }

    private static String stockDesc(JsonObject g) {
        return g.get("stockNumber").getAsBigDecimal().stripTrailingZeros().toPlainString() + g.get("numberUnit").getAsString()
                + " " + g.get("stockWeight").getAsBigDecimal().stripTrailingZeros().toPlainString() + "斤";
    }

    private JsonObject batch(int id) {
        JsonObject b = (JsonObject) s.state.get("batch:" + id);
        if (b == null) {
            throw new StubServer.Failure("500", "批次不存在");
        }
        return b;
    }

    private JsonObject item(int id) {
        JsonObject g = (JsonObject) s.state.get("item:" + id);
        if (g == null) {
            throw new StubServer.Failure("500", "货品不存在");
        }
        return g;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
