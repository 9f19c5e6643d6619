/*
 * Sets up a paid stall on the test server with a cashier account and two settings, both stored as
 * "false", then logs in to the main screen and opens SettingConfigDialog. It checks the dialog's
 * layout and switches between its two tabs, then turns one switch on and submits. Two polls then
 * wait until the server's stored value and the session's config both show the change. The test
 * depends on the voice setting starting off in the session config, so the one tap moves it from
 * false to true.
 */
package com.cydatra.cxm.caixm.setting;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.setting.SettingConfigDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;
import stub.SettingsArea;

import static com.cydatra.cxm.caixm.setting.RenewalTest.await;
import static com.cydatra.cxm.caixm.setting.RenewalTest.loginToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A cashier setting switched in the config dialog is kept by the server and changes what the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class SettingConfigTest {

    /**
     * Runs after every test in this class, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void aSwitchedSettingIsKeptAndTurnsTheVoiceOn() throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000041", "secret12", "Sun", Arrays.asList("stall_cashier"), Collections.emptyList(), "J21 Config");
        // The stall id is read back from the server state under a key built from the stall name
        // given to addAccount. The cast goes through Number so that any numeric type held in the
        // state can be read as an int.
        int stallId = ((Number) TestApp.server().state.get("stallByName:J21 Config")).intValue();
        login.setPaid(stallId);
        SettingsArea settings = SettingsArea.of(TestApp.server());
        // The voice setting, keyed enableBroadcastVoice under 收银, is the one switched later. The
        // 打印 setting gives the dialog a second tab to move between.
        settings.addConfig(stallId, "收银", "enableBroadcastVoice", "语音&语音播报", 3, false, "false");
        settings.addConfig(stallId, "打印", "enablePrintTxtNewSimple", "小票&简版小票", 3, false, "false");
        MainActivity main = loginToMain("13800000041");
        // Fixes the starting state: if audio play were already on, the later check could pass
        // without the switch having done anything.
        assertFalse(SessionManager.getInstance().getConfig().isEnableAudioPlay());

        // The settings home's config entry (CashierHomeSettingFrag.showConfigDialog) opens this dialog.
        SettingConfigDialog dialog = new SettingConfigDialog();
        dialog.showInActivity(main);
        // Polls until the dialog has inflated its view; returning null while getView() is null
        // keeps the lambda from throwing too early. findViewById returns the first chk_switch in
        // the view.
        CheckBox voice = await(() -> dialog.getView() == null ? null : (CheckBox) dialog.getView().findViewById(R.id.chk_switch));
        assertNotNull("the setting is not shown", voice);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settings-config");
        // both tabs read, 收银 picked as the dialog opens and after 打印 is picked: the picked one on its green
        ViewGroup tabs = dialog.getView().findViewById(R.id.layout_tab_list);
        // the tabs stand above the picked tab's settings; a setting reads on one line: its title, its switch at the end
        assertTrue("the tabs are not above the settings", MainScreen.at(tabs).bottom <= MainScreen.at(voice).top);
        // The title is looked up inside the switch's own parent, so it is the title of the same
        // row.
        MainScreen.beside((TextView) ((View) voice.getParent()).findViewById(R.id.tv_title), voice);
        MainScreen.reads((TextView) MainScreen.shownText(tabs, "收银"));
        MainScreen.reads((TextView) MainScreen.shownText(tabs, "打印"));
        MainScreen.tap(MainScreen.shownText(tabs, "打印"));
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settings-config-print");
        MainScreen.reads((TextView) MainScreen.shownText(tabs, "收银"));
        MainScreen.reads((TextView) MainScreen.shownText(tabs, "打印"));
        // Going back to 收银 before the switch tap makes the tapped switch belong to the 收银 tab
        // again.
        MainScreen.tap(MainScreen.shownText(tabs, "收银"));
        MainScreen.tap(voice);
        MainScreen.tap(dialog.binding.btnSubmit);

        // Waits until the server's stored value reads the string "true". Mapping false to null
        // keeps the wait polling instead of returning at once.
        assertNotNull("not kept", await(() -> "true".equals(settings.config(stallId, "enableBroadcastVoice").get("value").getAsString()) ? true : null));
        assertNotNull("voice still off", await(() -> SessionManager.getInstance().getConfig().isEnableAudioPlay() ? true : null));
        // Besides its value, the server record's checked flag must also end up true.
        assertEquals(true, settings.config(stallId, "enableBroadcastVoice").get("checked").getAsBoolean());
    }
}
