// Part of the backend stand-in (see StubServer): sale statistics and the hand-over history. The batches
// sold in the day or in a shift come from the settled orders ("order:*", each line with its batchId) and
// the batches GoodsStockArea keeps (a voided order counts as none); the history pages list the hand-overs StatsArea
// keeps ("stats:handAccs") with the figures kept with each; the sale statistics page shows a batch's sales, or a goods
// category's; the sale statistics' settings dialog reads its option groups and keeps the options ticked
// ("saleStat:config:<stallId>:<groupKey>": the group's dynamicList as the dialog posted it). The prints of the receipts
// detail and of the sale statistics are computed from the same orders (and StatsArea's expenses), in the options kept.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleStatArea implements StubServer.Area {

    private StubServer s;

    public static SaleStatArea of(StubServer server) {
        return (SaleStatArea) server.state.get("area:saleStat");
    }

    @Override
    public void register(StubServer server) {
        this.s = server;
        s.state.put("area:saleStat", this);
        s.on("GET", "saleStatResource/dutyDailyBatchList", (r, sv) -> batchPage(stallOf(r), midnight(), Long.MAX_VALUE));
        s.on("GET", "saleStatResource/getSaleBatchList/{handId}", (r, sv) -> shiftBatches(r));
        s.on("GET", "handAcc/list/{pageNo}/{pageSize}", (r, sv) -> handAccPage(r));
        s.on("GET", "stat/cashier/history/list", (r, sv) -> handTimes(stallOf(r)));
        s.on("GET", "stat/cashier/reality/income/list/{pageNo}/{pageSize}", (r, sv) -> incomePage(r, shiftStart(r)));
        s.on("GET", "stat/daily/reality/income/list/{pageNo}/{pageSize}", (r, sv) -> incomePage(r, midnight()));
        s.on("GET", "stat/cashier/reality/income/sum", (r, sv) -> incomeSum(r, shiftStart(r)));
        s.on("GET", "stat/daily/reality/income/sum", (r, sv) -> incomeSum(r, midnight()));
        s.on("GET", "pos-sale-statistic", (r, sv) -> batchSheet(r.params));
        s.on("GET", "stat/cashier/reality/income/print", (r, sv) -> incomePrint(r));
        s.on("GET", "stat/cashier/batch/stat", (r, sv) -> statPrint(r, "totalBatch"));
        s.on("GET", "stat/cashier/duty/stat", (r, sv) -> statPrint(r, "workSaleBatch"));
        s.on("GET", "stat/cashier/category/stat", (r, sv) -> statPrint(r, "workSaleBatch"));
        s.on("GET", "stat/cashier/saleItem/list", (r, sv) -> saleItems(r, shiftStart(r)));
        s.on("GET", "stat/daily/saleItem/list", (r, sv) -> saleItems(r, midnight()));
        s.on("GET", "saleStatResource/dutyDailyProductList", (r, sv) -> dayProducts(r));
        // Legacy form gateway (HttpUtil): the settings dialog's option groups (BatchSettingConfigDialog), one a call, and their save.
        s.on("POST", "statCashier/queryDynamicConfig", (r, sv) -> statConfig(stallOf(r),
                s.gson.fromJson(r.params.get("p"), JsonObject.class).get("configKey").getAsString()));
        s.on("POST", "statCashier/saveDynamicConfig", (r, sv) -> saveStatConfig(stallOf(r),
                s.gson.fromJson(r.params.get("p"), JsonObject.class).getAsJsonArray("configList")));
    }

    /** The settings dialog's groups: key, words, the prefix of its options' keys. */
    private static final String[][] CONFIG_GROUPS = {{"totalBatch", "全部车次销售统计", "total"},
            {"workSaleBatch", "当班销售统计", "workSale"}, {"workSupplierBatch", "当班销售统计货主联", "workSupplier"}};
    /** Each group's options (the report's columns): key after the group's prefix, words. */
    private static final String[][] CONFIG_OPTIONS = {{"Number", "件数"}, {"Weight", "重量"}, {"Amount", "销售额"}};

    /**
     * A group as QueryDynamicConfigResult reads it: baseConfig (key, desc, itemList: every option, as 恢复默认 ticks them)
     * and configList (each option with whether the stall keeps it ticked: all of them until the dialog saves the group).
     */
    private synchronized JsonObject statConfig(int stallId, String key) {
        String[] group = java.util.Arrays.stream(CONFIG_GROUPS).filter(g -> g[0].equals(key)).findFirst()
                .orElseThrow(() -> new StubServer.Failure("500", "配置不存在"));
        JsonArray kept = (JsonArray) s.state.get("saleStat:config:" + stallId + ":" + key);
        JsonArray items = new JsonArray(), options = new JsonArray();
        for (String[] o : CONFIG_OPTIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("key", group[2] + o[0]);
            item.addProperty("value", o[1]);
            item.addProperty("checked", true);
            items.add(item);
            boolean ticked = kept == null;
            for (JsonElement e : kept == null ? new JsonArray() : kept) {
                ticked |= e.getAsJsonObject().get("key").getAsString().equals(group[2] + o[0])
                        && Boolean.parseBoolean(e.getAsJsonObject().get("checked").getAsString());
            }
            JsonObject option = new JsonObject();
            option.addProperty("key", group[2] + o[0]);
            option.addProperty("desc", o[1]);
            option.addProperty("checked", String.valueOf(ticked));
            options.add(option);
        }
        JsonObject base = new JsonObject();
        base.addProperty("key", key);
        base.addProperty("desc", group[1]);
        base.add("itemList", items);
        JsonObject out = new JsonObject();
        out.add("baseConfig", base);
        out.add("configList", options);
        return out;
    }

    /** Keeps each posted group's ticked options (DynamicConfigGroup: configKey, dynamicList). */
    private synchronized Object saveStatConfig(int stallId, JsonArray groups) {
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            s.state.put("saleStat:config:" + stallId + ":" + g.get("configKey").getAsString(), g.getAsJsonArray("dynamicList").deepCopy());
        }
        return null;
    }

    /** A settled sale of one goods line of a batch (what the checkout keeps), all of it paid in cash. */
    public String addBatchSale(int stallId, int batchId, String productName, String number, String unitPrice) {
        return addSale(stallId, batchId, 0L, productName, number, unitPrice);
    }

    /** As addBatchSale, of the kept goods goodsId (the line's batchItemId); batchId 0: sold from no batch (自营). */
    public synchronized String addSale(int stallId, int batchId, long goodsId, String productName, String number, String unitPrice) {
        JsonObject line = new JsonObject();
        line.addProperty("batchId", batchId);
        if (goodsId > 0) {
            line.addProperty("batchItemId", goodsId);
        }
        line.addProperty("productName", productName);
        line.addProperty("saleNumber", new BigDecimal(number));
        line.addProperty("unitPrice", new BigDecimal(unitPrice));
        BigDecimal amount = new BigDecimal(number).multiply(new BigDecimal(unitPrice));
        line.addProperty("saleAmount", amount);
        JsonArray lines = new JsonArray();
        lines.add(line);
        String no = "B" + stallId + "-" + (s.state.keySet().stream().filter(k -> k.startsWith("order:")).count() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", no);
        o.addProperty("stallId", stallId);
        o.addProperty("buyerUid", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderSaleAmount", amount);
        o.addProperty("orderGoodsAmount", amount);
        o.addProperty("payAmount", amount);
        o.addProperty("creditAmount", BigDecimal.ZERO);
        o.addProperty("orderStatus", 10);
        o.add("dkSaleOrderDetailVoLst", lines);
        JsonArray payments = new JsonArray();
        JsonObject pm = new JsonObject();
        pm.addProperty("payMethod", 1);
        pm.addProperty("amount", amount);
        payments.add(pm);
        o.add("payments", payments);
        s.state.put("order:" + no, o);
        return no;
    }

    private int stallOf(StubServer.Request r) {
        return LoginArea.current(s, r).get("stallId").getAsInt();
    }

    private static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A settled order voided since (OrderQueryArea's 作废) counts as no sale. */
    private static boolean voided(JsonObject o) {
        return o.has("enable") && !o.get("enable").getAsBoolean();
    }

    private long shiftStart(StubServer.Request r) {
        JsonObject who = LoginArea.current(s, r);
        Object last = s.state.get("stats:lastHand:" + who.get("stallId").getAsInt() + ":" + who.get("personId").getAsString());
        return last == null ? 0L : (Long) last;
    }

    /** What the stall collected after from by payMethod (0: by any method), as the shift's and the day's pay figures count
     *  it, one row an order: its checkout's payments when it was made after from, and what repayments took on it since
     *  (StatsArea.repaid) and, by any method, the 收筐 that paid it off, so an order made before then is listed when it is repaid since. */
    private synchronized List<JsonObject> incomes(StubServer.Request r, long from) {
        int stallId = stallOf(r), payMethod = Integer.parseInt(r.params.getOrDefault("payMethod", "0"));
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:") || !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            if (o.get("stallId").getAsInt() != stallId || (status != 5 && status != 10) || o.get("createTime").getAsLong() <= from
                    || voided(o)) {
                continue;
            }
            for (JsonElement p : o.getAsJsonArray("payments")) {
                JsonObject pm = p.getAsJsonObject();
                if (payMethod <= 0 || pm.get("payMethod").getAsInt() == payMethod) {
                    collect(rows, o, pm.get("amount").getAsBigDecimal());
                }
            }
        }
        for (JsonObject c : StatsArea.of(s).repaid(stallId, from, Long.MAX_VALUE)) {
            if (payMethod <= 0 || c.get("payMethod").getAsInt() == payMethod) {
                Object kept = s.state.get("order:" + c.get("orderNo").getAsString());
                collect(rows, kept instanceof JsonObject ? (JsonObject) kept : c, c.get("amount").getAsBigDecimal());
            }
        }
        for (JsonObject receipt : payMethod > 0 ? List.<JsonObject>of() : StatsArea.of(s).basketReceipts(stallId, from, Long.MAX_VALUE)) {
            for (JsonElement l : receipt.getAsJsonArray("orderList")) { // the credit a 收筐 paid off (by no pay method), as a repayment's parts
                JsonObject c = l.getAsJsonObject().deepCopy();
                c.add("createTime", c.get("orderCreateTime"));
                c.add("buyerName", receipt.get("buyerName"));
                Object kept = s.state.get("order:" + c.get("orderNo").getAsString());
                collect(rows, kept instanceof JsonObject ? (JsonObject) kept : c, c.get("repayAmount").getAsBigDecimal());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        rows.values().stream().filter(row -> row.get("cashierAmount").getAsBigDecimal().signum() != 0).forEach(out::add);
        return out;
    }

    /** Adds what was collected on the order o (a kept order, or a repaid part naming its order) to its row. */
    private static void collect(Map<String, JsonObject> rows, JsonObject o, BigDecimal amount) {
        JsonObject row = rows.computeIfAbsent(o.get("orderNo").getAsString(), no -> {
            JsonObject n = new JsonObject();
            n.addProperty("orderNo", no);
            n.addProperty("todayNo", o.has("todayNo") ? o.get("todayNo").getAsInt() : 0); // the ticket number (票号)
            n.add("createTime", o.get("createTime"));
            n.addProperty("orderStatus", o.has("orderStatus") ? o.get("orderStatus").getAsInt() : 10);
            n.addProperty("buyerName", o.has("buyerName") && !o.get("buyerName").isJsonNull() ? o.get("buyerName").getAsString() : "");
            n.addProperty("cashierAmount", BigDecimal.ZERO);
            return n;
        });
        row.addProperty("cashierAmount", row.get("cashierAmount").getAsBigDecimal().add(amount));
    }

    /** A page of the incomes: order 1 by time, 2 by amount; sort 1 descending, 2 ascending (the page's icons). */
    private Object incomePage(StubServer.Request r, long from) {
        String[] p = r.path.split("/");
        int pageNo = Integer.parseInt(p[p.length - 2]), pageSize = Integer.parseInt(p[p.length - 1]);
        List<JsonObject> rows = incomes(r, from);
        java.util.Comparator<JsonObject> by = "2".equals(r.params.get("order"))
                ? java.util.Comparator.comparing(o -> o.get("cashierAmount").getAsBigDecimal())
                : java.util.Comparator.comparing(o -> o.get("createTime").getAsLong());
        rows.sort("2".equals(r.params.get("sort")) ? by : by.reversed());
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private Object incomeSum(StubServer.Request r, long from) {
        return incomes(r, from).stream().map(o -> o.get("cashierAmount").getAsBigDecimal()).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** handId "0": the cashier's shift on duty (since the last hand-over); otherwise the time of that hand-over. */
    private Object shiftBatches(StubServer.Request r) {
        String handId = r.path.substring(r.path.lastIndexOf('/') + 1);
        int stallId = stallOf(r);
        if ("0".equals(handId)) {
            JsonObject who = LoginArea.current(s, r);
            Object last = s.state.get("stats:lastHand:" + stallId + ":" + who.get("personId").getAsString());
            return batchPage(stallId, last == null ? 0L : (Long) last, Long.MAX_VALUE);
        }
        for (JsonObject h : StatsArea.of(s).handAccs()) {
            if (h.get("stallId").getAsInt() == stallId && handId.equals(h.get("id").getAsString())) {
                return batchPage(stallId, h.get("lastHandTime").getAsLong(), h.get("handTime").getAsLong());
            }
        }
        throw new StubServer.Failure("500", "交账记录不存在");
    }

    /** The batches with goods sold in settled orders of the stall made after from, up to to. */
    private synchronized JsonObject batchPage(int stallId, long from, long to) {
        Set<Integer> sold = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:") || !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            long t = o.get("createTime").getAsLong();
            if (o.get("stallId").getAsInt() != stallId || (status != 5 && status != 10) || t <= from || t > to
                    || !o.has("dkSaleOrderDetailVoLst") || voided(o)) {
                continue;
            }
            for (JsonElement l : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (line.has("batchId") && line.get("batchId").getAsInt() > 0) {
                    sold.add(line.get("batchId").getAsInt());
                }
            }
        }
        JsonArray page = new JsonArray();
        for (Map<String, Object> b : GoodsStockArea.list(s, "batches")) {
            int id = ((Number) b.get("id")).intValue();
            if (sold.contains(id)) {
                JsonObject row = new JsonObject();
                row.addProperty("batchId", id);
                row.addProperty("carNo", ((Number) b.get("carNo")).intValue());
                row.addProperty("supplierName", String.valueOf(b.get("supplierName")));
                row.addProperty("isSelect", false);
                page.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("pageList", page);
        out.addProperty("pageNo", 1);
        out.addProperty("pageSize", page.size());
        out.addProperty("totalPage", 1);
        out.addProperty("totalSize", page.size());
        return out;
    }

    /**
     * The sale statistics page of a batch (H5UrlBuilder.buildSaleStatisticUrl): what the settled orders that stand sold of it,
     * by goods, and the total; page=batch all of it, page=duty in a shift (handId: that hand-over's; "0": since the last
     * hand-over of the order's stall, as the page names no person). page=category: the same of the goods sold from no batch
     * (自营) whose kept goods (the line's batchItemId) is in the category categoryId (none: 全部商品), in the shift handId if named.
     */
    private synchronized StubServer.Html batchSheet(Map<String, String> q) {
        String page = q.getOrDefault("page", ""), handId = q.get("handId"), categoryId = q.get("categoryId");
        java.util.function.Predicate<JsonObject> sold;
        if (page.equals("batch") || page.equals("duty")) {
            int batchId = Integer.parseInt(q.get("batchId"));
            sold = line -> line.has("batchId") && line.get("batchId").getAsInt() == batchId;
        } else if (page.equals("category")) {
            sold = line -> (!line.has("batchId") || line.get("batchId").getAsInt() <= 0)
                    && (categoryId == null || categoryId.equals(categoryOf(line)));
        } else {
            throw new StubServer.Failure("404", "no stand-in page: " + page);
        }
        Map<String, BigDecimal[]> byGoods = new java.util.LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:") || !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            if ((status != 5 && status != 10) || !o.has("dkSaleOrderDetailVoLst") || voided(o)
                    || (handId != null && !inShift(OrderQueryArea.num(o.get("stallId")).intValue(), OrderQueryArea.num(o.get("createTime")).longValue(), handId))) {
                continue;
            }
            for (JsonElement l : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (sold.test(line)) {
                    BigDecimal[] v = byGoods.computeIfAbsent(goodsName(line), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                    v[0] = v[0].add(amount(line, "saleNumber"));
                    v[1] = v[1].add(amount(line, "saleWeight"));
                    v[2] = v[2].add(amount(line, "saleAmount"));
                    total = total.add(amount(line, "saleAmount"));
                }
            }
        }
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>销售统计</title></head><body><h1>销售统计</h1>"
                + "<table><tr><td>货品</td><td>件数</td><td>重量</td><td>销售额</td></tr>");
        for (Map.Entry<String, BigDecimal[]> g : byGoods.entrySet()) {
            h.append("<tr><td>").append(g.getKey()).append("</td><td>").append(g.getValue()[0].toPlainString()).append("</td><td>")
                    .append(g.getValue()[1].toPlainString()).append("</td><td>").append(g.getValue()[2].toPlainString()).append("</td></tr>");
        }
        return new StubServer.Html(h.append("<tr><td>合计</td><td></td><td></td><td>").append(total.toPlainString())
                .append("</td></tr></table></body></html>").toString());
    }

    /** The 实收 print (DailyStatisticsResult): what the shift collected by order (ordered as the list, order and sort), its
     *  expenses and incomes (StatsArea's expense list, every row), its sums and 合计: collected less expenses plus incomes. */
    private synchronized JsonObject incomePrint(StubServer.Request r) {
        List<JsonObject> rows = incomes(r, shiftStart(r));
        java.util.Comparator<JsonObject> by = "2".equals(r.params.get("order"))
                ? java.util.Comparator.comparing(o -> o.get("cashierAmount").getAsBigDecimal())
                : java.util.Comparator.comparing(o -> o.get("createTime").getAsLong());
        rows.sort("2".equals(r.params.get("sort")) ? by : by.reversed());
        JsonArray orders = new JsonArray(), expends = new JsonArray(), incomes = new JsonArray();
        JsonObject listed = StatsArea.of(s).shiftExpends(r);
        BigDecimal collected = BigDecimal.ZERO, spent = listed.get("expendAmount").getAsBigDecimal(), taken = listed.get("otherIncomeAmount").getAsBigDecimal();
        for (JsonObject row : rows) {
            orders.add(row);
            collected = collected.add(row.get("cashierAmount").getAsBigDecimal());
        }
        for (JsonElement e : listed.getAsJsonArray("list")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int type = p.get("type").getAsInt();
            if (!p.has("desc")) {
                p.addProperty("desc", type == 4 ? "收入" : "支出"); // an entry made on no item
            }
            (type == 4 || type == 5 ? incomes : expends).add(p); // as the list sums them: a top-up in, the others out
        }
        JsonObject out = new JsonObject();
        out.add("orderList", orders);
        out.addProperty("orderAmount", collected);
        out.add("expendList", expends);
        out.addProperty("expendAmount", spent);
        out.add("otherIncomeList", incomes);
        out.addProperty("otherIncomeAmount", taken);
        out.addProperty("sumAmount", collected.subtract(spent).add(taken));
        out.addProperty("printTime", System.currentTimeMillis());
        return out;
    }

    /** The lines that the stall's settled orders that stand, made at a time when takes, sold: of the batch batchId when the
     *  query names one, else of the goods sold from no batch (自营) in the category categoryId (none: all); {order, line}. */
    private synchronized List<JsonObject[]> soldLines(int stallId, Map<String, String> q, java.util.function.LongPredicate when) {
        String batchId = q.get("batchId"), categoryId = q.get("categoryId");
        List<JsonObject[]> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:") || !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            if (o.get("stallId").getAsInt() != stallId || (status != 5 && status != 10) || !o.has("dkSaleOrderDetailVoLst") || voided(o)
                    || !when.test(o.get("createTime").getAsLong())) {
                continue;
            }
            for (JsonElement l : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                int batch = line.has("batchId") && !line.get("batchId").isJsonNull() ? line.get("batchId").getAsInt() : 0;
                if (batchId != null ? batchId.equals(String.valueOf(batch))
                        : batch <= 0 && (categoryId == null || categoryId.equals(categoryOf(line)))) {
                    out.add(new JsonObject[]{o, line});
                }
            }
        }
        out.sort(java.util.Comparator.comparing(ol -> ol[0].get("createTime").getAsLong()));
        return out;
    }

    /** The sold lines summed by goods: number, weight, amount (the last entry, "", the sum of all). */
    private static Map<String, BigDecimal[]> byGoods(List<JsonObject[]> lines) {
        Map<String, BigDecimal[]> out = new java.util.LinkedHashMap<>();
        for (JsonObject[] ol : lines) {
            for (String goods : new String[]{goodsName(ol[1]), ""}) {
                BigDecimal[] v = out.computeIfAbsent(goods, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                v[0] = v[0].add(amount(ol[1], "saleNumber"));
                v[1] = v[1].add(amount(ol[1], "saleWeight"));
                v[2] = v[2].add(amount(ol[1], "saleAmount"));
            }
        }
        out.computeIfAbsent("", k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        out.put("", out.remove("")); // the sum last
        return out;
    }

    /** A goods' figures (SaleStatPrintItem) in the columns the stall ticked in the statistics' settings group. */
    private JsonObject printItem(int stallId, String group, String goods, BigDecimal[] v) {
        String[] units = {"件", "斤", "元"};
        JsonArray options = statConfig(stallId, group).getAsJsonArray("configList"), fields = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            if (Boolean.parseBoolean(o.get("checked").getAsString())) {
                JsonObject f = new JsonObject();
                f.add("fieldName", o.get("key"));
                f.add("fieldTitle", o.get("desc"));
                f.addProperty("value", v[i].stripTrailingZeros().toPlainString());
                f.addProperty("unit", units[i]);
                fields.add(f);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("goodsName", goods);
        item.add("dynamicValueList", fields);
        return item;
    }

    /** The sale statistics' print (SaleStatPrintList): by goods, what was sold of a batch (all of it for 全车, totalBatch;
     *  in the shift handId otherwise), or of the 自营 goods of a category in the shift; the 货主联 as workSupplierBatch. */
    private synchronized JsonObject statPrint(StubServer.Request r, String group) {
        int stallId = stallOf(r);
        String handId = r.params.get("handId"), batchId = r.params.get("batchId");
        Map<String, BigDecimal[]> sold = byGoods(soldLines(stallId, r.params,
                t -> handId == null || "totalBatch".equals(group) || inShift(stallId, t, handId)));
        JsonObject out = supplier(batchId);
        String[][] lists = {{group, "goodsList", "sumData"}, {"workSupplierBatch", "supplierGoodsList", "supplierSumData"}};
        for (String[] l : "totalBatch".equals(group) ? new String[][]{lists[0]} : lists) {
            JsonArray goods = new JsonArray();
            sold.forEach((name, v) -> {
                if (!name.isEmpty()) {
                    goods.add(printItem(stallId, l[0], name, v));
                }
            });
            out.add(l[1], goods);
            out.add(l[2], printItem(stallId, l[0], "合计", sold.get("")));
        }
        return out;
    }

    /** A print's supplierName and carNo: the kept batch's (none and 0 when no batch is named). */
    private JsonObject supplier(String batchId) {
        JsonObject out = new JsonObject();
        out.addProperty("carNo", 0);
        for (Map<String, Object> b : GoodsStockArea.list(s, "batches")) {
            if (String.valueOf(((Number) b.get("id")).intValue()).equals(batchId)) {
                out.addProperty("supplierName", String.valueOf(b.get("supplierName")));
                out.addProperty("carNo", ((Number) b.get("carNo")).intValue());
            }
        }
        return out;
    }

    /** The sale detail print (PrintSheet) of the lines sold after from: by goods, each with the orders that sold it. */
    private synchronized JsonObject saleItems(StubServer.Request r, long from) {
        int stallId = stallOf(r);
        List<JsonObject[]> lines = soldLines(stallId, r.params, t -> t > from);
        Map<String, JsonObject> products = new java.util.LinkedHashMap<>();
        for (JsonObject[] ol : lines) {
            JsonObject o = ol[0], line = ol[1];
            JsonObject p = products.computeIfAbsent(goodsName(line), n -> {
                JsonObject g = new JsonObject();
                g.addProperty("productName", n);
                g.addProperty("packKind", line.has("packKind") ? line.get("packKind").getAsInt() : 0);
                g.addProperty("numberUnit", line.has("numberUnit") && !line.get("numberUnit").isJsonNull() ? line.get("numberUnit").getAsString() : "件");
                g.addProperty("weightUnit", "斤");
                g.add("orderItemList", new JsonArray());
                return g;
            });
            JsonObject item = new JsonObject();
            item.addProperty("replenishFlag", false);
            item.add("createTime", o.get("createTime"));
            item.addProperty("goodsAmount", amount(line, "saleAmount"));
            item.addProperty("saleNumber", amount(line, "saleNumber"));
            item.addProperty("saleWeight", amount(line, "saleWeight"));
            item.add("numberUnit", p.get("numberUnit"));
            item.add("weightUnit", p.get("weightUnit"));
            item.addProperty("unitPrice", amount(line, "unitPrice"));
            item.add("orderStatus", o.get("orderStatus"));
            item.addProperty("buyerName", o.has("buyerName") && !o.get("buyerName").isJsonNull() ? o.get("buyerName").getAsString() : "");
            p.getAsJsonArray("orderItemList").add(item);
        }
        Map<String, BigDecimal[]> sums = byGoods(lines);
        JsonArray list = new JsonArray();
        for (JsonObject p : products.values()) {
            BigDecimal[] v = sums.get(p.get("productName").getAsString());
            BigDecimal qty = v[1].signum() > 0 ? v[1] : v[0];
            p.addProperty("saleNumber", v[0]);
            p.addProperty("saleWeight", v[1]);
            p.addProperty("goodsAmount", v[2]);
            p.addProperty("unitPrice", qty.signum() > 0 ? v[2].divide(qty, 2, java.math.RoundingMode.HALF_UP) : BigDecimal.ZERO); // 均价
            list.add(p);
        }
        JsonObject out = supplier(r.params.get("batchId"));
        String categoryId = r.params.get("categoryId");
        if (!out.has("supplierName")) {
            out.addProperty("categoryName", "全部商品");
            for (Map<String, Object> c : GoodsStockArea.list(s, "categories")) {
                if (String.valueOf(c.get("categoryId")).equals(categoryId)) {
                    out.addProperty("categoryName", String.valueOf(c.get("categoryName")));
                }
            }
        }
        out.addProperty("printTime", System.currentTimeMillis());
        out.add("printName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
        out.addProperty("saleNumber", sums.get("")[0]);
        out.addProperty("saleWeight", sums.get("")[1]);
        out.addProperty("goodsAmount", sums.get("")[2]);
        out.addProperty("totalSize", lines.size());
        out.add("productList", list);
        return out;
    }

    /** The day's sale statistics print with no shifts (SaleStatList4NoDuty): what was sold since midnight by goods, with
     *  its average price and the kept goods' stock, and their sum. */
    private synchronized JsonObject dayProducts(StubServer.Request r) {
        List<JsonObject[]> lines = soldLines(stallOf(r), r.params, t -> t > midnight());
        Map<String, JsonObject> first = new java.util.LinkedHashMap<>();
        lines.forEach(ol -> first.putIfAbsent(goodsName(ol[1]), ol[1]));
        JsonArray list = new JsonArray();
        JsonObject sum = null;
        for (Map.Entry<String, BigDecimal[]> g : byGoods(lines).entrySet()) {
            BigDecimal[] v = g.getValue();
            BigDecimal qty = v[1].signum() > 0 ? v[1] : v[0];
            JsonObject line = first.getOrDefault(g.getKey(), new JsonObject()), item = new JsonObject();
            Map<String, Object> kept = line.has("batchItemId") ? GoodsStockArea.of(s).product(line.get("batchItemId").getAsLong()) : null;
            item.addProperty("productId", line.has("batchItemId") ? line.get("batchItemId").getAsInt() : 0);
            item.addProperty("productName", g.getKey());
            item.addProperty("packKind", line.has("packKind") ? line.get("packKind").getAsInt() : 0);
            item.addProperty("numberUnit", line.has("numberUnit") && !line.get("numberUnit").isJsonNull() ? line.get("numberUnit").getAsString() : "件");
            item.addProperty("saleDesc", "");
            item.addProperty("stockDesc", "");
            item.addProperty("saleNumber", v[0]);
            item.addProperty("saleWeight", v[1]);
            item.addProperty("saleGoodsAmount", v[2]);
            item.addProperty("goodsAmount", v[2]);
            item.addProperty("saleAvgAmount", qty.signum() > 0 ? v[2].divide(qty, 2, java.math.RoundingMode.HALF_UP) : BigDecimal.ZERO);
            for (String k : new String[]{"discountAmount", "overchargeAmount", "goodsExtraAmount", "tradeFee", "billFee", "packFee"}) {
                item.addProperty(k, BigDecimal.ZERO);
            }
            if (kept != null) {
                item.addProperty("stockNumber", new BigDecimal(String.valueOf(kept.getOrDefault("stockNumber", 0))));
                item.addProperty("stockWeight", new BigDecimal(String.valueOf(kept.getOrDefault("stockWeight", 0))));
            }
            if (g.getKey().isEmpty()) {
                sum = item;
            } else {
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("productList", list);
        out.add("sumProduct", sum);
        return out;
    }

    /** The category id of a sold line's kept goods (its batchItemId), null if the goods is not kept. */
    private String categoryOf(JsonObject line) {
        Map<String, Object> goods = line.has("batchItemId") ? GoodsStockArea.of(s).product(line.get("batchItemId").getAsLong()) : null;
        return goods == null ? null : String.valueOf(goods.get("categoryId"));
    }

    /** A sold line's goods name as the order stand-in reads it: goodsAttrName, else productName ("" with neither). */
    private static String goodsName(JsonObject line) {
        for (String k : new String[]{"goodsAttrName", "productName"}) {
            if (line.has(k) && !line.get(k).isJsonNull()) {
                return line.get(k).getAsString();
            }
        }
        return "";
    }

    private static BigDecimal amount(JsonObject line, String key) {
        return line.has(key) && !line.get(key).isJsonNull() ? line.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** Whether an order of the stall made at t falls in the shift of the hand-over handId ("0": the shift on duty). */
    private boolean inShift(int stallId, long t, String handId) {
        long last = 0L;
        for (JsonObject h : StatsArea.of(s).handAccs()) {
            if (h.get("stallId").getAsInt() != stallId) {
                continue;
            }
            if (h.get("id").getAsString().equals(handId)) {
                return t > h.get("lastHandTime").getAsLong() && t <= h.get("handTime").getAsLong();
            }
            last = Math.max(last, h.get("handTime").getAsLong());
        }
        return "0".equals(handId) && t > last;
    }

    /** The stall's hand-overs, newest first: their id and time (the sale statistics' shift choice). */
    private JsonArray handTimes(int stallId) {
        List<JsonObject> hands = StatsArea.of(s).handAccs();
        JsonArray out = new JsonArray();
        for (int i = hands.size() - 1; i >= 0; i--) {
            if (hands.get(i).get("stallId").getAsInt() == stallId) {
                JsonObject row = new JsonObject();
                row.add("handId", hands.get(i).get("id"));
                row.add("handTime", hands.get(i).get("handTime"));
                out.add(row);
            }
        }
        return out;
    }

    /** The stall's hand-overs made between startTime and endTime, newest first, one page of them. */
    private Object handAccPage(StubServer.Request r) {
        String[] p = r.path.split("/");
        int pageNo = Integer.parseInt(p[p.length - 2]), pageSize = Integer.parseInt(p[p.length - 1]);
        long start = Long.parseLong(r.params.getOrDefault("startTime", "0"));
        long end = Long.parseLong(r.params.getOrDefault("endTime", String.valueOf(Long.MAX_VALUE)));
        int stallId = stallOf(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject h : StatsArea.of(s).handAccs()) {
            long t = h.get("handTime").getAsLong();
            if (h.get("stallId").getAsInt() == stallId && t >= start && t <= end) {
                all.add(0, h);
            }
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            JsonObject h = all.get(i), row = new JsonObject();
            row.add("handId", h.get("id"));
            long from = h.get("lastHandTime").getAsLong();
            row.addProperty("startTime", from > 0 ? f.format(new Date(from)) : "");
            row.addProperty("handTime", f.format(new Date(h.get("handTime").getAsLong())));
            for (String k : new String[]{"workSaleAmount", "workCreditAmount", "expendAmount", "realityCashierAmount", "otherIncomeAmount",
                    "prestoreAmount", "historyRepayAmount", "todayRepayAmount"}) {
                row.add(k, h.get(k));
            }
            row.add("payMethodAmountList", h.get("payMethodAmountList"));
            page.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("pageList", page);
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalSize", all.size());
        return out;
    }
}
