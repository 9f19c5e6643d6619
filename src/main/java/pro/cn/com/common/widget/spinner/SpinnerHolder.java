/*
 * Holds a row's text, divider and optional icon views, looked up once per inflated row; menuIcon
 * is null when the layout has no R.id.ivMenu.
 */
package pro.cn.com.common.widget.spinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pro.cn.com.common.R;

public class SpinnerHolder {

  TextView tvShow;
  @Nullable
  ImageView menuIcon;
  public SpinnerHolder(View itemView) {

    tvShow = itemView.findViewById(R.id.tvShow);
    viewLine = itemView.findViewById(R.id.viewLine);
    menuIcon = itemView.findViewById(R.id.ivMenu);
  }

  View viewLine;

}
