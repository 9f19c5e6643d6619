/*
 * Callback for a dialog button click, given the dialog that raised it.
 */
package pro.cn.com.common.widget.sweetdiag;

/**
 * 对话框按钮的点击事件接口
 */
public interface OnSweetClickListener {
	void onClick(SimpleAlertDialog alertDialog);
}
