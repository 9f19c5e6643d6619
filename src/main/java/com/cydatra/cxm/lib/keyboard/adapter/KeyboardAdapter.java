/*
 * RecyclerView adapter that turns each key string into a grid cell and reports taps as that
 * string. Every clickable view in a cell carries the key as its tag, so onClick reads the tag and
 * dispatchClick forwards it to the KeyClickListener, but only while enabled is true. The key "回删"
 * shows the image delete button instead of the text button. enabled also picks backgrounds and
 * view enabled state at bind time, so a change shows only after cells are rebound.
 */
package com.cydatra.cxm.lib.keyboard.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.lib.keyboard.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder>
    implements View.OnClickListener, View.OnLongClickListener {

  public final Context context;
  public final List<String> data;
  public KeyClickListener listener;
  public boolean enabled = true;
  /**
   * Row height in pixels; zero or less keeps the height given by the layout.
   */
  public int cellHeight;
  /**
   * Pixel size applied with COMPLEX_UNIT_PX; the constructor loads common_text_size_28, and
   * setTextSize overrides it for cells bound later.
   */
  public int textSize;
  public int rowSpace;

  public KeyboardAdapter(int rowSpace, int cellHeight, Context context, List<String> data) {
    this.cellHeight = cellHeight;
    this.context = context;
    this.data = data;
    textSize = context.getResources().getDimensionPixelSize(R.dimen.common_text_size_28);
    this.rowSpace = rowSpace;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @NonNull @Override
  public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.keyboard_item, parent, false);
    // A positive cellHeight fixes the whole cell's height; the buttons are shrunk separately at
    // bind time.
    if (cellHeight > 0) {
      ViewGroup.LayoutParams lp = v.getLayoutParams();
      if (lp != null) {
        lp.height = cellHeight;
      }
      v.setLayoutParams(lp);
    }
    return new KeyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
    holder.itemView.setTag(data.get(position));
    holder.itemView.setOnClickListener(this);
    holder.itemView.setOnLongClickListener(this);
    bindCell(holder, position, data.get(position));
  }

  public void bindCell(@NonNull KeyViewHolder holder, int position, String data) {
    holder.numberButton.setText(data);
    holder.numberButton.setTag(data);
    holder.numberButton.setTextSize(
        TypedValue.COMPLEX_UNIT_PX, textSize);
    holder.deleteButton.setTag(data);
    // Exactly one of the two buttons is visible and clickable per cell; the hidden one gets a null
    // listener, so a recycled cell never keeps another key's handler.
    if ("回删".equals(data)) {
      holder.deleteButton.setVisibility(View.VISIBLE);
      holder.numberButton.setVisibility(View.GONE);
      holder.numberButton.setOnClickListener(null);
      holder.deleteButton.setOnClickListener(this);
    } else {
      holder.deleteButton.setVisibility(View.GONE);
      holder.numberButton.setVisibility(View.VISIBLE);
      holder.numberButton.setOnClickListener(this);
      holder.deleteButton.setOnClickListener(null);
    }
    holder.numberButton.setBackground(
        ContextCompat.getDrawable(context, enabled ? R.drawable.keyboard_cell_selector
            : R.drawable.bg_keyboard_item_disable));
    holder.deleteButton.setBackground(
        ContextCompat.getDrawable(context, enabled ? R.drawable.keyboard_cell_selector
            : R.drawable.bg_keyboard_item_disable));
    holder.numberButton.setEnabled(enabled);
    holder.deleteButton.setEnabled(enabled);
    // The cell root is also tagged and clickable, so taps outside the visible button still reach
    // onClick with the same key.
    holder.itemView.setTag(data);
    holder.itemView.setOnClickListener(this);
  }

  /**
   * RecyclerView binds through this overload; the long-click listener is attached only on a full
   * bind (empty payloads), while bindCell reruns on every bind.
   */
  @Override
  public void onBindViewHolder(@NonNull KeyViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      holder.itemView.setTag(data.get(position));
      holder.itemView.setOnClickListener(this);
      holder.itemView.setOnLongClickListener(this);
    }
    bindCell(holder, position, data.get(position));
    // Buttons get cellHeight minus rowSpace, which leaves a gap inside the cell: with cellHeight
    // 120 and rowSpace 8, each button is 112 px tall.
    if (cellHeight > 0) {
      ViewGroup.LayoutParams lp1 = holder.numberButton.getLayoutParams();
      if (lp1 != null) {
        lp1.height = cellHeight - rowSpace;
      }
      holder.numberButton.setLayoutParams(lp1);
      ViewGroup.LayoutParams lp2 = holder.deleteButton.getLayoutParams();
      if (lp2 != null) {
        lp2.height = cellHeight - rowSpace;
      }
      holder.deleteButton.setLayoutParams(lp2);
    }
  }

  public void dispatchClick(String tag) {
    if (!enabled) return;
    if (listener != null) {
      listener.onKeyClick(tag);
    }
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public void setListener(KeyClickListener listener) {
    this.listener = listener;
  }

  /**
   * Casts the tag to String; every view wired to this listener is tagged with its key in bindCell.
   */
  @Override public void onClick(View v) {
    dispatchClick((String) v.getTag());
  }

  /**
   * Returns false so long presses are not consumed.
   */
  @Override public boolean onLongClick(View v) {
    return false;
  }

  public static class KeyViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public Button numberButton;
    public ImageButton deleteButton;

    public KeyViewHolder(View itemView) {
      super(itemView);
      root = itemView;
      numberButton = itemView.findViewById(R.id.btn_number);
      deleteButton = root.findViewById(R.id.img_number);
    }
  }

  public interface KeyClickListener {
    void onKeyClick(String key);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setTextSize(int textSize) {
    this.textSize = textSize;
  }
}
