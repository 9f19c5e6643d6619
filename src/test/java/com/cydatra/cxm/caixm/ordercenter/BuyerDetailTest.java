/*
 * Drives the buyer detail end to end under Robolectric against the TestApp server. Each test seeds
 * a stall account, buyers and orders into the server's state, then logs in through the real login
 * and config activities. It opens the buyer centre in MainFragment's inner nav host and taps the
 * buyer's row to reach BuyerDetailFragment, whose header, list, filter and more-menu it then
 * checks. All seeding has to happen before openDetail, because the detail loads its orders when it
 * opens. openDetail keeps the MainActivity controller in screen, and closeMainScreen ends it after
 * each test.
 */
package com.cydatra.cxm.caixm.ordercenter;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.base.view.form.FilterFormListDialog;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFilterDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.BuyerArea;
import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buyer detail: a buyer tapped in the buyer centre opens BuyerDetailFragment, which shows what the buyer
 * owes and the orders settled on credit that still owe (computed from the kept orders); its filter keeps the
 * orders of the keyed ticket number, or of the supplier picked in its 货主 list; 更多 → 删除 refuses the buyer the
 * cart is open for and deletes another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class BuyerDetailTest {

    /**
     * Controller of the MainActivity that openDetail builds; it stays null until then.
     */
    private ActivityController<MainActivity> screen;

    @After
    public void closeMainScreen() {
        // A test that fails before openDetail builds the activity leaves this null, so there is
        // nothing to end; clearing it afterwards makes a second call do nothing.
        if (screen != null) {
            // Takes the activity down through pause, stop and destroy in that order, so it has
            // ended before the next test builds its own.
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    /** An order settled on credit as the order area keeps it after checkout: what was not paid is owed. */
    private static void creditSale(int stall, String no, int todayNo, int buyerUid, String buyer, int sold, int owedAtCheckout, int owed) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", no);
        o.addProperty("todayNo", todayNo);
        o.addProperty("stallId", stall);
        o.addProperty("buyerUid", buyerUid);
        o.addProperty("buyerName", buyer);
        o.addProperty("createOrderName", "Wang");
        // An hour ago plus todayNo milliseconds, so the orders of one test get distinct, rising
        // times within today; todayNo 3 and 4 differ by 1 ms.
        o.addProperty("createTime", System.currentTimeMillis() - 3_600_000L + todayNo);
        // The status follows what is still owed: a positive owed amount gives one value and zero
        // gives the other, so a paid-off order such as BD-3 carries a different status from BD-1
        // and BD-2.
        o.addProperty("orderStatus", owed > 0 ? 5 : 10);
        o.addProperty("orderSaleAmount", sold);
        // waitPayAmount is what was left unpaid at checkout and creditAmount is what is still
        // owed; the gap is what was repaid since, e.g. BD-2: 80 − 30 = 50.
        o.addProperty("waitPayAmount", owedAtCheckout);
        o.addProperty("creditAmount", owed);
        // Empty arrays give the order no payments and no goods lines; the supplier test later adds
        // one line to dkSaleOrderDetailVoLst through the key used below.
        o.add("payments", new JsonArray());
        o.add("dkSaleOrderDetailVoLst", new JsonArray());
        // Kept under "order:" plus the order number; the supplier test reads the object back by
        // the same key.
        TestApp.server().state.put("order:" + no, o);
    }

    /** Logs in, opens the buyer centre from the main page's inner graph and taps the buyer's row. */
    private BuyerDetailFragment openDetail(String phone, String buyer) throws Exception {
        // Written before the login activity is built, so the activity's first start already finds
        // it.
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains the main looper so the login nav host has its start page in place before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        // The password page is the login nav host's primary navigation fragment; its binding
        // fields are filled in directly.
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText("secret12");
        tap(page.binding.loginText);
        // A one-element array, because the lambda can only write into an effectively final holder;
        // await polls until the login has started its next activity.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Built from the intent the login started, so it gets that intent's extras; it in turn
        // starts the activity whose intent the next await captures.
        Robolectric.buildActivity(LoadConfigActivity.class, next[0]).setup();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Kept in screen so that closeMainScreen can end the activity after the test.
        screen = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        FragmentActivity main = screen.get();
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        NavHostFragment[] inner = new NavHostFragment[1];
        // MainFragment holds a second nav host in layout_content_container; the loop retries until
        // the outer host shows MainFragment and that inner host exists.
        await(() -> {
            Fragment top = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            if (top instanceof MainFragment) {
                inner[0] = (NavHostFragment) top.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            }
            return inner[0] != null;
        });
        NavController nav = inner[0].getNavController();
        nav.navigate(R.id.buyerManageContainerFragment); // the 买家 menu entry's destination
        // Navigation finishes on a later pass of the looper, so the test waits until the container
        // is the primary fragment before it casts it.
        await(() -> inner[0].getChildFragmentManager().getPrimaryNavigationFragment() instanceof BuyerManageContainerFragment);
        BuyerManageContainerFragment centre = (BuyerManageContainerFragment) inner[0].getChildFragmentManager().getPrimaryNavigationFragment();
        BuyerManagementFragment[] list = new BuyerManagementFragment[1];
        // The buyer list is a child fragment of the container rather than a nav destination, so it
        // is looked for among the container's children; the last match is kept.
        await(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) {
                if (f instanceof BuyerManagementFragment) list[0] = (BuyerManagementFragment) f;
            }
            return list[0] != null;
        });
        RecyclerView rows = list[0].binding.listContent.getRefreshableView();
        // -1 means not found yet; the loop keeps the last index whose name matches, and the await
        // also needs that row's view holder, that is, a laid-out row to tap.
        int[] row = {-1};
        await(() -> {
            List<BuyerInfoEntity> data = list[0].getAdapter().getData();
            for (int i = 0; i < data.size(); i++) if (buyer.equals(data.get(i).getBuyerName())) row[0] = i;
            return row[0] >= 0 && rows.findViewHolderForAdapterPosition(row[0]) != null;
        });
        Thread.sleep(600); // a person's pause: the rows take one tap per 500 ms
        tap(rows.findViewHolderForAdapterPosition(row[0]).itemView);
        // The tap moves the inner nav host to the detail; the next line reads the detail from the
        // same host.
        await(() -> inner[0].getChildFragmentManager().getPrimaryNavigationFragment() instanceof BuyerDetailFragment);
        BuyerDetailFragment detail = (BuyerDetailFragment) inner[0].getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the buyer detail is not shown", detail);
        // Waits until the detail has its buyer and at least one order, so every buyer opened this
        // way must have a seeded order that still owes.
        await(() -> detail.hasBuyer() && !detail.getOrderList().isEmpty());
        return detail;
    }

    /**
     * Order numbers in the order the detail holds them, so whole lists can be compared with
     * assertEquals.
     */
    private static List<String> orderNos(BuyerDetailFragment detail) {
        List<String> out = new ArrayList<>();
        for (BuyerDetailCreditBean b : detail.getOrderList()) out.add(b.getOrderNo());
        return out;
    }

    /**
     * Adds a stall_owner account with the password openDetail types and returns the id the server
     * gave the stall; buyers and orders are seeded under that id.
     */
    private static int stall(String phone, String name) {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.004.007", "02.004.005"), name);
        return LoginArea.of(TestApp.server()).stallId(name);
    }

    @Test
    public void theDetailShowsWhatTheBuyerOwesOnTheOrdersSettledOnCredit() throws Exception {
        int stall = stall("13800000751", "Buyer Detail Stall");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        int qian = BuyerArea.addBuyer(TestApp.server(), stall, "Qian", null);
        // Zhao's BD-1 and BD-2 still owe (50 and 30) and BD-3 owes nothing, so the header total is
        // 50 + 30 = 80 and the list holds only BD-1 and BD-2; BD-4 is Qian's.
        creditSale(stall, "BD-1", 3, zhao, "Zhao", 120, 50, 50);
        creditSale(stall, "BD-2", 4, zhao, "Zhao", 80, 80, 30); // 50 of it repaid since
        creditSale(stall, "BD-3", 5, zhao, "Zhao", 60, 20, 0);  // paid off
        creditSale(stall, "BD-4", 6, qian, "Qian", 40, 40, 40);
        // A prestore for Zhao; only the layout of its word and figure is checked below.
        stub.StatsArea.of(TestApp.server()).addPrestore(zhao, "Zhao", "25", null);

        BuyerDetailFragment detail = openDetail("13800000751", "Zhao");
        assertEquals("Zhao", detail.binding.listHeader.tvBuyerName.getText().toString());
        // compareTo ignores scale, so "80", "80.0" and "80.00" all pass.
        assertEquals(0, new BigDecimal("80").compareTo(new BigDecimal(detail.binding.listHeader.tvTotalCreditAmount.getText().toString())));
        assertEquals(Arrays.asList("BD-1", "BD-2"), orderNos(detail));
        // Row 1 is BD-2, whose repaid amount is 80 unpaid at checkout − 30 still owed = 50.
        assertEquals(0, new BigDecimal("50").compareTo(detail.getOrderList().get(1).getPaymentAmount()));
        // a fresh load picks every order: the total of the picked orders is what is owed
        assertEquals(0, new BigDecimal("80").compareTo(new BigDecimal(detail.binding.tvDockerCalculate.getText().toString())));
        assertEquals("(2单)", detail.binding.tvSelectTotalCount.getText().toString());
        // The detail's own list; the await waits for row 1 to be laid out before its views are
        // read.
        RecyclerView rows = detail.refreshList.getRefreshableView();
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        android.widget.TextView owed = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_credit_amount);
        // Row 1's owed figure is BD-2's creditAmount, 30.
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(owed.getText().toString())));
        for (int i = 0; i < 2; i++) // a sale on credit reads 赊欠, not 赊欠白条
            assertEquals("赊欠", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvCreditType)).getText().toString());
        MainScreen.shot(detail.getView().getRootView(), "buyer-detail");
        // each figure reads after its word: what he owes, each order's debt, the picked total (its count after it)
        MainScreen.beside(detail.binding.listHeader.tvTotalCreditAmountTitle, detail.binding.listHeader.tvTotalCreditAmount);
        MainScreen.beside(detail.binding.listHeader.tvPrestoreAmountTitle, detail.binding.listHeader.tvPrestoreAmount);
        MainScreen.beside(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCreditLabel),
                rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_credit_amount));
        MainScreen.beside((android.widget.TextView) text(detail.getView(), "合计："), detail.binding.tvDockerCalculate);
        MainScreen.beside(detail.binding.tvDockerCalculate, detail.binding.tvSelectTotalCount);
        MainScreen.reads(detail.binding.listHeader.tvShareOrder);
        MainScreen.reads(detail.binding.listHeader.tvSign);
        MainScreen.beside(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRepayLabel),
                rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_repay_amount));
        MainScreen.reads(detail.binding.listHeader.tvRepay);
        // The same 600 ms pause as before the row tap, so this tap is not dropped.
        Thread.sleep(600);
        tap(detail.binding.checkLayout); // 全选 off: 还款 turns grey, its word still reads
        // With nothing picked the count text goes to zero orders; the await holds until it is
        // redrawn.
        await(() -> "(0单)".equals(detail.binding.tvSelectTotalCount.getText().toString()));
        MainScreen.shot(detail.getView().getRootView(), "buyer-detail-none-picked");
        MainScreen.reads(detail.binding.listHeader.tvRepay);
    }

    @Test
    public void theFilterKeepsTheOrdersOfTheKeyedTicketNumber() throws Exception {
        int stall = stall("13800000752", "Buyer Filter Stall");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        creditSale(stall, "BF-1", 3, zhao, "Zhao", 120, 50, 50);
        creditSale(stall, "BF-2", 4, zhao, "Zhao", 80, 30, 30);
        int junior = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao Jr", null); // merged into Zhao: his orders are Zhao's too
        // After the merge, BF-3 (seeded for junior) counts among Zhao's orders.
        BuyerArea.merge(TestApp.server(), stall, zhao, junior);
        creditSale(stall, "BF-3", 5, junior, "Zhao Jr", 60, 20, 20);

        BuyerDetailFragment detail = openDetail("13800000752", "Zhao");
        // openDetail only waits for one order, so the test waits here until all three are listed.
        await(() -> detail.getOrderList().size() == 3);
        assertEquals(Arrays.asList("BF-1", "BF-2", "BF-3"), orderNos(detail));
        BuyerDetailFilterDialog[] filter = {openFilter(detail)};
        // its 子买家 field lists the merged buyers (customer/merger/list), the master first
        pro.cn.com.common.widget.form.FormDropList subs = filter[0].getView().findViewById(R.id.layoutSubBuyerList);
        // The 子买家 field only shows for a buyer with merged buyers, as Zhao now has.
        assertTrue("the merged buyer's filter has no 子买家", subs.isShown());
        Thread.sleep(600);
        tap(subs.getDropValueView());
        FilterFormListDialog[] list = {shown(detail, FilterFormListDialog.class)};
        // The latest toast goes into the message, so a failure shows what the app said instead of
        // opening the list.
        assertNotNull("the 子买家 list is not shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), list[0]);
        RecyclerView rows = list[0].getView().findViewById(R.id.rvFilterFormList);
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        MainScreen.shot(list[0].getView().getRootView(), "buyer-detail-sub-buyers");
        // The list is checked for a background behind its rows.
        assertNotNull("the 子买家 list stands on no panel", rows.getBackground());
        assertEquals("Zhao", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Zhao Jr", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // Closed only if the shown list is a DialogFragment, then the looper is drained so it is
        // gone before the 货主 field is tapped.
        Object shownList = list[0];
        if (shownList instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) shownList).dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // its 货主 field lists the suppliers the buyer owes on (customer/v601/supplierList): none here, and it says so
        Thread.sleep(600);
        // No order here has a goods line with a supplier, so the 货主 list comes back empty and the
        // detail answers with a toast instead of a list.
        tap(((pro.cn.com.common.widget.form.FormDropList) filter[0].getView().findViewById(R.id.layoutSupplierList)).getDropValueView());
        await(() -> "该买家没有赊欠货主".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("该买家没有赊欠货主", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Asserts that the latest dialog contains no view reading 请升级应用版本.
        assertEquals(null, text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请升级应用版本"));
        ((pro.cn.com.common.widget.form.FormInput) filter[0].getView().findViewById(R.id.etTodayNo)).setText("004");
        tap(filter[0].getView().findViewById(R.id.btnConfirm));
        await(() -> detail.getOrderList().size() == 1);
        assertEquals(Arrays.asList("BF-2"), orderNos(detail));
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(detail.binding.tvDockerCalculate.getText().toString())));
    }

    /** The filter opened from the detail (筛选). */
    private static BuyerDetailFilterDialog openFilter(BuyerDetailFragment detail) throws InterruptedException {
        // Pauses before the tap, like the other taps in this class.
        Thread.sleep(600);
        tap(detail.binding.layoutFilter);
        // Waits until the dialog has its view, so callers can look up its fields at once.
        BuyerDetailFilterDialog filter = shown(detail, BuyerDetailFilterDialog.class);
        assertNotNull("the filter is not shown", filter);
        return filter;
    }

    /** The dialog of that type shown over the detail, once its view is made. */
    private static <T extends Fragment> T shown(BuyerDetailFragment detail, Class<T> type) throws InterruptedException {
        // Searches the activity's fragment manager, where the dialogs are shown, rather than the
        // detail's; the lambda returns null until a fragment of the type has a view, and a null
        // result here means none appeared.
        return await(() -> {
            for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    @Test
    public void theFilterKeepsTheOrdersOfTheSupplierPickedInItsList() throws Exception {
        int stall = stall("13800000754", "Buyer Supplier Stall");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        // The supplier is added on the server; the line added to BS-1 below is what ties Zhao to
        // it.
        SettlementArea.of(TestApp.server()).addSupplier("Farm Zhou", "13900000754", 1);
        creditSale(stall, "BS-1", 3, zhao, "Zhao", 120, 50, 50);
        creditSale(stall, "BS-2", 4, zhao, "Zhao", 80, 30, 30);
        JsonObject line = new JsonObject(); // BS-1 sold goods of Farm Zhou: the buyer owes on that supplier
        line.addProperty("productName", "冬瓜");
        line.addProperty("supplierName", "Farm Zhou");
        ((JsonObject) TestApp.server().state.get("order:BS-1")).getAsJsonArray("dkSaleOrderDetailVoLst").add(line);

        BuyerDetailFragment detail = openDetail("13800000754", "Zhao");
        // Both orders are listed before filtering, so the later single result comes from the
        // supplier filter.
        assertEquals(Arrays.asList("BS-1", "BS-2"), orderNos(detail));
        BuyerDetailFilterDialog filter = openFilter(detail);
        pro.cn.com.common.widget.form.FormDropList supplier = filter.getView().findViewById(R.id.layoutSupplierList);
        Thread.sleep(600);
        tap(supplier.getDropValueView()); // 货主: the list of the suppliers the buyer owes on
        FilterFormListDialog[] list = {shown(detail, FilterFormListDialog.class)};
        assertNotNull("the 货主 list is not shown", list[0]);
        RecyclerView rows = list[0].getView().findViewById(R.id.rvFilterFormList);
        // Gives back row 0's item view once it exists and null until then, so a null row means the
        // list stayed empty.
        android.view.View row = await(() -> rows.findViewHolderForAdapterPosition(0) == null ? null : rows.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull("no supplier listed", row);
        MainScreen.shot(list[0].getView().getRootView(), "buyer-detail-supplier-list");
        assertEquals("Farm Zhou", ((android.widget.TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        Thread.sleep(600);
        tap(row);
        // The list's view going to null shows that it closed after the pick.
        await(() -> list[0].getView() == null);
        // The picked supplier's name now fills the 货主 field.
        assertEquals("Farm Zhou", supplier.getBinding().tvDropValue.getText().toString());
        tap(filter.getView().findViewById(R.id.btnConfirm));
        // Confirming keeps only BS-1, the one order carrying a Farm Zhou goods line.
        await(() -> detail.getOrderList().size() == 1);
        assertEquals(Arrays.asList("BS-1"), orderNos(detail));
    }

    /**
     * The buyer counts as still on the server when categoryOf returns normally; any
     * RuntimeException it throws counts as the buyer being gone.
     */
    private static boolean kept(int stall, int buyerUid) {
        try {
            BuyerArea.categoryOf(TestApp.server(), stall, buyerUid);
            return true;
        } catch (RuntimeException gone) {
            return false;
        }
    }

    /** 更多 (the header's more icon) → 删除. */
    private static void deleteFromMoreMenu(BuyerDetailFragment detail) throws InterruptedException {
        // Pauses before tapping the more icon, as the other taps in this class do.
        Thread.sleep(600);
        tap(detail.binding.listHeader.ivMore);
        // Drains the looper so the popup is showing before the latest popup window is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.content_list);
        // Clicks every item titled 删除, passing a null view and the position as the id.
        for (int i = 0; i < menu.getCount(); i++) {
            if ("删除".equals(((pro.cn.com.common.widget.customPopWindow.MoreItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        // Drains the looper again so the refusal toast or the confirmation dialog is in place when
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBuyerTheCartIsOpenForIsNotDeletedAnotherIs() throws Exception {
        int stall = stall("13800000753", "Buyer Delete Stall");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        creditSale(stall, "BX-1", 3, zhao, "Zhao", 50, 50, 50);
        BuyerDetailFragment detail = openDetail("13800000753", "Zhao");

        // the cashier's cart is open for Zhao, as the cart's buyer picker leaves it
        app.cart.CustomerInfo inCart = new app.cart.CustomerInfo();
        // Zhao's id is set as the cart's customer, so deletion finds him in use.
        inCart.setPersonId(zhao);
        com.cydatra.cxm.caixm.base.bean.SessionManager.getInstance().getShoppingCart().setCustomerModel(inCart);
        deleteFromMoreMenu(detail);
        // The delete is refused with a toast and the buyer stays on the server.
        assertEquals("此买家正在使用中，无法删除", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(kept(stall, zhao));

        // With the cart's customer cleared, the second delete goes on to ask for confirmation.
        com.cydatra.cxm.caixm.base.bean.SessionManager.getInstance().getShoppingCart().setCustomerModel(null);
        deleteFromMoreMenu(detail);
        // The confirm button is found by its text in the latest dialog's window.
        android.view.View confirm = text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertNotNull("no confirmation asked", confirm);
        tap(confirm);
        // Deletion reaches the server after the confirmation, so the test polls until the buyer is
        // gone before checking the toast.
        await(() -> !kept(stall, zhao));
        assertFalse(kept(stall, zhao));
        await(() -> "删除买家成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("删除买家成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

}
