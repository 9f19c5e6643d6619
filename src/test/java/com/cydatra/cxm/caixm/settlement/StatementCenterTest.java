/*
 * Robolectric tests of the statement centre that the menu opens with permission 02.008.001. Ads
 * are seeded on the shared test server, and each test logs in a new phone number and opens the
 * page through openMain and openStatementCentre. The tests check the page's web address and ad
 * list, that closing the banner keeps it hidden for a later login, and that tapping an ad's loaded
 * picture opens its page in an AdDialog. Because the server is shared and never cleared here, the
 * ad list can hold ads from other tests, so the assertions compare against the server's count or
 * search by page path.
 */
package com.cydatra.cxm.caixm.settlement;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.report.AdDialog;
import com.cydatra.cxm.caixm.supercashier.report.StatementCenterFragment;
import com.cydatra.cxm.caixm.supercashier.report.adapter.ImageNetAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statement centre, opened from the menu (permission 02008001), loads its page and shows the ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class StatementCenterTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Logs in through the password page and follows the app to MainActivity (the stall's config as the stand-in makes it). */
    static MainActivity openMain(String phone, String... permissions) throws Exception {
        // Each call registers a fresh account and stall named after the phone number, so tests use
        // different numbers and do not share stalls.
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList(permissions), "Stall " + phone);
        return MainScreen.open(phone, "secret12");
    }

    static StatementCenterFragment openStatementCentre(MainActivity activity) throws InterruptedException {
        return MainScreen.openMenu(activity, "MENU_STATEMENT_CENTER", StatementCenterFragment.class);
    }

    @Test
    public void statementCentreLoadsItsPageAndShowsTheAds() throws Exception {
        // Each ad pairs a picture under the server's h5 base with a page path; the path is what
        // the tests later match on.
        SettlementArea.of(TestApp.server()).addAd(TestApp.server().baseUrl("h5") + "adImage/one.png", "ad/one");
        SettlementArea.of(TestApp.server()).addAd(TestApp.server().baseUrl("h5") + "adImage/two.png", "ad/two");
        MainActivity activity = openMain("13800000101", "02.008.001");
        StatementCenterFragment page = openStatementCentre(activity);
        assertNotNull(page);

        String url = page.binding.webViewLayout.getWebView().getUrl();
        // Only the base and path are checked, because the query string carries values the app
        // adds.
        assertTrue(url, url.startsWith(TestApp.server().baseUrl("h5") + "statementCenter?"));
        // The ads arrive after the page itself, so the test waits for the list to fill.
        await(() -> page.getAdList().isEmpty() ? null : true);
        // The server's ads, in its order (other tests may have added theirs before).
        assertTrue(page.getAdList().stream().anyMatch(a -> "ad/two".equals(a.getPageUrl())));
        // Every ad on the server is listed, including ones other tests added earlier.
        assertEquals(SettlementArea.of(TestApp.server()).adCount(), page.getAdList().size());
        assertEquals(View.VISIBLE, page.binding.closeAdGroup.getVisibility());
    }

    @Test
    public void aBannerClosedTodayStaysClosed() throws Exception {
        SettlementArea.of(TestApp.server()).addAd(TestApp.server().baseUrl("h5") + "adImage/three.png", "ad/three");
        MainActivity activity = openMain("13800000102", "02.008.001");
        StatementCenterFragment page = openStatementCentre(activity);
        await(() -> page.getAdList().isEmpty() ? null : true);
        MainScreen.tap(page.binding.layoutCloseAd);
        // Closing hides the banner group at once, without waiting for any reply from the server.
        assertEquals(View.GONE, page.binding.closeAdGroup.getVisibility());

        // Opened again the same day: no ads are fetched and the banner stays hidden.
        MainActivity again = openMain("13800000103", "02.008.001");
        // Without the pause, the menu navigation from the second login could be dropped.
        Thread.sleep(600); // the app lets one navigation through per 500 ms
        StatementCenterFragment second = openStatementCentre(again);
        // Running the main looper for a second gives any ad request time to finish, so the empty
        // list below is not just a request still in flight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(second.getAdList().isEmpty());
        // The closed state outlasts a login with another account.
        assertEquals(View.GONE, second.binding.closeAdGroup.getVisibility());
    }

    @Test
    public void anAdOpensItsPageInTheAdDialog() throws Exception {
        SettlementArea.of(TestApp.server()).addAd(TestApp.server().baseUrl("h5") + "adImage/four.png", "ad/four");
        MainActivity activity = openMain("13800000104", "02.008.001");
        StatementCenterFragment page = openStatementCentre(activity);
        await(() -> page.getAdList().isEmpty() ? null : true);
        // Finds the ad's index in the page's list; it assumes "ad/four" is there, otherwise get
        // throws.
        int at = 0;
        while (!"ad/four".equals(page.getAdList().get(at).getPageUrl())) {
            at++;
        }
        // The banner turns to that ad and, once its picture is fetched, the user taps it.
        ImageNetAdapter banner = (ImageNetAdapter) page.binding.banner.getAdapter();
        // With more than one real ad, the banner position is taken as the list index plus one,
        // e.g. index 2 becomes position 3; with a single ad the index is used as it is.
        int shown = banner.getRealCount() > 1 ? at + 1 : at;
        page.binding.banner.setCurrentItem(shown, false);
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, which gives
        // access to the page view holders.
        RecyclerView pages = (RecyclerView) page.binding.banner.getViewPager2().getChildAt(0);
        // The holder exists only once that position is laid out, and the drawable only once the
        // picture has been fetched; until then the lambda returns null.
        View ad = await(() -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(shown);
            return holder == null || ((ImageView) holder.itemView).getDrawable() == null ? null : holder.itemView;
        });
        assertNotNull("the ad's picture is not shown", ad);
        MainScreen.tap(ad);
        AdDialog dialog = await(() -> (AdDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdDialog).findFirst().orElse(null));
        assertNotNull(dialog);
        String url = dialog.binding.webViewLayout.getWebView().getUrl();
        // The dialog's URL carries the ad's path followed by a stallId query.
        assertTrue(url, url.contains("/ad/four?stallId="));
    }
}
