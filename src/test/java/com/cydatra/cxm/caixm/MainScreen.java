package com.cydatra.cxm.caixm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import pro.cn.com.common.widget.TagView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' way into the app: logs in on the password page, follows the app through LoadConfigActivity
 * to MainActivity, and closes the main screens it opened (each test class calls {@link #close()} in @After,
 * or a later class's events reach a stale screen).
 */
public final class MainScreen {

    private static final List<ActivityController<MainActivity>> OPEN = new ArrayList<>();

    private MainScreen() {
    }

    /** Runs the main looper while the app's calls go over HTTP, until the value is there and not false (~10 s at most). */
    public static <T> T await(Supplier<T> what) throws InterruptedException {
        return await(what, 10);
    }

    /** As {@link #await(Supplier)}, for about the given seconds at most. */
    public static <T> T await(Supplier<T> what, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T found = what.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                TestApp.server().settle(); // the request that set it may still be keeping the rest
                return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** A person's pause between taps: the pages ignore a tap within 300 ms (wall clock) of the last (isActive). */
    public static void pause() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(350);
    }

    public static Intent awaitStarted() throws InterruptedException {
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs in with a stand-in account that has a single stall, and opens the main screen as the app does. */
    public static MainActivity open(String phone, String password) throws Exception {
        logIn(phone, password);
        return follow(awaitStarted());
    }

    /** Types the phone and password on the password page and taps log in. */
    public static LoginActivity logIn(String phone, String password) {
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText(password);
        page.binding.loginText.performClick();
        return login;
    }

    /** Follows a start of LoadConfigActivity (the stall's config loads first), or of MainActivity (a token login's), to the main screen. */
    public static MainActivity follow(Intent load) throws Exception {
        Intent main = load;
        if (!MainActivity.class.getName().equals(load.getComponent().getClassName())) {
            assertEquals(LoadConfigActivity.class.getName(), load.getComponent().getClassName());
            Robolectric.buildActivity(LoadConfigActivity.class, load).setup();
            main = awaitStarted();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        OPEN.add(controller);
        await(() -> menuHost(controller.get()));
        // The home opens its first menu after its start-up delay (home_load_delay, 1.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return controller.get();
    }

    /** Closes the main screens opened, so their receivers hear nothing of the next test. */
    public static void close() {
        List<ActivityController<MainActivity>> open = new ArrayList<>(OPEN);
        OPEN.clear();
        for (ActivityController<MainActivity> c : open) {
            if (!c.get().isDestroyed()) { // (the app may have closed it itself)
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main page of the outer graph. */
    public static MainFragment mainPage(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        Fragment top = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return top instanceof MainFragment ? (MainFragment) top : null;
    }

    /** The main page's inner graph, which shows the menu's pages. */
    public static NavHostFragment menuHost(MainActivity activity) {
        MainFragment main = mainPage(activity);
        return main == null ? null : (NavHostFragment) main.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
    }

    /** The page the menu shows now. */
    public static Fragment menuPage(MainActivity activity) {
        NavHostFragment inner = menuHost(activity);
        return inner == null ? null : inner.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Switches the menu as its item does, and waits for a page of the given type. */
    public static <T extends Fragment> T openMenu(MainActivity activity, String key, Class<T> page) throws InterruptedException {
        mainPage(activity).switchItemByKey(key, null);
        return page.cast(await(() -> page.isInstance(menuPage(activity)) ? menuPage(activity) : null));
    }

    /**
     * The holder of the list's row whose item passes the test: looked up anew each time (the list may reload),
     * scrolled to, and the list laid out again while that row has no holder yet.
     */
    public static <T> RecyclerView.ViewHolder row(RecyclerView list, Supplier<List<T>> items, Predicate<T> which) throws InterruptedException {
        return await(() -> {
            List<T> data = items.get();
            for (int i = 0; data != null && i < data.size(); i++) {
                if (!which.test(data.get(i))) continue;
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null || holder.itemView.getTop() < 0) { // not laid out, or cut by the list's top: scrolled to
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    return null;
                }
                return holder;
            }
            return null;
        });
    }

    /**
     * A person taps no faster than the app takes taps: it drops a throttled tap or page change within 500 ms (wall
     * clock) of the last one (app.util2.ViewClickKt, NavControllerKt) and a page's tap within 300 ms of its last check
     * (BaseActivityPresenter.isActive), which a quick test machine would otherwise meet.
     */
    private static void atAPersonsPace() {
        long until = 0;
        try {
            for (String c : new String[]{"app.util2.ViewClickKtKt", "app.util2.NavControllerKt", "app.version.BaseActivityPresenter"}) {
                for (java.lang.reflect.Field f : Class.forName(c).getDeclaredFields()) {
                    if (f.getType() == long.class && f.getName().startsWith("last")) {
                        f.setAccessible(true);
                        until = Math.max(until, f.getLong(null) + (c.endsWith("Presenter") ? 350 : 600));
                    }
                }
            }
            long wait = until - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view as a person does: it is scrolled into sight, and must be shown, have a size, lie inside its
     * window, carry a word or an image and stand on a panel (a background not fully transparent on it or above it).
     */
    public static void tap(View v) {
        if (v.isShown() && (v.getWidth() == 0 || v.getHeight() == 0)) { // a person taps it once it is drawn
            try {
                await(() -> v.getWidth() > 0 && v.getHeight() > 0 ? true : null);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        atAPersonsPace();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        String name = name(v);
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " lies outside its window", at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        assertTrue(name + " carries no word", hasWord(v));
        String path = name; // a see-through window (FullDialogFragment, a cleared dialog, a popup) shows only its layout's panel
        for (View p = v; p.getBackground() == null || p.getBackground().getOpacity() == PixelFormat.TRANSPARENT; p = (View) p.getParent()) {
            assertTrue(name + " stands on no panel (nothing from its window's root down to it has a background): " + path, p != root);
            if (!path.startsWith("content >")) path = name((View) p.getParent()) + " > " + path;
        }
        if (v.getParent() instanceof AbsListView && !v.isClickable()) { // a list's plain line: the list takes the touch
            long now = SystemClock.uptimeMillis();
            float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
            ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list clicks once the press shows
        } else {
            v.performClick();
        }
    }

    /**
     * A finger on a picker wheel (its callers show 7 rows): checks the wheel draws its middle row and a neighbour, then
     * drags it up or down by as many rows as the one reading {@code row} stands from the middle and lets go there.
     */
    public static void pick(com.contrarywind.view.WheelView wheel, String row) {
        int to = -1, rows = wheel.getAdapter().getItemsCount(), h = wheel.getHeight();
        for (int i = 0; i < rows; i++) if (row.equals(((u1.a_2) wheel.getAdapter().getItem(i)).getPickerViewText())) to = i;
        assertTrue(row + " is not on the wheel", to >= 0 && wheel.isShown() && h > 0);
        Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), h, Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(drawn));
        int inked = 0;
        for (int band = 2; band <= 4; band++) { // the middle row and those above and below it
            boolean ink = false;
            for (int y = band * h / 7 + 2; y < (band + 1) * h / 7 - 2 && !ink; y++) {
                for (int x = 0; x < wheel.getWidth() && !ink; x++) ink = Color.alpha(drawn.getPixel(x, y)) > 0 && Color.red(drawn.getPixel(x, y)) < 0xC0;
            }
            if (ink) inked++;
        }
        assertTrue("the wheel draws no rows around its picked one", inked >= Math.min(rows, 2));
        float x = wheel.getWidth() / 2f, y = h / 2f, dy = (wheel.getCurrentItem() - to) * h / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(row, ((u1.a_2) wheel.getAdapter().getItem(wheel.getCurrentItem())).getPickerViewText());
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? v.getClass().getSimpleName() // no id, or one made in code
                : v.getResources().getResourceEntryName(v.getId());
    }

    private static boolean hasWord(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasWord(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Saves a PNG of a window as a person sees it, under target/screens (the test class runs with
     * {@code @GraphicsMode(NATIVE)}, or nothing is drawn).
     */
    public static void shot(View root, String name) throws IOException {
        int w = Math.max(root.getWidth(), 1366), h = Math.max(root.getHeight(), 768);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    /** Where the view stands in its window (left, top, right, bottom). */
    public static Rect at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /**
     * Asserts a table's headings stand side by side in the given order, each with its word, and each figure of a row
     * stands in its heading's column (its middle within the heading's width), below it.
     */
    public static void inColumns(View[] headings, View[] figures) {
        int lastRight = Integer.MIN_VALUE;
        for (int i = 0; i < headings.length; i++) {
            Rect h = at(headings[i]), f = at(figures[i]);
            String word = ((TextView) headings[i]).getText().toString();
            assertTrue("heading " + i + " shows no word", headings[i].isShown() && !word.isEmpty());
            assertTrue(word + " is not beside the heading before it", h.left >= lastRight);
            assertTrue(word + "'s figure is not under it", figures[i].isShown() && h.left <= f.centerX() && f.centerX() < h.right
                    && h.bottom <= f.top);
            lastRight = h.right;
        }
    }

    /** Asserts a figure reads with its word: both shown, the word (with its text) just before the figure on its line. */
    public static void beside(TextView word, View figure) {
        Rect w = at(word), f = at(figure);
        assertTrue("no word shown for its figure", word.isShown() && word.length() > 0 && figure.isShown());
        assertTrue(word.getText() + " is not beside its figure", w.right <= f.left && w.top < f.bottom && f.top < w.bottom);
    }

    /**
     * Asserts a word reads on its ground in the state it is in: its colour stands apart (contrast 1.5 or more) from the
     * colour of the first plain background (a colour or a shape's fill, as its state draws it, or a tag's painted fill)
     * on it or under it.
     */
    public static void reads(TextView word) {
        Integer ground = null;
        for (View p = word; ground == null && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            ground = p instanceof TagView ? fill((TagView) p) : fill(p.getBackground());
        }
        int text = word.getCurrentTextColor();
        double a = luminance(text), b = luminance(ground == null ? Color.WHITE : ground);
        assertTrue("'" + word.getText() + "' (" + Integer.toHexString(text) + ") does not read on its ground ("
                + Integer.toHexString(ground == null ? Color.WHITE : ground) + ")", word.isShown() && word.length() > 0
                && (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 1.5);
    }

    private static Integer fill(Drawable d) { // a see-through fill is no ground
        Drawable now = d == null ? null : d.getCurrent();
        int colour = Color.TRANSPARENT;
        if (now instanceof ColorDrawable) colour = ((ColorDrawable) now).getColor();
        if (now instanceof GradientDrawable && ((GradientDrawable) now).getColor() != null) {
            colour = ((GradientDrawable) now).getColor().getColorForState(now.getState(), Color.TRANSPARENT);
        }
        return Color.alpha(colour) == 0 ? null : colour;
    }

    private static Integer fill(TagView tag) { // a tag paints its fill inside its ring; with none, its tag colour if filled
        Paint inner = ReflectionHelpers.getField(tag, "mBgPaint"), outer = ReflectionHelpers.getField(tag, "mPaint");
        Paint paint = Color.alpha(inner.getColor()) == 0 && outer.getStyle() != Paint.Style.STROKE ? outer : inner;
        return Color.alpha(paint.getColor()) == 0 ? fill(tag.getBackground()) : paint.getColor();
    }

    private static double luminance(int colour) {
        return 0.2126 * Math.pow(Color.red(colour) / 255.0, 2.2) + 0.7152 * Math.pow(Color.green(colour) / 255.0, 2.2)
                + 0.0722 * Math.pow(Color.blue(colour) / 255.0, 2.2);
    }

    /** Whether a dialog's root stands on its own panel (an opaque background over its transparent window). */
    public static boolean panel(View root) {
        return root.getBackground() != null && root.getBackground().getOpacity() == PixelFormat.OPAQUE;
    }

    /** The view under v that shows the text. */
    public static View text(View v, String text) {
        return text(v, text, false);
    }

    /** The view under v that shows the text and is shown itself. */
    public static View shownText(View v, String text) {
        return text(v, text, true);
    }

    private static View text(View v, String text, boolean shown) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && (!shown || v.isShown())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text, shown);
            if (found != null) return found;
        }
        return null;
    }
}
