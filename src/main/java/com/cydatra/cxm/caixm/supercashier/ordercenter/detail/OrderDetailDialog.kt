/*
 * Shows an order's detail in a full-screen, transparent dialog whose body is a child fragment
 * chosen by the print request's source: DockDetailFragment for the dock, OrderDetailFragment
 * otherwise. The request and an optional urlParam pass from this dialog's arguments into the
 * child's arguments. A ToggleValue event closes the dialog by navigating up; when its value is
 * true, it first posts FlagWithCount(true) for dock requests or OptionalFlag(true) for all others.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogOrderDetailBinding
import com.cydatra.cxm.caixm.supercashier.home.dock.DockDetailFragment
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.action.FlagWithCount
import app.action.OptionalFlag
import app.action.TargetHolder
import app.action.ToggleValue
import app.action.TypedHolder
import print.order.PrintRequest
import print.order.PrintSource

class OrderDetailDialog : BaseFragmentDialog<DialogOrderDetailBinding>() {
    private lateinit var printRequest: PrintRequest

    // 是否从 Dock 打开：决定加载的详情页面及返回时发送的事件
    private var isDockSource = false

    override fun createSubscriptions(): MutableList<TargetHolder>? {
        val subscriptions = super.createSubscriptions() ?: mutableListOf()
        subscriptions.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<ToggleValue>(
                ToggleValue::class.java
            ) {
                override fun onEvent(event: ToggleValue) {
                    // Events arriving while isActive2() is false are ignored.
                    if (!isActive2()) return
                    if (!event.value) {
                        NavHostFragment.findNavController(this@OrderDetailDialog).navigateUp()
                        return
                    }
                    if (isDockSource) {
                        EventBusHelper.getInstance().post(FlagWithCount(true))
                    } else {
                        EventBusHelper.getInstance().post(OptionalFlag(true))
                    }
                    NavHostFragment.findNavController(this@OrderDetailDialog).navigateUp()
                }
            })
        )
        return subscriptions
    }

    override fun shouldShowPrintPopup(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A value of -1 is MATCH_PARENT, so the window fills the screen both ways behind
                // the transparent background.
                window.getAttributes().width = -1
                window.getAttributes().height = -1
                window.setLayout(-1, -1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isLoaded()) return
        var urlParam: String? = null
        val parcels = getArguments()
        if (parcels != null) {
            printRequest = parcels.getSerializable("printRequest") as PrintRequest
            urlParam = parcels.getString("urlParam")
        }
        // Tapping the mask outside the content navigates up, the same as a false ToggleValue.
        binding.maskLayout.setOnClickListener {
            NavHostFragment.findNavController(this@OrderDetailDialog).navigateUp()
        }
        // Without an order number no child fragment is added, leaving only the mask and the toast.
        if (!::printRequest.isInitialized || printRequest.orderNo.isNullOrEmpty()) {
            showToast("订单号为空")
            return
        }

        isDockSource = printRequest.printFrom == PrintSource.FROM_DOCK

        // The child receives the request under the key "print_request", and gets urlParam only
        // when one was supplied.
        val parcelsOrder = bundleOf("print_request" to printRequest)
        if (null != urlParam) parcelsOrder.putString("urlParam", urlParam)
        val ft = getChildFragmentManager().beginTransaction()
        ft.setReorderingAllowed(true)
        val fragment = if (isDockSource) DockDetailFragment::class.java else OrderDetailFragment::class.java
        // The fragment manager creates the chosen class itself and gives it parcelsOrder as its
        // arguments.
        ft.add(R.id.fragment_container_layout, fragment, parcelsOrder)
        ft.commit()
    }
}
