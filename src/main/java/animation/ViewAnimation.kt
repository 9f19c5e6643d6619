package animation

import android.animation.Animator
import android.view.View

/** The animators that show a view; the animations of this package implement it. */
interface ViewAnimation {
    fun createAnimators(view: View): Array<Animator>
}
