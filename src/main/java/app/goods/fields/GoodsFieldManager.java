/*
 * Binds a list of FormField definitions onto three fixed rows of pre-inflated input views,
 * producing one InputFieldConfig per bound view. The configs are kept in an ordered list and in a
 * lookup by model key. fillGoodsFields is the entry point: it clears the list, then either hides
 * every input in the rows or calls fillFields, which calls bindLine per row and bindField per
 * shown child. rebuildKeyMap must run after the list changes, since getField, setValue and
 * getInputText read only the map.
 */
package app.goods.fields;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.cart.InputFieldConfig;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

public class GoodsFieldManager {

    public static final String TAG = "n";
    /**
     * Ordered as bound: row by row, left to right. Cleared and refilled on each fillGoodsFields
     * call; getFields hands out this same list.
     */
    public List<InputFieldConfig> fields = new ArrayList<>(16);
    /**
     * Stays null until rebuildKeyMap first runs, so with the no-argument constructor, getField and
     * setValue need a fillGoodsFields or reload call first.
     */
    public Map<String, InputFieldConfig> fieldsByKey;

    public GoodsFieldManager(ViewGroup fieldsPanel) {
        fillGoodsFields(fieldsPanel, null);
    }

    /**
     * Sets every child of each row to GONE; the row containers keep their own visibility. Each row
     * id must resolve inside fieldsPanel, otherwise getChildCount runs on null.
     */
    public final void hideUnusedViews(ViewGroup fieldsPanel) {

        int[] rowIds = getLineIds();
        for (int rowId : rowIds) {
            ViewGroup row = fieldsPanel.findViewById(rowId);
            int count = row.getChildCount();
            for (int i = 0; i < count; i++) {
                View inputContainer = row.getChildAt(i);
                if (View.GONE != inputContainer.getVisibility()) {
                    inputContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds up to count schema entries, starting at index from, onto the first children of
     * lineLayout and hides the rest. from is a local copy, so the caller advances its own index.
     * Example: count 2, from 2, three entries: child 0 binds entry 2, child 1 finds from equal to
     * the size and is hidden, and one config is returned.
     */
    public final List<InputFieldConfig> bindLine(int gravity, int count, int from, ViewGroup lineLayout,
                                                 List<FormField> batchSchemaFields) {

        InputFieldConfig field;
        int viewCount = lineLayout.getChildCount();

        // A row must have at least as many children as the fields requested for it.
        if (count > viewCount) {
            throw new RuntimeException("maxCountPerLine > viewCount ?");
        }

        List<InputFieldConfig> subFields = new ArrayList<>();
        View lineInputView;
        int i = 0;
        while (i < viewCount) {
            lineInputView = lineLayout.getChildAt(i);
            if (i < count && from < batchSchemaFields.size()) {
                if (lineInputView.getVisibility() != View.VISIBLE) {
                    lineInputView.setVisibility(View.VISIBLE);
                }

                // The gravity argument is passed on as bindField's right margin, not applied as a
                // gravity.
                field = bindField(batchSchemaFields.get(from++), lineInputView, gravity);
                subFields.add(field);
            } else {
                lineInputView.setVisibility(View.GONE);
            }

            i++;
        }

        return subFields;
    }

    /**
     * Configures one field layout either as a checkbox or as a text input, depending on the schema
     * type. Views the chosen kind does not use are hidden, so a layout can be rebound as the other
     * kind.
     */
    public final InputFieldConfig bindField(FormField batchSchemaField, View fieldLayout, int rightMargin) {

        // The type is changed on the caller's FormField itself, so this key always renders as a
        // checkbox.
        if ("is_promotion".equals(batchSchemaField.getKey())) {
            batchSchemaField.setType(Boolean.class.getName());
        }

        InputFieldConfig field = new InputFieldConfig();
        field.setModelKey(batchSchemaField.getKey());
        field.setSelected(false);

        field.setContainerView(fieldLayout.findViewById(R.id.layout_ext_fee_container));
        if (field.getContainerView().getVisibility() != View.VISIBLE) {
            field.getContainerView().setVisibility(View.VISIBLE);
        }

        TextView inputTitleView = fieldLayout.findViewById(R.id.tv_ext_fee_name);
        inputTitleView.setText(batchSchemaField.isShowDesc() ? batchSchemaField.getDesc() : "");
        inputTitleView.setTag(inputTitleView.getText());
        field.setInputTitleView(inputTitleView);
        field.setUnitView(fieldLayout.findViewById(R.id.tv_ext_fee_unit_title));

        field.getUnitView().setText(batchSchemaField.getUnit());
        field.getUnitView().setTag(batchSchemaField.getUnit());

        // The bounds come from OrderPrintUtils by key, not from the schema; they also feed the
        // numeric rule tip below.
        BigDecimal defMinValue = OrderPrintUtils.getMinInputValue(batchSchemaField.getKey());

        BigDecimal defMaxValue = OrderPrintUtils.getMaxInputValue(batchSchemaField.getKey());

        field.setMinValue(defMinValue);

        field.setMaxValue(defMaxValue);


        if (Boolean.class.getName().equals(batchSchemaField.getType())) {
            field.setEnableSelected(false);
            // Input type 3 marks a checkbox field and 1 a text field.
            field.setInputType(3);
            field.setInputView(fieldLayout.findViewById(R.id.chk_ext_fee_input));

            fieldLayout.findViewById(R.id.tv_ext_fee_input).setVisibility(View.GONE);
            fieldLayout.findViewById(R.id.tv_ext_fee_name).setVisibility(View.GONE);

            CheckBox chkBox = (CheckBox) field.getInputView();

            chkBox.setChecked(Boolean.parseBoolean(batchSchemaField.getValue()));

            TextView checkTitleView = fieldLayout.findViewById(R.id.tv_check_title);

            checkTitleView.setVisibility(View.VISIBLE);

            checkTitleView.setText(batchSchemaField.getDesc());

            field.setInputTitleView4CheckBox(checkTitleView);

            fieldLayout.findViewById(R.id.chk_ext_fee_input).setVisibility(View.VISIBLE);
        } else {
            field.setInputType(1);
            field.setInputView(fieldLayout.findViewById(R.id.tv_ext_fee_input));
            String defInputValue = batchSchemaField.getValue();
            // The default is shown only as a hint, not as entered text; an empty or null default
            // shows 0.
            String inputText = TextUtils.isEmpty(defInputValue) ? "0" : OrderPrintUtils.normalizeRedundant(defInputValue);
            field.getInputView().setHint(inputText);
            field.setEnableDotInput(BigDecimal.class.getName().equals(batchSchemaField.getType()));

            fieldLayout.findViewById(R.id.tv_ext_fee_input).setVisibility(View.VISIBLE);
            fieldLayout.findViewById(R.id.tv_ext_fee_name).setVisibility(View.VISIBLE);

            fieldLayout.findViewById(R.id.chk_ext_fee_input).setVisibility(View.GONE);
            fieldLayout.findViewById(R.id.tv_check_title).setVisibility(View.GONE);

            // One schema flag drives selection, the editable flag and the view's enabled state
            // together.
            field.setEnableSelected(batchSchemaField.isLocalEditEnable());
            field.setEditEnable(batchSchemaField.isLocalEditEnable());
            field.getInputView().setEnabled(batchSchemaField.isLocalEditEnable());
        }

        if (field.getInputView().getVisibility() != View.VISIBLE) {
            field.getInputView().setVisibility(View.VISIBLE);
        }

        field.getInputView().setGravity(Gravity.CENTER);

        if (!TextUtils.isEmpty(batchSchemaField.getValidateReg())) {
            field.setValidateReg(batchSchemaField.getValidateReg());
        }

        // Without a schema message, the tip is built from a session config template: the checkbox
        // template gets the description, and the numeric one gets the description, max and min in
        // that order.
        if (TextUtils.isEmpty(batchSchemaField.getValidateMsg())) {
            if (Boolean.class.getName().equals(batchSchemaField.getType())) {
                field.setRuleTip(MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputNoneNumValidateRegRuleTips(), batchSchemaField.getDesc()));
            } else {
                field.setRuleTip(MessageFormat.format(SessionManager.getInstance().getConfig().getGoodsInputNumValidateRegRuleTips(),
                        batchSchemaField.getDesc(), String.valueOf(field.getMaxValue()), String.valueOf(field.getMinValue())));
            }
        } else {
            field.setRuleTip(batchSchemaField.getValidateMsg());
        }

        // Zero width with weight 1 shares the row's width equally among its shown children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.rightMargin = rightMargin;
        fieldLayout.setLayoutParams(params);

        return field;
    }

    /**
     * Binds two fields per row across three rows, so at most six are shown and any further fields
     * are not bound. With four fields, the last row's children are all hidden. Appends to fields
     * without clearing it.
     */
    public void fillFields(ViewGroup fieldsLayout, List<FormField> batchFields) {

        if (batchFields == null || batchFields.isEmpty()) {
            LogUtil.w(TAG, "fillGoodsFields return, fields is null or empty.");
            return;
        }

        int maxLineCount = 2;
        int startIndex = 0;

        int[] lineIds = getLineIds();

        for (int i = 0, itemCount = lineIds.length; i < itemCount; i++) {
            ViewGroup lineView = (ViewGroup) fieldsLayout.findViewById(lineIds[i]);
            List<InputFieldConfig> lineFields = bindLine(10, maxLineCount, startIndex, lineView, batchFields);
            fields.addAll(lineFields);
            startIndex += maxLineCount;
        }
    }

    public final int[] getLineIds() {
        return new int[]{
                R.id.layout_line1,
                R.id.layout_line2,
                R.id.layout_line3};
    }

    public InputFieldConfig getField(@NonNull String key) {
        return fieldsByKey.get(key);
    }

    public List<InputFieldConfig> getFields() {
        return fields;
    }

    public void reload(ViewGroup fieldsLayout) {
        fillGoodsFields(fieldsLayout, null);
    }

    /**
     * The list is cleared first, so configs from an earlier bind are dropped even when nothing new
     * is bound.
     */
    public void fillGoodsFields(ViewGroup mFieldsLayout, List<FormField> batchSchemaFields) {

        fields.clear();

        if (batchSchemaFields == null || batchSchemaFields.isEmpty()) {
            hideUnusedViews(mFieldsLayout);
        } else {
            LogUtil.d(TAG, "fillGoodsField begin.");
            fillFields(mFieldsLayout, batchSchemaFields);
            LogUtil.d(TAG, "fillGoodsField end.");
        }

        rebuildKeyMap();
    }

    /**
     * Reuses the existing map when present. Entries with an empty key are skipped, and for
     * duplicate keys the later field in list order wins.
     */
    public final void rebuildKeyMap() {
        if (fieldsByKey == null) {
            fieldsByKey = new HashMap<>();
        } else {
            fieldsByKey.clear();
        }

        for (InputFieldConfig command : fields) {
            if (!TextUtils.isEmpty(command.getModelKey())) {
                fieldsByKey.put(command.getModelKey(), command);
            }
        }

    }

    /**
     * Returns null for an unknown key; any exception from the lookup, such as a map not yet built,
     * is logged and also yields null.
     */
    public TextView getInputText(@NonNull String key) {
        InputFieldConfig command = null;
        TextView inputText = null;
        try {
            command = getField(key);
        } catch (Exception e) {
            LogUtil.d(TAG, "getInputText fail.", e);
        }

        if (command != null) {
            inputText = command.getInputView();
        }

        return inputText;
    }

    /**
     * Applies one flag to all bound fields, overriding the enabled state each field got from the
     * schema.
     */
    public void setEditable(boolean enabled) {
        for (InputFieldConfig field : fields) {
            field.getContainerView().setEnabled(enabled);
            field.getInputView().setEnabled(enabled);
        }
    }

    /**
     * Sets the input view's text; for a checkbox field this changes its label, not its checked
     * state.
     */
    public void setValue(@NonNull String key, String value) {
        InputFieldConfig field = fieldsByKey.get(key);

        if (field != null) {
            field.getInputView().setText(value);
        }
    }

    public GoodsFieldManager() {}
}
