// Part of the backend stand-in (see StubServer): settings and renewal, i.e. StallConfigApi's
// config/cashier/list and update, unitLibrary/list, add, update, enable, the renewal packages,
// renewalCreate and pay/getQrCodeForRenew (扫码支付), and app/cashier/api/StallApi stall/getEndTime.
// Nothing is seeded: packages come from addPackage, preset units from addPresetUnit, a stall's
// cashier settings from addConfig. A renewal order answers unpaid until a test's own call (payRenewal);
// a stall's service end time starts one day before its first query. State keys: units:<id>,
// cashierConfig:<id>, renewal:packages, renewal:order:<orderNo>, renewal:last:<id>, endTime:<id>.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

public class SettingsArea implements StubServer.Area {

    private static final long DAY = 24L * 3600 * 1000;
    private final AtomicInteger ids = new AtomicInteger(100);
    private StubServer s;

    public static SettingsArea of(StubServer server) {
        return (SettingsArea) server.state.get("area:settings");
    }

    // ---- setup, called by tests and runners ----

    /** A renewal package (RenewalProduct) offered to every stall. */
    public void addPackage(int yearCount, String amount, String name, String remark) {
        JsonObject p = new JsonObject();
        p.addProperty("yearCount", yearCount);
        p.addProperty("amount", new BigDecimal(amount));
        p.addProperty("receiverName", name);
        p.addProperty("remark", remark);
        packages().add(p);
    }

    /** A system preset unit (unitSource 1) of the stall; unitType 1 counts, 2 weighs. */
    public synchronized JsonObject addPresetUnit(int stallId, String name, int unitType) {
        return newUnit(stallId, name, unitType, 1);
    }

    /** One cashier setting (SettingConfig: tag, key, desc, type, checked, value) of the stall; type 3 is a switch. */
    public JsonObject addConfig(int stallId, String tag, String key, String desc, int type, boolean checked, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("tag", tag);
        c.addProperty("key", key);
        c.addProperty("desc", desc);
        c.addProperty("type", type);
        c.addProperty("checked", checked);
        c.addProperty("value", value);
        c.addProperty("tabNo", 1);
        c.addProperty("sort", configs(stallId).size());
        configs(stallId).add(c);
        return c;
    }

    /** The stall's cashier setting by key, as kept (null if none). */
    public JsonObject config(int stallId, String key) {
        for (JsonElement e : configs(stallId)) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The renewal order as kept (orderNo, stallId, yearCount, amount, receiverName, payMethod, qrCode, paid), null if none. */
    public JsonObject order(String orderNo) {
        return (JsonObject) s.state.get("renewal:order:" + orderNo);
    }

    /** The stall's latest renewal order (null if none). */
    public JsonObject lastOrder(int stallId) {
        Object no = s.state.get("renewal:last:" + stallId);
        return no == null ? null : order((String) no);
    }

    /** The stall's contract ends at the given time (a test's own call; LoginArea.setPaid pays it). */
    public void setEndTime(int stallId, long endTime) {
        s.state.put("endTime:" + stallId, endTime);
    }

    /** The payer paid the order: the stall's contract is paid and its end time moves by the years bought. */
    public synchronized void payRenewal(String orderNo) {
        JsonObject o = order(orderNo);
        o.addProperty("paid", true);
        int stallId = o.get("stallId").getAsInt();
        long from = Math.max(endTime(stallId), System.currentTimeMillis());
        s.state.put("endTime:" + stallId, from + o.get("yearCount").getAsInt() * 365L * DAY);
        LoginArea.of(s).setPaid(stallId);
    }

    public JsonArray units(int stallId) {
        return (JsonArray) s.state.computeIfAbsent("units:" + stallId, k -> new JsonArray());
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:settings", this);
        s.on("GET", "config/cashier/list", (r, sv) -> {
            JsonObject page = new JsonObject();
            page.add("configs", configs(stallOf(r)));
            return page;
        });
        s.on("PUT", "config/cashier/update", (r, sv) -> {
            int stallId = stallOf(r);
            for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("configs")) {
                JsonObject kv = e.getAsJsonObject();
                JsonObject c = config(stallId, kv.get("key").getAsString());
                if (c == null && LoginArea.of(s).config(stallId, kv.get("key").getAsString()) == null) {
                    throw new StubServer.Failure("500", "配置不存在");
                }
                if (c != null) {
                    c.add("checked", kv.get("checked"));
                    c.add("value", kv.get("value"));
                }
                LoginArea.of(s).setConfig(stallId, kv.get("key").getAsString(), kv.get("value").getAsString());
            }
            return new JsonObject();
        });
        s.on("GET", "unitLibrary/list", (r, sv) -> {
            String enable = r.params.get("enable");
            JsonArray out = new JsonArray();
            for (JsonElement e : units(stallOf(r))) {
                if (enable == null || enable.isEmpty()
                        || Boolean.parseBoolean(enable) == e.getAsJsonObject().get("enable").getAsBoolean()) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("POST", "unitLibrary/add", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            return newUnit(stallOf(r), b.get("unitName").getAsString(), b.get("unitType").getAsInt(), 3);
        });
        s.on("PUT", "unitLibrary/update", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            int stallId = stallOf(r);
            JsonObject u = ownUnit(stallId, b.get("id").getAsInt());
            String name = b.get("unitName").getAsString();
            checkName(stallId, name, u);
            u.addProperty("unitName", name);
            u.addProperty("unitType", b.get("unitType").getAsInt());
            return new JsonObject();
        });
        s.on("PUT", "unitLibrary/enable/{id}/{enable}", (r, sv) -> {
            String[] p = r.path.split("/");
            JsonObject u = ownUnit(stallOf(r), Integer.parseInt(p[p.length - 2]));
            u.addProperty("enable", "1".equals(p[p.length - 1]));
            return new JsonObject();
        });
        s.on("GET", "stall/renewal/package/list", (r, sv) -> {
            stallOf(r);
            return packages();
        });
        s.on("GET", "stall/renewal/package/{stallId}/{year}", (r, sv) -> {
            String[] p = r.path.split("/");
            if (!String.valueOf(stallOf(r)).equals(p[p.length - 2])) {
                throw new StubServer.Failure("500", "摊位不存在");
            }
            return pack(Integer.parseInt(p[p.length - 1]));
        });
        s.on("POST", "stall/renewal/renewalCreate", (r, sv) -> {
            JsonObject b = r.body.getAsJsonObject();
            int stallId = stallOf(r);
            if (!String.valueOf(stallId).equals(b.get("stallId").getAsString())) {
                throw new StubServer.Failure("500", "摊位不存在");
            }
            String method = b.get("payMethodEnum").getAsString();
            if (!"A_NATIVE".equals(method) && !"T_APP".equals(method)) {
                throw new StubServer.Failure("500", "不支持的支付方式");
            }
            String orderNo = newOrder(stallId, pack(b.get("yearCount").getAsInt()), method).get("orderNo").getAsString();
            JsonObject pay = new JsonObject();
            pay.addProperty("payOrderNo", orderNo);
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            if ("A_NATIVE".equals(method)) {
                pay.add("qrCode", order(orderNo).get("qrCode"));
            } else {
                pay.addProperty("prepayId", "wx" + orderNo);
                pay.addProperty("nonceStr", Integer.toHexString(orderNo.hashCode()));
                pay.addProperty("packageValue", "Sign=WXPay");
            }
            return pay;
        });
        s.on("GET", "pay/getQrCodeForRenew", (r, sv) -> {
            // 扫码支付: a renewal order of the package, paid by scanning its code; answered from the kept order (unpaid).
            JsonObject o = newOrder(stallOf(r), pack(Integer.parseInt(r.params.get("yearCount"))), "A_NATIVE");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"qrCode", "amount", "receiverName", "yearCount"}) {
                a.add(k, o.get(k));
            }
            return a;
        });
        s.on("GET", "stall/getEndTime", (r, sv) -> {
            long end = endTime(stallOf(r));
            JsonObject c = new JsonObject();
            c.addProperty("serviceEndTime", end);
            c.addProperty("leftDay", leftDay(stallOf(r)));
            return c;
        });
    }

    /** Keeps a new unpaid renewal order of the package as the stall's latest; a scanned one (A_NATIVE) has its code. */
    private JsonObject newOrder(int stallId, JsonObject p, String method) {
        String orderNo = "RN" + ids.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("stallId", stallId);
        o.add("yearCount", p.get("yearCount"));
        o.add("amount", p.get("amount"));
        o.add("receiverName", p.get("receiverName"));
        o.addProperty("payMethod", method);
        if ("A_NATIVE".equals(method)) {
            o.addProperty("qrCode", "https://qr.alipay.com/" + orderNo);
        }
        o.addProperty("paid", false);
        s.state.put("renewal:order:" + orderNo, o);
        s.state.put("renewal:last:" + stallId, orderNo);
        return o;
    }

    private JsonArray packages() {
        return (JsonArray) s.state.computeIfAbsent("renewal:packages", k -> new JsonArray());
    }

    private JsonObject pack(int yearCount) {
        for (JsonElement e : packages()) {
            if (e.getAsJsonObject().get("yearCount").getAsInt() == yearCount) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("500", "套餐不存在");
    }

    private JsonArray configs(int stallId) {
        return (JsonArray) s.state.computeIfAbsent("cashierConfig:" + stallId, k -> new JsonArray());
    }

    /** Whole days until the stall's kept end time, 0 once it has passed (我的's 【剩余N天】, LoginArea's stall/getLeftDay). */
    long leftDay(int stallId) {
        return Math.max(0, (endTime(stallId) - System.currentTimeMillis()) / DAY);
    }

    synchronized long endTime(int stallId) {
        return (Long) s.state.computeIfAbsent("endTime:" + stallId, k -> System.currentTimeMillis() - DAY);
    }

    private synchronized JsonObject newUnit(int stallId, String name, int unitType, int source) {
        checkName(stallId, name, null);
        JsonObject u = new JsonObject();
        u.addProperty("id", ids.incrementAndGet());
        u.addProperty("unitKey", "U" + u.get("id").getAsInt());
        u.addProperty("unitName", name);
        u.addProperty("unitType", unitType);
        u.addProperty("unitSource", source);
        u.addProperty("enable", true);
        units(stallId).add(u);
        return u;
    }

    private void checkName(int stallId, String name, JsonObject self) {
        for (JsonElement e : units(stallId)) {
            if (e != self && name.equals(e.getAsJsonObject().get("unitName").getAsString())) {
                throw new StubServer.Failure("500", "单位名称已存在");
            }
        }
    }

    private JsonObject ownUnit(int stallId, int id) {
        for (JsonElement e : units(stallId)) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsInt() == id) {
                if (u.get("unitSource").getAsInt() == 1) {
                    throw new StubServer.Failure("500", "系统预设单位不支持修改");
                }
                return u;
            }
        }
        throw new StubServer.Failure("500", "单位不存在");
    }

    private int stallOf(StubServer.Request r) {
        return LoginArea.current(s, r).get("stallId").getAsInt();
    }
}
