// Part of the backend stand-in (see StubServer): cashier statistics. Basket deposits and returns,
// prestore records, expenses and agent payments are kept in memory (server.state, keys "stats:*");
// every list and total is computed from them. Sales are read from "orders" when another area keeps
// them there.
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
        s.on("GET", "basket/getGuarantyBasketList", (r, sv) -> guarantyBaskets());
        s.on("GET", "basket/getReceiveBasketDetail", (r, sv) -> receivedBaskets());
        s.on("POST", "basket/receive/delete", (r, sv) -> revokeReceive(r.body.getAsJsonObject()));
        s.on("POST", "stat/cashier/prestore/list", (r, sv) -> prestores());
        s.on("POST", "stat/cashier/expend/list", (r, sv) -> expends());
        s.on("POST", "agentPay/add", (r, sv) -> addAgentPay(r.body.getAsJsonObject()));
        s.on("DELETE", "agentPay/delete/{id}", (r, sv) -> deleteAgentPay(r.path));
    }

    // ---- seeds a test calls (what the checkout would have recorded) ----

    /** A buyer left a deposit for baskets ("deposit") or brought baskets back ("receive"). */
    public synchronized String addBasketMove(String kind, int buyerUid, String buyerName, String basketName,
                                             int count, String unitPrice, int payMethod) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.randomUUID().toString());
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

    /** A buyer's prestore (money kept for later orders). */
    public synchronized void addPrestore(int buyerUid, String buyerName, String amount, String remark) {
        JsonObject p = new JsonObject();
        p.addProperty("amount", new BigDecimal(amount));
        p.addProperty("buyerUid", buyerUid);
        p.addProperty("buyerName", buyerName);
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("operateType", 1);
        p.addProperty("remark", remark);
        list("stats:prestores").add(p);
    }

    public synchronized List<JsonObject> agentPays() {
        return new ArrayList<>(list("stats:agentPays"));
    }

    // ---- answers ----

    private synchronized Object guarantyBaskets() {
        JsonArray details = new JsonArray();
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : list("stats:baskets")) {
            if (!"deposit".equals(m.get("kind").getAsString())) {
                continue;
            }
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

    private synchronized Object receivedBaskets() {
        JsonArray rows = new JsonArray();
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : list("stats:baskets")) {
            if (!"receive".equals(m.get("kind").getAsString())) {
                continue;
            }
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

    private synchronized Object revokeReceive(JsonObject b) {
        String uuid = b.has("uuid") && !b.get("uuid").isJsonNull() ? b.get("uuid").getAsString() : "";
        boolean removed = list("stats:baskets").removeIf(m -> "receive".equals(m.get("kind").getAsString())
                && m.get("uuid").getAsString().equals(uuid));
        if (!removed) {
            throw new StubServer.Failure("500", "记录不存在");
        }
        return null;
    }

    private synchronized Object prestores() {
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : list("stats:prestores")) {
            rows.add(p);
            total = total.add(p.get("amount").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", total);
        out.add("list", rows);
        return out;
    }

    private synchronized Object expends() {
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : list("stats:agentPays")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsInt());
            row.addProperty("amount", p.get("amount").getAsBigDecimal());
            row.addProperty("remark", p.has("remark") && !p.get("remark").isJsonNull() ? p.get("remark").getAsString() : null);
            row.addProperty("createTime", p.get("createTime").getAsLong());
            row.addProperty("type", 1);
            rows.add(row);
            total = total.add(p.get("amount").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", total);
        out.addProperty("expendAmount", total);
        out.add("list", rows);
        return out;
    }

    private synchronized Object addAgentPay(JsonObject b) {
        if (!b.has("amount") || b.get("amount").getAsBigDecimal().signum() <= 0) {
            throw new StubServer.Failure("500", "金额须大于0");
        }
        JsonObject p = b.deepCopy();
        int id = list("stats:agentPays").stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
        p.addProperty("id", id);
        p.addProperty("createTime", System.currentTimeMillis());
        list("stats:agentPays").add(p);
        return null;
    }

    private synchronized Object deleteAgentPay(String path) {
        int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        if (!list("stats:agentPays").removeIf(o -> o.get("id").getAsInt() == id)) {
            throw new StubServer.Failure("500", "记录不存在");
        }
        return null;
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
