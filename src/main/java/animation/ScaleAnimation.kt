/*
 * Grows a view from startScale, 0.5 by default, to full size with two 300 ms decelerating
 * animators, one for scaleX and one for scaleY. Both share the same duration and interpolator, so
 * when started together they keep the view's proportions.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimation(private val startScale: Float = 0.5f) : ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        
        return arrayOf(scaleXAnimator, scaleYAnimator)
    }

    companion object
}
