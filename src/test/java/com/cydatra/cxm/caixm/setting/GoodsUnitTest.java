/*
 * Robolectric UI tests of the stall's goods-unit settings page, run against the in-process test
 * server. openUnits seeds a paid cashier stall with one preset unit through the stub areas, logs
 * in, and navigates the home's content host to the unit page. The tests then drive the add-unit
 * dialog and the list's enable box, checking both the rows the page shows and the units the server
 * keeps. Waiting, login and dialog lookup come from RenewalTest's static helpers, so every wait
 * gives up after its poll limit and yields null.
 */
package com.cydatra.cxm.caixm.setting;

import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.databinding.GoodsUnitListTableHeaderBinding;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.adapter.GoodsUnitAdapter;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.setting.AddUnitDialog;
import com.cydatra.cxm.caixm.supercashier.setting.GoodsUnitSettingFrag;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.LoginArea;
import stub.SettingsArea;

import static com.cydatra.cxm.caixm.setting.RenewalTest.await;
import static com.cydatra.cxm.caixm.setting.RenewalTest.loginToMain;
import static com.cydatra.cxm.caixm.setting.RenewalTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stall's goods units, added from the unit page and listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class GoodsUnitTest {

    /**
     * Runs after every test, even a failed one, so the next test does not find the previous test's
     * main screen still open.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** A paid stall with one preset unit, logged in; the unit page opened in the main screen's content. */
    private static GoodsUnitSettingFrag openUnits(String phone, String stallName) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Zhao", java.util.Arrays.asList("stall_cashier"),
                java.util.Collections.emptyList(), stallName);
        // The id is read back from the server's shared state by the stall's name. Going through
        // Number accepts any numeric type stored there.
        int stallId = ((Number) TestApp.server().state.get("stallByName:" + stallName)).intValue();
        // An unpaid stall is met by the expired-stall renewal guide at login, as RenewalTest
        // shows, so the stall is marked paid to reach the home screen.
        login.setPaid(stallId);
        // This preset is why both tests expect exactly one row before anything is added.
        SettingsArea.of(TestApp.server()).addPresetUnit(stallId, "斤", 3);
        MainActivity main = loginToMain(phone);
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        // The cast runs on each poll: a null primary fragment keeps await polling until the home
        // screen has been navigated to.
        MainFragment home = await(() -> (MainFragment) outer.getChildFragmentManager().getPrimaryNavigationFragment());
        // The unit page opens inside the home's content container, not in the activity's outer
        // host.
        Navigation.findNavController(home.getBinding().layoutContentContainer).navigate(R.id.goodsUnitSettingFrag);
        // The inner host is found by the same container id that the navigation above used.
        NavHostFragment inner = (NavHostFragment) home.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
        return await(() -> (GoodsUnitSettingFrag) inner.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /**
     * Read afresh on each call, so polls inside await see the adapter the page holds at that
     * moment.
     */
    private static RecyclerView.Adapter<?> rows(GoodsUnitSettingFrag page) {
        return page.refreshList.getRefreshableView().getAdapter();
    }

    @Test
    public void anAddedUnitIsListed() throws Exception {
        GoodsUnitSettingFrag page = openUnits("13800000031", "J22 Units");
        // await returns Boolean.TRUE once the count is 1, or null after its poll limit;
        // assertNotNull turns that timeout into a failure.
        assertNotNull("preset unit not listed", await(() -> rows(page).getItemCount() == 1));

        MainScreen.tap(page.getBinding().btnAdd);
        AddUnitDialog add = await(() -> shown(page.requireActivity(), AddUnitDialog.class));
        MainScreen.shot(add.getDialog().getWindow().getDecorView(), "settings-unit-add");
        assertTrue("the dialog has no panel", MainScreen.panel(add.binding.getRoot()));
        // Checks the top-to-bottom order of save bar, then type group, then name field, and that
        // the name title sits left of its field.
        assertTrue("not bar, type, name from the top", MainScreen.at(add.binding.btnSave).bottom <= MainScreen.at(add.binding.rdgUnitType).top
                && MainScreen.at(add.binding.rdgUnitType).bottom <= MainScreen.at(add.binding.etUnitName).top
                && MainScreen.at(add.binding.tvNameTitle).right <= MainScreen.at(add.binding.etUnitName).left);
        add.binding.etUnitName.setText("箱");
        MainScreen.tap(add.binding.btnSave);

        // The preset keeps index 0, so the added unit is expected at index 1.
        assertNotNull("added unit not listed", await(() -> rows(page).getItemCount() == 2));
        GoodsUnitAdapter adapter = (GoodsUnitAdapter) rows(page);
        assertEquals("箱", adapter.getData().get(1).getUnitName());
        assertEquals(1, adapter.getData().get(1).getUnitType());
        assertEquals(3, adapter.getData().get(1).getUnitSource());
        // the added unit's 启用 box looks different ticked and unticked
        StateListDrawable box = (StateListDrawable) ((CompoundButton) page.refreshList.getRefreshableView().getChildAt(1).findViewById(R.id.checkEnable)).getButtonDrawable();
        // Different indexes for the checked and the empty state set mean the two states draw
        // different drawables.
        assertNotEquals(box.findStateDrawableIndex(new int[]{android.R.attr.state_checked}), box.findStateDrawableIndex(new int[0]));
        MainScreen.shot(page.requireActivity().getWindow().getDecorView(), "settings-units");
        GoodsUnitListTableHeaderBinding h = page.getBinding().layoutTableHeader;
        View row = page.refreshList.getRefreshableView().getChildAt(1);
        // Pairs each header cell with the row cell at the same position, in order: index, name,
        // type, source, enable box, operator.
        MainScreen.inColumns(new View[]{h.tvIndex, h.tvName, h.tvType, h.tvFrom, h.tvStatus, h.tvOperator}, new View[]{row.findViewById(R.id.tv_index),
                row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_type), row.findViewById(R.id.tv_from), row.findViewById(R.id.checkEnable), row.findViewById(R.id.tv_operator)});
    }

    @Test
    public void anEmptyNameIsNotSentAndAPresetUnitCannotBeSwitched() throws Exception {
        GoodsUnitSettingFrag page = openUnits("13800000032", "J22 Rules");
        assertNotNull(await(() -> rows(page).getItemCount() == 1));

        MainScreen.tap(page.getBinding().btnAdd);
        AddUnitDialog add = await(() -> shown(page.requireActivity(), AddUnitDialog.class));
        // The name field was never filled, so this is a save with an empty name.
        MainScreen.tap(add.binding.btnSave);
        // Runs any posted dismissal before isAdded is checked, so a dialog that closes later is
        // still caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("dialog closed on an empty name", add.isAdded());
        int stallId = ((Number) TestApp.server().state.get("stallByName:J22 Rules")).intValue();
        // The server still holds only the preset, so nothing was sent.
        assertEquals(1, SettingsArea.of(TestApp.server()).units(stallId).size());
        MainScreen.tap(add.binding.ivClose);

        RecyclerView list = page.refreshList.getRefreshableView();
        // Child 0 is the preset's row.
        View check = list.getChildAt(0).findViewById(R.id.checkEnable);
        MainScreen.tap(check);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统预设单位不支持修改", ShadowToast.getTextOfLatestToast());
        JsonObject preset = SettingsArea.of(TestApp.server()).units(stallId).get(0).getAsJsonObject();
        // The server's preset stays enabled after the tap.
        assertTrue(preset.get("enable").getAsBoolean());
    }
}
