/*
 * Opens AddSupplierDialog and ModifySupplierDialog in a logged-in MainActivity and checks what
 * reaches the test server's settlement area. The open helper builds the add dialog with a sale
 * type and a switch flag, shows it and idles the looper so its view exists before any field is
 * touched. The tests cover a save after switching to sale type 2, an empty name refused with a
 * toast, a duplicate name refused with a message dialog, the builder throwing without a sale type
 * or with sale type 3, and an existing supplier loaded and renamed.
 */
package com.cydatra.cxm.caixm.settlement;

import android.os.Looper;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.settlement.AddSupplierDialog;
import com.cydatra.cxm.caixm.supercashier.settlement.ModifySupplierDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.SettlementArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a supplier (货主) through AddSupplierDialog, as the supplier page's "add supplier" bridge
 * call opens it (that page, H5BaseFrag, is not in the build yet: the dialog is shown in MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class AddSupplierTest {

    /**
     * Runs after every test in this class, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Builds the dialog with the given sale type and switch flag, then shows it in the activity.
     */
    private static AddSupplierDialog open(MainActivity activity, boolean switchable, int saleType) {
        AddSupplierDialog dialog = new AddSupplierDialog.Builder().setSaleType(saleType)
                .setEnableSwitchSaleType(switchable).build();
        dialog.showInActivity(activity);
        // Idling runs the pending fragment transaction, so the binding can be used as soon as the
        // dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aSupplierIsAddedWithTheChosenSaleType() throws Exception {
        // Each test passes its own phone to openMain, along with the code 02.006.001.
        MainActivity activity = StatementCenterTest.openMain("13800000201", "02.006.001");
        // Built switchable with sale type 1, so the tab can move the pick to sale type 2.
        AddSupplierDialog dialog = open(activity, true, 1);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settlement-supplier-add");
        assertTrue("the dialog has no panel", MainScreen.panel(dialog.binding.getRoot()));
        assertNotNull("the name field has no title", MainScreen.shownText(dialog.binding.getRoot(), "货主姓名"));
        // The name's title rectangle must end at or above the top of the name field.
        assertTrue("the name's title is not above it", MainScreen.at(MainScreen.shownText(dialog.binding.getRoot(), "货主姓名")).bottom <= MainScreen.at(dialog.binding.formName.getEditText()).top);
        // The user switches to sale type 2 (自营) on the tab, then fills the form.
        assertFalse("the restock switch shows for 代卖", dialog.binding.formRestockStatus.isShown());
        MainScreen.tap(dialog.binding.saleTypeTab.tab2);
        dialog.binding.formName.getEditText().setText("王老板");
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settlement-supplier-add-retail");
        android.view.View marker = dialog.binding.saleTypeTab.layoutRetailSelected;
        // The marker must be shown with a height and cover exactly tab2's rectangle, while the
        // other tab's marker is hidden.
        assertTrue("the pick is not marked", marker.isShown() && marker.getHeight() > 0
                && MainScreen.at(marker).equals(MainScreen.at(dialog.binding.saleTypeTab.tab2))
                && !dialog.binding.saleTypeTab.layoutAgentSelected.isShown());
        assertTrue("the restock switch is hidden for 自营", dialog.binding.formRestockStatus.isShown()
                && dialog.binding.tvRestockStatusTitle.length() > 0);
        android.graphics.Rect clear = MainScreen.at(dialog.binding.formName.binding.ivClear), field = MainScreen.at(dialog.binding.formName.getEditText());
        // The clear icon must lie at or beyond the field's right edge, with its vertical centre
        // strictly between the field's top and bottom.
        assertTrue("the clear icon is not at its field's end", dialog.binding.formName.binding.ivClear.isShown()
                && clear.left >= field.right && clear.centerY() > field.top && clear.centerY() < field.bottom);
        dialog.binding.formPhone.getEditText().setText("13912345678");
        dialog.binding.formAddress.getEditText().setText("南门市场");
        MainScreen.tap(dialog.binding.rootLayout.getRightButtonView());

        // Polls the server until a supplier with this name exists and returns its JSON record.
        JsonObject saved = MainScreen.await(() -> SettlementArea.of(TestApp.server()).supplierNamed("王老板"));
        assertNotNull(saved);
        // The saved sale type is 2 although the dialog was built with 1, which shows that the tab
        // switch reached the request.
        assertEquals(2, saved.get("saleType").getAsInt());
        assertEquals("13912345678", saved.get("phone").getAsString());
        assertEquals("南门市场", saved.get("address").getAsString());
        // Maps "still added" to null so the poll goes on until the dialog has been removed.
        MainScreen.await(() -> dialog.isAdded() ? null : true);
        assertFalse(dialog.isAdded());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnythingIsSent() throws Exception {
        MainActivity activity = StatementCenterTest.openMain("13800000202", "02.006.001");
        // Built with switching off, so the dialog stays on sale type 1.
        AddSupplierDialog dialog = open(activity, false, 1);
        dialog.binding.formPhone.getEditText().setText("13900000000");
        MainScreen.tap(dialog.binding.rootLayout.getRightButtonView());
        // Advances the main looper by one second so any toast and follow-up work have run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(ShadowToast.showedToast("请输入货主姓名"));
        // The dialog must stay open after the refusal.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aDuplicateNameIsRefusedWithItsMessage() throws Exception {
        // Seeds a supplier with this name before login, so the save below collides with it.
        SettlementArea.of(TestApp.server()).addSupplier("钱老板", "13700000001", 1);
        MainActivity activity = StatementCenterTest.openMain("13800000204", "02.006.001");
        AddSupplierDialog dialog = open(activity, false, 1);
        dialog.binding.formName.getEditText().setText("钱老板");
        dialog.binding.formPhone.getEditText().setText("13900000001");
        MainScreen.tap(dialog.binding.rootLayout.getRightButtonView());

        // Polls until the latest dialog is showing and holds the text 货主已存在.
        assertNotNull(MainScreen.await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && MainScreen.shownText(d.getWindow().getDecorView(), "货主已存在") != null ? true : null;
        }));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aFixedSaleTypeMustBeGiven() {
        // build() must throw a RuntimeException both when no sale type is set and when the sale
        // type is 3.
        assertThrows(RuntimeException.class, () -> new AddSupplierDialog.Builder().build());
        assertThrows(RuntimeException.class, () -> new AddSupplierDialog.Builder().setSaleType(3).build());
    }

    @Test
    public void aSupplierIsLoadedAndModified() throws Exception {
        // addSupplier returns the new supplier's id, which is used to open it and to check the
        // edit.
        int id = SettlementArea.of(TestApp.server()).addSupplier("老李", "13700000000", 1);
        MainActivity activity = StatementCenterTest.openMain("13800000203", "02.006.001");
        // The builder takes the supplier id as a string.
        ModifySupplierDialog dialog = new ModifySupplierDialog.Builder().setSupplierId(String.valueOf(id)).build();
        dialog.showInActivity(activity);
        // Waits until the name field shows the stored name, which means the supplier has been
        // loaded from the server.
        MainScreen.await(() -> "老李".equals(dialog.binding.nameInput.getEditText().getText().toString()) ? true : null);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settlement-supplier-modify");
        assertTrue("the dialog has no panel", MainScreen.panel(dialog.binding.getRoot()));
        assertNotNull("the name field has no title", MainScreen.shownText(dialog.binding.getRoot(), "货主姓名"));
        assertEquals("13700000000", dialog.binding.phoneInput.getEditText().getText().toString());

        dialog.binding.nameInput.getEditText().setText("李大富");
        MainScreen.tap(dialog.binding.confirmLayout.getRightButtonView());
        JsonObject saved = MainScreen.await(() -> SettlementArea.of(TestApp.server()).supplierNamed("李大富"));
        assertNotNull(saved);
        // The renamed record keeps the same supplierPersonId, so the supplier was edited rather
        // than added again.
        assertEquals(id, saved.get("supplierPersonId").getAsInt());
        // The old name must no longer be found.
        assertNull(SettlementArea.of(TestApp.server()).supplierNamed("老李"));
    }
}
