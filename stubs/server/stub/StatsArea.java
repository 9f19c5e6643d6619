// Part of the backend stand-in (see StubServer): cashier statistics. Basket deposits (also a settled sale's baskets,
// see deposit) and returns, prestore records, expenses and agent payments are kept in memory (server.state, keys
// "stats:*"), each with its stall; every list and total is computed from them, for the caller's stall. Sales are read
// from "orders" when another area keeps them there; the hand-over list's tabs list them (credit, cancelled orders), OrderArea's order changes and BuyerArea's
// repayments by shift or day.
// A buyer's prestore (OrderApi prestore/add, prestore/list, prestore/total) is summed from its kept records.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StatsArea implements StubServer.Area {

    private StubServer s;

    public static StatsArea of(StubServer server) {
        return (StatsArea) server.state.get("area:stats");
    }

    @Override
    public void register(StubServer server) {
        this.s = server;
        s.state.put("area:stats", this);
        s.on("GET", "basket/getGuarantyBasketList", (r, sv) -> guarantyBaskets(stallOf(r), shiftOf(r)[0]));
        s.on("GET", "basket/getReceiveBasketDetail", (r, sv) -> receivedBaskets(stallOf(r), shiftOf(r)[0]));
        s.on("POST", "basket/receive/delete", (r, sv) -> revokeReceive(r.body.getAsJsonObject(), stallOf(r)));
        s.on("POST", "basket/receive/add", (r, sv) -> receive(r.body.getAsJsonObject(), stallOf(r), r));
        s.on("GET", "basket/print/{type}", (r, sv) -> basketPrint(r));
        s.on("POST", "stat/cashier/prestore/list", (r, sv) -> prestores(r));
        s.on("POST", "prestore/add", (r, sv) -> addPrestore(r));
        s.on("GET", "prestore/list", (r, sv) -> buyerPrestores(r, false));
        s.on("GET", "prestore/total", (r, sv) -> buyerPrestores(r, true));
        s.on("POST", "stat/cashier/expend/list", (r, sv) -> expends(r));
        s.on("POST", "agentPay/add", (r, sv) -> {
            r.body.getAsJsonObject().add("createName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name")); // 操作人
            return addAgentPay(r.body.getAsJsonObject(), LoginArea.current(s, r).get("stallId").getAsInt());
        });
        s.on("DELETE", "agentPay/delete/{id}", (r, sv) -> deleteAgentPay(r.path, LoginArea.current(s, r).get("stallId").getAsInt()));
        s.on("DELETE", "agentPayResource/deleteAgentPay/{id}", (r, sv) -> { // the settle list's 删除 of a batch's agent payment
            deleteAgentPay(r.path, LoginArea.current(s, r).get("stallId").getAsInt());
            return true;
        });
        // 上传图片 (app/ui/FileUploadUtils, e.g. the expense form's): the multipart's file is kept and served back at the URL answered.
        s.on("POST", "fileUpload//v800/uploadFile/{folderType}", (r, sv) -> {
            LoginArea.current(s, r);
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            s.state.put("upload:" + name, filePart(r));
            return OrderQueryArea.seal(s, java.util.Collections.singletonList(s.baseUrl("files") + "upload/" + name)); // the app decrypts this answer (NetworkInitializer's list)
        });
        s.on("GET", "upload/{name}", (r, sv) -> s.state.get("upload:" + r.path.substring("upload/".length())));
        s.on("GET", "statCashier/v604/cashierCurrWorkStatHome", (r, sv) -> workStat(r, System.currentTimeMillis(), null));
        s.on("GET", "stat/daily/index", (r, sv) -> dailyStat(r));
        s.on("POST", "statCashier/v601/handAccRecOpera", (r, sv) -> handOver(r));
        s.on("GET", "handAcc/view/{id}", (r, sv) -> handAccView(r));
        s.on("GET", "pos/settle/printHandOrder", (r, sv) -> handSheet(r));
        s.on("GET", "stat/cashier/credit/list", (r, sv) -> shiftOrders(r, shiftOf(r), false));
        s.on("GET", "stat/daily/credit/list", (r, sv) -> shiftOrders(r, new long[]{midnight() - 1, Long.MAX_VALUE}, false));
        s.on("GET", "stat/cashier/cancel/list", (r, sv) -> shiftOrders(r, shiftOf(r), true));
        s.on("GET", "stat/daily/cancel/list", (r, sv) -> shiftOrders(r, new long[]{midnight() - 1, Long.MAX_VALUE}, true));
        s.on("GET", "stat/cashier/change/list", (r, sv) -> changes(r, shiftOf(r)));
        s.on("GET", "stat/daily/change/list", (r, sv) -> changes(r, new long[]{midnight() - 1, Long.MAX_VALUE}));
        s.on("GET", "stat/cashier/historyRepay/list", (r, sv) -> repays(r, shiftOf(r), true));
        s.on("GET", "stat/daily/historyRepay/list", (r, sv) -> repays(r, new long[]{midnight() - 1, Long.MAX_VALUE}, true));
        s.on("GET", "stat/cashier/todayRepay/list", (r, sv) -> repays(r, shiftOf(r), false));
        s.on("GET", "dictionary/list", (r, sv) -> dicts(r));
        s.on("POST", "dictionary/add", (r, sv) -> addDict(r.body.getAsJsonObject(), stallOf(r)));
        s.on("PUT", "dictionary/enable/{id}/{enable}", (r, sv) -> enableDict(r.path, stallOf(r)));
        s.on("DELETE", "dictionary/delete/{id}/{dictTypeCode}", (r, sv) -> deleteDict(r.path, stallOf(r)));
        s.on("GET", "agentPayResource/agentPayTypeList", (r, sv) -> payTypes(stallOf(r)));
        // the earliest time a backdated order or expense may take; the expense list's other rows undone by their kind
        s.on("GET", "order/replenish/time/get", (r, sv) -> replenishTime(r));
        s.on("DELETE", "prestore/delete/{id}", (r, sv) -> deletePrestore(r, 9));
        s.on("DELETE", "prestore/refund/delete/{id}", (r, sv) -> deletePrestore(r, 7));
        s.on("DELETE", "agentPay/handAgentPay/delete/{id}", (r, sv) -> deleteAgentPay(r.path, stallOf(r)));
        s.on("GET", "supplier/pay/expend/view", (r, sv) -> supplierPayView(supplierPay(r, Integer.parseInt(r.params.get("id")))));
        s.on("PUT", "supplier/pay/v630/cancel/{recordId}", (r, sv) -> {
            list("stats:supplierPays").remove(supplierPay(r, lastId(r.path))); // the payment undone
            return null;
        });
    }

    // ---- seeds a test calls (what the checkout would have recorded) ----

    /** A buyer left a deposit for baskets ("deposit") or brought baskets back ("receive"), kept with the buyer's stall. */
    public synchronized String addBasketMove(String kind, int buyerUid, String buyerName, String basketName,
                                             int count, String unitPrice, int payMethod) {
        return addBasketMove(stallOfBuyer(buyerUid), kind, buyerUid, buyerName, basketName, count, unitPrice, payMethod);
    }

    synchronized String addBasketMove(int stallId, String kind, int buyerUid, String buyerName, String basketName,
                                      int count, String unitPrice, int payMethod) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.randomUUID().toString());
        m.addProperty("stallId", stallId);
        m.addProperty("kind", kind);
        m.addProperty("buyerUid", buyerUid);
        m.addProperty("buyerName", buyerName);
        m.addProperty("basketName", basketName);
        m.addProperty("basketCount", count);
        m.addProperty("basketUnitPrice", new BigDecimal(unitPrice));
        m.addProperty("payMethod", payMethod);
        m.addProperty("createUid", 1001);
        m.addProperty("createTime", System.currentTimeMillis());
        list("stats:baskets").add(m);
        return m.get("uuid").getAsString();
    }

    /** A buyer's prestore (money kept for later orders), kept with the buyer's stall. */
    public synchronized void addPrestore(int buyerUid, String buyerName, String amount, String remark) {
        JsonObject p = new JsonObject();
        p.addProperty("stallId", stallOfBuyer(buyerUid));
        p.addProperty("amount", new BigDecimal(amount));
        p.addProperty("buyerUid", buyerUid);
        p.addProperty("buyerName", buyerName);
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("operateType", 1);
        p.addProperty("remark", remark);
        p.addProperty("operaName", "");
        p.addProperty("id", list("stats:prestores").stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
        list("stats:prestores").add(p);
    }

    /** The stall whose buyer this is (buyers:<stallId>), 0 for none (a walk-in). */
    private int stallOfBuyer(int buyerUid) {
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("buyers:") && ((List<?>) e.getValue()).stream()
                    .anyMatch(b -> Integer.valueOf(buyerUid).equals(((Map<?, ?>) b).get("buyerUid")))) {
                return Integer.parseInt(e.getKey().substring(7));
            }
        }
        return 0;
    }

    /** A settled sale's line with baskets (basketType, basketCount, basketUnitPrice, as the cart posts them) leaves
     *  them with the buyer as a deposit (押筐); sign -1 takes the deposit back (the sale's change replaced it). */
    synchronized void deposit(JsonObject order, JsonObject line, int sign) {
        if (dec(line, "basketCount").signum() <= 0) {
            return;
        }
        int stallId = order.get("stallId").getAsInt();
        String name = line.has("basketName") && !line.get("basketName").isJsonNull() ? line.get("basketName").getAsString() : "";
        for (com.google.gson.JsonElement k : LoginArea.of(s).list("baskets", stallId)) {
            if (line.has("basketType") && k.getAsJsonObject().get("basketType").getAsInt() == line.get("basketType").getAsInt()) {
                name = k.getAsJsonObject().get("basketName").getAsString();
            }
        }
        String buyer = order.has("buyerName") && !order.get("buyerName").isJsonNull() ? order.get("buyerName").getAsString() : "";
        addBasketMove(stallId, "deposit", order.get("buyerUid").getAsInt(), buyer, name,
                sign * dec(line, "basketCount").intValue(), CartArea.basketUnitPrice(s, stallId, line).toPlainString(), 1);
    }

    /** A top-up (ADD_PRE_STORE, type 9) or refund (REFUND_PRE_STORE, type 7, at most the balance) of a buyer's prestore,
     *  kept with its payMethod. */
    private synchronized Object addPrestore(StubServer.Request r) {
        JsonObject b = r.body.getAsJsonObject();
        int buyerUid = b.get("buyerUid").getAsInt();
        boolean refund = "REFUND_PRE_STORE".equals(b.get("operateType").getAsString());
        BigDecimal amount = b.get("amount").getAsBigDecimal();
        if (amount.signum() <= 0) throw new StubServer.Failure("500", "金额必须大于0");
        BigDecimal balance = list("stats:prestores").stream().filter(p -> p.get("buyerUid").getAsInt() == buyerUid)
                .map(p -> p.get("amount").getAsBigDecimal()).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (refund && amount.compareTo(balance) > 0) throw new StubServer.Failure("500", "预存余额不足");
        addPrestore(buyerUid, String.valueOf(BuyerArea.buyer(s, stallOf(r), buyerUid).get("buyerName")),
                (refund ? amount.negate() : amount).toPlainString(), b.has("remark") && !b.get("remark").isJsonNull() ? b.get("remark").getAsString() : null);
        JsonObject p = list("stats:prestores").get(list("stats:prestores").size() - 1);
        p.addProperty("operateType", refund ? 7 : 9);
        p.add("payMethod", b.get("payMethod")); // how it was paid or paid back, as the app picked it
        p.add("operaName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
        return null;
    }

    /** A buyer's prestore records (newest first, by time and type), one page of them, or their sum. */
    private synchronized Object buyerPrestores(StubServer.Request r, boolean total) {
        int buyerUid = Integer.parseInt(r.params.get("buyerUid"));
        String from = r.params.get("startTime"), to = r.params.get("endTime"), types = r.params.get("operateTypeList");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : list("stats:prestores")) {
            long t = p.get("createTime").getAsLong();
            if (p.get("buyerUid").getAsInt() != buyerUid || (from != null && t < Long.parseLong(from)) || (to != null && t > Long.parseLong(to))
                    || (types != null && !java.util.Arrays.asList(types.split(",")).contains(p.get("operateType").getAsString()))) continue;
            rows.add(0, p);
            sum = sum.add(p.get("amount").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        if (total) {
            out.addProperty("amount", sum);
            return out;
        }
        int pageNo = Integer.parseInt(r.params.get("pageNo")), size = Integer.parseInt(r.params.get("pageSize"));
        JsonArray page = new JsonArray();
        rows.stream().skip((long) (pageNo - 1) * size).limit(size).forEach(page::add);
        out.addProperty("pageNo", pageNo);
        out.add("pageList", page);
        return out;
    }

    /** A sale the checkout settled, kept as OrderArea keeps its orders ("order:" + number): paid by payMethod, the rest owed; its number. */
    public synchronized String addSale(int stallId, String saleAmount, String paid, int payMethod) {
        JsonObject o = new JsonObject();
        String no = "S" + stallId + "-" + (s.state.keySet().stream().filter(k -> k.startsWith("order:")).count() + 1);
        BigDecimal due = new BigDecimal(saleAmount), pay = new BigDecimal(paid);
        o.addProperty("orderNo", no);
        o.addProperty("stallId", stallId);
        o.addProperty("buyerUid", 0); // a walk-in sale: no buyer
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderSaleAmount", due);
        o.addProperty("orderGoodsAmount", due);
        o.addProperty("payAmount", pay);
        o.addProperty("creditAmount", due.subtract(pay));
        o.addProperty("orderStatus", due.compareTo(pay) > 0 ? 5 : 10);
        JsonArray payments = new JsonArray();
        JsonObject pm = new JsonObject();
        pm.addProperty("payMethod", payMethod);
        pm.addProperty("amount", pay);
        payments.add(pm);
        o.add("payments", payments);
        s.state.put("order:" + no, o);
        return no;
    }

    /** An expense paid out of the till (what agentPay/add keeps). */
    public synchronized void addExpense(int stallId, String amount, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("amount", new BigDecimal(amount));
        b.addProperty("remark", remark);
        b.addProperty("method", 1); // out of the till: cash
        addAgentPay(b, stallId);
    }

    /** An expense or income item of the stall (code: its outcome or income code), as the item dialog adds it. */
    public synchronized void addItem(int stallId, String code, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("dictTypeCode", "agentPayDict");
        d.addProperty("attribute", code);
        d.addProperty("value", value);
        addDict(d, stallId);
    }

    public synchronized List<JsonObject> agentPays() {
        return new ArrayList<>(list("stats:agentPays"));
    }

    // ---- answers ----

    /** The basket moves of a kind the stall kept after since (the cashier's shift). */
    private List<JsonObject> moves(String kind, int stallId, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("stats:baskets")) {
            if (kind.equals(m.get("kind").getAsString()) && m.get("stallId").getAsInt() == stallId && m.get("createTime").getAsLong() > since) {
                out.add(m);
            }
        }
        return out;
    }

    private synchronized Object guarantyBaskets(int stallId, long since) {
        JsonArray details = new JsonArray();
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : moves("deposit", stallId, since)) {
            BigDecimal amount = amount(m);
            total = total.add(amount);
            JsonObject d = new JsonObject();
            d.addProperty("buyerName", m.get("buyerName").getAsString());
            d.addProperty("buyerUid", m.get("buyerUid").getAsLong());
            d.addProperty("createTime", m.get("createTime").getAsLong());
            d.addProperty("depositAmount", amount);
            d.addProperty("basketCount", m.get("basketCount").getAsInt());
            d.add("basketList", basketLines(m));
            details.add(d);
            JsonObject t = totals.computeIfAbsent(m.get("basketName").getAsString(), n -> {
                JsonObject o = new JsonObject();
                o.addProperty("basketName", n);
                o.addProperty("basketCount", 0);
                o.addProperty("basketAmount", BigDecimal.ZERO);
                o.addProperty("basketUnitPrice", m.get("basketUnitPrice").getAsBigDecimal());
                return o;
            });
            t.addProperty("basketCount", t.get("basketCount").getAsInt() + m.get("basketCount").getAsInt());
            t.addProperty("basketAmount", t.get("basketAmount").getAsBigDecimal().add(amount));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("totalBasketAmount", total);
        JsonArray tl = new JsonArray();
        totals.values().forEach(tl::add);
        vo.add("totalBasketList", tl);
        JsonObject out = new JsonObject();
        out.add("cxmBasketTotalVO", vo);
        out.add("basketDetailList", details);
        return out;
    }

    private synchronized Object receivedBaskets(int stallId, long since) {
        JsonArray rows = new JsonArray();
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : moves("receive", stallId, since)) {
            BigDecimal amount = amount(m);
            total = total.add(amount);
            JsonObject row = new JsonObject();
            row.add("basketList", basketLines(m));
            row.addProperty("buyerName", m.get("buyerName").getAsString());
            row.addProperty("buyerUid", m.get("buyerUid").getAsInt());
            row.addProperty("createUid", m.get("createUid").getAsInt());
            row.addProperty("createTime", m.get("createTime").getAsLong());
            row.addProperty("depositAmount", amount);
            JsonArray pay = new JsonArray();
            pay.add(m.get("payMethod").getAsInt());
            row.add("payMethod", pay);
            row.addProperty("showDeleteFlag", true);
            row.addProperty("uuid", m.get("uuid").getAsString());
            rows.add(row);
            JsonObject c = counts.computeIfAbsent(m.get("basketName").getAsString(), n -> {
                JsonObject o = new JsonObject();
                o.addProperty("basketName", n);
                o.addProperty("basketCount", 0);
                o.addProperty("basketType", 0);
                return o;
            });
            c.addProperty("basketCount", c.get("basketCount").getAsInt() + m.get("basketCount").getAsInt());
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalBasketAmount", total);
        JsonArray cl = new JsonArray();
        counts.values().forEach(cl::add);
        out.add("basketCountList", cl);
        out.add("receiveBasketList", rows);
        return out;
    }

    /** The shift's basket moves as their 打印 prints them (BasketPrintReceipt, each field as printed): type 1 the deposits
     *  (押筐收入), 2 the baskets brought back (收筐支出) with how they were paid back. */
    private synchronized JsonObject basketPrint(StubServer.Request r) {
        boolean deposit = "1".equals(r.path.substring(r.path.lastIndexOf('/') + 1));
        int stallId = stallOf(r);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray rows = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : moves(deposit ? "deposit" : "receive", stallId, shiftOf(r)[0])) {
            JsonObject row = new JsonObject();
            row.addProperty("buyerName", m.get("buyerName").getAsString());
            row.addProperty("amount", (deposit ? "押筐金额：" : "收筐金额：") + amount(m).toPlainString() + "元");
            int method = m.get("payMethod").getAsInt(); // none (0): all of it taken off the buyer's credit
            row.addProperty("payMethod", deposit || method <= 0 ? "" : "支付方式：" + payMethodName(stallId, method));
            row.addProperty("operateTime", "时间：" + f.format(new java.util.Date(m.get("createTime").getAsLong())));
            row.addProperty("operateBasketDetail", m.get("basketName").getAsString() + m.get("basketCount").getAsInt() + "个");
            rows.add(row);
            total = total.add(amount(m));
            counts.merge(m.get("basketName").getAsString(), m.get("basketCount").getAsInt(), Integer::sum);
        }
        StringBuilder baskets = new StringBuilder("筐数：");
        counts.forEach((name, count) -> baskets.append(name).append(count).append("个 "));
        JsonObject out = new JsonObject();
        out.addProperty("stallName", LoginArea.of(s).stall(stallId).get("name").getAsString());
        out.addProperty("title", deposit ? "押筐收入" : "收筐支出");
        out.addProperty("printTime", "打印时间：" + f.format(new java.util.Date()));
        out.add("basketPrintDetailVOList", rows);
        out.addProperty("sumAmount", "合计：" + total.toPlainString() + "元");
        out.addProperty("basketSum", baskets.toString().trim());
        out.addProperty("createName", "收银员：" + LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name").getAsString());
        out.addProperty("bottomSlogan", "");
        return out;
    }

    /** Baskets a buyer brought back (ReceiveBasketDialog): a "receive" move per row, all under the receipt's uuid; their
     *  worth pays off the buyer's credit (creditAmount, the chosen orders or else the oldest; what each order was paid
     *  is kept with the receipt), the rest is refunded or prestored. */
    private synchronized Object receive(JsonObject b, int stallId, StubServer.Request r) {
        int buyerUid = b.get("buyerUid").getAsInt();
        String buyerName = String.valueOf(BuyerArea.buyer(s, stallId, buyerUid).get("buyerName"));
        int payMethod = b.has("refundPayMethod") && !b.get("refundPayMethod").isJsonNull() ? b.get("refundPayMethod").getAsInt() : 0;
        int moveMethod = payMethod == 0 && b.has("prestoreAmount") && !b.get("prestoreAmount").isJsonNull() ? 12 : payMethod; // the rest prestored: 预存 (12)
        com.google.gson.JsonElement cashier = LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"); // 操作人
        JsonObject receipt = new JsonObject();
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (com.google.gson.JsonElement e : b.getAsJsonArray("basketVoList")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String name = null;
            for (com.google.gson.JsonElement k : LoginArea.of(s).list("baskets", stallId)) {
                if (k.getAsJsonObject().get("basketType").getAsInt() == row.get("basketType").getAsInt()) {
                    name = k.getAsJsonObject().get("basketName").getAsString();
                }
            }
            if (name == null || row.get("basketCount").getAsInt() <= 0) throw new StubServer.Failure("500", "收筐数据有误");
            row.addProperty("basketName", name);
            String uuid = addBasketMove(stallId, "receive", buyerUid, buyerName, name, row.get("basketCount").getAsInt(),
                    row.get("basketUnitPrice").getAsString(), moveMethod);
            if (!receipt.has("uuid")) receipt.addProperty("uuid", uuid);
            list("stats:baskets").get(list("stats:baskets").size() - 1).add("uuid", receipt.get("uuid"));
            list("stats:baskets").get(list("stats:baskets").size() - 1).add("createName", cashier);
            total = total.add(amount(row));
            rows.add(row);
        }
        BigDecimal deduct = b.has("creditAmount") ? b.get("creditAmount").getAsBigDecimal() : BigDecimal.ZERO;
        if (deduct.compareTo(total) > 0) throw new StubServer.Failure("500", "抵扣金额超过收筐金额");
        List<String> owing = new ArrayList<>();
        if (b.has("orderNoList") && b.get("orderNoList").isJsonArray()) {
            b.getAsJsonArray("orderNoList").forEach(n -> owing.add(n.getAsString()));
        } else {
            for (Map<String, Object> o : new ArrayList<>(OrderQueryArea.orders(s))) {
                if (OrderQueryArea.num(o.get("buyerUid")).intValue() == buyerUid) owing.add(String.valueOf(o.get("orderNo")));
            }
            s.state.keySet().stream().filter(k -> k.startsWith("order:") && s.state.get(k) instanceof JsonObject
                    && ((JsonObject) s.state.get(k)).get("buyerUid").getAsInt() == buyerUid).sorted().forEach(k -> owing.add(k.substring(6)));
        }
        BigDecimal[] left = {deduct};
        JsonArray repaid = new JsonArray(); // the credit paid off, as a repayment's lines (the shift counts it as collected)
        receipt.addProperty("beforeCreditAmount", BuyerArea.owed(s, buyerUid)); // what the buyer owed before
        for (String no : owing) {
            OrderQueryArea.change(s, no, o -> {
                BigDecimal owed = new BigDecimal(String.valueOf(o.getOrDefault("creditAmount", 0)));
                if (OrderQueryArea.num(o.get("buyerUid")).intValue() != buyerUid || owed.signum() <= 0) return;
                BigDecimal part = left[0].min(owed);
                left[0] = left[0].subtract(part);
                o.put("creditAmount", owed.subtract(part));
                if (part.signum() > 0) {
                    JsonObject line = new JsonObject();
                    line.addProperty("orderNo", no);
                    line.addProperty("todayNo", OrderQueryArea.num(o.get("todayNo")).intValue());
                    line.addProperty("repayAmount", part);
                    line.addProperty("orderCreateTime", OrderQueryArea.num(o.get("createTime")).longValue());
                    repaid.add(line);
                }
            });
        }
        if (left[0].signum() > 0) throw new StubServer.Failure("500", "抵扣金额超过赊欠金额");
        if (b.has("prestoreAmount") && !b.get("prestoreAmount").isJsonNull()) {
            addPrestore(buyerUid, buyerName, b.get("prestoreAmount").getAsString(), "收筐预存");
            list("stats:prestores").get(list("stats:prestores").size() - 1).add("basketUuid", receipt.get("uuid")); // its 收筐's
            list("stats:prestores").get(list("stats:prestores").size() - 1).add("operaName", cashier);
        }
        receipt.addProperty("buyerName", buyerName);
        receipt.addProperty("operaTime", System.currentTimeMillis());
        receipt.addProperty("creditAmount", deduct);
        receipt.addProperty("buyerCreditAmount", BuyerArea.owed(s, buyerUid)); // and owes now
        receipt.addProperty("printTime", System.currentTimeMillis());
        receipt.addProperty("totalBasketAmount", total);
        receipt.add("refundAmount", b.get("refundAmount"));
        receipt.addProperty("refundPayMethod", payMethod);
        receipt.add("prestoreAmount", b.get("prestoreAmount"));
        receipt.add("remainPrestoreAmount", OrderArea.of(s).buyerCredit(new StubServer.Request("GET", "buyer/credit/info",
                Map.of("buyerUid", String.valueOf(buyerUid)), null, r.headers)).get("prestoreAmount")); // the buyer's balance now
        receipt.add("basketVoList", rows);
        receipt.add("orderList", repaid);
        s.state.put("basketReceipt:" + receipt.get("uuid").getAsString(), receipt); // what ShareArea draws
        return receipt;
    }

    /** Undoes a receipt of baskets: its moves go, and the orders it paid down owe again what it paid on them. */
    private synchronized Object revokeReceive(JsonObject b, int stallId) {
        String uuid = b.has("uuid") && !b.get("uuid").isJsonNull() ? b.get("uuid").getAsString() : "";
        boolean removed = list("stats:baskets").removeIf(m -> "receive".equals(m.get("kind").getAsString())
                && m.get("stallId").getAsInt() == stallId && m.get("uuid").getAsString().equals(uuid));
        if (!removed) {
            throw new StubServer.Failure("500", "记录不存在");
        }
        list("stats:prestores").removeIf(p -> p.has("basketUuid") && p.get("basketUuid").getAsString().equals(uuid)); // and what it prestored
        JsonObject receipt = (JsonObject) s.state.remove("basketReceipt:" + uuid);
        if (receipt != null) {
            for (com.google.gson.JsonElement l : receipt.getAsJsonArray("orderList")) {
                OrderQueryArea.change(s, l.getAsJsonObject().get("orderNo").getAsString(), o -> o.put("creditAmount",
                        OrderQueryArea.dec(o.get("creditAmount")).add(l.getAsJsonObject().get("repayAmount").getAsBigDecimal())));
            }
        }
        return null;
    }

    /** The stall's prestore records (between the body's startTime and endTime when it names them) and their sum. */
    private synchronized Object prestores(StubServer.Request r) {
        long[] range = range(r, new long[]{0L, Long.MAX_VALUE});
        int stallId = stallOf(r);
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : list("stats:prestores")) {
            long t = p.get("createTime").getAsLong();
            if (p.get("stallId").getAsInt() != stallId || t <= range[0] || t > range[1]) {
                continue;
            }
            rows.add(p);
            total = total.add(p.get("amount").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", total);
        out.add("list", rows);
        return out;
    }

    /** The body's startTime and endTime as {after, up to}, else the fallback. */
    private static long[] range(StubServer.Request r, long[] fallback) {
        JsonObject q = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        return new long[]{q.has("startTime") && !q.get("startTime").isJsonNull() ? q.get("startTime").getAsLong() - 1 : fallback[0],
                q.has("endTime") && !q.get("endTime").isJsonNull() ? q.get("endTime").getAsLong() : fallback[1]};
    }

    /** The stall's expenses (payType OUTGOING, type 1), incomes (INCOME, type 4) or both (ALL) of the cashier's shift,
     *  or between the body's startTime and endTime; each with its item's name, and their sums. */
    private synchronized Object expends(StubServer.Request r) {
        JsonObject q = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        String kind = q.has("payType") && !q.get("payType").isJsonNull() ? q.get("payType").getAsString() : "ALL";
        int method = q.has("payMethod") && !q.get("payMethod").isJsonNull() ? q.get("payMethod").getAsInt() : 0;
        long[] range = range(r, shiftOf(r));
        int stallId = stallOf(r);
        JsonArray rows = new JsonArray();
        BigDecimal expend = BigDecimal.ZERO, income = BigDecimal.ZERO;
        for (JsonObject p : list("stats:agentPays")) {
            long t = p.get("createTime").getAsLong();
            boolean in = p.get("stallId").getAsInt() == stallId && isIncome(p);
            if (p.get("stallId").getAsInt() != stallId || t <= range[0] || t > range[1]
                    || ("OUTGOING".equals(kind) && in) || ("INCOME".equals(kind) && !in)
                    || (method > 0 && !(p.has("method") && !p.get("method").isJsonNull() && p.get("method").getAsInt() == method))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsInt());
            row.addProperty("amount", p.get("amount").getAsBigDecimal());
            row.addProperty("remark", p.has("remark") && !p.get("remark").isJsonNull() ? p.get("remark").getAsString() : null);
            row.addProperty("createTime", t);
            row.addProperty("type", in ? 4 : 1);
            row.add("createName", p.get("createName"));
            // how it was paid (支付方式): the whole amount by the pay method agentPay/add named
            JsonArray pays = new JsonArray();
            if (p.has("method") && !p.get("method").isJsonNull()) {
                JsonObject pay = new JsonObject();
                pay.addProperty("payAmount", p.get("amount").getAsBigDecimal());
                pay.addProperty("payType", p.get("method").getAsInt());
                pay.addProperty("payTypeDesc", payMethodName(stallId, p.get("method").getAsInt()));
                pays.add(pay);
            }
            row.add("payTypeList", pays);
            list("stats:dicts").stream().filter(d -> p.has("categoryId") && d.get("id").getAsInt() == p.get("categoryId").getAsInt())
                    .findFirst().ifPresent(d -> row.add("desc", d.get("value")));
            batchOf(p, row); // its 关联批次
            if (LoginArea.of(s).config(stallId, "handAccType") != null && !"0".equals(LoginArea.of(s).config(stallId, "handAccType"))) {
                row.addProperty("handId", handIdAt(stallId, t)); // made in a shift: deleted as the shift's (handAgentPay)
            }
            rows.add(row);
            if (in) {
                income = income.add(p.get("amount").getAsBigDecimal());
            } else {
                expend = expend.add(p.get("amount").getAsBigDecimal());
            }
        }
        int agentRows = rows.size();
        otherRows(stallId, kind, method, range, rows);
        for (int i = agentRows; i < rows.size(); i++) { // in the sums of the list they are listed in: a top-up (5) in, the others out
            JsonObject o = rows.get(i).getAsJsonObject();
            if (o.get("type").getAsInt() == 5) {
                income = income.add(o.get("amount").getAsBigDecimal());
            } else {
                expend = expend.add(o.get("amount").getAsBigDecimal());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", "INCOME".equals(kind) ? income : expend); // 实收详情 reads it as 当班支出, beside 其他收入
        out.addProperty("expendAmount", expend);
        out.addProperty("otherIncomeAmount", income);
        out.add("list", rows);
        return out;
    }

    /** The content of a multipart body's first part (between its blank line and the next boundary). */
    private static byte[] filePart(StubServer.Request r) {
        String type = r.headers.getOrDefault("Content-type", "");
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        String raw = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        int from = raw.indexOf("\r\n\r\n") + 4;
        return java.util.Arrays.copyOfRange(r.raw, from, raw.indexOf(new String(boundary, java.nio.charset.StandardCharsets.ISO_8859_1), from));
    }

    private synchronized Object addAgentPay(JsonObject b, int stallId) {
        if (!b.has("amount") || b.get("amount").getAsBigDecimal().signum() <= 0) {
            throw new StubServer.Failure("500", "金额须大于0");
        }
        JsonObject p = b.deepCopy();
        int id = list("stats:agentPays").stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
        p.addProperty("id", id);
        p.addProperty("createTime", b.has("replenishCreateTime") && !b.get("replenishCreateTime").isJsonNull()
                ? b.get("replenishCreateTime").getAsLong() : System.currentTimeMillis()); // 支出时间 when one was picked
        p.addProperty("stallId", stallId);
        list("stats:agentPays").add(p);
        return null;
    }

    private synchronized Object deleteAgentPay(String path, int stallId) {
        int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        if (!list("stats:agentPays").removeIf(o -> o.get("id").getAsInt() == id && o.get("stallId").getAsInt() == stallId)) {
            throw new StubServer.Failure("500", "记录不存在");
        }
        return null;
    }

    // ---- shift: figures since the cashier's last hand-over, hand-over with remark, past hand-overs ----

    /** The current shift of the signed-in cashier, summed from the settled orders (a voided one only counted as voided),
     *  repayments, basket moves, prestores and expenses made since the last hand-over. */
    @SuppressWarnings("unchecked")
    private synchronized JsonObject workStat(StubServer.Request r, long now, Long since) {
        JsonObject who = LoginArea.current(s, r);
        String key = "stats:lastHand:" + who.get("stallId").getAsInt() + ":" + who.get("personId").getAsString();
        long from = since != null ? since : s.state.containsKey(key) ? (Long) s.state.get(key) : 0L;
        BigDecimal sale = BigDecimal.ZERO, goods = BigDecimal.ZERO, credit = BigDecimal.ZERO, paid = BigDecimal.ZERO, prestorePaid = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO, overcharge = BigDecimal.ZERO;
        int orders = 0, creditOrders = 0, voided = 0;
        Map<Integer, BigDecimal> byMethod = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:")) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            long t = o.get("createTime").getAsLong();
            if (o.get("stallId").getAsInt() != who.get("stallId").getAsInt() || (status != 5 && status != 10) || t <= from || t > now) {
                continue;
            }
            if (o.has("enable") && !o.get("enable").getAsBoolean()) {
                voided++;
                continue;
            }
            orders++;
            sale = sale.add(dec(o, "orderSaleAmount"));
            // the goods after the checkout's 优惠 (CashierSummary.workGoodsAmount): with 优惠 they are the goods' part of the sale; no
            // 货款零差, as lines are priced to the cent
            goods = goods.add(dec(o, "orderGoodsAmount")).subtract(dec(o, "discountAmount"));
            discount = discount.add(dec(o, "discountAmount"));
            overcharge = overcharge.add(dec(o, "overchargeAmount"));
            paid = paid.add(dec(o, "payAmount"));
            // The credit given in the shift: what the checkout left owing (a later repayment is the shift's repayment).
            BigDecimal given = o.has("waitPayAmount") ? dec(o, "waitPayAmount") : dec(o, "creditAmount");
            if (given.signum() > 0) {
                creditOrders++;
                credit = credit.add(given);
            }
            for (com.google.gson.JsonElement p : o.getAsJsonArray("payments")) {
                JsonObject pm = p.getAsJsonObject();
                byMethod.merge(pm.get("payMethod").getAsInt(), dec(pm, "amount"), BigDecimal::add);
                if (pm.get("payMethod").getAsInt() == 12) { // paid from the buyer's prestore (预存), as OrderArea keeps it
                    prestorePaid = prestorePaid.add(dec(pm, "amount"));
                }
            }
        }
        BigDecimal expend = BigDecimal.ZERO, income = BigDecimal.ZERO;
        for (JsonObject p : list("stats:agentPays")) {
            if (p.get("stallId").getAsInt() == who.get("stallId").getAsInt()
                    && p.get("createTime").getAsLong() > from && p.get("createTime").getAsLong() <= now) {
                if (isIncome(p)) {
                    income = income.add(p.get("amount").getAsBigDecimal());
                } else {
                    expend = expend.add(p.get("amount").getAsBigDecimal());
                }
                // taken in or paid out by the pay method agentPay/add named
                byMethod.merge(p.get("method").getAsInt(), isIncome(p) ? dec(p, "amount") : dec(p, "amount").negate(), BigDecimal::add);
            }
        }
        // The expense list's other rows (prestore top-ups in, refunds, supplier payments and 收筐 out): in 收入/支出 as the
        // lists sum them, and by pay method as the expenses (a 收筐 by what it refunded).
        JsonArray listed = new JsonArray();
        otherRows(who.get("stallId").getAsInt(), "ALL", 0, new long[]{from, now}, listed);
        BigDecimal agent = expend, supplierPay = BigDecimal.ZERO; // 代支代付: the expenses alone
        for (com.google.gson.JsonElement e : listed) {
            JsonObject o = e.getAsJsonObject();
            BigDecimal a = o.get("type").getAsInt() == 5 ? dec(o, "amount") : dec(o, "amount").negate();
            if (o.get("type").getAsInt() == 5) {
                income = income.add(a);
            } else {
                expend = expend.subtract(a);
            }
            if (o.get("type").getAsInt() == 6) { // 支付货款
                supplierPay = supplierPay.add(dec(o, "amount"));
            }
            for (com.google.gson.JsonElement pay : o.getAsJsonArray("payTypeList")) {
                BigDecimal part = dec(pay.getAsJsonObject(), "payAmount");
                byMethod.merge(pay.getAsJsonObject().get("payType").getAsInt(), a.signum() < 0 ? part.negate() : part, BigDecimal::add);
            }
        }
        JsonObject today = repays(r, new long[]{from, now}, false), history = repays(r, new long[]{from, now}, true);
        // What the shift's repayments took (not a discount they gave): by pay method, prestore as 12.
        BigDecimal repaid = BigDecimal.ZERO;
        for (JsonObject receipt : basketReceipts(who.get("stallId").getAsInt(), from, now)) { // the credit a 收筐 paid off
            repaid = repaid.add(dec(receipt, "creditAmount"));
        }
        for (JsonObject c : repaid(who.get("stallId").getAsInt(), from, now)) {
            repaid = repaid.add(dec(c, "amount"));
            byMethod.merge(c.get("payMethod").getAsInt(), dec(c, "amount"), BigDecimal::add);
        }
        BigDecimal prestore = BigDecimal.ZERO, prestoreRefund = BigDecimal.ZERO;
        for (JsonObject p : list("stats:prestores")) {
            long t = p.get("createTime").getAsLong();
            if (p.get("stallId").getAsInt() == who.get("stallId").getAsInt() && t > from && t <= now) {
                if (p.get("amount").getAsBigDecimal().signum() > 0) {
                    prestore = prestore.add(p.get("amount").getAsBigDecimal());
                } else {
                    prestoreRefund = prestoreRefund.subtract(p.get("amount").getAsBigDecimal());
                }
            }
        }
        JsonObject w = new JsonObject();
        for (String kind : new String[]{"deposit", "receive"}) {
            BigDecimal count = BigDecimal.ZERO, worth = BigDecimal.ZERO;
            for (JsonObject m : moves(kind, who.get("stallId").getAsInt(), from)) {
                if (m.get("createTime").getAsLong() <= now) {
                    count = count.add(m.get("basketCount").getAsBigDecimal());
                    worth = worth.add(amount(m));
                }
            }
            w.addProperty("deposit".equals(kind) ? "basketCount" : "basketPayCount", count);
            w.addProperty("deposit".equals(kind) ? "basketAmount" : "basketPayAmount", worth);
        }
        w.add("basketReceiveAmount", w.get("basketPayAmount"));
        w.addProperty("lastHandTime", from);
        w.addProperty("startTime", from);
        w.addProperty("workEndTime", now);
        w.addProperty("workSaleAmount", sale);
        w.addProperty("workGoodsAmount", goods);
        w.addProperty("workDiscountAmount", discount);
        w.addProperty("workOverchargeAmount", overcharge);
        w.addProperty("workCreditAmount", credit);
        w.addProperty("workCreditOrderCount", creditOrders);
        w.addProperty("workOrderItemCount", orders);
        w.addProperty("workCount", orders);
        w.addProperty("cancelOrderCount", voided);
        w.add("changeOrderCount", changes(r, new long[]{from, now}).get("orderCount"));
        w.add("todayRepayAmount", today.get("sumAmount"));
        w.add("todayRepayOrderCount", today.get("orderCount"));
        w.add("historyRepayAmount", history.get("sumAmount"));
        w.add("historyRepayOrderCount", history.get("orderCount"));
        w.addProperty("prestoreAmount", prestore);
        w.addProperty("refundPrestoreAmount", prestoreRefund);
        w.addProperty("prestorePayAmount", prestorePaid);
        w.addProperty("expendAmount", expend);
        w.addProperty("otherIncomeAmount", income);
        w.addProperty("agentAmount", agent);
        w.addProperty("supplierPayAmount", supplierPay);
        // What the cashier holds: what was paid for the orders, repaid on credit and taken in, less what was paid out.
        w.addProperty("realityCashierAmount", paid.add(repaid).subtract(expend).add(income));
        JsonArray methods = new JsonArray();
        byMethod.forEach((m, a) -> {
            JsonObject pm = new JsonObject();
            pm.addProperty("payMethod", m);
            pm.addProperty("amount", a);
            methods.add(pm);
        });
        w.add("payMethodAmountList", methods);
        return w;
    }

    /** The receipts of baskets brought back (as basket/receive/add keeps them) that the stall made after from, up to to. */
    synchronized List<JsonObject> basketReceipts(int stallId, long from, long to) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject m : moves("receive", stallId, from)) {
            Object receipt = s.state.get("basketReceipt:" + m.get("uuid").getAsString());
            if (m.get("createTime").getAsLong() <= to && receipt != null) {
                out.put(m.get("uuid").getAsString(), (JsonObject) receipt);
            }
        }
        return new ArrayList<>(out.values());
    }

    /** What the repayments (as repayment/add keeps them) taken after from, up to to, collected on each order they paid, by pay
     *  method (prestore as 12; not a discount they gave): the methods pay the orders down in turn, as the repay did. One row a
     *  part: orderNo, todayNo, createTime (the order's), buyerName, payMethod, amount. */
    @SuppressWarnings("unchecked")
    synchronized List<JsonObject> repaid(int stallId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (Map<String, Object> rep : BuyerArea.list(s, "repayments", stallId)) {
            long t = ((Number) rep.get("repayTime")).longValue();
            List<Object> lines = (List<Object>) rep.get("orderList");
            if (t <= from || t > to || lines.isEmpty()) {
                continue;
            }
            List<Object> by = new ArrayList<>(rep.get("payMethodAmountList") instanceof List ? (List<Object>) rep.get("payMethodAmountList") : List.of());
            by.add(Map.of("payMethod", 12, "amount", rep.getOrDefault("prestoreAmount", 0)));
            int i = -1;
            BigDecimal due = BigDecimal.ZERO; // what the order at i still takes
            for (Object each : by) {
                Map<?, ?> pm = (Map<?, ?>) each;
                BigDecimal a = new BigDecimal(String.valueOf(pm.get("amount"))).stripTrailingZeros(); // kept as Gson's doubles
                a = a.scale() < 0 ? a.setScale(0) : a;
                while (a.signum() > 0) {
                    while (due.signum() <= 0 && i + 1 < lines.size()) {
                        due = new BigDecimal(String.valueOf(((Map<?, ?>) lines.get(++i)).get("repayAmount")));
                    }
                    BigDecimal part = due.signum() > 0 ? a.min(due) : a; // past the last order: on the last
                    Map<?, ?> line = (Map<?, ?>) lines.get(i);
                    JsonObject c = new JsonObject();
                    c.addProperty("orderNo", String.valueOf(line.get("orderNo")));
                    c.addProperty("todayNo", ((Number) line.get("todayNo")).intValue());
                    c.addProperty("createTime", ((Number) line.get("orderCreateTime")).longValue());
                    c.addProperty("buyerName", String.valueOf(rep.get("buyerName")));
                    c.addProperty("payMethod", ((Number) pm.get("payMethod")).intValue());
                    c.addProperty("amount", part);
                    out.add(c);
                    a = a.subtract(part);
                    due = due.subtract(part);
                }
            }
        }
        return out;
    }

    /** The day's figures (stall without shifts): the same sums, from midnight on. */
    private synchronized JsonObject dailyStat(StubServer.Request r) {
        long now = System.currentTimeMillis();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        JsonObject w = workStat(r, now, c.getTimeInMillis() - 1);
        JsonObject d = new JsonObject();
        d.addProperty("startTime", c.getTimeInMillis());
        d.addProperty("endTime", now);
        d.add("receiptAmount", w.get("realityCashierAmount"));
        d.add("saleAmount", w.get("workSaleAmount"));
        d.add("saleCount", w.get("workOrderItemCount"));
        d.add("goodsAmount", w.get("workGoodsAmount"));
        d.add("discountAmount", w.get("workDiscountAmount"));
        d.add("overchargeAmount", w.get("workOverchargeAmount"));
        d.add("orderItemCount", w.get("workOrderItemCount"));
        d.add("creditAmount", w.get("workCreditAmount"));
        d.add("creditCount", w.get("workCreditOrderCount"));
        d.add("expendAmount", w.get("expendAmount"));
        d.add("otherIncomeAmount", w.get("otherIncomeAmount"));
        d.add("payMethodAmountList", w.get("payMethodAmountList"));
        d.add("prestoreAmount", w.get("prestoreAmount"));
        d.add("prestorePayAmount", w.get("prestorePayAmount"));
        d.add("basketAmount", w.get("basketAmount"));
        d.add("basketCount", w.get("basketCount"));
        d.add("receiveBasketAmount", w.get("basketPayAmount"));
        d.add("receiveBasketCount", w.get("basketPayCount"));
        return d;
    }

    /** Hands the shift over: keeps its figures with the remark (at most 80 characters) and starts a new shift. */
    private synchronized JsonObject handOver(StubServer.Request r) {
        String remark = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().has("remark")
                && !r.body.getAsJsonObject().get("remark").isJsonNull() ? r.body.getAsJsonObject().get("remark").getAsString() : "";
        if (remark.length() > 80) {
            throw new StubServer.Failure("500", "备注不能超过80个字");
        }
        long now = System.currentTimeMillis();
        JsonObject h = workStat(r, now, null);
        JsonObject who = LoginArea.current(s, r);
        h.addProperty("id", list("stats:handAccs").size() + 1);
        h.addProperty("handTime", now);
        h.addProperty("remark", remark);
        h.addProperty("stallId", who.get("stallId").getAsInt());
        list("stats:handAccs").add(h);
        s.state.put("stats:lastHand:" + who.get("stallId").getAsInt() + ":" + who.get("personId").getAsString(), now);
        return h;
    }

    private synchronized JsonObject handAccView(StubServer.Request r) {
        return handAcc(r, Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
    }

    private synchronized JsonObject handAcc(StubServer.Request r, int id) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        for (JsonObject h : list("stats:handAccs")) {
            if (h.get("id").getAsInt() == id && h.get("stallId").getAsInt() == stallId) {
                return h;
            }
        }
        throw new StubServer.Failure("500", "交账记录不存在");
    }

    /** The A4 hand-over sheet (printHandOrder, handId): the kept hand-over's figures as a page to print. */
    private synchronized StubServer.Html handSheet(StubServer.Request r) {
        JsonObject h = handAcc(r, Integer.parseInt(r.params.getOrDefault("handId", "0")));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>交账单</title></head><body><h1>交账单</h1><table>");
        String[][] rows = {{"票面总额", "workSaleAmount"}, {"当班实收", "realityCashierAmount"}, {"当班赊欠", "workCreditAmount"},
                {"当班代收", "todayRepayAmount"}, {"历史还款", "historyRepayAmount"}, {"押筐收入", "basketAmount"},
                {"当班支出", "expendAmount"}, {"代支代付", "agentAmount"}, {"收筐支出", "basketPayAmount"}, {"支付货款", "supplierPayAmount"},
                {"退预存", "refundPrestoreAmount"}, {"收入", "otherIncomeAmount"}};
        for (String[] row : rows) {
            b.append("<tr><td>").append(row[0]).append("</td><td>").append(dec(h, row[1]).toPlainString()).append("元</td></tr>");
        }
        for (com.google.gson.JsonElement e : h.getAsJsonArray("payMethodAmountList")) {
            String name = payMethodName(h.get("stallId").getAsInt(), e.getAsJsonObject().get("payMethod").getAsInt());
            b.append("<tr><td>").append(name).append("</td><td>").append(dec(e.getAsJsonObject(), "amount").toPlainString()).append("元</td></tr>");
        }
        b.append("<tr><td>单据数</td><td>").append(h.get("workCount").getAsInt()).append("单</td></tr><tr><td>作废订单</td><td>")
                .append(h.get("cancelOrderCount").getAsInt()).append("单</td></tr></table><p>备注：")
                .append(h.get("remark").getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</p></body></html>");
        return new StubServer.Html(b.toString());
    }

    /** A pay method's name as the stall's pay methods (config/payMethod/list) name it. */
    private String payMethodName(int stallId, int method) {
        String name = "支付方式" + method;
        for (com.google.gson.JsonElement k : LoginArea.of(s).list("payMethods", stallId)) {
            if (k.getAsJsonObject().get("payMethod").getAsInt() == method) {
                name = k.getAsJsonObject().get("description").getAsString();
            }
        }
        return name;
    }

    /** The shift a hand-over list asks for (handId "-1": the cashier's shift on duty, else that hand-over): {after, up to}. */
    private synchronized long[] shiftOf(StubServer.Request r) {
        JsonObject who = LoginArea.current(s, r);
        String handId = r.params.getOrDefault("handId", "-1");
        if ("-1".equals(handId)) {
            Object last = s.state.get("stats:lastHand:" + who.get("stallId").getAsInt() + ":" + who.get("personId").getAsString());
            return new long[]{last == null ? 0L : (Long) last, Long.MAX_VALUE};
        }
        for (JsonObject h : list("stats:handAccs")) {
            if (h.get("stallId").getAsInt() == who.get("stallId").getAsInt() && handId.equals(h.get("id").getAsString())) {
                return new long[]{h.get("lastHandTime").getAsLong(), h.get("handTime").getAsLong()};
            }
        }
        throw new StubServer.Failure("500", "交账记录不存在");
    }

    /** The settled orders of the shift left owing at checkout (credit list) or voided (cancel list), with their sum and count. */
    private synchronized JsonObject shiftOrders(StubServer.Request r, long[] shift, boolean voided) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("order:") || !(e.getValue() instanceof JsonObject)) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int status = o.get("orderStatus").getAsInt();
            long t = o.get("createTime").getAsLong();
            boolean off = o.has("enable") && !o.get("enable").getAsBoolean();
            // The credit given in the shift, as the shift page sums it: what the checkout left owing.
            BigDecimal given = o.has("waitPayAmount") ? dec(o, "waitPayAmount") : dec(o, "creditAmount");
            if (o.get("stallId").getAsInt() != stallId || (status != 5 && status != 10) || t <= shift[0] || t > shift[1]
                    || off != voided || (!voided && given.signum() <= 0)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("orderNo", o.get("orderNo"));
            row.add("createTime", o.get("createTime"));
            row.addProperty("buyerName", o.has("buyerName") && !o.get("buyerName").isJsonNull() ? o.get("buyerName").getAsString() : "");
            row.addProperty("todayNo", o.has("todayNo") ? o.get("todayNo").getAsInt() : 0);
            row.addProperty(voided ? "orderAmount" : "creditAmount", voided ? dec(o, "orderSaleAmount") : given);
            row.addProperty("refundAmount", dec(o, "refundAmount"));
            if (voided) {
                row.add("operateName", o.get("operateName")); // who voided it
            }
            sum = sum.add(voided ? dec(o, "orderSaleAmount") : given);
            refund = refund.add(dec(o, "refundAmount"));
            rows.add(row);
        }
        JsonObject out = report(r, rows, sum, "createTime");
        if (voided) {
            out.addProperty("refundAmount", refund);
        }
        return out;
    }

    /** The order changes (OrderArea's "changes") made in the shift, with the sum of the changed orders. */
    private synchronized JsonObject changes(StubServer.Request r, long[] shift) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : list("changes")) {
            long t = c.get("createTime").getAsLong();
            if (c.get("stallId").getAsInt() == stallOf(r) && t > shift[0] && t <= shift[1]) {
                rows.add(c);
                sum = sum.add(dec(c, "orderAmount"));
            }
        }
        return report(r, rows, sum, "createTime");
    }

    /** The repayments (BuyerArea's "repayments:<stallId>") taken in the shift, one row per order paid: on orders made before it (history) or in it. */
    @SuppressWarnings("unchecked")
    private synchronized JsonObject repays(StubServer.Request r, long[] shift, boolean earlier) {
        Object kept = s.state.get("repayments:" + LoginArea.current(s, r).get("stallId").getAsInt());
        List<Object> all = new ArrayList<>(kept == null ? List.of() : (List<Object>) kept);
        for (JsonObject receipt : basketReceipts(LoginArea.current(s, r).get("stallId").getAsInt(), shift[0], shift[1])) {
            List<Object> lines = new ArrayList<>(); // the credit a 收筐 paid off, as a repayment of those orders
            receipt.getAsJsonArray("orderList").forEach(l -> lines.add(Map.of("todayNo", l.getAsJsonObject().get("todayNo").getAsInt(),
                    "repayAmount", l.getAsJsonObject().get("repayAmount").getAsBigDecimal(),
                    "orderCreateTime", l.getAsJsonObject().get("orderCreateTime").getAsLong())));
            all.add(Map.of("buyerName", receipt.get("buyerName").getAsString(), "repayTime", receipt.get("operaTime").getAsLong(), "orderList", lines));
        }
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object each : all) {
            Map<String, Object> rep = (Map<String, Object>) each;
            long t = ((Number) rep.get("repayTime")).longValue();
            if (t <= shift[0] || t > shift[1]) {
                continue;
            }
            for (Object l : (List<Object>) rep.get("orderList")) {
                Map<String, Object> line = (Map<String, Object>) l;
                long made = ((Number) line.get("orderCreateTime")).longValue();
                if ((made <= shift[0]) != earlier) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("buyerName", String.valueOf(rep.get("buyerName")));
                row.addProperty("todayNo", ((Number) line.get("todayNo")).intValue());
                row.addProperty("repayAmount", (BigDecimal) line.get("repayAmount"));
                row.addProperty("cashierTime", t);
                row.addProperty("createTime", made);
                row.addProperty("createName", rep.get("createName") == null ? "" : String.valueOf(rep.get("createName")));
                sum = sum.add((BigDecimal) line.get("repayAmount"));
                rows.add(row);
            }
        }
        return report(r, rows, sum, "cashierTime");
    }

    /** A hand-over list's answer: the rows sorted (order 2 by buyer, 1 by time; sort 1 descending, 2 ascending), their sum and count. */
    private static JsonObject report(StubServer.Request r, List<JsonObject> rows, BigDecimal sum, String timeKey) {
        java.util.Comparator<JsonObject> by = "2".equals(r.params.get("order"))
                ? java.util.Comparator.comparing(o -> o.get("buyerName").getAsString())
                : java.util.Comparator.comparing(o -> o.get(timeKey).getAsLong());
        rows.sort("1".equals(r.params.get("sort")) ? by.reversed() : by);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        out.add("list", list);
        out.addProperty("orderCount", rows.size());
        out.addProperty("sumAmount", sum);
        out.addProperty("printTime", System.currentTimeMillis());
        return out;
    }

    private static long midnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The shift's expenses and incomes, every kind (the expense list's answer; SaleStatArea's 实收 print lists them). */
    synchronized JsonObject shiftExpends(StubServer.Request r) {
        return (JsonObject) expends(r);
    }

    /** The hand-overs kept so far (for a test to check what was handed over). */
    public synchronized List<JsonObject> handAccs() {
        return new ArrayList<>(list("stats:handAccs"));
    }

    // ---- the backdating limit; the expense list's prestore rows and supplier payments, and their undoing ----

    /** A supplier paid out of the till for a batch's goods (a type-6 row; the app lists, shows and cancels it, it makes none). */
    public synchronized int addSupplierPay(int stallId, int batchId, String amount, String discount, int payMethod) {
        JsonObject p = new JsonObject();
        p.addProperty("id", list("stats:supplierPays").stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
        p.addProperty("stallId", stallId);
        p.addProperty("batchId", batchId);
        p.addProperty("amount", new BigDecimal(amount));
        p.addProperty("discountAmount", new BigDecimal(discount));
        p.addProperty("method", payMethod);
        p.addProperty("createTime", System.currentTimeMillis());
        list("stats:supplierPays").add(p);
        return p.get("id").getAsInt();
    }

    /** The earliest time allowed (order/replenish/time/get, repayment/replenish/time/get): the start of the cashier's shift, its last hand-over; with none
     *  the stall's first kept sale; now if it has none. */
    synchronized Long replenishTime(StubServer.Request r) {
        long last = shiftOf(r)[0], first = last > 0 ? last : System.currentTimeMillis();
        int stallId = stallOf(r);
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (last == 0 && e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject && ((JsonObject) e.getValue()).has("createTime")
                    && ((JsonObject) e.getValue()).get("stallId").getAsInt() == stallId) {
                first = Math.min(first, ((JsonObject) e.getValue()).get("createTime").getAsLong());
            }
        }
        return first;
    }

    /** The hand-over that closed the shift a time of the stall falls in, or the one the shift on duty will take. */
    private int handIdAt(int stallId, long t) {
        return list("stats:handAccs").stream().filter(h -> h.get("stallId").getAsInt() == stallId && h.get("handTime").getAsLong() >= t)
                .mapToInt(h -> h.get("id").getAsInt()).min().orElse(list("stats:handAccs").size() + 1);
    }

    /** An expense's 关联批次 (its batchId): the kept batch's supplier and number. */
    private void batchOf(JsonObject p, JsonObject row) {
        for (Map<String, Object> b : p.has("batchId") && !p.get("batchId").isJsonNull() ? GoodsStockArea.list(s, "batches") : List.<Map<String, Object>>of()) {
            if (((Number) b.get("id")).longValue() == p.get("batchId").getAsLong()) {
                row.addProperty("supplierName", String.valueOf(b.get("supplierName")));
                row.addProperty("carNo", ((Number) b.get("carNo")).intValue());
            }
        }
    }

    /** The list's other rows of the range: the app's prestore top-ups (type 5, an income, with what a 收筐 prestored) and
     *  refunds (3), supplier payments (6) and the baskets brought back (2), each of the kind asked for and paid by the pay
     *  method named. */
    private void otherRows(int stallId, String kind, int method, long[] range, JsonArray rows) {
        List<JsonObject> kept = new ArrayList<>(list("stats:prestores"));
        kept.addAll(list("stats:supplierPays"));
        for (JsonObject p : kept) {
            int type = !p.has("operateType") ? 6 : p.get("operateType").getAsInt() == 9 || p.has("basketUuid") ? 5 : p.get("operateType").getAsInt() == 7 ? 3 : 0;
            int by = p.has("method") ? p.get("method").getAsInt() : p.has("payMethod") && !p.get("payMethod").isJsonNull() ? p.get("payMethod").getAsInt() : 0;
            long t = p.get("createTime").getAsLong();
            if (type == 0 || p.get("stallId").getAsInt() != stallId || t <= range[0] || t > range[1]
                    || ("OUTGOING".equals(kind) && type == 5) || ("INCOME".equals(kind) && type != 5) || (method > 0 && by != method)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", p.get("id"));
            row.addProperty("type", type);
            row.addProperty("amount", p.get("amount").getAsBigDecimal().abs());
            row.addProperty("createTime", t);
            for (String[] k : new String[][]{{"remark", "remark"}, {"buyerName", "buyerName"}, {"createName", "operaName"}}) {
                if (p.has(k[1]) && !p.get(k[1]).isJsonNull()) row.add(k[0], p.get(k[1]));
            }
            row.addProperty("desc", p.has("basketUuid") ? "收筐预存" : type == 5 ? "充值预存" : type == 3 ? "退预存" : "支付货款");
            JsonArray pays = new JsonArray();
            if (by > 0) {
                JsonObject pay = new JsonObject();
                pay.addProperty("payAmount", p.get("amount").getAsBigDecimal().abs());
                pay.addProperty("payType", by);
                pay.addProperty("payTypeDesc", payMethodName(stallId, by));
                pays.add(pay);
            }
            row.add("payTypeList", pays);
            batchOf(p, row);
            rows.add(row);
        }
        if ("INCOME".equals(kind)) {
            return;
        }
        // One row a receipt of baskets (its moves share a uuid, deleted by it): their worth, and under 支付方式 what was paid
        // back by a pay method (the receipt's refund; all of a move kept with no receipt, by its method).
        Map<String, JsonObject> received = new LinkedHashMap<>();
        for (JsonObject m : moves("receive", stallId, range[0])) {
            JsonObject receipt = (JsonObject) s.state.get("basketReceipt:" + m.get("uuid").getAsString());
            int by = receipt != null ? receipt.get("refundPayMethod").getAsInt() : m.get("payMethod").getAsInt();
            if (m.get("createTime").getAsLong() > range[1] || (method > 0 && by != method)) {
                continue;
            }
            boolean first = !received.containsKey(m.get("uuid").getAsString());
            JsonObject row = received.computeIfAbsent(m.get("uuid").getAsString(), u -> new JsonObject());
            if (first) {
                row.addProperty("type", 2);
                row.addProperty("uuid", m.get("uuid").getAsString());
                row.add("createUid", m.get("createUid"));
                row.add("createName", m.get("createName"));
                row.add("basketList", new JsonArray());
                row.add("createTime", m.get("createTime"));
                row.add("buyerName", m.get("buyerName"));
                row.addProperty("desc", "收筐");
                row.add("payTypeList", new JsonArray());
            }
            BigDecimal back = receipt == null ? amount(m) : first ? dec(receipt, "refundAmount") : BigDecimal.ZERO;
            row.addProperty("amount", dec(row, "amount").add(method > 0 ? back : amount(m))); // on a pay method's list: what it paid back
            if (by > 0 && back.signum() > 0) {
                JsonObject pay = new JsonObject();
                pay.addProperty("payAmount", back);
                pay.addProperty("payType", by);
                pay.addProperty("payTypeDesc", payMethodName(stallId, by));
                row.getAsJsonArray("payTypeList").add(pay);
            }
            row.getAsJsonArray("basketList").addAll(basketLines(m));
        }
        received.values().forEach(rows::add);
    }

    /** Undoes a prestore top-up (9) or refund (7) of the stall: the record goes, and the buyer's balance with it. */
    private synchronized Object deletePrestore(StubServer.Request r, int operateType) {
        int id = lastId(r.path);
        if (!list("stats:prestores").removeIf(p -> p.get("id").getAsInt() == id && p.get("stallId").getAsInt() == stallOf(r)
                && p.get("operateType").getAsInt() == operateType)) {
            throw new StubServer.Failure("500", "记录不存在");
        }
        return null;
    }

    private synchronized JsonObject supplierPay(StubServer.Request r, int id) {
        return list("stats:supplierPays").stream().filter(p -> p.get("id").getAsInt() == id && p.get("stallId").getAsInt() == stallOf(r))
                .findFirst().orElseThrow(() -> new StubServer.Failure("500", "记录不存在"));
    }

    /** A supplier payment's detail: its batch's supplier, the goods that came in with it and the discount. */
    private synchronized JsonObject supplierPayView(JsonObject p) {
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (Map<String, Object> g : GoodsStockArea.list(s, "goods")) {
            if (g.get("batchId") != null && ((Number) g.get("batchId")).longValue() == p.get("batchId").getAsLong()) {
                JsonObject i = new JsonObject();
                i.addProperty("goodsAttrName", String.valueOf(g.get("productName")));
                i.add("purchaseNumber", s.gson.toJsonTree(g.getOrDefault("purchaseNumber", 0)));
                i.addProperty("numberUnit", g.get("numberUnit") == null ? "" : String.valueOf(g.get("numberUnit")));
                i.add("purchaseWeight", s.gson.toJsonTree(g.getOrDefault("purchaseWeight", 0)));
                i.add("purchaseUnitPrice", s.gson.toJsonTree(g.getOrDefault("costPrice", 0)));
                items.add(i);
            }
        }
        out.add("batchItemList", items);
        out.add("discountAmount", p.get("discountAmount"));
        batchOf(p, out);
        return out;
    }

    private static int lastId(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    // ---- expense and income items (dictionary "agentPayDict"; attribute: the stall's outcome or income code) ----

    private int stallOf(StubServer.Request r) {
        return LoginArea.current(s, r).get("stallId").getAsInt();
    }

    private synchronized Object dicts(StubServer.Request r) {
        int stallId = stallOf(r);
        String type = r.params.get("dictTypeCode"), attribute = r.params.get("attribute"), enable = r.params.get("enable");
        JsonArray out = new JsonArray();
        for (JsonObject d : list("stats:dicts")) {
            if (d.get("stallId").getAsInt() == stallId && d.get("dictTypeCode").getAsString().equals(type)
                    && (attribute == null || attribute.equals(d.get("code").getAsString()))
                    && (enable == null || Boolean.parseBoolean(enable) == d.get("enable").getAsBoolean())) {
                out.add(d);
            }
        }
        return out;
    }

    /** The spend items a batch fee is booked under: the stall's switched-on items of its outcome code (config financeOutComeCode). */
    @SuppressWarnings("unchecked")
    private synchronized Object payTypes(int stallId) {
        String conf = ((Map<String, String>) s.state.get("config:" + stallId)).get("financeOutComeCode");
        String code = conf == null ? "" : s.gson.fromJson(conf, JsonObject.class).get("code").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject d : list("stats:dicts")) {
            if (d.get("stallId").getAsInt() == stallId && "agentPayDict".equals(d.get("dictTypeCode").getAsString())
                    && code.equals(d.get("code").getAsString()) && d.get("enable").getAsBoolean()) {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", d.get("id").getAsString());
                c.addProperty("value", d.get("value").getAsString());
                c.addProperty("enable", true);
                out.add(c);
            }
        }
        return out;
    }

    private synchronized Object addDict(JsonObject b, int stallId) {
        String value = b.has("value") ? b.get("value").getAsString().trim() : "";
        if (value.isEmpty()) {
            throw new StubServer.Failure("500", "名称不能为空");
        }
        for (JsonObject d : list("stats:dicts")) {
            if (d.get("stallId").getAsInt() == stallId && d.get("code").getAsString().equals(b.get("attribute").getAsString())
                    && d.get("value").getAsString().equals(value)) {
                throw new StubServer.Failure("500", "名称已存在");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", list("stats:dicts").size() + 1);
        d.addProperty("stallId", stallId);
        d.addProperty("dictTypeCode", b.get("dictTypeCode").getAsString());
        d.addProperty("code", b.get("attribute").getAsString());
        d.addProperty("value", value);
        d.addProperty("enable", true);
        list("stats:dicts").add(d);
        return null;
    }

    private JsonObject dict(String idSegment, int stallId) {
        int id = Integer.parseInt(idSegment);
        return list("stats:dicts").stream().filter(d -> d.get("id").getAsInt() == id && d.get("stallId").getAsInt() == stallId)
                .findFirst().orElseThrow(() -> new StubServer.Failure("500", "记录不存在"));
    }

    private synchronized Object enableDict(String path, int stallId) {
        String[] p = path.split("/");
        dict(p[p.length - 2], stallId).addProperty("enable", Boolean.parseBoolean(p[p.length - 1]));
        return null;
    }

    private synchronized Object deleteDict(String path, int stallId) {
        String[] p = path.split("/");
        JsonObject d = dict(p[p.length - 2], stallId);
        if (list("stats:agentPays").stream().anyMatch(a -> a.has("categoryId") && a.get("categoryId").getAsInt() == d.get("id").getAsInt())) {
            throw new StubServer.Failure("500", "该项已被使用");
        }
        list("stats:dicts").remove(d);
        return null;
    }

    /** An entry made on an income item (the item's attribute is the stall's income code) is income, any other an expense. */
    @SuppressWarnings("unchecked")
    private boolean isIncome(JsonObject pay) {
        if (!pay.has("categoryId")) {
            return false;
        }
        int stallId = pay.get("stallId").getAsInt();
        String in = ((Map<String, String>) s.state.get("config:" + stallId)).get("financeInComeCode");
        return in != null && list("stats:dicts").stream().anyMatch(d -> d.get("id").getAsInt() == pay.get("categoryId").getAsInt()
                && d.get("stallId").getAsInt() == stallId
                && d.get("code").getAsString().equals(com.google.gson.JsonParser.parseString(in).getAsJsonObject().get("code").getAsString()));
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal amount(JsonObject m) {
        return m.get("basketUnitPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(m.get("basketCount").getAsInt()));
    }

    private static JsonArray basketLines(JsonObject m) {
        JsonObject line = new JsonObject();
        line.addProperty("basketName", m.get("basketName").getAsString());
        line.addProperty("basketCount", m.get("basketCount").getAsInt());
        line.addProperty("basketUnitPrice", m.get("basketUnitPrice").getAsBigDecimal());
        line.addProperty("basketAmount", amount(m));
        JsonArray a = new JsonArray();
        a.add(line);
        return a;
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> list(String key) {
        return (List<JsonObject>) s.state.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }
}
