/*
 * A modal two-button alert dialog, built only through its nested Builder, which passes texts,
 * listeners, right-button style and content gravity to a private constructor and then sets the
 * close-button flag. Nothing is inflated until the first show(). At that point onCreate binds the
 * layout, fills and styles the texts, loads the entry animation and wires the clicks; onStart then
 * plays that animation on the window's content view. Each button click runs its listener first and
 * then dismisses the dialog, and any dismissal clears the binding. Back press and outside taps
 * cannot cancel it, and it is shown with the window's fullscreen flag.
 */
package pro.cn.com.common.widget.sweetdiag;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pro.cn.com.common.R;
import pro.cn.com.common.databinding.SimpleAlertDialogBinding;

import util.AnimUtils;

/**
 * <p>
 * 一个简单的对话框
 */
@Deprecated
public class SimpleAlertDialog extends Dialog implements View.OnClickListener {
	/**
	 * These are the values accepted by Builder.setBtnRightStyle; any value other than
	 * BUTTON_STYLE_WARNING is drawn with the normal style.
	 */
	public static final int BUTTON_STYLE_NORMAL = 0;// 按钮样式，正常色
	public static final int BUTTON_STYLE_WARNING = 1;// 按钮样式，警告色

	/**
	 * Either listener may be null, in which case its button only dismisses the dialog.
	 */
	private OnSweetClickListener mLeftClickListener;
	private OnSweetClickListener mRightClickListener;
	/**
	 * These are held until onCreate; an empty or null value hides the matching view instead of
	 * showing blank text.
	 */
	private CharSequence mTitle, mContent, mBtnLeftText, mBtnRightText;
	private int mBtnRightStyle = BUTTON_STYLE_NORMAL;// 按钮样式
	/**
	 * A Gravity value, applied to tvContent only when both title and content are present; the
	 * Builder defaults it to Gravity.CENTER.
	 */
	private int mContentGravity; //内容对齐方式
	/**
	 * Read once in initListener, so it must be set before the first show(); the Builder sets it
	 * right after construction.
	 */
	private boolean enableClose = false;
	private AnimationSet mModalInAnim; // 弹出动画
	private View mDialogView;      // 对话框内容视图，用于播放动画
	/**
	 * Exists from onCreate until the dialog is dismissed, when the dismiss listener sets it back
	 * to null.
	 */
	private SimpleAlertDialogBinding binding;// dialog view的Binding类


	/**
	 * 构造方法
	 */
	private SimpleAlertDialog(@NonNull Context context) {
		super(context, R.style.simple_alert_dialog);
		// With both flags off, the dialog ends only through its buttons, the close area or a
		// direct dismiss or cancel call.
		this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
	}

	//初始化动画
	private void initAnimation() {
		// The cast expects the modal_in resource to load as an AnimationSet; the result is played
		// later in onStart.
		mModalInAnim = (AnimationSet) AnimUtils.loadAnimation(getContext(), R.anim.modal_in);
	}

	//初始化点击事件监听
	private void initListener() {
		binding.btnLeft.setOnClickListener(this);
		binding.btnRight.setOnClickListener(this);
		// When this flag is off, the close area gets no click listener from this class and the
		// close icon keeps its layout visibility.
		if (enableClose) {
			binding.ivClose.setVisibility(View.VISIBLE);
			binding.layoutClose.setOnClickListener(this);
		}
		// Registered during onCreate, so it replaces any dismiss listener a caller set before the
		// first show().
		setOnDismissListener((DialogInterface di) -> {
// cancel() 或 dismiss() 之后释放 binding
		binding = null;
		});
	}

	//初始化  文本内容 和对应的样式
	private void initText() {
		// There are two layouts. With both title and content, the title is plain text and the
		// content is HTML; otherwise the one non-empty value, title first, goes as HTML into
		// tvSingleContent. Example: title "Hint" with empty content shows "Hint" in
		// tvSingleContent; if both are empty that view is hidden.
		if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mContent)) {
			setTextContent(mTitle, binding.tvTitle);
			setText4HtmlContent(mContent, binding.tvContent);
		} else {
			CharSequence content = TextUtils.isEmpty(mTitle) ? mContent : mTitle;
			setText4HtmlContent(content, binding.tvSingleContent);
		}
		setTextContent(mBtnLeftText, binding.btnLeft);
		setTextContent(mBtnRightText, binding.btnRight);
		setContentStyle();
		setRightBtnStyle();
	}

	/**
	 * 触发取消事件
	 */
	@Override
	public void cancel() {
		// Goes to Dialog.cancel, which also ends in dismissal, so the binding is cleared here too.
		proxyDismiss(true);
	}

	// 关闭对话框
	public void dismissWithAnimation() {
		// Ends the dialog through Dialog.dismiss instead of the cancel path, so no cancel listener
		// fires.
		proxyDismiss(false);
	}

	@Override
	public void onClick(View v) {
		// Each listener runs before dismissal, so it still sees the dialog showing; the dismissal
		// happens even when the listener is null.
		int id = v.getId();
		if (id == R.id.btn_left) {
			if (mLeftClickListener != null) {
				mLeftClickListener.onClick(this);
			}
			dismissWithAnimation();

		} else if (id == R.id.btn_right) {
			if (mRightClickListener != null) {
				mRightClickListener.onClick(this);
			}
			dismissWithAnimation();

		} else if (id == R.id.layoutClose) {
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
		binding = SimpleAlertDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// 获取参数
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		// 初始化文本内容
		initText();
		// 初始化动画
		initAnimation();
		// 初始化按钮点击事件监听
		initListener();
		binding.tvFocus.requestFocus();// 使第一个空间获取焦点，而不是刚开始的获取焦点一个按钮
	}

	/**
	 * dialog对象被显示的时候调用
	 */
	@Override
	public void onStart() {
		// Depends on onCreate having set mModalInAnim and mDialogView, which the Dialog call order
		// guarantees before the first onStart.
		mDialogView.startAnimation(mModalInAnim);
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
			// The flag is set before super.show so it is already in place when the window appears.
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.show();
	}

	//代理 dismiss()和 cancel() 流程
	private void proxyDismiss(boolean isCancel) {
		// cancel() passes true and dismissWithAnimation() passes false; calling the super methods
		// avoids re-entering this class's cancel override.
		if (isCancel) {
			super.cancel();
		} else {
			super.dismiss();
		}
	}

	// 构造参数内容的设置样式
	private void setContentStyle() {
		// Styles tvContent only in the two-text layout; in the single-text layout, tvSingleContent
		// keeps its layout styling.
		if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mContent)) {
			int colorId = R.color.gray_text_color_1;// 内容字体颜色
			int textSize = 18; // 内容字体大小

			if (TextUtils.isEmpty(mTitle)) {
				colorId = R.color.black_text_color_1;
				textSize = 24;
			}

			TextView tvContent = binding.tvContent;
			tvContent.setGravity(mContentGravity);
			tvContent.setTextColor(this.getContext().getResources().getColor(colorId));
			// COMPLEX_UNIT_SP makes the size of 18 scale with the system font setting.
			tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	// 构造参数的右按钮的设置样式
	private void setRightBtnStyle() {
		int colorId = R.color.white_bg_color_1;// 右按钮字体颜色
		int background = R.drawable.green_button_background;// 右按钮背景
		// Example: style 1 gives red text on the red-border background, while 0 or any other value
		// keeps white text on green.
		if (BUTTON_STYLE_WARNING == mBtnRightStyle) {
			colorId = R.color.red_text_color_1;
			background = R.drawable.bg_oval_red_border_no_fill;
		}

		TextView btnRight = binding.btnRight;
		btnRight.setTextColor(this.getContext().getResources().getColor(colorId));
		btnRight.setBackgroundResource(background);
	}

	// 设置富文本内容
	private void setText4HtmlContent(CharSequence content, TextView textView) {
		// Empty or null content hides the view. Non-empty content is parsed as HTML, so tags such
		// as <b> become formatting, and characters like < or & are interpreted rather than shown
		// literally.
		textView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
		textView.setText(TextUtils.isEmpty(content) ? content : Html.fromHtml(content.toString()));
	}

	// 设置文本内容
	private void setTextContent(CharSequence content, TextView textView) {
		// Plain variant used for the title and buttons, with no HTML parsing; empty text hides the
		// view.
		textView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
		textView.setText(content);
	}


	/**
	 * 简单弹窗构造类<br>
	 * <pre>
	 * contentGravity 内容对齐方式，默认为居中
	 * content  设置内容
	 * context  <b>上下文</b>
	 * leftClickListener 左按钮点击事件
	 * rightClickListener 右按钮点击事件
	 * title  标题
	 * btnLeftText  左按钮内容
	 * btnRightText 右按钮内容
	 * btnRightStyle 右侧按钮样式，默认为BUTTON_STYLE_NORMAL
	 * </pre>
	 */
	public static class Builder {
		/**
		 * Defaults to centered; the other fields default to null, 0 (BUTTON_STYLE_NORMAL) or
		 * false.
		 */
		private int contentGravity = Gravity.CENTER;
		private CharSequence content;
		private Context context;
		private CharSequence title;
		private CharSequence btnLeftText;
		private CharSequence btnRightText;
		private int btnRightStyle;
		private OnSweetClickListener leftClickListener;
		private OnSweetClickListener rightClickListener;
		private boolean enableClose = false;

		/**
		 * 构建对象
		 * @return SimpleAlertDialog
		 */
		public SimpleAlertDialog build() {
			// Each build() creates a new dialog from the current field values, so one Builder can
			// produce several dialogs.
			SimpleAlertDialog dialog = new SimpleAlertDialog(contentGravity, context, title, content, btnLeftText,
					btnRightText, leftClickListener, rightClickListener, btnRightStyle);
			dialog.setEnableClose(enableClose);
			return dialog;
		}

		/**
		 *
		 * 设置左按钮内容
		 * @param btnLeftText 文本内容
		 */
		public Builder setBtnLeftText(String btnLeftText) {
			this.btnLeftText = btnLeftText;
			return this;
		}

		/**
		 * 设置右按钮样式
		 * @see #BUTTON_STYLE_NORMAL
		 * @see #BUTTON_STYLE_WARNING
		 * @param btnRightStyle int值
		 */
		public Builder setBtnRightStyle(int btnRightStyle) {
			this.btnRightStyle = btnRightStyle;
			return this;
		}

		/**
		 * 设置右按钮内容
		 * @param btnRightText 文本内容
		 */
		public Builder setBtnRightText(String btnRightText) {
			this.btnRightText = btnRightText;
			return this;
		}

		/**
		 * 内容对齐方式设置，明确说明<p />
		 * 多种方式：<p />
		 * {@link android.view.Gravity#LEFT}<p />
		 * {@link android.view.Gravity#CENTER}<p />
		 * {@code 并且有多种方式，未列举}<p />
		 * @param contentGravity 对齐方式
		 * @return Builder
		 */
		public Builder setContentGravity(int contentGravity) {
			this.contentGravity = contentGravity;
			return this;
		}

		/**
		 * 设置内容
		 * @param content 内容
		 */
		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		/**
		 * 设置上下文
		 * @param context Context
		 */
		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		/**
		 *  设置是是否启用关闭按钮，默认关闭
		 * @param enableClose 是否启用
		 */
		public Builder setEnableClose(boolean enableClose) {
			this.enableClose = enableClose;
			return this;
		}

		/**
		 * 设置左按钮点击事件
		 * @param leftClickListener 监听器
		 */
		public Builder setLeftClickListener(OnSweetClickListener leftClickListener) {
			this.leftClickListener = leftClickListener;
			return this;
		}

		/**
		 * 设置右按钮点击事件
		 * @param rightClickListener 监听器
		 */
		public Builder setRightClickListener(OnSweetClickListener rightClickListener) {
		     this.rightClickListener = rightClickListener;
			    return this;
		}

		/**
		 * 设置标题
		 * @param title 文本内容
		 */
		public Builder setTitle(String title) {
			// When content is empty, the title alone is shown in the single-text layout.
			this.title = title;
			return this;
		}
	}


	/** 构造方法，接收所有参数 */
	private SimpleAlertDialog(int contentGravity, @NonNull Context context, CharSequence title, CharSequence content,
							  CharSequence btnLeftText, CharSequence btnRightText, OnSweetClickListener leftClickListener,
							  OnSweetClickListener rightClickListener, int btnRightStyle) {
		// Runs the base constructor first for the theme and cancel settings, then stores the
		// values that onCreate reads later.
		this(context);
		this.mContentGravity = contentGravity;
		this.mTitle = title;
		this.mContent = content;
		this.mBtnLeftText = btnLeftText;
		this.mBtnRightText = btnRightText;
		this.mLeftClickListener = leftClickListener;
		this.mRightClickListener = rightClickListener;
		this.mBtnRightStyle = btnRightStyle;
	}

}
