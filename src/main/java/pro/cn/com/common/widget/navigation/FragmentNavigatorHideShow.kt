/*
 * Overrides navigate to run one fragment transaction per call: hide and cap the current primary
 * fragment, show the fragment already tagged with the destination id or add a new one, make it
 * primary, then record the destination on the superclass's private back stack. That stack is read
 * by reflection, so the superclass's pop logic sees the same entries this method pushes.
 */
package pro.cn.com.common.widget.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * FragmentNavigator that hides the current fragment and shows the target one, so fragments keep
 * their views (a hidden one is paused, and resumes when shown again); a fragment annotated with
 * FragmentNoReuse is made anew each time.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /**
     * Reflection runs on each access; a superclass without a field named mBackStack makes this
     * throw NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private val backStack: ArrayDeque<Int>
        get() = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            .apply { isAccessible = true }.get(this) as ArrayDeque<Int>

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after the state is saved would throw, so the navigation is dropped and null
        // is returned.
        if (manager.isStateSaved) return null
        var className = destination.className
        if (className[0] == '.') className = context.packageName + className
        val tag = destination.id.toString()
        val ft = manager.beginTransaction()
        if (navOptions != null) {
            // Negative animation ids become 0, which sets no animation for that slot.
            ft.setCustomAnimations(
                maxOf(navOptions.enterAnim, 0), maxOf(navOptions.exitAnim, 0),
                maxOf(navOptions.popEnterAnim, 0), maxOf(navOptions.popExitAnim, 0)
            )
        }
        // The hidden fragment pauses (its max lifecycle STARTED) and resumes when shown again.
        manager.primaryNavigationFragment?.let { ft.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        var frag = manager.findFragmentByTag(tag)
        if (frag != null && !frag.javaClass.isAnnotationPresent(FragmentNoReuse::class.java)) {
            ft.show(frag).setMaxLifecycle(frag, Lifecycle.State.RESUMED)
        } else {
            // An old instance of a no-reuse fragment is removed so the tag points only at the new
            // one.
            frag?.let { ft.remove(it) }
            frag = manager.fragmentFactory.instantiate(context.classLoader, className)
            frag.arguments = args
            ft.add(containerId, frag, tag)
        }
        ft.setPrimaryNavigationFragment(frag)
        val stack = backStack
        val initialNavigation = stack.isEmpty()
        if (!initialNavigation) {
            // Example: one entry on the stack and destination id 5 give the name "2-5"; the first
            // destination gets no entry, so popping the back stack never removes it.
            ft.addToBackStack("${stack.size + 1}-${destination.id}")
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        stack.add(destination.id)
        return destination
    }
}
