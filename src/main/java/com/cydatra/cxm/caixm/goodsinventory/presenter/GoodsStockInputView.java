/*
 * Shows the goods fields of one stock bill as selectable inputs, moves a single selection among
 * them and applies virtual-keyboard keys to the selected field. GoodsFieldManager supplies the
 * ordered InputFieldConfig list and its views, GoodsInputValues keeps per-key values, and accepted
 * edits are written back into the bill's goods field list by saveFieldValue. Container and title
 * clicks, EditText touches and check changes all lead to onInputClicked or onCheckStateChanged,
 * which ask the host's InputListener for a veto, save check-box values and then call selectField.
 * A bill must be bound through bindSaleBill before keyboard input or check-box changes, since
 * saving writes into that bill.
 */
package com.cydatra.cxm.caixm.goodsinventory.presenter;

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
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.view.widget.input.GoodsFieldInputView;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.TtsPlayer;

import app.model2.StockManagerBean;

import app.cart.InputFieldConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cashier.popup.GoodsInputValues;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;

import app.goods.fields.GoodsFieldManager;

/**
 * Editable goods-field input panel for one stock bill.
 *
 * <p>The widget loads the fields from the selected {@link StockManagerBean},
 * delegates the field views to {@link GoodsFieldManager}, mirrors values
 * through {@link GoodsInputValues}, and notifies the host about focus and value
 * changes.</p>
 */
public class GoodsStockInputView extends GoodsFieldInputView {
    public static final String TAG = GoodsStockInputView.class.getSimpleName();
    /**
     * Used by the EditText touch listener; the result is false only when the host's canSelectField
     * vetoes the field.
     */
    public static boolean handleTouchInput(GoodsStockInputView view, InputFieldConfig cfgData) {
        return view.onInputClicked(cfgData);
    }

    /**
     * Its field list order drives every selection rule here: the "selected" field is the first
     * config in list order whose selected flag is set.
     */
    public GoodsFieldManager mFieldManager;
    /**
     * Per-model-key value store built over the field manager; restoreSavedValues seeds it and
     * resetInputValue reads it back into the views.
     */
    public GoodsInputValues mKeyBordController;
    /**
     * Null until bindSaleBill; saveFieldValue writes into its goods field list, so it must be
     * non-null whenever a value is saved.
     */
    public StockManagerBean saleBill;
    /**
     * Read only by getSaleType and the debug warning in selectFieldAt.
     */
    public String saleType = "";

    /**
     * Set in initControllers, loadGoodsFields, onInputClicked and resetViewStyles, and each of
     * them sets it back to false afterwards rather than restoring an earlier value.
     */
    public boolean mIgnoreCheckEvent = false;
    /**
     * May be null; every callback site checks before calling it.
     */
    public InputListener inputListener;
    public List<String> pendingInputs = new ArrayList<>();

    // Bills and field transitions may update view state programmatically. The
    // suppression flag keeps those internal updates from being handled as user
    // check changes.
    /**
     * Receives focus and value-change events from an editable field panel.
     */
    public interface InputListener {
        /**
         * Called only for check-box fields (input type 3), after the new checked state has been
         * saved into the bill.
         */
        void onValueChanged(boolean isSelected, InputFieldConfig cfg);
        /**
         * Called from selectField after the selection has moved and any TTS message has started,
         * and only for fields that allow selection.
         */
        void onFieldSelected(InputFieldConfig cfg);

        // Gives hosts a final veto point before the selected field changes.
        boolean canSelectField(InputFieldConfig cfg);
    }

    /**
     * Ignores visibility, unlike getCurrentInputView, so a selected but hidden field still counts.
     */
    public boolean hasSelectedInput() {
        return null != getSelectedInputModel();
    }

    public void setEditEnable(boolean isEdit) {
        mFieldManager.setEditable(isEdit);
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    /**
     * The layout is inflated before initControllers, which hands this view to GoodsFieldManager;
     * refreshSelection(false) then runs with no bill, so fields are only cleared and editing is
     * switched off, and bindInputViews attaches the listeners last.
     */
    public GoodsStockInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_input4normal, this);
        initControllers();
        refreshSelection(false);
        bindInputViews();
    }

    public void attachKeyboard() {
        mFieldManager.reload(this);
    }

    /**
     * The value controller is built on the field manager, so the manager must exist first; the
     * flag makes onCheckedChange ignore any check change triggered during construction.
     */
    public final void initControllers() {
        mIgnoreCheckEvent = true;
        mFieldManager = new GoodsFieldManager(this);
        mKeyBordController = new GoodsInputValues(mFieldManager);
        mIgnoreCheckEvent = false;
    }

    /**
     * With a bill, field 0 is marked here, but refreshViews then clears all flags in
     * resetViewStyles and highlightSelected falls back to field 0 again; e.g. after binding, field
     * 0 ends up selected and styled before bindSaleBill moves to the first editable field.
     */
    public final void refreshSelection(boolean isEdit) {
        if( null == saleBill ) {
            resetAllFields();
        } else {
            setInputViewChoose(0);
        }
        setEditEnable(isEdit);
        refreshViews();
    }

    /**
     * Styles are reset first so restored values replace the "0" placeholders, and highlighting
     * runs last so its colours are not overwritten by the reset.
     */
    public final void refreshViews() {
        resetViewStyles();
        restoreSavedValues();
        highlightSelected();
    }

    /**
     * Tags both container and input view with their config so every listener can recover the field
     * from the view it receives; runs again after each bill is bound.
     */
    public final void bindInputViews() {
        for (InputFieldConfig cfg : mFieldManager.getFields()) {
            cfg.getContainerView().setTag(cfg);
            cfg.getInputView().setTag(cfg);
            // input type 3 is a check-box field
            if (3 == cfg.getInputType()) {
                // The exact class is compared, so a CheckBox subclass gets no listeners at all.
                if (cfg.getInputView().getClass() == CheckBox.class) {
                    cfg.getInputView().setTag(cfg);
                    ((CheckBox) cfg.getInputView()).setOnCheckedChangeListener(checkedChangeListener);
                    cfg.getInputTitleView4CheckBox().setTag(cfg);
                    cfg.getInputTitleView4CheckBox().setOnClickListener(titleClickListener);
                    // Check-box rows react only through the box and its title; this removes any
                    // container listener set earlier.
                    cfg.getContainerView().setOnClickListener(null);
                }
                // Type-3 fields skip the container and EditText wiring below even when their view
                // is not a CheckBox.
                continue;
            }

            cfg.getContainerView().setOnClickListener(containerClickListener);
            if (cfg.getInputView() instanceof EditText) {
                cfg.getInputView().setOnTouchListener(inputTouchListener);
                cfg.getInputView().setLongClickable(false);
                // setCustomInsertionActionModeCallback exists only from API 23, so older devices
                // get only the selection callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cfg.getInputView().setCustomInsertionActionModeCallback(actionModeCallback);
                }
                // Together with the callback that refuses to create action modes and the disabled
                // long click, this keeps the text selection and insertion menus from appearing.
                cfg.getInputView().setCustomSelectionActionModeCallback(actionModeCallback);
                cfg.getInputView().setOnClickListener(inputClickListener);
            }
        }
    }

    public View.OnClickListener containerClickListener = v -> onContainerClick(v);
    public final void onContainerClick(View view) {
        onInputClicked((InputFieldConfig) view.getTag());
    }

    public View.OnTouchListener inputTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Selection happens on ACTION_DOWN so the field is chosen before the EditText handles
            // the tap.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                handleTouchInput(GoodsStockInputView.this, (InputFieldConfig) v.getTag());
            }
            // Returning false lets the EditText still process the event for focus, cursor and
            // click.
            return false;
        }
    };

    public View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( v instanceof EditText ) {
                // Fields whose tag is not a config are treated as not on their first input.
                boolean isFirst = v.getTag() instanceof InputFieldConfig ? ((InputFieldConfig) v.getTag()).isFirstInput() : false;
                selectInputText(isFirst, (EditText)v );
            }
        }
    };

    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false aborts the action mode, so no copy or paste toolbar is shown.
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
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = (b, isChecked) -> onCheckedChange(b, isChecked);
    /**
     * The early return drops check changes made by this class itself, so they are neither saved
     * twice nor reported to the listener twice.
     */
    public final void onCheckedChange(CompoundButton button, boolean isChecked) {
        if( mIgnoreCheckEvent ) {
            return ;
        }
        // The box has already toggled here, so onCheckStateChanged reads its state instead of
        // flipping it.
        onCheckStateChanged((InputFieldConfig) button.getTag());
    }

    public View.OnClickListener titleClickListener = v -> onTitleClick(v);
    /**
     * Clicking the title goes through onInputClicked, which flips the box itself.
     */
    public final void onTitleClick(View v) {
        onInputClicked((InputFieldConfig) v.getTag());
    }

    /**
     * Order matters: fields are loaded from the bill, values restored with editing on, the first
     * editable field selected, and listeners rebound to the configs now held by the manager.
     */
    public void bindSaleBill(StockManagerBean saleBill) {
        this.saleBill = saleBill;
        setSelectedItemAndResetView(saleBill);
        refreshSelection(true);
        selectFirstEditable();
        bindInputViews();
    }

    private void setSelectedItemAndResetView(StockManagerBean saleBillDescr) {
        this.saleBill = saleBillDescr;
        loadGoodsFields(saleBillDescr);
    }

    /**
     * The flag is raised while the manager fills the fields, so check boxes set from saved values
     * do not trigger saves or listener calls.
     */
    public final void loadGoodsFields(StockManagerBean saleBillDescr) {
        ArrayList<FormField> fields = saleBillDescr.getGoodsFieldList();
        mIgnoreCheckEvent = true;
        mFieldManager.fillGoodsFields(this, fields);
        mIgnoreCheckEvent = false;
    }

    /**
     * Falls back to index 0 when no field is edit-enabled; with an empty list selectFieldAt only
     * logs a warning in debug builds.
     */
    public final void selectFirstEditable() {
        if( null == saleBill ) {
            return ;
        }
        int selectItem = 0;
        for( int i = 0 ; i < mFieldManager.getFields().size() ; ++ i ) {
            if ( mFieldManager.getFields().get(i).isEditEnable() ) {
                selectItem = i;
                break;
            }
        }
        selectFieldAt(selectItem);
    }

    /**
     * Unlike selectField, this does not reset the previous field's text, play TTS or notify the
     * listener; it only sets flags and restyles every field.
     */
    public final void selectFieldAt(int index) {
        if( index < 0 || index >= mFieldManager.getFields().size() ) {
            if( CommonApplication.getInstance().isDebug() ) {
                LogUtil.w(TAG, "Not found default field for sale '" + saleType + "', request index: " + index);
            }
            return ;
        }
        InputFieldConfig cfg = mFieldManager.getFields().get(index);
        for( InputFieldConfig tmpCfg : mFieldManager.getFields() ) {
            if( tmpCfg == cfg ) {
                tmpCfg.setSelected(true);
            } else {
                tmpCfg.setSelected(false);
            }
            updateStyle(true, tmpCfg);
        }
    }

    /**
     * Only the upper bound is checked here; selectFieldAt rejects negative indexes.
     */
    private void setInputViewChoose(int index) {
        if( index >= mFieldManager.getFields().size() ) {
            return ;
        }
        mFieldManager.getFields().get(index).setSelected(true);
        selectFieldAt(index);
    }

    /**
     * Matches by identity, so a config not in the list leaves every field unselected.
     */
    private void setInputViewChoose(InputFieldConfig cfg) {
        for ( InputFieldConfig tmpCfg : mFieldManager.getFields()) {
            if (tmpCfg == cfg) {
                tmpCfg.setSelected(true);
            } else {
                tmpCfg.setSelected(false);
            }
            updateStyle(true, tmpCfg);
        }
    }

    /**
     * Scans forward from the first visible selected field for the next field that is selectable
     * and visible, e.g. with A selected, B hidden and C selectable, C is chosen; when none
     * follows, it wraps to the first field only if that one is selectable and visible, otherwise
     * the selection does not move.
     */
    public void selectNextField() {
        List<InputFieldConfig> fields = mFieldManager.getFields();
        int currentIndex = -1;
        int nextIndex = -1;
        for (int i = 0 ; i < fields.size() ; ++ i) {
            InputFieldConfig cfg = fields.get(i);
            // The first visible selected field is the current one; later flagged fields are
            // ignored.
            if (-1 == currentIndex && cfg.isSelected() && cfg.getContainerView().getVisibility() == VISIBLE) {
                currentIndex = i;
            }
            // Once the current field is known, each later iteration tests the field after i, so
            // hidden or unselectable fields are skipped until one qualifies.
            if (-1 != currentIndex && i + 1 < fields.size()) {
                if (fields.get(i + 1).isEnableSelected() && fields.get(i + 1).getContainerView().getVisibility() == VISIBLE) {
                    nextIndex = i + 1;
                    break;
                }
            }
        }
        InputFieldConfig next = null;
        if (-1 != nextIndex) {
            next = fields.get(nextIndex);
        } else {
            // A single field wraps to itself, and with no current field the first field is tried.
            Iterator<InputFieldConfig> i = fields.iterator();
            if (i.hasNext()) {
                next = i.next();
                if (!next.isEnableSelected() || next.getContainerView().getVisibility() != VISIBLE) {
                    next = null;
                }
            }
        }

        // The current field's text is rewritten from the stored value before the selection moves.
        if (currentIndex >= 0 && currentIndex < fields.size()) {
            resetInputValue(true, fields.get(currentIndex));
        }

        // Going through onInputClicked means the host can still veto, and moving onto a check-box
        // field also flips its checked state.
        if (null != next && next.isEnableSelected()) {
            onInputClicked(next);
        }
    }

    @Override
    public boolean isInputEnabled() {
        return false;
    }

    /** Appends a virtual-keyboard key value to the selected field. */
    public boolean inputKey(String strKeyBoardVal) {
        InputFieldConfig selectedInputView = getSelectedInputModel();
        if (null == selectedInputView) {
            return false;
        }
        if (!canAcceptInput(strKeyBoardVal, selectedInputView)) {
            return false;
        }

        TextView inputView = selectedInputView.getInputView();
        // On the first key after selection the old text is cleared, so the key replaces the shown
        // value rather than appending to it.
        if( selectedInputView.isFirstInput() && inputView instanceof EditText) {
            inputView.setText("");
            selectedInputView.setFirstInput(false);
        }

        String value = inputView.getText().toString().trim();
        // Empty or "0" text is replaced rather than extended, e.g. "0" plus key "5" gives "5";
        // this branch skips the maximum and decimal-places checks.
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            // The 回删 key on an empty or zero field leaves "0" shown when a hint is set and always
            // saves "0".
            if( "回删".equals(strKeyBoardVal) ) {
                if (!TextUtils.isEmpty(inputView.getHint().toString())) {
                    inputView.setText("0");
                }

                saveFieldValue("0", selectedInputView);
                return true;
            }

            // A dot on an empty or zero field becomes "0." when dots are allowed; otherwise the
            // text is left as it is.
            if( ".".equals(strKeyBoardVal) ) {
                if (canInputDot()) {
                    inputView.setText("0" + strKeyBoardVal);
                }
            } else {
                inputView.setText(strKeyBoardVal);
            }

            saveFieldValue(inputView.getText().toString(), selectedInputView);
            return true;
        }

        // 回删 removes the last character, and a single character becomes "0", e.g. "12" gives "1"
        // and "7" gives "0".
        if( "回删".equals(strKeyBoardVal) ) {
            if (value.length() == 1) {
                inputView.setText("0");
            } else {
                inputView.setText(value.substring(0, value.length() - 1));
            }
        }

        // The key is rejected when appending it would exceed the configured maximum, e.g. "99"
        // plus "9" is refused if the maximum is below 999.
        if( DecimalUtils.isGreater(DecimalUtils.toBigDecimal(value + strKeyBoardVal),
                SessionManager.getInstance().getConfig().getGoodsFieldEnableMaxInputValue() )) {
            return false;
        }
        if( ".".equals(strKeyBoardVal) ) {
            if (canInputDot()) {
                inputView.setText(value + strKeyBoardVal);
            } else {
                return false;
            }
        } else if ( !"回删".equals(strKeyBoardVal) ) {
            // Limits decimal places to the configured accuracy, e.g. with accuracy 2, "1.25" plus
            // "3" gives three decimals and is refused.
            String tmpValue = value + strKeyBoardVal;
            int indexDot = tmpValue.indexOf('.');
            if (-1 != indexDot && tmpValue.substring(indexDot + 1).length() > SessionManager.getInstance().getConfig().getAccuracy()) {
                return false;
            }
            inputView.setText(value + strKeyBoardVal);
        }
        saveFieldValue(inputView.getText().toString(), selectedInputView);
        return true;
    }

    @Override
    @NonNull
    public BigDecimal parseDecimal(@NonNull String fieldKey) {
        return DecimalUtils.toBigDecimal(getFieldValue(fieldKey));
    }

    @Override
    @NonNull
    public String getFieldValue(@NonNull String fieldKey) {
        // Reads from the value controller, not from the bill's goods field list or the view.
        return mKeyBordController.getFieldValue(fieldKey);
    }

    /**
     * Returns the first selected field whose container is visible, or null; resetInputValue is
     * applied to this field before another is selected.
     */
    public InputFieldConfig getCurrentInputView() {
        List<InputFieldConfig> inputFieldConfigList = mFieldManager.getFields();
        int selectedItemIndex = -1;
        for (int i = 0 ; i < inputFieldConfigList.size() ; ++ i) {
            InputFieldConfig cfg = inputFieldConfigList.get(i);
            if (cfg.isSelected() && cfg.getContainerView().getVisibility() == VISIBLE) {
                selectedItemIndex = i;
                break;
            }
        }
        if (selectedItemIndex >= 0 && selectedItemIndex < inputFieldConfigList.size()) {
            return inputFieldConfigList.get(selectedItemIndex);
        }
        return null;
    }

    public String getSaleType() {
        return saleType;
    }

    /**
     * Ignores visibility; this is the field that keyboard input and dot checks act on.
     */
    public InputFieldConfig getSelectedInputModel() {
        for (InputFieldConfig v : mFieldManager.getFields()) {
            if (v.isSelected()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Writes the value under the field's model key into the bill's goods field list through
     * FeeRuleUtils.setOrCreateField and does not update mKeyBordController. Check-box values are
     * stored as "true" or "false", which restoreSavedValues parses back.
     */
    public final void saveFieldValue(String strKeyBoardVal, InputFieldConfig cfg) {
        FeeRuleUtils.setOrCreateField(cfg.getModelKey(), strKeyBoardVal, saleBill.getGoodsFieldList());
        if( cfg.getInputView() instanceof EditText) {
            selectInputText(false, (EditText)cfg.getInputView() );
        }
    }

    /**
     * Returns false only when the host vetoes. For an exact CheckBox of type 3, the box is flipped
     * with check events suppressed, so onCheckedChange does not save it a second time, e.g.
     * unchecked becomes checked and "true" is saved; every field type then goes through
     * selectField.
     */
    public final boolean onInputClicked(InputFieldConfig cfgData) {
        if( null != inputListener && !inputListener.canSelectField(cfgData) ) {
            return false;
        }

        if( 3 == cfgData.getInputType() ) {
            if( cfgData.getInputView().getClass() == CheckBox.class ) {
                CheckBox cb = (CheckBox) cfgData.getInputView();
                boolean bChecked = !cb.isChecked();
                mIgnoreCheckEvent = true;
                cb.setChecked(bChecked);
                mIgnoreCheckEvent = false;

                saveFieldValue(String.valueOf(cb.isChecked()), cfgData);

                if( null != inputListener ) {
                    inputListener.onValueChanged(bChecked, cfgData);
                }
            }
        }
        selectField(cfgData);
        return true;
    }

    /**
     * Called after the user has changed the box directly; it saves and reports the state the box
     * already has, then selects the field.
     */
    public final boolean onCheckStateChanged(InputFieldConfig cfgData) {
        if( null != inputListener && !inputListener.canSelectField(cfgData) ) {
            return false;
        }
        if( 3 == cfgData.getInputType() ) {
            if( cfgData.getInputView().getClass() == CheckBox.class ) {
                CheckBox cb = (CheckBox) cfgData.getInputView();
                boolean bChecked = cb.isChecked();

                saveFieldValue(String.valueOf(cb.isChecked()), cfgData);

                if( null != inputListener ) {
                    inputListener.onValueChanged(bChecked, cfgData);
                }
            }
        }
        selectField(cfgData);
        return true;
    }

    /**
     * Fields that do not allow selection are ignored entirely. The previously selected visible
     * field has its text reset from the stored value, even when it is the same field, before the
     * new one is marked, its TTS message spoken if not empty, and the host notified.
     */
    public final void selectField(InputFieldConfig cfgData) {
        if (!cfgData.isEnableSelected()) {
            return;
        }

        InputFieldConfig oldItem = getCurrentInputView();
        if( null != oldItem ) {
            resetInputValue(true, oldItem);
        }
        setInputViewChoose(cfgData);
        if( !TextUtils.isEmpty(cfgData.getTtsMsg() )) {
            TtsPlayer.getInstance().speak(cfgData.getTtsMsg());
        }
        if( null != inputListener ) {
            inputListener.onFieldSelected(cfgData);
        }
    }

    /**
     * Does not clear other fields' styles, so it relies on resetViewStyles running first, as
     * refreshViews does.
     */
    public void highlightSelected() {
        if (null == saleBill || mFieldManager.getFields().isEmpty()) {
            return;
        }
        InputFieldConfig selected = null;
        for (InputFieldConfig cfg : mFieldManager.getFields()) {
            if (cfg.isSelected() && cfg.getContainerView().getVisibility() == VISIBLE) {
                selected = cfg;
                break;
            }
        }
        // Falls back to field 0 even if it is hidden or not selectable.
        if (null == selected) {
            selected = mFieldManager.getFields().get(0);
        }
        selected.setSelected(true);
        Resources resources = getResources();
        selected.getContainerView().setSelected(true);
        selected.getContainerView().setBackgroundColor(resources.getColor(R.color.dark_gray_selected));
        selected.getInputView().setTextColor(resources.getColor(R.color.white));
        selected.getUnitView().setTextColor(resources.getColor(R.color.white));
    }

    /**
     * The EditText's text is always replaced with the controller's value for the field's model
     * key.
     */
    public void resetInputValue(boolean bResetQty, InputFieldConfig cfg) {
        String oldValue = mKeyBordController.getFieldValue(cfg.getModelKey());
        // The reset is forced when the caller passed false and the hint is empty, or when the hint
        // rounds to zero, e.g. hint "0"; getHint may be null, which isEmpty and the explicit null
        // check both allow for.
        if ( (!bResetQty && TextUtils.isEmpty(cfg.getInputView().getHint()))
                || (null != cfg.getInputView().getHint()
                    && DecimalUtils.isEqualAfterRounding(DecimalUtils.toBigDecimal(cfg.getInputView().getHint().toString()), BigDecimal.ZERO)) ) {
            bResetQty = true;
        }

        if (bResetQty) {
            mKeyBordController.setFieldValue(cfg.getModelKey(), oldValue);
        }

        if( cfg.getInputView() instanceof EditText) {
            cfg.getInputView().setText(oldValue);
        }
    }

    /**
     * Clears every selection flag and paints the default colours. Exact TextView and EditText
     * fields get "0" as both hint and text, and their title text is restored from the title view's
     * tag when one is set.
     */
    public void resetViewStyles() {
        int lightGrayColor = getResources().getColor(R.color.light_gray_bg);
        int blackColor = getResources().getColor(R.color.black);
        int hintColor = getResources().getColor(R.color.text_hint_color);

        for (InputFieldConfig v : mFieldManager.getFields()) {
            v.setSelected(false);
            v.getInputTitleView().setTextColor(blackColor);
            v.getUnitView().setTextColor(blackColor);
            v.getContainerView().setBackgroundColor(lightGrayColor);
            TextView inputView = v.getInputView();
            if (inputView.getClass() == TextView.class || inputView instanceof EditText) {
                inputView.setHint("0");
                inputView.setText("0");
                inputView.setHintTextColor(hintColor);
                inputView.setTextColor(blackColor);
                if( null != v.getInputTitleView().getTag() ) {
                    v.getInputTitleView().setText(v.getInputTitleView().getTag().toString());
                }
            } else if (inputView.getClass() == CheckBox.class) {
                CheckBox cb = (CheckBox) inputView;
                boolean isEditEnable = v.isEditEnable();
                v.setEditEnable(false);
                mIgnoreCheckEvent = true;
                cb.setChecked(false);
                mIgnoreCheckEvent = false;
                v.setEditEnable(isEditEnable);
            }
        }
    }

    /**
     * Clears only selection and colours, not values, and uses text_color where resetViewStyles
     * uses black.
     */
    public final void resetAllFields() {
        int cnt = mFieldManager.getFields().size();
        for (int i = 0 ; i < cnt ; ++ i) {
            InputFieldConfig cfg = mFieldManager.getFields().get(i);
            cfg.setSelected(false);
            cfg.getContainerView().setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
            cfg.getInputView().setTextColor(getResources().getColor(R.color.text_color));
            cfg.getUnitView().setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * Fields with no saved value are skipped and keep the "0" set by resetViewStyles.
     */
    public final void restoreSavedValues() {
        if( null == saleBill || null == saleBill.getGoodsFieldList() || mFieldManager.getFields().isEmpty() ) {
            return ;
        }
        for (InputFieldConfig v : mFieldManager.getFields()) {
            String fieldValue = FeeRuleUtils.getFieldValueByKey(v.getModelKey(), saleBill.getGoodsFieldList());
            if (TextUtils.isEmpty(fieldValue)) {
                continue;
            }

            // Check-box values go to the value controller as booleans and are not written back to
            // the bill.
            if(  3 == v.getInputType() ) {
                mKeyBordController.setFieldChecked(v.getModelKey(), Boolean.parseBoolean(fieldValue));
                continue ;
            }
            // Other values are normalized, stored in the controller, shown in EditText views and
            // saved back into the bill under the same key.
            String normalizedValue = OrderPrintUtils.normalizeRedundant(fieldValue);
            mKeyBordController.setFieldValue(v.getModelKey(), normalizedValue);

            TextView inputView = v.getInputView();
            if (inputView instanceof EditText) {
                inputView.setText(normalizedValue);
            }
            saveFieldValue(normalizedValue, v);
        }
    }

    /**
     * False when nothing is selected, the field disallows dots, or its text already has a dot,
     * e.g. "3.5".
     */
    public final boolean canInputDot() {
        InputFieldConfig selectedInputView = getSelectedInputModel();
        if (null == selectedInputView) {
            return false;
        }

        if (!selectedInputView.isEnableDotInput()) {
            return false;
        }

        String value = selectedInputView.getInputView().getText().toString();
        if (value.contains(".")) {
            return false;
        }

        return true;
    }

    /**
     * Edit-disabled fields accept nothing.
     */
    public final boolean canAcceptInput(String strKeyBoardVal, InputFieldConfig selectedInputView) {
        if( !selectedInputView.isEditEnable() ) {
            return false;
        }

        String inputValue = selectedInputView.getInputView().getText().toString().trim();
        // The basket-count field rejects the dot key and, once its text holds a dot, rejects every
        // key including 回删.
        if( SessionManager.getInstance().getConfig().getBasketCountKey().equals(selectedInputView.getModelKey()) ) {
            if (".".equals(strKeyBoardVal) || inputValue.contains(".")) {
                return false;
            }
        }
        return true;
    }
}
