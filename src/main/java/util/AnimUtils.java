/*
 * Loads an animation resource by its id through the platform's AnimationUtils, with no extra
 * handling.
 */
package util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Animation resources. */
public class AnimUtils {
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
