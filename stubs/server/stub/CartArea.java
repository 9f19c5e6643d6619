// Part of the backend stand-in (see StubServer): the cart's order calculation, OrderApi
// cashier/calculate. Each line's goods amount is its unit price times its weight, or its number when
// it has no weight (as OrderArea totals an order); its baskets' deposit is their count at the line's basket
// price, or at the price of the stall's basket of its type when it posts none; the order amount is the
// sum of both plus the charge fee.
// Nothing is kept: the answer is computed from the posted cart.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CartArea implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("POST", "cashier/calculate", (r, sv) -> {
            int stallId = LoginArea.current(s, r).get("stallId").getAsInt();
            JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            if (b.has("calculationItemList") && b.get("calculationItemList").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("calculationItemList")) {
                    JsonObject l = e.getAsJsonObject();
                    for (String k : new String[]{"packWeight", "unitBillFee", "unitPackPrice", "unitTradeFee",
                            "saleNumber", "saleWeight", "unitPrice", "originSaleWeight"}) {
                        l.addProperty(k, dec(l, k));
                    }
                    BigDecimal qty = dec(l, "saleWeight").signum() > 0 ? dec(l, "saleWeight") : dec(l, "saleNumber");
                    BigDecimal amount = dec(l, "unitPrice").multiply(qty).setScale(2, RoundingMode.HALF_UP);
                    l.addProperty("goodsAmount", amount);
                    BigDecimal price = basketUnitPrice(s, stallId, l);
                    l.addProperty("basketUnitPrice", price);
                    BigDecimal deposit = price.multiply(dec(l, "basketCount"));
                    l.addProperty("subTotalDepositAmount", deposit);
                    sum = sum.add(amount).add(deposit);
                }
            }
            b.addProperty("orderSaleAmount", sum.add(dec(b, "chargeOrderFee")));
            return b;
        });
    }

    /** A line's basket price: the one it posts, or else the price of the stall's basket of its type (the order and
     *  the basket page price a line's baskets so too). */
    static BigDecimal basketUnitPrice(StubServer s, int stallId, JsonObject l) {
        BigDecimal price = dec(l, "basketUnitPrice");
        JsonArray baskets = LoginArea.of(s).list("baskets", stallId); // none for a test's order with no stall
        for (JsonElement k : baskets == null ? new JsonArray() : baskets) {
            if (price.signum() == 0 && dec(k.getAsJsonObject(), "basketType").compareTo(dec(l, "basketType")) == 0) {
                price = dec(k.getAsJsonObject(), "basketUnitPrice");
            }
        }
        return price;
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }
}
