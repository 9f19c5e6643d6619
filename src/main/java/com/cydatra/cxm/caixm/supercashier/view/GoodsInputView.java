/*
 * A custom Android view that shows the editable goods fields for one sale item, driven by touch
 * and by an on-screen keypad. The constructor inflates the layout, builds a GoodsFieldFiller
 * holding the field configs and an InputController storing their values, then tags and wires each
 * field's views. setupSale binds a sale item: it loads the field list through FeeRuleUtils, resets
 * the views, refills stored values, zeroes chosen keys and selects the first field. Keypad keys go
 * through inputDigit into onValueChanged, which derives dependent weights and writes each value
 * back to the sale item. The updating flag mutes checkbox callbacks while values are set in code.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.LocalConfig;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.view.widget.input.GoodsFieldInputView;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils2;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.TtsPlayer;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.cart.InputFieldConfig;
import app.cart.SaleGoodsItem;

import app.order.model2.GoodsInputOptions;

import app.cashier.popup.GoodsFieldFiller;
import app.cashier.popup.InputController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;

/**
 * 输入框的集合
 */
public class GoodsInputView extends GoodsFieldInputView {

    public static final String TAG = "GoodsInputView";

    public InputController goodsValueStore;
    public GoodsFieldFiller goodsFieldManager;
    /**
     * Set while values change in code so onCheckChanged ignores the checkbox callbacks that
     * result; initModels and loadSale set it and clear it, and onFieldClick saves and restores the
     * previous value.
     */
    public boolean updating = false;
    /**
     * The sale item being edited; onValueChanged reads it without a null check, so a sale must be
     * bound before any field value changes.
     */
    public SaleGoodsItem saleOrder;
    public InputListener inputListener;

    /**
     * Row click; the tag that bindListeners sets on the container supplies the field config.
     */
    public OnClickListener containerClickListener = this::onContainerClick;
    /**
     * Selects the field on finger down but returns false, so the EditText still handles the touch
     * itself.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                handleTouch((InputFieldConfig) v.getTag());
            }
            return false;
        }
    };
    /**
     * On a click, selects an EditText's text, passing the field's first-input flag, or false when
     * the tag is not a field config.
     */
    public OnClickListener inputClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof EditText) {
                selectInputText(v.getTag() instanceof InputFieldConfig ? ((InputFieldConfig) v.getTag()).isFirstInput() : false, (EditText) v);
            }
        }
    };
    /**
     * Returning false from onCreateActionMode aborts the action mode, so no copy/paste toolbar
     * opens for selection or insertion in the input fields.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };
    public CompoundButton.OnCheckedChangeListener checkChangedListener = this::onCheckChanged;
    public OnClickListener titleClickListener = this::onTitleClick;
    /**
     * Group name that picks the field list in loadSale and appears in the debug log of
     * selectInputAt; empty until setSaleType or startSale sets it.
     */
    public String saleType = "";

    /**
     * Inflates the layout, builds the manager and store, then resets with no sale bound: nothing
     * highlighted, editing off, no values loaded. Finally tags and wires each field's views.
     */
    public GoodsInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_input4normal, this);
        initModels();
        initState(false);
        bindListeners();
    }

    private void onContainerClick(View v) {
        InputFieldConfig model = (InputFieldConfig) v.getTag();
        onFieldClick(model);
    }

    /**
     * The touch listener drops this return value and always returns false itself.
     */
    private boolean handleTouch(InputFieldConfig model) {
        return onFieldClick(model);
    }

    /**
     * Handles a checkbox the user toggled; when updating is set the change came from onFieldClick,
     * which has already handled it, so it is ignored.
     */
    private void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        if (updating) {
            return;
        }
        InputFieldConfig model = (InputFieldConfig) compoundButton.getTag();
        syncCheckedField(model);
    }

    private void onTitleClick(View v) {
        InputFieldConfig model = (InputFieldConfig) v.getTag();
        onFieldClick(model);
    }

    /**
     * Selects the first field only when a sale is bound; with an empty field list selectInputAt
     * just logs.
     */
    private void selectDefaultInput() {
        if (saleOrder == null) {
            return;
        }
        selectInputAt(0);
    }

    /**
     * Makes a field current: the previously current visible field gets its text restored from the
     * store, the new one is styled as the only selection, its spoken prompt plays if it has one,
     * and the listener is told.
     */
    private void selectInput(InputFieldConfig model) {
        if (!model.isEnableSelected()) {
            return;
        }
        InputFieldConfig oldModel = getCurrentInputView();
        if (oldModel != null) {
            resetField(true, oldModel);
        }
        setInputViewChoosed(model);
        if (!TextUtils.isEmpty(model.getTtsMsg())) {
            TtsPlayer.getInstance().speak(model.getTtsMsg());
        }
        if (inputListener != null) {
            inputListener.onFieldSelected(model);
        }
    }

    /**
     * Shared handler for row clicks, touches and title clicks; the listener can veto. For a
     * checkbox field (input type 3) the check is flipped with updating set, so onCheckChanged does
     * not repeat the work. The new state is then saved as "true" or "false" and reported. Any
     * allowed field ends up selected.
     */
    private boolean onFieldClick(InputFieldConfig model) {
        if (inputListener != null && !inputListener.canToggle(model)) {
            return false;
        }
        if (3 == model.getInputType()) {
            // Exact class match, so a CheckBox subclass does not take this path.
            if (model.getInputView().getClass() == CheckBox.class) {
                CheckBox checkBox = (CheckBox) model.getInputView();
                final boolean isCheck = !checkBox.isChecked();
                // Restoring the saved flag rather than clearing it keeps an enclosing updating
                // phase intact.
                final boolean wasUpdating = updating;
                updating = true;
                checkBox.setChecked(isCheck);
                updating = wasUpdating;
                onValueChanged(String.valueOf(checkBox.isChecked()), model, false);
                if (inputListener != null) {
                    inputListener.onFieldToggled(isCheck, model);
                }
            }
        }
        selectInput(model);
        return true;
    }

    /**
     * Counterpart to onFieldClick for a box the user toggled directly: the box already shows the
     * new state, so it is read rather than flipped.
     */
    private boolean syncCheckedField(InputFieldConfig model) {
        if (inputListener != null && !inputListener.canToggle(model)) {
            return false;
        }
        if (3 == model.getInputType()) {
            if (model.getInputView().getClass() == CheckBox.class) {
                CheckBox checkBox = (CheckBox) model.getInputView();
                boolean isCheck = checkBox.isChecked();
                onValueChanged(String.valueOf(isCheck), model, false);
                if (inputListener != null) {
                    inputListener.onFieldToggled(isCheck, model);
                }
            }
        }
        selectInput(model);
        return true;
    }

    /**
     * An out-of-range index, which includes every index on an empty field list, only logs in debug
     * builds.
     */
    private void selectInputAt(int position) {
        if (position < 0 || position >= goodsFieldManager.getFields().size()) {
            if (CommonApplication.getInstance().isDebug()) {
                LogUtil.w(TAG, "Not found default field for sale '" + saleType + "', request index: " + position);
            }
            return;
        }
        InputFieldConfig model = goodsFieldManager.getFields().get(position);
        selectOnly(model);
    }

    /**
     * Only called with 0 from initState; returns early when the field list is empty.
     */
    private void setInputViewChoosed(int position) {
        if (position >= goodsFieldManager.getFields().size()) {
            return;
        }
        goodsFieldManager.getFields().get(position).setSelected(true);
        selectInputAt(position);
    }

    /**
     * Non-editable fields refuse every key. The basket-count field holds whole numbers: a dot key
     * is refused, and once its text already holds a dot every key is refused, backspace included.
     */
    private boolean isInputAllowed(String key, InputFieldConfig model) {
        if (!model.isEditEnable()) {
            return false;
        }
        String lastTv = model.getInputView().getText().toString().trim();
        if (SessionManager.getInstance().getConfig().getBasketCountKey().equals(model.getModelKey())) {
            if (".".equals(key) || lastTv.contains(".")) {
                return false;
            }
        }
        return true;
    }

    private void clearSelection() {
        int size = goodsFieldManager.getFields().size();
        for (int i = 0; i < size; i++) {
            InputFieldConfig model = goodsFieldManager.getFields().get(i);
            model.setSelected(false);
            model.getContainerView().setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
            model.getInputView().setTextColor(getResources().getColor(R.color.text_color));
            model.getUnitView().setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * First field with the selected flag, hidden or not; null if none is selected.
     */
    private InputFieldConfig getSelectedInputModel() {
        for (InputFieldConfig item : goodsFieldManager.getFields()) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * A dot is allowed only for a selected field that permits decimals and whose text has no dot
     * yet, e.g. "12" allows one, "1.2" does not.
     */
    private boolean canInputDot() {
        InputFieldConfig model = getSelectedInputModel();
        if (model == null) {
            return false;
        }
        if (!model.isEnableDotInput()) {
            return false;
        }
        return !model.getInputView().getText().toString().contains(".");
    }

    private void setInputViewChoosed(InputFieldConfig model) {
        model.setSelected(true);
        selectOnly(model);
    }

    /**
     * Copies the sale item's stored values into the fields. Empty values are skipped, so the field
     * keeps the "0" set by resetViews. For checkboxes, any text other than "true" (ignoring case)
     * parses to false. Other values are normalized, stored, shown in EditTexts and passed through
     * onValueChanged with event false, so the pack-kind-2 weight update, which needs event, does
     * not run.
     */
    private void loadFieldValues() {
        if (saleOrder == null || saleOrder.getGoodsFieldValueMapping() == null || goodsFieldManager.getFields().isEmpty()) {
            return;
        }
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            String value = FeeRuleUtils.getGoodsDefaultValue(model.getModelKey(), saleOrder);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (3 == model.getInputType()) {
                boolean flag = Boolean.parseBoolean(value);
                goodsValueStore.setCheckedState(model.getModelKey(), flag);
                continue;
            }
            value = OrderPrintUtils.normalizeRedundant(value);
            goodsValueStore.setInputValueLegacy(model.getModelKey(), value);
            if (model.getInputView() instanceof EditText) {
                model.getInputView().setText(value);
            }
            onValueChanged(value, model, false);
        }
    }

    /**
     * The store wraps the field manager, so the manager has to be created first.
     */
    private void initModels() {
        updating = true;
        goodsFieldManager = new GoodsFieldFiller(this);
        goodsValueStore = new InputController(goodsFieldManager);
        updating = false;
    }

    /**
     * With a sale bound, field 0 is selected first, but refreshAll's resetViews clears every flag
     * again, and highlightSelected then falls back to field 0. Without a sale all fields are
     * cleared. Edit state follows the argument.
     */
    private void initState(boolean defaultSelected) {
        if (saleOrder == null) {
            clearSelection();
        } else {
            setInputViewChoosed(0);
        }
        GoodsInputView.this.setEditEnable(defaultSelected);
        refreshAll();
    }

    /**
     * Order matters: every field is reset to "0", then stored values are filled in, then the
     * selection is painted over them.
     */
    private void refreshAll() {
        resetViews();
        loadFieldValues();
        highlightSelected();
    }

    /**
     * Run again by setupSale after a sale's fields are loaded. Tags let each listener find its
     * config from the view. Checkbox fields get the checked-change and title-click listeners and
     * lose the row click, so tapping the row does not toggle them. Other fields get row clicks,
     * and EditTexts also get the touch and click listeners, no long click and a suppressed text
     * menu; the insertion callback needs API 23.
     */
    private void bindListeners() {
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            model.getContainerView().setTag(model);
            model.getInputView().setTag(model);
            if (3 == model.getInputType()) {
                if (model.getInputView().getClass() == CheckBox.class) {
                    model.getInputView().setTag(model);
                    ((CheckBox) model.getInputView()).setOnCheckedChangeListener(checkChangedListener);
                    model.getInputTitleView4CheckBox().setTag(model);
                    model.getInputTitleView4CheckBox().setOnClickListener(titleClickListener);
                    model.getContainerView().setOnClickListener(null);
                }
                continue;
            }
            model.getContainerView().setOnClickListener(containerClickListener);
            if (model.getInputView() instanceof EditText) {
                model.getInputView().setOnTouchListener(touchListener);
                model.getInputView().setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    model.getInputView().setCustomInsertionActionModeCallback(actionModeCallback);
                }
                model.getInputView().setCustomSelectionActionModeCallback(actionModeCallback);
                model.getInputView().setOnClickListener(inputClickListener);
            }
        }
    }

    /**
     * Sets the listed fields to zero: checkboxes unchecked, others stored and shown as "0".
     * Nothing happens for a null or empty key set, or when the bound sale's from value is 0.
     * onValueChanged is not called, so the sale item and derived weights are left unchanged here.
     */
    public final void zeroFields(Collection<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        // 针对选定的销售单
        if (saleOrder != null) {
            if (0 == saleOrder.getFrom()) {
                return;
            }
        }
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            if (!keys.contains(model.getModelKey())) {
                continue;
            }
            if (3 == model.getInputType()) {
                goodsValueStore.setCheckedState(model.getModelKey(), false);
                continue;
            }
            goodsValueStore.setInputValueLegacy(model.getModelKey(), "0");
            if (model.getInputView() instanceof EditText) {
                model.getInputView().setText("0");
            }
        }
    }

    /**
     * Adds fields to the caller's list in place: a cost unit price field when the sale type yields
     * one and, for pack kind 2 with average weight enabled in both the session config and the
     * scanner's local config and no refund in progress, an average-weight field.
     */
    public final void addSaleItems(SaleGoodsItem saleItem, List<FormField> fields, GoodsInputOptions options) {
        if (saleItem == null) {
            return;
        }
        final FormField costModel = FeeRuleUtils.createCostUnitPriceField(saleItem.getSaleType());
        if (costModel != null) {
            FeeRuleUtils.setPurchaseUnit(saleItem, costModel);
            fields.add(costModel);
        }
        if (SessionManager.getInstance().getConfig().isEnableAvgWeight()
                && !SessionManager.getInstance().getShoppingCart().isOrderRefunding()
                && 2 == saleItem.getPackKind()) {
            // 代表使用平均重量
            LocalConfig config = PrinterFactory.createScannerDriver().loadConfig("CONFIG_KEY_ENABLE_AVG_WEIGHT");
            if (config != null && Boolean.parseBoolean(config.getValue())) {
                FormField weightField = null;
                int insertIndex = -1;
                String field_saleNumber = "saleNumber";
                String field_saleWeight = "saleWeight";
                // One pass records the saleNumber index and the first saleWeight field, stopping
                // once both are known. If saleNumber is absent, insertIndex stays -1 and the new
                // field goes to position 0.
                for (int i = 0; i < fields.size(); i++) {
                    if (fields.get(i).getKey().equals(field_saleNumber)) {
                        insertIndex = i;
                    } else if (weightField == null && fields.get(i).getKey().equals(field_saleWeight)) {
                        weightField = fields.get(i);
                    }
                    if (weightField != null && -1 != insertIndex) {
                        break;
                    }
                }
                // Added only when a saleWeight field exists; that field is then made read-only,
                // since onValueChanged derives it as count times average weight.
                if (weightField != null) {
                    FormField avgWeightModel = FeeRuleUtils.createAvgWeightField(saleItem);
                    fields.add(insertIndex + 1, avgWeightModel);
                    weightField.setLocalEditEnable(false);  // 需要把权重设置为不可编辑, 使用input改变
                }
            }
        }
    }

    /**
     * Builds the field list for the current saleType and adds the extra fields. When the key set
     * is non-empty, it drops needDeposit and then every listed key. Unit rules and the
     * truck-weight lock are applied before the manager rebuilds its fields with updating set.
     */
    public final void loadSale(SaleGoodsItem saleItem, Collection<String> editableKeys, GoodsInputOptions options) {
        List<FormField> fields = FeeRuleUtils.getGoodsFieldsForGroup(saleType);
        addSaleItems(saleItem, fields, options);
        if (editableKeys != null && !editableKeys.isEmpty()) {
            fields = FeeRuleUtils.removeKeyedFields(fields, Arrays.asList("needDeposit"));
        }
        if (editableKeys != null && !editableKeys.isEmpty()) {
            fields = FeeRuleUtils.excludeKeys(fields, editableKeys);
        }

        if (saleItem != null) {
            FeeRuleUtils.applyUnitRules(saleItem, fields, WeightUnitUtils.getWeightUnit());
        }
        FeeRuleUtils.lockSaleWeightForTruck(fields);
        updating = true;
        goodsFieldManager.refreshFields(fields);
        updating = false;
    }

    public void saveValue(boolean event, String key, String value, SaleGoodsItem saleItem) {
        FeeRuleUtils.putGoodsFieldValue(event, key, value, saleItem);
    }

    /**
     * Moves to the next visible, selectable field after the first visible selected one. Example: A
     * selected, B hidden, C visible gives C. With no such field, or no selection at all, it wraps
     * to field 0 if that field is visible and selectable. The old field's text is restored from
     * the store. The new field goes through onFieldClick, so a checkbox reached this way is also
     * toggled.
     */
    public void selectNextInput() {
        List<InputFieldConfig> models = goodsFieldManager.getFields();
        int currentIndex = -1;
        int selection = -1;
        InputFieldConfig current = null;
        for (int i = 0; i < models.size(); i++) {
            InputFieldConfig model = models.get(i);
            if (-1 == currentIndex && model.isSelected() && model.getContainerView().getVisibility() == View.VISIBLE) {
                currentIndex = i;
            }
            if (-1 != currentIndex && i + 1 < models.size() && models.get(i + 1).isEnableSelected() && models.get(i + 1).getContainerView().getVisibility() == View.VISIBLE) {
                selection = i + 1;
                break;
            }
        }
        if (-1 != selection) {
            current = models.get(selection);
        } else if (!models.isEmpty()) {
            // 没有下一个时只回到第一个输入框
            InputFieldConfig first = models.get(0);
            if (first.isEnableSelected() && first.getContainerView().getVisibility() == View.VISIBLE) {
                current = first;
            }
        }
        if (currentIndex >= 0 && currentIndex < models.size()) {
            InputFieldConfig oldModel = models.get(currentIndex);
            resetField(true, oldModel);
        }
        if (current != null && current.isEnableSelected()) {
            onFieldClick(current);
        }
    }

    /**
     * Applies one keypad key to the selected field: a digit, "." or the backspace key "回删".
     * Returns false when the key is refused.
     */
    public boolean inputDigit(String key) {
        InputFieldConfig model = getSelectedInputModel();
        if (model == null) {
            return false;
        }
        if (!isInputAllowed(key, model)) {
            return false;
        }
        TextView inputView = model.getInputView();
        // After setFieldValue, the first key replaces the text instead of appending to it.
        if (model.isFirstInput() && inputView instanceof EditText) {
            inputView.setText("");
            model.setFirstInput(false);
        }
        String tv = inputView.getText().toString().trim();
        // Empty or "0" text: backspace shows "0" when the hint is non-empty, a dot gives "0." if
        // allowed, and a digit replaces the zero, so "0" then "5" gives "5", not "05".
        if (TextUtils.isEmpty(tv) || "0".equals(tv)) {
            if ("回删".equals(key)) {
                if (!TextUtils.isEmpty(inputView.getHint().toString())) {
                    inputView.setText("0");    // 保留一位
                }
                onValueChanged("0", model, true);
                return true;
            }
            if (".".equals(key)) {
                // When a dot is not allowed the text is unchanged, but the current text is still
                // propagated.
                if (canInputDot()) {
                    inputView.setText("0" + key);
                }
            } else {
                inputView.setText(key);
            }
            onValueChanged(inputView.getText().toString(), model, true);
            return true;
        }
        // Backspace drops the last character and keeps at least "0": "12" gives "1", "7" gives
        // "0".
        if ("回删".equals(key)) {
            String deleted;
            if (tv.length() == 1) {
                deleted = "0";   // 需要保留为0
            } else {
                deleted = tv.substring(0, tv.length() - 1);
            }
            inputView.setText(deleted);
        }

        // The candidate text plus key is checked against the configured maximum; with a maximum of
        // 9999, text "9999" refuses a further "9".
        if (DecimalUtils2.isGreater(DecimalUtils2.toBigDecimal(tv + key), SessionManager.getInstance().getConfig().getGoodsFieldEnableMaxInputValue())) {
            // 如果超过可输入的最大值，那么不能输入
            return false;
        }

        if (".".equals(key)) { // 通过小数点设置精度
            if (canInputDot()) {
                inputView.setText(tv + key);
            } else {
                return false;
            }
        } else if (!"回删".equals(key)) {
            // Decimals are capped at the configured accuracy: with accuracy 2, "1.25" plus "3"
            // would have three decimals, so the key is refused.
            String newTv = tv + key;
            int dotIndex = newTv.indexOf('.');
            if (-1 != dotIndex) {
                if (newTv.substring(dotIndex + 1).length() > SessionManager.getInstance().getConfig().getAccuracy()) {
                    return false;
                }
            }
            inputView.setText(newTv);
        }
        // The shown text is what gets saved and propagated.
        onValueChanged(inputView.getText().toString(), model, true);
        return true;
    }

    /**
     * Sets a value from outside the keypad and propagates it as a user edit. The field is then
     * marked so the next key replaces it rather than appending. Nothing happens when the field has
     * no input view.
     */
    public void setFieldValue(String value, InputFieldConfig model) {
        if (model.getInputView() == null) {
            return;
        }
        model.getInputView().setText(value);
        onValueChanged(value, model, true);
        model.setFirstInput(true);
    }

    /**
     * Paints the selected look on the first visible selected field and sets its flag. If there is
     * none, field 0 is used even when hidden or not selectable. Other fields are not repainted
     * here.
     */
    public void highlightSelected() {
        if (saleOrder == null) {
            return;
        }
        if (goodsFieldManager.getFields().isEmpty()) {
            return;
        }
        InputFieldConfig selectModel = null;
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            if (model.isSelected()) {
                if (model.getContainerView().getVisibility() == View.VISIBLE) {
                    selectModel = model;
                    break;
                }
            }
        }
        if (selectModel == null) {
            selectModel = goodsFieldManager.getFields().get(0);
        }
        selectModel.setSelected(true);
        final Resources resources = getResources();
        selectModel.getContainerView().setSelected(true);
        selectModel.getContainerView().setBackgroundColor(resources.getColor(R.color.dark_gray_selected));
        selectModel.getInputView().setTextColor(resources.getColor(R.color.white));
        selectModel.getUnitView().setTextColor(resources.getColor(R.color.white));
    }

    /**
     * Returns this for chaining; the new type takes effect at the next loadSale.
     */
    public GoodsInputView setSaleType(String saleType) {
        this.saleType = saleType;
        return this;
    }

    /**
     * Stores the sale and rebuilds the field list only; setupSale resets views and values
     * afterwards.
     */
    public final void bindSale(SaleGoodsItem saleItem, Collection<String> editableKeys, GoodsInputOptions options) {
        saleOrder = saleItem;
        loadSale(saleItem, editableKeys, options);
    }

    public void refreshField(boolean error, InputFieldConfig model) {
        applyStyle(model.isEditEnable(), error, model.isSelected(), false, model);
    }

    /**
     * Uses the sale already in saleOrder and reads its sale type, so a sale must have been bound
     * before. After setupSale, it collects the group's keys plus the cost price field, and
     * realPackWeight when average weight is on, and makes only those fields visible.
     */
    public void startSale(String groupName, Collection<String> editableKeys, Collection<String> zeroValueKeys) {
        this.saleType = groupName;
        GoodsInputOptions options = new GoodsInputOptions();
        if (inputListener != null) {
            options.setModify(inputListener.isEditable());
        }
        setupSale(saleOrder, editableKeys, zeroValueKeys, options);
        List<FormField> list = FeeRuleUtils.getGoodsFieldsForGroup(groupName);
        FormField costModel = FeeRuleUtils.createCostUnitPriceField(saleOrder.getSaleType());
        if (costModel != null) {
            FeeRuleUtils.setPurchaseUnit(saleOrder, costModel);
            list.add(costModel);
        }
        List<String> modelKeys = new ArrayList<>();
        for (FormField model : list) {
            modelKeys.add(model.getKey());
        }
        if (SessionManager.getInstance().getConfig().isEnableAvgWeight()) {
            modelKeys.add("realPackWeight");    // 需要显示
        }
        goodsFieldManager.setVisibleFields(modelKeys);
    }

    /**
     * Rewrites the shown text from the store, dropping unsaved display text. The store is also
     * written back with its own value when useHint is true or the hint is empty or rounds to zero;
     * every call in this view passes true.
     */
    public void resetField(boolean useHint, InputFieldConfig model) {
        String storedValue = goodsValueStore.getInputValue(model.getModelKey());
        // 提示为空或为0时, 同样写回存储的值
        if (useHint || TextUtils.isEmpty(model.getInputView().getHint())
                || DecimalUtils2.isEqualAfterRounding(DecimalUtils2.toBigDecimal(model.getInputView().getHint().toString()), BigDecimal.ZERO)) {
            goodsValueStore.setInputValueLegacy(model.getModelKey(), storedValue);
        }
        if (model.getInputView() instanceof EditText) {
            model.getInputView().setText(storedValue);
        }
    }

    /**
     * Leaves only the target selected and restyles every field with its edit, error and selection
     * state; a target not in the list leaves none selected.
     */
    public final void selectOnly(InputFieldConfig target) {
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            model.setSelected(model == target);
            applyStyle(model.isEditEnable(), model.isShowErrorMsg(), model.isSelected(), true, model);
        }
    }

    @NonNull
    @Override
    public BigDecimal parseDecimal(@NonNull String text) {
        // The argument is used as a field key: returns that field's stored value as a decimal, the
        // same lookup onValueChanged uses for "grossWeight".
        return goodsValueStore.getDecimalValue(text);
    }

    @NonNull
    @Override
    public String getFieldValue(@NonNull String key) {
        return goodsValueStore.getInputValue(key);
    }

    /**
     * Unlike getSelectedInputModel, this skips hidden fields; null when no visible field is
     * selected.
     */
    public InputFieldConfig getCurrentInputView() {
        List<InputFieldConfig> models = goodsFieldManager.getFields();
        int selection = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isSelected() && models.get(i).getContainerView().getVisibility() == View.VISIBLE) {
                selection = i;
                break;
            }
        }
        if (selection >= 0 && selection < models.size()) {
            return models.get(selection);
        }
        return null;
    }

    public String getSaleType() {
        return saleType;
    }

    /**
     * 更新的重点在于:数量后对应的套餐重量更新、权重商品的总重量更新、购物车商品更新信息
     */
    public final void onValueChanged(String modelValue, InputFieldConfig model, boolean event) {
        // Derived values are updated before the changed field itself is saved at the end.
        String modelKey = model.getModelKey();
        if ("saleNumber".equals(modelKey)) {
            // The title view's tag holds the plain title, so the suffix is rebuilt from it each
            // time. E.g. 3 packs of 0.5 with unit kg shows "title(1.5kg)"; a zero or negative
            // total shows the plain title.
            if (1 == saleOrder.getPackKind()) {
                BigDecimal packTotal = BigDecimalUtils.multiply2(DecimalUtils2.toBigDecimal(modelValue), saleOrder.getPackWeight());
                BigDecimal totalPackWeight = BigDecimalUtils.nonNullDecimal(packTotal);
                if (DecimalUtils2.isGreater(totalPackWeight, BigDecimal.ZERO)) {
                    model.getInputTitleView().setText(model.getInputTitleView().getTag() + "(" + totalPackWeight + WeightUnitUtils.getWeightUnit() + ")");
                } else {
                    model.getInputTitleView().setText("" + model.getInputTitleView().getTag());
                }
            } else if (2 == saleOrder.getPackKind()) { // 修改总重量
                // Only for user edits (event true) and when there is no tareWeight field. With
                // average weight on and a realPackWeight field, that field's stored value is used
                // even if zero; otherwise the sale's pack weight is used, and only if it is
                // positive.
                if (event && !goodsFieldManager.hasField("tareWeight")) {
                    BigDecimal packWeight = BigDecimal.ZERO;
                    boolean hasPackWeight = false;
                    if (SessionManager.getInstance().getConfig().isEnableAvgWeight() && 2 == saleOrder.getPackKind() && goodsFieldManager.hasField("realPackWeight")) {
                        packWeight = goodsValueStore.getDecimalValue("realPackWeight");
                        hasPackWeight = true;
                    } else {
                        hasPackWeight = DecimalUtils2.isGreater(saleOrder.getPackWeight(), BigDecimal.ZERO);
                        packWeight = saleOrder.getPackWeight();
                    }
                    if (hasPackWeight) {
                        BigDecimal weight = BigDecimalUtils.nonNullDecimal(BigDecimalUtils.multiply2(DecimalUtils2.toBigDecimal(modelValue), packWeight));
                        goodsValueStore.setInputText("saleWeight", weight.toString());
                        FeeRuleUtils.putGoodsFieldValue(true, "saleWeight", weight.toString(), saleOrder);
                    }
                }
            }
            // The basket field mirrors the stored saleNumber rounded to an integer, read from the
            // store rather than from modelValue, with "0" when empty.
            InputFieldConfig basketModel = goodsFieldManager.findFieldModel(SessionManager.getInstance().getConfig().getBasketCountKey());
            if (basketModel != null && canShowBasket()) {
                basketModel.getInputView().setText("");
                String basketCount = goodsValueStore.getInputValue(model.getModelKey());
                if (TextUtils.isEmpty(basketCount)) {
                    basketCount = "0";
                }
                basketModel.getInputView().setText(DecimalUtils2.toRoundedIntString(basketCount));
            }
        } else {
            if (SessionManager.getInstance().getConfig().isEnableAvgWeight() && 2 == saleOrder.getPackKind() && !SessionManager.getInstance().getShoppingCart().isOrderRefunding()) { // 不是退单
                // Editing the average pack weight recomputes saleWeight from the stored count,
                // e.g. count 4 and 2.5 per pack gives 10.
                if ("realPackWeight".equals(modelKey)) { // 需要修改总重量
                    BigDecimal saleNumber = DecimalUtils2.toBigDecimal(goodsValueStore.getInputValue("saleNumber"));
                    BigDecimal packWeight = DecimalUtils2.toBigDecimal(modelValue);
                    BigDecimal saleWeight = BigDecimalUtils.nonNullDecimal(BigDecimalUtils.multiply2(saleNumber, packWeight));
                    goodsValueStore.setInputText("saleWeight", saleWeight.toString());
                    FeeRuleUtils.putGoodsFieldValue(true, "saleWeight", saleWeight.toString(), saleOrder);
                }
            }
        }
        if (SessionManager.getInstance().getShoppingCart().isEnableTruckWeight()) {
            if ("tareWeight".equals(modelKey) || "grossWeight".equals(modelKey)) {
                InputFieldConfig saleWeightModel = goodsFieldManager.getFieldModel("saleWeight");
                InputFieldConfig tareWeightModel = goodsFieldManager.getFieldModel("tareWeight");
                if (saleWeightModel != null && tareWeightModel != null) {
                    // saleWeight becomes gross minus tare, floored at zero, e.g. gross 1200 and
                    // tare 300 give 900.
                    BigDecimal diff = goodsValueStore.getDecimalValue("grossWeight").subtract(goodsValueStore.getDecimalValue("tareWeight"));
                    if (DecimalUtils2.isLess(diff, BigDecimal.ZERO)) {
                        diff = BigDecimal.ZERO;
                    }
                    final String saleWeightUnit = saleWeightModel.getUnitView().getText().toString();
                    final String tareWeightUnit = tareWeightModel.getUnitView().getText().toString();

                    // When the unit labels differ or saleWeight's label is empty, the difference
                    // is multiplied by the configured rate between the two units and rounded
                    // through toMoney.
                    if (TextUtils.isEmpty(saleWeightUnit) || !tareWeightUnit.equals(saleWeightUnit)) {
                        // 单位不相等, 需要转换单位
                        BigDecimal exchangeRate = SessionManager.getInstance().getConfig().getWeightUnitExChange(saleWeightUnit, tareWeightUnit);
                        diff = DecimalUtils2.toMoney(diff.multiply(exchangeRate));
                    }

                    // 需要将计算出来的重量更新
                    goodsValueStore.setInputValueLegacy("saleWeight", BigDecimalUtils.nonNullDecimal(diff).toString());
                    goodsValueStore.setInputText("saleWeight", BigDecimalUtils.nonNullDecimal(diff).toString());
                    FeeRuleUtils.putGoodsFieldValue(true, "saleWeight", diff.toString(), saleOrder);
                }
            }
        }
        // The changed field is saved with the event flag forced to true, whatever the argument
        // was.
        saveValue(true, model.getModelKey(), modelValue, saleOrder);

        // 输入框选中所有
        if (model.getInputView() instanceof EditText) {
            selectInputText(false, (EditText) model.getInputView());
        }
    }

    /**
     * Returns every field to the unselected look. Plain TextViews and EditTexts show "0" with hint
     * "0", and their titles are rebuilt from the tag, which drops any pack-weight suffix.
     * Checkboxes are unchecked with the config's edit flag turned off around setChecked and then
     * restored.
     */
    public void resetViews() {
        int normalColor = getResources().getColor(R.color.light_gray_bg);
        int textColor4Normal = getResources().getColor(R.color.black);
        int hintColor = getResources().getColor(R.color.text_hint_color);
        for (InputFieldConfig model : goodsFieldManager.getFields()) {
            model.setSelected(false);
            model.getInputTitleView().setTextColor(textColor4Normal);
            model.getUnitView().setTextColor(textColor4Normal);
            model.getContainerView().setBackgroundColor(normalColor);
            TextView inputView = model.getInputView();
            if (inputView.getClass() == TextView.class || inputView instanceof EditText) {
                inputView.setHint("0");
                inputView.setText("0");
                inputView.setHintTextColor(hintColor);
                inputView.setTextColor(textColor4Normal);
                if (model.getInputTitleView().getTag() != null) {
                    model.getInputTitleView().setText("" + model.getInputTitleView().getTag().toString());
                }
            } else if (inputView.getClass() == CheckBox.class) {
                CheckBox checkBox = (CheckBox) inputView;
                boolean enable = model.isEditEnable();
                model.setEditEnable(false);
                checkBox.setChecked(false);
                model.setEditEnable(enable);
            }
        }
    }

    /**
     * False without a sale; true for any pack kind other than 7. For kind 7 it is false only when
     * the unit sale value exists and has type 3.
     */
    public final boolean canShowBasket() {
        if (saleOrder == null) {
            return false;
        }
        if (7 != saleOrder.getPackKind()) {
            return true;
        }
        if (saleOrder.getUnitSaleValue() == null) {
            return true;
        }
        return 3 != saleOrder.getUnitSaleValue().getType();
    }

    /**
     * zeroValueKeys goes to bindSale, where its keys are removed from the field list, and
     * editableKeys goes to zeroFields, where its keys are set to zero. Order: bind the fields,
     * reset and reload values with editing on, zero keys, select the first field, then wire the
     * current field views.
     */
    public void setupSale(SaleGoodsItem saleItem, Collection<String> editableKeys, Collection<String> zeroValueKeys, GoodsInputOptions options) {
        saleOrder = saleItem;
        goodsFieldManager.setGoodsItem(saleItem);
        bindSale(saleOrder, zeroValueKeys, options);
        initState(true);
        zeroFields(editableKeys);
        selectDefaultInput();
        bindListeners();
    }

    public void setEditEnable(boolean enable) {
        goodsFieldManager.setFieldsEnabled(enable);
    }

    /**
     * Keeps the field manager on the same listener as this view.
     */
    public void setInputListener(InputListener listener) {
        inputListener = listener;
        if (goodsFieldManager != null) {
            goodsFieldManager.setInputListener(listener);
        }
    }

    /**
     * A hidden field with the selected flag still counts.
     */
    public boolean hasSelection() {
        return getSelectedInputModel() != null;
    }

    public void clearInputs() {
        goodsFieldManager.resetFields();
    }

    /**
     * Host callbacks. isEditable sets the options' modify flag in startSale, canToggle can veto
     * any field click or checkbox change, onFieldToggled reports the new checkbox state and
     * onFieldSelected follows each selection.
     */
    public interface InputListener {
        boolean isEditable();

        boolean canToggle(InputFieldConfig model);

        void onFieldToggled(boolean value, InputFieldConfig model);

        void onInputEnd();

        void onFieldSelected(InputFieldConfig model);

        void onFieldTouched(InputFieldConfig model);

    }
}
