/*
 * Full-screen dialog that renders qrContent as a 300x300 QR bitmap under two explanation lines.
 * The constructor only stores its arguments, and onViewCreated reads them, so they must be set
 * before the view is created. showMode 3 reveals the title and first explanation, 2 reveals those
 * plus a print text that calls the ShareListener, and any other value leaves those views as the
 * layout defines them. The cancel icon closes the dialog.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.batchsale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.FullDialogFragment;
import com.cydatra.cxm.caixm.databinding.LayoutShowQrcodeDialogBinding;
import com.cydatra.cxm.caixm.utils.QrCodeUtil;

import pro.cn.com.common.log.LogUtil;

import app.ui.ViewProvider;

public class ShowQRCodeDialog extends FullDialogFragment<LayoutShowQrcodeDialogBinding>
    implements ViewProvider {
    public static final String TAG = "ShowQRCodeDialog";

    public int showMode;
    public String qrContent;
    public String explainText1;
    public String explainText2;
    public ShareListener shareListener;


    public ShowQRCodeDialog(int showMode, String qrContent, String explainText1, String explainText2, ShareListener shareListener){
        super(true);
        this.showMode = showMode;
        this.qrContent = qrContent;
        this.explainText1 = explainText1;
        this.explainText2 = explainText2;
        this.shareListener = shareListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView explrainTv_1 = findRootViewById(R.id.explain_tv_1);
        // Null and empty explanations both end up as an empty string.
        explrainTv_1.setText(TextUtils.isEmpty(explainText1) ? "" : explainText1);
        TextView explainTv_2 = findRootViewById(R.id.explain_tv_2);
        explainTv_2.setText(TextUtils.isEmpty(explainText2) ? "" : explainText2);
        binding.qrCodeImage.setImageBitmap(
                QrCodeUtil.createQrCode(qrContent, 300, 300));
        switch (this.showMode){
            case 3:
                binding.titleText.setVisibility(View.VISIBLE);
                binding.explainText1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.titleText.setVisibility(View.VISIBLE);
                binding.explainText1.setVisibility(View.VISIBLE);
                binding.printText.setVisibility(View.VISIBLE);
                // Only mode 2 gets a click handler on the print text.
                binding.printText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing listener is logged rather than called, so a dialog built with
                        // null still opens and only the print tap does nothing.
                        if(shareListener != null){
                            shareListener.onShare();
                        }else{
                            LogUtil.d(TAG, "shareAction is null.");
                        }
                    }
                });
                break;

            default:
                break;
        }

         binding.cancelIcon.setOnClickListener(this::onCloseClicked);
    }

    public final void onCloseClicked(final View view){
        // Allowing state loss means closing works even after the host has saved its state, where a
        // plain dismiss would throw IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    /**
     * Returns the same root view that onViewCreated fills in.
     */
    public View getContentView() {
        return binding.getRoot();
    }

    public interface ShareListener{
        void onShare();
    }
}
