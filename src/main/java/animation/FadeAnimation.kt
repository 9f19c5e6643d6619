/*
 * Supplies a single 300 ms linear animator that fades the view's alpha from startAlpha, 0 by
 * default, up to fully opaque 1.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation(private val startAlpha: Float = 0f) : ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }

    companion object
}
