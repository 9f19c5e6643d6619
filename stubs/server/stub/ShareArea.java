// Part of the backend stand-in (see StubServer): the share images, i.e. CartMemoOperationApi
// share/image/memo/{orderNo}. The image is drawn from the kept memo (OrderArea's memo:<no>): a white
// card with one bar per line, its length by the line's share of the memo's amount, as a Base64 PNG.
// Each image served is counted under shared:<orderNo>.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Base64;

import javax.imageio.ImageIO;

public class ShareArea implements StubServer.Area {

    public static int sharedCount(StubServer s, String orderNo) {
        Object n = s.state.get("shared:" + orderNo);
        return n == null ? 0 : (Integer) n;
    }

    static String memoImage(JsonObject memo) throws IOException {
        int lines = memo.getAsJsonArray("dkSaleOrderDetailVoLst").size();
        BufferedImage img = new BufferedImage(420, 60 + 30 * lines, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        BigDecimal total = memo.get("orderGoodsAmount").getAsBigDecimal();
        g.setColor(new Color(0x1AAD19));
        int y = 30;
        for (JsonElement e : memo.getAsJsonArray("dkSaleOrderDetailVoLst")) {
            BigDecimal amount = e.getAsJsonObject().get("saleAmount").getAsBigDecimal();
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
            synchronized (s.state) {
                s.state.put("shared:" + no, sharedCount(s, no) + 1);
            }
            return memoImage(memo);
        });
    }
}
