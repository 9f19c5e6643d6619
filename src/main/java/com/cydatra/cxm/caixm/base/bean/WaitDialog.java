/*
 * Shows a loading indicator with an animated GIF and optional HTML text, in one of two modes
 * chosen by show. With a parent ViewGroup it adds a full-size overlay into that parent; without
 * one it shows a BaseDialog2 built lazily from the same layout. The chosen parent is remembered in
 * mParentView, and dismiss and isShown use it to decide which mode to act on. Each inflation
 * replaces mDialogText, mDialogImageView and gifDrawable, so these always point at the most
 * recently built view.
 */
package com.cydatra.cxm.caixm.base.bean;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import pro.cn.com.common.log.LogUtil;

/**
 * 加载中框
 * */
public class WaitDialog {

	private static final String TAG = "h0";

	/**
	 * Set once by init; a null context leaves both it and the inflater unset.
	 */
	private Context mContext;

	private LayoutInflater mLayoutInflater;

	private BaseDialog2 mDialog;

	private ViewGroup mParentView;

	private WaitLayout mLayout;

	private GifImageView mDialogImageView;

	private TextView mDialogText;

	/**
	 * Reloaded from the loading.gif asset on every inflation; show starts it and dismiss stops it.
	 */
	private GifDrawable gifDrawable;

	public WaitDialog(Context context) {
		init(context);
	}

	/**
	 * Each call builds a new overlay and replaces mLayout, after taking the previous one out of its
	 * parent, so dismiss leaves no overlay behind.
	 */
	private void addDialog(ViewGroup parentView) {
		if (mLayout != null && mLayout.getParent() instanceof ViewGroup) {
			((ViewGroup) mLayout.getParent()).removeView(mLayout);
		}
		// The overlay wrapper gets the shadow background, and its content is centred with
		// RelativeLayout rules.
		mLayout = new WaitLayout(mContext);
		mLayout.setBackgroundResource(R.drawable.bg_shadow);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// Passing null inflates a detached view, so it can be added to the overlay with its own
		// layout params.
		View initView = initView(null);
		mLayout.addView(initView, lp);

		parentView.addView(mLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * True only after initDialog has run through isCancelEnable or a show without a parent; until
	 * then setCancelable and setCanceledOnTouchOutside do nothing.
	 */
	private boolean check() {
		if (mDialog == null) {
			return false;
		}
		return true;
	}

	/**
	 * Creates the inflater on first use if init did not set it.
	 */
	private LayoutInflater getLayoutInflater() {
		if (mLayoutInflater == null) {
			mLayoutInflater = LayoutInflater.from(mContext);
		}
		return mLayoutInflater;
	}

	private void init(Context context) {
		if(context == null){
			return;
		}

		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Uses the loading_dialog style and cannot be closed by touching outside it; the back key
	 * behaviour is left to setCancelable.
	 */
	private BaseDialog2 initDialog() {
		final View view = initView(null);
        BaseDialog2 dialog = new BaseDialog2(mContext, R.style.loading_dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * As a side effect this sets mDialogText and the GIF fields that show and dismiss use later.
	 */
	private View initView(ViewGroup parent) {
		View view = getLayoutInflater().inflate(R.layout.dialog_wait, parent);
		view.setBackgroundResource(R.drawable.bg_shadow);
		mDialogText = (TextView) view.findViewById(R.id.waitName);

		mDialogImageView = (GifImageView) view.findViewById(R.id.progressBar1);
		// A failure to load the GIF is only logged. The view is still returned, without animation,
		// and gifDrawable keeps any earlier value.
		try {
			gifDrawable = new GifDrawable(mContext.getAssets(), "loading.gif");
			mDialogImageView.setImageDrawable(gifDrawable);
		} catch (Exception e) {
			LogUtil.e(TAG,"initView fail.",e);
		}
		return view;
	}

	/**
	 * Stops the animation, then either removes the overlay or closes the dialog, depending on
	 * whether the last show had a parent.
	 */
	public void dismiss() {
		if(gifDrawable !=null){
			gifDrawable.stop();
		}

		if(mParentView != null){
			// Removal is skipped when the overlay is not shown, which also happens when an
			// ancestor is hidden.
			if(mLayout != null && mLayout.isShown()){
				mParentView.removeView(mLayout);
			}
		}else{
			if (mDialog != null && mDialog.isShowing()) {
				// A failure while closing is caught and printed rather than thrown.
				try {
					mDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Builds the dialog on the first call, so the answer comes from a real BaseDialog2 even before
	 * any show.
	 */
	public boolean isCancelEnable() {
		if (null == mDialog) {
			mDialog = initDialog();
		}

		return mDialog.isCancelEnable();
	}

	/**
	 * Reports on the mode of the last show: overlay visibility when a parent was given, dialog
	 * state otherwise. Returns false if the matching object was never built.
	 */
	public boolean isShown(){
		if(mParentView !=null){
			if(mLayout != null){
				return mLayout.isShown();
			}
		}else{
			if(mDialog != null){
				return mDialog.isShowing();
			}
		}

		return false;
	}

	/**
	 * 设置点击返回键,弹出框是否可以取消
	 *
	 * @param cancelable 默认为true
	 */
	public void setCancelable(boolean cancelable) {
		if (!check()) {
			return;
		}
		mDialog.setCancelable(cancelable);
	}

	/**
	 * 设置点击空白处,弹出框是否可以取消
	 *
	 * @param canceledOnTouchOutside 是否可以取消
	 */
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		if (!check()) {
			return;
		}
		mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	/** 显示加载框 */
	public void show() {
		show(null);
	}

	/** 显示加载框
	 * @param message 加载框内容
	 */
	public void show(String message) {
		// Reuses the parent from the previous show, so once a parent has been given, this replaces
		// the overlay in it.
		show(mParentView, message);
	}

	/** 显示加载框
	 * @param parentView 为加载框的父级容器
	 * @param message 加载框内容
	 */
	public void show(ViewGroup parentView, String message) {
		// Overwrites the remembered parent; passing null switches this and later calls back to
		// dialog mode.
		mParentView = parentView;

		if (null != mParentView) {
			addDialog(parentView);
		} else {
			if (null == mDialog) {
				mDialog = initDialog();
			}

			// A dialog that is already visible is left as it is, though its text and animation are
			// still updated below.
			if (!mDialog.isShowing()) {
				if (mContext instanceof Activity) {
					// Nothing is shown for an Activity that is finishing; for any other context
					// the dialog is shown directly, and errors are logged.
					if (!((Activity) mContext).isFinishing()) {
						try {
							mDialog.show();
						} catch (Exception e) {
							LogUtil.e(TAG, "mDialog.show error.", e);
						}
					}
				} else {
					try {
						mDialog.show();
					} catch (Exception e) {
						LogUtil.e(TAG, "mDialog.show error.", e);
					}
				}
			}
		}
		// Starts the animation in both modes, since dismiss stops it.
		if (gifDrawable != null) {
			gifDrawable.start();
		}
		// 无内容时保留布局中的默认文字
		if (message != null) {
			// The message is parsed as HTML, so tags such as <b> style it, and it is written to
			// the text view from the latest inflation.
			mDialogText.setText(Html.fromHtml(message));
		}
	}

}
