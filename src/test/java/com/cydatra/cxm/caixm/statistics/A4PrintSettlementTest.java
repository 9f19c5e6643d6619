package com.cydatra.cxm.caixm.statistics;

import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity;
import com.cydatra.cxm.caixm.supercashier.settlement.A4PrintSettlementFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the A4 print page of a settlement, opened through the outer graph's action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class A4PrintSettlementTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Logs in through the password page and follows the app to MainActivity. */
    static MainActivity openMain(String phone) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "Stall " + phone);
        return MainScreen.open(phone, "secret12");
    }

    static Fragment top(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static A4PrintSettlementFragment openA4(MainActivity activity, ArrayList<Object> sizes) {
        NavController nav = Navigation.findNavController(activity, R.id.main_container_layout);
        Bundle args = new Bundle();
        args.putSerializable("H5RequestEntity", new H5RequestEntity("赊欠明细打印", "http://127.0.0.1/credit-detail"));
        args.putSerializable("supportPrintSize", sizes);
        nav.navigate(R.id.action_mainFragment_to_a4PrintSettlementFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = top(activity);
        assertTrue(String.valueOf(page), page instanceof A4PrintSettlementFragment);
        return (A4PrintSettlementFragment) page;
    }

    @Test
    public void printPageLoadsTheSettlementAndPrintsOnASupportedSize() throws Exception {
        MainActivity activity = openMain("13800000016");
        A4PrintSettlementFragment page = openA4(activity, new ArrayList<>(Arrays.asList(
                PrintAttributes.MediaSize.ISO_A5, PrintAttributes.MediaSize.ISO_A6)));

        assertEquals("http://127.0.0.1/credit-detail", shadowOf(page.binding.webView).getLastLoadedUrl());
        // The stall's default (A4) is not offered, so the first supported size is used.
        assertEquals(PrintAttributes.MediaSize.ISO_A5, page.resolvePrintSize());
        tap(page.binding.tvPrint);
        shadowOf(Looper.getMainLooper()).idle();
        // The job went to Android's print framework (Robolectric publishes no print service).
        assertTrue(ShadowLog.getLogsForTag("PrintManager").stream()
                .anyMatch(l -> l.msg.contains("android.software.print")));
    }

    @Test
    public void entriesThatAreNoPaperSizeAreDropped() throws Exception {
        MainActivity activity = openMain("13800000017");
        A4PrintSettlementFragment page = openA4(activity, new ArrayList<>(Arrays.asList(
                "A4", PrintAttributes.MediaSize.ISO_A4)));

        assertEquals(Collections.singletonList(PrintAttributes.MediaSize.ISO_A4), page.getSupportedPrintSizes());
        assertEquals(PrintAttributes.MediaSize.ISO_A4, page.resolvePrintSize());
    }
}
