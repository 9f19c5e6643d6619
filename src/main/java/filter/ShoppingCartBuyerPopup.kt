/*
 * Shows the cart's buyer list as a dismissible four-column grid popup below an anchor view.
 * Tapping an item hands it to the ItemFilter's process and closes the popup. The delete control
 * asks accepts and then either closes the popup or redraws the list. The binding is inflated when
 * the object is built, and the adapter is created lazily when initView attaches it to the grid.
 */
package filter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.cart.buyer.CartItem
import app.util2.setGridLayoutManager
import app.util2.throttleItemChildClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ShoppingcartBuyerWinowBinding
import com.cydatra.cxm.caixm.supercashier.home.adapter.ShowShoppingCartBuyerListAdapter
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration

class ShoppingCartBuyerPopup(
    width: Int, height: Int,
    private val context: Context,
    private val shoppingCartBuyerList: MutableList<CartItem>,
    private val selectListener: ItemFilter,
) :
    PopupWindow(width, height) {
    // 通过反射调用 inflate 创建 ViewBinding
    var binding: ShoppingcartBuyerWinowBinding = ShoppingcartBuyerWinowBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, LayoutInflater.from(context)) as ShoppingcartBuyerWinowBinding
    private val adapter: ShowShoppingCartBuyerListAdapter by lazy {
        ShowShoppingCartBuyerListAdapter(shoppingCartBuyerList).apply {
            throttleItemChildClick { adapter, _, position ->
                selectListener.process(adapter.data[position] as CartItem)
                dismiss()
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // When accepts returns false for the deleted item the popup closes; otherwise
                    // the adapter redraws the whole list.
                    R.id.layoutDelete -> {
                        val item = adapter.data[position] as CartItem
                        if (!selectListener.accepts(item)) {
                            dismiss()
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        contentView = binding.root
        // A background drawable together with isOutsideTouchable lets taps outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true

        binding.listLayout.apply {
            setGridLayoutManager(4)
            addItemDecoration(
                GridSpaceItemDecoration(
                    PrinterUtils.dp2px(context, 16f),
                    PrinterUtils.dp2px(context, 8f),
                    false
                )
                    .setEndFromSize(0)
            )
            adapter = this@ShoppingCartBuyerPopup.adapter
        }
        binding.tvFoldTab.setOnClickListener { onCloseClick(it) }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun showAtAnchor(anchorView: View) {
        // 获取资源文件中的 common_length_size_24 值
        val margin: Int =
            context.resources.getDimension(R.dimen.common_length_size_24).toInt() * -1
        // 设置 PopupWindow 显示在目标控件底部，并添加偏移
        showAsDropDown(anchorView, margin, margin, Gravity.NO_GRAVITY)
    }
}
