/*
 * Renders a dock receipt's goods list as printable page bitmaps, four items per page.
 * getPrintBitmap walks the items in order. The first item of each page inflates a fresh page
 * layout into printView and fills the header from the logged-in stall and the DockPrintInfo. Every
 * item then fills its slot with its name and a spec line built by bindGoodsSpecs. When a page's
 * fourth slot is filled or the last item is reached, the page subtotal is written and the view is
 * turned into a bitmap capped at 576 px wide. An empty list yields an empty list.
 */
package app.print.dock;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;
import com.telvito.calculate.entity.OrderConstant;

import app.cart.DockPrintInfo;
import app.cart.GoodsPrintItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 进货单打印类
 * 目前只支持杭州进货单模版
 */
public class DockPrintBuilder {

    private DockPrintInfo dockPrintInfo;
    private LayoutInflater inflater;
    /**
     * The page currently being filled; it carries over between loop passes until the page is
     * rendered.
     */
    private View printView;

    public DockPrintBuilder(LayoutInflater inflater, DockPrintInfo dockPrintInfo) {
        this.inflater = inflater;
        this.dockPrintInfo = dockPrintInfo;
    }

    public List<Bitmap> getPrintBitmap() {

        List<GoodsPrintItem> printList = dockPrintInfo.getPrintList();
        //每页生成一张图片
        List<Bitmap> printBitmaps = new ArrayList<>();
        // Running subtotal for the current page only; reset after each page is rendered.
        BigDecimal amount = BigDecimal.ZERO;

        for (int i = 0; i < printList.size(); i++) {

            GoodsPrintItem printItem = printList.get(i);
            //计算总金额
            amount = BigDecimalUtils.add2(amount, printItem.getSubTotalAmount());
            //每页4个商品，计算当前商品在页中的位置
            int  paperNum =       (i % 4);
            if (paperNum == 0) {
                printView = inflater.inflate(R.layout.layout_dock_for_hangzhou, null);
                printView.setLayoutParams(new LinearLayout.LayoutParams(576, LinearLayout.LayoutParams.WRAP_CONTENT));
                final View imageLine = printView.findViewById(R.id.ivSpace);
                imageLine.setLayoutParams(new LinearLayout.LayoutParams(576, 2));
                final TextView tvMarketName = printView.findViewById(R.id.tvMarketName);
                if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                    tvMarketName.setLayoutParams(new LinearLayout.LayoutParams(576, LinearLayout.LayoutParams.WRAP_CONTENT));
                    String marketName = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
                    // Names longer than 12 characters drop to a fixed 32 px text size.
                    if (marketName.length() > 12) {
                        tvMarketName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
                    }
                    tvMarketName.setText(marketName);
                } else {
                    tvMarketName.setVisibility(View.GONE);
                }

                ((TextView) printView.findViewById(R.id.tvBusinessName))
                        .setText(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getNickname());
                /***日期***/

                ((TextView) printView.findViewById(R.id.tvDockDate)).setText(dockPrintInfo.getCreateTime());


                /******备注高度不确定*******/
                TextView tv_hangzhou_dock_remark = printView.findViewById(R.id.tv_hangzhou_dock_remark);
                tv_hangzhou_dock_remark.setVisibility(View.GONE);
                String remarks = dockPrintInfo.getRemark();
                if (!TextUtils.isEmpty(remarks)) {
                    tv_hangzhou_dock_remark.setVisibility(View.VISIBLE);
                    // Remarks over 20 characters break after the 20th: a 25-character remark
                    // prints 20 characters, a newline, then the last 5.
                    if(remarks.length()>20){
                        tv_hangzhou_dock_remark.setText("备注：" + remarks.substring(0, 20) + "\n" + remarks.substring(20));
                    }else{
                        tv_hangzhou_dock_remark.setText("备注：" + remarks );
                    }

                }
                /***供货商***/
                ((TextView) printView.findViewById(R.id.tvCustomerName)).setText(dockPrintInfo.getCustomer());
                /*******单号******/
                ((TextView) printView.findViewById(R.id.tvDockNumber)).setText("单号:" + OrderPrintUtils.padToFourDigits(dockPrintInfo.getTodayNo()));
                /**商品******/
                /**第1个商品***/
                ((TextView) printView.findViewById(R.id.tvGoods1)).setText(printItem.getGoodsName());
                TextView tvGoodsSpecs = printView.findViewById(R.id.tvGoodsSpecs1);
                bindGoodsSpecs(tvGoodsSpecs, printItem);
            } else if (paperNum == 1) {
                /**第2个商品***/
                ((TextView) printView.findViewById(R.id.tvGoods2)).setText(printItem.getGoodsName());
                TextView tvGoodsSpecs = printView.findViewById(R.id.tvGoodsSpecs2);
                bindGoodsSpecs(tvGoodsSpecs, printItem);

            } else if (paperNum == 2) {
                /**第3个商品***/
                ((TextView) printView.findViewById(R.id.tvGoods3)).setText(printItem.getGoodsName());
                TextView tvGoodsSpecs = printView.findViewById(R.id.tvGoodsSpecs3);
                bindGoodsSpecs(tvGoodsSpecs, printItem);
            } else if (paperNum == 3) {
                /**第4个商品***/
                ((TextView) printView.findViewById(R.id.tvGoods4)).setText(printItem.getGoodsName());
                TextView tvGoodsSpecs = printView.findViewById(R.id.tvGoodsSpecs4);
                bindGoodsSpecs(tvGoodsSpecs, printItem);
            }

            //底部合计
            if ((3 == paperNum) || (i == printList.size() - 1)) {
                /*****底部合计****/
                ((TextView) printView.findViewById(R.id.tvSubAmount)).setText(BigDecimalUtils.nonNullDecimal(amount).toString());
                // Resetting here makes each page's total cover only its own items.
                amount = BigDecimal.ZERO;
                //生成图片
                Bitmap bitmap = BitmapUtils.viewToBitmap(printView);
                // Scales wide renders down to 576 px; a 720 px bitmap gets factor 0.8.
                if (bitmap.getWidth() > 576) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 576f / bitmap.getWidth());
                }
                printBitmaps.add(bitmap);
            }

        }
        return printBitmaps;

    }

    /**
     * Chooses the spec text by pack type. Quantitative shows count times pack price, and free-pack
     * shows weight times price plus the count in brackets. Unit-conversion shows the count in the
     * multi unit times price per that unit, and any other type shows weight times price per weight
     * unit.
     */
    private void bindGoodsSpecs(TextView tvGoodsSpecs, GoodsPrintItem printItem) {
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == printItem.getPackType()) {
            tvGoodsSpecs.setText(printItem.getNumPrint() + printItem.getNumberUnit() + " X " + printItem.getUnitPrice() + printItem.getPackUnitPriceUnit());
        } else if (OrderConstant.PACK_TYPE_FREE == printItem.getPackType()) {
            tvGoodsSpecs.setText(printItem.getWeightPrint() + WeightUnitUtils.getWeightUnit() + " X " + printItem.getUnitPrice() + printItem.getUnitPriceUnit() + " ("
                    + printItem.getNumPrint() + printItem.getNumberUnit() + ")");
        } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == printItem.getPackType()) {
            // For example, count 3, multi unit 箱 and price 20 give 3箱 X 20元/箱.
            tvGoodsSpecs.setText(printItem.getNumPrint() + printItem.getMultiUnit() + " X " + printItem.getUnitPrice() + "元/" + printItem.getMultiUnit());
        } else {
            tvGoodsSpecs.setText(printItem.getWeightPrint() + WeightUnitUtils.getWeightUnit() + " X " + printItem.getUnitPrice() + "元/" + WeightUnitUtils.getWeightUnit());
        }
    }


}
