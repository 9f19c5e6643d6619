/*
 * Lists customers as tappable cards and highlights the one whose name or any alias name matches
 * the shopping cart's current, non-temporary customer. A row with aliases shows an expand control
 * that opens a PopupWindow of alias chips placed beside the row. While the popup is open the
 * customer's expand flag is true and the whole list is refreshed; dismissing resets both. Tapping
 * an alias chip goes through dispatchItemTap to the OnBuyerClickListener, while the detail control
 * goes to the OnAliasClickListener. One popup at a time is held in mAliasPopupWindow.
 */
package com.cydatra.cxm.caixm.supercashier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.CustomerSimpleInfoLayout2Binding;
import com.cydatra.cxm.caixm.utils.AnalyticsHelper;
import com.cydatra.cxm.caixm.utils.KeyboardUtils2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.action.BuyerPermission;
import app.cart.CustomerInfo;
import app.ui.SafeClickListener;
import app.util2.StringUtils;

import java.util.List;

import pro.cn.com.common.log.LogUtil;

public class ChooseGoodsCustomerAdapter extends BaseListViewBindingAdapter<CustomerInfo, CustomerSimpleInfoLayout2Binding> {
    public OnBuyerClickListener buyerClickListener;
    public View anchorView;
    /**
     * Must be true, along with the cart conditions in bindItem, for the detail control to appear;
     * defaults to false.
     */
    public boolean selectable = false;
    public OnAliasClickListener aliasListener;

    /**
     * Holds the popup currently or last shown; showAliasPopup dismisses it before replacing it.
     */
    public PopupWindow mAliasPopupWindow;

    public ChooseGoodsCustomerAdapter(Context context, List<CustomerInfo> values) {
        super(context, values);
    }

    /**
     * Does nothing when no popup was created or it is already closed.
     */
    public void dismissAliasPopup() {
        if (mAliasPopupWindow != null && mAliasPopupWindow.isShowing()) {
            mAliasPopupWindow.dismiss();
        }
    }

    /**
     * Reads the cart customer from SessionManager and returns false when there is none or
     * OrderPrintUtils treats its name as temporary. Otherwise it returns true if the item's own
     * name or any alias name equals it exactly. Example: cart customer B, item A with aliases [A,
     * B] returns true.
     */
    public final boolean isCurrentCustomer(CustomerInfo item) {
        if (SessionManager.getInstance().getShoppingCart().getCustomerModel() != null && !OrderPrintUtils.isTemporaryCustomerName(SessionManager.getInstance().getShoppingCart().getCustomerModel().getName())) {
            String cartCustomerName = SessionManager.getInstance().getShoppingCart().getCustomerModel().getName();
            if (item.getName().equals(cartCustomerName)) {
                return true;
            }

            if (item.getAlias() != null && !item.getAlias().isEmpty()) {
                for (CustomerInfo alias : item.getAlias()) {
                    if (alias.getName().equals(cartCustomerName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public View.OnClickListener expandClickListener = this::onExpandClick;

    /**
     * Casts the adapter context to Activity to hide the keyboard, so an Activity context is
     * required whenever anchorView is set. The row position is read from the tag_index tag,
     * defaulting to 0, and drives the popup placement.
     */
    public final void onExpandClick(View v) {
        if (anchorView != null) {
            KeyboardUtils2.hideKeyboard((Activity) getContext(), anchorView);
        }
        CustomerInfo customerInfo = (CustomerInfo) v.getTag();
        Integer position = (Integer) v.getTag(R.string.tag_index);
        showAliasPopup(position == null ? 0 : position, v, customerInfo);
        AnalyticsHelper.getInstance().trackEventWithLabel(BuyerPermission.EXPAND_BUYER_ALIAS);
    }

    /**
     * Each alias chip carries its own CustomerInfo as its tag, so choosing an alias reports the
     * alias record, not the parent customer.
     */
    public final void onAliasClick(View v) {
        CustomerInfo alias = (CustomerInfo) v.getTag();
        dispatchItemTap(alias);
    }

    public View.OnClickListener aliasItemClickListener = this::onAliasClick;

    /**
     * Reports the customer tagged on gotoDetailLayout; clicks arrive through SafeClickListener's
     * onDebouncedClick.
     */
    public SafeClickListener tagClickListener = new SafeClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (aliasListener != null) {
                aliasListener.onAliasClick((CustomerInfo) v.getTag());
            }
        }
    };

    @Override
    public void bindItem(BaseViewBindingHolder<CustomerSimpleInfoLayout2Binding> holder, CustomerInfo customerInfo, int position) {
        String customerInfoName = customerInfo.getName();
        // A last-order buyer gets a prefixed label before the name.
        holder.getBinding().titleText.setText(customerInfo.isLastOrderBuyer() ? "上一单：" + customerInfoName : customerInfoName);

        boolean isCurrentCustomer = isCurrentCustomer(customerInfo);
        int buyerColor = isCurrentCustomer ? R.color.primary_color : R.color.black_text_color_4;
        holder.getBinding().titleText.setTextColor(ContextCompat.getColor(getContext(), buyerColor));

        // The detail entry shows only when the adapter is selectable, the cart is neither
        // reopening nor refunding an order, and the customer has a positive personId.
        boolean gotoDetailLayoutVisible = selectable && !SessionManager.getInstance().getShoppingCart().isOrderReopening() && !SessionManager.getInstance().getShoppingCart().isOrderRefunding() &&  customerInfo.getPersonId() > 0;

        // detail layout
        holder.getBinding().gotoDetailLayout.setVisibility(gotoDetailLayoutVisible ? View.VISIBLE : View.GONE);
        holder.getBinding().gotoDetailLayout.setTag(customerInfo);
        holder.getBinding().gotoDetailLayout.setOnClickListener(tagClickListener);

        // alias
        boolean expandVisible = false;
        // Stays null when there are no aliases, so a reused row drops any expand listener bound
        // earlier.
        View.OnClickListener onExpandListener = null;
        if (customerInfo.getAlias() != null && !customerInfo.getAlias().isEmpty()) {
            expandVisible = true;
            onExpandListener = expandClickListener;
        }

        holder.getBinding().expandText.setVisibility(expandVisible ? View.VISIBLE : View.GONE);
        holder.getBinding().expandText.setTag(customerInfo);
        // onExpandClick reads back the position stored under tag_index to place the popup.
        holder.getBinding().expandText.setTag(R.string.tag_index, position);
        holder.getBinding().expandText.setOnClickListener(onExpandListener);
        holder.getBinding().expandText.setText(customerInfo.isExpand() ? "收起" : "展开");
        holder.getBinding().expandText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), customerInfo.isExpand() ? R.drawable.icon_green_arrow_up : R.drawable.icon_green_arrow_down), null);

        // The name gets a narrower max width when the expand control is visible.
        int buyerLyMaxWidth = Math.round(getContext().getResources().getDimension(expandVisible ? R.dimen.common_length_size_120 : R.dimen.common_length_size_200));

        holder.getBinding().titleText.setMaxWidth(buyerLyMaxWidth);
        holder.getBinding().getRoot().setBackground(ContextCompat.getDrawable(getContext(), isCurrentCustomer ? R.drawable.light_green_8_radius_bg : R.drawable.bg_light_gray_8_radius));
    }

    @Override
    public void dispatchItemTap(CustomerInfo items) {
        if (buyerClickListener != null) {
            buyerClickListener.onBuyerClick(items);
        }
    }

    public void setBuyerClickListener(OnBuyerClickListener listener) {
        this.buyerClickListener = listener;
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setAliasListener(OnAliasClickListener listener) {
        this.aliasListener = listener;
    }

    /**
     * Returns without any change when the customer has no aliases.
     */
    public final void showAliasPopup(int position, View anchor, CustomerInfo buyer) {
        List<CustomerInfo> alias = buyer.getAlias();
        if (alias == null || alias.isEmpty()) {
            return;
        }

        // Marks the customer expanded and refreshes the list so its expand text and arrow flip;
        // the dismiss listener undoes both.
        buyer.setExpand(true);
        notifyDataSetChanged();

        int offsetX = 0;
        int offsetY = 0;
        // Treats positions as filling columns of 9 rows, or 8 on a wide screen. Row 6 and above
        // counts as lower, so the popup opens above the anchor with the bottom background.
        // Example: position 14 on a normal screen gives row 5 and column 1; on a wide screen it
        // gives row 6, lower, column 1.
        int rowsPerColumn = 9 - (PrinterUtils.isWideScreen() ? 1 : 0);
        int mSelectedRow = position % rowsPerColumn;
        boolean isSelectLower = mSelectedRow >= 6;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.pop_buyer_alias, null, false);
        // find the alias content container
        FlexboxLayout flexLayoutContainer = popupView.findViewById(R.id.flex_box_layout);
        View rootContainer = popupView.findViewById(R.id.layout_root_container);

        rootContainer.setBackgroundResource(isSelectLower ? R.drawable.bg_select_window_bottom : R.drawable.bg_select_window);

        String sourceName = buyer.getName();

        // With more than two aliases, every chip name is passed through StringUtils.truncate with
        // a limit of 6.
        boolean shouldFormatName = alias.size() > 2;
        for (CustomerInfo item : alias) {
            // Skips any alias whose name equals the customer's own name, so the customer is not
            // offered as its own alias.
            if (item.getName().equals(sourceName)) {
                continue;
            }

            View itemView = inflater.inflate(R.layout.pop_buyer_alias_item, null, false);
            TextView name = itemView.findViewById(R.id.tv_content);
            String buyerName = item.getName();
            if (shouldFormatName) {
                buyerName = StringUtils.truncate(buyerName, 6);
            }

            name.setText(buyerName);
            itemView.setTag(item);
            itemView.setOnClickListener(aliasItemClickListener);
            flexLayoutContainer.addView(itemView);
        }

        // Closes any popup still open before the field is overwritten, so no earlier window stays
        // showing without a reference.
        dismissAliasPopup();
        // The true argument makes the window focusable; with outside touch enabled and a
        // background drawable set, tapping outside dismisses it.
        mAliasPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int contentWidth = Math.round(getContext().getResources().getDimension(R.dimen.buyer_select_alias_dialog_width));
        int contentHeight = Math.round(getContext().getResources().getDimension(R.dimen.buyer_select_alias_dialog_height));

        mAliasPopupWindow.setWidth(contentWidth);
        mAliasPopupWindow.setHeight(contentHeight);
        mAliasPopupWindow.setTouchable(true);
        mAliasPopupWindow.setOutsideTouchable(true);
        mAliasPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The column index is the position divided by rows per column, wrapped to 0–2; columns 1
        // and 2 shift the popup right by different dimension offsets, and column 0 is not shifted.
        int mSelectedColumn = position / rowsPerColumn % 3;

        if (mSelectedColumn == 1) {
            offsetX = Math.round(getContext().getResources().getDimension(R.dimen.common_length_size_50));
        } else if (mSelectedColumn == 2) {
            offsetX = Math.round(getContext().getResources().getDimension(R.dimen.common_length_size_56));
        }

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Centres the popup horizontally on the anchor's left edge in window coordinates, then
        // adds the column offset.
        int xoff = location[0] - Math.round(contentWidth / 2f) + offsetX;
        LogUtil.d("ChooseGoodsCustomerAdapter", "X: " + xoff);
        // By default the popup sits a fixed offset below the anchor's top. For lower rows it moves
        // up by its full height, less a small offset, so it ends above the anchor.
        offsetY = location[1] + Math.round(getContext().getResources().getDimension(R.dimen.common_length_size_28));

        if (isSelectLower) {
            offsetY = location[1] - contentHeight + Math.round(getContext().getResources().getDimension(R.dimen.common_length_size_12));
        }

        mAliasPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                buyer.setExpand(false);
                notifyDataSetChanged();
            }
        });

        // The offsets are absolute window coordinates because the gravity is top-left.
        mAliasPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, xoff, offsetY);
    }

    public interface OnBuyerClickListener {

        void onBuyerClick(CustomerInfo customer);
    }

    public interface OnAliasClickListener {
        void onAliasClick(CustomerInfo customer);
    }
}
