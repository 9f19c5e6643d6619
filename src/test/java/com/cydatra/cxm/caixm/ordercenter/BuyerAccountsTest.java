/*
 * Each test seeds a fresh stall owner through stall(), adds buyers, categories or records through
 * BuyerArea and StatsArea, opens MainActivity via MainScreen and drives dialogs through their
 * bindings. Results are checked against the lists the test server keeps in its state map, under
 * keys such as stats:baskets, stats:prestores, buyers:<stall> and buyerCategories:<stall>. The
 * helpers share timing rules: dialog() polls while advancing the main looper, and gap() waits out
 * the tap filter on both clocks before taps that follow closely on earlier ones. Layout checks use
 * MainScreen's geometry helpers and screenshots.
 */
package com.cydatra.cxm.caixm.ordercenter;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.QuickWebViewFragment;
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4RefundPrestore;
import com.cydatra.cxm.caixm.supercashier.home.pay.PrestoreDetailsDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.AddOrModifyBuyerDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BasketMgmtDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerCategoryManageDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.CreateBuyerCategoryDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.BuyerArea;
import stub.LoginArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A buyer's accounts: the baskets the buyer holds set by hand (the buyer centre row's 欠筐 page → its
 * "showBasketMgmt" action → BasketMgmtDialog), prestore topped up and its records (buyer detail → 更多 → 预存 →
 * 查看预存明细: PrestoreDetailsDialog), the buyer edited (更多 → 修改: AddOrModifyBuyerDialog), and buyer categories added,
 * renamed and deleted (更多 → 修改 → 分类 → 管理: BuyerCategoryManageDialog). The server stand-in keeps what each sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class BuyerAccountsTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /**
     * Seeds a stall owner whose phone also ends the stall name, giving each test its own stall. It
     * turns baskets on, stores the income and outcome finance codes as JSON strings and adds one
     * basket type priced 10, whose name the basket moves in the basket test use. It returns the
     * stall id that later calls need.
     */
    private static int stall(String phone) {
        String name = "Accounts Stall " + phone;
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.004.007", "02.004.004", "02.004.010", "02.017.004"), name);
        int stall = LoginArea.of(TestApp.server()).stallId(name);
        LoginArea.of(TestApp.server()).setConfig(stall, "enableBasket", "true");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        JsonObject basket = new JsonObject();
        basket.addProperty("basketName", "Big basket");
        basket.addProperty("basketType", 7);
        basket.addProperty("basketUnitPrice", new BigDecimal("10"));
        LoginArea.of(TestApp.server()).list("baskets", stall).add(basket);
        return stall;
    }

    /**
     * Defaults to 100 tries: about 10 s of looper time and 5 s of real sleep.
     */
    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type) throws InterruptedException {
        return dialog(main, type, 100);
    }

    /** The shown dialog of the type, waited for up to tries × 100 ms. */
    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type, int tries) throws InterruptedException {
        // Takes the first fragment of the type whose view exists, skipping one that is added but
        // not yet created. After all tries it returns null instead of failing, so callers assert
        // with their own message or, as in the category test, tap again.
        for (int i = 0; i < tries; i++) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            // Advancing the looper clock runs delayed posts, and the short real sleep gives work
            // on other threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return null;
    }

    /** The buyer centre from the menu, with the buyer's row shown; returns the row's view. */
    private static View buyerRow(MainActivity main, String buyer) throws Exception {
        // The list is a child fragment of the centre, so it is looked up in the centre's child
        // fragment manager once added.
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        BuyerManagementFragment list = await(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) {
                if (f instanceof BuyerManagementFragment) return (BuyerManagementFragment) f;
            }
            return null;
        });
        RecyclerView rows = list.binding.listContent.getRefreshableView();
        // Waits for both the data and a bound view holder; a buyer that is in the adapter but not
        // yet laid out has no holder and so no view to tap.
        View row = await(() -> {
            List<BuyerInfoEntity> data = list.getAdapter().getData();
            for (int i = 0; i < data.size(); i++) {
                if (buyer.equals(data.get(i).getBuyerName()) && rows.findViewHolderForAdapterPosition(i) != null)
                    return rows.findViewHolderForAdapterPosition(i).itemView;
            }
            return null;
        });
        gap(); // the rows take one tap per 500 ms
        return row;
    }

    /**
     * Returns only once isBuyerLoaded is true, so callers start from a filled-in detail page.
     */
    private static BuyerDetailFragment openDetail(MainActivity main, String buyer) throws Exception {
        tap(buyerRow(main, buyer));
        BuyerDetailFragment detail = await(() -> MainScreen.menuPage(main) instanceof BuyerDetailFragment
                ? (BuyerDetailFragment) MainScreen.menuPage(main) : null);
        assertNotNull("the buyer detail is not shown", detail);
        await(detail::isBuyerLoaded);
        return detail;
    }

    /** 更多 (the detail header's more icon) → the item of that title. */
    private static void more(BuyerDetailFragment detail, String title) throws InterruptedException {
        // The previous tap may still be inside the dropped-tap window.
        gap();
        tap(detail.binding.listHeader.ivMore);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the latest popup window Robolectric recorded for the application, so ivMore's
        // popup must be the most recent one.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.content_list);
        for (int i = 0; i < menu.getCount(); i++) {
            // Every item with a matching title is clicked, and performItemClick passes a null
            // view, so the item listener must not need the row view.
            if (title.equals(((pro.cn.com.common.widget.customPopWindow.MoreItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        // Idles so the chosen item's dialog or page is posted before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void basketsSetByHandAreWhatTheBuyerHoldsAfter() throws Exception {
        int stall = stall("13800000791");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        // Seeds a deposit of 5 baskets for the buyer, the count the dialog must show before the
        // adjustment.
        StatsArea.of(TestApp.server()).addBasketMove("deposit", zhao, "Zhao", "Big basket", 5, "10", 1);
        MainActivity main = MainScreen.open("13800000791", "secret12");
        // The tap on the row's lack_basket_layout opens the QuickWebViewFragment awaited next, as
        // the primary navigation fragment of the main container's child manager.
        tap(buyerRow(main, "Zhao").findViewById(R.id.lack_basket_layout));
        QuickWebViewFragment page = await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout).getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof QuickWebViewFragment ? (QuickWebViewFragment) f : null;
        });
        assertNotNull("the basket record page is not shown", page);
        // After the gap, the object registered as h5Handler is fetched from the shadow WebView and
        // its action is called directly, the way the page's script would, with a JSON body
        // carrying the buyer uid.
        gap();
        // the page's 调整 button, as its script calls the bridge
        ((AndroidH5Handler) shadowOf((android.webkit.WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler"))
                .action("showBasketMgmt", "{\"buyerUid\":" + zhao + "}");
        BasketMgmtDialog adjust = dialog(main, BasketMgmtDialog.class);
        assertNotNull("the basket dialog is not shown", adjust);
        // Waits for the basket rows to be inflated before the pre-adjust count is read.
        TextView before = await(() -> adjust.binding.basketListLayout.getChildCount() > 0
                ? (TextView) adjust.binding.basketListLayout.findViewById(R.id.tvCountBeforeAdjust) : null);
        assertEquals("5个", before.getText().toString());
        // The count field is an InputWithKeyboard; keys reach it through the dialog's onKeyClick,
        // not through the field's text.
        InputWithKeyboard count = (InputWithKeyboard) adjust.binding.basketListLayout.findViewById(R.id.layoutBasketCount);
        adjust.onKeyClick("3"); // the field selected on opening: the 3 replaces its 5, it is not keyed after it
        assertEquals("3", count.getInputView().getText().toString());
        gap();
        tap(adjust.binding.commitText);
        // The dialog closing signals that the submit finished, before the server's records are
        // read.
        await(() -> adjust.getView() == null);
        // Exactly one record of kind adjust must be kept for the one submit; the seeded deposit
        // has a different kind.
        long moves = ((List<?>) TestApp.server().state.get("stats:baskets")).stream()
                .filter(m -> "adjust".equals(((JsonObject) m).get("kind").getAsString())).count();
        assertEquals(1, moves);

        ((AndroidH5Handler) shadowOf((android.webkit.WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler"))
                .action("showBasketMgmt", "{\"buyerUid\":" + zhao + "}");
        // Reopening through the bridge reloads the count, which must be 3, the value set by hand,
        // and not 5 changed by 3 (2 or 8).
        BasketMgmtDialog again = dialog(main, BasketMgmtDialog.class);
        TextView now = await(() -> again.binding.basketListLayout.getChildCount() > 0
                ? (TextView) again.binding.basketListLayout.findViewById(R.id.tvCountBeforeAdjust) : null);
        assertEquals("3个", now.getText().toString());
    }

    /**
     * Opens 预存 from the more menu, waits for the balance field to show the expected figure from
     * the buyer's existing prestore, and checks that the pay methods form more than one child.
     */
    private static CheckoutDialog4RefundPrestore openPrestore(MainActivity main, BuyerDetailFragment detail, String balance) throws Exception {
        more(detail, "预存");
        CheckoutDialog4RefundPrestore top = dialog(main, CheckoutDialog4RefundPrestore.class);
        assertNotNull("the prestore dialog is not shown", top);
        // await's result is ignored; the assertEquals after it fails with both values if the
        // balance never arrives.
        await(() -> balance.equals(top.binding.refundAmount.getText().toString()));
        assertEquals(balance, top.binding.refundAmount.getText().toString());
        assertTrue("one pay method fills the row", top.binding.payMethodList.getChildCount() > 1); // side by side
        return top;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the records drawn as a person sees them
    public void prestoreToppedUpIsInTheBalanceAndTheRecords() throws Exception {
        int stall = stall("13800000792");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        // A prior prestore of 30 sets the opening balance; the top-up of 20 must make it 50 on
        // reopening.
        StatsArea.of(TestApp.server()).addPrestore(zhao, "Zhao", "30", null);
        MainActivity main = MainScreen.open("13800000792", "secret12");
        BuyerDetailFragment detail = openDetail(main, "Zhao");
        assertTrue("欠款 shows though Zhao owes nothing and has prestore", !detail.binding.listHeader.tvTotalCreditAmountTitle.isShown());
        CheckoutDialog4RefundPrestore top = openPrestore(main, detail, "30");
        // as a person sees it: one panel in the window, top to bottom, each figure after its word, 取消/确定 at the foot
        MainScreen.shot(top.binding.getRoot().getRootView(), "prestore");
        // beside checks that each label sits next to its value; 金额 is looked up by its shown text.
        MainScreen.beside(top.binding.nameTitle, top.binding.buyerName);
        MainScreen.beside((TextView) MainScreen.shownText(top.binding.getRoot(), "金额"), top.binding.inputAmount);
        MainScreen.beside(top.binding.shouldRefundAmountTitle, top.binding.refundAmount);
        MainScreen.beside(top.binding.remarkTitle, top.binding.remark);
        // Listed in reading order: each view must end above where the next begins, and index 6,
        // 确定, must end within the window height.
        View[] down = {top.binding.buyerName, top.binding.recharge, top.binding.inputAmount, top.binding.refundAmount,
                top.binding.payMethodList, top.binding.remark, top.binding.confirmLayout.getHeader().tvRight};
        for (int i = 1; i < down.length; i++) {
            assertTrue(i + " is not below the one before", MainScreen.at(down[i - 1]).bottom <= MainScreen.at(down[i]).top);
        }
        assertTrue("确定 lies outside the window", MainScreen.at(down[6]).bottom <= top.binding.getRoot().getRootView().getHeight());
        top.binding.inputAmount.setText("20");
        gap();
        // The pay method is tapped through the parent of its label, taken as the item view.
        tap((View) MainScreen.shownText(top.binding.payMethodList, "支付宝").getParent());
        gap();
        tap(top.binding.confirmLayout.getHeader().tvRight);
        await(() -> top.getView() == null);
        // The newest kept prestore is the last in the list, and its payMethod must be the code of
        // the chosen method.
        List<?> kept = (List<?>) TestApp.server().state.get("stats:prestores");
        assertEquals("the top-up is not kept with its pay method", "2", // 支付宝
                String.valueOf(((JsonObject) kept.get(kept.size() - 1)).get("payMethod")));

        // Reopening must show 50: the seeded 30 plus this 20.
        CheckoutDialog4RefundPrestore again = openPrestore(main, detail, "50");
        gap();
        tap(again.binding.gotoPrestoreDetailsLayout);
        PrestoreDetailsDialog records = dialog(main, PrestoreDetailsDialog.class);
        assertNotNull("the prestore records are not shown", records);
        // Two records are expected, the seeded 30 and the top-up of 20, for a total of 50.
        await(() -> records.getAdapter().getData().size() == 2 && "50".equals(records.binding.tvTotalAmount.getText().toString()));
        assertEquals("50", records.binding.tvTotalAmount.getText().toString());
        assertEquals(9, records.getAdapter().getData().get(0).getOperateType()); // 充值预存, the newest first
        // compareTo instead of equals, so a scale difference such as 20 against 20.00 still
        // matches.
        assertEquals(0, new BigDecimal("20").compareTo(records.getAdapter().getData().get(0).getAmount()));
        assertEquals("Wang", records.getAdapter().getData().get(0).getOperaName());
        // as a person sees it: the title, the date filter, the total after its word, a row a record under the columns' words
        RecyclerView rows = records.binding.listContent.getRefreshableView();
        RecyclerView.ViewHolder top9 = MainScreen.row(rows, () -> records.getAdapter().getData(), r -> r.getOperateType() == 9);
        assertNotNull("the top-up's row is not shown", top9);
        View row = top9.itemView;
        MainScreen.shot(records.binding.getRoot().getRootView(), "prestore-details");
        // Each view must be shown and have a non-zero width and height.
        for (View v : new View[]{records.binding.tvMainTitle, records.binding.ivCalendar, records.binding.tvSearchCreateDate, records.binding.layoutFilter, row}) {
            assertTrue(MainScreen.at(v) + " not shown with its size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        assertEquals("预存明细", records.binding.tvMainTitle.getText().toString());
        assertEquals("选择时间范围", records.binding.tvSearchCreateDate.getText().toString());
        MainScreen.beside(records.binding.tvLabelOne, records.binding.tvTotalAmount);
        View header = records.binding.layoutTableHeader;
        // The header words and the row's cells go in as two arrays in matching order: type,
        // amount, operator.
        MainScreen.inColumns(new View[]{MainScreen.shownText(header, "类型"), MainScreen.shownText(header, "金额"),
                        MainScreen.shownText(header, "操作人")},
                new View[]{MainScreen.shownText(row, "充值预存"), MainScreen.shownText(row, "+20"), MainScreen.shownText(row, "Wang")});
        assertTrue("the list lies outside the window", MainScreen.at(row).bottom <= row.getRootView().getHeight());

        // 筛选: the popup names its type choice and its controls; 退预存 confirmed leaves no rows and 合计 0
        gap();
        tap(records.binding.layoutFilter);
        // Waits for the filter popup to exist before its content view is read.
        View pop = await(() -> records.getPopWindow() == null ? null : records.getPopWindow().getPopupWindow().getContentView());
        for (int id : new int[]{R.id.tv_type_label, R.id.tvLeft}) MainScreen.reads(pop.findViewById(id));
        tap(MainScreen.shownText(pop, "退预存"));
        MainScreen.shot(pop, "prestore-filter");
        pop.requestLayout(); // the shot laid it out at the screen's size
        gap();
        tap(MainScreen.shownText(pop, "确定"));
        // Only top-ups were made, so filtering by the refund type must leave no rows and a total
        // of 0.
        assertNotNull("退预存 is not filtered", await(() -> records.getAdapter().getData().isEmpty()
                && "0".equals(records.binding.tvTotalAmount.getText().toString())));
    }

    @Test
    public void aZeroTopUpIsRefused() throws Exception {
        int stall = stall("13800000793");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        MainActivity main = MainScreen.open("13800000793", "secret12");
        // With no prestore seeded the balance shows 0, and 确定 is tapped with no amount entered.
        CheckoutDialog4RefundPrestore top = openPrestore(main, openDetail(main, "Zhao"), "0");
        gap();
        tap(top.binding.confirmLayout.getHeader().tvRight);
        // Idling lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("金额必须大于0", ShadowToast.getTextOfLatestToast());
        Object kept = TestApp.server().state.get("stats:prestores");
        // The list may be absent if nothing was ever kept, so null passes; otherwise no record may
        // carry this buyer's uid.
        assertTrue(kept == null || ((List<?>) kept).stream().noneMatch(p -> ((JsonObject) p).get("buyerUid").getAsInt() == zhao));
    }

    /**
     * The category names kept for the stall, in stored order, as strings; an absent list gives an
     * empty result, not null.
     */
    private static List<String> categories(int stall) {
        List<String> names = new ArrayList<>();
        Object kept = TestApp.server().state.get("buyerCategories:" + stall);
        if (kept != null) for (Object c : (List<?>) kept) names.add(String.valueOf(((Map<?, ?>) c).get("categoryName")));
        return names;
    }

    /** 修改 → the category field → the popup's 管理 entry. */
    private static BuyerCategoryManageDialog openCategories(MainActivity main, String buyer) throws Exception {
        more(openDetail(main, buyer), "修改");
        AddOrModifyBuyerDialog edit = dialog(main, AddOrModifyBuyerDialog.class);
        assertNotNull("the buyer edit dialog is not shown", edit);
        tap(edit.binding.layoutCategory.getBinding().layoutDropValue);
        // Waits for the popup's category list; its adapter's click listener is then called
        // directly, so no laid-out row is needed.
        RecyclerView pop = await(() -> edit.getPopWindow() == null ? null
                : (RecyclerView) edit.getPopWindow().getPopupWindow().getContentView().findViewById(R.id.goods_category_list));
        com.cydatra.cxm.caixm.supercashier.adapter.buyer.BuyerCategoryPopListAdapter items =
                (com.cydatra.cxm.caixm.supercashier.adapter.buyer.BuyerCategoryPopListAdapter) pop.getAdapter();
        items.getOnItemClickListener().onItemClick(items, pop, 0); // the head entry: 管理
        BuyerCategoryManageDialog manage = dialog(main, BuyerCategoryManageDialog.class);
        assertNotNull("the category manager is not shown", manage);
        return manage;
    }

    /** A person's gap between taps, on the app's clock and the wall's (taps within 500 ms of the last are dropped). */
    private static void gap() throws InterruptedException {
        // 600 ms rather than 500 leaves a 100 ms margin on each clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(600);
    }

    /**
     * Types the name, taps the header's right button and idles. The dialog is returned whether or
     * not the submit closed it, so callers check getView themselves.
     */
    private static CreateBuyerCategoryDialog nameDialog(MainActivity main, String name) throws InterruptedException {
        CreateBuyerCategoryDialog create = dialog(main, CreateBuyerCategoryDialog.class);
        assertNotNull("the category name dialog is not shown", create);
        create.binding.etCategoryName.setText(name);
        gap();
        tap(create.binding.layoutRoot.getHeader().tvRight);
        shadowOf(Looper.getMainLooper()).idle();
        return create;
    }

    /**
     * Waits until the row at that adapter position is bound and returns its child of the given id;
     * position 0 is the first category as stored.
     */
    private static View rowChild(BuyerCategoryManageDialog manage, int position, int id) throws InterruptedException {
        RecyclerView rows = manage.binding.categoryList;
        return await(() -> rows.findViewHolderForAdapterPosition(position) == null ? null
                : rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void anEditedBuyerIsKept() throws Exception {
        int stall = stall("13800000796");
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        MainActivity main = MainScreen.open("13800000796", "secret12");
        more(openDetail(main, "Zhao"), "修改");
        AddOrModifyBuyerDialog edit = dialog(main, AddOrModifyBuyerDialog.class);
        assertNotNull("the buyer edit dialog is not shown", edit);
        edit.binding.tvBuyerName.setText("ZhaoEr");
        edit.binding.tvPhoneTitleEdit.setText("13900001111");
        gap();
        tap(edit.binding.layoutRoot.getRightButtonView());
        // The stored map is taken before the save completes and is then polled, so this relies on
        // the server updating that same map in place.
        Map<?, ?> kept = (Map<?, ?>) ((List<?>) TestApp.server().state.get("buyers:" + stall)).get(0);
        assertNotNull("the edit was not kept", await(() -> "ZhaoEr".equals(kept.get("buyerName")) ? true : null));
        assertEquals("13900001111", kept.get("phone"));
        // showedToast checks every toast shown so far, not only the latest.
        assertNotNull("no 更新买家信息成功", await(() -> ShadowToast.showedToast("更新买家信息成功") ? true : null));
    }

    @Test
    public void categoriesAreAddedRenamedAndDeleted() throws Exception {
        int stall = stall("13800000794");
        // The seeded category is given to the buyer, and the delete step below depends on that.
        int vip = BuyerArea.addCategory(TestApp.server(), stall, "VIP");
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", vip);
        MainActivity main = MainScreen.open("13800000794", "secret12");
        BuyerCategoryManageDialog manage = openCategories(main, "Zhao");

        // Up to three taps. Before each tap the name dialog gets 20 tries (about 2 s of looper
        // time), and a tap is made only while the dialog is still absent; the last tap is left to
        // nameDialog's longer wait.
        for (int i = 0; i < 3 && dialog(main, CreateBuyerCategoryDialog.class, 20) == null; i++) {
            gap(); // (a tap soon after the manager opened may be dropped)
            tap(manage.binding.layoutAdd);
        }
        CreateBuyerCategoryDialog create = nameDialog(main, "Hotels");
        await(() -> create.getView() == null && categories(stall).contains("Hotels"));
        // The new name comes after the seeded one, giving the order VIP, Hotels.
        assertEquals(Arrays.asList("VIP", "Hotels"), categories(stall));

        gap();
        // Position 1 is the added category; its edit control opens the same name dialog, this time
        // to rename.
        tap(rowChild(manage, 1, R.id.tv_editor));
        CreateBuyerCategoryDialog rename = nameDialog(main, "Restaurants");
        await(() -> rename.getView() == null && categories(stall).contains("Restaurants"));
        assertEquals(Arrays.asList("VIP", "Restaurants"), categories(stall));

        // VIP still has Zhao: the delete is confirmed first, and Zhao becomes uncategorised
        gap();
        tap(rowChild(manage, 0, R.id.iv_delete));
        // The confirmation is found by its 确定删除 text in the latest dialog's window.
        View confirm = await(() -> text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除"));
        tap(confirm);
        await(() -> categories(stall).size() == 1);
        assertEquals(Arrays.asList("Restaurants"), categories(stall));
    }

    @Test
    public void anEmptyCategoryNameIsRefused() throws Exception {
        int stall = stall("13800000795");
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        MainActivity main = MainScreen.open("13800000795", "secret12");
        BuyerCategoryManageDialog manage = openCategories(main, "Zhao");
        gap();
        tap(manage.binding.layoutAdd);
        // A name of only spaces counts as empty: the toast must appear, the dialog must stay open,
        // and the server keeps no categories, since none were seeded.
        CreateBuyerCategoryDialog create = nameDialog(main, "   ");
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertNotNull("the name dialog stays open", create.getView());
        assertTrue(categories(stall).isEmpty());
    }

}
