/*
 * Gives typed access to the views of the new_table_print_bottom layout: a LinearLayout root
 * holding a QR code image, two nested LinearLayouts, a spacer and sixteen TextViews. Callers
 * either inflate, which always passes the new tree to bind, or call bind on a tree they already
 * have. bind resolves twenty child ids in a fixed order and builds the binding only when all of
 * them are found. Every field then points into that one tree, owned by the root. The first absent
 * id stops the lookups and is the only one named in the thrown exception.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class NewTablePrintBottomBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot; bind stores the exact View it was given, cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Field names differ from the layout ids, and bind is the only place that pairs them: this one
     * comes from line_amount_layout, supplierLayout from line_supplier_layout and spaceView from
     * space.
     */
    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView chargeOrderFreeText;

    @NonNull
    public final ImageView qrcodeImage;

    @NonNull
    public final TextView originAmountText;

    @NonNull
    public final TextView originAmountDiscountText;

    @NonNull
    public final TextView originAmountOverageText;

    @NonNull
    public final TextView payMethodText;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final TextView qianText;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView supplierDiscountText;

    @NonNull
    public final TextView supplierProductText;

    @NonNull
    public final LinearLayout supplierLayout;

    @NonNull
    public final TextView supplierTotalText;

    @NonNull
    public final TextView thisTimeHuanText;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView totalHuanText;

    @NonNull
    public final TextView totalTradeText;

    @NonNull
    public final TextView tuiText;

    /**
     * Arguments follow this parameter order, not the field declaration order: root, image, the two
     * layouts, spacer, then the sixteen texts in bind's lookup order. Swapping two TextView
     * arguments still compiles but binds the wrong views, so a direct caller must match bind's
     * call.
     */
    public NewTablePrintBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeImage,
            @NonNull LinearLayout amountLayout, @NonNull LinearLayout supplierLayout, @NonNull View spaceView,
            @NonNull TextView chargeOrderFreeText, @NonNull TextView originAmountText,
            @NonNull TextView originAmountDiscountText, @NonNull TextView originAmountOverageText,
            @NonNull TextView payMethodText, @NonNull TextView paymentText, @NonNull TextView qianText,
            @NonNull TextView supplierDiscountText, @NonNull TextView supplierProductText,
            @NonNull TextView supplierTotalText, @NonNull TextView thisTimeHuanText,
            @NonNull TextView totalAmountText, @NonNull TextView totalCountText, @NonNull TextView totalHuanText,
            @NonNull TextView totalTradeText, @NonNull TextView tuiText) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.chargeOrderFreeText = chargeOrderFreeText;
        this.qrcodeImage = qrcodeImage;
        this.originAmountText = originAmountText;
        this.originAmountDiscountText = originAmountDiscountText;
        this.originAmountOverageText = originAmountOverageText;
        this.payMethodText = payMethodText;
        this.paymentText = paymentText;
        this.qianText = qianText;
        this.spaceView = spaceView;
        this.supplierDiscountText = supplierDiscountText;
        this.supplierProductText = supplierProductText;
        this.supplierLayout = supplierLayout;
        this.supplierTotalText = supplierTotalText;
        this.thisTimeHuanText = thisTimeHuanText;
        this.totalAmountText = totalAmountText;
        this.totalCountText = totalCountText;
        this.totalHuanText = totalHuanText;
        this.totalTradeText = totalTradeText;
        this.tuiText = tuiText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have no container to resolve
     * against and the result is left detached; the caller adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static NewTablePrintBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewTablePrintBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so parent only supplies layout params, and
        // attaching is done by the explicit addView below. A true attachToParent requires a
        // non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.new_table_print_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout that contains all twenty required ids. The
     * cast to LinearLayout happens only at construction, so a wrong root type surfaces as a
     * ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static NewTablePrintBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each break leaves the block with id holding the first missing id. For example, if
        // tv_payment is absent, the nine lookups before it succeed, id becomes R.id.tv_payment,
        // the break skips the remaining ten, and the exception names that resource.
        missingId: {
            id = R.id.iv_qrcode_new_table_print;
            // ViewBindings.findChildViewById searches the views under rootView and returns null,
            // rather than throwing, when the id is not present.
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.line_amount_layout;
            LinearLayout lineAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineAmountLayout == null) {
                break missingId;
            }

            id = R.id.line_supplier_layout;
            LinearLayout lineSupplierLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineSupplierLayout == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_charge_order_free;
            TextView chargeOrderFree = ViewBindings.findChildViewById(rootView, id);
            if (chargeOrderFree == null) {
                break missingId;
            }

            id = R.id.tv_origin_amount;
            TextView originAmount = ViewBindings.findChildViewById(rootView, id);
            if (originAmount == null) {
                break missingId;
            }

            id = R.id.tv_origin_amount_discount;
            TextView originAmountDiscount = ViewBindings.findChildViewById(rootView, id);
            if (originAmountDiscount == null) {
                break missingId;
            }

            id = R.id.tv_origin_amount_overage;
            TextView originAmountOverage = ViewBindings.findChildViewById(rootView, id);
            if (originAmountOverage == null) {
                break missingId;
            }

            id = R.id.tv_payMethod;
            TextView payMethod = ViewBindings.findChildViewById(rootView, id);
            if (payMethod == null) {
                break missingId;
            }

            id = R.id.tv_payment;
            TextView payment = ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.tv_qian;
            TextView qian = ViewBindings.findChildViewById(rootView, id);
            if (qian == null) {
                break missingId;
            }

            id = R.id.tv_supplier_discount;
            TextView supplierDiscount = ViewBindings.findChildViewById(rootView, id);
            if (supplierDiscount == null) {
                break missingId;
            }

            id = R.id.tv_supplier_product;
            TextView supplierProduct = ViewBindings.findChildViewById(rootView, id);
            if (supplierProduct == null) {
                break missingId;
            }

            id = R.id.tv_supplier_total;
            TextView supplierTotal = ViewBindings.findChildViewById(rootView, id);
            if (supplierTotal == null) {
                break missingId;
            }

            id = R.id.tv_thisTimeHuan;
            TextView thisTimeHuan = ViewBindings.findChildViewById(rootView, id);
            if (thisTimeHuan == null) {
                break missingId;
            }

            id = R.id.tv_totalAmount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.tv_totalCount;
            TextView totalCount = ViewBindings.findChildViewById(rootView, id);
            if (totalCount == null) {
                break missingId;
            }

            id = R.id.tv_totalHuan;
            TextView totalHuan = ViewBindings.findChildViewById(rootView, id);
            if (totalHuan == null) {
                break missingId;
            }

            id = R.id.tv_totalTrade;
            TextView totalTrade = ViewBindings.findChildViewById(rootView, id);
            if (totalTrade == null) {
                break missingId;
            }

            id = R.id.tv_tui;
            TextView tui = ViewBindings.findChildViewById(rootView, id);
            if (tui == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null views.
            return new NewTablePrintBottomBinding((LinearLayout) rootView, qrcode, lineAmountLayout,
                    lineSupplierLayout, space, chargeOrderFree, originAmount, originAmountDiscount,
                    originAmountOverage, payMethod, payment, qian, supplierDiscount, supplierProduct, supplierTotal,
                    thisTimeHuan, totalAmount, totalCount, totalHuan, totalTrade, tui);
        }
        // getResourceName converts the numeric id into its package:type/name form so the message
        // identifies the layout element. id is always one of the R.id values set above, because
        // every break follows an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
