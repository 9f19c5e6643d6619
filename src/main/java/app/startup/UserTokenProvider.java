/*
 * Supplies the logged-in user's access token and person id from the session; NetworkInitializer
 * reads the token for each request's headers.
 */
package app.startup;

import android.app.Application;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

public class UserTokenProvider implements AppInitializer{

    public String getAccessToken() {
        String accessToken;
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        if (loginUser != null)
            accessToken = loginUser.getAccessToken();
        else
            accessToken = "";

        // If there is no session user, or the user's token is empty, the token stored in
        // preferences is used instead.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = PreferenceHelper.getAccessToken();
        }
        return accessToken;
    }

    public String getPersonId() {
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        // Returns an empty string, not null, when nobody is logged in.
        if (loginUser != null)
            return loginUser.getPersonId();
        else
            return "";
    }

    @Override
    public void init(Application app) {

    }

    @Override
    public void release(Application app) {

    }
}
