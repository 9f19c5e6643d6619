/*
 * Binds buyer records to rows of a debt list. Each row shows the outstanding credit, the prepaid
 * balance, status tags and the basket shortage. Before amounts and their labels are shown, the
 * session's AmountVisibilitySession is checked, and the amounts are replaced by asterisks while it
 * reports them hidden. Whether the basket columns appear depends on the session config's basket
 * switch. Taps on the back-record tip and on the basket area are reported through the child-click
 * listener.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ItemBuyerManagementBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.setGrayRightArrow
import app.util2.getColor
import app.util2.showOrHide
import app.util2.showOrHideAll
import app.session.AmountVisibilitySession
import java.math.BigDecimal
import java.util.Locale

/**
 * <pre>
 *      desc   : 欠款记录 数据适配器
 * </pre>
 */
class BuyerManagementAdapter :
    BaseQuickAdapter<BuyerInfoEntity, BaseViewHolder>(R.layout.item_buyer_management) {

    init {
        addChildClickViewIds(
            R.id.item_buyer_management_back_record_tips,
            R.id.lack_basket_layout
        )
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BuyerInfoEntity) {
        val binding = holder.getBinding(ItemBuyerManagementBinding::bind)
        binding.tvBuyerName.text = item.buyerName

        // The visibility flag is read again for each of the four text fields. In the hidden state,
        // both labels read "**：" and both amounts read "***".
        binding.tvCreditLabel.text =
            if (SessionManager.getInstance()
                    .getSessionManage(AmountVisibilitySession::class.java).isAmountVisible()
            ) "下欠：" else "**："
        binding.tvCreditAmount.text =
            if (SessionManager.getInstance()
                    .getSessionManage(AmountVisibilitySession::class.java).isAmountVisible()
            ) String.format(Locale.getDefault(), "%s", item.creditAmountDecimal) else "***"

        binding.tvPrestoreLabel.text =
            if (SessionManager.getInstance()
                    .getSessionManage(AmountVisibilitySession::class.java).isAmountVisible()
            ) "预存：" else "**："
        binding.tvPrestoreAmount.text =
            if (SessionManager.getInstance()
                    .getSessionManage(AmountVisibilitySession::class.java).isAmountVisible()
            ) String.format(Locale.getDefault(), "%s", item.prestoreAmount) else "***"

        // The back-record tip is greyed and its arrow is set off for buyers whose buyerUid is not
        // positive.
        val backReportColor =
            if (item.buyerUid > 0) R.color.gray_text_color_1 else R.color.gray_bg_color_8
        binding.itemBuyerManagementBackRecordTips.setTextColor(getColor(backReportColor))
        binding.itemBuyerManagementBackRecordTips.setGrayRightArrow(item.buyerUid > 0)
        showOrHide(binding.tvTagHasAlias, !item.nicknameVOList.isNullOrEmpty())
        // The credit block is hidden when DecimalUtils.isEqualAfterRounding reports the credit
        // equal to zero. The prepaid group shows only for a balance strictly greater than zero.
        showOrHide(
            binding.itemBuyerManagementCreditMoneyCl,
            !DecimalUtils.isEqualAfterRounding(BigDecimal.ZERO, item.creditAmountDecimal)
        )
        showOrHide(binding.grpPrestore, DecimalUtils.isGreater(item.prestoreAmount, BigDecimal.ZERO))
        // The stop tag follows groupByStop, and the status icon shows only for disabled buyers.
        showOrHide(binding.tvStopGroup, item.groupByStop)
        showOrHide(binding.ivStatus, !item.enable)

        showOrHideAll(
            SessionManager.getInstance().config.isEnableBasket,
            binding.tvLackBasketLabel,
            binding.ivLackBasketArrow,
            binding.tvLackBasketCount
        )

        // The count text is only written when baskets are enabled. When they are not, the views
        // are hidden and keep any earlier text. For example, a creditBasketCount of 4 shows "共4个".
        if (SessionManager.getInstance().config.isEnableBasket)
            binding.tvLackBasketCount.text = "共${BigDecimalUtils.nonNullDecimal(item.creditBasketCount)}个"
    }

}
