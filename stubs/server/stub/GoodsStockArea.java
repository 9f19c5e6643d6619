// Part of the backend stand-in (see StubServer): goods management and stock, i.e. api/ProductApi
// (product list/view/add/update/delete, lastUniteStock, status, price, category and batch updates, stock in/loss/take/call-out,
// purchase-return product list), api/CategoryApi (category list/add/update/delete/stat/order) and the
// stock side of api/StorageApi (storage/v670/add, storage/v622/update, storage/list, storage/v790/delete,
// storage/last/batch/capitationWay/{managerType}, batch/last/batch/products/{supplierId}/{managerType} (a shipper's last intake's goods),
// purchaseReturn/add, view, update, deletePurchaseReturn and productList, batch/v670/list, batch/status/update, storage/stuff/view (a batch's goods and sums),
// batch/product/status/update; a goods' detail figures buyer/credit/product/total and profit/product/total) and batch assignment
// (batchResource/getAssignBatch, assignBatch, assignInvoicer, getSalerList, assignSaler, batch/assign/list/{batchId}:
// invoicers:<batchId> and saler:<batchId>, personIds of the stall's staff).
// State (kept in server.state, each list a stall's own under <key>:<stallId>, see list(); the goods store GoodsArea answers
// the cashier home from; "goodsStall" the stall entered last, whose lists a test's setup outside a session fills; with
// none (TestApp clears it as each app starts) the setup fills bare <key> lists that the stall entered next takes):
//   "goods"      List<Map<String,Object>>, one map a product, keys as the app's beans name them:
//                id = productId (Long), productName, categoryId (Integer, 0 = none), saleType, productStatus
//                (1 on, 0 off), packKind, numberUnit, numberUnitKey, basketType, basketName (the stall basket's of that type), storageType,
//                unitPrice, packWeight, warningNum, stockNumber, stockWeight (BigDecimal), unitList (list),
//                remark, existLevel (true for a graded goods, whose levels are kept as "levels": a map a level, its own id,
//                level (name) and the fields above, found by its id as a goods is, and "uniteStock"), the editor's settings: calculateId, showStore, isIncludeTrade, tradeFee,
//                billFee, packFee, iceWeight. A sale lowers stockNumber/stockWeight.
//   "categories" List<Map> {categoryId, categoryName}
//   "storages"   List<Map> incoming records {uuid, createTime, supplierNameList, supplierName and supplierPersonId (the form's
//                own shipper, 0 when not kept), procurementCost, managerType,
//                capitationWay, remark, createName (who took it in), productList, financeList (the batch fees the intake
//                sent, FinanceSaveModel)}
//   "batches"    List<Map> {id, uuid, carNo, plateNumber, createUid, supplierName, createTime, batchSaleType, status (7 sold out)}; a goods
//                item of a batch (GoodsArea.addGoods or a batch intake) also carries batchId, carNo, supplierId, supplierName,
//                purchaseNumber/Weight, purchaseUnitPrice/Amount (what came in), costPrice; what it sold is read from the settled orders (sold)
//   "returns"    List<Map> purchase returns {id, purchaseUuid, itemList (the form's lines), createTime, operator}
//   "stockOps"   List<Map> {type (in/loss/take/callout/return), productId, number, weight, time}
//   "lastUniteStock:<stallId>" the uniteStock the stall's last graded goods was saved with
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class GoodsStockArea implements StubServer.Area {

    private final AtomicLong ids = new AtomicLong(5000);
    private StubServer s;

    public static GoodsStockArea of(StubServer server) {
        return (GoodsStockArea) server.state.get("area:goodsStock");
    }

    /** The stall's own list (key:stallId): the request's logged-in stall; outside a session the stall last entered. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(StubServer server, String key) {
        StubServer.Request r = StubServer.REQUEST.get();
        JsonObject session = r == null ? null : (JsonObject) server.state.get("session:" + LoginArea.token(r));
        Object stall = session != null ? session.get("stallId").getAsInt() : server.state.get("goodsStall");
        return (List<Map<String, Object>>) server.state.computeIfAbsent(stall == null ? key : key + ":" + stall, k -> new ArrayList<Map<String, Object>>());
    }

    /** A stall entered (login, switch): it takes the lists set up before any was (a test's setup), and is the one entered last. */
    @SuppressWarnings("unchecked")
    static void enter(StubServer server, int stallId) {
        server.state.put("goodsStall", stallId);
        for (String key : new String[]{"goods", "categories", "storages", "batches", "returns", "stockOps"}) {
            List<Map<String, Object>> setUp = (List<Map<String, Object>>) server.state.remove(key);
            if (setUp != null) {
                ((List<Map<String, Object>>) server.state.computeIfAbsent(key + ":" + stallId, k -> new ArrayList<>())).addAll(setUp);
            }
        }
    }

    // ---- setup, called by tests and runners ----

    public synchronized int addCategory(String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        int id = (int) ids.incrementAndGet();
        c.put("categoryId", id);
        c.put("categoryName", name);
        list(s, "categories").add(c);
        return id;
    }

    /** A product on sale by weight (saleType 1) with a unit price and no stock. */
    public synchronized long addProduct(String name, int categoryId, String unitPrice) {
        JsonObject d = new JsonObject();
        d.addProperty("productName", name);
        d.addProperty("categoryId", categoryId);
        d.addProperty("saleType", 1);
        d.addProperty("unitPrice", unitPrice);
        return (Long) save(d).get("id");
    }

    /** A goods or a graded goods' level by its id. */
    public synchronized Map<String, Object> product(long id) {
        for (Map<String, Object> g : list(s, "goods")) {
            if (((Number) g.get("id")).longValue() == id) {
                return g;
            }
            for (Map<String, Object> l : levels(g)) {
                if (((Number) l.get("id")).longValue() == id) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The levels kept for a graded goods (none for a plain one). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> levels(Map<String, Object> g) {
        return (List<Map<String, Object>>) g.getOrDefault("levels", List.of());
    }

    /** A level as the app reads it: the graded goods' fields with the level's own over them. */
    static Map<String, Object> asLevel(Map<String, Object> g, Map<String, Object> level) {
        Map<String, Object> m = new LinkedHashMap<>(g);
        m.remove("levels");
        m.putAll(level);
        return m;
    }

    public synchronized Map<String, Object> productByName(String name) {
        for (Map<String, Object> g : list(s, "goods")) {
            if (name.equals(g.get("productName"))) {
                return g;
            }
        }
        return null;
    }

    /** An intake record (storage/v670/add's form) bringing weight of a product in from a supplier, taken in by the operator; its uuid. */
    public synchronized String addIncoming(long productId, String weight, String amount, String supplier, String operator) {
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        line.addProperty("purchaseWeight", weight);
        line.addProperty("purchaseAmount", amount);
        line.addProperty("purchaseUnitPrice", new BigDecimal(amount).divide(new BigDecimal(weight), 2, java.math.RoundingMode.HALF_UP));
        JsonObject b = new JsonObject();
        b.add("productList", new JsonArray());
        b.getAsJsonArray("productList").add(line);
        b.addProperty("supplierId", supplier);
        b.addProperty("managerType", 2);
        return (String) incoming(b, null, operator);
    }

    /** A return (purchaseReturn/add's form) of weight of a product taken in by that intake record; its id. */
    public synchronized int addReturn(String purchaseUuid, long productId, String weight) {
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        line.addProperty("returnWeight", weight);
        JsonObject b = new JsonObject();
        b.addProperty("purchaseUuid", purchaseUuid);
        b.add("itemList", new JsonArray());
        b.getAsJsonArray("itemList").add(line);
        return purchaseReturn(b, "");
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        server.state.put("area:goodsStock", this);
        server.on("GET", "product/productList", (r, sv) -> products(r, false));
        server.on("GET", "storage/v720/productList", (r, sv) -> products(r, true));
        server.on("GET", "product/price/list", (r, sv) -> products(r, true));
        server.on("GET", "stock/productList", (r, sv) -> products(r, true));
        server.on("GET", "product/productView/{id}", (r, sv) -> view(r));
        server.on("POST", "product/addProduct", (r, sv) -> addProduct(r));
        // the goods editor saving a kept goods: each entry names its productId, so save() updates that goods
        server.on("PUT", "product/updateProduct", (r, sv) -> {
            addProduct(r);
            return null;
        });
        // a new goods' editor on a grading stall starts with the stock sharing (统一库存) the stall's last graded goods was saved with
        server.on("GET", "product/lastUniteStock", (r, sv) ->
                Map.of("uniteStock", s.state.getOrDefault("lastUniteStock:" + LoginArea.current(s, r).get("stallId").getAsInt(), false)));
        server.on("DELETE", "product/delete/{id}", (r, sv) -> {
            list(s, "goods").remove(need(last(r)));
            return null; // the app's callback reads no data
        });
        server.on("PUT", "product/productStatus/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            Map<String, Object> g = need(b.get("id").getAsLong()); // a goods, or a level by its own id
            g.put("productStatus", b.get("productStatus").getAsInt());
            levels(g).forEach(l -> l.put("productStatus", g.get("productStatus"))); // a whole graded goods: each level too
            return null;
        });
        server.on("PUT", "product/price/update", (r, sv) -> {
            for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject();
                need(p.get("productId").getAsLong()).put("unitPrice", price(p.get("unitPrice")));
            }
            return null;
        });
        server.on("PUT", "product/category/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            for (JsonElement e : b.getAsJsonArray("productIdList")) {
                need(e.getAsLong()).put("categoryId", b.get("categoryId").getAsInt());
            }
            return null;
        });
        server.on("PUT", "product/batch/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            for (JsonElement e : b.getAsJsonArray("productIdList")) {
                Map<String, Object> g = need(e.getAsLong());
                for (String k : Arrays.asList("productStatus", "categoryId", "storageType", "basketType")) {
                    if (b.has(k) && !b.get(k).isJsonNull()) {
                        g.put(k, b.get(k).getAsInt());
                    }
                }
                g.put("basketName", basketName(r, g));
            }
            return null;
        });
        server.on("GET", "category/list", (r, sv) -> page(list(s, "categories")));
        server.on("POST", "category/add", (r, sv) -> {
            String name = str(r.body.getAsJsonObject(), "categoryName");
            if (name.trim().isEmpty()) {
                throw new StubServer.Failure("500", "分类名称不能为空");
            }
            for (Map<String, Object> c : list(s, "categories")) {
                if (name.equals(c.get("categoryName"))) {
                    throw new StubServer.Failure("500", "分类名称已存在");
                }
            }
            return addCategory(name);
        });
        server.on("PUT", "category/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            category(b.get("categoryId").getAsInt()).put("categoryName", str(b, "categoryName"));
            return true;
        });
        server.on("DELETE", "category/delete/{id}", (r, sv) -> {
            int id = Integer.parseInt(last(r));
            for (Map<String, Object> g : list(s, "goods")) {
                if (((Number) g.get("categoryId")).intValue() == id) {
                    g.put("categoryId", 0); // the app tells the user: 删除后原分类中的货品将移至未分类
                }
            }
            return list(s, "categories").remove(category(id));
        });
        server.on("GET", "category/stat", (r, sv) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(s, "categories")) {
                Map<String, Object> n = new LinkedHashMap<>(c);
                int count = 0;
                for (Map<String, Object> g : list(s, "goods")) {
                    count += g.get("categoryId").equals(c.get("categoryId")) ? 1 : 0;
                }
                n.put("productNum", count);
                out.add(n);
            }
            return page(out);
        });
        server.on("PUT", "category/order/update", (r, sv) -> true);
        server.on("POST", "stock/v782/inStock", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            for (JsonElement e : b.getAsJsonArray("productList")) {
                JsonObject p = line(e);
                stock("in", p.get("productId").getAsLong(), num(p, "purchaseNumber"), num(p, "purchaseWeight"), false);
            }
            return "ok";
        });
        server.on("POST", "stock/v782/lostStock", (r, sv) -> editStock(r, "loss"));
        server.on("POST", "stock/v782/callout", (r, sv) -> editStock(r, "callout"));
        server.on("POST", "stock/v782/takeStock", (r, sv) -> editStock(r, "take"));
        server.on("POST", "storage/v670/add", (r, sv) -> incoming(r.body.getAsJsonObject(), null,
                LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name").getAsString()));
        server.on("PUT", "storage/v622/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            Map<String, Object> old = storage(str(b, "uuid"));
            undo(old);
            list(s, "storages").remove(old);
            incoming(b, (String) old.get("uuid"), (String) old.get("createName"));
            return null;
        });
        server.on("POST", "storage/v790/delete", (r, sv) -> {
            String uuid = str(r.body.getAsJsonObject(), "uuid");
            // the stock page deletes a batch by its uuid: the batch leaves the list (with its intake record, if any)
            if (list(s, "batches").removeIf(b -> uuid.equals(b.get("uuid")))
                    && list(s, "storages").stream().noneMatch(rec -> uuid.equals(rec.get("uuid")))) {
                return true;
            }
            Map<String, Object> old = storage(uuid);
            undo(old);
            return list(s, "storages").remove(old);
        });
        server.on("POST", "storage/list", (r, sv) -> {
            JsonObject q = r.body.getAsJsonObject();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : list(s, "storages")) {
                long t = ((Number) rec.get("createTime")).longValue();
                if (t >= numOr(q, "startTime", 0) && t <= numOr(q, "endTime", Long.MAX_VALUE)
                        && String.valueOf(rec.get("supplierNameList")).contains(str(q, "supplierName"))
                        && goodsNames(rec).contains(str(q, "productName"))) {
                    out.add(0, rec);
                }
            }
            int size = (int) numOr(q, "pageSize", 20), from = (int) Math.min(out.size(), (numOr(q, "pageNo", 1) - 1) * size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pageList", out.subList(from, Math.min(out.size(), from + size)));
            return m;
        });
        server.on("POST", "purchaseReturn/add", (r, sv) -> {
            purchaseReturn(r.body.getAsJsonObject(), LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name").getAsString());
            return null;
        });
        // a return deleted (the goods' return records page): its goods come back into stock
        server.on("POST", "purchaseReturn/deletePurchaseReturn", (r, sv) -> {
            int id = r.body.getAsJsonObject().get("returnId").getAsInt();
            for (Map<String, Object> ret : list(s, "returns")) {
                if (((Number) ret.get("id")).intValue() == id) {
                    for (JsonElement e : (JsonArray) ret.get("itemList")) {
                        JsonObject p = e.getAsJsonObject();
                        stock("return", p.get("productId").getAsLong(), num(p, "returnNumber"), num(p, "returnWeight"), false);
                    }
                    list(s, "returns").remove(ret);
                    return null;
                }
            }
            throw new StubServer.Failure("500", "退货单不存在");
        });
        // a kept return as its editor loads it (RefundDetail): its lines with the goods' names and units
        server.on("GET", "purchaseReturn/view/{id}", (r, sv) -> returnView(keptReturn(Integer.parseInt(last(r)))));
        // a return edited: the old lines' goods come back, the new lines' leave; the return keeps the new lines
        server.on("POST", "purchaseReturn/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            Map<String, Object> ret = keptReturn(b.get("returnId").getAsInt());
            for (JsonElement e : (JsonArray) ret.get("itemList")) {
                JsonObject p = e.getAsJsonObject();
                stock("return", p.get("productId").getAsLong(), num(p, "returnNumber"), num(p, "returnWeight"), false);
            }
            for (JsonElement e : b.getAsJsonArray("itemList")) {
                JsonObject p = line(e);
                stock("return", p.get("productId").getAsLong(), num(p, "returnNumber").negate(), num(p, "returnWeight").negate(), false);
            }
            ret.put("itemList", b.getAsJsonArray("itemList"));
            ret.put("remark", str(b, "remark"));
            return null;
        });
        // the goods an intake record brought in, as a return of that record picks them (the goods' current stock)
        server.on("GET", "purchaseReturn/productList", (r, sv) -> returnGoods(storage(r.params.get("purchaseUuid"))));
        server.on("GET", "storage/personal/view/{uuid}", (r, sv) -> personalView(storage(last(r))));
        server.on("GET", "batch/v670/list", (r, sv) -> batchList());
        // 退货 of a 自营 goods (CostPrice): what it was last bought at (its latest intake line), in the unit asked, and its units.
        server.on("GET", "cashier/return/product/cost/{batchId}/{productId}", (r, sv) -> {
            long id = Long.parseLong(last(r));
            Map<String, Object> g = product(id), cost = new LinkedHashMap<>();
            if (g == null) throw new StubServer.Failure("500", "货品不存在");
            for (Map<String, Object> rec : list(s, "storages")) {
                for (Object o : (List<?>) rec.get("productList")) {
                    Map<?, ?> line = (Map<?, ?>) o;
                    if (((Number) line.get("productId")).longValue() != id) continue;
                    BigDecimal qty = dec(line.get(dec(line.get("purchaseWeight")).signum() > 0 ? "purchaseWeight" : "purchaseNumber"));
                    cost.put("costUnitPrice", line.get("purchaseUnitPrice") != null ? dec(line.get("purchaseUnitPrice"))
                            : qty.signum() > 0 ? dec(line.get("purchaseAmount")).divide(qty, 2, java.math.RoundingMode.HALF_UP) : BigDecimal.ZERO);
                    cost.put("purchaseUnitType", line.get("purchaseUnitType") == null ? 0 : ((Number) line.get("purchaseUnitType")).intValue());
                }
            }
            cost.put("unitKey", r.params.getOrDefault("unitKey", (String) g.get("unitKey")));
            cost.put("unitList", g.getOrDefault("unitList", new ArrayList<>()));
            return cost;
        });
        // the capitation way the last intake of that manager type was kept with (none before the first)
        server.on("GET", "storage/last/batch/capitationWay/{managerType}", (r, sv) -> {
            Object way = null;
            for (Map<String, Object> rec : list(s, "storages")) {
                way = last(r).equals(String.valueOf(rec.get("managerType"))) ? rec.get("capitationWay") : way;
            }
            return way;
        });
        server.on("GET", "storage/stuff/view/{uuid}", (r, sv) -> batchDetail(last(r)));
        server.on("GET", "batch/last/batch/products/{supplierId}/{managerType}", (r, sv) -> lastBatchGoods(r));
        // a supplier's next batch number: one past the highest kept for that supplier
        server.on("GET", "batch/newCarNo/{supplierId}", (r, sv) -> list(s, "batches").stream()
                .filter(b -> last(r).equals(String.valueOf(b.get("supplierId"))))
                .mapToInt(b -> ((Number) b.get("carNo")).intValue()).max().orElse(0) + 1);
        server.on("POST", "batch/product/status/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            // 停售 of goods that open memos (OrderArea's memo:<no>) still hold is refused with 30001 and how many hold them
            int held = OrderArea.memosHolding(s, LoginArea.current(s, r).get("stallId").getAsInt(), intOr(b, "batchId", -1),
                    b.has("productId") && !b.get("productId").isJsonNull() ? b.get("productId").getAsLong() : null).size();
            if (intOr(b, "status", 5) == 6 && held > 0) {
                throw new StubServer.Failure("30001", held + "张码单含该批次货品未结账，请先处理");
            }
            for (Map<String, Object> g : batchGoods(intOr(b, "batchId", -1))) {
                if (!b.has("productId") || b.get("productId").isJsonNull()
                        || b.get("productId").getAsLong() == ((Number) g.get("id")).longValue()) {
                    g.put("batchSaleStatus", intOr(b, "status", 5));
                }
            }
            return true;
        });
        // a goods' detail: the credit its settled orders still owe on it (each order's credit shared by its lines' amounts),
        // and its gross profit in the time asked (its lines' amounts less the goods' cost price by what they sold)
        server.on("GET", "buyer/credit/product/total", (r, sv) -> Map.of("creditAmount", onGoods(r, true)));
        server.on("GET", "profit/product/total", (r, sv) -> Map.of("grossProfitAmount", onGoods(r, false)));
        server.on("PUT", "batch/status/update/{batchId}/{status}", (r, sv) -> {
            String[] p = r.path.split("/");
            for (Map<String, Object> b : list(s, "batches")) {
                if (String.valueOf(b.get("id")).equals(p[p.length - 2])) {
                    b.put("status", Integer.parseInt(p[p.length - 1]));
                    return true;
                }
            }
            throw new StubServer.Failure("500", "批次不存在");
        });
        // batch assignment (the stall's openBatchAssign): the batches the caller invoices, a batch's invoicers and sales
        // manager, picked from the stall's staff and kept by batch id (invoicers:<batchId>, saler:<batchId>)
        server.on("GET", "batchResource/getAssignBatch", (r, sv) -> {
            int me = LoginArea.current(s, r).get("personId").getAsInt();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : list(s, "batches")) {
                if (!Integer.valueOf(7).equals(b.get("status"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("batchId", b.get("id"));
                    row.put("carNo", b.get("carNo"));
                    row.put("supplierName", b.get("supplierName"));
                    row.put("checked", invoicers(b).contains(me));
                    rows.add(row);
                }
            }
            return page(rows);
        });
        server.on("POST", "batchResource/assignBatch", (r, sv) -> {
            Integer me = LoginArea.current(s, r).get("personId").getAsInt();
            JsonArray ids = r.body.getAsJsonObject().getAsJsonArray("batchIds");
            for (Map<String, Object> b : list(s, "batches")) {
                if (!Integer.valueOf(7).equals(b.get("status"))) {
                    invoicers(b).remove(me);
                    if (ids.contains(new com.google.gson.JsonPrimitive(((Number) b.get("id")).longValue()))) {
                        invoicers(b).add(me);
                    }
                }
            }
            return true;
        });
        server.on("GET", "batch/assign/list/{batchId}", (r, sv) -> staff(r, invoicers(batch(Integer.parseInt(last(r))))));
        server.on("POST", "batchResource/assignInvoicer", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            List<Integer> ids = invoicers(batch(b.get("batchId").getAsInt()));
            ids.clear();
            b.getAsJsonArray("personIds").forEach(e -> ids.add(e.getAsInt()));
            return true;
        });
        server.on("GET", "batchResource/getSalerList", (r, sv) -> page(staff(r, saler(batch(Integer.parseInt(r.params.get("batchId")))))));
        server.on("POST", "batchResource/assignSaler", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            s.state.put("saler:" + batch(b.get("batchId").getAsInt()).get("id"), intOr(b, "personId", 0)); // none when personId is null
            return true;
        });
    }

    private Map<String, Object> batch(int id) {
        for (Map<String, Object> b : list(s, "batches")) {
            if (((Number) b.get("id")).intValue() == id) {
                return b;
            }
        }
        throw new StubServer.Failure("500", "批次不存在");
    }

    @SuppressWarnings("unchecked")
    private List<Integer> invoicers(Map<String, Object> batch) {
        return (List<Integer>) s.state.computeIfAbsent("invoicers:" + batch.get("id"), k -> new ArrayList<Integer>());
    }

    private List<Object> saler(Map<String, Object> batch) {
        return List.of(s.state.getOrDefault("saler:" + batch.get("id"), 0));
    }

    /** The caller's stall's staff as the assign dialogs read them: personId, personName, check (among those picked). */
    private List<Map<String, Object>> staff(StubServer.Request r, List<?> picked) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject a : LoginArea.of(s).staff(LoginArea.current(s, r).get("stallId").getAsInt())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("personId", a.get("personId").getAsInt());
            row.put("personName", a.get("name").getAsString());
            row.put("check", picked.contains(a.get("personId").getAsInt()));
            rows.add(row);
        }
        return rows;
    }

    /** A return's goods leave the stock; the return is kept (returns: {id, purchaseUuid, itemList, operator}). */
    private synchronized int purchaseReturn(JsonObject b, String operator) {
        for (JsonElement e : b.getAsJsonArray("itemList")) {
            JsonObject p = line(e);
            stock("return", p.get("productId").getAsLong(), num(p, "returnNumber").negate(),
                    num(p, "returnWeight").negate(), false);
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("id", (int) ids.incrementAndGet());
        ret.put("purchaseUuid", str(b, "purchaseUuid"));
        ret.put("itemList", b.getAsJsonArray("itemList"));
        ret.put("createTime", System.currentTimeMillis());
        ret.put("operator", operator); // who returned it (the records page's 操作人)
        list(s, "returns").add(ret);
        return (Integer) ret.get("id");
    }

    private synchronized Map<String, Object> keptReturn(int id) {
        for (Map<String, Object> ret : list(s, "returns")) {
            if (((Number) ret.get("id")).intValue() == id) {
                return ret;
            }
        }
        throw new StubServer.Failure("500", "退货单不存在");
    }

    private synchronized Object returnView(Map<String, Object> ret) {
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal number = BigDecimal.ZERO, weight = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        for (JsonElement e : (JsonArray) ret.get("itemList")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> g = need(p.get("productId").getAsLong());
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("productId", g.get("id"));
            i.put("productName", g.get("productName"));
            i.put("packKind", g.get("packKind"));
            i.put("packWeight", g.get("packWeight"));
            i.put("supplierId", p.has("supplierId") && !p.get("supplierId").isJsonNull() ? p.get("supplierId").getAsLong() : null);
            i.put("supplierName", "");
            i.put("returnNumber", num(p, "returnNumber"));
            i.put("returnWeight", num(p, "returnWeight"));
            i.put("numberUnit", g.get("numberUnit") == null ? "" : g.get("numberUnit"));
            i.put("returnUnitPrice", num(p, "returnUnitPrice"));
            i.put("returnUnitType", intOr(p, "returnUnitType", 0));
            i.put("amount", num(p, "returnAmount"));
            i.put("unitList", new ArrayList<>());
            items.add(i);
            number = number.add(num(p, "returnNumber"));
            weight = weight.add(num(p, "returnWeight"));
            amount = amount.add(num(p, "returnAmount"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("returnId", ret.get("id"));
        d.put("createUid", 0);
        d.put("purchaseUuid", ret.get("purchaseUuid"));
        d.put("createName", "");
        d.put("personPhone", "");
        d.put("createTime", System.currentTimeMillis());
        d.put("remark", ret.get("remark"));
        d.put("returnNumber", number);
        d.put("returnWeight", weight);
        d.put("managerType", storage((String) ret.get("purchaseUuid")).get("managerType"));
        d.put("amount", amount);
        d.put("itemList", items);
        return d;
    }

    /** The batches still on sale (a sold-out batch, status 7, leaves the list), each with a uuid the detail is asked by. */
    private synchronized Object batchList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : list(s, "batches")) {
            b.putIfAbsent("uuid", "batch-" + b.get("id"));
            b.putIfAbsent("createTime", System.currentTimeMillis());
            b.putIfAbsent("batchSaleType", 1);
            b.putIfAbsent("createUid", "");
            if (!Integer.valueOf(7).equals(b.get("status"))) {
                out.add(new LinkedHashMap<>(b));
            }
        }
        return page(out);
    }

    /** AgentBatchDetail of a batch: its goods (batchId: GoodsArea.addGoods or a batch intake), bought = kept purchase, sold = what orders sold of it. */
    private synchronized Object batchDetail(String uuid) {
        Map<String, Object> b = null;
        for (Map<String, Object> x : list(s, "batches")) {
            if (uuid.equals(x.get("uuid"))) {
                b = x;
            }
        }
        if (b == null) {
            throw new StubServer.Failure("500", "批次不存在");
        }
        String[] keys = {"PurchaseNumber", "PurchaseWeight", "SaleNumber", "SaleWeight", "StockNumber", "StockWeight"};
        Map<String, BigDecimal> sum = new LinkedHashMap<>();
        for (String k : keys) {
            sum.put(k, BigDecimal.ZERO);
        }
        List<Map<String, Object>> products = new ArrayList<>();
        BigDecimal bought = BigDecimal.ZERO;
        for (Map<String, Object> g : batchGoods(((Number) b.get("id")).intValue())) {
            Map<String, Object> p = new LinkedHashMap<>(g);
            BigDecimal[] sold = sold(((Number) g.get("id")).longValue(), ((Number) b.get("id")).intValue());
            BigDecimal[] v = {dec(g.getOrDefault("purchaseNumber", g.get("stockNumber"))),
                    dec(g.getOrDefault("purchaseWeight", g.get("stockWeight"))),
                    sold == null ? BigDecimal.ZERO : sold[0], sold == null ? BigDecimal.ZERO : sold[1],
                    dec(g.get("stockNumber")), dec(g.get("stockWeight"))};
            for (int i = 0; i < keys.length; i++) {
                p.put(Character.toLowerCase(keys[i].charAt(0)) + keys[i].substring(1), v[i]);
                sum.put(keys[i], sum.get(keys[i]).add(v[i]));
            }
            p.put("status", g.getOrDefault("batchSaleStatus", 5));
            p.put("searchProductName", g.get("productName"));
            // its cost is what it was bought at, as an intake record's cost columns read it
            p.put("costUnitPrice", g.get("purchaseUnitPrice"));
            p.put("costAmount", g.get("purchaseAmount"));
            bought = bought.add(dec(g.get("purchaseAmount")));
            products.add(p);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uuid", uuid);
        d.put("batchId", b.get("id"));
        d.put("carNo", b.get("carNo"));
        d.put("createName", "");
        d.put("createTime", b.get("createTime"));
        d.put("createUid", 0);
        d.put("productList", products);
        d.put("batchSaleType", b.get("batchSaleType"));
        d.put("supplierId", b.get("supplierId"));
        d.put("supplierName", b.get("supplierName"));
        d.put("plateNumber", b.get("plateNumber"));
        d.put("salerName", staff(StubServer.REQUEST.get(), saler(b)).stream().filter(p -> (Boolean) p.get("check"))
                .map(p -> p.get("personName")).findFirst().orElse("")); // the sales manager assignSaler kept
        d.put("remark", b.getOrDefault("remark", ""));
        for (String k : keys) {
            d.put("total" + k, sum.get(k));
        }
        d.put("sumFinanceAmount", BigDecimal.ZERO);
        for (String k : new String[]{"sumPurchaseAmount", "totalPurchaseAmount", "totalCostAmount"}) {
            d.put(k, bought);
        }
        return d;
    }

    /** What settled orders (OrderArea's order:<no>, orderStatus not 0) sold of a goods, from that batch or any (null): {number, weight}; null if none. */
    private BigDecimal[] sold(long goodsId, Integer batchId) {
        BigDecimal[] v = null;
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            JsonObject o = e.getKey().startsWith("order:") ? (JsonObject) e.getValue() : null;
            // a sale kept with no lines (StatsArea.addSale) sold no goods
            for (JsonElement l : o == null || o.get("orderStatus").getAsInt() == 0 || !o.has("dkSaleOrderDetailVoLst") ? new JsonArray() : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (numOr(line, "batchItemId", -1) == goodsId && (batchId == null || numOr(line, "batchId", 0) == batchId)) {
                    v = v == null ? new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO} : v;
                    v[0] = v[0].add(num(line, "saleNumber"));
                    v[1] = v[1].add(num(line, "saleWeight"));
                }
            }
        }
        return v;
    }

    /** A goods' (productId, or headId: a graded goods and its levels) credit owed or gross profit, from the settled orders. */
    private synchronized BigDecimal onGoods(StubServer.Request r, boolean credit) {
        String head = r.params.get("headId");
        Map<String, Object> g = product(Long.parseLong(head != null ? head : r.params.get("productId")));
        List<Long> ids = new ArrayList<>(List.of(((Number) g.get("id")).longValue()));
        levels(g).forEach(l -> ids.add(((Number) l.get("id")).longValue()));
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            JsonObject o = e.getKey().startsWith("order:") ? (JsonObject) e.getValue() : null;
            if (o == null || o.get("orderStatus").getAsInt() == 0 || (!credit && (o.get("createTime").getAsLong() < Long.parseLong(r.params.get("startTime"))
                    || o.get("createTime").getAsLong() >= Long.parseLong(r.params.get("endTime"))))) {
                continue;
            }
            for (JsonElement l : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (ids.contains(numOr(line, "batchItemId", -1))) {
                    BigDecimal amount = num(line, "saleAmount"), goods = num(o, "orderGoodsAmount");
                    BigDecimal qty = num(line, "saleWeight").signum() > 0 ? num(line, "saleWeight") : num(line, "saleNumber");
                    sum = sum.add(!credit ? amount.subtract(dec(g.get("costPrice")).multiply(qty))
                            : goods.signum() == 0 ? BigDecimal.ZERO : num(o, "creditAmount").multiply(amount).divide(goods, 2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
        return sum;
    }

    /** PersonalInventoryDetail of an intake record: its lines with the goods' names and units, and their sums. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> personalView(Map<String, Object> rec) {
        BigDecimal amount = BigDecimal.ZERO, number = BigDecimal.ZERO, weight = BigDecimal.ZERO;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> line : (List<Map<String, Object>>) rec.get("productList")) {
            Map<String, Object> p = new LinkedHashMap<>(line);
            Map<String, Object> g = product(((Number) line.get("productId")).longValue());
            for (String k : new String[]{"productName", "packKind", "packWeight", "numberUnit", "productStatus", "unitList"}) {
                p.put(k, g == null ? null : g.get(k));
            }
            p.put("id", line.get("productId"));
            // its shipper, as the rows' 货主 read it: a retail line names its own (0: none), other lines the record's
            Object sid = line.get("supplierId");
            String name = sid == null ? (String) rec.get("supplierName") : supplierName(String.valueOf(sid));
            p.put("supplier", name == null || name.isEmpty() ? null : Map.of("code", "", "personName", name,
                    "personId", sid == null ? rec.get("supplierPersonId") : ((Number) sid).longValue()));
            // its cost is what it was bought at, as the record's cost total sums it
            p.put("costUnitPrice", line.get("purchaseUnitPrice"));
            p.put("costAmount", line.get("purchaseAmount"));
            amount = amount.add(dec(line.get("purchaseAmount")));
            number = number.add(dec(line.get("purchaseNumber")));
            weight = weight.add(dec(line.get("purchaseWeight")));
            products.add(p);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("batchId", 0);
        d.put("batchSaleType", rec.get("managerType"));
        d.put("createName", rec.get("createName"));
        d.put("createTime", rec.get("createTime"));
        d.put("productList", products);
        d.put("remark", rec.get("remark"));
        for (String k : new String[]{"sumPurchaseAmount", "totalPurchaseAmount", "totalCostAmount"}) {
            d.put(k, amount);
        }
        BigDecimal fees = BigDecimal.ZERO;
        for (Map<String, Object> f : (List<Map<String, Object>>) rec.getOrDefault("financeList", List.of())) {
            fees = fees.add(dec(f.get("amount")));
        }
        d.put("sumFinanceAmount", fees);
        d.put("totalPurchaseNumber", number);
        d.put("totalPurchaseWeight", weight);
        // the record's returns (purchaseReturn/add), each with its sums, and their totals
        String[] keys = {"returnNumber", "returnWeight", "returnAmount"};
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<Map<String, Object>> returns = new ArrayList<>();
        for (Map<String, Object> ret : list(s, "returns")) {
            if (rec.get("uuid").equals(ret.get("purchaseUuid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", ret.get("id"));
                row.put("returnTime", ret.get("createTime"));
                for (int i = 0; i < keys.length; i++) {
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonElement e : (JsonArray) ret.get("itemList")) {
                        sum = sum.add(num(e.getAsJsonObject(), keys[i]));
                    }
                    row.put(keys[i], sum);
                    total[i] = total[i].add(sum);
                }
                row.put("operator", ret.get("operator"));
                row.put("remark", ret.get("remark"));
                returns.add(row);
            }
        }
        d.put("purchaseReturnRecordVOList", returns);
        for (int i = 0; i < keys.length; i++) {
            d.put("total" + Character.toUpperCase(keys[i].charAt(0)) + keys[i].substring(1), total[i]);
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object returnGoods(Map<String, Object> rec) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> line : (List<Map<String, Object>>) rec.get("productList")) {
            Map<String, Object> p = new LinkedHashMap<>(need(((Number) line.get("productId")).longValue()));
            p.put("productId", p.get("id"));
            p.put("searchProductName", p.get("productName"));
            p.put("supplierList", new ArrayList<>());
            out.add(p);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private String goodsNames(Map<String, Object> rec) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> line : (List<Map<String, Object>>) rec.get("productList")) {
            Map<String, Object> g = product(((Number) line.get("productId")).longValue());
            b.append(g == null ? "" : g.get("productName")).append('\n');
        }
        return b.toString();
    }

    private static long numOr(JsonObject o, String k, long or) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : or;
    }

    private List<Map<String, Object>> batchGoods(int batchId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list(s, "goods")) {
            if (g.get("batchId") != null && ((Number) g.get("batchId")).intValue() == batchId) {
                out.add(g);
            }
        }
        return out;
    }

    private synchronized Object products(StubServer.Request r, boolean productIdKey) {
        String cat = r.params.get("categoryId");
        String status = r.params.get("productStatus");
        String name = r.params.get("productNameEqual");
        String batch = r.params.get("batchId"); // a batch's operation page lists that batch's goods
        // 显示停用货品 off: the goods list's 排序 keeps SHOW_DISABLED_PRODUCT_FALSE checked ("true") and stopped goods are left out
        Object config = s.state.get("config:" + LoginArea.current(s, r).get("stallId").getAsInt());
        boolean hideStopped = !productIdKey && config instanceof Map && "true".equals(((Map<?, ?>) config).get("SHOW_DISABLED_PRODUCT_FALSE"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list(s, "goods")) {
            // the lists by productId (intake, stock, prices) answer a graded goods' levels, each a goods named goods-level under its headId
            for (Map<String, Object> l : levels(g).isEmpty() || !productIdKey ? List.of(g) : levels(g)) {
                Map<String, Object> m = asLevel(g, l);
                if ((cat == null || cat.equals(String.valueOf(m.get("categoryId"))))
                        && !(hideStopped && !"1".equals(String.valueOf(m.get("productStatus"))))
                        && (batch == null || batch.equals(String.valueOf(m.get("batchId"))))
                        && (status == null || status.equals(String.valueOf(m.get("productStatus"))))
                        && (name == null || name.equals(g.get("productName")))) {
                    if (productIdKey) {
                        m.put("productId", m.get("id"));
                    }
                    if (l != g) {
                        m.put("headId", g.get("id"));
                        m.put("productName", g.get("productName") + "-" + l.get("level"));
                    }
                    m.put("searchProductName", m.get("productName"));
                    out.add(m);
                }
            }
        }
        return out;
    }

    private synchronized Object view(StubServer.Request r) {
        Map<String, Object> g = need(last(r));
        List<Map<String, Object>> vos = new ArrayList<>();
        for (Map<String, Object> l : levels(g).isEmpty() ? List.of(g) : levels(g)) { // a graded goods: each level
            Map<String, Object> d = asLevel(g, l);
            d.put("productId", d.get("id"));
            Map<String, Object> c = category(((Number) g.get("categoryId")).intValue());
            d.put("categoryName", c == null ? "" : c.get("categoryName"));
            d.put("sellFlag", sold(((Number) d.get("id")).longValue(), null) == null ? 0 : 2); // 2: sold, the app refuses to delete it
            vos.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", g.get("id"));
        m.put("existLevel", g.get("existLevel"));
        m.put("saleType", g.get("saleType"));
        m.put("uniteStock", g.getOrDefault("uniteStock", false));
        m.put("productName", g.get("productName"));
        m.put("productStatus", g.get("productStatus"));
        m.put("categoryId", g.get("categoryId"));
        m.put("productVOList", vos);
        return m;
    }

    /**
     * ProductLevelQuery: each entry of productLevelCmdList is one product (new when it has no productId); a graded query
     * (existLevel) is one goods (id the query's, new when none) whose levels are its entries, each with its own id.
     */
    private synchronized Object addProduct(StubServer.Request r) {
        JsonObject q = r.body.getAsJsonObject();
        boolean unite = q.has("uniteStock") && !q.get("uniteStock").isJsonNull() && q.get("uniteStock").getAsBoolean();
        List<Long> idList = new ArrayList<>();
        Integer categoryId = null;
        Map<String, Object> head = null;
        List<Map<String, Object>> levels = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("productLevelCmdList")) {
            JsonObject d = e.getAsJsonObject();
            Map<String, Object> g;
            if (q.get("existLevel").getAsBoolean()) {
                if (head == null) {
                    JsonObject h = d.deepCopy();
                    h.add("productId", q.get("id"));
                    head = save(h);
                }
                // a kept level (its productId) keeps its status and stock; a new one takes an id
                g = fill(d.has("productId") && !d.get("productId").isJsonNull() ? need(d.get("productId").getAsLong()) : new LinkedHashMap<>(), d);
                g.putIfAbsent("id", newId());
                g.put("level", str(d, "level"));
                levels.add(g);
            } else {
                g = save(d);
            }
            g.put("basketName", basketName(r, g));
            idList.add((Long) g.get("id"));
            categoryId = (Integer) g.get("categoryId");
        }
        if (head != null) {
            head.put("basketName", basketName(r, head));
            head.put("existLevel", true);
            head.put("uniteStock", unite);
            head.put("levels", levels);
            levels.forEach(l -> l.put("mainStock", unite && l == levels.get(0))); // its first level is the shared stock's main (主)
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("headId", head == null ? null : head.get("id"));
        m.put("uniteStock", unite);
        m.put("categoryId", categoryId);
        m.put("productIdList", idList);
        if (q.has("uniteStock") && !q.get("uniteStock").isJsonNull()) { // posted by a graded goods only
            s.state.put("lastUniteStock:" + LoginArea.current(s, r).get("stallId").getAsInt(), q.get("uniteStock").getAsBoolean());
        }
        return m;
    }

    /** The name of the caller's stall basket of the goods' basket type ("" for none). */
    private String basketName(StubServer.Request r, Map<String, Object> g) {
        for (JsonElement k : LoginArea.of(s).list("baskets", LoginArea.current(s, r).get("stallId").getAsInt())) {
            if (k.getAsJsonObject().get("basketType").getAsInt() == ((Number) g.get("basketType")).intValue()) {
                return k.getAsJsonObject().get("basketName").getAsString();
            }
        }
        return "";
    }

    long newId() {
        return ids.incrementAndGet();
    }

    synchronized Map<String, Object> save(JsonObject d) {
        String name = str(d, "productName").trim();
        if (name.isEmpty()) {
            throw new StubServer.Failure("500", "货品名称不能为空");
        }
        Long id = d.has("productId") && !d.get("productId").isJsonNull() ? d.get("productId").getAsLong() : null;
        Map<String, Object> same = productByName(name);
        if (same != null && !same.get("id").equals(id)) {
            throw new StubServer.Failure("500", "货品名称已存在");
        }
        Map<String, Object> g = id == null ? null : need(id);
        if (g == null) {
            g = new LinkedHashMap<>();
            g.put("id", ids.incrementAndGet());
            g.put("productStatus", 1);
            g.put("stockNumber", BigDecimal.ZERO);
            g.put("stockWeight", BigDecimal.ZERO);
            g.put("existLevel", false);
            list(s, "goods").add(g);
        }
        return fill(g, d);
    }

    /** Puts a goods' (or a level's) fields from the editor's entry. */
    private Map<String, Object> fill(Map<String, Object> g, JsonObject d) {
        g.put("productName", str(d, "productName").trim());
        g.put("categoryId", intOr(d, "categoryId", 0));
        g.put("saleType", intOr(d, "saleType", 1));
        g.put("packKind", intOr(d, "packKind", 0));
        g.put("basketType", intOr(d, "basketType", 0));
        g.put("storageType", intOr(d, "storageType", 0));
        g.put("numberUnitKey", str(d, "numberUnitKey"));
        g.put("numberUnit", str(d, "numberUnitKey"));
        g.put("basketName", "");
        g.put("remark", str(d, "remark"));
        g.put("unitPrice", price(d.get("unitPrice")));
        g.put("packWeight", num(d, "packWeight"));
        g.put("warningNum", num(d, "warningNum"));
        g.put("calculateId", str(d, "calculateId"));
        for (String k : Arrays.asList("showStore", "isIncludeTrade")) {
            g.put(k, d.has(k) && !d.get(k).isJsonNull() && d.get(k).getAsBoolean());
        }
        for (String k : Arrays.asList("tradeFee", "billFee", "packFee", "iceWeight")) {
            g.put(k, num(d, k));
        }
        g.put("unitList", d.has("unitList") && d.get("unitList").isJsonArray()
                ? s.gson.fromJson(d.get("unitList"), List.class) : new ArrayList<>());
        return g;
    }

    private synchronized Object editStock(StubServer.Request r, String type) {
        for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("productList")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal n = num(p, "number");
            BigDecimal w = num(p, "weight");
            boolean take = "take".equals(type);
            // loss and take name the product batchItemId; call-out (TransferProductItem) names it productId; a shared stock's line its headId
            long id = (p.has("batchItemId") ? p.get("batchItemId") : p.has("productId") ? p.get("productId") : p.get("headId")).getAsLong();
            stock(type, id, take ? n : n.negate(), take ? w : w.negate(), take);
        }
        return "ok";
    }

    /** InWarehouseBean: stock comes in for each product line; a record (and a batch for batch intake) is kept. */
    private synchronized Object incoming(JsonObject b, String uuid, String operator) {
        JsonArray lines = b.getAsJsonArray("productList");
        if (lines == null || lines.size() == 0) {
            throw new StubServer.Failure("500", "请添加入库货品");
        }
        BigDecimal cost = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject p = line(e);
            stock("in", p.get("productId").getAsLong(), num(p, "purchaseNumber"), num(p, "purchaseWeight"), false);
            cost = cost.add(num(p, "purchaseAmount"));
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("uuid", uuid != null ? uuid : UUID.randomUUID().toString());
        rec.put("createTime", b.has("createTime") && !b.get("createTime").isJsonNull()
                ? b.get("createTime").getAsLong() : System.currentTimeMillis());
        // a batch intake names its supplier by id (SettlementArea's kept suppliers); addIncoming names it by name
        JsonObject kept = null;
        for (Object x : (List<?>) s.state.getOrDefault("settle:suppliers", List.of())) {
            kept = str(b, "supplierId").equals(str((JsonObject) x, "supplierPersonId")) ? (JsonObject) x : kept;
        }
        String supplier = kept == null ? str(b, "supplierId") : str(kept, "supplierName");
        List<String> names = new ArrayList<>(supplier.isEmpty() ? List.of() : List.of(supplier));
        for (JsonElement e : lines) { // a retail intake names its suppliers on its lines
            String named = supplierName(str(e.getAsJsonObject(), "supplierId"));
            if (named != null && !names.contains(named)) {
                names.add(named);
            }
        }
        rec.put("supplierNameList", names);
        rec.put("supplierName", supplier); // the record's own shipper, for lines that name none
        rec.put("supplierPersonId", kept == null ? 0L : kept.get("supplierPersonId").getAsLong());
        rec.put("procurementCost", cost);
        rec.put("managerType", intOr(b, "managerType", 0));
        rec.put("capitationWay", b.has("capitationWay") && !b.get("capitationWay").isJsonNull() ? b.get("capitationWay").getAsInt() : null);
        rec.put("remark", str(b, "remark"));
        rec.put("createName", operator); // who took it in (the record's 操作人)
        rec.put("productList", s.gson.fromJson(lines, List.class));
        rec.put("financeList", b.has("financeList") && b.get("financeList").isJsonArray()
                ? s.gson.fromJson(b.get("financeList"), List.class) : new ArrayList<>());
        list(s, "storages").add(rec);
        if (b.has("carNo") && !b.get("carNo").isJsonNull()) {
            Map<String, Object> batch = new LinkedHashMap<>();
            batch.put("id", ids.incrementAndGet());
            batch.put("uuid", rec.get("uuid"));
            batch.put("carNo", b.get("carNo").getAsInt());
            batch.put("createUid", "");
            batch.put("supplierName", supplier);
            batch.put("supplierId", str(b, "supplierId"));
            batch.put("plateNumber", str(b, "plateNumber"));
            batch.put("createTime", rec.get("createTime"));
            // a supplier that sells its own (saleType 2) makes the batch one the app reads as 4 (and edits as goodsManageType 2)
            batch.put("batchSaleType", kept != null && intOr(kept, "saleType", 0) == 2 ? 4 : intOr(b, "managerType", 0));
            batch.put("status", 1);
            list(s, "batches").add(batch);
            // the intake's goods are the batch's (as GoodsArea.addGoods keeps them), with what came in
            for (JsonElement e : lines) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> g = need(p.get("productId").getAsLong());
                g.put("batchId", ((Number) batch.get("id")).intValue());
                g.put("carNo", batch.get("carNo"));
                g.put("supplierId", kept == null ? 0 : kept.get("supplierPersonId").getAsInt());
                g.put("supplierName", supplier);
                g.put("purchaseNumber", num(p, "purchaseNumber"));
                g.put("purchaseWeight", num(p, "purchaseWeight"));
                g.put("purchaseUnitPrice", num(p, "purchaseUnitPrice"));
                g.put("purchaseAmount", num(p, "purchaseAmount"));
            }
        }
        return rec.get("uuid");
    }

    /** A kept supplier's name by its id (SettlementArea's suppliers), or null. */
    private String supplierName(String id) {
        for (Object x : (List<?>) s.state.getOrDefault("settle:suppliers", List.of())) {
            if (!id.isEmpty() && new BigDecimal(id).compareTo(((JsonObject) x).get("supplierPersonId").getAsBigDecimal()) == 0) {
                return str((JsonObject) x, "supplierName");
            }
        }
        return null;
    }

    /**
     * The goods of the shipper's last intake of that manager type (LastBatchProducts): each once, with its stock when
     * bringStock; a goods whose name two kept goods now carry is named in duplicateProductList instead.
     */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> lastBatchGoods(StubServer.Request r) {
        String[] p = r.path.split("/");
        String name = supplierName(p[p.length - 2]);
        Map<String, Object> lastRec = null;
        for (Map<String, Object> rec : list(s, "storages")) {
            lastRec = p[p.length - 1].equals(String.valueOf(rec.get("managerType")))
                    && ((List<?>) rec.get("supplierNameList")).contains(name) ? rec : lastRec;
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        List<String> duplicates = new ArrayList<>();
        for (Map<String, Object> line : lastRec == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) lastRec.get("productList")) {
            Object lineSupplier = line.get("supplierId"), id = line.get("productId") != null ? line.get("productId") : line.get("headId");
            Map<String, Object> g = id == null ? null : product(((Number) id).longValue());
            if (g == null || lineSupplier != null && !name.equals(supplierName(String.valueOf(lineSupplier)))
                    || goods.stream().anyMatch(x -> x.get("productId").equals(g.get("id"))) || duplicates.contains(g.get("productName"))) {
                continue;
            }
            if (list(s, "goods").stream().filter(x -> String.valueOf(g.get("productName")).equals(x.get("productName"))).count() > 1) {
                duplicates.add((String) g.get("productName"));
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", g.get("id"));
            for (String k : Arrays.asList("productName", "packKind", "packWeight", "numberUnit", "unitList", "headId", "uniteStock")) {
                m.put(k, g.get(k));
            }
            if ("true".equals(r.params.get("bringStock"))) {
                m.put("stockNumber", stockOf(((Number) g.get("id")).longValue()).get("stockNumber"));
                m.put("stockWeight", stockOf(((Number) g.get("id")).longValue()).get("stockWeight"));
            }
            goods.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("productList", goods);
        out.put("duplicateProductList", duplicates);
        return out;
    }

    @SuppressWarnings("unchecked")
    private void undo(Map<String, Object> rec) {
        for (Map<String, Object> p : (List<Map<String, Object>>) rec.get("productList")) {
            stock("in", ((Number) p.get("productId")).longValue(), dec(p.get("purchaseNumber")).negate(),
                    dec(p.get("purchaseWeight")).negate(), false);
        }
    }

    /** A stock line; a goods sharing its levels' stock (共用库存) sends no productId but its headId: kept as the goods'. */
    private static JsonObject line(JsonElement e) {
        JsonObject p = e.getAsJsonObject();
        if (!p.has("productId") || p.get("productId").isJsonNull()) {
            p.add("productId", p.get("headId"));
        }
        return p;
    }

    /** Where a goods' stock is kept: a level of a goods that shares its stock (共用库存) keeps it on that goods. */
    synchronized Map<String, Object> stockOf(long id) {
        for (Map<String, Object> g : list(s, "goods")) {
            if (Boolean.TRUE.equals(g.get("uniteStock")) && levels(g).stream().anyMatch(l -> ((Number) l.get("id")).longValue() == id)) {
                return g;
            }
        }
        return need(id);
    }

    private void stock(String type, long productId, BigDecimal number, BigDecimal weight, boolean set) {
        Map<String, Object> g = stockOf(productId);
        g.put("stockNumber", set ? number : dec(g.get("stockNumber")).add(number));
        g.put("stockWeight", set ? weight : dec(g.get("stockWeight")).add(weight));
        Map<String, Object> op = new LinkedHashMap<>();
        op.put("type", type);
        op.put("productId", productId);
        op.put("number", number);
        op.put("weight", weight);
        op.put("time", System.currentTimeMillis());
        list(s, "stockOps").add(op);
    }

    private Map<String, Object> need(Object id) {
        Map<String, Object> g = product(Long.parseLong(String.valueOf(id)));
        if (g == null) {
            throw new StubServer.Failure("500", "货品不存在");
        }
        return g;
    }

    private Map<String, Object> category(int id) {
        for (Map<String, Object> c : list(s, "categories")) {
            if (((Number) c.get("categoryId")).intValue() == id) {
                return c;
            }
        }
        return null;
    }

    private Map<String, Object> storage(String uuid) {
        for (Map<String, Object> rec : list(s, "storages")) {
            if (rec.get("uuid").equals(uuid)) {
                return rec;
            }
        }
        throw new StubServer.Failure("500", "入库单不存在");
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageList", rows);
        m.put("pageNo", 1);
        m.put("pageSize", rows.size());
        m.put("totalPage", 1);
        m.put("totalSize", rows.size());
        return m;
    }

    private static String last(StubServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static BigDecimal price(JsonElement e) {
        BigDecimal p = e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
        if (p.signum() < 0) {
            throw new StubServer.Failure("500", "单价不能小于0");
        }
        return p;
    }

    private static BigDecimal num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static int intOr(JsonObject o, String k, int or) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : or;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
