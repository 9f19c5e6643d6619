/*
 * Base fragment for screens with a sidebar filter shown in a popup. It builds a PopupWindow
 * holding an eight-column grid RecyclerView, tracks whether the fragment is currently shown, and
 * works out which texts in an incoming item list are missing from its current filterItems.
 * Subclasses fill filterItems and call initPopupWindow before using sidebarRecyclerView or
 * popupWindow, since both stay null until then.
 */
package com.cydatra.cxm.caixm.base.view;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseFrag;
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseFilterBaseFrg<VB extends ViewBinding> extends BaseFrag<VB>{

    /**
     * Mirrors the fragment's hidden state through onHiddenChanged. It starts true and is the value
     * hasMore returns.
     */
    public boolean visible = true;
    public RecyclerView sidebarRecyclerView;
    public PopupWindow popupWindow;
    public List<SideBarItem> filterItems = new ArrayList<>();
    /**
     * Filled by setFilterItems. getSelectedKeys hands out this same set, so holders of it see it
     * cleared and refilled on each call.
     */
    public Set<String> newTexts = new HashSet<>();

    private List<String> getItemTexts() {
        List<String> texts = new ArrayList<>(filterItems.size());
        for (SideBarItem item : filterItems) {
            texts.add(item.getText());
        }
        return texts;
    }

    public Set<String> getSelectedKeys() {
        return newTexts;
    }

    public RecyclerView.LayoutManager createLayoutManager2() {
        return new GridLayoutManager(getAttachedContext(), getSpanCount());
    }

    /**
     * Column count for the grid built in createLayoutManager2; subclasses override it to change
     * the layout.
     */
    public int getSpanCount() {
        return 8;
    }

    public void initPopupWindow() {
        View popupView = LayoutInflater.from(this.attachedContext).inflate(R.layout.pop_docker_sidebar_filter, null, false);
        sidebarRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_sidebar_filter);
        sidebarRecyclerView.setLayoutManager(createLayoutManager2());
        // -2 is WRAP_CONTENT for both width and height, and the last argument makes the window
        // focusable.
        popupWindow = new PopupWindow(popupView, -2, -2, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, here fully transparent, is set so that the outside-touch setting
        // can dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public boolean hasMore() {
        return visible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            visible = true;
        }else {
            visible = false;
        }
    }

    /**
     * Collects the texts of the given items that are not among the current filter items.
     */
    public void setFilterItems(List<SideBarItem> filterItems) {
        // The parameter shadows the field, so items are compared against the field's current list,
        // which this method leaves unchanged. Example: current texts A, B and given texts B, C, C
        // give newTexts {C}.
        newTexts.clear();
        List<String> itemTexts = getItemTexts();
        for (SideBarItem item : filterItems) {
            if (!itemTexts.contains(item.getText())) {
                newTexts.add(item.getText());
            }
        }
    }

}
