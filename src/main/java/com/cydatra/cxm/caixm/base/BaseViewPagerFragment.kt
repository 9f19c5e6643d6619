/*
 * Base fragment that pairs a ViewPager2 with tab titles shown in the title bar. Subclasses supply
 * fragments and tabTitles, and swiping is turned off. A tab click passes its position as a string,
 * which is parsed to an index to jump to that page without animation.
 */
package com.cydatra.cxm.caixm.base

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.databinding.FragmentViewPagerLayoutBinding

abstract class BaseViewPagerFragment : BaseFrag<FragmentViewPagerLayoutBinding>() {
    abstract val fragments: List<androidx.fragment.app.Fragment>
    abstract val tabTitles: Array<String>

    private fun onTabTitleSelected(position: String?) {
        // A null or non-numeric string throws here. tabTitles must be in the same order as
        // fragments.
        binding.viewPager.setCurrentItem(position!!.toInt(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = BaseFragmentStateAdapter(this, fragments)
        binding.viewPager.isUserInputEnabled = false
        getTitleBar().getRightAction().getmLeftAction().setTabTitlesByArray(*tabTitles)
        getTitleBar().getRightAction().getmLeftAction().setOnTabTitleClickListener {
            onTabTitleSelected(it)
        }
    }
}
