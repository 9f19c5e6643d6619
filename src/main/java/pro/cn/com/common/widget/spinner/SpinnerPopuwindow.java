/*
 * Shows a list of SpinnerValueBean entries in a PopupWindow anchored below a view, with an
 * optional search box that filters them. The constructor stores sizing options and calls init,
 * which builds the view tree and adapter, wires selection and keyboard handling, and takes a
 * snapshot of the entries for filtering. Each show method measures the list rows again and sets
 * the popup height before showing. The adapter and the search filter share the one
 * spinnerValueBeanList, which the filter edits in place. Subclasses can swap the layout,
 * animation, adapter or extra widgets through the overridable hooks.
 */
package pro.cn.com.common.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.customeEditText.ICursorController;

import util.DensityUtil;

/**
 * 下拉选择弹窗
 */
public class SpinnerPopuwindow {

    protected Context context;
    protected List<SpinnerValueBean> spinnerValueBeanList;
    /**
     * Copy of every entry, filled at the end of init; the search filter rebuilds
     * spinnerValueBeanList from it.
     */
    protected List<SpinnerValueBean> spinnerValueBeanListCashe = new ArrayList<>();
    private PopupWindow popupWindow;
    private ListView lvSpinner;
    private OnSpinnerSelectListener onSpinnerSelectListener;
    private SpinnerAdapter spinnerAdapter;
    private SpinnerValueBean lastSpinnerBean;
    private View rootView;
    private int width;
    private int height;
    /**
     * Padding in px added by the deprecated showAsDropDown; the other paths add 6.
     */
    private int heightPadding = 8;
    private boolean itemAlignLeft;
    private boolean fixedHeight;
    private int limitHeight;
    private boolean enableShowSearch = false;  //控制是否显示搜索框
    private String hintTextSearch = "";

    public SpinnerPopuwindow(Context context, List<SpinnerValueBean> spinnerValueBeanList, OnSpinnerSelectListener onSpinnerSelectListener, int width, int height) {
        // The height argument is passed on as limitHeight, with fixedHeight and itemAlignLeft both
        // false.
        this(context, spinnerValueBeanList, onSpinnerSelectListener, width, height, false, false);
    }

    public SpinnerPopuwindow(Context context, List<SpinnerValueBean> spinnerValueBeanList, OnSpinnerSelectListener onSpinnerSelectListener, int width, int limitHeight, boolean fixedHeight, boolean itemAlignLeft) {
        this.context = context;
        this.spinnerValueBeanList = spinnerValueBeanList;
        this.onSpinnerSelectListener = onSpinnerSelectListener;
        this.width = width;
        this.itemAlignLeft = itemAlignLeft;
        this.fixedHeight = fixedHeight;
        this.limitHeight = limitHeight;
        init(LayoutInflater.from(context));
    }

    private View findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public int getAnimateResource() {
        return R.style.popmenu_animation;
    }

    public int getLayout() {
        return R.layout.layout_spinner;
    }

    /**
     * 自定义组件，在init()中加载布局后执行
     *
     * @param rootView
     */
    public void customInitWidget(View rootView) {

    }

    /**
     * Runs from the constructor, so the overridden hooks it calls run before a subclass's own
     * field initializers.
     */
    public void init(final LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(getLayout(), null);
        customInitWidget(rootView);
        lvSpinner = rootView.findViewById(R.id.lvSpinner);
        spinnerAdapter = setCustomAdapter();
        lvSpinner.setAdapter(spinnerAdapter);
        lvSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A first entry that was marked selected without going through this listener
                // becomes lastSpinnerBean, so its flag is cleared before the tapped entry is
                // marked.
                if (spinnerValueBeanList.get(0).isSelected()) {
                    lastSpinnerBean = spinnerValueBeanList.get(0);
                }
                if (lastSpinnerBean != null) {
                    lastSpinnerBean.setSelected(false);
                }
                lastSpinnerBean = spinnerValueBeanList.get(i);
                lastSpinnerBean.setSelected(true);
                // Refreshes the rows before the listener is told and the popup is dismissed.
                spinnerAdapter.notifyDataSetChanged();
                if (onSpinnerSelectListener != null) {
                    onSpinnerSelectListener.onSelected(lastSpinnerBean);
                }
                dismiss();
            }
        });
        // If the measured rows are shorter than limitHeight, height becomes that value plus 6;
        // otherwise height keeps 0 and the 400 px fallback below is used. Example: three 50 px
        // rows with 1 px dividers give 153, so with limitHeight 300 the height is 159.
        int listviewheight = getListViewHeight(lvSpinner);
        if (listviewheight < limitHeight) {  //列表高度不足限制时，补上一些高度
            int heightOffset = 6;
            listviewheight += heightOffset;
            height = listviewheight;
        }
        // A width of 0 means the 400 px default.
        int widthMaxPx = 400;
        if (width != 0) {
            widthMaxPx = width;
        }
        int heightMaxPx = 400;
        if (height != 0) {
            heightMaxPx = height;
        }
        if (!fixedHeight) {
            popupWindow = new PopupWindow(rootView, widthMaxPx, heightMaxPx);
        } else {
            // With fixedHeight the content height is ignored and limitHeight is used as is.
            popupWindow = new PopupWindow(rootView, widthMaxPx, limitHeight);
        }

        popupWindow.setAnimationStyle(getAnimateResource());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On each ACTION_DOWN outside the search box the box loses focus and the keyboard is
        // hidden; returning false lets the touch carry on as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    View viewSearch = findViewById(R.id.et_search_popw);
                    if (isShouldHideKeyboard(viewSearch, ev)) {
                        hideKeyboard(viewSearch.getWindowToken());
                    }
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the keyboard first, then tells the listener about the dismissal.
                hideKeyboard(findViewById(R.id.et_search_popw).getWindowToken());
                if (onSpinnerSelectListener != null)
                    onSpinnerSelectListener.onDismissListener();

            }
        });
        spinnerValueBeanListCashe.addAll(spinnerValueBeanList);
        ((EditText)rootView.findViewById(R.id.et_search_popw)).setHint(hintTextSearch);
        rootView.findViewById(R.id.et_search_popw).setVisibility(enableShowSearch ? View.VISIBLE : View.GONE);
        ((EditText)rootView.findViewById(R.id.et_search_popw)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is rebuilt in place because the adapter holds this same list. The match
                // is a case-sensitive substring test on getValue, so "ab" keeps "cab" but not
                // "AB"; empty text brings back every cached entry.
                spinnerValueBeanList.clear();
                if (! TextUtils.isEmpty(s)) {
                    for (SpinnerValueBean bean: spinnerValueBeanListCashe) {
                        if (bean.getValue().contains(s)) {
                            spinnerValueBeanList.add(bean);
                        }
                    }
                } else {
                    spinnerValueBeanList.addAll(spinnerValueBeanListCashe);
                }
                spinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Hook for subclasses; the returned adapter must be built on spinnerValueBeanList so that
     * filtering and selection show in it.
     */
    public SpinnerAdapter setCustomAdapter() {
        return new SpinnerAdapter(itemAlignLeft, context, spinnerValueBeanList);
    }


    /**
     * Marks only entries whose id equals the given one and clears all others; with duplicate ids
     * lastSpinnerBean ends up as the last match.
     */
    public void setSpinnerSelected(String id) {
        for (SpinnerValueBean spinner : spinnerValueBeanList) {
            if (id.equals(spinner.getId())) {
                spinner.setSelected(true);
                lastSpinnerBean = spinner;
            } else
                spinner.setSelected(false);
        }
    }

    /**
     * Adds heightPadding instead of 6 and leaves out the search box height.
     */
    @Deprecated
    public void showAsDropDown(View parent) {
        spinnerAdapter.notifyDataSetChanged();
        int heightMaxPx = getListViewHeight(lvSpinner);
        if (heightMaxPx < limitHeight) {  //列表高度不足限制时，补上一些高度
            int heightOffset = heightPadding;
            heightMaxPx += heightOffset;
            height = heightMaxPx;
        } else {
            // A value of 0 here falls back to 400 px when the popup is shown.
            height = 0;
        }
        // The height is applied only when the popup exists and is not already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            int heightW = this.height;
            if (heightW == 0) {
                heightW = 400;
            }
            if (fixedHeight)
                heightW = limitHeight;
            popupWindow.setHeight(heightW);
            popupWindow.showAsDropDown(parent, 0, 0);
        }
    }

    public void showAsDropDown(View parent, int xoff, int yoff) {
        spinnerAdapter.notifyDataSetChanged();
        int heightMaxPx = getListViewHeight(lvSpinner);
        if (heightMaxPx < limitHeight) {  //列表高度不足限制时，补上一些高度
            int heightOffset = 6;
            heightMaxPx += heightOffset;
            // height takes the measured value when the list is short; otherwise it is reset to 0,
            // and 0 falls back to 400.
            height = heightMaxPx;
        } else {
            height = 0;
        }
        // 显示搜索框时，高度加上搜索框的高度
        int searchHeight = enableShowSearch ? DensityUtil.dp2px(45.0F) : 0;
        if (popupWindow != null && !popupWindow.isShowing()) {
            int heightW = this.height != 0 ? this.height + searchHeight : 400;
            if (fixedHeight)
                heightW = limitHeight;
            popupWindow.setHeight(heightW);
            popupWindow.showAsDropDown(parent, xoff, yoff);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 使用原始的高度显示
     *
     * @param parent
     */
    public void showAsDropDownAsOriginHeight(View parent) {
        showAsDropDownAsOriginHeight(parent, 0, 0);
    }

    /**
     * 使用原始的高度显示
     *
     * @param parent
     */
    public void showAsDropDownAsOriginHeight(View parent, int xoff, int yoff) {
        spinnerAdapter.notifyDataSetChanged();
        int heightMaxPx = getListViewHeight(lvSpinner);
        if (popupWindow != null && !popupWindow.isShowing()) {
            // An empty list or missing adapter measures 0 and falls back to 400 px.
            int heightW = resetHeight(heightMaxPx);
            if (fixedHeight)
                heightW = limitHeight;
            popupWindow.setHeight(heightW);
            popupWindow.showAsDropDown(parent, xoff, yoff);
        }
    }

    /**
     * Maps 0 to 400 and returns any other value unchanged.
     */
    public int resetHeight(int height) {
        if (height == 0) {
            height =  400;
        }
        return height;
    }

    /**
     * 计算listView的总高度
     *
     * @param listView
     */
    public int getListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        // Each row is built fresh with no recycled view and measured with unspecified specs, and a
        // divider is counted after every row, so n rows add n dividers.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView); // 计算子项View 的宽高
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            totalHeight += listView.getDividerHeight();
        }

        return totalHeight;
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Views implementing ICursorController are skipped and never trigger hiding.
        if (v != null && (v instanceof EditText) && ! (v instanceof ICursorController)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // A touch strictly inside the box's bounds keeps the keyboard; anywhere else clears
            // focus and asks for it to be hidden.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as from a detached view, leaves the keyboard as it is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void updateSplitStatus(boolean enabled) {
        // Does nothing when no adapter exists yet.
        if (spinnerAdapter != null) {
            spinnerAdapter.updateSplitStatus(enabled);
        }
    }
}
