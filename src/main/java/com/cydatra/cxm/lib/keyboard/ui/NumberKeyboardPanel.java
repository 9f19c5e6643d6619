/*
 * Numeric keypad view that inflates its layout into itself and fills a RecyclerView with twelve
 * keys in three columns. Attributes set decoration spacing, row gap, cell height and font size.
 * Building the grid is posted, so the panel's height can supply a cell height when none is given.
 * Key taps pass from KeyboardAdapter to this panel and on to PanelKeyListener. setCellHeight
 * rebuilds the whole grid, and setDecoration takes effect only on the next build.
 */
package com.cydatra.cxm.lib.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.lib.keyboard.R;
import com.cydatra.cxm.lib.keyboard.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.List;

public class NumberKeyboardPanel extends LinearLayout implements KeyboardAdapter.KeyClickListener {

  public Context context;
  public RecyclerView recyclerView;
  public KeyboardAdapter adapter;
  public List<String> keys;
  public PanelKeyListener clickListener;
  public final int decorationSpace;
  public int cellHeight;
  public int fontSize;
  public final int rowSpace;
  public RecyclerView.ItemDecoration decoration;
  public View rootView;

  public NumberKeyboardPanel(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyboardPanel);
    float space = ta.getDimension(R.styleable.NumberKeyboardPanel_keyBoardDecorationSpace, 0F);
    // Non-positive spacing becomes 0, and then no default decoration is added.
    decorationSpace = space > 0F ? Math.round(space) : 0;

    rowSpace = Math.round(
        ta.getDimension(R.styleable.NumberKeyboardPanel_keyBoardRowSpace, context.getResources().getDimension(R.dimen.common_length_size_8)));
    cellHeight =
        Math.round(ta.getDimension(R.styleable.NumberKeyboardPanel_keyBoardCellContainerHeight, 0F));
    fontSize =
        Math.round(ta.getDimension(R.styleable.NumberKeyboardPanel_keyBoardFontSize, context.getResources()
            .getDimension(R.dimen.common_text_size_28)));

    ta.recycle();
    this.context = context;
    rootView = LayoutInflater.from(context)
        .inflate(R.layout.keyboard_simple_caculator_layout, this);
    // Deferred via post; getCellHeight still measures the view itself when its height is not yet
    // known.
    rootView.post(() -> initViews());
  }

  /**
   * Splits the panel height across four key rows, so a height of 480 gives 120. If the panel has
   * not been laid out yet, measure(0, 0) uses UNSPECIFIED specs to get its natural height.
   */
  private int getCellHeight() {
    int h = rootView.getHeight();
    if (h <= 0) {
      rootView.measure(0, 0);
      h = rootView.getMeasuredHeight();
    }
    return Math.round(h / 4F);
  }

  @Override public void onKeyClick(String key) {
    if (clickListener != null) {
      clickListener.onKeyClick(key);
    }
  }

  public final void setupRecyclerView() {
    keys = new ArrayList<>();
    // Row-major order for a three-column grid: 789, 456, 123, then 0, '.' and the delete key.
    for (String str : "7,8,9,4,5,6,1,2,3,0,.,回删".split(",")) {
      keys.add(String.valueOf(str));
    }
    MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 3);
    layoutManager.setScrollEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new KeyboardAdapter(rowSpace, cellHeight, context, keys);
    adapter.setTextSize(fontSize);
    adapter.setListener(this);
    // Clears old decorations so repeated builds through setCellHeight do not stack spacing; a
    // decoration set with setDecoration takes precedence over decorationSpace.
    while (recyclerView.getItemDecorationCount() > 0) {
      recyclerView.removeItemDecorationAt(0);
    }
    if (decoration != null) {
      recyclerView.addItemDecoration(decoration);
    } else if (decorationSpace > 0) {
      recyclerView.addItemDecoration(new SimpleHorizontalDecoration(decorationSpace));
    }
    recyclerView.setAdapter(adapter);
  }

  public final void initViews() {
    recyclerView = rootView.findViewById(R.id.sd_number_calculator);
    if (cellHeight <= 0) {
      cellHeight = getCellHeight();
    }
    setupRecyclerView();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setKeysEnabled(boolean enabled) {
    // Does nothing before the grid is built or when the state is unchanged; a full rebind is
    // needed because every cell's background and enabled state depend on the flag.
    if (adapter != null && adapter.isEnabled() != enabled) {
      adapter.setEnabled(enabled);
      adapter.notifyDataSetChanged();
    }
  }

  public void setCellHeight(int cellHeight) {
    this.cellHeight = cellHeight;
    initViews();
  }

  public void setClickedListener(PanelKeyListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface PanelKeyListener {
    void onKeyClick(String key);
  }

  public void setDecoration(RecyclerView.ItemDecoration itemDecoration) {
    decoration = itemDecoration;
  }
}
