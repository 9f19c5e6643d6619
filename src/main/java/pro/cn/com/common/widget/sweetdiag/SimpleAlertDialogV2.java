/*
 * A simpler two-button alert dialog with no entry animation, built through its nested Builder,
 * whose callbacks take no arguments. The Builder passes texts, listeners, right-button style and
 * the outside-touch flag to a private constructor, then sets the close-button flag before
 * returning. On the first show(), onCreate inflates the layout, fills the title, HTML content and
 * button texts, styles the right button and wires the clicks. A button click runs its listener and
 * then dismisses, any dismissal clears the binding, and the window is shown with the fullscreen
 * flag.
 */
package pro.cn.com.common.widget.sweetdiag;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pro.cn.com.common.R;
import pro.cn.com.common.databinding.SimpleAlertDialogV2Binding;

/**
 * <p>
 * 一个简单的对话框
 */
public class SimpleAlertDialogV2 extends Dialog implements View.OnClickListener {
	/**
	 * Any value other than BUTTON_STYLE_WARNING is drawn with the normal style.
	 */
	public static final int BUTTON_STYLE_NORMAL = 0;// 按钮样式，正常色
	public static final int BUTTON_STYLE_WARNING = 1;// 按钮样式，警告色

	private int mBtnRightStyle = BUTTON_STYLE_NORMAL;// 按钮样式
	/**
	 * Read once in initListener, so it must be set before the first show(); the Builder sets it
	 * right after construction.
	 */
	private boolean enableClose = false;
	/**
	 * Exists from onCreate until dismissal, when the dismiss listener sets it to null.
	 */
	private SimpleAlertDialogV2Binding binding;// dialog view的Binding类
	private OnDialogClickListener mLeftClickListener;
	/**
	 * An empty or null text hides its view instead of showing blank text.
	 */
	private CharSequence mTitle, mContent, mBtnLeftText, mBtnRightText;
	private OnDialogClickListener mRightClickListener;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	private SimpleAlertDialogV2(@NonNull Context context) {
		super(context, R.style.simple_alert_dialog);
		this.setCancelable(false);
		// Back key and outside taps are off by default; the full constructor may turn outside taps
		// back on from the Builder's touchOutside.
		this.setCanceledOnTouchOutside(false);
	}

	//初始化点击事件监听
	private void initListener() {
		binding.btnLeft.setOnClickListener(this);
		binding.btnRight.setOnClickListener(this);
		// When the flag is off, the close area gets no click listener from this class.
		if (enableClose) {
			binding.ivClose.setVisibility(View.VISIBLE);
			binding.layoutClose.setOnClickListener(this);
		}
		// Registered during onCreate, so it replaces any dismiss listener a caller set before the
		// first show().
		setOnDismissListener(dialog -> {// cancel() 或 dismiss() 之后释放 binding
			binding = null;
		});
	}

	//初始化  文本内容 和对应的样式
	private void initText() {
		// Title and content always go to their own views, and an empty one is hidden; for example,
		// content alone shows tvContent with tvTitle gone.
		setTextContent(mTitle, binding.tvTitle);
		setText4HtmlContent(mContent, binding.tvContent);
		setTextContent(mBtnLeftText, binding.btnLeft);
		setTextContent(mBtnRightText, binding.btnRight);
		setRightBtnStyle();
	}

	/**
	 * 触发取消事件
	 */
	@Override
	public void cancel() {
		// Outside taps, when enabled, also arrive here; Dialog.cancel then dismisses, which clears
		// the binding.
		proxyDismiss(true);
	}

	// 关闭对话框
	public void dismissWithAnimation() {
		// Ends through Dialog.dismiss instead of the cancel path, so no cancel listener fires.
		proxyDismiss(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The listener runs before dismissal; a null listener still leaves the button closing the
		// dialog.
		if (id == R.id.btn_left) {
			if (mLeftClickListener != null) {
				mLeftClickListener.onClick();
			}

			dismissWithAnimation();

		} else if (id == R.id.btn_right) {
			if (mRightClickListener != null) {
				mRightClickListener.onClick();
			}
			dismissWithAnimation();

		} else if (id == R.id.layoutClose) {
			// Reachable only when enableClose caused initListener to register the close area.
			dismissWithAnimation();
		}
	}

	/**
	 * 创建对象调用（初始化）
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件
		binding = SimpleAlertDialogV2Binding.inflate(getLayoutInflater());
		// The binding must exist before initText and initListener, since both read its views.
		setContentView(binding.getRoot());
		// 初始化文本内容
		initText();
		// 初始化按钮点击事件监听
		initListener();
		binding.tvFocus.requestFocus();// 使第一个空间获取焦点，而不是刚开始的获取焦点一个按钮
	}

	public void setEnableClose(boolean enableClose) {
		this.enableClose = enableClose;
	}

	/**
	 * 以全屏方式显示
	 */
	@Override
	public void show() {
		Window window = this.getWindow();
		if (window != null) {
			// The flag is set before super.show so it is in place when the window appears.
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.show();
	}

	//代理 dismiss()和 cancel() 流程
	private void proxyDismiss(boolean isCancel) {
		// Calling the super methods avoids re-entering this class's own cancel override.
		if (isCancel) {
			super.cancel();
		} else {
			super.dismiss();
		}
	}

	// 构造参数的右按钮的设置样式
	private void setRightBtnStyle() {
		int colorId = R.color.white_bg_color_1;// 右按钮字体颜色
		int background = R.drawable.bg_green_12_radius;// 右按钮背景
		// Example: style 1 gives red text on the red rounded background, while 0 or any other
		// value keeps white text on green.
		if (BUTTON_STYLE_WARNING == mBtnRightStyle) {
			colorId = R.color.red_text_color_1;
			background = R.drawable.bg_red_8_radius;
		}

		TextView btnRight = binding.btnRight;
		btnRight.setTextColor(this.getContext().getResources().getColor(colorId));
		btnRight.setBackgroundResource(background);
	}

	// 设置富文本内容
	private void setText4HtmlContent(CharSequence content, TextView textView) {
		textView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
		// Non-empty content is parsed as HTML, so tags render as formatting; empty or null content
		// hides the view.
		textView.setText(TextUtils.isEmpty(content) ? content : Html.fromHtml(content.toString()));
	}

	// 设置文本内容
	private void setTextContent(CharSequence content, TextView textView) {
		// Plain text with no HTML parsing, used for the title and buttons.
		textView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
		textView.setText(content);
	}


	/**
	 * 简单弹窗构造类<br>
	 * <pre>
	 * content  设置内容
	 * context  <b>上下文</b>
	 * leftClickListener 左按钮点击事件
	 * rightClickListener 右按钮点击事件
	 * title  标题
	 * btnLeftText  左按钮内容
	 * btnRightText 右按钮内容
	 * btnRightStyle 右侧按钮样式，默认为BUTTON_STYLE_NORMAL
	 * touchOutside 点击外部是否关闭，默认为否
	 * </pre>
	 */
	public static class Builder {
		private CharSequence content;
		private Context context;
		private CharSequence title;
		private CharSequence btnLeftText;
		private CharSequence btnRightText;
		private int btnRightStyle;
		private OnDialogClickListener leftClickListener;
		private OnDialogClickListener rightClickListener;
		private boolean enableClose = false;
		/**
		 * The default false matches the constructor's own setting; true lets outside taps cancel
		 * the dialog.
		 */
		private boolean touchOutside = false;

		/**
		 * 构建对象
		 * @return SimpleAlertDialogV2
		 */
		public SimpleAlertDialogV2 build() {
			// Each build() creates a new dialog from the current field values.
			SimpleAlertDialogV2 dialog = new SimpleAlertDialogV2(context, title, content, btnLeftText,
					btnRightText, leftClickListener, rightClickListener, btnRightStyle,touchOutside);
			dialog.setEnableClose(enableClose);
			return dialog;
		}

		/**
		 * Reports only the Builder's stored flag, not the state of any dialog already built.
		 */
		public boolean isTouchOutside() {
			return touchOutside;
		}

		/**
		 * 设置左按钮内容
		 *
		 * @param btnLeftText 文本内容
		 */
		public Builder setBtnLeftText(String btnLeftText) {
			this.btnLeftText = btnLeftText;
			return this;
		}

		/**
		 * 设置右按钮样式
		 *
		 * @param btnRightStyle int值
		 * @see #BUTTON_STYLE_NORMAL
		 * @see #BUTTON_STYLE_WARNING
		 */
		public Builder setBtnRightStyle(int btnRightStyle) {
			this.btnRightStyle = btnRightStyle;
			return this;
		}

		/**
		 * 设置右按钮内容
		 *
		 * @param btnRightText 文本内容
		 */
		public Builder setBtnRightText(String btnRightText) {
			this.btnRightText = btnRightText;
			return this;
		}

		/**
		 * 设置内容
		 *
		 * @param content 内容
		 */
		public Builder setContent(String content) {
			this.content = content;
			return this;
		}


		/**
		 * 设置上下文
		 *
		 * @param context Context
		 */
		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		/**
		 * 设置是是否启用关闭按钮，默认关闭
		 *
		 * @param enableClose 是否启用
		 */
		public Builder setEnableClose(boolean enableClose) {
			this.enableClose = enableClose;
			return this;
		}

		/**
		 * 设置左按钮点击事件
		 *
		 * @param leftClickListener 监听器
		 */
		public Builder setLeftClickListener(OnDialogClickListener leftClickListener) {
			this.leftClickListener = leftClickListener;
			return this;
		}

		/**
		 * 设置右按钮点击事件
		 *
		 * @param rightClickListener 监听器
		 */
		public Builder setRightClickListener(OnDialogClickListener rightClickListener) {
			this.rightClickListener = rightClickListener;
			return this;
		}

		/**
		 * 设置标题
		 *
		 * @param title 文本内容
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Takes effect when build() runs the constructor; a dialog already built is not changed.
		 */
		public Builder setTouchOutside(boolean touchOutside) {
			this.touchOutside = touchOutside;
			return this;
		}
	}


	/**
	 * 构造方法，接收所有参数
	 */
	private SimpleAlertDialogV2(@NonNull Context context, CharSequence title, CharSequence content,
								CharSequence btnLeftText, CharSequence btnRightText, OnDialogClickListener leftClickListener,
								OnDialogClickListener rightClickListener, int btnRightStyle,boolean touchOutside) {
		// Runs the base constructor first, so the touchOutside value below overrides its default.
		this(context);
		this.mTitle = title;
		this.mContent = content;
		this.mBtnLeftText = btnLeftText;
		this.mBtnRightText = btnRightText;
		this.mLeftClickListener = leftClickListener;
		this.mRightClickListener = rightClickListener;
		this.mBtnRightStyle = btnRightStyle;
		// Overrides the false set by this(context); in Dialog, passing true also makes the dialog
		// cancelable, so the back key then cancels as well.
		setCanceledOnTouchOutside(touchOutside);
	}

}
