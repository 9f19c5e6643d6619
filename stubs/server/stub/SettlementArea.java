// Part of the backend stand-in (see StubServer): supplier settlement, batch fees, the statement
// centre's ads and the H5 pages these screens open. Ads, suppliers, fee types, batches, sales and
// fees are kept in memory (server.state, keys "settle:*"); settlement figures are computed from them.
// Robolectric's WebView runs no script: the pages are plain HTML, and tests call the JS bridge
// methods as such a page would.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.List;

public class SettlementArea implements StubServer.Area {

    private StubServer s;

    public static SettlementArea of(StubServer server) {
        return (SettlementArea) server.state.get("area:settle");
    }

    @Override
    public void register(StubServer server) {
        this.s = server;
        s.state.put("area:settle", this);
        s.on("GET", "index/adList", (r, sv) -> list("settle:ads"));
        s.on("GET", "statementCenter", (r, sv) -> page("报表中心", "statement"));
        s.on("GET", "ad/{name}", (r, sv) -> page("广告", r.path));
        s.on("GET", "adImage/{name}", (r, sv) -> adPicture()); // an ad's picture (posAdImageUrl)
        s.on("POST", "supplier/add", (r, sv) -> addSupplier(r.body.getAsJsonObject()));
        s.on("PUT", "supplier/update", (r, sv) -> updateSupplier(r.body.getAsJsonObject()));
        s.on("GET", "supplier/account/view/{supplierPersonId}", (r, sv) -> supplier(lastInt(r.path)));
        s.on("GET", "supplier/dropDown/list", (r, sv) -> {
            // The drop-down's entries, as its SupplierBean reads them (name, pinyin, sale type).
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : suppliers(r.params)) {
                JsonObject e = o.deepCopy();
                e.addProperty("name", str(o, "supplierName"));
                e.addProperty("supplierPinYin", str(o, "supplierPinYin"));
                out.add(e);
            }
            return out;
        });
        s.on("GET", "pos-settle-list", (r, sv) -> settleList(r.params));
        s.on("GET", "pos-to-settle", (r, sv) -> page("结算", "to-settle"));
        // The settlement price page: a batch's sold items grouped by goods, and the prices last set for them.
        s.on("GET", "batchSettlement/item/list", (r, sv) -> batchItems(Integer.parseInt(r.params.get("batchId")), r.params.get("endTime")));
        s.on("GET", "batchSettlement/item/latestRevisedUnitPrice/list", (r, sv) -> latestPrices(Integer.parseInt(r.params.get("batchId"))));
        // Legacy form gateway: the goods-sale detail of one batch goods (batchItemId is the goods id), its sales and their total.
        s.on("POST", "settlement/getBatchItemSale", (r, sv) -> itemSales(s.gson.fromJson(r.params.get("p"), JsonObject.class)));
        s.on("POST", "settlement/getTotalBatchItemSale", (r, sv) -> itemSaleTotal(s.gson.fromJson(r.params.get("p"), JsonObject.class)));
        s.on("GET", "pos-supplier-list-v630", (r, sv) -> page("货主管理", "supplier-list"));
        s.on("GET", "report/{name}", (r, sv) -> page("报表", r.path));
        s.on("GET", "new/pos/settle/printSum", (r, sv) -> {
            LoginArea.current(s, r);
            return sumSheet(Integer.parseInt(r.params.get("batchId")), r.params.getOrDefault("financeOutComeCode", ""));
        });
        // Legacy form gateway (HttpUtil): the fee types of one attribute (income or outcome code).
        s.on("POST", "dict/dicDataList", (r, sv) -> feeTypes(s.gson.fromJson(r.params.get("p"), JsonObject.class)));
        // The fee type manage dialog: all types of an attribute (disabled too); a type the stall adds (stallId 1,
        // the stall's own; seeded ones are the system's, 0) can be switched off or deleted.
        s.on("POST", "dict/addDictData", (r, sv) -> {
            JsonObject p = s.gson.fromJson(r.params.get("p"), JsonObject.class);
            feeType(addFeeType(str(p, "attribute"), str(p, "value"))).addProperty("stallId", 1);
            return null;
        });
        s.on("GET", "dict/accountsActEditList/{attribute}", (r, sv) -> {
            JsonArray out = new JsonArray();
            list("settle:feeTypes").stream().filter(t -> r.path.endsWith("/" + str(t, "attribute"))).forEach(out::add);
            return out;
        });
        s.on("PUT", "dict/enableAccountsAct/{id}/{enable}", (r, sv) -> {
            String[] p = r.path.split("/");
            feeTypeById(Integer.parseInt(p[p.length - 2])).addProperty("enable", Boolean.parseBoolean(p[p.length - 1]));
            return true;
        });
        s.on("DELETE", "dict/deleteAccountsAct/{id}", (r, sv) -> list("settle:feeTypes").remove(feeTypeById(lastInt(r.path))));
        s.on("POST", "batchFinance/add", (r, sv) -> addFee(r.body.getAsJsonObject()));
        s.on("POST", "batchFinance/addStorageFinance", (r, sv) -> addFee(r.body.getAsJsonObject()));
        // Legacy form gateway: the fee the fee dialog edits (BillBase: its type is the fee type's attribute).
        s.on("POST", "settlement/getBatchFinance", (r, sv) -> feeView(s.gson.fromJson(r.params.get("p"), JsonObject.class).get("id").getAsInt()));
        s.on("PUT", "batchFinance/update", (r, sv) -> updateFee(r.body.getAsJsonObject()));
        s.on("DELETE", "batchFinance/delete/{id}", (r, sv) -> list("settle:fees").remove(fee(lastInt(r.path))));
        // The settlement pages' receipt prints (H5BaseFrag): a batch's settlement (its goods sold, fees and settlement),
        // the same with each goods' sales, its sale statistics and its sales by goods; the count of its sales first.
        s.on("GET", "batchSettlement/batch/summary/view/print/{batchId}", (r, sv) -> settleSheet(lastInt(r.path), r, false));
        s.on("GET", "batchSettlement/order/item/count", (r, sv) -> saleRows(Integer.parseInt(r.params.get("batchId"))).size());
        s.on("GET", "batchSettlement/batch/detail/view/print/{batchId}", (r, sv) -> settleSheet(lastInt(r.path), r, true));
        s.on("GET", "settlement/getBatchSaleForPrint/{batchId}", (r, sv) -> saleStat(lastInt(r.path), r));
        s.on("GET", "settlement/countBatchProductSale/{batchId}", (r, sv) -> saleRows(lastInt(r.path)).size());
        s.on("GET", "settlement/batchProductSaleForPrint/{batchId}", (r, sv) -> saleDetail(lastInt(r.path)));
        // The settle list's 备注 of a batch.
        s.on("POST", "batchResource/updateBatchInfo", (r, sv) -> {
            LoginArea.current(s, r);
            batch(r.body.getAsJsonObject().get("batchId").getAsInt(), null).addProperty("remark", str(r.body.getAsJsonObject(), "remark"));
            return true;
        });
    }

    // ---- seeds a test calls ----

    /** An ad of the statement centre's banner: its image and the embed page it opens. */
    public synchronized void addAd(String imageUrl, String pageUrl) {
        JsonObject a = new JsonObject();
        a.addProperty("posAdImageUrl", imageUrl);
        a.addProperty("pageUrl", pageUrl);
        list("settle:ads").add(a);
    }

    /** An ad's picture as the ad server gives it: a plain grey placeholder PNG, one solid shape. */
    private static byte[] adPicture() throws java.io.IOException {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(600, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(0xD9D9D9));
        g.fillRect(0, 0, 600, 120);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    public synchronized int adCount() {
        return list("settle:ads").size();
    }

    /** A supplier as supplier/add keeps it (what the supplier page would have added); its id. */
    public int addSupplier(String name, String phone, int saleType) {
        JsonObject f = new JsonObject();
        f.addProperty("supplierName", name);
        f.addProperty("phone", phone);
        f.addProperty("address", "");
        f.addProperty("remark", "");
        f.addProperty("saleType", saleType);
        return addSupplier(f);
    }

    /** The supplier kept under that name, or null. */
    public synchronized JsonObject supplierNamed(String name) {
        for (JsonObject o : list("settle:suppliers")) {
            if (name.equals(o.get("supplierName").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A fee type (dictionary entry) under an attribute, the stall's income or outcome code; its code. */
    public synchronized String addFeeType(String attribute, String value) {
        JsonObject t = new JsonObject();
        int n = (Integer) s.state.merge("settle:feeTypeSeq", 1, (a, b) -> (Integer) a + 1);
        String code = "FEE" + n;
        t.addProperty("id", n);
        t.addProperty("code", code);
        t.addProperty("value", value);
        t.addProperty("attribute", attribute);
        t.addProperty("enable", true);
        list("settle:feeTypes").add(t);
        return code;
    }

    /** A supplier's batch (its sales are kept by addSale); its id. */
    public synchronized int addBatch(String uuid, int supplierPersonId) {
        JsonObject b = new JsonObject();
        int id = 5000 + list("settle:batches").size() + 1;
        b.addProperty("batchId", id);
        b.addProperty("uuid", uuid);
        b.addProperty("supplierPersonId", supplierPersonId);
        b.addProperty("carNo", list("settle:batches").stream().filter(o -> o.get("supplierPersonId").getAsInt() == supplierPersonId).count() + 1); // the supplier's nth batch
        b.addProperty("createTime", System.currentTimeMillis());
        list("settle:batches").add(b);
        return id;
    }

    // ---- receipt prints of a batch ----

    /** The batch's kept sales, in the order sold. */
    private synchronized List<JsonObject> saleRows(int batchId) {
        batch(batchId, null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : list("settle:sales")) {
            if (i.get("batchId").getAsInt() == batchId) {
                out.add(i);
            }
        }
        return out;
    }

    /** The batch's goods with what their sales that stand (a cancelled one, status 25, counts nothing) sold: weight, amount, average price. */
    private synchronized java.util.Map<Integer, JsonObject> soldGoods(int batchId) {
        java.util.Map<Integer, JsonObject> goods = new java.util.LinkedHashMap<>();
        for (JsonObject i : saleRows(batchId)) {
            JsonObject g = goods.computeIfAbsent(i.get("productId").getAsInt(), id -> {
                JsonObject n = new JsonObject();
                n.addProperty("productName", str(i, "productName"));
                n.addProperty("saleWeight", BigDecimal.ZERO);
                n.addProperty("goodsAmount", new BigDecimal("0.00"));
                n.add("sales", new JsonArray());
                return n;
            });
            g.getAsJsonArray("sales").add(i);
            if (i.get("orderStatus").getAsInt() != 25) {
                g.addProperty("saleWeight", g.get("saleWeight").getAsBigDecimal().add(i.get("saleWeight").getAsBigDecimal()));
                g.addProperty("goodsAmount", g.get("goodsAmount").getAsBigDecimal().add(i.get("goodsAmount").getAsBigDecimal()));
            }
        }
        for (JsonObject g : goods.values()) {
            BigDecimal w = g.get("saleWeight").getAsBigDecimal();
            g.addProperty("unitPrice", w.signum() == 0 ? BigDecimal.ZERO : g.get("goodsAmount").getAsBigDecimal().divide(w, 2, java.math.RoundingMode.HALF_UP));
        }
        return goods;
    }

    /** The stall's outcome code (its config financeOutComeCode), under which a fee is taken off the settlement. */
    private String outcomeCode(StubServer.Request r) {
        String c = LoginArea.of(s).config(LoginArea.current(s, r).get("stallId").getAsInt(), "financeOutComeCode");
        return c == null ? "" : str(s.gson.fromJson(c, JsonObject.class), "code");
    }

    /** A batch's settlement as the receipt prints it (SettleBatch): each goods sold (with its sales for the detail), each fee, the settlement. */
    private synchronized JsonObject settleSheet(int batchId, StubServer.Request r, boolean detail) {
        String outcome = outcomeCode(r);
        JsonObject b = batch(batchId, null), out = new JsonObject();
        out.addProperty("supplierName", str(supplier(b.get("supplierPersonId").getAsInt()), "supplierName"));
        out.add("carNo", b.get("carNo"));
        out.add("createTime", b.get("createTime"));
        out.addProperty("remark", str(b, "remark"));
        out.add("settleName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name")); // as of the asking operator, now
        out.addProperty("settleTime", System.currentTimeMillis());
        JsonArray products = new JsonArray();
        for (java.util.Map.Entry<Integer, JsonObject> e : soldGoods(batchId).entrySet()) {
            JsonObject g = e.getValue(), p = new JsonObject();
            p.addProperty("batchId", batchId);
            p.addProperty("productId", e.getKey());
            p.addProperty("productName", str(g, "productName"));
            p.addProperty("packKind", 3);
            p.addProperty("numberUnit", "");
            p.add("saleWeight", g.get("saleWeight"));
            p.add("revisedAveragePrice", g.get("unitPrice"));
            p.add("revisedGoodsAmount", g.get("goodsAmount"));
            p.add("settleGoodsAmount", g.get("goodsAmount"));
            JsonArray items = new JsonArray();
            for (com.google.gson.JsonElement x : detail ? g.getAsJsonArray("sales") : new JsonArray()) {
                JsonObject i = x.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"buyerName", "createTime", "numberUnit", "orderStatus", "productId", "replenishFlag", "saleNumber", "saleWeight"}) {
                    o.add(k, i.get(k));
                }
                o.addProperty("buyerUid", 0);
                o.add("calcGoodsSaleType", i.get("goodsSaleType"));
                o.add("revisedAveragePrice", i.get("unitPrice"));
                o.add("revisedGoodsAmount", i.get("goodsAmount"));
                o.addProperty("todayNo", 0);
                items.add(o);
            }
            p.add("orderItemList", items);
            products.add(p);
        }
        out.add("productList", products);
        JsonObject sum = new JsonObject();
        sum.addProperty("saleWeight", soldGoods(batchId).values().stream().map(g -> g.get("saleWeight").getAsBigDecimal()).reduce(BigDecimal.ZERO, BigDecimal::add));
        sum.addProperty("settleGoodsAmount", sales(batchId));
        out.add("sumProduct", sum);
        JsonArray finance = new JsonArray();
        BigDecimal fees = new BigDecimal("0.00");
        for (JsonObject f : fees(batchId)) {
            JsonObject type = feeType(str(f, "code")), o = new JsonObject();
            BigDecimal amount = new BigDecimal(str(f, "amount"));
            amount = outcome.equals(str(type, "attribute")) ? amount.negate() : amount;
            fees = fees.add(amount);
            o.addProperty("financeName", str(type, "value"));
            o.addProperty("amount", amount);
            o.addProperty("remark", str(f, "remark"));
            finance.add(o);
        }
        out.add("financeList", finance);
        out.addProperty("sumFinanceAmount", fees);
        out.addProperty("sumSettleAmount", settlement(batchId, outcome));
        return out;
    }

    /** A batch's sale statistics as the receipt prints it (PrintReceipt): each goods' weight, amount and average price, and the totals. */
    private synchronized JsonObject saleStat(int batchId, StubServer.Request r) {
        JsonObject b = batch(batchId, null), out = new JsonObject();
        out.addProperty("supplierName", str(supplier(b.get("supplierPersonId").getAsInt()), "supplierName"));
        out.add("carNo", b.get("carNo"));
        out.addProperty("remark", str(b, "remark"));
        out.add("printName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
        out.addProperty("printTime", System.currentTimeMillis());
        JsonArray products = new JsonArray();
        BigDecimal weight = BigDecimal.ZERO;
        for (JsonObject g : soldGoods(batchId).values()) {
            JsonObject p = new JsonObject();
            p.addProperty("packKind", 3);
            p.addProperty("productName", str(g, "productName"));
            p.addProperty("numberUnit", "");
            p.addProperty("weightUnit", "斤");
            for (String k : new String[]{"saleWeight", "goodsAmount", "unitPrice"}) {
                p.add(k, g.get(k));
            }
            weight = weight.add(g.get("saleWeight").getAsBigDecimal());
            products.add(p);
        }
        out.add("productList", products);
        out.addProperty("saleWeight", weight);
        out.addProperty("goodsAmount", sales(batchId));
        return out;
    }

    /** A batch's sales by goods as the receipt prints it (BatchSummary): each goods' totals and its sales, then the batch's totals. */
    private synchronized JsonObject saleDetail(int batchId) {
        JsonObject b = batch(batchId, null), out = new JsonObject();
        out.addProperty("supplierName", str(supplier(b.get("supplierPersonId").getAsInt()), "supplierName"));
        out.add("carNo", b.get("carNo"));
        out.add("createTime", b.get("createTime"));
        out.addProperty("remark", str(b, "remark"));
        JsonArray items = new JsonArray();
        BigDecimal weight = BigDecimal.ZERO;
        for (JsonObject g : soldGoods(batchId).values()) {
            JsonObject p = new JsonObject();
            p.addProperty("attrName", str(g, "productName"));
            p.addProperty("goodsPackId", 3);
            p.addProperty("productNumberUnit", "");
            p.addProperty("productWeightUnit", "斤");
            p.addProperty("lostDesc", "");
            p.addProperty("lostNumber", 0);
            p.addProperty("lostWeight", 0);
            p.add("saleWeight", g.get("saleWeight"));
            p.add("avgUnitPrice", g.get("unitPrice"));
            p.add("avgWeightUnitPrice", g.get("unitPrice"));
            p.add("goodsFullAmount", g.get("goodsAmount"));
            JsonArray page = new JsonArray();
            for (com.google.gson.JsonElement x : g.getAsJsonArray("sales")) {
                JsonObject i = x.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"replenishFlag", "createTime", "saleNumber", "saleWeight", "unitPrice", "orderStatus"}) {
                    o.add(k, i.get(k));
                }
                o.add("goodsFullAmount", i.get("goodsAmount"));
                o.add("productNumberUnit", i.get("numberUnit"));
                o.add("productWeightUnit", i.get("productWeightUnit"));
                o.addProperty("todayNo", 0);
                page.add(o);
            }
            p.add("salePage", page);
            weight = weight.add(g.get("saleWeight").getAsBigDecimal());
            items.add(p);
        }
        out.add("batchItemList", items);
        out.addProperty("totalSaleNumber", 0);
        out.addProperty("totalSaleWeight", weight);
        out.addProperty("totalAmount", sales(batchId));
        return out;
    }

    /** A sale of the batch's goods (by weight, packKind 3) to a buyer; status 25 is a cancelled (refunded) sale. Its subSeq. */
    public synchronized String addSale(int batchId, int productId, String productName, String buyer, String weight, String unitPrice, int orderStatus) {
        batch(batchId, null);
        JsonObject i = new JsonObject();
        String subSeq = "S" + (list("settle:sales").size() + 1);
        i.addProperty("batchId", batchId);
        i.addProperty("productId", productId);
        i.addProperty("productName", productName);
        i.addProperty("buyerName", buyer);
        i.addProperty("createTime", System.currentTimeMillis());
        i.addProperty("goodsAmount", new BigDecimal(weight).multiply(new BigDecimal(unitPrice)).setScale(2, BigDecimal.ROUND_HALF_UP)); // money: two places
        i.addProperty("goodsSaleType", "1");
        i.addProperty("numberUnit", "");
        i.addProperty("orderNo", "NO" + subSeq);
        i.addProperty("subSeq", subSeq);
        i.addProperty("orderStatus", orderStatus);
        i.addProperty("replenishFlag", false);
        i.addProperty("saleNumber", 0);
        i.addProperty("saleWeight", weight);
        i.addProperty("productWeightUnit", "斤");
        i.addProperty("unitKey", "");
        i.addProperty("unitPrice", unitPrice);
        list("settle:sales").add(i);
        return subSeq;
    }

    /** A fee put on the batch (as batchFinance/add keeps it) under a fee type's code. */
    public synchronized void addFee(int batchId, String code, String amount) {
        JsonObject f = new JsonObject();
        f.addProperty("batchId", batchId);
        f.addProperty("uuid", "");
        f.addProperty("code", code);
        f.addProperty("amount", amount);
        f.addProperty("remark", "");
        addFee(f);
    }

    /** The batch's remark (batchResource/updateBatchInfo). */
    public synchronized String remark(int batchId) {
        return str(batch(batchId, null), "remark");
    }

    /** A settlement price kept for a sold item (what an earlier settlement of the batch set). */
    public synchronized void keepRevisedPrice(String subSeq, String price) {
        for (JsonObject i : list("settle:sales")) {
            if (subSeq.equals(str(i, "subSeq"))) {
                i.addProperty("revisedUnitPrice", price);
            }
        }
    }

    private synchronized List<JsonObject> batchItems(int batchId, String endTime) {
        batch(batchId, null);
        java.util.Map<Integer, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject i : list("settle:sales")) {
            if (i.get("batchId").getAsInt() != batchId || (endTime != null && i.get("createTime").getAsLong() > Long.parseLong(endTime))) {
                continue;
            }
            JsonObject g = groups.computeIfAbsent(i.get("productId").getAsInt(), id -> {
                JsonObject n = new JsonObject();
                n.addProperty("productId", id);
                n.addProperty("packKind", 3);
                n.addProperty("productName", str(i, "productName"));
                n.add("itemList", new JsonArray());
                return n;
            });
            JsonObject item = i.deepCopy();
            item.remove("revisedUnitPrice");
            g.getAsJsonArray("itemList").add(item);
        }
        return new ArrayList<>(groups.values());
    }

    private synchronized List<JsonObject> itemSaleRows(JsonObject p) {
        int batchId = p.get("batchId").getAsInt();
        batch(batchId, null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : list("settle:sales")) {
            if (i.get("batchId").getAsInt() == batchId && i.get("productId").getAsInt() == p.get("batchItemId").getAsInt()) {
                JsonObject row = i.deepCopy();
                row.addProperty("attrName", str(i, "productName"));
                row.addProperty("goodsPackId", 3);
                row.add("goodsFullAmount", i.get("goodsAmount"));
                row.add("saleAmount", i.get("goodsAmount"));
                out.add(row);
            }
        }
        return out;
    }

    private synchronized JsonObject itemSales(JsonObject p) {
        List<JsonObject> rows = itemSaleRows(p);
        int size = p.get("pageSize").getAsInt(), from = Math.min(rows.size(), (p.get("pageNo").getAsInt() - 1) * size);
        JsonObject out = new JsonObject();
        out.add("pageList", s.gson.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        return out;
    }

    /** The goods' total over its sales that stand (a cancelled sale, status 25, counts nothing); the unit price is the average. */
    private synchronized JsonObject itemSaleTotal(JsonObject p) {
        BigDecimal weight = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        JsonObject out = new JsonObject();
        for (JsonObject row : itemSaleRows(p)) {
            out.addProperty("attrName", str(row, "attrName"));
            out.addProperty("productWeightUnit", str(row, "productWeightUnit"));
            if (row.get("orderStatus").getAsInt() != 25) {
                weight = weight.add(row.get("saleWeight").getAsBigDecimal());
                amount = amount.add(row.get("goodsAmount").getAsBigDecimal());
            }
        }
        out.addProperty("goodsPackId", 3);
        out.addProperty("saleWeight", weight);
        out.addProperty("goodsAmount", amount);
        out.addProperty("goodsFullAmount", amount);
        out.addProperty("saleAmount", amount);
        out.addProperty("unitPrice", weight.signum() == 0 ? BigDecimal.ZERO : amount.divide(weight, 2, java.math.RoundingMode.HALF_UP));
        return out;
    }

    private synchronized List<JsonObject> latestPrices(int batchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : list("settle:sales")) {
            if (i.get("batchId").getAsInt() == batchId && i.has("revisedUnitPrice")) {
                JsonObject p = new JsonObject();
                p.addProperty("subSeq", str(i, "subSeq"));
                p.addProperty("revisedUnitPrice", str(i, "revisedUnitPrice"));
                out.add(p);
            }
        }
        return out;
    }

    /** The fees kept for the batch. */
    public synchronized List<JsonObject> fees(int batchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list("settle:fees")) {
            if (f.get("batchId").getAsInt() == batchId) {
                out.add(f);
            }
        }
        return out;
    }

    /** The batch's sales amount: its kept sales that stand (a cancelled sale, status 25, counts nothing). */
    public synchronized BigDecimal sales(int batchId) {
        batch(batchId, null);
        BigDecimal total = new BigDecimal("0.00"); // money: two places
        for (JsonObject i : list("settle:sales")) {
            if (i.get("batchId").getAsInt() == batchId && i.get("orderStatus").getAsInt() != 25) {
                total = total.add(i.get("goodsAmount").getAsBigDecimal());
            }
        }
        return total;
    }

    /** What the supplier is paid for the batch: its sales, less its outcome fees, plus its income fees. */
    public synchronized BigDecimal settlement(int batchId, String outcomeAttribute) {
        BigDecimal total = sales(batchId);
        for (JsonObject f : fees(batchId)) {
            BigDecimal amount = new BigDecimal(str(f, "amount"));
            total = outcomeAttribute.equals(str(feeType(str(f, "code")), "attribute")) ? total.subtract(amount) : total.add(amount);
        }
        return total;
    }

    // ---- batch fees ----

    private synchronized JsonObject feeTypes(JsonObject p) {
        JsonArray page = new JsonArray();
        for (JsonObject t : list("settle:feeTypes")) {
            if (str(t, "attribute").equals(str(p, "attribute")) && t.get("enable").getAsBoolean()) {
                page.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.add("pageList", page);
        return out;
    }

    private synchronized boolean addFee(JsonObject form) {
        String uuid = str(form, "uuid");
        JsonObject b = uuid.isEmpty() ? batch(form.get("batchId").getAsInt(), null) : batch(-1, uuid);
        checkFee(form);
        JsonObject f = form.deepCopy();
        f.addProperty("id", (Integer) s.state.merge("settle:feeSeq", 1, (a, c) -> (Integer) a + 1));
        f.addProperty("batchId", b.get("batchId").getAsInt());
        list("settle:fees").add(f);
        return true;
    }

    private void checkFee(JsonObject form) {
        feeType(str(form, "code"));
        if (new BigDecimal(str(form, "amount")).signum() <= 0) {
            throw new StubServer.Failure("500", "金额不正确");
        }
    }

    private synchronized JsonObject fee(int id) {
        for (JsonObject f : list("settle:fees")) {
            if (f.get("id").getAsInt() == id) {
                return f;
            }
        }
        throw new StubServer.Failure("500", "费用不存在");
    }

    private synchronized JsonObject feeView(int id) {
        JsonObject f = fee(id), t = feeType(str(f, "code")), out = new JsonObject();
        for (String k : new String[]{"id", "batchId", "code", "amount", "remark"}) {
            out.add(k, f.get(k));
        }
        out.add("imgList", f.get("imgs"));
        out.add("type", t.get("attribute"));
        out.add("value", t.get("value"));
        return out;
    }

    private synchronized boolean updateFee(JsonObject form) {
        JsonObject f = fee(form.get("id").getAsInt());
        checkFee(form);
        for (String k : new String[]{"code", "amount", "remark", "imgs"}) {
            f.add(k, form.get(k));
        }
        return true;
    }

    private synchronized JsonObject batch(int batchId, String uuid) {
        for (JsonObject b : list("settle:batches")) {
            if (b.get("batchId").getAsInt() == batchId || (uuid != null && uuid.equals(str(b, "uuid")))) {
                return b;
            }
        }
        throw new StubServer.Failure("500", "批次不存在");
    }

    private synchronized JsonObject feeType(String code) {
        for (JsonObject t : list("settle:feeTypes")) {
            if (code.equals(str(t, "code"))) {
                return t;
            }
        }
        throw new StubServer.Failure("500", "费用项不存在");
    }

    private synchronized JsonObject feeTypeById(int id) {
        for (JsonObject t : list("settle:feeTypes")) {
            if (t.get("id").getAsInt() == id) {
                return t;
            }
        }
        throw new StubServer.Failure("500", "费用项不存在");
    }

    /** The fee types kept under an attribute, by name (value). */
    public synchronized List<String> feeTypeNames(String attribute) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : list("settle:feeTypes")) {
            if (attribute.equals(str(t, "attribute"))) {
                out.add(str(t, "value"));
            }
        }
        return out;
    }

    // ---- suppliers ----

    private synchronized int addSupplier(JsonObject form) {
        String name = str(form, "supplierName");
        int saleType = form.has("saleType") ? form.get("saleType").getAsInt() : 0;
        if (name.isEmpty()) {
            throw new StubServer.Failure("500", "货主姓名不能为空");
        }
        if (saleType != 1 && saleType != 2) {
            throw new StubServer.Failure("500", "销售类型不正确");
        }
        if (supplierNamed(name) != null) {
            throw new StubServer.Failure("500", "货主已存在");
        }
        JsonObject o = form.deepCopy();
        int id = 1000 + list("settle:suppliers").size() + 1;
        o.addProperty("supplierPersonId", id);
        o.addProperty("id", id);
        o.addProperty("enable", true);
        list("settle:suppliers").add(o);
        return id;
    }

    private synchronized JsonObject updateSupplier(JsonObject form) {
        int id = form.has("supplierPersonId") ? form.get("supplierPersonId").getAsInt() : form.get("id").getAsInt();
        JsonObject o = supplier(id);
        for (String k : form.keySet()) {
            o.add(k, form.get(k));
        }
        return new JsonObject();
    }

    private synchronized JsonObject supplier(int id) {
        for (JsonObject o : list("settle:suppliers")) {
            if (o.get("supplierPersonId").getAsInt() == id) {
                return o;
            }
        }
        throw new StubServer.Failure("500", "货主不存在");
    }

    private synchronized List<JsonObject> suppliers(java.util.Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list("settle:suppliers")) {
            boolean ok = (q.get("supplierName") == null || str(o, "supplierName").contains(q.get("supplierName")))
                    && (q.get("saleType") == null || q.get("saleType").equals(str(o, "saleType")))
                    && (q.get("enable") == null || Boolean.parseBoolean(q.get("enable")) == o.get("enable").getAsBoolean());
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int lastInt(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    // ---- pages ----

    /** The settle list: each batch of the sale type's suppliers with its sales, fees, settlement (outcome code from the query) and remark. */
    private synchronized StubServer.Html settleList(java.util.Map<String, String> q) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject b : list("settle:batches")) {
            int id = b.get("batchId").getAsInt();
            JsonObject supplier = supplier(b.get("supplierPersonId").getAsInt());
            if (q.get("saleType") != null && !q.get("saleType").equals(str(supplier, "saleType"))) {
                continue;
            }
            rows.append("<tr data-batch=\"").append(id).append("\"><td>").append(str(supplier, "supplierName"))
                    .append("</td><td>销售额 ").append(sales(id)).append("</td><td>");
            for (JsonObject f : fees(id)) {
                rows.append(str(feeType(str(f, "code")), "value")).append(' ').append(str(f, "amount")).append(' ');
            }
            rows.append("</td><td>结算 ").append(settlement(id, String.valueOf(q.get("financeOutComeCode"))))
                    .append("</td><td>备注 ").append(str(b, "remark")).append("</td></tr>"); // the batch's remark, which its 备注 pre-fills
        }
        return new StubServer.Html(page("批次结算", "settle-list").text.replace("</body>", "<table>" + rows + "</table></body>"));
    }

    /** The A4 settlement sheet (printSum) of a batch: its sales, each fee (an outcome fee taken off) and the settlement. */
    private synchronized StubServer.Html sumSheet(int batchId, String outcomeAttribute) {
        JsonObject supplier = supplier(batch(batchId, null).get("supplierPersonId").getAsInt());
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>结算单</title></head><body><h1>结算单</h1><p>")
                .append(str(supplier, "supplierName")).append("</p><table><tr><td>销售金额</td><td>").append(sales(batchId).toPlainString()).append("元</td></tr>");
        for (JsonObject f : fees(batchId)) {
            JsonObject type = feeType(str(f, "code"));
            h.append("<tr><td>").append(str(type, "value")).append("</td><td>").append(outcomeAttribute.equals(str(type, "attribute")) ? "-" : "+")
                    .append(str(f, "amount")).append("元</td></tr>");
        }
        return new StubServer.Html(h.append("<tr><td>结算金额</td><td>").append(settlement(batchId, outcomeAttribute).toPlainString())
                .append("元</td></tr></table></body></html>").toString());
    }

    private static StubServer.Html page(String title, String name) {
        return new StubServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body data-page=\"" + name + "\"><h1>" + title + "</h1></body></html>");
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> list(String key) {
        return (List<JsonObject>) s.state.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }
}
