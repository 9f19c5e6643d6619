/*
 * Robolectric tests that drive the buyer centre the way a person would, with seeded data on the
 * test server. Each test first registers an account and its data with the stub areas, and only
 * then logs in through MainScreen and opens the centre from the menu. Network results arrive
 * asynchronously, so the tests poll the list adapter with run() until the expected rows appear,
 * for at most 60 rounds. The activity field is the state the helpers share: it is set on login and
 * read by buyerCentre, addBuyer and batchUpdate, and tearDown closes the screen after every test.
 */
package com.cydatra.cxm.caixm.ordercenter;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.AddOrModifyBuyerDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManageFilterDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BatchUpdateBuyerDialog;
import app.buyer.BuyerCategory;
import android.widget.ListView;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BatchSelectBuyerDialog;
import org.robolectric.RuntimeEnvironment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.TotalLessBasketDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderQueryArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buyer centre (BuyerManageContainerFragment, first tab BuyerManagementFragment) lists the stall's
 * buyers, each with what the orders sold to them at the cashier home left owed; a buyer added through
 * AddOrModifyBuyerDialog (as the cart's buyer list opens it) is listed after a refresh. The centre opens as the
 * menu's MENU_BUYER_CENTER item opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class BuyerCentreTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so a failing test does not
     * leave its screen open for the next one.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Each round advances the main looper by 100 ms of fake time and then sleeps 50 ms of real
     * time, so work on other threads can also move on. For example, run(5) moves the looper clock
     * 500 ms and waits about 250 ms of wall time.
     */
    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * The logged-in screen. It is set by openBuyerCentre or by a test calling MainScreen.open
     * itself, and buyerCentre, addBuyer and batchUpdate all need it to be set first.
     */
    private MainActivity activity;

    /** A stall owner's account; returns the stall's id. */
    private static int account(String phone) {
        // The stall name includes the phone number, so each test, which uses its own phone, gets
        // its own stall on the shared server.
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Collections.singletonList("02.003.002"), "Buyers Stall " + phone); // 02.003.002: the cart's 下单
        // The stall is looked up by the same name built above, so both places must build the name
        // the same way.
        return LoginArea.of(TestApp.server()).stallId("Buyers Stall " + phone);
    }

    /**
     * Logs in with the password that account() registers and keeps the activity for the later
     * helpers.
     */
    private BuyerManagementFragment openBuyerCentre(String phone) throws Exception {
        activity = MainScreen.open(phone, "secret12");
        return buyerCentre();
    }

    /**
     * Waits 500 ms of looper time after opening the menu item, then returns the first
     * BuyerManagementFragment among the container's children. If there is none, it throws an
     * AssertionError instead of returning null, so the test fails right here.
     */
    private BuyerManagementFragment buyerCentre() throws Exception {
        BuyerManageContainerFragment centre = MainScreen.openMenu(activity, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        run(5);
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (f instanceof BuyerManagementFragment) return (BuyerManagementFragment) f;
        }
        throw new AssertionError("buyer management tab not shown");
    }

    /**
     * The names come in adapter order, so an equality check against a list also checks the row
     * order. With no rows loaded the result is an empty list.
     */
    private static List<String> names(BuyerManagementFragment f) {
        List<String> out = new ArrayList<>();
        for (BuyerInfoEntity b : f.getAdapter().getData()) out.add(b.getBuyerName());
        return out;
    }

    /**
     * Opens the add dialog, checks its layout, fills in the name and phone and taps save. The
     * dialog is returned even when save is refused, so callers check the toast or the list for the
     * outcome.
     */
    private AddOrModifyBuyerDialog addBuyer(String name, String phone) throws Exception {
        AddOrModifyBuyerDialog dialog = new AddOrModifyBuyerDialog(false, null);
        dialog.showInActivity(activity);
        run(3);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "add-buyer");
        // A title bar whose bottom lies at or above the category section's top does not overlap
        // it.
        assertTrue("the title bar is not at the top", MainScreen.at(dialog.binding.layoutRoot).bottom <= MainScreen.at(dialog.binding.layoutCategory).top);
        // These two arrays pair up by index: name, phone and plate number. The plate number is
        // checked but never filled in.
        TextView[] titles = {dialog.binding.tvNameTitle, dialog.binding.tvPhoneTitle, dialog.binding.tvPlateNumberTitle};
        View[] fields = {dialog.binding.tvBuyerName, dialog.binding.tvPhoneTitleEdit, dialog.binding.tvPlateNumberEdit};
        for (int i = 0; i < fields.length; i++) {
            assertTrue("field " + i + " has no title above it", titles[i].isShown() && titles[i].length() > 0
                    && fields[i].isShown() && MainScreen.at(titles[i]).bottom <= MainScreen.at(fields[i]).top);
        }
        dialog.binding.tvBuyerName.setText(name);
        dialog.binding.tvPhoneTitleEdit.setText(phone);
        run(1);
        // A blank name skips the filled screenshot, because nothing was typed.
        if (!name.isBlank()) MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "add-buyer-filled");
        Rect clear = MainScreen.at(dialog.binding.tvBuyerName.findViewById(pro.cn.com.common.R.id.layoutClean));
        Rect field = MainScreen.at(dialog.binding.tvBuyerName.findViewById(pro.cn.com.common.R.id.et_view));
        // Because of the short-circuit, a blank name skips the check on the clear icon. Otherwise
        // the icon must start at or after the field's right edge, and its vertical centre must
        // fall strictly inside the field.
        assertTrue("the clear icon is not at the name's end", name.isBlank() || clear.left >= field.right && clear.centerY() > field.top && clear.centerY() < field.bottom);
        tap(dialog.binding.layoutRoot.getRightButtonView());
        // Twenty rounds give the save request 2 s of looper time to return before the caller looks
        // at the result.
        run(20);
        return dialog;
    }

    @Test
    public void anAddedBuyerIsListed() throws Exception {
        // Zhao is seeded on the server before login, so the first load already holds exactly one
        // buyer.
        int stall = account("13800000721");
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        BuyerManagementFragment list = openBuyerCentre("13800000721");
        for (int i = 0; i < 60 && !names(list).contains("Zhao"); i++) run(1);
        assertEquals(Collections.singletonList("Zhao"), names(list));

        addBuyer("Qian", "13900002222");
        // A buyer added through the dialog does not show up until the list is refreshed
        // explicitly.
        list.refreshList();
        for (int i = 0; i < 60 && names(list).size() < 2; i++) run(1);
        assertTrue(names(list).contains("Qian"));
        assertEquals(2, names(list).size());
        // The server keeps the stall's buyers in the order they were added, so index 1 is Qian,
        // who came after the seeded Zhao.
        assertEquals("13900002222", ((Map<?, ?>) ((List<?>) TestApp.server().state.get("buyers:" + stall)).get(1)).get("phone")); // the detail's phone
    }

    @Test
    public void aBuyersCreditIsWhatTheirSaleAtTheHomeLeftOwed() throws Exception {
        int stall = account("13800000724");
        // The paid status and the weight rule are put in place before the sale at the cashier
        // home.
        LoginArea.of(TestApp.server()).setPaid(stall);
        CashierHomeInputTest.seedWeightRule(stall);
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        activity = MainScreen.open("13800000724", "secret12");
        OrderPages.sell(activity, "Plums", "10", "5", "Zhao", "20"); // 50 sold, 20 paid
        Thread.sleep(600); // one navigation per 500 ms
        int sun = BuyerArea.addBuyer(TestApp.server(), stall, "Sun", null); // listed after Zhao, owing less: 22
        OrderQueryArea.addOrder(TestApp.server(), new HashMap<>(Map.of("orderNo", "NO-22", "stallId", stall, "buyerUid", sun, "creditAmount", 22)));
        BuyerManagementFragment list = buyerCentre();
        for (int i = 0; i < 60 && list.getAdapter().getData().isEmpty(); i++) run(1);
        // Zhao's credit is 10 × 5 = 50 sold minus 20 paid, which is 30. compareTo ignores scale,
        // so 30.00 from the server still matches.
        assertEquals(0, new BigDecimal("30").compareTo(list.getAdapter().getData().get(0).getCreditAmount()));
        MainScreen.shot(activity.getWindow().getDecorView(), "buyer-list-credit");
        View zhao = MainScreen.row(list.binding.listContent.getRefreshableView(), () -> list.getAdapter().getData(),
                b -> "Zhao".equals(b.getBuyerName())).itemView;
        MainScreen.beside(zhao.findViewById(R.id.tvCreditLabel), zhao.findViewById(R.id.tv_credit_amount)); // 下欠： 30
        assertEquals("", list.getKeyword()); // the stall's show-disabled-buyers setting (config/stall/view), unset
        // the filter's sort: 按欠款从低到高 ticked and sent (the list's order type 2)
        run(6); // the app drops a tap within 500 ms of the last
        tap(list.binding.filterBar);
        BuyerManageFilterDialog filter = MainScreen.await(() -> (BuyerManageFilterDialog) OrderPages.shown(activity.getSupportFragmentManager(), BuyerManageFilterDialog.class));
        assertNotNull("the buyer filter is not shown", filter);
        run(6);
        tap((View) MainScreen.shownText(filter.getView(), "按欠款从低到高").getParent());
        MainScreen.shot(filter.getDialog().getWindow().getDecorView(), "buyer-filter");
        tap(filter.binding.btnConfirm);
        // The page value already reads 2 as soon as 确定 is tapped, before any reload has finished.
        assertEquals(2, list.getPage());
        // Once sorted by credit from low to high, Sun at 22 comes before Zhao at 30.
        for (int i = 0; i < 60 && !names(list).get(0).equals("Sun"); i++) run(1); // 确定 keeps the switch, then reloads
        // The latest dialog must not be the upgrade prompt, which a refused request could show.
        assertNull(MainScreen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请升级应用版本"));
        assertEquals(Arrays.asList("Sun", "Zhao"), names(list));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStoppedBuyerIsMarkedAndHiddenBySwitchAndSort5ListsTheMostBasketsOwedFirst() throws Exception {
        int stall = account("13800000725");
        // Turns baskets on for the stall, so the list shows basket columns and the head shows 欠筐.
        LoginArea.of(TestApp.server()).setConfig(stall, "enableBasket", "true");
        JsonObject basket = new JsonObject();
        basket.addProperty("basketName", "Big basket");
        basket.addProperty("basketType", 7);
        basket.addProperty("basketUnitPrice", new BigDecimal("10"));
        // A single basket kind priced at 10, which the basket moves below refer to by its name.
        LoginArea.of(TestApp.server()).list("baskets", stall).add(basket);
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        int qian = BuyerArea.addBuyer(TestApp.server(), stall, "Qian", null);
        BuyerArea.addBuyer(TestApp.server(), stall, "Sun", null);
        ((Map<String, Object>) ((List<?>) TestApp.server().state.get("buyers:" + stall)).get(2)).put("enable", false); // stopped
        // what the checkouts and 收筐 kept: Zhao holds 3 baskets, Qian took 10 and brought 2 back
        StatsArea.of(TestApp.server()).addBasketMove("deposit", zhao, "Zhao", "Big basket", 3, "10", 1);
        StatsArea.of(TestApp.server()).addBasketMove("deposit", qian, "Qian", "Big basket", 10, "10", 1);
        // Qian owes 10 taken minus 2 returned, which is 8, and Zhao owes 3.
        StatsArea.of(TestApp.server()).addBasketMove("receive", qian, "Qian", "Big basket", 2, "10", 1);
        BuyerManagementFragment list = openBuyerCentre("13800000725");
        // All three buyers load, including the stopped Sun, because the show-stopped switch starts
        // out on.
        for (int i = 0; i < 60 && names(list).size() < 3; i++) run(1);
        View sun = MainScreen.row(list.binding.listContent.getRefreshableView(), () -> list.getAdapter().getData(),
                b -> "Sun".equals(b.getBuyerName())).itemView;
        MainScreen.shot(activity.getWindow().getDecorView(), "buyer-list-stopped");
        assertTrue("the stopped buyer carries no mark", sun.findViewById(R.id.iv_status).isShown());
        assertEquals("已停用", ((TextView) sun.findViewById(R.id.tv_stop_group)).getText().toString());
        run(6);
        tap(list.binding.filterBar);
        BuyerManageFilterDialog filter = MainScreen.await(() -> (BuyerManageFilterDialog) OrderPages.shown(activity.getSupportFragmentManager(), BuyerManageFilterDialog.class));
        run(6);
        tap((View) MainScreen.shownText(filter.getView(), "按欠筐从多到少").getParent());
        android.widget.CheckBox showStopped = filter.getView().findViewById(com.cydatra.cxm.caixm.R.id.chkSwitch);
        assertTrue("显示停用买家 is not shown on", showStopped.isShown() && showStopped.isChecked()); // the config is unset
        // performClick flips the box directly, since it has no label of its own to tap.
        showStopped.performClick(); // off (a box with no word of its own)
        tap(filter.binding.btnConfirm);
        // With the switch off, Sun is hidden. Sorting by most baskets owed puts Qian, at 8, before
        // Zhao, at 3.
        for (int i = 0; i < 60 && !names(list).equals(Arrays.asList("Qian", "Zhao")); i++) run(1);
        assertEquals(Arrays.asList("Qian", "Zhao"), names(list));
        RecyclerView rows = list.binding.listContent.getRefreshableView();
        // Waits until row 0 is bound, because findViewHolderForAdapterPosition returns null before
        // layout.
        TextView count = MainScreen.await(() -> rows.findViewHolderForAdapterPosition(0) == null ? null
                : (TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.cydatra.cxm.caixm.R.id.tvLackBasketCount));
        MainScreen.shot(activity.getWindow().getDecorView(), "buyer-list-baskets");
        assertEquals("共8个", count.getText().toString());
        MainScreen.beside(((View) count.getParent()).findViewById(R.id.tvLackBasketLabel), count); // 欠筐 共8个
        // the head's 欠筐 lists the baskets the stall's buyers owe by kind: Big basket, Zhao's 3 and Qian's 8
        run(6);
        tap(list.binding.basketGroup);
        TotalLessBasketDialog owed = MainScreen.await(() -> (TotalLessBasketDialog) OrderPages.shown(activity.getSupportFragmentManager(), TotalLessBasketDialog.class));
        assertNotNull("欠筐 lists no baskets: " + ShadowToast.getTextOfLatestToast(), owed);
        View kind = MainScreen.await(() -> MainScreen.shownText(owed.getView(), "Big basket"));
        assertNotNull("the basket kind is not listed", kind);
        run(2);
        MainScreen.shot(owed.getDialog().getWindow().getDecorView(), "buyer-baskets-owed");
        View basketRow = kind;
        while (basketRow.getParent() != owed.binding.basketList) basketRow = (View) basketRow.getParent();
        TextView owedCount = basketRow.findViewById(R.id.tv_basket_num);
        // The head's total for this kind is Zhao's 3 plus Qian's 8, which is 11.
        assertEquals("11个", owedCount.getText().toString());
        MainScreen.beside((TextView) kind, owedCount); // a kind reads its name beside its count
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsAdded() throws Exception {
        // The stall id is not needed here, because no data is seeded.
        account("13800000722");
        BuyerManagementFragment list = openBuyerCentre("13800000722");
        // Three spaces count as blank, so the dialog must refuse them the same way it refuses an
        // empty name.
        addBuyer("   ", "");
        assertEquals("请输入买家姓名", ShadowToast.getTextOfLatestToast());
        list.refreshList();
        // Even after a refresh and 2 s of looper time, a refused save must leave the list empty.
        run(20);
        assertTrue(names(list).isEmpty());
    }

    /** Buyers → 更多 → 批量设置分类 → the buyer ticked → 确定 (titled, words on their ground): the category dialog it opens. */
    private BatchUpdateBuyerDialog batchUpdate(BuyerManagementFragment list, int buyerUid) throws Exception {
        // Pausing first keeps this tap from falling inside the app's drop window after the
        // previous tap.
        MainScreen.pause();
        tap(list.binding.moreText);
        // Idling lets the popup show before the latest popup window is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.content_list);
        assertEquals("批量设置分类", menu.getItemAtPosition(0));
        // Position 0 is the item just checked to be 批量设置分类.
        menu.performItemClick(null, 0, 0);
        BatchSelectBuyerDialog pick = MainScreen.await(() -> (BatchSelectBuyerDialog) OrderPages.shown(activity.getSupportFragmentManager(), BatchSelectBuyerDialog.class));
        // The row is matched by buyer uid rather than by name, so only that buyer is ticked.
        tap(MainScreen.row(pick.binding.productList, () -> pick.getBuyerAdapter().getData(), b -> b.getBuyerUid() == buyerUid).itemView);
        MainScreen.pause();
        MainScreen.shot(pick.getDialog().getWindow().getDecorView(), "buyer-batch-select");
        // The search box's hint must mention 买家, so the picker is clearly about buyers.
        assertTrue(String.valueOf(pick.binding.searchView.getEditText().getHint()).contains("买家"));
        MainScreen.reads(pick.binding.tvTitle);
        MainScreen.reads(pick.binding.tvSubmit);
        tap(pick.binding.tvSubmit);
        // Tapping submit with a buyer ticked opens the category dialog, which is awaited before it
        // is returned.
        BatchUpdateBuyerDialog dialog = MainScreen.await(() -> (BatchUpdateBuyerDialog) OrderPages.shown(activity.getSupportFragmentManager(), BatchUpdateBuyerDialog.class));
        MainScreen.pause(); // a tap within 300 ms of the last is dropped
        return dialog;
    }

    @Test
    public void aBatchUpdateMovesTheChosenBuyersIntoTheCategory() throws Exception {
        int stall = account("13800000723");
        // Both buyers start with no category, and only Zhao will be ticked.
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        int qian = BuyerArea.addBuyer(TestApp.server(), stall, "Qian", null);
        int vip = BuyerArea.addCategory(TestApp.server(), stall, "VIP");
        BuyerManagementFragment list = openBuyerCentre("13800000723");

        BatchUpdateBuyerDialog dialog = batchUpdate(list, zhao);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "buyer-batch-update");
        assertTrue("the title bar is not at the top", MainScreen.at(dialog.binding.layoutContentRoot).bottom <= MainScreen.at(dialog.binding.layoutCategory).top);
        run(12); // the save button takes one tap per 500 ms
        tap(dialog.binding.layoutContentRoot.getRightButtonView());
        run(3);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue("no toast asks for a category", ShadowToast.showedToast("请选择分类")); // the analytics SDK may toast after it

        // The category is set directly through the dialog's method instead of by tapping a row.
        dialog.selectCategory(new BuyerCategory(vip, "VIP"));
        run(12); // the save button takes one tap per 500 ms
        tap(dialog.binding.layoutContentRoot.getRightButtonView());
        // Integer.valueOf(vip).equals also copes with categoryOf returning null before the save
        // reaches the server.
        for (int i = 0; i < 60 && !Integer.valueOf(vip).equals(BuyerArea.categoryOf(TestApp.server(), stall, zhao)); i++) run(1);
        assertEquals(vip, BuyerArea.categoryOf(TestApp.server(), stall, zhao));
        // Qian was not ticked, so Qian stays without a category.
        assertEquals(null, BuyerArea.categoryOf(TestApp.server(), stall, qian));
    }
}
