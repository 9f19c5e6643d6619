/*
 * Callback for a dialog button click that receives no arguments.
 */
package pro.cn.com.common.widget.sweetdiag;

/**
 * 对话框按钮的点击事件接口
 */
public interface OnDialogClickListener {
	void onClick();
}
