/*
 * Shows a read-only list of the baskets a customer still owes, with the total count in the title.
 * The caller supplies both through fragment arguments. onStart fixes the window at 774×580 dp,
 * centred, with a transparent background and no dimming behind it. onViewCreated reads the
 * arguments, sets up a vertical list with dividers, and passes the data to the adapter.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogTotalLessBasketLayoutBinding
import com.cydatra.cxm.caixm.supercashier.adapter.TotalLessBasketAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CustomerBasketBean
import com.cydatra.cxm.caixm.utils.PrinterUtils

class TotalLessBasketDialog : BaseFragmentDialog<DialogTotalLessBasketLayoutBinding>() {

    private var basketList: List<CustomerBasketBean>? = null
    private val adapter = TotalLessBasketAdapter()
    private var basketCountText = ""

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            // The size is converted from dp so the dialog keeps the same physical size across
            // screen densities.
            window.attributes?.width = PrinterUtils.dp2px(requireContext(), 774f)
            window.attributes?.height = PrinterUtils.dp2px(requireContext(), 580f)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // With no arguments the count text stays empty and the list stays null, and that null is
        // passed straight to the adapter.
        arguments?.let { bundle ->
            basketCountText = bundle.getString("totalBasketCount", "")
            basketList = bundle.getParcelableArrayList("totalBasketList")
        }
        // For example, a count argument of "12" puts 12 inside the brackets of the title; a
        // missing count leaves them empty.
        binding.tvTitleNum.text = String.format("总欠筐(%s个)", basketCountText)
        binding.basketList.layoutManager = LinearLayoutManager(context)
        binding.basketList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.basketList.adapter = adapter
        adapter.setList(basketList)
    }
}
