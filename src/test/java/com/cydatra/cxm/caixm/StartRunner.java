package com.cydatra.cxm.caixm;

import android.app.Activity;
import android.content.Intent;

import com.cydatra.cxm.caixm.activity.privacy.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. It launches the launcher activity, agrees on the
 * privacy page as a person would, follows each activity the app starts, lets the main looper run
 * the app's delays, and saves a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    private int shot;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        save(activity);
        android.view.View agree = activity.findViewById(R.id.btnOK);
        if (agree != null && !activity.isFinishing()) {
            agree.performClick();
        }
        for (int i = 0; i < 8; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(activity);
        }
    }

    private void save(Activity activity) throws Exception {
        MainScreen.shot(activity.getWindow().getDecorView(), (++shot) + "-" + activity.getClass().getSimpleName());
    }
}
