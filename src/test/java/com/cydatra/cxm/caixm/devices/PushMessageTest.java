package com.cydatra.cxm.caixm.devices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.push.AliPushReceiver;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: push messages reach the app's receivers (MainFragment listens to these broadcasts). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PushMessageTest {

    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        IntentFilter filter = new IntentFilter();
        for (String a : new String[]{"com.cydatra.cxm.app.memo", "com.cydatra.cxm.app.memo.finish",
                "com.cydatra.cxm.app.warning", "com.cydatra.cxm.app.system.notice"}) {
            filter.addAction(a);
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
    }

    /** What the push SDK does with a message: hands its content to the app's MessageReceiver. */
    private static void push(String content) {
        Intent intent = new Intent().putExtra("messageId", "m1").putExtra("content", content);
        new AliPushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memoOrderIsKeptUntilItsOrderIsFinished() {
        push("{\"type\":\"createOrderMemo\",\"data\":{\"memoNo\":12,\"orderNo\":\"F3000004251767\"}}");
        assertEquals("F3000004251767", PreferenceHelper.getMemoOrderNo());
        assertEquals("12", PreferenceHelper.getMemoDockNo());

        push("{\"type\":\"finishOrderMemo\",\"data\":{\"memoAndOrderNoList\":[\"other\",\"F3000004251767\"]}}");
        assertEquals("", PreferenceHelper.getMemoOrderNo());
        assertEquals(List.of("com.cydatra.cxm.app.memo", "com.cydatra.cxm.app.memo.finish"), broadcasts);
    }

    @Test
    public void finishOfAnotherOrderKeepsTheMemo() {
        push("{\"type\":\"createOrderMemo\",\"data\":{\"memoNo\":3,\"orderNo\":\"F1\"}}");
        push("{\"type\":\"finishOrderMemo\",\"data\":{\"memoAndOrderNoList\":[\"F2\"]}}");
        assertEquals("F1", PreferenceHelper.getMemoOrderNo());
        assertEquals(List.of("com.cydatra.cxm.app.memo"), broadcasts);
    }

    @Test
    public void warningWithoutContentAndMalformedMessagesAreDropped() {
        push("{\"type\":\"warning\",\"data\":{\"content\":\"\"}}");
        push("not json");
        push("{\"type\":\"systemNotice\",\"data\":\"plain\"}");
        assertTrue(broadcasts.toString(), broadcasts.isEmpty());

        push("{\"type\":\"warning\",\"data\":{\"content\":\"Scale offline\"}}");
        assertEquals(List.of("com.cydatra.cxm.app.warning"), broadcasts);
    }
}
