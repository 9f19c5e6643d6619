/*
 * Declares the checkout screen's contract toward its presenter. It has display calls for
 * settlement records, the cart, coupons, payment, address, tips and vouchers, and state screens
 * for empty, retry, progress and success. It also has commands for enabling submit, counting and
 * closing.
 */
package app.cashier.checkout;

import app.cashier.presenter.ActivityHelperC;

import app.sale.model.AddBatchFinance;
import app.sale.model.BatchSettlement2;
import app.sale.model.DeleteBatchAgent;
import app.sale.model.DeleteBatchFinance;
import app.sale.model.EditBatchFinance;
import app.sale.model.SaleSettlement;
import app.sale.model.SettleRecord;

import app.ui.ViewHost;

import java.util.List;

public interface CheckoutView extends ViewHost {

    void showItem(SettleRecord item);


    void setTabIndex(int tabIndex);

    void showItems(List<SettleRecord> items);

    void showCart(SaleSettlement saleSettlement);

    /**
     * 显示选择优惠券页面
     */
    void showCoupon(int couponType, ActivityHelperC.CouponListener couponListener);

    //显示结算
    void showPayment(EditBatchFinance editBatchFinance);

    void showAddress(AddBatchFinance orderReceipt);

    void showTip(DeleteBatchFinance newOrderResp);

    void showVoucher(BatchSettlement2 params);

    /**
     * 展示空视图
     */
    void showEmptyState();

    /**
     * 展示重试视图
     */
    void showRetry();

    /**
     * 显示进度框
     */
    void showProgress();

    /**
     * 隐藏进度框
     */
    void dismissProgress();

    void moveToOpenSuccess();

    /**
     * 展示结算成功页
     */
    void showSuccess();

    void refresh();

    void setCount(int size);

    void setSubmitEnabled(boolean enable);

    void close();

    /**
     * 显示dialog
     */
    void showDialog(DeleteBatchAgent dialog);

    /**
     * One of two read-back queries here, alongside isLoaded; every other method only pushes state
     * or commands to the screen.
     */
    String getCouponCode();

    void removeItem(SettleRecord skuItem);

    /**
     * Lets the caller check whether the screen's data is in place before acting on it.
     */
    boolean isLoaded();

    void showMessage(String message);
}
