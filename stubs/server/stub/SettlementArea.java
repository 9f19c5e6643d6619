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
