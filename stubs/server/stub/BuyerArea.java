// Part of the backend stand-in (see StubServer): the stall's buyers and buyer categories, i.e.
// app/api/CustomerApi listPosCustomers (customer/v761/pos/list/{orderType}, sorted by the filter's order type), addCashierCustomer
// (customer/cashier/add), listMasterBriefCustomers, enableCustomer and updateCustomerCategory (batch),
// app/api/CustomerCategoryApi listCategories, addCategory, updateCategory, updateCategoryOrder,
// existRelation and deleteCategory (its buyers become uncategorised), CreditCustomerApi updateBuyerInfo (name, phone,
// plate and category of a buyer). A buyer's credit is computed from the kept orders (state "orders", see OrderQueryArea:
// orders with buyerUid and creditAmount) less the repayments kept under "repaid:<buyerUid>", and what OrderArea's orders
// (order:<no>) still owe; the baskets it holds (a row's creditBasketCount, sort 5) as OrderArea counts them. While the
// stall's 显示停用买家 is off (config SHOW_DISABLED_CUSTOMER_FALSE kept checked) the list leaves stopped buyers out.
// State keys: buyers:<stallId> (list of maps), buyerCategories:<stallId> (list of maps).
// Repayments (CreditCustomerApi listRepayRecords, OrderApi revertRepay): repayments:<stallId> (list of maps), each
// paying the buyer's credit orders oldest first; what was paid on an order is kept under orderRepaid:<orderNo>.
package stub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BuyerArea implements StubServer.Area {

    private static final AtomicInteger IDS = new AtomicInteger(5000);

    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> list(StubServer s, String kind, int stallId) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent(kind + ":" + stallId, k -> new ArrayList<>());
    }

    /** A buyer of the stall, as a test's setup or customer/cashier/add makes it; returns its buyerUid. */
    public static int addBuyer(StubServer s, int stallId, String name, Integer categoryId) {
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.Failure("500", "买家名称不能为空");
        }
        for (Map<String, Object> b : list(s, "buyers", stallId)) {
            if (name.equals(b.get("buyerName"))) throw new StubServer.Failure("500", "买家已存在");
        }
        Map<String, Object> b = new LinkedHashMap<>();
        int uid = IDS.incrementAndGet();
        b.put("buyerUid", uid);
        b.put("buyerName", name);
        b.put("categoryId", categoryId);
        b.put("enable", true);
        list(s, "buyers", stallId).add(b);
        return uid;
    }

    /** The credit alarm (赊账报警金额) set on a buyer, as a test's setup sets it (no app screen sets it); 0: none. */
    public static void setCreditAlarm(StubServer s, int stallId, int uid, String amount) {
        buyer(s, stallId, uid).put("creditAlarm", new BigDecimal(amount));
    }

    /** Merges a buyer into a master buyer (its sub-buyer, 子买家), as a test's setup does it (no app screen merges). */
    public static void merge(StubServer s, int stallId, int masterUid, int subUid) {
        buyer(s, stallId, subUid).put("masterUid", masterUid);
    }

    /** The buyer and the buyers merged into it (a plain buyer: itself alone). */
    static List<Integer> withSubs(StubServer s, int stallId, int uid) {
        List<Integer> uids = new ArrayList<>(List.of(uid));
        for (Map<String, Object> b : list(s, "buyers", stallId)) {
            if (Integer.valueOf(uid).equals(b.get("masterUid"))) uids.add((Integer) b.get("buyerUid"));
        }
        return uids;
    }

    static Map<String, Object> category(StubServer s, int stallId, int id) {
        for (Map<String, Object> c : list(s, "buyerCategories", stallId)) {
            if (((Integer) c.get("id")) == id) return c;
        }
        throw new StubServer.Failure("500", "分类不存在");
    }

    static Map<String, Object> buyer(StubServer s, int stallId, int uid) {
        for (Map<String, Object> b : list(s, "buyers", stallId)) {
            if (((Integer) b.get("buyerUid")) == uid) return b;
        }
        throw new StubServer.Failure("500", "买家不存在");
    }

    /** A buyer category of the stall, as a test's setup or customerCategory/add makes it; returns its id. */
    public static int addCategory(StubServer s, int stallId, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        int id = IDS.incrementAndGet();
        c.put("id", id);
        c.put("categoryName", name);
        list(s, "buyerCategories", stallId).add(c);
        return id;
    }

    /** The category a buyer is in (0 or null: none). */
    public static Object categoryOf(StubServer s, int stallId, int buyerUid) {
        return buyer(s, stallId, buyerUid).get("categoryId");
    }

    /** Credit still owed: the credit of the buyer's kept orders less what was repaid. */
    public static BigDecimal owed(StubServer s, int buyerUid) {
        BigDecimal sum = BigDecimal.ZERO;
        synchronized (OrderQueryArea.orders(s)) {
            for (Map<String, Object> o : OrderQueryArea.orders(s)) {
                if (OrderQueryArea.num(o.get("buyerUid")).intValue() == buyerUid) {
                    sum = sum.add(new BigDecimal(String.valueOf(OrderQueryArea.num(o.get("creditAmount")))));
                }
            }
        }
        for (JsonObject o : keptOrders(s, buyerUid)) {
            sum = sum.add(o.get("creditAmount").getAsBigDecimal());
        }
        Object repaid = s.state.get("repaid:" + buyerUid);
        return repaid == null ? sum : sum.subtract((BigDecimal) repaid);
    }

    /** OrderArea's orders (order:<no>) of the buyer that still owe. */
    private static List<JsonObject> keptOrders(StubServer s, int buyerUid) {
        List<JsonObject> owing = new ArrayList<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            JsonObject o = e.getKey().startsWith("order:") && e.getValue() instanceof JsonObject ? (JsonObject) e.getValue() : null;
            if (o != null && o.has("buyerUid") && o.get("buyerUid").getAsInt() == buyerUid
                    && o.has("creditAmount") && !o.get("creditAmount").isJsonNull() && o.get("creditAmount").getAsBigDecimal().signum() > 0) {
                owing.add(o);
            }
        }
        return owing;
    }

    /** Baskets the buyer still holds (欠筐): over the stall's baskets, deposits and adjustments less those brought back, as
     *  OrderArea counts them for the buyer's basket list. */
    static BigDecimal basketsHeld(StubServer s, int stallId, int buyerUid) {
        BigDecimal n = BigDecimal.ZERO;
        for (com.google.gson.JsonElement k : OrderArea.of(s).basketCredit(stallId, buyerUid)) {
            n = n.add(k.getAsJsonObject().get("creditCount").getAsBigDecimal());
        }
        return n;
    }

    static int creditOrders(StubServer s, int buyerUid) {
        int n = 0;
        synchronized (OrderQueryArea.orders(s)) {
            for (Map<String, Object> o : OrderQueryArea.orders(s)) {
                if (OrderQueryArea.num(o.get("buyerUid")).intValue() == buyerUid
                        && OrderQueryArea.num(o.get("creditAmount")).doubleValue() > 0) n++;
            }
        }
        return n + keptOrders(s, buyerUid).size();
    }


    /** A repayment of a buyer's credit, as a test's setup or the repay checkout makes it; returns its uuid. */
    public static String addRepayment(StubServer s, int stallId, int buyerUid, BigDecimal amount, String createName) {
        if (amount == null || amount.signum() <= 0) throw new StubServer.Failure("500", "还款金额须大于0");
        if (amount.compareTo(owed(s, buyerUid)) > 0) throw new StubServer.Failure("500", "还款金额超过赊欠金额");
        Map<String, Object> buyer = buyer(s, stallId, buyerUid);
        List<Map<String, Object>> credit = new ArrayList<>();
        synchronized (OrderQueryArea.orders(s)) {
            for (Map<String, Object> o : OrderQueryArea.orders(s)) {
                if (OrderQueryArea.num(o.get("buyerUid")).intValue() == buyerUid && leftOn(s, o).signum() > 0) credit.add(o);
            }
        }
        credit.sort((a, b) -> Long.compare(OrderQueryArea.num(a.get("createTime")).longValue(), OrderQueryArea.num(b.get("createTime")).longValue()));
        BigDecimal rest = amount;
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> o : credit) {
            if (rest.signum() <= 0) break;
            BigDecimal part = rest.min(leftOn(s, o));
            rest = rest.subtract(part);
            String no = String.valueOf(o.get("orderNo"));
            s.state.merge("orderRepaid:" + no, part, (x, y) -> ((BigDecimal) x).add((BigDecimal) y));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("orderNo", no);
            line.put("todayNo", OrderQueryArea.num(o.get("todayNo")).intValue());
            line.put("repayAmount", part);
            line.put("orderCreateTime", OrderQueryArea.num(o.get("createTime")).longValue());
            line.put("createName", o.get("createOrderName"));
            line.put("uuid", no);
            paid.add(line);
        }
        s.state.merge("repaid:" + buyerUid, amount, (x, y) -> ((BigDecimal) x).add((BigDecimal) y));
        return keep(s, stallId, buyerUid, buyer.get("buyerName"), amount, createName, paid);
    }

    /** Keeps a repayment's record (the repay records and the hand-over's repay tabs read it); returns its uuid. */
    static String keep(StubServer s, int stallId, int buyerUid, Object buyerName, BigDecimal amount, String createName,
                       List<Map<String, Object>> paid) {
        Map<String, Object> r = new LinkedHashMap<>();
        String uuid = java.util.UUID.randomUUID().toString();
        r.put("uuid", uuid);
        r.put("buyerUid", buyerUid);
        r.put("buyerName", buyerName);
        r.put("repayAmount", amount);
        r.put("repayOrderCount", paid.size());
        r.put("repayTime", System.currentTimeMillis());
        r.put("createName", createName);
        r.put("orderList", paid);
        list(s, "repayments", stallId).add(r);
        return uuid;
    }

    /** A kept order's goods lines in the names a repay record's order row reads (BuyerManagementGoodsBean). */
    static List<Map<String, Object>> goodsLines(Map<String, Object> o) {
        Object kept = o.get("dkSaleOrderDetailVoLst") != null ? o.get("dkSaleOrderDetailVoLst") : o.get("orderItemList");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object e : kept instanceof List ? (List<?>) kept : new ArrayList<>()) {
            Map<?, ?> l = (Map<?, ?>) e;
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("produceName", l.get("productName") != null ? l.get("productName") : l.get("produceName"));
            for (String k : new String[]{"packKind", "saleNumber", "saleWeight", "unitPrice", "numberUnit"}) g.put(k, l.get(k));
            lines.add(g);
        }
        return lines;
    }

    /** What an order still owes: its credit less what repayments paid on it. */
    static BigDecimal leftOn(StubServer s, Map<String, Object> order) {
        BigDecimal credit = new BigDecimal(String.valueOf(OrderQueryArea.num(order.get("creditAmount"))));
        Object paid = s.state.get("orderRepaid:" + order.get("orderNo"));
        return paid == null ? credit : credit.subtract((BigDecimal) paid);
    }

    private static long day(String date, boolean end) throws java.text.ParseException {
        long start = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        return end ? start + 86_400_000L - 1 : start;
    }

    @Override
    public void register(StubServer server) {
        server.on("POST", "customer/v601/repayRecordList", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject f = r.body.getAsJsonObject();
            int buyerUid = f.get("buyerUid").getAsInt();
            String from = f.has("startDate") ? f.get("startDate").getAsString() : "";
            String to = f.has("endDate") ? f.get("endDate").getAsString() : "";
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> rec : list(s, "repayments", stallId)) {
                long t = (Long) rec.get("repayTime");
                if ((Integer) rec.get("buyerUid") != buyerUid) continue;
                if (!from.isEmpty() && t < day(from, false)) continue;
                if (!to.isEmpty() && t > day(to, true)) continue;
                Map<String, Object> row = new LinkedHashMap<>(rec);
                List<Map<String, Object>> lines = new ArrayList<>();
                for (Object l : (List<?>) rec.get("orderList")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) l);
                    Map<String, Object> o = OrderQueryArea.change(s, String.valueOf(line.get("orderNo")), x -> { });
                    line.put("settled", leftOn(s, o).signum() <= 0);
                    line.put("orderItemList", goodsLines(o));
                    lines.add(line);
                }
                row.put("orderList", lines);
                hits.add(0, row);
            }
            int size = f.has("pageSize") && f.get("pageSize").getAsInt() > 0 ? f.get("pageSize").getAsInt() : 10;
            int pageNo = Math.max(1, f.get("pageNo").getAsInt());
            int start = Math.min(hits.size(), (pageNo - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNo", pageNo);
            page.put("pageSize", size);
            page.put("totalSize", hits.size());
            page.put("totalPage", (hits.size() + size - 1) / size);
            page.put("pageList", new ArrayList<>(hits.subList(start, Math.min(hits.size(), start + size))));
            return page;
        });
        server.on("POST", "repayment/revert", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            String uuid = r.body.getAsJsonObject().get("uuid").getAsString();
            List<Map<String, Object>> all = list(s, "repayments", stallId);
            for (Map<String, Object> rec : all) {
                if (!uuid.equals(rec.get("uuid"))) continue;
                all.remove(rec);
                // the repaid orders owe again what this repayment paid on them
                boolean onOrders = Boolean.TRUE.equals(rec.get("onOrders")); // the app's repay paid the kept orders down
                for (Object l : (List<?>) rec.get("orderList")) {
                    Map<?, ?> line = (Map<?, ?>) l;
                    if (onOrders) {
                        OrderQueryArea.change(s, String.valueOf(line.get("orderNo")), o -> {
                            o.put("creditAmount", OrderQueryArea.dec(o.get("creditAmount")).add((BigDecimal) line.get("repayAmount")));
                            o.put("payStatus", 20);
                            if (OrderQueryArea.num(o.get("statusWatermark")).intValue() == 1) o.put("statusWatermark", 3);
                        });
                        continue;
                    }
                    s.state.merge("orderRepaid:" + line.get("orderNo"), line.get("repayAmount"),
                            (x, y) -> ((BigDecimal) x).subtract((BigDecimal) y));
                }
                if (!onOrders) {
                    s.state.merge("repaid:" + rec.get("buyerUid"), rec.get("repayAmount"),
                            (x, y) -> ((BigDecimal) x).subtract((BigDecimal) y));
                }
                return true;
            }
            throw new StubServer.Failure("500", "还款记录不存在");
        });
        server.on("GET", "customer/v761/pos/list/{orderType}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            String category = r.params.get("categoryId");
            // 显示停用买家 off: the filter keeps SHOW_DISABLED_CUSTOMER_FALSE checked ("true") and stopped buyers are left out
            boolean hideStopped = "true".equals(((Map<?, ?>) s.state.get("config:" + stallId)).get("SHOW_DISABLED_CUSTOMER_FALSE"));
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal totalBaskets = BigDecimal.ZERO;
            int credits = 0;
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                int uid = (Integer) b.get("buyerUid");
                BigDecimal owed = owed(s, uid);
                BigDecimal baskets = basketsHeld(s, stallId, uid);
                total = total.add(owed);
                totalBaskets = totalBaskets.add(baskets);
                credits += creditOrders(s, uid);
                if (category != null && !category.isEmpty() && !category.equals(String.valueOf(b.get("categoryId")))) continue;
                if (hideStopped && Boolean.FALSE.equals(b.get("enable"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(b);
                row.put("creditAmount", owed);
                row.put("creditBasketCount", baskets);
                row.put("nicknameVOList", new ArrayList<>());
                rows.add(row);
            }
            // The filter's sorts (BuyerManageFilterDialog): 1 欠款从高到低, 2 欠款从低到高, 5 欠筐从多到少.
            String type = r.path.substring(r.path.lastIndexOf('/') + 1);
            Comparator<Map<String, Object>> by = Comparator.comparing(m -> OrderQueryArea.dec(m.get("5".equals(type) ? "creditBasketCount" : "creditAmount")));
            rows.sort("2".equals(type) ? by : by.reversed());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", rows);
            answer.put("stallCreditAmount", total);
            answer.put("stallTotalCredit", credits);
            answer.put("stallTotalCreditBasketCount", totalBaskets);
            return answer;
        });
        server.on("GET", "customer/cashier/list", (r, s) -> {
            // The cashier's buyer picker (BuyerListDialog): the enabled buyers with what they owe.
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                if (Boolean.FALSE.equals(b.get("enable"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("personId", b.get("buyerUid"));
                row.put("name", b.get("buyerName"));
                row.put("pinyin", b.get("buyerName"));
                row.put("categoryId", b.get("categoryId") == null ? 0 : b.get("categoryId"));
                row.put("creditAmount", owed(s, (Integer) b.get("buyerUid")));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageList", rows);
            return page;
        });
        server.on("POST", "customer/cashier/add", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject b = r.body.getAsJsonObject();
            Integer category = b.has("categoryId") && !b.get("categoryId").isJsonNull() ? b.get("categoryId").getAsInt() : null;
            String name = b.has("name") ? b.get("name").getAsString().trim() : null;
            Map<String, Object> answer = new LinkedHashMap<>();
            // type: 0 the name is a disabled buyer, 1 an existing buyer, 2 a new one
            for (Map<String, Object> old : list(s, "buyers", stallId)) {
                if (old.get("buyerName").equals(name)) {
                    answer.put("buyerUid", old.get("buyerUid"));
                    answer.put("buyerName", name);
                    answer.put("type", Boolean.TRUE.equals(old.get("enable")) ? 1 : 0);
                    return answer;
                }
            }
            answer.put("buyerUid", addBuyer(s, stallId, name, category));
            for (String k : new String[]{"phone", "plateNumber", "remark"}) { // kept as the app sends them
                if (b.has(k) && !b.get(k).isJsonNull()) buyer(s, stallId, (Integer) answer.get("buyerUid")).put(k, b.get(k).getAsString());
            }
            answer.put("buyerName", name);
            answer.put("type", 2);
            return answer;
        });
        server.on("GET", "customerCategory/list", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = new ArrayList<>(list(s, "buyerCategories", stallId));
            for (Map<String, Object> c : rows) {
                int n = 0;
                for (Map<String, Object> b : list(s, "buyers", stallId)) {
                    if (c.get("id").equals(b.get("categoryId"))) n++;
                }
                c.put("selectNum", n);
            }
            return rows;
        });
        server.on("POST", "customerCategory/add", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject b = r.body.getAsJsonObject();
            String name = b.has("categoryName") ? b.get("categoryName").getAsString().trim() : "";
            if (name.isEmpty()) throw new StubServer.Failure("500", "分类名称不能为空");
            for (Map<String, Object> c : list(s, "buyerCategories", stallId)) {
                if (name.equals(c.get("categoryName"))) throw new StubServer.Failure("500", "分类已存在");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            int id = IDS.incrementAndGet();
            c.put("id", id);
            c.put("categoryName", name);
            list(s, "buyerCategories", stallId).add(c);
            return id;
        });
        server.on("PUT", "customerCategory/update", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject b = r.body.getAsJsonObject();
            String name = b.has("categoryName") ? b.get("categoryName").getAsString().trim() : "";
            if (name.isEmpty()) throw new StubServer.Failure("500", "分类名称不能为空");
            category(s, stallId, b.get("id").getAsInt()).put("categoryName", name);
            return new LinkedHashMap<>();
        });
        server.on("PUT", "customerCategory/order/update", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> ordered = new ArrayList<>();
            for (com.google.gson.JsonElement id : r.body.getAsJsonObject().getAsJsonArray("idList")) {
                ordered.add(category(s, stallId, id.getAsInt()));
            }
            List<Map<String, Object>> all = list(s, "buyerCategories", stallId);
            synchronized (all) {
                all.removeAll(ordered);
                ordered.addAll(all);
                all.clear();
                all.addAll(ordered);
            }
            return new LinkedHashMap<>();
        });
        server.on("DELETE", "customerCategory/delete/{id}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            Integer id = Integer.valueOf(r.path.substring(r.path.lastIndexOf('/') + 1));
            list(s, "buyerCategories", stallId).remove(category(s, stallId, id));
            // the category's buyers become uncategorised
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                if (id.equals(b.get("categoryId"))) b.put("categoryId", 0);
            }
            return new LinkedHashMap<>();
        });
        server.on("POST", "customer/category/update", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject body = r.body.getAsJsonObject();
            Integer category = body.get("categoryId").isJsonNull() ? 0 : body.get("categoryId").getAsInt();
            if (category != 0) category(s, stallId, category);
            for (com.google.gson.JsonElement uid : body.getAsJsonArray("buyerUidList")) {
                buyer(s, stallId, uid.getAsInt()).put("categoryId", category);
            }
            return new LinkedHashMap<>();
        });
        server.on("PUT", "customer/enable", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject body = r.body.getAsJsonObject();
            buyer(s, stallId, body.get("buyerUid").getAsInt()).put("enable", body.get("status").getAsBoolean());
            return new LinkedHashMap<>();
        });
        server.on("POST", "customer/updateBuyerInfo/{buyerUid}", (r, s) -> {
            // The edited buyer (AddOrModifyBuyerDialog): a name no other buyer of the stall has, its phone, plate and category.
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject b = r.body.getAsJsonObject();
            Map<String, Object> buyer = buyer(s, stallId, Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            String name = b.has("buyerName") && !b.get("buyerName").isJsonNull() ? b.get("buyerName").getAsString().trim() : "";
            if (name.isEmpty()) throw new StubServer.Failure("500", "买家名称不能为空");
            for (Map<String, Object> other : list(s, "buyers", stallId)) {
                if (other != buyer && name.equals(other.get("buyerName"))) throw new StubServer.Failure("500", "买家已存在");
            }
            Integer category = b.has("categoryId") && !b.get("categoryId").isJsonNull() ? b.get("categoryId").getAsInt() : 0;
            if (category != 0) category(s, stallId, category);
            buyer.put("buyerName", name);
            buyer.put("phone", b.has("phone") ? b.get("phone").getAsString() : "");
            buyer.put("plateNumber", b.has("plateNumber") ? b.get("plateNumber").getAsString() : "");
            buyer.put("categoryId", category);
            return true;
        });
        server.on("GET", "customer/master/brief/list", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                Map<String, Object> row = new LinkedHashMap<>(b);
                if (row.get("categoryId") == null) row.put("categoryId", 0);
                rows.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", rows);
            return answer;
        });
        // 欠筐 (BuyerManagementFragment): each stall basket with the count its buyers (of the category, when named) hold.
        server.on("GET", "customer/credit/basket/type/list", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            String category = r.params.get("categoryId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (com.google.gson.JsonElement e : LoginArea.of(s).list("baskets", stallId)) {
                BigDecimal held = BigDecimal.ZERO;
                for (Map<String, Object> b : list(s, "buyers", stallId)) {
                    if (category != null && !category.isEmpty() && !category.equals(String.valueOf(b.get("categoryId")))) continue;
                    for (com.google.gson.JsonElement k : OrderArea.of(s).basketCredit(stallId, (Integer) b.get("buyerUid"))) {
                        if (k.getAsJsonObject().get("basketType").equals(e.getAsJsonObject().get("basketType"))) {
                            held = held.add(k.getAsJsonObject().get("creditCount").getAsBigDecimal());
                        }
                    }
                }
                if (held.signum() <= 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("basketType", e.getAsJsonObject().get("basketType").getAsInt());
                row.put("basketName", e.getAsJsonObject().get("basketName").getAsString());
                row.put("creditCount", held);
                rows.add(row);
            }
            return rows;
        });
        // 更多 → 打印 (赊欠清单): the stall's buyers that owe, each with what and on how many orders, and the stall's total.
        server.on("POST", "order/searchCreditCustomerListByStall", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Map<String, Object>> customers = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                BigDecimal owed = owed(s, (Integer) b.get("buyerUid"));
                if (owed.signum() <= 0) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("name", b.get("buyerName"));
                c.put("creditAmount", owed);
                c.put("creditOrderCount", creditOrders(s, (Integer) b.get("buyerUid")));
                customers.add(c);
                total = total.add(owed);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("customers", customers);
            answer.put("stallCreditAmount", total);
            answer.put("stallName", LoginArea.of(s).stall(stallId).get("name").getAsString());
            return answer;
        });
        // A merged buyer's 子买家 (BuyerDetailFilterDialog): the buyers merged into it, the master first when asked.
        server.on("GET", "customer/merger/list", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            List<Integer> uids = withSubs(s, stallId, Integer.parseInt(r.params.get("buyerUid")));
            if (!"true".equals(r.params.get("containsMasterFlag"))) uids.remove(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Integer uid : uids) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("personID", uid);
                row.put("buyerName", buyer(s, stallId, uid).get("buyerName"));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageList", rows);
            return page;
        });
        server.on("GET", "customerCategory/existRelation/{id}", (r, s) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            Integer id = Integer.valueOf(r.path.substring(r.path.lastIndexOf('/') + 1));
            for (Map<String, Object> b : list(s, "buyers", stallId)) {
                if (id.equals(b.get("categoryId"))) return true;
            }
            return false;
        });
    }
}
