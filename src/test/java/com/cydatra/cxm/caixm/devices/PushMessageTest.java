/*
 * Sends push payloads to AliPushReceiver as explicit broadcasts and checks what follows: local
 * broadcasts on four app actions, values kept in PreferenceHelper and SessionManager, and what the
 * main screen shows. listen registers a LocalBroadcastManager receiver before each test that
 * appends each action to broadcasts in arrival order, so tests can compare the exact sequence. The
 * two longer tests log in and open the main screen first, while the others push with no screen
 * open and check only the broadcasts and the stored memo. Dialog contents are read back by joining
 * their TextView texts.
 */
package com.cydatra.cxm.caixm.devices;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.push.AliPushReceiver;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.version.VersionDialog;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages reach the app's receivers (MainFragment listens to these broadcasts). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PushMessageTest {

    /**
     * Actions in arrival order; a new list for each test, since JUnit creates a fresh instance per
     * test method.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        IntentFilter filter = new IntentFilter();
        for (String a : new String[]{"com.cydatra.cxm.app.memo", "com.cydatra.cxm.app.memo.finish",
                "com.cydatra.cxm.app.warning", "com.cydatra.cxm.app.system.notice"}) {
            filter.addAction(a);
        }
        // Local broadcasts only: actions sent with Context.sendBroadcast are not seen by this
        // receiver.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /** What the push SDK does with a message: sends it to the receiver the manifest declares (the stand-in reads "content"). */
    private static void push(String content) {
        Context app = RuntimeEnvironment.getApplication();
        // Addressed to the receiver class by ComponentName, so no intent filter is needed; idling
        // the main looper runs onReceive and anything it posts before the test checks.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, AliPushReceiver.class))
                .putExtra("messageId", "m1").putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Texts of every TextView under v in depth-first order, each followed by |; a view that is
     * neither text nor group gives an empty string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String lastDialog() {
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Empty when no dialog was shown or the latest one has been closed, so the contains checks
        // then fail.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    /**
     * On the main screen MainFragment's receivers show what the pushes bring: a warning in a dialog, a system
     * notice as the title, a newer version (not the installed one) as the upgrade dialog; a renewal (renewPact)
     * re-reads the stall's renew state, so the home's renew banner goes once the server has the stall paid.
     */
    @Test
    public void pushesReachTheMainScreen() throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000927", "secret12", "Push", Arrays.asList("stall_cashier"), Collections.emptyList(), "J27 Push");
        int stallId = login.stallId("J27 Push");
        MainActivity main = MainScreen.open("13800000927", "secret12");
        // The stall is not marked paid, so the renew banner must show first; it is kept to watch
        // it go after renewPact.
        View banner = await(() -> {
            View b = main.findViewById(R.id.layout_contract);
            return b != null && b.getVisibility() == View.VISIBLE ? b : null;
        });
        assertNotNull("no renew banner for the expired stall", banner);

        push("{\"type\":\"warning\",\"data\":{\"title\":\"Scale\",\"content\":\"Scale offline\"}}");
        assertTrue(lastDialog(), lastDialog().contains("Scale offline"));
        Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(MainScreen.text(warning.getWindow().getDecorView(), "确认")); // read and closed as a person does
        assertFalse(warning.isShowing());

        push("{\"type\":\"systemNotice\",\"data\":{\"id\":\"n27\",\"type\":2,\"content\":\"Market closes at 18:00\"}}");
        TextView notice = main.findViewById(R.id.tv_notice_msg);
        // The notice counts only while the view is shown; a hidden view compares as empty.
        assertEquals("Market closes at 18:00", notice.isShown() ? notice.getText().toString() : "");

        String version = "{\"type\":\"checkVersion\",\"data\":{\"is_update\":\"1\",\"version\":{\"versionNo\":%d,"
                + "\"version\":\"9.9.9\",\"url\":\"" + TestApp.server().baseUrl("h5") + "/pos.apk\",\"content\":\"%s\"}}}";
        push(String.format(version, 1, "Same build")); // the installed versionCode is 1: not newer, not kept
        UpdateInfo kept = SessionManager.getInstance().getAppCheckVersionResult();
        assertFalse("Same build".equals(kept == null ? null : kept.getContent()));
        // 100000 is above the installed versionCode 1, so this one is kept and opens
        // VersionDialog.
        push(String.format(version, 100000, "New scale support"));
        Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no upgrade dialog", prompt instanceof VersionDialog && prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("New scale support"));

        // The server now has the stall paid, so the state renewPact re-reads turns needRenew off
        // and hides the banner.
        login.setPaid(stallId);
        push("{\"type\":\"renewPact\"}");
        assertNotNull("the renew banner stayed", await(() -> banner.getVisibility() == View.GONE));
        assertFalse(SessionManager.getInstance().getLocalContract().getNeedRenew());
    }

    /** A memo push is kept and changes the title's memo button at once (新码单 and its number) until its order is finished. */
    @Test
    public void memoOrderIsKeptUntilItsOrderIsFinished() throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000928", "secret12", "Memo", Arrays.asList("stall_cashier"), Collections.emptyList(), "J27 Memo");
        int stallId = login.stallId("J27 Memo");
        login.setPaid(stallId);
        login.setConfig(stallId, "orderTransientType", "2"); // the stall keeps memos: the title's button is the memo button
        View title = MainScreen.open("13800000928", "secret12").getWindow().getDecorView();
        assertNotNull("no memo button", await(() -> MainScreen.shownText(title, "码单中心")));

        push("{\"type\":\"createOrderMemo\",\"data\":{\"memoNo\":12,\"orderNo\":\"F3000004251767\"}}");
        assertEquals("F3000004251767", PreferenceHelper.getMemoOrderNo());
        // memoNo 12 is stored as the dock number and shown padded to four digits, 新码单0012.
        assertEquals("12", PreferenceHelper.getMemoDockNo());
        assertNotNull("the memo button does not show the new memo", await(() -> MainScreen.shownText(title, "新码单0012")));

        // The finish list names the kept order among others; a matching entry clears the kept
        // order to an empty string.
        push("{\"type\":\"finishOrderMemo\",\"data\":{\"memoAndOrderNoList\":[\"other\",\"F3000004251767\"]}}");
        assertEquals("", PreferenceHelper.getMemoOrderNo());
        assertNotNull("the memo button still shows the memo", await(() -> MainScreen.shownText(title, "码单中心")));
        // Exactly one memo broadcast and one finish broadcast, in that order; the warning and
        // notice actions stay silent.
        assertEquals(List.of("com.cydatra.cxm.app.memo", "com.cydatra.cxm.app.memo.finish"), broadcasts);
    }

    @Test
    public void finishOfAnotherOrderKeepsTheMemo() {
        // No login here: the receiver stores the memo without the main screen open.
        push("{\"type\":\"createOrderMemo\",\"data\":{\"memoNo\":3,\"orderNo\":\"F1\"}}");
        push("{\"type\":\"finishOrderMemo\",\"data\":{\"memoAndOrderNoList\":[\"F2\"]}}");
        // F2 is not the kept order, so F1 stays and no finish broadcast goes out.
        assertEquals("F1", PreferenceHelper.getMemoOrderNo());
        assertEquals(List.of("com.cydatra.cxm.app.memo"), broadcasts);
    }

    @Test
    public void warningWithoutContentAndMalformedMessagesAreDropped() {
        // A warning with empty content, text that is not JSON and a notice whose data is a string
        // instead of an object each produce no broadcast.
        push("{\"type\":\"warning\",\"data\":{\"content\":\"\"}}");
        push("not json");
        push("{\"type\":\"systemNotice\",\"data\":\"plain\"}");
        assertTrue(broadcasts.toString(), broadcasts.isEmpty());

        // The same warning with content is broadcast, so the empty content alone is what dropped
        // the first one.
        push("{\"type\":\"warning\",\"data\":{\"content\":\"Scale offline\"}}");
        assertEquals(List.of("com.cydatra.cxm.app.warning"), broadcasts);
    }
}
