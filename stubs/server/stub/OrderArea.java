// Part of the backend stand-in (see StubServer): orders, their checkout and the dock (memo) orders,
// i.e. StallConfigApi system/idempotent/get, OrderApi order/add, order/getOrderNoByIdempotentToken and
// order/memo/add (hang an order), ProductApi/CashierProductApi order/v640/normalCashier (cash, credit,
// prestore and scan-pay checkout) and order/v640/modifyCashier (the replenish checkout of a memo), and
// CartMemoOperationApi cartMemo/pos/view, pos/replenish (unlocks), unlock/{orderNo}, delete/{orderNo}, memoList, memoCount, memoTotalCount,
// forPay (memos to be paid become an order), getMemoReplenish/detail and takeOutMemo (both lock the memo), and
// CartMemoApi cartMemo/v518/getReplenishMemoList (memos with unpriced lines, by buyer) and ProductApi
// cartMemo/batch/replenish (一键补价's save: the keyed prices on the memos' lines); the baskets a buyer
// holds (buyer/credit/basket/list, .../adjust/sum) and CustomerApi basket/adjust/add, which sets them.
// A change (改单): OrderReopenApi order/v602/orderReopenInfo and handOrderReopenInfo give the kept order back,
// OrderApi addOrderV2 (order/add with MODIFY_ORDER) posts the changed cart as an order of its own, and its
// normalCashier checkout puts it in the original's place (see change); the changes are kept under "changes".
// A settled order's lines take their goods' stock off GoodsStockArea's goods (batchItemId is the goods id).
// OrderApi orderPrint/orderPay/{orderNo}: the kept order as its checkout receipt prints it (printInfo).
// Orders and memos live in memory per stall; totals are summed from their lines, paid from their
// payments and owed is the rest. Scan-pay is a payment service: it refuses a code (no payment kept) unless a
// test's own call (setScanPaid) says the code was paid. Memos come from order/memo/add or a test's addMemo.
// A token's order/add makes one order: posted again while it is unsettled (its checkout was closed) the posted lines
// are checked and replace that order's, totalled again; 1001 once it is settled (the app then finishes it by the token).
// State keys: idem:<token> (orderNo or ""), order:<no>, memo:<no>, scanPaid:<qrCode>, area:order.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderArea implements StubServer.Area {

    private final AtomicInteger seq = new AtomicInteger(1);
    private StubServer s;

    public static OrderArea of(StubServer server) {
        return (OrderArea) server.state.get("area:order");
    }

    // ---- setup, called by tests ----

    /** A dock (memo) order for a buyer; each line is {productName, saleNumber, saleWeight, unitPrice}. */
    public synchronized String addMemo(int stallId, int buyerUid, String buyerName, List<JsonObject> lines) {
        JsonObject m = newOrder("M", stallId, buyerUid, buyerName);
        for (JsonObject l : lines) {
            keepLine(m, l, true); // kept as order/memo/add keeps the cart's lines
        }
        m.addProperty("memoNo", seq.get());
        m.addProperty("locked", false);
        m.addProperty("orderType", "7"); // a memo (码单), as the cart posts one
        s.state.put("memo:" + str(m, "orderNo"), total(m));
        return str(m, "orderNo");
    }

    /** An order as the cart's post-order button leaves it (order/add): unpaid; lines as for addMemo. */
    public synchronized JsonObject addOrder(int stallId, int buyerUid, String buyerName, List<JsonObject> lines) {
        JsonObject o = newOrder("S", stallId, buyerUid, buyerName);
        for (JsonObject l : lines) {
            o.getAsJsonArray("dkSaleOrderDetailVoLst").add(l.deepCopy());
        }
        s.state.put("order:" + str(o, "orderNo"), total(o));
        return o;
    }

    /** The payment service's answer for a scanned code: paid from now on. */
    public void setScanPaid(String qrCode) {
        s.state.put("scanPaid:" + qrCode, true);
    }

    public JsonObject order(String orderNo) {
        return (JsonObject) s.state.get("order:" + orderNo);
    }

    public JsonObject memo(String orderNo) {
        return (JsonObject) s.state.get("memo:" + orderNo);
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:order", this);
        s.on("GET", "system/idempotent/get", (r, sv) -> {
            LoginArea.current(s, r);
            String token = UUID.randomUUID().toString();
            s.state.put("idem:" + token, "");
            return token;
        });
        s.on("POST", "order/add", (r, sv) -> addOrder(r, "S", "order:"));
        s.on("POST", "order/memo/add", (r, sv) -> {
            JsonObject m = addOrder(r, "M", "memo:");
            m.addProperty("memoNo", seq.incrementAndGet());
            m.addProperty("locked", false);
            return m;
        });
        s.on("GET", "order/getOrderNoByIdempotentToken", (r, sv) -> {
            LoginArea.current(s, r);
            Object no = s.state.get("idem:" + r.params.get("idempotentToken"));
            return no == null ? "" : no;
        });
        s.on("POST", "order/v640/normalCashier", (r, sv) -> {
            JsonObject o = order(str(body(r), "orderNo"));
            JsonObject origin = o == null ? null : order(str(o, "originOrderNo"));
            return origin == null ? sold(o, 1, checkout(r, o)) : change(r, o, origin);
        });
        s.on("GET", "orderPrint/orderPay/{orderNo}", (r, sv) -> printInfo(r, last(r.path)));
        s.on("GET", "order/v503/searchOrderForPrint", (r, sv) -> {
            JsonObject a = printInfo(r, r.params.get("orderNo"));
            a.add("orderTotalAmount", a.get("totalAmount"));
            return a;
        });
        s.on("POST", "cashier/v609/requestSaleBillPrintCount", (r, sv) -> {
            // A print of an order is counted (printCount:<orderNo>): the answer is which print this is, and when.
            LoginArea.current(s, r);
            JsonObject a = body(r).deepCopy();
            a.addProperty("printerCount", (Integer) s.state.merge("printCount:" + str(a, "orderNo"), 1, (x, y) -> (Integer) x + 1));
            a.addProperty("printTime", System.currentTimeMillis());
            a.addProperty("print_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return a;
        });
        s.on("GET", "order/v602/orderReopenInfo/{orderNo}", (r, sv) -> reopenInfo(r));
        s.on("GET", "order/v602/handOrderReopenInfo/{orderNo}", (r, sv) -> reopenInfo(r));
        s.on("POST", "order/v640/modifyCashier", (r, sv) -> {
            JsonObject memo = memo(str(body(r), "orderNo"));
            if (memo == null || memo.get("deleteState").getAsInt() != 0) {
                throw new StubServer.Failure("7007", "码单已处理");
            }
            // Checking out a memo turns it into an order of the same number.
            JsonObject a = checkout(r, memo);
            s.state.remove("memo:" + str(memo, "orderNo"));
            memo.addProperty("completeStatus", true);
            s.state.put("order:" + str(memo, "orderNo"), memo);
            return sold(memo, 1, a);
        });
        s.on("POST", "cartMemo/memoList", (r, sv) -> memoList(r));
        s.on("POST", "cartMemo/memoCount", (r, sv) -> memos(r).size());
        // the open memos holding a batch's goods (停售's 去处理), by their numbers
        s.on("GET", "cartMemo/orderNoList/{batchId}", (r, sv) -> Map.of("orderNoList", memosHolding(s,
                LoginArea.current(s, r).get("stallId").getAsInt(), Integer.parseInt(last(r.path)),
                r.params.get("productId") == null ? null : Long.valueOf(r.params.get("productId")))));
        s.on("GET", "cartMemo/memoTotalCount", (r, sv) -> memos(r).size()); // the stall's memos not checked out yet
        s.on("POST", "cartMemo/forPay", (r, sv) -> forPay(r));
        s.on("GET", "cartMemo/getMemoReplenish/detail", (r, sv) -> {
            // The memo as its edit dialog shows it (OrderMemo with its lines as WeighRecords); editing locks it
            // until it is saved (pos/replenish) or the dialog closes unsaved (unlock).
            JsonObject m = liveMemo(r, r.params.get("orderNo"));
            m.addProperty("locked", true);
            JsonObject a = new JsonObject();
            for (String k : new String[]{"buyerName", "memoNo", "orderNo", "packStatus"}) {
                a.add(k, m.get(k));
            }
            a.add("masterName", m.get("mainBuyerName"));
            JsonArray items = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                if (!line.has("calculationKey")) {
                    line.addProperty("calculationKey", "");
                }
                items.add(line);
            }
            a.add("itemList", items);
            return a;
        });
        s.on("GET", "cartMemo/takeOutMemo", (r, sv) -> {
            // Taking a memo into the cart locks it until it is checked out, unlocked or deleted.
            JsonObject m = liveMemo(r, r.params.get("orderNo"));
            m.addProperty("locked", true);
            JsonObject a = new JsonObject();
            for (String k : new String[]{"buyerName", "buyerUid", "orderNo", "orderType", "remark", "deliveryTime"}) {
                a.add(k, m.get(k));
            }
            a.add("calculationItemList", m.getAsJsonArray("dkSaleOrderDetailVoLst").deepCopy());
            return a;
        });
        s.on("POST", "cartMemo/v518/getReplenishMemoList", (r, sv) -> replenishList(r));
        s.on("POST", "order/v650/returnCashier", (r, sv) -> {
            // The return order (order/add with RETURN_ORDER) is settled: the pay methods give back part of it, the rest
            // is taken off the buyer's debt.
            JsonObject b = body(r);
            JsonObject o = order(str(b, "orderNo"));
            String token = r.headers.get("Idempotenttoken");
            if (o != null && o.get("orderStatus").getAsInt() != 0) {
                throw new StubServer.Failure("20003", "订单已结账");
            }
            JsonObject a = checkout(r, o);
            if (token != null) {
                s.state.put("idem:" + token, str(o, "orderNo"));
            }
            a.addProperty("buyerUid", o.get("buyerUid").getAsInt());
            // What the pay methods do not give back is taken off what the buyer owes (below).
            BigDecimal offset = dec(o, "creditAmount");
            o.addProperty("creditAmount", 0);
            o.addProperty("waitPayAmount", 0);
            o.addProperty("orderStatus", 10);
            o.addProperty("payStatus", 10);
            o.addProperty("statusWatermark", 25); // the list's mark: 退货
            // Lines with a return unit type go back into stock at their return cost (退货成本, order/update/return/cost).
            JsonArray costs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject l = e.getAsJsonObject(), c = new JsonObject();
                if (l.has("returnPurchaseUnitType")) {
                    c.addProperty("returnInventoryId", seq.incrementAndGet());
                    for (String k : new String[]{"productName", "numberUnit", "packKind", "packWeight"}) {
                        c.add(k, l.get(k));
                    }
                    c.add("purchaseUnitPrice", l.get("returnPurchaseUnitPrice"));
                    c.add("purchaseUnitType", l.get("returnPurchaseUnitType"));
                    c.add("unitKey", l.get("returnUnitKey"));
                    costs.add(c);
                }
            }
            o.add("returnCostList", costs);
            JsonObject origin = order(str(b, "originOrderNo"));
            if (origin != null) {
                origin.add("returnOrderNo", o.get("orderNo")); // the kept order now has its return order
            }
            // The return dialog takes it off the buyer's whole debt (下欠): off the kept order first, the rest off his other
            // orders that owe, oldest first. Each one's owed at checkout (waitPayAmount) comes down by as much, so what was
            // repaid on it (owed at checkout less owed now) stays repaid.
            List<JsonObject> debts = new ArrayList<>();
            for (String k : s.state.keySet()) {
                JsonObject d = k.startsWith("order:") ? (JsonObject) s.state.get(k) : null;
                if (d != null && d != origin && d.get("stallId").getAsInt() == o.get("stallId").getAsInt()
                        && d.get("buyerUid").getAsInt() == o.get("buyerUid").getAsInt() && dec(d, "creditAmount").signum() > 0) {
                    debts.add(d);
                }
            }
            debts.sort((x, y) -> Long.compare(x.get("createTime").getAsLong(), y.get("createTime").getAsLong()));
            if (origin != null) {
                debts.add(0, origin);
            }
            for (JsonObject d : debts) {
                BigDecimal part = offset.min(dec(d, "creditAmount")).max(BigDecimal.ZERO);
                offset = offset.subtract(part);
                d.addProperty("creditAmount", dec(d, "creditAmount").subtract(part));
                if (d.has("waitPayAmount")) {
                    d.addProperty("waitPayAmount", dec(d, "waitPayAmount").subtract(part));
                }
                if (part.signum() > 0 && dec(d, "creditAmount").signum() == 0) { // cleared: 已结清, as a repayment to zero leaves it
                    d.addProperty("payStatus", 5);
                    d.addProperty("statusWatermark", 1);
                }
            }
            return a;
        });
        s.on("GET", "order/returnOrderRelation/{orderNo}", (r, sv) -> {
            // What of a kept order can go back (退货): its buyer and its lines.
            JsonObject o = order(last(r.path));
            if (o == null || o.get("stallId").getAsInt() != LoginArea.current(s, r).get("stallId").getAsInt()) {
                throw new StubServer.Failure("500", "订单不存在");
            }
            JsonObject a = new JsonObject();
            a.add("originOrderNo", o.get("orderNo"));
            a.add("buyerUid", o.get("buyerUid"));
            a.add("buyerName", o.get("buyerName"));
            a.add("calculationItemList", o.getAsJsonArray("dkSaleOrderDetailVoLst").deepCopy());
            return a;
        });
        s.on("GET", "orderOperation/orderHavePaid/{orderNo}", (r, sv) -> {
            JsonObject o = order(last(r.path));
            return o != null && o.get("orderStatus").getAsInt() != 0;
        });
        s.on("GET", "orderOperation/{orderNo}/action/getOrderStatus", (r, sv) -> {
            // The cart's posted-order poll: 0 settled, 1 not settled (the cart keeps its lines); never 2 (paying).
            JsonObject o = order(r.path.split("/")[1]);
            return o != null && o.get("orderStatus").getAsInt() != 0 ? 0 : 1;
        });
        s.on("GET", "customer/getCreditAmount/{buyerUid}", (r, sv) -> {
            r.params.put("buyerUid", last(r.path));
            return buyerCredit(r).get("creditAmount");
        });
        s.on("GET", "buyer/credit/basket/list", (r, sv) -> basketCredit(r));
        s.on("GET", "buyer/credit/basket/adjust/sum", (r, sv) -> basketCredit(r));
        s.on("POST", "basket/adjust/add", (r, sv) -> adjustBaskets(r));
        s.on("GET", "buyer/credit/info", (r, sv) -> buyerCredit(r));
        // Showing a memo (its detail page, the home's new-memo jump) only reads it.
        s.on("GET", "cartMemo/pos/view", (r, sv) -> memoView(r));
        // Printing a memo (after 开码单, its detail's 打印) reads it as shown, and the operator asking (开单员).
        s.on("GET", "cartMemo/pos/printMemo", (r, sv) -> {
            JsonObject a = memoView(r);
            a.add("personName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
            return a;
        });
        s.on("PUT", "cartMemo/pos/replenish", (r, sv) -> {
            JsonObject b = body(r);
            JsonObject m = liveMemo(r, str(b, "orderNo"));
            m.addProperty("packStatus", b.has("packStatus") && b.get("packStatus").getAsBoolean());
            m.addProperty("locked", false);
            for (JsonElement e : b.getAsJsonArray("itemList")) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement le : m.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                    JsonObject line = le.getAsJsonObject();
                    if (line.get("id").getAsInt() == in.get("id").getAsInt()) {
                        for (String k : new String[]{"saleNumber", "saleWeight", "unitPrice", "grossWeight", "tareWeight"}) {
                            if (in.has(k)) {
                                line.add(k, in.get(k));
                            }
                        }
                    }
                }
            }
            return total(m);
        });
        // 一键补价's save: each posted line ({id, orderNo, unitPrice}) takes its price on its kept memo, totalled again.
        s.on("PUT", "cartMemo/batch/replenish", (r, sv) -> {
            for (JsonElement e : body(r).getAsJsonArray("pageList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject m = liveMemo(r, str(in, "orderNo"));
                for (JsonElement le : m.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                    if (le.getAsJsonObject().get("id").getAsInt() == in.get("id").getAsInt()) {
                        le.getAsJsonObject().add("unitPrice", in.get("unitPrice"));
                    }
                }
                total(m);
            }
            return null;
        });
        s.on("DELETE", "cartMemo/unlock/{orderNo}", (r, sv) -> {
            liveMemo(r, last(r.path)).addProperty("locked", false);
            return null;
        });
        s.on("DELETE", "cartMemo/delete/{orderNo}", (r, sv) -> {
            JsonObject m = liveMemo(r, last(r.path));
            m.addProperty("deleteState", 1);
            s.state.remove("memo:" + str(m, "orderNo"));
            return null;
        });
        // 打印草稿 at the checkout: the kept order as its receipt reads it, with the buyer, discount and 多收 picked so far.
        s.on("POST", "printer/v608/preOrderPrint", (r, sv) -> {
            JsonObject b = body(r), o = order(str(b, "orderNo"));
            JsonObject a = printInfo(r, str(b, "orderNo"));
            int buyerUid = integer(b, "buyerUid") > 0 ? integer(b, "buyerUid") : o.get("buyerUid").getAsInt();
            for (java.util.Map<String, Object> k : BuyerArea.list(s, "buyers", o.get("stallId").getAsInt())) {
                if (k.get("buyerUid").equals(buyerUid)) a.addProperty("buyerName", (String) k.get("buyerName"));
            }
            a.addProperty("beforeCreditAmount", BuyerArea.owed(s, buyerUid)); // the picked buyer's credit, before and
            a.addProperty("buyerCreditAmount", BuyerArea.owed(s, buyerUid)); // with this order, which owes nothing yet
            a.add("discountAmount", b.get("discountAmount"));
            a.addProperty("orderTotalAmount", dec(o, "orderSaleAmount").subtract(dec(b, "discountAmount")).add(dec(b, "overchargeAmount")));
            return a;
        });
        // 上次购买 / 再来一单 (a buyer picked on an empty cart): the goods of the buyer's last settled sale at the stall.
        s.on("GET", "cashier/product/lastOrder/{buyerUid}", (r, sv) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt(), buyerUid = Integer.parseInt(last(r.path));
            JsonObject latest = null;
            for (String k : s.state.keySet()) {
                JsonObject o = k.startsWith("order:") ? (JsonObject) s.state.get(k) : null;
                if (o != null && o.get("stallId").getAsInt() == stallId && o.get("buyerUid").getAsInt() == buyerUid
                        && o.get("orderStatus").getAsInt() != 0 && integer(o, "statusWatermark") != 25
                        && (!o.has("enable") || o.get("enable").getAsBoolean())
                        && (latest == null || o.get("createTime").getAsLong() >= latest.get("createTime").getAsLong())) {
                    latest = o;
                }
            }
            JsonObject a = new JsonObject();
            a.add("productList", new JsonArray());
            a.add("productNameList", new JsonArray());
            for (JsonElement e : latest == null ? new JsonArray() : latest.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject l = e.getAsJsonObject(), p = new JsonObject();
                // a line's goods (by its batchItemId, else by name) give what the line left out; the cart reads each line's
                // unitKey and calculationKey as goods fields: "" (the default unit, no fee group) when neither names one
                Map<String, Object> g = l.has("batchItemId") ? GoodsStockArea.of(s).product(integer(l, "batchItemId"))
                        : GoodsStockArea.of(s).productByName(str(l, "productName"));
                for (String k : new String[]{"productName", "batchItemId", "batchId", "saleType", "unitKey", "unitName", "numberUnit",
                        "numberUnitKey", "unitPrice", "packKind", "packWeight", "calculationKey", "basketType", "basketName",
                        "basketUnitPrice", "supplierName", "tradeFee", "packFee", "billFee"}) {
                    Object kept = g == null ? null : g.get("batchItemId".equals(k) ? "id" : k);
                    if (l.has(k) && !l.get(k).isJsonNull() && !"".equals(str(l, k))) p.add(k, l.get(k));
                    else if (kept != null) p.add(k, new com.google.gson.Gson().toJsonTree(kept));
                    else if ("unitKey".equals(k) || "calculationKey".equals(k)) p.addProperty(k, "");
                }
                a.getAsJsonArray("productList").add(p);
                a.getAsJsonArray("productNameList").add(l.get("productName"));
            }
            return a;
        });
    }

    private JsonObject addOrder(StubServer.Request r, String prefix, String key) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        String token = r.headers.get("Idempotenttoken");
        if (token == null) {
            token = r.headers.get("idempotentToken");
        }
        Object used = token == null ? null : s.state.get("idem:" + token);
        JsonObject made = used == null || "".equals(used) ? null : order((String) used);
        if (used != null && !"".equals(used) && (made == null || made.get("orderStatus").getAsInt() != 0)) {
            // The order of this token was settled already: the app finishes it by the token (1001).
            throw new StubServer.Failure("1001", "订单已提交");
        }
        JsonObject b = body(r);
        JsonArray lines = b.has("calculationItemList") ? b.getAsJsonArray("calculationItemList") : new JsonArray();
        if (lines.size() == 0) {
            throw new StubServer.Failure("500", "请先选择货品");
        }
        // A return takes back no more of a goods than the original sold, less what an earlier return took; refused
        // before anything is kept under the token, so the corrected return can be posted again.
        JsonObject sale = "RETURN_ORDER".equals(str(b, "strategyEnum")) ? order(str(b, "originOrderNo")) : null;
        JsonObject earlier = sale == null ? null : order(str(sale, "returnOrderNo"));
        for (JsonElement e : sale == null ? new JsonArray() : lines) {
            String goods = str(e.getAsJsonObject(), "productName");
            for (String k : new String[]{"saleNumber", "saleWeight"}) {
                if (dec(e.getAsJsonObject(), k).compareTo(took(sale, goods, k).subtract(took(earlier, goods, k))) > 0) {
                    throw new StubServer.Failure("500", "退货数量不能大于销售数量");
                }
            }
        }
        JsonObject o = made;
        if (o == null) {
            o = newOrder(prefix, stallId, integer(b, "buyerUid"), ""); // a walk-in's name is empty
        } else {
            // The order of this token is not settled yet (its checkout was closed): the new post replaces its buyer and lines.
            o.addProperty("buyerUid", integer(b, "buyerUid"));
            o.addProperty("buyerName", "");
            o.add("dkSaleOrderDetailVoLst", new JsonArray());
        }
        o.add("createOrderName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
        for (java.util.Map<String, Object> k : BuyerArea.list(s, "buyers", stallId)) {
            if (k.get("buyerUid").equals(integer(b, "buyerUid"))) {
                o.addProperty("buyerName", (String) k.get("buyerName")); // the body names the buyer by uid only
            }
        }
        o.addProperty("saleId", 0);
        o.addProperty("salerName", "");
        for (JsonObject p : LoginArea.of(s).staff(stallId)) {
            if (p.get("personId").getAsInt() == integer(b, "saleId")) {
                o.add("saleId", p.get("personId"));
                o.add("salerName", p.get("name")); // the body names the 销售经理 by id only: the stall's staff name
            }
        }
        o.add("remark", b.get("remark"));
        o.add("chargeOrderFree", b.get("chargeOrderFee"));
        for (JsonElement e : lines) {
            keepLine(o, e.getAsJsonObject(), "memo:".equals(key));
        }
        if (token != null) {
            s.state.put("idem:" + token, str(o, "orderNo"));
        }
        s.state.put(key + str(o, "orderNo"), total(o));
        return answer(o, b);
    }

    /**
     * The memo as pos/view's two callers (the detail page and the home's jump, both OrderCustomerItem) and its print read
     * it: its lines as orderItemLst, each with its goods amount (货款).
     */
    private JsonObject memoView(StubServer.Request r) {
        JsonObject a = detail(liveMemo(r, r.params.get("orderNo")));
        for (JsonElement e : a.getAsJsonArray("orderItemLst")) {
            e.getAsJsonObject().add("goodsAmount", e.getAsJsonObject().get("saleAmount"));
        }
        a.add("orderCreateTime", a.get("createTime")); // the detail's 开单 and its slip's 开单员 line read it
        return a;
    }

    /**
     * Keeps a posted line on o. A memo's line gets its own id, unique among the kept memo lines (the cart posts its
     * line ids 0, 1, ...): the memo edit (pos/replenish) and 一键补价 (across a buyer's memos) find lines by it.
     */
    private void keepLine(JsonObject o, JsonObject posted, boolean memo) {
        JsonObject line = posted.deepCopy();
        line.addProperty("goodsAttrName", str(line, "productName"));
        if (memo) {
            line.addProperty("id", seq.incrementAndGet());
        }
        o.getAsJsonArray("dkSaleOrderDetailVoLst").add(line);
    }

    /** What order/add answers for the order it made of the posted body b. */
    private JsonObject answer(JsonObject o, JsonObject b) {
        JsonObject origin = "MODIFY_ORDER".equals(str(b, "strategyEnum")) ? order(str(b, "originOrderNo")) : null;
        if (origin == null) {
            return o;
        }
        // A change (改单) of a kept order: what was paid on the original, at its checkout and by repayments since
        // (what it owed at checkout less what it owes now), and what its checkout took from the prestore, which goes back.
        o.add("originOrderNo", origin.get("orderNo"));
        JsonObject a = o.deepCopy();
        BigDecimal repaid = (origin.has("waitPayAmount") ? dec(origin, "waitPayAmount") : dec(origin, "creditAmount")).subtract(dec(origin, "creditAmount"));
        a.addProperty("modifyPaymentAmount", dec(origin, "payAmount").add(repaid));
        a.addProperty("modifyPrestoreAmount", prestorePaid(origin));
        return a;
    }

    /** The kept order as the cart takes it back for a change: its lines carry their values as goods fields. */
    private JsonObject reopenInfo(StubServer.Request r) {
        JsonObject o = order(last(r.path));
        if (o == null || o.get("stallId").getAsInt() != LoginArea.current(s, r).get("stallId").getAsInt()
                || (o.has("enable") && !o.get("enable").getAsBoolean())) {
            throw new StubServer.Failure("500", "订单不存在");
        }
        return detail(o);
    }

    /** The kept order as the order detail names it: its lines (orderItemLst) carry their values as goods fields. */
    private static JsonObject detail(JsonObject o) {
        JsonObject a = o.deepCopy();
        for (JsonElement e : a.getAsJsonArray("dkSaleOrderDetailVoLst")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray fields = new JsonArray();
            for (String k : new String[]{"saleNumber", "saleWeight", "unitPrice"}) {
                JsonObject f = new JsonObject();
                f.addProperty("key", k);
                f.addProperty("value", dec(l, k).toPlainString());
                fields.add(f);
            }
            l.add("goodsFieldsList", fields);
            l.add("goodsAttrName", l.has("goodsAttrName") ? l.get("goodsAttrName") : l.get("productName"));
            l.addProperty("extend2", str(l, "calculationKey") == null ? "" : str(l, "calculationKey")); // its fee group
            l.add("salerUid", o.get("saleId")); // the 销售经理 the receipt (salerItemPrint) and the 改单 cart read from its lines
            l.add("salerName", o.get("salerName"));
        }
        a.add("orderItemLst", a.remove("dkSaleOrderDetailVoLst")); // the detail's name for its lines
        return a;
    }

    /** The kept order as the receipt reads it (OrderPrintInfo): its lines under orderItemLst, its totals and what was paid. */
    private JsonObject printInfo(StubServer.Request r, String orderNo) {
        JsonObject o = order(orderNo);
        if (o == null || o.get("stallId").getAsInt() != LoginArea.current(s, r).get("stallId").getAsInt()) {
            throw new StubServer.Failure("500", "订单不存在");
        }
        JsonObject a = detail(o);
        BigDecimal number = BigDecimal.ZERO;
        for (JsonElement e : a.getAsJsonArray("orderItemLst")) {
            JsonObject l = e.getAsJsonObject();
            l.add("goodsAmount", l.has("goodsAmount") ? l.get("goodsAmount") : l.get("saleAmount"));
            number = number.add(dec(l, "saleNumber"));
        }
        a.addProperty("orderSaleNumber", number);
        a.add("totalAmount", o.get("orderSaleAmount"));
        a.add("originOrderSaleAmount", o.get("orderSaleAmount"));
        a.addProperty("payableAmount", dec(o, "orderSaleAmount").subtract(dec(o, "discountAmount")));
        a.add("paymentAmount", o.get("payAmount"));
        a.add("actualPaymentAmount", o.get("payAmount"));
        a.add("payMethodAmountList", a.remove("payments")); // the receipt's name for what was paid (its 实付 lines)
        BigDecimal owes = BuyerArea.owed(s, o.get("buyerUid").getAsInt());
        a.addProperty("beforeCreditAmount", owes.subtract(dec(o, "creditAmount"))); // what the buyer owed before the order
        a.addProperty("buyerCreditAmount", owes); // and owes with it (总欠)
        a.add("orderCreateTime", o.get("createTime"));
        a.add("cashierName", o.get("createOrderName")); // the receipt's 收银员 (PrintOrder.createName): who made the order at the till
        a.addProperty("printTime", System.currentTimeMillis());
        a.addProperty("enable", !o.has("enable") || o.get("enable").getAsBoolean());
        for (JsonElement e : a.getAsJsonArray("orderItemLst")) {
            e.getAsJsonObject().add("enable", a.get("enable")); // the cloud receipt reads a voided order from its first line
        }
        return a;
    }

    /**
     * Checks out a change: the original's checkout is undone and the change is checked out afresh, taking the
     * original's place and number (its repayments stay with it). The change is kept ("changes") for the
     * hand-over list's 修改订单 tab.
     */
    @SuppressWarnings("unchecked")
    private synchronized JsonObject change(StubServer.Request r, JsonObject o, JsonObject origin) {
        JsonObject a = checkout(r, o);
        if (o.get("orderStatus").getAsInt() == 0) {
            return a; // not settled: the original stays
        }
        sold(origin, -1, a); // the original's goods come back, the change's leave
        sold(o, 1, a);
        s.state.remove("order:" + str(o, "orderNo"));
        for (String k : new String[]{"orderNo", "createTime", "todayNo", "createOrderName"}) {
            if (origin.has(k)) {
                o.add(k, origin.get(k));
            }
        }
        if (o.get("buyerUid").equals(origin.get("buyerUid"))) {
            o.add("buyerName", origin.get("buyerName"));
        }
        o.remove("originOrderNo");
        o.addProperty("changeFlag", 1);
        s.state.put("order:" + str(o, "orderNo"), o);
        JsonObject c = new JsonObject();
        for (String k : new String[]{"stallId", "orderNo", "orderStatus", "payStatus"}) {
            c.add(k, o.get(k));
        }
        c.addProperty("buyerName", str(o, "buyerName") == null ? "" : str(o, "buyerName"));
        c.addProperty("todayNo", integer(o, "todayNo"));
        c.addProperty("createTime", System.currentTimeMillis());
        c.add("operateName", LoginArea.of(s).account(LoginArea.current(s, r).get("phone").getAsString()).get("name"));
        c.add("orderAmount", o.get("orderSaleAmount"));
        c.add("originalOrderAmount", origin.get("orderSaleAmount"));
        ((List<JsonObject>) s.state.computeIfAbsent("changes", k -> new ArrayList<JsonObject>())).add(c);
        a.add("orderNo", o.get("orderNo"));
        return a;
    }

    /** A settled order's lines take their goods' kept stock (sign 1) or give it back (-1); answers the checkout's answer. */
    private JsonObject sold(JsonObject o, int sign, JsonObject answer) {
        if (o.get("orderStatus").getAsInt() != 0) {
            BigDecimal k = BigDecimal.valueOf(sign);
            for (JsonElement e : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject l = e.getAsJsonObject();
                if (GoodsStockArea.of(s).product(integer(l, "batchItemId")) != null) {
                    GoodsArea.of(s).takeStock(integer(l, "batchItemId"), dec(l, "saleNumber").multiply(k), dec(l, "saleWeight").multiply(k));
                }
                StatsArea.of(s).deposit(o, l, sign); // its baskets stay with the buyer as a deposit
            }
        }
        return answer;
    }

    /** How much of a goods (saleNumber or saleWeight) an order's lines hold; none without an order. */
    private static BigDecimal took(JsonObject o, String goods, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : o == null ? new JsonArray() : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
            if (java.util.Objects.equals(goods, str(e.getAsJsonObject(), "productName"))) {
                sum = sum.add(dec(e.getAsJsonObject(), key));
            }
        }
        return sum;
    }

    /** What an order took from the buyer's prestore (pay method 12). */
    private static BigDecimal prestorePaid(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("payments")) {
            if (integer(e.getAsJsonObject(), "payMethod") == 12) {
                sum = sum.add(dec(e.getAsJsonObject(), "amount"));
            }
        }
        return sum;
    }

    private JsonObject checkout(StubServer.Request r, JsonObject o) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        if (o == null || o.get("stallId").getAsInt() != stallId) {
            throw new StubServer.Failure("7007", "码单已处理");
        }
        if (o.get("orderStatus").getAsInt() != 0) {
            // Already settled: the app completes with its order number (20003).
            throw new StubServer.Failure("20003", "订单已结账");
        }
        JsonObject b = body(r);
        String qrCode = str(b, "qrCode");
        if (qrCode != null && !qrCode.isEmpty() && !Boolean.TRUE.equals(s.state.get("scanPaid:" + qrCode))) {
            // Not paid by the payment service: the payment is refused, the order stays open and keeps no payment.
            throw new StubServer.Failure("500", "支付未成功，请重新扫码");
        }
        int buyerUid = integer(b, "buyerUid");
        if (buyerUid > 0) {
            o.addProperty("buyerUid", buyerUid);
            for (java.util.Map<String, Object> k : BuyerArea.list(s, "buyers", stallId)) {
                if (k.get("buyerUid").equals(buyerUid)) {
                    o.addProperty("buyerName", (String) k.get("buyerName")); // the body names the buyer by uid only
                }
            }
        }
        o.add("discountAmount", dec(b, "discountAmount").equals(BigDecimal.ZERO) ? null : b.get("discountAmount"));
        o.add("overchargeAmount", b.get("overchargeAmount")); // 多收
        BigDecimal due = dec(o, "orderSaleAmount").subtract(dec(b, "discountAmount")).add(dec(b, "overchargeAmount"));
        BigDecimal paid = dec(b, "prestoreAmount"), scanRow = BigDecimal.ZERO;
        JsonArray payments = o.getAsJsonArray("payments");
        if (b.has("payMethodAmountList") && b.get("payMethodAmountList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("payMethodAmountList")) {
                paid = paid.add(dec(e.getAsJsonObject(), "amount"));
                payments.add(e);
                if (integer(e.getAsJsonObject(), "payMethod") == 6) scanRow = scanRow.add(dec(e.getAsJsonObject(), "amount")); // 扫码
            }
        }
        // Baskets brought back at checkout are paid for at their unit price (their deposit).
        if (b.has("basketVoList") && b.get("basketVoList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("basketVoList")) {
                JsonObject k = e.getAsJsonObject();
                paid = paid.add(dec(k, "basketUnitPrice").multiply(dec(k, "basketCount")));
            }
            o.add("basketVoList", b.get("basketVoList"));
        }
        BigDecimal scanned = BigDecimal.ZERO;
        if (qrCode != null && !qrCode.isEmpty()) { // the scan takes its row's amount and what else is due
            BigDecimal rest = due.subtract(paid).max(BigDecimal.ZERO);
            scanned = scanRow.add(rest);
            paid = paid.add(rest);
        }
        // What is not paid is owed on credit (赊账), which needs a buyer.
        BigDecimal owed = due.subtract(paid).max(BigDecimal.ZERO);
        if (owed.signum() > 0 && buyerUid <= 0 && o.get("buyerUid").getAsInt() <= 0) {
            throw new StubServer.Failure("500", "赊账需选择买家");
        }
        o.addProperty("payAmount", paid.min(due));
        o.addProperty("creditAmount", owed);
        o.addProperty("waitPayAmount", owed);
        o.addProperty("orderStatus", owed.signum() > 0 ? 5 : 10);
        o.addProperty("payStatus", owed.signum() > 0 ? 20 : 5); // 20 with orderStatus 5: 赊欠; 5: paid (10 reads as a refund)
        o.addProperty("statusWatermark", owed.signum() > 0 ? 3 : 1); // the list's mark: 赊欠 or 已结清
        return scanAnswer(o.get("orderStatus").getAsInt(), o, scanned);
    }

    private JsonObject scanAnswer(int status, JsonObject o, BigDecimal scanned) {
        JsonObject a = new JsonObject();
        a.addProperty("orderStatus", status);
        a.addProperty("orderNo", str(o, "orderNo"));
        a.addProperty("scanPaymentAmount", scanned);
        a.add("orderSaleAmount", o.get("orderSaleAmount"));
        return a;
    }

    /** The caller's stall's memos, of the body's buyer when it names one (buyerUid > 0) and of its orderNoList if any. */
    /** The numbers of a stall's open memos with a line of the batch's goods (any of them when productId is null). */
    static List<String> memosHolding(StubServer s, int stallId, int batchId, Long productId) {
        List<String> nos = new ArrayList<>();
        for (String k : s.state.keySet()) {
            JsonObject m = k.startsWith("memo:") ? (JsonObject) s.state.get(k) : null;
            for (JsonElement l : m == null || m.get("stallId").getAsInt() != stallId ? new JsonArray() : m.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject line = l.getAsJsonObject();
                if (integer(line, "batchId") == batchId && (productId == null || productId == integer(line, "batchItemId"))
                        && !nos.contains(str(m, "orderNo"))) {
                    nos.add(str(m, "orderNo"));
                }
            }
        }
        return nos;
    }

    private List<JsonObject> memos(StubServer.Request r) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        JsonObject b = body(r);
        JsonArray nos = b.has("orderNoList") && b.get("orderNoList").isJsonArray() ? b.getAsJsonArray("orderNoList") : null;
        List<JsonObject> all = new ArrayList<>();
        for (String k : s.state.keySet()) {
            JsonObject m = k.startsWith("memo:") ? (JsonObject) s.state.get(k) : null;
            if (m != null && m.get("stallId").getAsInt() == stallId
                    && (integer(b, "buyerUid") <= 0 || integer(b, "buyerUid") == m.get("buyerUid").getAsInt())
                    && (nos == null || nos.size() == 0 || nos.contains(m.get("orderNo")))) {
                all.add(m);
            }
        }
        return all;
    }

    /**
     * Memos to be paid (结账 in the dock centre): the buyer's memos named in orderNoList, or with checkAll
     * all the buyer's memos but those named. They become one order to check out (one memo keeps its number).
     */
    private JsonObject forPay(StubServer.Request r) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        JsonObject b = body(r);
        boolean checkAll = b.has("checkAll") && b.get("checkAll").getAsBoolean();
        List<String> named = new ArrayList<>();
        if (b.has("orderNoList") && b.get("orderNoList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("orderNoList")) {
                named.add(e.getAsString());
            }
        }
        List<JsonObject> picked = new ArrayList<>();
        for (String k : new ArrayList<>(s.state.keySet())) {
            JsonObject m = k.startsWith("memo:") ? (JsonObject) s.state.get(k) : null;
            if (m != null && m.get("stallId").getAsInt() == stallId && m.get("buyerUid").getAsInt() == integer(b, "buyerUid")
                    && named.contains(str(m, "orderNo")) != checkAll) {
                picked.add(m);
            }
        }
        if (picked.isEmpty()) {
            throw new StubServer.Failure("7007", "码单已处理");
        }
        JsonObject o = picked.get(0);
        if (picked.size() > 1) {
            o = newOrder("S", stallId, integer(b, "buyerUid"), str(picked.get(0), "buyerName"));
            for (JsonObject m : picked) {
                o.getAsJsonArray("dkSaleOrderDetailVoLst").addAll(m.getAsJsonArray("dkSaleOrderDetailVoLst"));
            }
        } else {
            o.addProperty("todayNo", nextTodayNo(stallId)); // the sale's ticket number (票号), as newOrder gives one
        }
        for (JsonObject m : picked) {
            s.state.remove("memo:" + str(m, "orderNo"));
        }
        o.addProperty("completeStatus", true);
        s.state.put("order:" + str(o, "orderNo"), total(o));
        JsonObject a = new JsonObject();
        a.add("orderNo", o.get("orderNo"));
        a.add("orderSaleAmount", o.get("orderSaleAmount"));
        return a;
    }

    /**
     * The memos that still have unpriced lines (unit price 0), by buyer, each with those lines: of the
     * checked buyers' checked memos (checkedOrderNoList; all the buyer's with checkAll), or all when
     * checkedList is absent (一键补价).
     */
    private JsonObject replenishList(StubServer.Request r) {
        JsonObject b = body(r);
        JsonArray checked = b.has("checkedList") && b.get("checkedList").isJsonArray() ? b.getAsJsonArray("checkedList") : null;
        JsonArray groups = new JsonArray();
        java.util.Map<Integer, JsonObject> byBuyer = new java.util.LinkedHashMap<>();
        for (JsonObject m : memos(r)) {
            boolean wanted = checked == null;
            for (int i = 0; checked != null && i < checked.size(); i++) {
                JsonObject c = checked.get(i).getAsJsonObject();
                JsonArray nos = c.has("checkedOrderNoList") && c.get("checkedOrderNoList").isJsonArray()
                        ? c.getAsJsonArray("checkedOrderNoList") : new JsonArray();
                wanted |= integer(c, "buyerUid") == m.get("buyerUid").getAsInt()
                        && ((c.has("checkAll") && c.get("checkAll").getAsBoolean()) || nos.contains(m.get("orderNo")));
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("dkSaleOrderDetailVoLst")) {
                JsonObject l = e.getAsJsonObject();
                if (dec(l, "unitPrice").signum() <= 0) {
                    JsonObject g = l.deepCopy();
                    g.add("goodsAttrName", l.get("productName"));
                    g.add("orderNo", m.get("orderNo"));
                    goods.add(g);
                }
            }
            if (!wanted || goods.size() == 0) {
                continue;
            }
            JsonObject group = byBuyer.get(m.get("buyerUid").getAsInt());
            if (group == null) {
                group = new JsonObject();
                group.add("buyerUid", m.get("buyerUid"));
                group.add("buyerName", m.get("buyerName"));
                group.add("memoList", new JsonArray());
                byBuyer.put(m.get("buyerUid").getAsInt(), group);
                groups.add(group);
            }
            JsonObject memo = new JsonObject();
            memo.add("memoNo", m.get("memoNo"));
            memo.add("memoItemVOList", goods);
            group.getAsJsonArray("memoList").add(memo);
        }
        JsonObject a = new JsonObject();
        a.add("relenishMemoVOList", groups); // as the app's FillPriceContainer names it
        return a;
    }

    private JsonObject memoList(StubServer.Request r) {
        JsonObject b = body(r);
        int pageNo = Math.max(1, integer(b, "pageNo"));
        int pageSize = integer(b, "pageSize") > 0 ? integer(b, "pageSize") : 20;
        List<JsonObject> all = memos(r);
        all.sort((x, y) -> Integer.compare(y.get("memoNo").getAsInt(), x.get("memoNo").getAsInt()));
        JsonObject a = new JsonObject();
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(detail(all.get(i))); // its lines as the list's bean names them (orderItemLst)
        }
        a.add("pageList", page);
        a.addProperty("pageNo", pageNo);
        a.addProperty("pageSize", pageSize);
        a.addProperty("totalSize", all.size());
        a.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return a;
    }

    /** A buyer's owed total (the owed part of this stall's orders) and prestore balance (kept prestores). */
    @SuppressWarnings("unchecked")
    JsonObject buyerCredit(StubServer.Request r) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        int buyerUid = Integer.parseInt(r.params.get("buyerUid"));
        BigDecimal owed = BigDecimal.ZERO;
        long first = 0;
        for (String k : s.state.keySet()) {
            JsonObject o = k.startsWith("order:") ? (JsonObject) s.state.get(k) : null;
            if (o != null && o.get("stallId").getAsInt() == stallId && o.get("buyerUid").getAsInt() == buyerUid
                    && dec(o, "creditAmount").signum() > 0) {
                owed = owed.add(dec(o, "creditAmount"));
                long t = o.get("createTime").getAsLong();
                first = first == 0 ? t : Math.min(first, t);
            }
        }
        BigDecimal prestore = BigDecimal.ZERO;
        Object kept = s.state.get("stats:prestores");
        if (kept != null) {
            for (JsonObject p : (List<JsonObject>) kept) {
                if (p.get("buyerUid").getAsInt() == buyerUid) {
                    prestore = prestore.add(dec(p, "amount"));
                }
            }
        }
        // What the buyer's orders took from the prestore (pay method 12) is spent.
        for (String k : s.state.keySet()) {
            JsonObject o = k.startsWith("order:") ? (JsonObject) s.state.get(k) : null;
            if (o != null && o.get("buyerUid").getAsInt() == buyerUid) {
                for (JsonElement e : o.getAsJsonArray("payments")) {
                    if (integer(e.getAsJsonObject(), "payMethod") == 12) {
                        prestore = prestore.subtract(dec(e.getAsJsonObject(), "amount"));
                    }
                }
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("creditAmount", owed);
        c.addProperty("prestoreAmount", prestore);
        Object alarm = null; // the buyer's kept credit alarm (BuyerArea.setCreditAlarm)
        for (Map<String, Object> b : BuyerArea.list(s, "buyers", stallId)) {
            if (((Integer) b.get("buyerUid")) == buyerUid) alarm = b.get("creditAlarm");
        }
        c.addProperty("creditAlarm", alarm == null ? BigDecimal.ZERO : (BigDecimal) alarm);
        c.addProperty("firstCreditTime", first);
        return c;
    }

    /** The stall's baskets, each with the count the buyer holds: deposits left less baskets brought back. */
    private JsonArray basketCredit(StubServer.Request r) {
        return basketCredit(LoginArea.current(s, r).get("stallId").getAsInt(), Integer.parseInt(r.params.get("buyerUid")));
    }

    /** Sets the counts a buyer holds (BasketMgmtDialog): each changed count is kept as an "adjust" move of the difference. */
    private Object adjustBaskets(StubServer.Request r) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        int buyerUid = body(r).get("buyerUid").getAsInt();
        Object buyerName = BuyerArea.buyer(s, stallId, buyerUid).get("buyerName");
        JsonArray held = basketCredit(stallId, buyerUid);
        for (JsonElement e : body(r).getAsJsonArray("basketList")) {
            for (JsonElement h : held) {
                JsonObject k = h.getAsJsonObject();
                int change = e.getAsJsonObject().get("basketCount").getAsInt() - k.get("creditCount").getAsInt();
                if (k.get("basketType").getAsInt() == e.getAsJsonObject().get("basketType").getAsInt() && change != 0) {
                    StatsArea.of(s).addBasketMove("adjust", buyerUid, String.valueOf(buyerName), str(k, "basketName"), change, k.get("basketUnitPrice").getAsString(), 0);
                }
            }
        }
        return null;
    }

    JsonArray basketCredit(int stallId, int buyerUid) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : LoginArea.of(s).list("baskets", stallId)) {
            JsonObject k = e.getAsJsonObject();
            BigDecimal held = BigDecimal.ZERO;
            for (String key : s.state.keySet()) {
                JsonObject o = key.startsWith("order:") ? (JsonObject) s.state.get(key) : null;
                if (o != null && o.get("buyerUid").getAsInt() == buyerUid && o.has("basketVoList")) {
                    for (JsonElement be : o.getAsJsonArray("basketVoList")) {
                        if (be.getAsJsonObject().get("basketType").getAsInt() == k.get("basketType").getAsInt()) {
                            held = held.subtract(dec(be.getAsJsonObject(), "basketCount"));
                        }
                    }
                }
            }
            Object moves = s.state.get("stats:baskets");
            if (moves != null) {
                for (Object m : (List<?>) moves) {
                    JsonObject mv = (JsonObject) m;
                    if (mv.get("buyerUid").getAsInt() == buyerUid && str(k, "basketName").equals(str(mv, "basketName"))) {
                        BigDecimal n = dec(mv, "basketCount");
                        held = "receive".equals(str(mv, "kind")) ? held.subtract(n) : held.add(n); // deposits and adjustments add
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("basketName", k.get("basketName"));
            row.add("basketType", k.get("basketType"));
            row.add("basketUnitPrice", k.get("basketUnitPrice"));
            row.addProperty("creditCount", held);
            answer.add(row);
        }
        return answer;
    }

    private JsonObject liveMemo(StubServer.Request r, String orderNo) {
        int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
        JsonObject m = memo(orderNo);
        if (m == null || m.get("stallId").getAsInt() != stallId) {
            throw new StubServer.Failure("7007", "码单已处理");
        }
        return m;
    }

    private JsonObject newOrder(String prefix, int stallId, int buyerUid, String buyerName) {
        JsonObject o = new JsonObject();
        // A memo's number is digits: its barcode is "01" and the number, as the home's scan reads it (CardNumberUtil).
        o.addProperty("orderNo", "M".equals(prefix) ? String.format("%08d%08d", stallId, seq.incrementAndGet())
                : prefix + stallId + String.format("%06d", seq.incrementAndGet()));
        if (!"M".equals(prefix)) {
            o.addProperty("todayNo", nextTodayNo(stallId)); // the ticket number (票号)
        }
        o.addProperty("stallId", stallId);
        o.addProperty("buyerUid", buyerUid);
        o.addProperty("buyerName", buyerName);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderStatus", 0);
        o.addProperty("deleteState", 0);
        o.add("dkSaleOrderDetailVoLst", new JsonArray());
        o.add("payments", new JsonArray());
        return o;
    }

    /** The stall's next ticket number: one more than the highest of its orders made today. */
    private int nextTodayNo(int stallId) {
        int most = 0;
        for (String k : s.state.keySet()) {
            JsonObject o = k.startsWith("order:") ? (JsonObject) s.state.get(k) : null;
            if (o != null && o.get("stallId").getAsInt() == stallId && o.has("todayNo")
                    && java.time.LocalDate.now().equals(java.time.Instant.ofEpochMilli(o.get("createTime").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate())) {
                most = Math.max(most, o.get("todayNo").getAsInt());
            }
        }
        return most + 1;
    }

    /** Sums the lines: a line's amount is its unit price times its weight, or its number when it has no weight; its baskets add
     *  their deposit, priced as the calculation prices them (CartArea.basketUnitPrice). */
    private JsonObject total(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("dkSaleOrderDetailVoLst")) {
            JsonObject l = e.getAsJsonObject();
            BigDecimal qty = dec(l, "saleWeight").signum() > 0 ? dec(l, "saleWeight") : dec(l, "saleNumber");
            BigDecimal amount = dec(l, "unitPrice").multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP);
            l.addProperty("saleAmount", amount);
            sum = sum.add(amount);
            deposit = deposit.add(CartArea.basketUnitPrice(s, o.get("stallId").getAsInt(), l).multiply(dec(l, "basketCount")));
            weight = weight.add(dec(l, "saleWeight"));
        }
        o.addProperty("orderGoodsAmount", sum);
        o.addProperty("orderSaleWeight", weight);
        o.addProperty("orderSaleAmount", sum.add(deposit).add(dec(o, "chargeOrderFree")));
        return o;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static JsonObject body(StubServer.Request r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : null;
    }

    private static int integer(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsInt() : 0;
    }

    private static BigDecimal dec(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }
}
