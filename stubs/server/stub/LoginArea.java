// Part of the backend stand-in (see StubServer): accounts, stalls, SMS codes and login sessions, i.e.
// app/api/LoginApi (send/code, validate/code, v720/login, v720/loginByToken, v720/switchover/stall,
// forgetPassword, org/stall/list, org/v640/account/stall/list), app/cashier/api/LoginApi logout, and
// the config loads of LoadConfigActivity/LoadingADActivity (StallConfigApi, OrderApi basket list, the
// legacy stallConfig.getCalculateConfig of app/printer/LoginPresenter), plus the version check and one config's
// value (StallConfigApi config/stall/view, "" when unset; config/stall/update keeps a checked config as "true", an
// unchecked one as "").
// Nothing is seeded: accounts and stalls come only from addAccount; a stall's contract is expired
// until setPaid. State keys: account:<phone>, stall:<id>, stallByName:<name>, sms:<phone>,
// smsType:<phone>, session:<token>, paid:<id>, config:<id>, payMethods:<id>, printers:<id>,
// baskets:<id>, calcConfig:<id>, version:latest.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DeflaterOutputStream;

public class LoginArea implements StubServer.Area {

    /** What the app appends before encoding: LoginByPwdFragment (login, Base64) and LoginResetPwdFragment (reset, SHA-1). */
    static final String LOGIN_SALT = "PASSWORD_SALT";
    static final String RESET_SALT = "password_salt_placeholder";

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private StubServer s;

    public static LoginArea of(StubServer server) {
        return (LoginArea) server.state.get("area:login");
    }

    // ---- setup, called by tests and runners ----

    /** An account (person) that may enter the named stalls; a stall new by name is created with 1 seat and an expired contract. */
    public synchronized int addAccount(String phone, String password, String name, List<String> roles,
                                       List<String> permissionCodes, String... stallNames) {
        JsonObject a = new JsonObject();
        JsonObject known = (JsonObject) s.state.get("account:" + phone);
        int personId = known != null ? known.get("personId").getAsInt() : ids.incrementAndGet(); // one phone, one person
        a.addProperty("phone", phone);
        a.addProperty("name", name);
        a.addProperty("personId", personId);
        a.addProperty("pwd", digest(password));
        a.add("roles", s.gson.toJsonTree(roles));
        a.add("permissionCodeList", s.gson.toJsonTree(permissionCodes));
        a.addProperty("firstLogin", false);
        a.add("devices", new JsonArray());
        JsonArray stalls = new JsonArray();
        for (String stallName : stallNames) {
            Integer id = (Integer) s.state.get("stallByName:" + stallName);
            stalls.add(id != null ? id : addStall(stallName));
        }
        a.add("stalls", stalls);
        s.state.put("account:" + phone, a);
        return personId;
    }

    private int addStall(String name) {
        int id = ids.incrementAndGet();
        JsonObject st = new JsonObject();
        st.addProperty("id", String.valueOf(id));
        st.addProperty("name", name);
        st.addProperty("accountNum", 1);
        st.addProperty("saleType", 1);
        st.addProperty("type", 1);
        s.state.put("stall:" + id, st);
        s.state.put("stallByName:" + name, id);
        s.state.put("paid:" + id, false);
        Map<String, String> config = new LinkedHashMap<>();
        // The codes (attributes) under which the stall's income and outcome fee types are kept.
        config.put("financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        config.put("financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        // The sale statistics' 货主联 print switch, off (its dialog saves it through config/cashier/update).
        config.put("enable_batch_stat_print4supplier", "false");
        s.state.put("config:" + id, config);
        JsonArray pay = new JsonArray();
        String[] methods = {"现金", "支付宝", "微信", "银联", "预存"}; // OrderConstant.PAY_METHOD_CASH..UNIONPAY, then 12
        for (int i = 0; i < methods.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("payMethod", i < 4 ? i + 1 : 12);
            m.addProperty("description", methods[i]);
            m.addProperty("colorImg", "");
            m.addProperty("selectedImg", "");
            m.addProperty("unselectedImg", "");
            m.addProperty("sort", i + 1);
            // 预存 (paid from a buyer's prestore) is no checkout choice: off, listed where the app names 12 (statistics)
            m.addProperty("enable", i < 4);
            pay.add(m);
        }
        s.state.put("payMethods:" + id, pay);
        s.state.put("printers:" + id, new JsonArray());
        s.state.put("baskets:" + id, new JsonArray());
        JsonObject calc = new JsonObject();
        for (String k : new String[]{"calcuStallConfigGroupLst", "stallCalcTypeConfigLst", "stallConfigGroupLst",
                "orderInterfaceConfigVoLst", "batchItemConfigVoLst"}) {
            calc.add(k, new JsonArray());
        }
        s.state.put("calcConfig:" + id, calc);
        return id;
    }

    public int stallId(String stallName) {
        return (Integer) s.state.get("stallByName:" + stallName);
    }

    /** The stall as answered in cxmStall (fields of LoginUser.CxmStall); a test may change type, saleType, marketName... */
    public JsonObject stall(int stallId) {
        return (JsonObject) s.state.get("stall:" + stallId);
    }

    /** Seats: how many persons may be online on the stall at once (CxmStall.accountNum). */
    public void setSeats(int stallId, int seats) {
        stall(stallId).addProperty("accountNum", seats);
    }

    /** The renewal of the stall has been paid; until then the contract answers expired. */
    public void setPaid(int stallId) {
        s.state.put("paid:" + stallId, true);
        // A paid contract ends ahead: a year from now at least (SettingsArea's stall/getEndTime reads it).
        s.state.merge("endTime:" + stallId, System.currentTimeMillis() + 365L * 24 * 3600 * 1000, (a, b) -> Math.max((Long) a, (Long) b));
    }

    /** First login: the account must pass the SMS check (validate/code) once per device. */
    public void setFirstLogin(String phone, boolean firstLogin) {
        account(phone).addProperty("firstLogin", firstLogin);
    }

    /** The last SMS code drawn for the phone (what the user reads on the phone), or null. */
    public String smsCode(String phone) {
        return (String) s.state.get("sms:" + phone);
    }

    /** One entry of the stall config map answered by config/pos (LoginSettings names, e.g. enableForceSmsCheckOnLogin). */
    @SuppressWarnings("unchecked")
    public void setConfig(int stallId, String key, String value) {
        ((Map<String, String>) s.state.get("config:" + stallId)).put(key, value);
    }

    /** One entry of the stall config map answered by config/pos, as kept (null if none). */
    @SuppressWarnings("unchecked")
    public String config(int stallId, String key) {
        return ((Map<String, String>) s.state.get("config:" + stallId)).get(key);
    }

    /** The stall's staff: the accounts that may enter it (personId, name), by personId. */
    public List<JsonObject> staff(int stallId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (e.getKey().startsWith("account:") && owns((JsonObject) e.getValue(), stallId)) {
                out.add((JsonObject) e.getValue());
            }
        }
        out.sort(java.util.Comparator.comparingInt(a -> a.get("personId").getAsInt()));
        return out;
    }

    /** A stall's list, mutable: "payMethods", "printers" (DeviceInfo2) or "baskets" (BasketBean). */
    public JsonArray list(String kind, int stallId) {
        return (JsonArray) s.state.get(kind + ":" + stallId);
    }

    /** A newer app version with its notes (version/pos/versionCheck answers an update above the caller's versionCode). */
    public void publishVersion(int versionNo, String version, String url, boolean force, String content) {
        JsonObject v = new JsonObject();
        v.addProperty("versionNo", versionNo);
        v.addProperty("version", version);
        v.addProperty("content", content);
        v.addProperty("url", url);
        v.addProperty("force", force);
        s.state.put("version:latest", v);
    }

    /** Signs a person in from another device (seat rules as for the app); the answer is the login answer. */
    public synchronized JsonObject signIn(String phone, int stallId, String mac, Integer loginOutPersonId) {
        return enter(account(phone), stallId, mac, loginOutPersonId, null);
    }

    /** The caller's online session (token from the accessToken header or form field); 401 otherwise. For other areas too. */
    public static JsonObject current(StubServer server, StubServer.Request r) {
        JsonObject session = (JsonObject) server.state.get("session:" + token(r));
        if (session == null || !session.get("online").getAsBoolean()) {
            throw new StubServer.Failure("401", "登录信息已失效，请重新登录");
        }
        return session;
    }

    // ---- endpoints ----

    @Override
    public void register(StubServer server) {
        s = server;
        s.state.put("area:login", this);
        s.on("POST", "send/code", (r, sv) -> {
            JsonObject b = body(r);
            String phone = str(b, "phone");
            account(phone);
            s.state.put("sms:" + phone, String.format("%06d", random.nextInt(1_000_000)));
            s.state.put("smsType:" + phone, String.valueOf(str(b, "smsType")));
            return null;
        });
        s.on("POST", "validate/code", (r, sv) -> {
            JsonObject b = body(r);
            JsonObject a = account(str(b, "phone"));
            checkCode(a, "firstLogin", str(b, "code"), true);
            a.getAsJsonArray("devices").add(String.valueOf(str(b, "mac")));
            return true;
        });
        s.on("POST", "forgetPassword", (r, sv) -> {
            JsonObject b = body(r);
            JsonObject a = account(str(b, "phone"));
            checkCode(a, "forgetPassword", str(b, "code"), true);
            a.addProperty("pwd", str(b, "password"));
            return null;
        });
        s.on("POST", "v720/login", (r, sv) -> login(body(r)));
        s.on("POST", "v720/loginByToken", (r, sv) -> {
            JsonObject b = body(r);
            JsonObject session = (JsonObject) s.state.get("session:" + token(r));
            if (session == null) {
                throw new StubServer.Failure("401", "登录信息已失效，请重新登录");
            }
            JsonObject a = account(session.get("phone").getAsString());
            Integer stallId = integer(b, "selectStallId");
            if (stallId == null || !owns(a, stallId)) {
                stallId = session.get("stallId").getAsInt();
            }
            return enter(a, stallId, str(b, "mac"), integer(b, "loginOutPersonId"), session);
        });
        s.on("POST", "v720/switchover/stall", (r, sv) -> {
            JsonObject b = body(r);
            JsonObject session = current(s, r);
            JsonObject a = account(session.get("phone").getAsString());
            Integer stallId = integer(b, "selectStallId");
            if (stallId == null || !owns(a, stallId)) {
                throw new StubServer.Failure("500", "无此商行权限");
            }
            return enter(a, stallId, str(b, "mac"), integer(b, "loginOutPersonId"), session);
        });
        s.on("POST", "org/v640/account/stall/list", (r, sv) -> {
            JsonObject b = body(r);
            boolean byCredentials = str(b, "phone") != null && !str(b, "phone").isEmpty();
            JsonObject session = byCredentials ? null : current(s, r);
            JsonObject a = byCredentials ? authenticate(b) : account(session.get("phone").getAsString());
            JsonObject state = new JsonObject();
            state.addProperty("firstLogin", firstLogin(a, str(b, "mac")));
            state.add("stallRelationVOS", relations(a, session));
            return state;
        });
        s.on("GET", "org/stall/list", (r, sv) -> {
            JsonObject session = current(s, r);
            return relations(account(session.get("phone").getAsString()), session);
        });
        s.on("GET", "login/logoutByToken", (r, sv) -> {
            JsonObject session = current(s, r);
            s.state.remove("session:" + session.get("token").getAsString());
            return true;
        });
        s.on("GET", "version/pos/versionCheck", (r, sv) -> {
            JsonObject latest = (JsonObject) s.state.get("version:latest");
            int mine = Integer.parseInt(header(r, "versionCode", "0"));
            JsonObject info = latest == null ? new JsonObject() : latest.deepCopy();
            info.remove("force");
            info.addProperty("checkResult", latest == null || latest.get("versionNo").getAsInt() <= mine ? 0
                    : latest.get("force").getAsBoolean() ? 3 : 2);
            return info;
        });
        s.on("GET", "config/pos", (r, sv) -> s.state.get("config:" + stallOf(r)));
        s.on("GET", "config/stall/view", (r, sv) -> java.util.Objects.toString(((Map<?, ?>) s.state.get("config:" + stallOf(r))).get(r.params.get("config")), ""));
        s.on("PUT", "config/stall/update", (r, sv) -> { // ConfigCheck: a checked config reads back "true", an unchecked one ""
            JsonObject b = r.body.getAsJsonObject();
            setConfig(stallOf(r), b.get("config").getAsString(), b.get("checked").getAsBoolean() ? "true" : "");
            return new JsonObject();
        });
        s.on("GET", "stall/view", (r, sv) -> {
            JsonObject view = new JsonObject();
            view.addProperty("pactStatus", paid(stallOf(r)) ? 1 : 2); // 2: expired (4 is the app's no-self-renewal case)
            return view;
        });
        s.on("GET", "stall/getLeftDay", (r, sv) -> { // the days left where the app reminds (30 or fewer), "" beyond, "0" once ended
            long left = paid(stallOf(r)) ? SettingsArea.of(s).leftDay(stallOf(r)) : 0;
            return left > 30 ? "" : String.valueOf(left);
        });
        s.on("GET", "config/payMethod/list", (r, sv) -> list("payMethods", stallOf(r)));
        s.on("GET", "basket/basketList", (r, sv) -> list("baskets", stallOf(r)));
        // Legacy form gateway (HttpUtil): method stallConfig.getCalculateConfig, answer data zlib+Base64.
        s.on("POST", "stallConfig/getCalculateConfig", (r, sv) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
                z.write(s.gson.toJson(withCalcTypes((JsonObject) s.state.get("calcConfig:" + stallOf(r)))).getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        });
        // 销售经理 (ChooseSellerNameDialog): the stall's staff holding one of the asked roles, as personId and name.
        s.on("GET", "employ/choose", (r, sv) -> {
            int stallId = stallOf(r);
            List<String> asked = java.util.Arrays.asList(r.params.getOrDefault("roleName", "").split(","));
            JsonArray staff = new JsonArray();
            for (Map.Entry<String, Object> e : s.state.entrySet()) {
                JsonObject a = e.getKey().startsWith("account:") ? (JsonObject) e.getValue() : null;
                if (a == null || !owns(a, stallId)) continue;
                for (JsonElement role : a.getAsJsonArray("roles")) {
                    if (asked.contains(role.getAsString())) {
                        JsonObject p = new JsonObject();
                        p.add("personId", a.get("personId"));
                        p.add("name", a.get("name"));
                        staff.add(p);
                        break;
                    }
                }
            }
            return staff;
        });
    }

    /**
     * The stall's calculation types (stallCalcTypeConfigLst, read by the app's own calculator): one for each goods
     * rule of its groups (ruleMap: id to name) not listed yet, pricing a line as the stand-in totals it: unit price
     * times weight when the rule's goods form (orderInterfaceConfigVoLst) takes a weight, else times number.
     */
    private static JsonObject withCalcTypes(JsonObject kept) {
        JsonObject calc = kept.deepCopy();
        JsonArray types = calc.getAsJsonArray("stallCalcTypeConfigLst");
        for (JsonElement g : calc.getAsJsonArray("stallConfigGroupLst")) {
            JsonObject rules = g.getAsJsonObject().has("ruleMap") ? g.getAsJsonObject().getAsJsonObject("ruleMap") : new JsonObject();
            for (Map.Entry<String, JsonElement> rule : rules.entrySet()) {
                if (types.toString().contains("\"id\":\"" + rule.getKey() + "\"")) {
                    continue;
                }
                String qty = "saleNumber";
                for (JsonElement f : calc.getAsJsonArray("orderInterfaceConfigVoLst")) {
                    if (rule.getKey().equals(str(f.getAsJsonObject(), "ruleKey")) && f.toString().contains("\"saleWeight\"")) {
                        qty = "saleWeight";
                    }
                }
                JsonObject formula = new JsonObject();
                formula.add("keys", new JsonArray());
                formula.getAsJsonArray("keys").add(key(qty));
                formula.getAsJsonArray("keys").add(key("unitPrice"));
                formula.add("operSymbols", new JsonArray());
                JsonObject times = new JsonObject();
                times.addProperty("operSymbol", "*");
                formula.getAsJsonArray("operSymbols").add(times);
                formula.addProperty("resultType", 5); // not rounded
                JsonObject calcRule = new JsonObject();
                calcRule.add("rule", new JsonArray());
                calcRule.getAsJsonArray("rule").add(formula);
                JsonObject type = new JsonObject();
                type.addProperty("id", rule.getKey());
                type.add("calcTypeName", rule.getValue());
                type.addProperty("goodsSaleType", "saleWeight".equals(qty) ? "1" : "2"); // 2: priced by count (the input page's last price)
                type.addProperty("enable", true);
                type.add("calcRule", calcRule);
                types.add(type);
            }
        }
        return calc;
    }

    private static JsonObject key(String key) {
        JsonObject k = new JsonObject();
        k.addProperty("key", key);
        return k;
    }

    // ---- login work ----

    private JsonObject login(JsonObject b) {
        JsonObject a = authenticate(b);
        String mac = str(b, "mac");
        boolean bySms = str(b, "code") != null && "2".equals(str(b, "loginMode"));
        Integer stallId = integer(b, "selectStallId");
        JsonArray stalls = a.getAsJsonArray("stalls");
        if (stallId == null && stalls.size() == 1) {
            stallId = stalls.get(0).getAsInt();
        }
        if (stallId == null) {
            JsonObject state = new JsonObject();
            state.addProperty("firstLogin", firstLogin(a, mac));
            state.add("stallRelationVOS", relations(a, null));
            return state;
        }
        if (!owns(a, stallId)) {
            throw new StubServer.Failure("500", "无此商行权限");
        }
        if (bySms) {
            a.getAsJsonArray("devices").add(String.valueOf(mac));
        }
        return enter(a, stallId, mac, integer(b, "loginOutPersonId"), null);
    }

    /** Takes a seat on the stall for the person (signing out loginOutPersonId there first) or answers loginFlag false with the persons online. */
    private synchronized JsonObject enter(JsonObject a, int stallId, String mac, Integer kick, JsonObject session) {
        int personId = a.get("personId").getAsInt();
        Map<Integer, String> others = new LinkedHashMap<>();
        List<String> replaced = new ArrayList<>();
        for (Map.Entry<String, Object> e : s.state.entrySet()) {
            if (!e.getKey().startsWith("session:")) {
                continue;
            }
            JsonObject o = (JsonObject) e.getValue();
            int pid = o.get("personId").getAsInt();
            if (o.get("stallId").getAsInt() != stallId || !o.get("online").getAsBoolean()) {
                continue;
            }
            if (kick != null && pid == kick && pid != personId) {
                o.addProperty("online", false);
            } else if (pid != personId) {
                others.put(pid, account(o.get("phone").getAsString()).get("name").getAsString());
            } else if (session == null && o.get("mac").getAsString().equals(String.valueOf(mac))) {
                replaced.add(e.getKey()); // the same device signs in again
            }
        }
        JsonObject user = new JsonObject();
        for (String k : new String[]{"phone", "name", "roles", "permissionCodeList"}) {
            user.add(k, a.get(k).deepCopy());
        }
        user.addProperty("personId", String.valueOf(personId));
        user.add("cxmStall", stall(stallId).deepCopy());
        user.addProperty("expireFlag", !paid(stallId));
        user.addProperty("existAccounts", a.getAsJsonArray("stalls").size() > 1);
        user.addProperty("firstLogin", firstLogin(a, mac));
        user.add("stallRelationVOS", relations(a, null));
        if (others.size() >= stall(stallId).get("accountNum").getAsInt()) {
            JsonArray online = new JsonArray();
            others.forEach((pid, name) -> {
                JsonObject p = new JsonObject();
                p.addProperty("personId", pid);
                p.addProperty("personName", name);
                online.add(p);
            });
            user.addProperty("loginFlag", false);
            user.add("onLineList", online);
            return user;
        }
        replaced.forEach(s.state::remove);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            session.addProperty("phone", a.get("phone").getAsString());
            session.addProperty("personId", personId);
        }
        session.addProperty("stallId", stallId);
        session.addProperty("mac", String.valueOf(mac));
        session.addProperty("online", true);
        s.state.put("session:" + session.get("token").getAsString(), session);
        GoodsStockArea.enter(s, stallId);
        user.addProperty("accessToken", session.get("token").getAsString());
        user.addProperty("loginFlag", true);
        user.add("onLineList", new JsonArray());
        return user;
    }

    /** Checks the password (Base64 of password+LOGIN_SALT) or, for loginMode 2, the SMS code of type "login". */
    private JsonObject authenticate(JsonObject b) {
        JsonObject a = account(str(b, "phone"));
        String password = str(b, "password") != null ? str(b, "password") : str(b, "pwd");
        if ("2".equals(str(b, "loginMode")) || password == null) {
            checkCode(a, "login", str(b, "code"), false);
            return a;
        }
        String raw;
        try {
            raw = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            raw = "";
        }
        String stored = a.get("pwd").getAsString();
        if (!raw.endsWith(LOGIN_SALT) || !matches(stored, raw.substring(0, raw.length() - LOGIN_SALT.length()))) {
            throw new StubServer.Failure("500", "账号或密码错误！");
        }
        return a;
    }

    private void checkCode(JsonObject a, String type, String code, boolean consume) {
        String phone = a.get("phone").getAsString();
        if (code == null || !code.equals(s.state.get("sms:" + phone)) || !type.equals(s.state.get("smsType:" + phone))) {
            throw new StubServer.Failure("500", "验证码错误");
        }
        if (consume) {
            s.state.remove("sms:" + phone);
        }
    }

    private boolean firstLogin(JsonObject a, String mac) {
        return a.get("firstLogin").getAsBoolean()
                && !a.getAsJsonArray("devices").contains(new JsonPrimitive(String.valueOf(mac)));
    }

    private JsonArray relations(JsonObject a, JsonObject session) {
        JsonArray list = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("stalls")) {
            JsonObject rel = new JsonObject();
            rel.addProperty("stallId", id.getAsInt());
            rel.addProperty("stallName", stall(id.getAsInt()).get("name").getAsString());
            rel.addProperty("selected", session != null && session.get("stallId").getAsInt() == id.getAsInt());
            list.add(rel);
        }
        return list;
    }

    private boolean owns(JsonObject a, int stallId) {
        return a.getAsJsonArray("stalls").contains(new JsonPrimitive(stallId));
    }

    private boolean paid(int stallId) { // paid and its kept end time ahead; once it has passed the contract answers expired
        return Boolean.TRUE.equals(s.state.get("paid:" + stallId)) && SettingsArea.of(s).endTime(stallId) > System.currentTimeMillis();
    }

    private int stallOf(StubServer.Request r) {
        return current(s, r).get("stallId").getAsInt();
    }

    JsonObject account(String phone) {
        JsonObject a = phone == null ? null : (JsonObject) s.state.get("account:" + phone);
        if (a == null) {
            throw new StubServer.Failure("500", "账号不存在");
        }
        return a;
    }

    /** The reset form (LoginResetPwdFragment): SHA-1 of password+RESET_SALT, compared as hex or Base64. */
    private static String digest(String raw) {
        return hex(sha1(raw));
    }

    private static boolean matches(String stored, String raw) {
        byte[] d = sha1(raw);
        return stored.equalsIgnoreCase(hex(d)) || stored.equals(Base64.getEncoder().encodeToString(d));
    }

    private static byte[] sha1(String raw) {
        try {
            return MessageDigest.getInstance("SHA-1").digest((raw + RESET_SALT).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte x : d) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- request helpers ----

    private static JsonObject body(StubServer.Request r) {
        JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
        r.params.forEach((k, v) -> {
            if (!b.has(k)) {
                b.addProperty(k, v);
            }
        });
        return b;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject b, String key) {
        String v = str(b, key);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }

    private static String header(StubServer.Request r, String name, String fallback) {
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) {
                return h.getValue();
            }
        }
        return fallback;
    }

    static String token(StubServer.Request r) {
        return header(r, "accessToken", r.params.getOrDefault("accessToken", ""));
    }
}
