// Part of the backend stand-in (see StubServer): supplier settlement, batch fees, the statement
// centre's ads and the H5 pages these screens open. Ads, suppliers, fee types, batches, sales and
// fees are kept in memory (server.state, keys "settle:*"); settlement figures are computed from them.
// Robolectric's WebView runs no script: the pages are plain HTML, and tests call the JS bridge
// methods as such a page would.
package stub;

import com.google.gson.JsonObject;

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
        s.on("POST", "supplier/add", (r, sv) -> addSupplier(r.body.getAsJsonObject()));
        s.on("PUT", "supplier/update", (r, sv) -> updateSupplier(r.body.getAsJsonObject()));
        s.on("GET", "supplier/account/view/{supplierPersonId}", (r, sv) -> supplier(lastInt(r.path)));
        s.on("GET", "supplier/dropDown/list", (r, sv) -> suppliers(r.params));
    }

    // ---- seeds a test calls ----

    /** An ad of the statement centre's banner: its image and the embed page it opens. */
    public synchronized void addAd(String imageUrl, String pageUrl) {
        JsonObject a = new JsonObject();
        a.addProperty("posAdImageUrl", imageUrl);
        a.addProperty("pageUrl", pageUrl);
        list("settle:ads").add(a);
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

    // ---- suppliers ----

    private synchronized int addSupplier(JsonObject form) {
        String name = str(form, "supplierName");
        int saleType = form.has("saleType") ? form.get("saleType").getAsInt() : 0;
        if (name.isEmpty()) {
            throw new StubServer.Failure("400", "货主姓名不能为空");
        }
        if (saleType != 1 && saleType != 2) {
            throw new StubServer.Failure("400", "销售类型不正确");
        }
        if (supplierNamed(name) != null) {
            throw new StubServer.Failure("400", "货主已存在");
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
        throw new StubServer.Failure("404", "货主不存在");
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

    private static StubServer.Html page(String title, String name) {
        return new StubServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body data-page=\"" + name + "\"><h1>" + title + "</h1></body></html>");
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> list(String key) {
        return (List<JsonObject>) s.state.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }
}
