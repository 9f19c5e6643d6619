/*
 * Supplies a list of SpinnerValueBean items to a list view, using either a left-aligned row layout
 * or the default one, and keeps each row's views in a SpinnerHolder stored as the view's tag. Each
 * row shows the item's value, selected state and text colour, and -1 stands for the default text
 * colour or for no icon. A divider shows under every row except the last, unless updateSplitStatus
 * turns all dividers off.
 */
package pro.cn.com.common.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import pro.cn.com.common.R;
import pro.cn.com.common.util.CommonApplication;

public class SpinnerAdapter extends BaseAdapter {

  private List<SpinnerValueBean> spinnerValueBeanList;
  private LayoutInflater inflater;

  private boolean disableSplitLine = false;

  private boolean itemAlignLeft;

  public SpinnerAdapter(boolean itemAlignLeft, Context context,
      List<SpinnerValueBean> list) {
    this.itemAlignLeft = itemAlignLeft;

    this.inflater = LayoutInflater.from(context);
    this.spinnerValueBeanList = list;
  }

  @Override
  public int getCount() {
    return spinnerValueBeanList == null ? 0 : spinnerValueBeanList.size();
  }

  @Override
  public SpinnerValueBean getItem(int position) {
    return spinnerValueBeanList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // getCount reports 0 for a null list, but this lookup and getItem assume the list is non-null
    // and the position is in range.
    SpinnerValueBean data = spinnerValueBeanList.get(position);

    // Only new rows inflate a layout and build a holder; recycled views reuse the holder kept in
    // their tag.
    if (null == convertView) {
      convertView = inflater
          .inflate(itemAlignLeft ? R.layout.layout_spinner_item_left : R.layout.layout_spinner_item,
              null);
      SpinnerHolder holder = new SpinnerHolder(convertView);
      convertView.setTag(holder);
    }

    SpinnerHolder holder = (SpinnerHolder) convertView.getTag();
    holder.tvShow.setText(data.getValue());
    holder.tvShow.setSelected(data.isSelected());
    // A getTextColorRes of -1 falls back to R.color.text_color; any other value is used as a
    // colour resource id.
    holder.tvShow.setTextColor(
        ContextCompat.getColor(
            CommonApplication.getInstance(),
            (-1 == data.getTextColorRes())
                ? R.color.text_color
                : data.getTextColorRes()));

    if (disableSplitLine) {
      holder.viewLine.setVisibility(View.GONE);
    } else if (position == getCount() - 1) {
      holder.viewLine.setVisibility(View.GONE);
    } else {
      holder.viewLine.setVisibility(View.VISIBLE);
    }

    // 是否展示 item 小图标
    if (itemAlignLeft && !(-1 == data.getMenuIconRes()) && null != holder.menuIcon) {
      holder.menuIcon.setVisibility(View.VISIBLE);
      holder.menuIcon.setImageResource(data.getMenuIconRes());
    } else if (itemAlignLeft && null != holder.menuIcon) {
      holder.menuIcon.setVisibility(View.GONE);
    }

    return convertView;
  }

  public void updateSplitStatus(boolean disableSplitLine) {
    this.disableSplitLine = disableSplitLine;
    // notifyDataSetChanged redraws the rows so the new divider setting applies at once.
    this.notifyDataSetChanged();
  }
}
