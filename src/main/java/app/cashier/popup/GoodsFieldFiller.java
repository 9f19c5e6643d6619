/*
 * Binds a list of FormField definitions onto prebuilt rows of input cells inside a container, and
 * keeps an InputFieldConfig for each bound cell. refreshFields is the entry point. It clears the
 * bound list and then either hides every cell or lets fillFields pick a row width and call
 * bindLine for each of the three rows. Afterwards, rebuildFieldMap indexes the configs by model
 * key. bindField does the per-cell work: it picks a checkbox or a text input from the field type
 * and reads the current goodsItem for basket and unit extras, so setGoodsItem must come before a
 * refresh for those extras to appear.
 */
package app.cashier.popup;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.OrderConstants;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.view.GoodsInputView;
import com.cydatra.cxm.caixm.utils.CacheUtil;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.StockDisplayUtils;
import com.telvito.calculate.entity.OrderConstant;

import app.cart.InputFieldConfig;
import app.cart.SaleGoodsItem;
import app.util2.StringUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pro.cn.com.common.log.LogUtil;

/**
 * 售卖区-绑定动态字段
 */
public class GoodsFieldFiller {
    public static final String logTag = "f2";
    public GoodsInputView.InputListener inputListener;
    /**
     * Index from key to config. Only rebuildFieldMap fills it, so it matches fields only after
     * refreshFields or an explicit rebuild. Empty keys are left out, and for a duplicate key the
     * later config wins.
     */
    public Map<String, InputFieldConfig> fieldMap; // 具有索引的字段
    /**
     * Configs in row order, appended by fillFields across all rows; refreshFields clears it before
     * binding.
     */
    public List<InputFieldConfig> fields = new ArrayList<>(16);
    public ViewGroup container;
    public SaleGoodsItem goodsItem;

    /**
     * Calling refreshFields(null) here hides every cell and creates an empty fieldMap, so lookups
     * and visibility helpers work before any field is bound.
     */
    public GoodsFieldFiller(ViewGroup container) {
        this.container = container;
        refreshFields(null);
    }

    /**
     * Sets every child cell of all three rows to GONE, touching only cells that are not GONE
     * already.
     */
    public final void hideAllFieldViews() {
        int[] lineIds = getLineIds();
        for (int lineId : lineIds) {
            int count;
            ViewGroup lineView = (ViewGroup) findView(lineId);
            count = lineView.getChildCount();
            for (int i = 0; i < count; i++) {
                if (View.GONE != lineView.getChildAt(i).getVisibility())
                    lineView.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 一行最多绑定maxCountPerLine个字段
     * @return 实际绑定的字段配置
     */
    public final List<InputFieldConfig> bindLine(int rightMargin, int maxCountPerLine, int startFieldIndex, ViewGroup lineView, List<FormField> fields) {
        // Cells are reused by position. Child i of the row gets field startFieldIndex + i while i
        // is below maxCountPerLine and fields remain. Every other child is set GONE, so cells left
        // over from an earlier, longer list disappear.
        int count = lineView.getChildCount();
        // A row with fewer children than the requested width throws, so each row layout needs at
        // least four cells once fillFields picks four per row.
        if (maxCountPerLine > count) throw new RuntimeException("maxCountPerLine > viewCount ?");

        List<InputFieldConfig> result = new ArrayList<>();
        View childView;
        int index = 0;
        while (index < count) {
            childView = lineView.getChildAt(index);
            if (index < maxCountPerLine && startFieldIndex < fields.size()) {
                if (childView.getVisibility() != View.VISIBLE) childView.setVisibility(View.VISIBLE);

                result.add(bindField(fields.get(startFieldIndex), childView, rightMargin));
                startFieldIndex++;

            } else {
                childView.setVisibility(View.GONE);
            }

            index++;
        }

        return result;
    }

    public final InputFieldConfig bindField(FormField field, View fieldParentView, int rightMargin) {

        // The is_promotion field is always bound as a checkbox, and this rewrites the type on the
        // passed FormField itself.
        if ("is_promotion".equals(field.getKey())) {
            field.setType(Boolean.class.getName());
        }
        InputFieldConfig fieldConfig = new InputFieldConfig();
        fieldConfig.setModelKey(field.getKey());
        fieldConfig.setSelected(false);

        // Each cell must contain every view looked up below, because each branch hides or shows
        // the views it does not use.
        fieldConfig.setContainerView(fieldParentView.findViewById(R.id.layout_ext_fee_container));
        if (fieldConfig.getContainerView().getVisibility() != View.VISIBLE)
            fieldConfig.getContainerView().setVisibility(View.VISIBLE);

        fieldConfig.setInputTitleView((TextView) fieldParentView.findViewById(R.id.tv_ext_fee_name));
        // The title's tag holds the displayed text; for basketCount it is overwritten below with
        // the basket name.
        fieldConfig.getInputTitleView().setText(field.isShowDesc() ? field.getDesc() : "");
        fieldConfig.getInputTitleView().setTag(fieldConfig.getInputTitleView().getText());

        fieldConfig.setUnitView((TextView) fieldParentView.findViewById(R.id.tv_ext_fee_unit_title));
        fieldConfig.getUnitView().setText(field.getUnit());
        fieldConfig.getUnitView().setTag(field.getUnit());

        // saleNumber and basketCount share the order-wide ORDER_MAX_SALE_NUMBER ceiling, while
        // every other key gets its own maximum from OrderPrintUtils; the minimum always comes from
        // OrderPrintUtils.
        BigDecimal min = OrderPrintUtils.getMinInputValue(field.getKey());
        BigDecimal max = OrderConstants.ORDER_MAX_SALE_NUMBER;
        if (!"saleNumber".equals(field.getKey()) && !"basketCount".equals(field.getKey())) {
            max = OrderPrintUtils.getMaxInputValue(field.getKey());
        }
        fieldConfig.setMinValue(min);
        fieldConfig.setMaxValue(max);

        // Checkbox branch: input type 3 and not selectable. The checked state is parsed from the
        // value string, so anything other than "true" (any case) leaves it unchecked. The
        // description moves from the name view to the checkbox title, and the basket and unit
        // extras are hidden.
        if (Boolean.class.getName().equals(field.getType())) {

            fieldConfig.setEnableSelected(false);
            fieldConfig.setInputType(3);
            fieldConfig.setInputView((CheckBox) fieldParentView.findViewById(R.id.chk_ext_fee_input));
            fieldParentView.findViewById(R.id.tv_ext_fee_input).setVisibility(View.GONE);
            fieldParentView.findViewById(R.id.tv_ext_fee_name).setVisibility(View.GONE);
            ((CheckBox) fieldConfig.getInputView()).setChecked(Boolean.parseBoolean(field.getValue()));

            // 勾选框时展示描述
            TextView tvCheckTitle = (TextView) fieldParentView.findViewById(R.id.tv_check_title);
            tvCheckTitle.setVisibility(View.VISIBLE);
            tvCheckTitle.setText(field.getDesc());
            fieldConfig.setInputTitleView4CheckBox(tvCheckTitle);

            fieldParentView.findViewById(R.id.chk_ext_fee_input).setVisibility(View.VISIBLE);
            fieldParentView.findViewById(R.id.iv_switch_basket).setVisibility(View.GONE);

            fieldConfig.setIvUnitArrow(null);
            fieldParentView.findViewById(R.id.layoutSelect4Unit).setOnClickListener(null);
            fieldParentView.findViewById(R.id.ivSelect4Unit).setVisibility(View.GONE);
            fieldParentView.findViewById(R.id.layoutSelect4Unit).setVisibility(View.GONE);


        } else {
            // Text branch: input type 1. The current value is shown only as a hint, so an
            // untouched cell displays that value, or "0" when it is empty, while its text stays
            // blank.
            fieldConfig.setInputType(1);
            fieldConfig.setInputView((TextView) fieldParentView.findViewById(R.id.tv_ext_fee_input));
            fieldConfig.getInputView().setHint(TextUtils.isEmpty(field.getValue()) ? "0" : OrderPrintUtils.normalizeRedundant(field.getValue()));
            // Decimal-point entry is turned on only for fields typed as BigDecimal.
            fieldConfig.setEnableDotInput(BigDecimal.class.getName().equals(field.getType()));
            fieldParentView.findViewById(R.id.tv_ext_fee_input).setVisibility(View.VISIBLE);
            fieldParentView.findViewById(R.id.tv_ext_fee_name).setVisibility(View.VISIBLE);
            fieldParentView.findViewById(R.id.chk_ext_fee_input).setVisibility(View.GONE);
            fieldParentView.findViewById(R.id.tv_check_title).setVisibility(View.GONE);
            // The single flag isLocalEditEnable drives selectability, editability and the view's
            // enabled state together.
            fieldConfig.setEnableSelected(field.isLocalEditEnable());
            fieldConfig.setEditEnable(field.isLocalEditEnable());
            fieldConfig.getInputView().setEnabled(field.isLocalEditEnable());
            // basketCount cells show a basket name as their title, plus a switch icon whose tap
            // calls onSwitchBasketClick.
            if (goodsItem != null && field.getKey().equals("basketCount")) {

                // The name is resolved in order: first StockDisplayUtils from the item's
                // basketType mapping, then the item's own basket name, then a cached name keyed by
                // basket type. A found name is cached only when no entry exists yet, so the first
                // name cached for a type is kept.
                String basketName = StockDisplayUtils.INSTANCE.getBasketName(Integer.parseInt(goodsItem.getValueFromFieldMapping("basketType")));
                if (StringUtils.isBlankText(basketName) && goodsItem.getBasketName() != null) {
                    basketName = goodsItem.getBasketName();
                }
                if (StringUtils.isBlankText(basketName)) {
                    String basketTmp = (String) CacheUtil.getCache("GET_BASKET_NAME_BY_TYPE" + goodsItem.getBasketType());
                    basketName = basketTmp != null ? basketTmp : basketName;
                }
                if (!StringUtils.isBlankText(basketName) && !CacheUtil.containsCache("GET_BASKET_NAME_BY_TYPE" + goodsItem.getBasketType())) {
                    CacheUtil.putCache("GET_BASKET_NAME_BY_TYPE" + goodsItem.getBasketType(), basketName);
                }
                fieldConfig.getInputTitleView().setTag(basketName);
                fieldConfig.getInputTitleView().setText(basketName);
                fieldParentView.findViewById(R.id.iv_switch_basket).setVisibility(View.VISIBLE);

                fieldParentView.findViewById(R.id.iv_switch_basket).setOnClickListener(v -> onSwitchBasketClick(v));

            } else {
                fieldParentView.findViewById(R.id.iv_switch_basket).setVisibility(View.GONE);
            }
            // costUnitPrice on a quantitative or unit-conversion pack gets a unit selector. The
            // selector layout's tag carries this config, so onUnitArrowClick can hand it to the
            // listener.
            if (goodsItem != null && "costUnitPrice".equals(field.getKey()) && (OrderConstant.PACK_TYPE_QUANTITATIVE == goodsItem.getPackKind() || OrderConstant.PACK_TYPE_UNIT_CONVER == goodsItem.getPackKind())) {

                ImageView ivUnitArrow = (ImageView) fieldParentView.findViewById(R.id.ivSelect4Unit);
                fieldConfig.setIvUnitArrow(ivUnitArrow);
                ivUnitArrow.setVisibility(View.VISIBLE);
                fieldParentView.findViewById(R.id.layoutSelect4Unit).setVisibility(View.VISIBLE);
                fieldParentView.findViewById(R.id.layoutSelect4Unit).setTag(fieldConfig);
                fieldParentView.findViewById(R.id.layoutSelect4Unit).setOnClickListener(v -> onUnitArrowClick(v));
            } else {
                // Clearing the listener and hiding the selector stops a reused cell from keeping
                // the arrow of a field bound to it earlier.
                fieldConfig.setIvUnitArrow(null);
                fieldParentView.findViewById(R.id.layoutSelect4Unit).setOnClickListener(null);
                fieldParentView.findViewById(R.id.ivSelect4Unit).setVisibility(View.GONE);
                fieldParentView.findViewById(R.id.layoutSelect4Unit).setVisibility(View.GONE);
            }
        }

        if (fieldConfig.getInputView().getVisibility() != View.VISIBLE)
            fieldConfig.getInputView().setVisibility(View.VISIBLE);

        fieldConfig.getInputView().setGravity(Gravity.CENTER);

        if (!TextUtils.isEmpty(field.getValidateReg())) {
            fieldConfig.setValidateReg(field.getValidateReg());
        }
        // Without a field-specific message, the tip is built from session templates. The checkbox
        // template gets the description as {0}; the numeric one gets the description, max and min
        // as {0}, {1} and {2}. For example, "{0}: {2}-{1}" with min 0 and max 999 gives "Price:
        // 0-999".
        if (TextUtils.isEmpty(field.getValidateMsg())) {
            if (Boolean.class.getName().equals(field.getType())) {
                fieldConfig.setRuleTip(MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputNoneNumValidateRegRuleTips(), field.getDesc()));
            } else {
                fieldConfig.setRuleTip(MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputNumValidateRegRuleTips(), field.getDesc(),
                        String.valueOf(fieldConfig.getMaxValue()), String.valueOf(fieldConfig.getMinValue())));
            }
        } else {
            fieldConfig.setRuleTip(field.getValidateMsg());
        }

        // Width 0 with weight 1 splits a row equally among its visible cells, which needs the row
        // to be a LinearLayout; rightMargin spaces the cells apart.
        LinearLayout.LayoutParams lpTmp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lpTmp.rightMargin = rightMargin;
        fieldParentView.setLayoutParams(lpTmp);

        return fieldConfig;
    }

    /**
     * Appends to fields without clearing it and does not touch fieldMap; refreshFields clears
     * before and rebuilds after calling it.
     */
    public void fillFields(List<FormField> fields) {
        if (fields == null || fields.isEmpty()) {
            LogUtil.w(logTag, "fillGoodsFields return, fields is null or empty.");
            return;
        }

        // Width per row follows the field count: up to 6 gives 2, 7 or 8 gives 3, and 9 or more
        // gives 4. Three rows show at most 12 fields. For example, 8 fields bind 0-2, 3-5 and 6-7,
        // with the last cell of row three hidden; a 13th field is never bound.
        int maxCountPerLine = 2;
        int[] lineIds = getLineIds();

        int size = fields.size();
        if (size <= 6) { // [2,2,2]
            maxCountPerLine = 2;

        } else if (size < 9) { // [3,3,3]
            maxCountPerLine = 3;

        } else { // [4,4,4]
            maxCountPerLine = 4;
        }

        for (int lineIndex = 0, lineCount = lineIds.length; lineIndex < lineCount; lineIndex++) {
            // Row i starts at field maxCountPerLine * i, and every cell gets a right margin of 10.
            List<InputFieldConfig> fieldConfigList = bindLine(10, maxCountPerLine, maxCountPerLine * lineIndex, (ViewGroup) findView(lineIds[lineIndex]), fields);
            this.fields.addAll(fieldConfigList);
        }

    }

    /**
     * Searches the whole container, not a single row.
     */
    public View findView(@IdRes int id) {
        return container.findViewById(id);
    }

    public SaleGoodsItem getGoodsItem() {
        return goodsItem;
    }

    public final int[] getLineIds() {
        return new int[]{R.id.layout_line1, R.id.layout_line2, R.id.layout_line3};
    }

    /**
     * Returns null for a key not bound by the last refresh.
     */
    public InputFieldConfig getFieldModel(@NonNull String modelName) {
        return fieldMap.get(modelName);
    }

    public List<InputFieldConfig> getFields() {
        return fields;
    }

    /**
     * Logs an error and returns null when the key has no bound config.
     */
    public TextView getInputViewByKey(@NonNull String modelName) {
        InputFieldConfig fieldConfig = getFieldModel(modelName);
        if (fieldConfig == null) {
            LogUtil.e(logTag, "Model '" + modelName + "' is null.");
            return null;
        }
        return fieldConfig.getInputView();
    }

    public void resetFields() {
        refreshFields(null);
    }

    /**
     * The list is cleared before binding and the map is rebuilt after it, so both describe the
     * same fields when this returns. Null or empty input hides all cells and leaves both empty.
     */
    public void refreshFields(List<FormField> fields) {
        /*检查当前售卖商品配置*/
        this.fields.clear();
        if (fields == null || fields.isEmpty()) {
            hideAllFieldViews();
        } else {
            LogUtil.d(logTag, "fillGoodsField begin.");
            fillFields(fields);
            LogUtil.d(logTag, "fillGoodsField end.");
        }
        rebuildFieldMap();
    }

    public boolean hasField(@NonNull String modelName) {
        return fieldMap.containsKey(modelName);
    }

    public final void onSwitchBasketClick(View v) {
        if (this.inputListener != null) this.inputListener.onInputEnd();
    }

    public final void onUnitArrowClick(View v) {
        if (this.inputListener != null) this.inputListener.onFieldTouched((InputFieldConfig) v.getTag());
    }

    /**
     * Reuses the existing map instance when one exists, so anyone holding the public fieldMap sees
     * the new contents.
     */
    public final void rebuildFieldMap() {
        {
            if (fieldMap == null) {
                fieldMap = new HashMap<>();
            } else {
                fieldMap.clear();
            }
        }
        for (InputFieldConfig fieldConfig : fields) {
            if (!TextUtils.isEmpty(fieldConfig.getModelKey())) {
                fieldMap.put(fieldConfig.getModelKey(), fieldConfig);
            }
        }
    }

    /**
     * Returns null when the key is unknown or the lookup throws; the exception is logged at debug
     * level instead of propagating.
     */
    public @Nullable
    TextView getInputTextSafe(@NonNull String modelKey) {
        InputFieldConfig fieldConfig = null;
        try {
            fieldConfig = getFieldModel(modelKey);
        } catch (Exception e) {
            LogUtil.d(logTag, "getInputText fail.", e);
        }
        return fieldConfig != null ? fieldConfig.getInputView() : null;
    }

    /**
     * This listener receives the basket-switch and unit-arrow taps; while it is null those taps do
     * nothing.
     */
    public void setInputListener(GoodsInputView.InputListener listener) {
        this.inputListener = listener;
    }

    /**
     * Same lookup as getFieldModel.
     */
    public InputFieldConfig findFieldModel(@NonNull String modelName) {
        return fieldMap.get(modelName);
    }

    public void setGoodsItem(SaleGoodsItem item) {
        this.goodsItem = item;
    }

    /**
     * Affects only cells bound by the last refresh, toggling both the container and the input
     * view.
     */
    public void setFieldsEnabled(boolean enabled) {
        for (InputFieldConfig field : fields) {
            field.getContainerView().setEnabled(enabled);
            field.getInputView().setEnabled(enabled);
        }
    }

    /**
     * Unknown keys are ignored. Only the cell's container is toggled, and GONE collapses its slot
     * in the row.
     */
    public final void setFieldVisible(String modelName, boolean visible) {
        InputFieldConfig fieldConfig = getFieldModel(modelName);
        if (fieldConfig != null) {
            fieldConfig.getContainerView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows exactly the listed keys among the bound fields. With {a, b, c} bound and the list [b,
     * x], a and c are hidden, b is shown and x is ignored. An empty list hides them all, and
     * nothing happens when no fields are bound.
     */
    public void setVisibleFields(List<String> modelKeys) {
        Set<String> allKey = fieldMap.keySet();
        if (allKey.isEmpty()) {
            return;
        }

        if (modelKeys.isEmpty()) {
            for (String key : allKey) {
                setFieldVisible(key, false);
            }
            return;
        }

        for (String key : allKey) {
            if (!modelKeys.contains(key)) {
                setFieldVisible(key, false);
            }
        }

        for (String key : modelKeys) {
            setFieldVisible(key, true);
        }
    }
}
