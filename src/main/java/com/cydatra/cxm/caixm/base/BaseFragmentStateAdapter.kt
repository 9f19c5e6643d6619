/*
 * Pages a fixed list of ready-made fragments in a ViewPager2. Position n returns fragments[n], and
 * the item count is the list size.
 */
package com.cydatra.cxm.caixm.base

import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentStateAdapter(frag: androidx.fragment.app.Fragment, private val fragments: List<androidx.fragment.app.Fragment>) : FragmentStateAdapter(frag) {
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
