/*
 * Posts results to an Android Handler as Messages, and offers helpers for the access token, the
 * cloud URL and an always-ready page check. Both send methods use the handler passed in, so it
 * must be non-null before either runs.
 */
package app.cashier.api;

import android.os.Handler;
import android.os.Message;

import app.startup.UserTokenProvider;
import app.ui.CheckableView;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.HttpResult;

public class MessageSender {


    public Handler handler;

    public MessageSender(Handler handler) {
        this.handler = handler;
    }


    public String getAccessToken() {

        final UserTokenProvider provider = BaseApplication.getInstance2().getManager(UserTokenProvider.class);
        return provider.getAccessToken();

    }


    public String getCloudUrl() {
        return SingletonHolder.getInstance().getCloudUrl();
    }


    /**
     * 总是返回 true
     */
    public CheckableView createAlwaysTrueCallback() {

        return new CheckableView() {

            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public boolean isPageShown() {

                return true;
            }
        };

    }

    public void sendMessageWithObject(int what, HttpResult result) {


        // obtainMessage draws from the message pool with this handler as target, so sendMessage
        // delivers on the handler's thread.
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = result;
        message.arg1 = 0;
        handler.sendMessage(message);
    }


    /**
     * Builds an HttpResult that carries only the code, so a code of 500 arrives both as arg1 500
     * and as the obj code "500".
     */
    public void sendMessageWithCode(int what, int code) {

        Message message = handler.obtainMessage();
        message.what = what;
        message.arg1 = code;
        HttpResult body = new HttpResult();
        body.setCode(String.valueOf(code));
        message.obj = body;

        handler.sendMessage(message);
    }


}
