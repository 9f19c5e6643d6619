/*
 * Turns a settlement batch into one or more rendered pages and sends each page to the printer as a
 * rotated bitmap. print() pads the goods and deduction lists to equal length and appends a null to
 * each to mark where its total row goes. It then splits both lists into pages of five or six rows
 * and inflates one page layout per page. Each page gets the header, the extra-fee titles and the
 * rows built by the add* helpers, and only the last page also gets the settlement amount,
 * signature line and remark. The extra-fee names and codes are fixed once in the constructor and
 * decide the columns for every row, total and title.
 */
package app.print4;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.GsonUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.PriceTextFormatter;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

import app.util2.DateUtils;
import app.util2.StringUtils;

import app.sale.model.ExtraFee;
import app.sale.model.BatchFinanceDetail;
import app.sale.model.SettlementBatch;
import app.sale.model.StockRecord;

/**
 * Each instance is meant to print once: print() changes the batch's own lists in place, and the
 * printed flag stops a second call from padding and printing them again.
 */
public class SettlePrinter2 {

    public static final String TAG = "b";

    public Context context;

    // 待打印的订单信息对象
    public SettlementBatch batch;

    // 有效功能名称
    public List<String> extraFeeNames;
    // 有效功能编码
    public List<String> extraFeeCodes;

    public boolean printed = false;


    /**
     * The extra-fee columns come only from the first goods record's fee list, so every later row
     * is shown under that record's column order. An empty goods list or an empty fee list leaves
     * both lists empty and hides all fee columns. The goods list must not be null here.
     */
    public SettlePrinter2(Context context, SettlementBatch settlementBatch) {
        this.context = context;
        this.batch = settlementBatch;
        extraFeeNames = new ArrayList<>();
        extraFeeCodes = new ArrayList<>();
        if (settlementBatch.getBatchItemSaleList().size() > 0) {
            List<ExtraFee> extraFees = settlementBatch.getBatchItemSaleList().get(0).getExtraFeeList();
            if (extraFees != null && extraFees.size() > 0) {
                for (ExtraFee extra : extraFees) {
                    extraFeeNames.add(extra.getName());
                    extraFeeCodes.add(extra.getCode());
                }
            }
        }
    }


    /**
     * Returns the stall nickname if it is non-empty, else the stall's name. The session's user,
     * login user and stall must all be present.
     */
    public static String getStallName() {
        String nickname = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getNickname();
        return TextUtils.isEmpty(nickname) ? SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getName() : nickname;

    }


    /**
     * Adds one deduction row to the given container. An entry with an empty or null value is shown
     * as a blank row, which is how the padding entries from print() appear. Positive amounts get a
     * leading '+', while negative ones keep the minus sign from toString(), so 12.5 shows as
     * "+12.5" and -3 as "-3".
     */
    public void addDeductionItem(LinearLayout llDeduction, BatchFinanceDetail data) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.print_settle_deduction_item_layout, null);
        TextView tvDeductionName = (TextView) itemLayout.findViewById(R.id.tvDeductionName);
        TextView tvDeductionAmount = (TextView) itemLayout.findViewById(R.id.tvDeductionAmount);
        TextView tvDeductionRemark = (TextView) itemLayout.findViewById(R.id.tvDeductionRemark);
        if (TextUtils.isEmpty(data.getValue())) {
            tvDeductionName.setText("");
            tvDeductionAmount.setText("");
            tvDeductionRemark.setText("");
        } else {
            tvDeductionName.setText(data.getValue());
            // The ternary mixes a char and a String, so the '+' arrives through string
            // concatenation as text, not as a numeric char value.
            tvDeductionAmount.setText((DecimalUtils.isGreaterThan(data.getAmount(), BigDecimal.ZERO) ? '+' : "") + BigDecimalUtils.normalize(data.getAmount()).toString());
            tvDeductionRemark.setText(data.getRemark());
        }
        llDeduction.addView(itemLayout);
    }

    /**
     * Adds the deduction total row. The caller passes the batch's total finance info after setting
     * its value to the total label; the amount uses the same '+' rule as the item rows.
     */
    public void addDeductionSummary(LinearLayout llDeduction, BatchFinanceDetail data) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.print_settle_deduction_summary_layout, null);
        ((TextView) itemLayout.findViewById(R.id.cost_value_tv)).setText(data.getValue());
        ((TextView) itemLayout.findViewById(R.id.amount_tv)).setText((DecimalUtils.isGreaterThan(data.getAmount(), BigDecimal.ZERO) ? '+' : "") + BigDecimalUtils.normalize(data.getAmount()).toString());

        llDeduction.addView(itemLayout);
    }

    /**
     * 按照给定的商品名称添加分配的各项金额
     *
     * @param llGoods
     */
    public void addGoodsItem(boolean feesDiff, LinearLayout llGoods, int index, StockRecord stockRecord) {

        // Row numbering, the extra-fee cells and the tricycle-fee column all work on this freshly
        // inflated row. The page layout's own copies are filled separately by fillExtraFeeTitles
        // and print().
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.print_settle_goods_item_layout, null);

        TextView tvGoodsName = itemLayout.findViewById(R.id.tvGoodsName);
        TextView tvSaleCount = itemLayout.findViewById(R.id.tvSaleCount);
        TextView tvUnitPrice = itemLayout.findViewById(R.id.tvUnitPrice);
        TextView tvFullGoodsAmount = itemLayout.findViewById(R.id.tvFullGoodsAmount);
        TextView tvAdditionalAmount = itemLayout.findViewById(R.id.tvAdditionalAmount);
        TextView tvUnitWeight = itemLayout.findViewById(R.id.tvUnitWeight);
        TextView tvLostWeight = itemLayout.findViewById(R.id.tvLostWeight);
        // This column's visibility must match the header and the total row; all three take the
        // same feesDiff from print().
        itemLayout.findViewById(R.id.layoutAdditionalFee).setVisibility(feesDiff ? View.VISIBLE : View.GONE);

        // 商品条目数据
        if (TextUtils.isEmpty(stockRecord.getAttrName())) {
            tvGoodsName.setText("");
            tvSaleCount.setText("");
            tvUnitPrice.setText("");
            tvFullGoodsAmount.setText("");
            tvAdditionalAmount.setText("");
            tvUnitWeight.setText("");
            tvLostWeight.setText("");

        } else {

            // index is the running row number across pages; print() passes pageIndex * offset +
            // position + 1, so with six rows per page the second row of the second page is 8.
            tvGoodsName.setText(index + "." + stockRecord.getAttrName());

            String saleCount = PriceTextFormatter.formatAmountPair(stockRecord.getPackType(), stockRecord.getSaleDesc(), stockRecord.getSaleNumber(), stockRecord.getSaleNumberUnit(), stockRecord.getSaleWeight(), stockRecord.getSaleWeightUnit(), "0");

            tvSaleCount.setText(saleCount);
            tvUnitPrice.setText(BigDecimalUtils.normalize(stockRecord.getAvgUnitPrice()).toString());
            tvFullGoodsAmount.setText(BigDecimalUtils.normalize(stockRecord.getGoodsFullAmount()).toString());
            if (feesDiff) {
                BigDecimal tricycleFee = BigDecimalUtils.normalize(stockRecord.getTricycleFee());
                // A fee that is zero after rounding is shown without a sign; any other value is
                // shown with a leading "-" in front of the normalized amount.
                String symbolStr = !DecimalUtils.isEqualAfterRounding(tricycleFee, BigDecimal.ZERO) ? "-" : "";
                tvAdditionalAmount.setText(symbolStr + tricycleFee);
            }
            tvUnitWeight.setText(BigDecimalUtils.formatText(stockRecord.getAvgWeight()));

            // Uses "--" as the fallback where the sale count above uses "0", and a blank result is
            // also replaced by "--".
            String lostContent = PriceTextFormatter.formatAmountPair(stockRecord.getPackType(), stockRecord.getLostDesc(), stockRecord.getLostNumber(), stockRecord.getSaleNumberUnit(), stockRecord.getLostWeight(), stockRecord.getSaleWeightUnit(), "--");
            tvLostWeight.setText(StringUtils.isBlank(lostContent) ? "--" : lostContent);

        }

        // 有效功能名称处理, 初始全隐藏(有效功能名为空不显示)和空数据隐藏，
        if (extraFeeNames.size() > 0) {
            List<LinearLayout> llAmountList = getAmountLayouts(itemLayout);
            List<TextView> tvAmountList = getAmountTextViews(itemLayout);
            if (stockRecord.getExtraFeeList() != null && !stockRecord.getExtraFeeList().isEmpty()) {
                int size = Math.min(stockRecord.getExtraFeeList().size(), llAmountList.size());
                for (int feeIndex = 0; feeIndex < size; feeIndex++) {
                    llAmountList.get(feeIndex).setVisibility(View.VISIBLE);
                    BigDecimal value = stockRecord.getExtraFeeList().get(feeIndex).getValue();
                    if (value == null) {
                        tvAmountList.get(feeIndex).setText("--");
                    } else {
                        String text = (DecimalUtils.isGreaterThan(value, BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.normalize(value).toString();
                        tvAmountList.get(feeIndex).setText(text);
                    }
                }
            } else {
                // A record with no fee list still shows as many empty slots as there are columns,
                // so its cells line up with the titles.
                int size = Math.min(extraFeeNames.size(), llAmountList.size());
                for (int feeIndex = 0; feeIndex < size; feeIndex++) {
                    llAmountList.get(feeIndex).setVisibility(View.VISIBLE);
                }
            }
        }
        llGoods.addView(itemLayout);
    }

    /**
     * 添加商品合计行
     *
     * @param llGoods
     */
    public void addGoodsSummary(boolean feesDiff, LinearLayout llGoods) {
        // Fills the goods total row from batch.getSummaryData(). Unit price, unit weight and loss
        // are left blank, and count and weight are stacked on two lines.
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.print_settle_goods_summary_layout, null);

        StockRecord summaryData = batch.getSummaryData();
        ((TextView) itemLayout.findViewById(R.id.tvGoodsName)).setText("合计");

        String saleCount = "数量：" + BigDecimalUtils.normalize(summaryData.getSaleNumber()).toString() + "\n重量：" + BigDecimalUtils.normalize(summaryData.getSaleWeight()).toString();

        ((TextView) itemLayout.findViewById(R.id.tvSaleCount)).setText(saleCount);
        ((TextView) itemLayout.findViewById(R.id.tvUnitPrice)).setText("");
        TextView tvUnitWeight = itemLayout.findViewById(R.id.tvUnitWeight);
        TextView tvLostWeight = itemLayout.findViewById(R.id.tvLostWeight);
        tvUnitWeight.setText("");
        tvLostWeight.setText("");
        ((TextView) itemLayout.findViewById(R.id.tvFullGoodsAmount)).setText(BigDecimalUtils.normalize(summaryData.getGoodsFullAmount()).toString());
        itemLayout.findViewById(R.id.layoutAdditionalFee).setVisibility(feesDiff ? View.VISIBLE : View.GONE);
        if (feesDiff) {
            TextView tvAdditionalAmount = itemLayout.findViewById(R.id.tvAdditionalAmount);
            BigDecimal tricycleFee = BigDecimalUtils.normalize(summaryData.getTricycleFee());
            String symbolStr = !DecimalUtils.isEqualAfterRounding(tricycleFee, BigDecimal.ZERO) ? "-" : "";
            tvAdditionalAmount.setText(symbolStr + tricycleFee);
        }
        // Unlike the item rows, the total matches fee values to columns by code through a map, so
        // the order of the summary's fee list does not matter. The summary's fee list must not be
        // null when any column exists.
        if (extraFeeNames.size() > 0) {
            Map<String, String> feeValues = new HashMap<>();
            for (ExtraFee extraFee : summaryData.getExtraFeeList()) {
                BigDecimal value = extraFee.getValue();
                if (value == null) {
                    feeValues.put(extraFee.getCode(), "--");
                } else {
                    String text = (DecimalUtils.isGreaterThan(value, BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.normalize(value).toString();
                    feeValues.put(extraFee.getCode(), text);
                }

            }
            List<LinearLayout> llAmountList = getAmountLayouts(itemLayout);
            List<TextView> tvAmountList = getAmountTextViews(itemLayout);
            int size = Math.min(extraFeeCodes.size(), llAmountList.size());
            for (int feeIndex = 0; feeIndex < size; feeIndex++) {
                llAmountList.get(feeIndex).setVisibility(View.VISIBLE);
                tvAmountList.get(feeIndex).setText(feeValues.get(extraFeeCodes.get(feeIndex)));
            }
        }
        llGoods.addView(itemLayout);
    }

    /**
     * Writes the column titles into the page-level fee slots and shows only as many slots as there
     * are names, up to four. With no names the slots keep their layout default.
     */
    public void fillExtraFeeTitles(View llGoodItemLayout) {
        if (extraFeeNames.size() == 0) {
            return;
        }
        List<LinearLayout> llAmountList = getAmountLayouts(llGoodItemLayout);
        List<TextView> tvAmountList = getAmountTextViews(llGoodItemLayout);
        // 有效功能名称处理, 初始全隐藏和全空数据填写
        int size = Math.min(extraFeeNames.size(), llAmountList.size());
        for (int feeIndex = 0; feeIndex < size; feeIndex++) {
            llAmountList.get(feeIndex).setVisibility(View.VISIBLE);
            tvAmountList.get(feeIndex).setText(extraFeeNames.get(feeIndex));
        }
    }

    /**
     * pageIndex is 1-based. The page number is written only when there is more than one page, so a
     * single page shows none.
     */
    public void fillHeader(View printLayout, int pageIndex, int pageSize) {
        ((TextView) printLayout.findViewById(R.id.tvStallName)).setText(getStallName() + " 车次结算单");
        TextView tvPageNo = (TextView) printLayout.findViewById(R.id.tvPageNo);
        if (pageSize > 1) {
            tvPageNo.setText(String.format("第%s页/共%s页", pageIndex, pageSize));
        }
        ((TextView) printLayout.findViewById(R.id.tvSupplierName)).setText("货主：" + batch.getSupplierName());
        ((TextView) printLayout.findViewById(R.id.tvCarNo)).setText("车次：" + PrintOrderUtils.formatCarNoFromInt(batch.getCarNo()) + "车");
        ((TextView) printLayout.findViewById(R.id.batch_create_tv)).setText("入库： " + DateUtils.formatDateTime(new Date(batch.getBatchCreateTime())));
        ((TextView) printLayout.findViewById(R.id.create_time_tv)).setText("结算： " + DateUtils.formatDateTime(new Date(batch.getCreateTime())));
        ((TextView) printLayout.findViewById(R.id.create_name_tv)).setText("结算人： " + batch.getCreateName());

        // The plate number line is hidden completely when the batch has none, not left as an empty
        // label.
        TextView tvPlateNumber = printLayout.findViewById(R.id.tv_plate_number);
        if (!TextUtils.isEmpty(batch.getPlateNumber())) {
            tvPlateNumber.setText("车牌号：" + batch.getPlateNumber());
        } else {
            tvPlateNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the four fee slot containers in column order. Every caller caps its loop with
     * Math.min against this size, so a fifth fee column is never shown.
     */
    public List<LinearLayout> getAmountLayouts(View printLayout) {
        List<LinearLayout> llAmountList = new ArrayList<>();
        llAmountList.add((LinearLayout) printLayout.findViewById(R.id.llActiveAmount1));
        llAmountList.add((LinearLayout) printLayout.findViewById(R.id.llActiveAmount2));
        llAmountList.add((LinearLayout) printLayout.findViewById(R.id.llActiveAmount3));
        llAmountList.add((LinearLayout) printLayout.findViewById(R.id.llActiveAmount4));
        return llAmountList;
    }

    /**
     * Returns the text views inside those slots, in the same order, so index i here belongs to
     * index i of getAmountLayouts.
     */
    public List<TextView> getAmountTextViews(View printLayout) {
        List<TextView> tvAmountList = new ArrayList<>();
        tvAmountList.add((TextView) printLayout.findViewById(R.id.tvActiveAmount1));
        tvAmountList.add((TextView) printLayout.findViewById(R.id.tvActiveAmount2));
        tvAmountList.add((TextView) printLayout.findViewById(R.id.tvActiveAmount3));
        tvAmountList.add((TextView) printLayout.findViewById(R.id.tvActiveAmount4));
        return tvAmountList;
    }

    /**
     * Synchronized together with the printed flag, so concurrent or repeated calls on one instance
     * print only once.
     */
    public synchronized void print() {
        if (printed) {
            LogUtil.e(TAG, "Print already.");
            return;
        }
        printed = true;

        // The page size uses the original list sizes plus one for the total row. If either list
        // plus its total comes to a multiple of six, pages hold five rows. For example, five goods
        // rows plus the total make six, so offset becomes 5 and the two lists split into [5] and
        // [1].
        int offset = 6;
        if ((batch.getBatchItemSaleList() != null && !batch.getBatchItemSaleList().isEmpty() && ((batch.getBatchItemSaleList().size() + 1) % 6) == 0) || (batch.getBatchFinanceDetailList() != null && !batch.getBatchFinanceDetailList().isEmpty() && ((batch.getBatchFinanceDetailList().size()+1) % 6) == 0)) {
            offset = 5;
        }
        // Pads the shorter list with blank entries until both have the same length, so goods and
        // deductions split into the same number of pages. For example, seven goods and three
        // deductions get four blank deductions.
        int count = batch.getBatchItemSaleList().size() - batch.getBatchFinanceDetailList().size();
        if (count >= 0) {
            for (int i = 0; i < count; i++) {
                batch.getBatchFinanceDetailList().add(new BatchFinanceDetail());
            }
        } else {
            for (int i = 0; i < -count; i++) {
                batch.getBatchItemSaleList().add(new StockRecord());
            }
        }
        // The appended null marks where each total row goes; the page loops call the summary
        // builders when they meet it.
        if (batch.getBatchItemSaleList().size() > 0) {
            batch.getBatchItemSaleList().add(null);
        }
        if (batch.getBatchFinanceDetailList().size() > 0) {
            batch.getBatchFinanceDetailList().add(null);
        }
        List<List<StockRecord>> itemSaleLists = GsonUtils.partition(batch.getBatchItemSaleList(), offset);
        List<List<BatchFinanceDetail>> itemFinanceLists = GsonUtils.partition(batch.getBatchFinanceDetailList(), offset);
        // The page count comes from the goods chunks alone, and the deduction chunks are read with
        // the same page index. This relies on the padding above having made both lists the same
        // length.
        int pageSize = itemSaleLists.size();
        // The tricycle-fee column appears only when the session enables it and the batch total fee
        // is above zero. The same flag is then used for the header, every row and the total.
        boolean feesDiff = SessionManager.getInstance().isEnableChargeOrderFee() && DecimalUtils.isGreaterThan(batch.getSummaryData().getTricycleFee(), BigDecimal.ZERO);
        for (int pageIndex = 0; pageIndex < pageSize; pageIndex++) {

            View printLayout = LayoutInflater.from(context).inflate(R.layout.print_settle_layout, null);
            LinearLayout llGoods = (LinearLayout) printLayout.findViewById(R.id.llGoods);
            LinearLayout llDeduction = (LinearLayout) printLayout.findViewById(R.id.llDeduction);

            fillHeader(printLayout, pageIndex + 1, pageSize);
            // 填写额外费用名称
            fillExtraFeeTitles(printLayout);

            // 附加费列
            printLayout.findViewById(R.id.layoutAdditionalFee).setVisibility(feesDiff ? View.VISIBLE : View.GONE);
            if (feesDiff){
                TextView tvAdditionalTitle = (TextView) printLayout.findViewById(R.id.tvAdditionalAmount);
                tvAdditionalTitle.setText(SessionManager.getInstance().getAdditionalFeeTitle());
            }

            for (int index = 0; index < itemSaleLists.get(pageIndex).size(); index++) {
                StockRecord stockRecord = itemSaleLists.get(pageIndex).get(index);
                if (stockRecord != null) {
                    // Non-null entries are goods rows and get their running number across pages;
                    // the null sentinel becomes the total row.
                    addGoodsItem(feesDiff, llGoods, pageIndex * offset + (index + 1), stockRecord);
                } else {
                    addGoodsSummary(feesDiff, llGoods);
                }
            }

            for (int index =0;index<itemFinanceLists.get(pageIndex).size();index++) {
                BatchFinanceDetail detail = itemFinanceLists.get(pageIndex).get(index);
                if (detail != null) {
                    addDeductionItem(llDeduction, detail);
                } else {
                    // Changes the batch's total finance object in place by setting its value to
                    // the total label before it is rendered.
                    BatchFinanceDetail deductionSummaryData = batch.getTotalFinanceInfo();
                    deductionSummaryData.setValue("合计");
                    addDeductionSummary(llDeduction, deductionSummaryData);
                }
            }

            // The settlement block is filled only on the last page. A view that has not been laid
            // out yet has width 0, so it is measured to get a usable width first.
            if (pageIndex == pageSize - 1) {
                int i = printLayout.getWidth();
                if (i <= 0) {
                    printLayout.measure(0, 0);
                    i = printLayout.getMeasuredWidth();
                }
                ViewGroup.LayoutParams params = null;
                View view = printLayout.findViewById(R.id.layoutBottom);
                // The bottom block and the amount block are widened to the page width when
                // narrower, then made visible. Views without layout params keep their size.
                if (i > view.getWidth()) {
                    if (view.getLayoutParams() != null) {
                        params = view.getLayoutParams();
                        params.width = i;
                        view.setLayoutParams(params);
                    }
                }
                view.setVisibility(View.VISIBLE);
                view = printLayout.findViewById(R.id.llSettleAmount);

                if (i > view.getWidth()) {
                    if (view.getLayoutParams() != null) {
                        params = view.getLayoutParams();
                        params.width = i;
                        view.setLayoutParams(params);
                    }
                }
                view.setVisibility(View.VISIBLE);

                ((TextView) printLayout.findViewById(R.id.tvSettleAmountCapitalize)).setText(Html.fromHtml("结算金额&nbsp;&nbsp;&nbsp;<u>" + batch.getSettleAmountDesc() + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>"));
                ((TextView) printLayout.findViewById(R.id.tvSettleAmount)).setText(Html.fromHtml("小写&nbsp;&nbsp;&nbsp;<u>" + batch.getSettleAmount() + "元&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>"));

                // Builds a fixed run of thirty non-breaking-space entities used as the blank
                // underline the shipper signs on.
                StringBuilder signPatternBuilder = new StringBuilder();
                for (int j = 0; j < 30; j++) {
                    signPatternBuilder.append("&nbsp");
                }
                ((TextView) printLayout.findViewById(R.id.tvShipperSignature)).setText(Html.fromHtml("货主签字&nbsp;&nbsp;&nbsp;<u>" + signPatternBuilder.toString() + "</u>"));

                // 备注信息
                if (!TextUtils.isEmpty(batch.getRemark())) {
                    TextView tvSettleRemake = (TextView) printLayout.findViewById(R.id.tvSettleRemake);
                    tvSettleRemake.setVisibility(View.VISIBLE);
                    // The remark is shown only when non-empty and is cut to at most 64 characters
                    // by StringUtils.truncate.
                    tvSettleRemake.setText("结算备注：" + StringUtils.truncate(batch.getRemark(), 64));
                }
            }

            // The page is drawn to a bitmap, rotated by 270 degrees, and after a 1400 ms pause
            // sent to the printer. The bitmap is recycled after printImage returns, so it must not
            // be used again after that.
            Bitmap bitmap = BitmapUtils.fromView(printLayout);
            bitmap = CanvasTextUtils.rotateBitmap(bitmap, 270);
            SystemClock.sleep(1400L);

            PrintManager2.getInstance().getPrinter().printImage(bitmap, true);

            bitmap.recycle();

        }

    }

}
