// Part of the backend stand-in (see StubServer): the share images, i.e. CartMemoOperationApi
// share/image/memo/{orderNo}, OrderApi share/image/order/{orderNo}, share/image/repayment/{uuid} and share/image/receive/basket?uuid=.
// The image is drawn from the kept memo or order (OrderArea's memo:<no>, order:<no>), repayment (BuyerArea's repayments:<stallId>)
// or received baskets (StatsArea's basketReceipt:<uuid>): a white card with one bar per line (goods, order
// paid, basket kind), its length by the line's share of the whole, as a Base64 PNG.
// Each image served is counted under shared:<orderNo or uuid>; share/event/report counts shareEvents:<type>,
// app/log/buried/point buriedPoints:<key>.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShareArea implements StubServer.Area {

    public static int sharedCount(StubServer s, String orderNo) {
        Object n = s.state.get("shared:" + orderNo);
        return n == null ? 0 : (Integer) n;
    }

    private static void count(StubServer s, String key) {
        synchronized (s.state) {
            s.state.put("shared:" + key, sharedCount(s, key) + 1);
        }
    }

    static String memoImage(JsonObject memo) throws IOException {
        List<BigDecimal> parts = new ArrayList<>();
        for (JsonElement e : memo.getAsJsonArray("dkSaleOrderDetailVoLst")) parts.add(e.getAsJsonObject().get("saleAmount").getAsBigDecimal());
        return image(parts, memo.get("orderGoodsAmount").getAsBigDecimal());
    }

    static String image(List<BigDecimal> parts, BigDecimal total) throws IOException {
        BufferedImage img = new BufferedImage(420, 60 + 30 * parts.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1AAD19));
        int y = 30;
        for (BigDecimal amount : parts) {
            int w = total.signum() == 0 ? 0 : amount.multiply(BigDecimal.valueOf(380)).divide(total, 0, BigDecimal.ROUND_HALF_UP).intValue();
            g.fillRect(20, y, w, 20);
            y += 30;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @Override
    public void register(StubServer server) {
        server.on("GET", "share/image/memo/{orderNo}", (r, s) -> {
            String no = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject memo = OrderArea.of(s).memo(no);
            if (memo == null) throw new StubServer.Failure("500", "单据不存在");
            count(s, no);
            return memoImage(memo);
        });
        server.on("GET", "share/image/order/{orderNo}", (r, s) -> {
            String no = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject order = OrderArea.of(s).order(no);
            if (order == null) throw new StubServer.Failure("500", "订单不存在");
            count(s, no);
            return memoImage(order); // an order's lines are a memo's
        });
        server.on("GET", "share/image/repayment/{uuid}", (r, s) -> {
            String uuid = r.path.substring(r.path.lastIndexOf('/') + 1);
            Map<?, ?> rec = null;
            synchronized (s.state) {
                for (Map.Entry<String, Object> e : s.state.entrySet()) {
                    if (!e.getKey().startsWith("repayments:")) continue;
                    for (Object x : (List<?>) e.getValue()) if (uuid.equals(((Map<?, ?>) x).get("uuid"))) rec = (Map<?, ?>) x;
                }
            }
            if (rec == null) throw new StubServer.Failure("500", "还款记录不存在");
            List<BigDecimal> parts = new ArrayList<>();
            for (Object l : (List<?>) rec.get("orderList")) parts.add((BigDecimal) ((Map<?, ?>) l).get("repayAmount"));
            count(s, uuid);
            return image(parts, (BigDecimal) rec.get("repayAmount"));
        });
        server.on("GET", "share/image/receive/basket", (r, s) -> {
            String uuid = r.params.get("uuid");
            JsonObject receipt = (JsonObject) s.state.get("basketReceipt:" + uuid);
            if (receipt == null) throw new StubServer.Failure("500", "收筐记录不存在");
            List<BigDecimal> parts = new ArrayList<>();
            for (JsonElement e : receipt.getAsJsonArray("basketVoList")) {
                JsonObject row = e.getAsJsonObject();
                parts.add(row.get("basketUnitPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(row.get("basketCount").getAsInt())));
            }
            count(s, uuid);
            return image(parts, receipt.get("totalBasketAmount").getAsBigDecimal());
        });
        server.on("GET", "share/event/report", (r, s) -> {
            s.state.merge("shareEvents:" + r.params.get("shareType"), 1, (x, y) -> (Integer) x + (Integer) y);
            return new LinkedHashMap<>();
        });
        // The app's usage points (埋点, StallConfigApi app/log/buried/point, posted or asked by key) are counted too.
        server.on("POST", "app/log/buried/point", (r, s) -> {
            s.state.merge("buriedPoints:" + r.body.getAsJsonObject().get("pointConstantEnum").getAsString(), 1, (x, y) -> (Integer) x + 1);
            return new LinkedHashMap<>();
        });
        server.on("GET", "app/log/buried/point", (r, s) -> {
            s.state.merge("buriedPoints:" + r.params.get("pointKey"), 1, (x, y) -> (Integer) x + 1);
            return new LinkedHashMap<>();
        });
    }
}
