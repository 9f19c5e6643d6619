// Part of the backend stand-in (see StubServer): the server with every area's endpoints.
package stub;

public final class Backend {

    private Backend() {
    }

    public static StubServer create() {
        return new StubServer().add(new LoginArea())
                .add(new StatsArea())
                .add(new OrderArea())
                .add(new DeviceArea())
                .add(new OrderQueryArea())
                .add(new BuyerArea())
                .add(new BuyerDetailArea())
                .add(new GoodsStockArea())
                .add(new GoodsArea())
                .add(new SettingsArea())
                .add(new SettlementArea())
                .add(new ShareArea())
                .add(new CartArea())
                .add(new SaleStatArea());
    }
}
