/*
 * Robolectric UI tests of the renewal flow for a stall whose contract has ended or nearly ended,
 * together with static helpers that GoodsUnitTest also uses. Each test seeds the test server
 * through the stub areas: an account, optionally a paid flag, an end time and renewal packages. It
 * then logs in, waits for the dialogs the app opens, and drives them. Results are checked on three
 * sides: the dialogs' state, the renewal orders the server records, and the expire flag held by
 * the SessionManager singleton. Waits go through await, which advances the main looper's clock and
 * lets server calls finish between polls.
 */
package com.cydatra.cxm.caixm.setting;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import app.pay.PaymentFormState;

import com.cydatra.cxm.caixm.supercashier.setting.PayCenterDialog;
import com.cydatra.cxm.caixm.supercashier.setting.RenewPageDialog;
import com.cydatra.cxm.caixm.supercashier.setting.ShowQrcodeRenewDialog;
import com.cydatra.cxm.caixm.supercashier.setting.renew.RenewGuidDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import stub.LoginArea;
import stub.SettingsArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The renewal guide of an expired stall, its QR renewal dialog, and a renewal order paid for from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR dialog's PNG drawn as a person sees it
public class RenewalTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Runs the main looper (and its clock) while the app's calls go over HTTP, until the condition holds (~20 s at most). */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        // Up to 200 rounds. Each round advances the looper by 100 ms of virtual time, then sleeps
        // 100 ms of real time, so giving up takes about 20 s of real time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            // A non-null result other than Boolean.FALSE ends the wait. A Boolean supplier
            // therefore works as a condition: false, false, true returns Boolean.TRUE on the third
            // round.
            if (t != null && !Boolean.FALSE.equals(t)) {
                // Lets the test server finish its pending work before the caller inspects it.
                TestApp.server().settle();
                return t;
            }
            Thread.sleep(100);
        }
        // A timeout gives null rather than throwing, so callers wrap the result in assertNotNull.
        return null;
    }

    /** Logs in through the login page and follows the app through the config load to MainActivity. */
    static MainActivity loginToMain(String phone) throws Exception {
        SessionManager.getInstance().setRenewFeeOperate(false); // left set by an earlier test's open dialog in this sandbox
        return MainScreen.open(phone, "secret12");
    }

    /**
     * Searches only the activity's top-level fragment manager and returns the first added instance
     * of the type, or null. Child fragments are not searched.
     */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Creates a cashier account and returns its stall's id. The stall is not marked paid, which is
     * what brings the expired guide in the first test.
     */
    private static int stall(String phone, String stallName) {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret12", "Wang", Arrays.asList("stall_cashier"), Collections.emptyList(), stallName);
        return findStall(stallName);
    }

    private static int findStall(String name) {
        return ((Number) TestApp.server().state.get("stallByName:" + name)).intValue();
    }

    @Test
    public void expiredStallGetsAGuideThatBackCannotClose() throws Exception {
        stall("13800000021", "J23 Guide");
        lockedByTheGuide(loginToMain("13800000021"));
    }

    /** A paid contract whose end has passed (a year on) locks the stall as an unpaid one does. */
    @Test
    public void endedPaidContractGetsTheExpiredGuide() throws Exception {
        int stallId = stall("13800000024", "J23 Ended");
        LoginArea.of(TestApp.server()).setPaid(stallId);
        // An end time one day before now.
        SettingsArea.of(TestApp.server()).setEndTime(stallId, System.currentTimeMillis() - 24L * 3600 * 1000);
        RenewGuidDialog guide = lockedByTheGuide(loginToMain("13800000024"));
        MainScreen.shot(guide.getDialog().getWindow().getDecorView(), "renewal-guide-ended");
    }

    /** The guide reads 已到期; neither back nor its 退出 (which asks to log out) leaves it for the selling home. */
    private static RenewGuidDialog lockedByTheGuide(MainActivity main) throws Exception {
        RenewGuidDialog guide = await(() -> shown(main, RenewGuidDialog.class));
        assertNotNull("no renewal guide", guide);
        assertEquals("您的系统有效期 已到期", guide.binding.tvText1.getText().toString());
        assertTrue("the guide has no panel", MainScreen.panel(guide.binding.getRoot()));
        // A full back press is dispatched as down then up, so a handler on either half would see
        // it.
        guide.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        guide.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back closed the guide", guide.getDialog().isShowing());
        assertEquals("退出", guide.binding.tvExit.getText().toString());
        MainScreen.tap(guide.binding.tvExit);
        shadowOf(Looper.getMainLooper()).idle();
        // The guide must be both still attached and still showing after 退出.
        assertTrue("退出 closed the guide", guide.isAdded() && guide.getDialog().isShowing());
        return guide;
    }

    /** A paid contract ending in 10 days brings the guide at login and, once refused, the home's banner. */
    @Test
    public void nearEndContractGetsTheGuideThenTheBanner() throws Exception {
        int stallId = stall("13800000023", "J23 Near End");
        LoginArea.of(TestApp.server()).setPaid(stallId);
        SettingsArea.of(TestApp.server()).setEndTime(stallId, System.currentTimeMillis() + 21L * 12 * 3600 * 1000); // 10½ days
        MainActivity main = loginToMain("13800000023");

        RenewGuidDialog guide = await(() -> shown(main, RenewGuidDialog.class));
        assertNotNull("no renewal guide", guide);
        assertEquals("您的系统有效期剩余 10 天", guide.binding.tvText1.getText().toString());
        MainScreen.shot(guide.getDialog().getWindow().getDecorView(), "renewal-guide-10-days");
        MainScreen.tap(guide.binding.tvExit); // 残忍拒绝
        // Polls until the banner is shown and laid out with a height, and the guide has gone.
        // Until then it returns null so polling continues.
        View banner = await(() -> {
            View b = main.findViewById(R.id.layout_contract);
            return b != null && b.isShown() && b.getHeight() > 0 && !guide.isAdded() ? b : null;
        });
        assertNotNull("no renew banner", banner);
        assertEquals("10", ((TextView) banner.findViewById(R.id.tv_contract_renew_day)).getText().toString());
        MainScreen.beside((TextView) MainScreen.shownText(banner, "合同还有"), banner.findViewById(R.id.tv_contract_renew_day));
        MainScreen.beside((TextView) banner.findViewById(R.id.tv_contract_renew_day), MainScreen.shownText(banner, "天到期"));
        assertTrue("the banner is outside the window", MainScreen.at(banner).right <= main.getWindow().getDecorView().getWidth());
        MainScreen.shot(main.getWindow().getDecorView(), "renewal-home-banner-10-days");
    }

    @Test
    public void renewalOrderStaysUnpaidUntilPaidThenTheContractRuns() throws Exception {
        int stallId = stall("13800000022", "J23 Order");
        SettingsArea settings = SettingsArea.of(TestApp.server());
        settings.addPackage(1, "398.00", "1年", "一年服务");
        settings.addPackage(2, "698.00", "2年", "两年服务");
        MainActivity main = loginToMain("13800000022");

        RenewGuidDialog guide = await(() -> shown(main, RenewGuidDialog.class));
        MainScreen.tap(guide.binding.tvRenew);
        RenewPageDialog page = await(() -> shown(main, RenewPageDialog.class));
        assertNotNull("no renewal page", page);
        assertNotNull("no packages", await(() -> page.binding.listView.getAdapter()));
        assertTrue("the renewal page has no panel", MainScreen.panel(page.binding.getRoot()));
        androidx.recyclerview.widget.RecyclerView list = page.binding.listView;
        // The ternary gives true or null. The wait ends only when both packages are bound and the
        // second one's right edge lies within the list.
        assertNotNull("the second package is not seen", await(() -> list.getChildCount() == 2
                && MainScreen.at(list.getChildAt(1)).right <= MainScreen.at(list).right ? true : null));
        MainScreen.shot(page.getDialog().getWindow().getDecorView(), "renewal-page");
        // 扫码支付: the QR dialog of a renewal order of the package, which stays unpaid; 刷新二维码 makes the next, 关闭 closes it
        MainScreen.tap(page.binding.tvQrcodePay);
        // Waits until the dialog is bound, names the first package 1年 and has drawn its QR image.
        ShowQrcodeRenewDialog qr = await(() -> {
            ShowQrcodeRenewDialog d = shown(main, ShowQrcodeRenewDialog.class);
            return d != null && d.binding != null && "1年".contentEquals(d.binding.tvReceiptName.getText())
                    && d.binding.ivQrcode.getDrawable() != null ? d : null;
        });
        assertNotNull("no QR renewal dialog", qr);
        // The order number the first QR code was made for, kept to compare against after the
        // refresh.
        String scanned = settings.lastOrder(stallId).get("orderNo").getAsString();
        MainScreen.shot(qr.getDialog().getWindow().getDecorView(), "renewal-qr-dialog");
        MainScreen.tap(qr.binding.tvRefreshQrCode);
        // A refresh must create a new server order with a different number.
        assertNotNull("not refreshed", await(() -> !scanned.equals(settings.lastOrder(stallId).get("orderNo").getAsString())));
        MainScreen.tap(qr.binding.ivClose);
        assertNotNull("the QR dialog stays", await(() -> !qr.isAdded()));
        // Closing the dialog leaves the scanned order unpaid, and the stall stays expired.
        assertFalse(settings.order(scanned).get("paid").getAsBoolean());
        assertTrue(SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag());
        // The pay center RenewPageDialog.payRenewFee opens for the selected package (its callback
        // runs off the main looper here, where a window can't be made), with the package the server answers.
        PaymentFormState state = new PaymentFormState();
        state.setProductName("年费续费");
        state.setAmount("￥398.00");
        // The year count follows the package selected on the renewal page.
        state.setYearCount(page.getSelectedYearCount());
        PayCenterDialog pay = new PayCenterDialog(state);
        pay.showInActivity(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the pay centre has no panel", MainScreen.panel(pay.binding.getRoot()));
        MainScreen.tap(pay.binding.tvPayNow);
        // Waits for the stall's latest order to carry the T_APP pay method, which is the order
        // 立即支付 made.
        JsonObject order = await(() -> "T_APP".equals(settings.lastOrder(stallId).get("payMethod").getAsString()) ? settings.lastOrder(stallId) : null);
        assertNotNull("no order", order);
        assertFalse(order.get("paid").getAsBoolean());
        // Seven seconds of looper time pass with the order unpaid, and the expire flag must still
        // be set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue("unpaid renewal passed the check", SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag());

        // The server marks the order paid. The app must then notice this on its own and clear the
        // expire flag, after which the renewal page closes.
        settings.payRenewal(order.get("orderNo").getAsString());
        assertNotNull("renewal not noticed", await(() -> SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag() ? null : true));
        assertFalse(page.isAdded());
    }
}
