package com.cydatra.cxm.caixm.ordercenter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertNotNull;

/** What the buyer-detail tests share: the way from logging in to a buyer's detail. */
final class BuyerPages {

    private BuyerPages() {
    }

    /** Logs in, opens the buyer centre from the menu and taps the buyer's row; waits for the buyer and that many orders. */
    static BuyerDetailFragment openDetail(String phone, String buyer, int orders) throws Exception {
        MainActivity main = MainScreen.open(phone, "secret12");
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        BuyerManagementFragment list = MainScreen.await(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) {
                if (f instanceof BuyerManagementFragment) return (BuyerManagementFragment) f;
            }
            return null;
        });
        RecyclerView rows = list.binding.listContent.getRefreshableView();
        Thread.sleep(600); // a person's pause: the rows take one tap per 500 ms
        RecyclerView.ViewHolder row = MainScreen.row(rows, () -> list.getAdapter().getData(), b -> buyer.equals(b.getBuyerName()));
        assertNotNull(buyer + " not listed", row);
        tap(row.itemView);
        BuyerDetailFragment detail = MainScreen.await(() -> MainScreen.menuPage(main) instanceof BuyerDetailFragment
                ? (BuyerDetailFragment) MainScreen.menuPage(main) : null);
        assertNotNull("the buyer detail is not shown", detail);
        MainScreen.await(() -> detail.hasBuyer() && detail.getOrderList().size() >= orders);
        return detail;
    }
}
