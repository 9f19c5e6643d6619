/*
 * Turns a settlement bill into printed pages. The constructor reads the bill's summary product to
 * collect the fee types that have a nonzero value and whether any stock was lost. These shared
 * lists and the flag decide which fee and loss columns appear in the header, in every goods row
 * and in the goods summary row. print() pads the goods and deduction lists to equal length and
 * appends a null marker for each summary row. It splits both lists into pages and builds one
 * inflated view per page. Each view becomes a bitmap, is rotated and is sent to the printer, with
 * the signature and amount block on the last page only.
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
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.GsonUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.PriceTextFormatter;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;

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
import app.sale.model.SettleBatch;
import app.sale.model.FinanceRecord;
import app.sale.model.BatchDetail;

public class SettlePrinter {
    public static final String TAG = "a";
    /**
     * Parallel lists: index i of financeNames and financeCodes describe the same fee type, and
     * that index is also the fee column slot, so both must be appended together.
     */
    public List<String> financeNames;
    public List<String> financeCodes;
    public Context context;
    /**
     * Source of every printed value; print() appends padding entries and null markers to its
     * product and finance lists when they are non-null.
     */
    public SettleBatch bill;
    /**
     * True when the summary product lost any count or weight; controls the loss column in the
     * header and in every row.
     */
    public boolean hasLostStock = false;
    /**
     * Set by print() and checked at its start, so a second call on the same instance logs and
     * returns without printing.
     */
    public boolean printing = false;

    /**
     * Builds the fee column lists from the summary product's fee entries, keeping only entries
     * whose value does not round to zero. For example, fees A=2.00, B=0.00 and C=-1.50 give
     * columns A and C, in that order.
     */
    public SettlePrinter(Context context, SettleBatch bill) {
        this.context = context;
        this.bill = bill;
        financeNames = new ArrayList<>();
        financeCodes = new ArrayList<>();
        // Without a summary product, no fee columns are shown and hasLostStock stays false.
        if (bill.getSumProduct() != null) {
            if (!bill.getSumProduct().getFinanceInfo().isEmpty()) {
                for (ExtraFee extraFee : bill.getSumProduct().getFinanceInfo()) {
                    // A null value goes through nonNullDecimal before the zero check.
                    if (!DecimalUtils.isEqualAfterRounding(BigDecimalUtils.nonNullDecimal(extraFee.getValue()), BigDecimal.ZERO)) {
                        financeNames.add(extraFee.getName());
                        financeCodes.add(extraFee.getCode());
                    }
                }
            }
            // Either a lost count or a lost weight above zero is enough to show the loss column.
            hasLostStock = DecimalUtils.isGreaterThan(bill.getSumProduct().getLostNumber(), BigDecimal.ZERO)
                    || DecimalUtils.isGreaterThan(bill.getSumProduct().getLostWeight(), BigDecimal.ZERO);
        }
    }

    /**
     * Uses the stall's nickname and falls back to its name when the nickname is null or empty; the
     * result heads every page.
     */
    public static String getStallName() {
        String nickname = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getName();
        }
        return nickname;
    }

    /**
     * Inflates one goods row and fills it from a detail. The column visibility and the fee slot
     * order match what fillHeader and fillFinanceRows set on the page. The index is the running
     * row number shown before the name.
     */
    public void addGoodsItem(final boolean hasAdditionalFeePrice, LinearLayout layout, int index, BatchDetail batchDetail) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.print_settle_goods_item_layout, null);
        TextView tvGoodsName = (TextView) convertView.findViewById(R.id.tvGoodsName);
        TextView tvSaleCount = (TextView) convertView.findViewById(R.id.tvSaleCount);
        TextView tvUnitPrice = (TextView) convertView.findViewById(R.id.tvUnitPrice);
        TextView tvFullGoodsAmount = (TextView) convertView.findViewById(R.id.tvFullGoodsAmount);
        TextView tvAdditionalAmount = (TextView) convertView.findViewById(R.id.tvAdditionalAmount);
        TextView tvUnitWeight = (TextView) convertView.findViewById(R.id.tvUnitWeight);
        TextView tvLostWeight = (TextView) convertView.findViewById(R.id.tvLostWeight);

        // Row columns must be shown or hidden exactly as the page header is, or the row cells
        // drift out of line with the header.
        convertView.findViewById(R.id.layoutLostStock).setVisibility(hasLostStock ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.layoutAdditionalFee).setVisibility(hasAdditionalFeePrice ? View.VISIBLE : View.GONE);

        // Padding rows added by print() have no product name, so they print as blank lines that
        // keep the goods and deduction tables the same height.
        if (TextUtils.isEmpty(batchDetail.getProductName())) {
            tvGoodsName.setText("");
            tvSaleCount.setText("");
            tvUnitPrice.setText("");
            tvFullGoodsAmount.setText("");
            tvAdditionalAmount.setText("");
            tvUnitWeight.setText("");
            tvLostWeight.setText("");
        } else {
            tvGoodsName.setMaxLines(1);
            // The name passes through StringUtils.truncate with a limit of 7. With pageSize 6, the
            // first row of the second page gets index 7, giving a label such as "7.Apples".
            tvGoodsName.setText(index + "." + StringUtils.truncate(batchDetail.getProductName(), 7));
            tvSaleCount.setText(PriceTextFormatter.formatAmountPair(batchDetail.getPackKind(), batchDetail.getSaleDesc(),
                    batchDetail.getSaleNumber(), batchDetail.getNumberUnit(),
                    batchDetail.getSaleWeight(), WeightUnitUtils.getWeightUnit(), "0"));
            tvUnitPrice.setText(BigDecimalUtils.nonNullDecimal(batchDetail.getRevisedAveragePrice()).toString());
            tvFullGoodsAmount.setText(BigDecimalUtils.nonNullDecimal(batchDetail.getRevisedGoodsAmount()).toString());
            if (hasAdditionalFeePrice) {
                BigDecimal tricycleFee = BigDecimalUtils.nonNullDecimal(batchDetail.getTricycleFee());
                // A nonzero fee is shown as a deduction, so 3.50 prints as "-3.50". A value that
                // rounds to zero prints without a sign.
                tvAdditionalAmount.setText((DecimalUtils.isEqualAfterRounding(tricycleFee, BigDecimal.ZERO) ? "" : "-") + tricycleFee);
            }
            tvUnitWeight.setText(BigDecimalUtils.formatOrDash(batchDetail.getAverageWeight()));
            String lostDesc = PriceTextFormatter.formatAmountPair(batchDetail.getPackKind(), batchDetail.getLostDesc(),
                    batchDetail.getLostNumber(), batchDetail.getNumberUnit(),
                    batchDetail.getLostWeight(), WeightUnitUtils.getWeightUnit(), "--");
            // A null or empty loss text is replaced by "--" so the cell is never blank.
            tvLostWeight.setText(StringUtils.isNullOrEmptyOrNull(lostDesc) ? "--" : lostDesc);
        }
        // Maps each of this row's fee entries whose code is a page column to display text: "--"
        // for a null value, a leading "+" for a positive value, and no extra sign otherwise. For
        // example, 2.5 becomes "+2.5" and -1 stays "-1".
        if (financeNames.size() > 0) {
            Map<String, String> financeMaps = new HashMap<>();
            List<ExtraFee> productFinanceInfo = batchDetail.getFinanceInfo();
            for (ExtraFee extraFee : productFinanceInfo) {
                if (financeCodes.contains(extraFee.getCode())) {
                    BigDecimal value = extraFee.getValue();
                    if (value == null) {
                        financeMaps.put(extraFee.getCode(), "--");
                    } else {
                        financeMaps.put(extraFee.getCode(), (DecimalUtils.isGreaterThan(value, BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.nonNullDecimal(value).toString());
                    }
                }
            }
            List<LinearLayout> amountLayoutList = getAmountRows(convertView);
            List<TextView> amountTextList = getAmountViews(convertView);
            // The layout has four fee slots, so at most four fee types are printed; any further
            // entries in financeNames are left out.
            int count = Math.min(financeNames.size(), amountLayoutList.size());
            for (int i = 0; i < count; i++) {
                amountLayoutList.get(i).setVisibility(View.VISIBLE);
                // Slot i is looked up by financeCodes.get(i), matching the header title that
                // fillFinanceRows writes from financeNames.get(i).
                String amountStr = financeMaps.get(financeCodes.get(i));
                // A fee column that this row has no entry for prints "0".
                amountTextList.get(i).setText(amountStr == null ? "0" : amountStr);
            }
        }
        convertView.measure(0, 0);
        layout.addView(convertView);
    }

    /**
     * Adds the totals row from the bill's summary product; print() calls it when it reaches the
     * null marker in the goods list. Its columns follow the same visibility rules as the goods
     * rows.
     */
    public void addGoodsSummary(final boolean hasAdditionalFeePrice, LinearLayout layout) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.print_settle_goods_summary_layout, null);
        BatchDetail sumProduct = bill.getSumProduct();
        TextView tvGoodsName = (TextView) convertView.findViewById(R.id.tvGoodsName);
        tvGoodsName.setText("合计");
        TextView tvSaleCount = (TextView) convertView.findViewById(R.id.tvSaleCount);
        // Count and weight share one cell on two lines. For example, 12 and 340.5 print as
        // "数量：12", then "重量：340.5".
        tvSaleCount.setText("数量：" + BigDecimalUtils.nonNullDecimal(sumProduct.getSaleNumber()).toString() + "\n重量：" + BigDecimalUtils.nonNullDecimal(sumProduct.getSaleWeight()).toString());
        TextView tvUnitPrice = (TextView) convertView.findViewById(R.id.tvUnitPrice);
        tvUnitPrice.setText("");
        TextView tvUnitWeight = (TextView) convertView.findViewById(R.id.tvUnitWeight);
        TextView tvLostWeight = (TextView) convertView.findViewById(R.id.tvLostWeight);
        tvLostWeight.setVisibility(hasLostStock ? View.VISIBLE : View.GONE);
        tvUnitWeight.setText("");
        tvLostWeight.setText("");
        TextView tvFullGoodsAmount = (TextView) convertView.findViewById(R.id.tvFullGoodsAmount);
        tvFullGoodsAmount.setText(BigDecimalUtils.nonNullDecimal(sumProduct.getRevisedGoodsAmount()).toString());

        convertView.findViewById(R.id.layoutAdditionalFee).setVisibility(hasAdditionalFeePrice ? View.VISIBLE : View.GONE);
        if (hasAdditionalFeePrice) {
            TextView tvAdditionalAmount = (TextView) convertView.findViewById(R.id.tvAdditionalAmount);
            BigDecimal tricycleFee = BigDecimalUtils.nonNullDecimal(sumProduct.getTricycleFee());
            tvAdditionalAmount.setText((DecimalUtils.isEqualAfterRounding(tricycleFee, BigDecimal.ZERO) ? "" : "-") + tricycleFee);
        }
        convertView.findViewById(R.id.layoutLostStock).setVisibility(hasLostStock ? View.VISIBLE : View.GONE);

        if (financeNames.size() > 0) {
            Map<String, String> financeMaps = new HashMap<>();
            List<ExtraFee> productFinanceInfo = sumProduct.getFinanceInfo();
            for (ExtraFee extraFee : productFinanceInfo) {
                // Uses the same zero-after-rounding filter as the constructor. Each code kept here
                // therefore also exists in financeCodes, unless codes are duplicated.
                if (DecimalUtils.isEqualAfterRounding(BigDecimalUtils.nonNullDecimal(extraFee.getValue()), BigDecimal.ZERO)) {
                    continue;
                }
                BigDecimal value = extraFee.getValue();
                if (value == null) {
                    financeMaps.put(extraFee.getCode(), "--");
                } else {
                    financeMaps.put(extraFee.getCode(), (DecimalUtils.isGreaterThan(value, BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.nonNullDecimal(value).toString());
                }
            }
            List<LinearLayout> amountLayoutList = getAmountRows(convertView);
            List<TextView> amountTextList = getAmountViews(convertView);
            // Slots are filled by index in financeCodes order, matching the header titles.
            int count = Math.min(financeCodes.size(), amountLayoutList.size());
            for (int i = 0; i < count; i++) {
                amountLayoutList.get(i).setVisibility(View.VISIBLE);
                amountTextList.get(i).setText(financeMaps.get(financeCodes.get(i)));
            }
        }
        layout.addView(convertView);
    }

    /**
     * Adds one deduction line with a name, a signed amount and a remark. Positive amounts get a
     * "+" prefix.
     */
    public void addDeductionItem(LinearLayout layout, FinanceRecord financeRecord) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.print_settle_deduction_item_layout, null);
        TextView tvDeductionName = (TextView) convertView.findViewById(R.id.tvDeductionName);
        TextView tvDeductionAmount = (TextView) convertView.findViewById(R.id.tvDeductionAmount);
        TextView tvDeductionRemark = (TextView) convertView.findViewById(R.id.tvDeductionRemark);
        // Padding records created by print() have no finance name and print as blank lines.
        if (TextUtils.isEmpty(financeRecord.getFinanceName())) {
            tvDeductionName.setText("");
            tvDeductionAmount.setText("");
            tvDeductionRemark.setText("");
        } else {
            tvDeductionName.setText(financeRecord.getFinanceName());
            tvDeductionAmount.setText((DecimalUtils.isGreaterThan(financeRecord.getAmount(), BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.nonNullDecimal(financeRecord.getAmount()).toString());
            tvDeductionRemark.setText(financeRecord.getRemark());
        }
        layout.addView(convertView);
    }

    /**
     * Adds the deduction totals row; print() calls it with the bill's total finance amount when it
     * reaches the null marker in the deduction list.
     */
    public void addDeductionSummary(LinearLayout layout, BigDecimal sum) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.print_settle_deduction_summary_layout, null);
        TextView costValue = convertView.findViewById(R.id.cost_value_tv);
        costValue.setText("合计");
        TextView amountTv = convertView.findViewById(R.id.amount_tv);
        amountTv.setText((DecimalUtils.isGreaterThan(sum, BigDecimal.ZERO) ? "+" : "") + BigDecimalUtils.nonNullDecimal(sum).toString());
        layout.addView(convertView);
    }

    /**
     * Fills the page header with the stall, page number, supplier, trip, stock-in and settle
     * times, settler and plate number. It is called once for each page, so every page repeats the
     * same header.
     */
    public void fillHeader(View convertView, int curPage, int pageCount) {
        TextView tvStallName = (TextView) convertView.findViewById(R.id.tvStallName);
        tvStallName.setText(getStallName() + " 车次结算单");
        TextView tvPageNo = (TextView) convertView.findViewById(R.id.tvPageNo);
        // The page counter appears only on multi-page slips, for example "第2页/共3页". A single page
        // leaves the view's default text.
        if (pageCount > 1) {
            tvPageNo.setText(String.format("第%s页/共%s页", curPage, pageCount));
        }
        TextView tvSupplierName = (TextView) convertView.findViewById(R.id.tvSupplierName);
        tvSupplierName.setText("货主：" + bill.getSupplierName());
        TextView tvCarNo = (TextView) convertView.findViewById(R.id.tvCarNo);
        tvCarNo.setText("车次：" + PrintOrderUtils.formatCarNoFromInt(bill.getCarNo()) + "车");
        TextView tvBatchCreateTime = (TextView) convertView.findViewById(R.id.batch_create_tv);
        tvBatchCreateTime.setText("入库： " + DateUtils.formatDateTime(new Date(bill.getCreateTime())));
        TextView tvCreateTime = (TextView) convertView.findViewById(R.id.create_time_tv);
        tvCreateTime.setText("结算： " + DateUtils.formatDateTime(new Date(bill.getSettleTime())));
        TextView tvCreateName = (TextView) convertView.findViewById(R.id.create_name_tv);
        tvCreateName.setText("结算人： " + bill.getSettleName());
        TextView tvPlateNo = (TextView) convertView.findViewById(R.id.tv_plate_number);
        // The plate number line is removed entirely when there is no plate, rather than shown
        // empty.
        if (!TextUtils.isEmpty(bill.getPlateNumber())) {
            tvPlateNo.setText("车牌号：" + bill.getPlateNumber());
        } else {
            tvPlateNo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the four fee text slots in column order; the order must match getAmountRows so index
     * i refers to the same column.
     */
    public List<TextView> getAmountViews(View convertView) {
        List<TextView> amountTextList = new ArrayList<>();
        amountTextList.add((TextView) convertView.findViewById(R.id.tvActiveAmount1));
        amountTextList.add((TextView) convertView.findViewById(R.id.tvActiveAmount2));
        amountTextList.add((TextView) convertView.findViewById(R.id.tvActiveAmount3));
        amountTextList.add((TextView) convertView.findViewById(R.id.tvActiveAmount4));
        return amountTextList;
    }

    /**
     * Returns the four fee column containers in column order. Their size caps how many fee types
     * can be printed.
     */
    public List<LinearLayout> getAmountRows(View convertView) {
        List<LinearLayout> amountLayoutList = new ArrayList<>();
        amountLayoutList.add((LinearLayout) convertView.findViewById(R.id.llActiveAmount1));
        amountLayoutList.add((LinearLayout) convertView.findViewById(R.id.llActiveAmount2));
        amountLayoutList.add((LinearLayout) convertView.findViewById(R.id.llActiveAmount3));
        amountLayoutList.add((LinearLayout) convertView.findViewById(R.id.llActiveAmount4));
        return amountLayoutList;
    }

    /**
     * Makes the first few fee slots visible and writes the fee names into them as the page's
     * column titles. It returns early when no fee has a nonzero total.
     */
    public void fillFinanceRows(View convertView) {
        if (financeNames.size() == 0) {
            return;
        }
        List<LinearLayout> amountLayoutList = getAmountRows(convertView);
        List<TextView> amountTextList = getAmountViews(convertView);
        int count = Math.min(financeNames.size(), amountLayoutList.size());
        for (int i = 0; i < count; i++) {
            amountLayoutList.get(i).setVisibility(View.VISIBLE);
            amountTextList.get(i).setText(financeNames.get(i));
        }
    }

    /**
     * Prints the whole slip. The method is synchronized and sleeps before sending each page, so
     * the monitor is held until the last page is sent.
     */
    public synchronized void print() {
        if (printing) {
            LogUtil.e(TAG, "Print already.");
            return;
        }
        printing = true;

        // Example of the rule below: 5 goods give 5 + 1 = 6, so pageSize becomes 5. The check uses
        // the list sizes before padding.
        int pageSize = 6;
        // Either list may be null or empty here. The padding below treats a null list as empty.
        if ((!(bill.getProductList() == null || bill.getProductList().isEmpty()) &&
                ((bill.getProductList().size() + 1) % 6 == 0)) || ((!(bill.getFinanceList() == null || bill.getFinanceList().isEmpty()))
                && (bill.getFinanceList().size() + 1) % 6 == 0)) {
            pageSize = 5; // 商品或扣款条数加合计行后为6的倍数时，每页改为5条
        }
        // A null list is replaced by a new empty list, so the padding below does not reach the
        // bill in that case.
        List<BatchDetail> productList = bill.getProductList() == null ? new ArrayList<BatchDetail>() : bill.getProductList();
        List<FinanceRecord> financeList = bill.getFinanceList() == null ? new ArrayList<FinanceRecord>() : bill.getFinanceList();
        // Pads the shorter list with blank entries so both lists, and therefore both page splits,
        // have the same length. For example, 3 goods and 5 deductions get 2 blank goods.
        int diff = productList.size() - financeList.size();
        if (diff >= 0) {
            for (int i = 0; i < diff; i++) {
                financeList.add(new FinanceRecord());
            }
        } else {
            for (int i = 0; i < -diff; i++) {
                productList.add(new BatchDetail());
            }
        }
        // A null entry marks where the summary row goes, at the very end. An empty list gets no
        // marker, so no summary row is printed for it.
        if (productList.size() > 0) {
            productList.add(null);
        }
        if (financeList.size() > 0) {
            financeList.add(null);
        }

        // The page loop takes its count from the goods split and indexes the deduction split with
        // the same j. This relies on the padding having made both lists equally long.
        List<List<BatchDetail>> pageBatchList = GsonUtils.partition(productList, pageSize);
        List<List<FinanceRecord>> pageFinanceList = GsonUtils.partition(financeList, pageSize);
        int pageCount = pageBatchList.size();

        // Shows the additional fee column only when the session enables it, a summary exists and
        // the total tricycle fee is above zero. The same flag is passed to every row.
        final boolean hasAdditionalFeePrice = SessionManager.getInstance().isEnableChargeOrderFee()
                && bill.getSumProduct() != null && DecimalUtils.isGreaterThan(bill.getSumProduct().getTricycleFee(), BigDecimal.ZERO);

        for (int j = 0; j < pageCount; j++) {
            View printView = LayoutInflater.from(context).inflate(R.layout.print_settle_layout, null);
            LinearLayout printGoodsLayout = printView.findViewById(R.id.llGoods);
            LinearLayout printDeductionLayout = printView.findViewById(R.id.llDeduction);

            // The header and fee column titles must be set on each page before its rows are added,
            // because rows copy the page's column layout.
            fillHeader(printView, j + 1, pageCount);
            fillFinanceRows(printView);
            printView.findViewById(R.id.layoutAdditionalFee).setVisibility(hasAdditionalFeePrice ? View.VISIBLE : View.GONE);
            if (hasAdditionalFeePrice) {
                ((TextView) printView.findViewById(R.id.tvAdditionalAmount)).setText(SessionManager.getInstance().getAdditionalFeeTitle());
            }
            // Hides the loss column title in the page header; the rows hide their own loss cells
            // from the same flag.
            if (!hasLostStock) {
                printView.findViewById(R.id.layoutLostStock).setVisibility(View.GONE);
            }
            for (int i = 0; i < pageBatchList.get(j).size(); i++) {
                BatchDetail batchDetail = pageBatchList.get(j).get(i);
                if (batchDetail != null) {
                    // The number continues across pages. With pageSize 5, page j=2 and i=0, the
                    // row is numbered 11.
                    addGoodsItem(hasAdditionalFeePrice, printGoodsLayout, pageSize * j + i + 1, batchDetail);
                } else {
                    addGoodsSummary(hasAdditionalFeePrice, printGoodsLayout);
                }
            }
            for (int i = 0; i < pageFinanceList.get(j).size(); i++) {
                FinanceRecord financeRecord = pageFinanceList.get(j).get(i);
                if (financeRecord != null) {
                    addDeductionItem(printDeductionLayout, financeRecord);
                } else {
                    addDeductionSummary(printDeductionLayout, bill.getSumFinanceAmount());
                }
            }

            // Only the last page gets the bottom block with remarks, amounts in words and figures,
            // and the signature line.
            if (j == pageCount - 1) {// 最后一页打印底部信息
                int viewWidth = printView.getWidth();
                // A freshly inflated view has no layout yet, so its width is 0. measure(0, 0) then
                // measures it unconstrained, and the measured width is used instead.
                if (viewWidth <= 0) {
                    printView.measure(0, 0);
                    viewWidth = printView.getMeasuredWidth();
                }
                View bottomView = printView.findViewById(R.id.layoutBottom);
                // Stretches the bottom block to the page width when it is narrower and has layout
                // params.
                if (viewWidth > bottomView.getWidth() && bottomView.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
                    layoutParams.width = viewWidth;
                    bottomView.setLayoutParams(layoutParams);
                }
                bottomView.setVisibility(View.VISIBLE);

                final View llSettleAmount = printView.findViewById(R.id.llSettleAmount); // 最后一页显示底部信息
                if (viewWidth > llSettleAmount.getWidth() && llSettleAmount.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = llSettleAmount.getLayoutParams();
                    layoutParams.width = viewWidth;
                    llSettleAmount.setLayoutParams(layoutParams);
                }
                llSettleAmount.setVisibility(View.VISIBLE);

                // For an all-local bill, the batch remark comes from getRemark and the settle
                // remark from the first entry of getSettleRemarkList. Otherwise they come from
                // getBatchRemark and getRemark. Each is passed through StringUtils.truncate with a
                // limit of 64 and shown only if non-empty.
                String batchRemark = bill.isAllCarLocal() ? bill.getRemark() : bill.getBatchRemark();
                if (!TextUtils.isEmpty(batchRemark)) {
                    TextView tvSettleRemake = (TextView) printView.findViewById(R.id.tvSettleRemake);
                    tvSettleRemake.setVisibility(View.VISIBLE);
                    tvSettleRemake.setText("批次备注：" + StringUtils.truncate(batchRemark, 64));
                }
                String sugBatchRemark = "";
                if (bill.isAllCarLocal()) {
                    if (bill.getSettleRemarkList() != null && !bill.getSettleRemarkList().isEmpty()) {
                        sugBatchRemark = bill.getSettleRemarkList().get(0);
                    }
                } else {
                    sugBatchRemark = bill.getRemark();
                }
                if (!TextUtils.isEmpty(sugBatchRemark)) {
                    TextView tvSettleRemarkList = (TextView) printView.findViewById(R.id.tvSettleRemarkList);
                    tvSettleRemarkList.setVisibility(View.VISIBLE);
                    tvSettleRemarkList.setText("结算备注：" + StringUtils.truncate(sugBatchRemark, 64));
                }
                // Html.fromHtml renders the underline and spacing, so the amounts appear on
                // underlined blanks.
                TextView tvSettleAmountCapitalize = (TextView) printView.findViewById(R.id.tvSettleAmountCapitalize);
                tvSettleAmountCapitalize.setText(
                        Html.fromHtml("结算金额&nbsp;&nbsp;&nbsp;<u>" + bill.getSumSettleAmountDesc() + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>"));
                TextView tvSettleAmount = (TextView) printView.findViewById(R.id.tvSettleAmount);
                tvSettleAmount.setText(Html.fromHtml("小写&nbsp;&nbsp;&nbsp;<u>" + bill.getSumSettleAmount() + "元&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</u>"));
                // Builds thirty non-breaking-space entities that, underlined, form the empty
                // signature line.
                StringBuilder nbspStringBuilder = new StringBuilder();
                for (int i = 0; i < 30; i++) {
                    nbspStringBuilder.append("&nbsp");
                }
                TextView tvShipperSignature = (TextView) printView.findViewById(R.id.tvShipperSignature);
                tvShipperSignature.setText(Html.fromHtml("货主签字&nbsp;&nbsp;&nbsp;<u>" + nbspStringBuilder.toString() + "</u>"));

            }

            /****打印****/
            Bitmap bitmap = BitmapUtils.createBitmapFromView(printView);
            // The page view is drawn to a bitmap and rotated by 270 degrees before printing.
            bitmap = CanvasTextUtils.rotateBitmap(bitmap, 270);
            // Blocks the calling thread for 1400 ms before each page is sent to the printer.
            SystemClock.sleep(1400);
            PrintManager2.getInstance().getPrinter().printImage(bitmap, true);
            // The bitmap is recycled as soon as printImage returns, so it must not be used after
            // this call.
            bitmap.recycle();
        }
    }
}
