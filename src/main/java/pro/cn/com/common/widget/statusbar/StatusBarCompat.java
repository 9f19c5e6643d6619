package pro.cn.com.common.widget.statusbar;

import android.app.Activity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 通用化设置状态栏颜色的工具类
 */
public class StatusBarCompat {
	/**
	 * 状态栏为透明颜色，在里面设置浅灰色、白色状态栏元素效果可能不理想
	 *
	 * @param activity Activity
	 */
	public static void translucentStatusBar(@NonNull Activity activity) {
		translucentStatusBar(activity, false);
	}

	/**
	 * @param activity Activity
	 */
	public static void translucentStatusBar(@NonNull Activity activity, boolean hideStatusBarBackground) {
		StatusBarCompatLollipop.translucentStatusBar(activity, hideStatusBarBackground);
	}

	/**
	 * 设置状态栏颜色（半透明或不透明）
	 *
	 * @param activity Activity
	 * @param color    要被设置的状态栏颜色(半透明也是一个颜色值)
	 * @param alpha    alpha值
	 */
	public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color, int alpha) {
		int statusBarColor = calculateStatusBarColor(color, alpha);
		setStatusBarColor(activity, statusBarColor);
	}

	/**
	 * 设置状态栏颜色
	 *
	 * @param activity Activity
	 * @param color    要被设置的状态栏颜色
	 */
	public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
		StatusBarCompatLollipop.setStatusBarColor(activity, color);
	}

	/**
	 * 为折叠布局( CollapsingToolbarLayout )设置状态栏颜色的简便方法
	 *
	 * @param activity                 Activity
	 * @param appBarLayout             AppBarLayout
	 * @param collapsingToolbarLayout  CollapsingToolbarLayout
	 * @param toolbar                  Toolbar
	 * @param statusBarColor           状态栏颜色
	 */
	public static void setStatusBarColorForCollapsingToolbar(@NonNull Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusBarColor) {
		StatusBarCompatLollipop.setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
	}

	/**
	 * 计算state bar 颜色
	 *
	 * @param color color值
	 * @param alpha alpha值
	 * @return 最终的状态栏颜色
	 */
	public static int calculateStatusBarColor(@ColorInt int color, int alpha) {
		// alpha is how far to darken, 0 to 255: 0 leaves the color as is, 255 gives black. The
		// 255f keeps the division in float; integer division would give only 0 or 1.
		float a = 1 - alpha / 255f;
		int red = color >> 16 & 0xff;
		int green = color >> 8 & 0xff;
		int blue = color & 0xff;
		// Each channel is scaled toward black and rounded. Grey 128 with alpha 64 gives 128 ×
		// 0.749 + 0.5 = 96.37, stored as 96.
		red = (int) (red * a + 0.5);
		green = (int) (green * a + 0.5);
		blue = (int) (blue * a + 0.5);
		// The result is always opaque, and the alpha byte of the input color is ignored. For
		// example, 0xFF808080 with alpha 64 becomes 0xFF606060.
		return 0xff << 24 | red << 16 | green << 8 | blue;
	}
}
