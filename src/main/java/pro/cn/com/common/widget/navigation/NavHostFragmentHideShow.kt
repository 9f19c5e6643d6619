/*
 * Swaps the navigation host's fragment navigator for FragmentNavigatorHideShow. It is built on the
 * child fragment manager and a container id taken from this fragment's own id.
 */
package pro.cn.com.common.widget.navigation

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import pro.cn.com.common.R

class NavHostFragmentHideShow: NavHostFragment() {

    private fun getContainerId(): Int {
        val viewId = id
        // Ids 0 and -1 are not usable here, so the fixed nav_host_fragment_container id is used
        // instead.
        return when (viewId == 0 || viewId == -1) {
            true -> {
                R.id.nav_host_fragment_container
            }
            else -> {
                viewId
            }
        }
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // requireContext throws if the fragment is not attached.
        return  FragmentNavigatorHideShow(requireContext(), childFragmentManager, getContainerId())
    }

}
