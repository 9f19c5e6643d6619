/*
 * Requests the stall fee configuration from the cloud URL and reports the outcome as message 1027
 * through the Handler-backed MessageSender. Success sends the parsed StallFeeConfig, and an I/O
 * failure sends error code -99. The two static helpers forward to the sender's message methods on
 * the given presenter.
 */
package app.printer;

import android.os.Handler;

import app.cashier.api.LegacyListener;
import app.cashier.api.MessageSender;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.ResultCallback;
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig;
import com.cydatra.cxm.caixm.utils.HttpUtil;
import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class LoginPresenter extends MessageSender implements LegacyListener {

    public LoginPresenter(Handler handler) {
        super(handler);
    }

    @Override
    public void requestCalculateConfig() {
        // Request parameters are built by the shared SingletonHolder from the current access
        // token.
        Map<Object, Object> params = SingletonHolder.getInstance().buildCalculateConfigParams(getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), params, new ResultCallback<StallFeeConfig>(StallFeeConfig.class) {
            @Override
            public void onSuccess(Request call, StallFeeConfig stallFeeConfig) {
                sendResponse(LoginPresenter.this, 1027, stallFeeConfig);
            }

            @Override
            public void onError(Request call, IOException e) {
                sendErrorCode(LoginPresenter.this, 1027, -99);
            }
        });
    }

    public static void sendErrorCode(LoginPresenter source, int messageId, int errorCode) {
        source.sendMessageWithCode(messageId, errorCode);
    }

    /**
     * payload is typed HttpResult, so the StallFeeConfig from the success callback is passed here
     * as one.
     */
    public static void sendResponse(LoginPresenter source, int messageId, HttpResult payload) {
        source.sendMessageWithObject(messageId, payload);
    }
}
