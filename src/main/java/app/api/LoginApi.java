/*
 * Retrofit endpoints for signing in: sending and validating an SMS code, login by request or by
 * token, switching stall, resetting a forgotten password, and listing the stalls an account or
 * organisation can open.
 */
package app.api;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.login.bean.DeviceLoginParams;
import com.cydatra.cxm.caixm.login.bean.LoginOutRequest;
import com.cydatra.cxm.caixm.login.bean.LoginRequest;
import com.cydatra.cxm.caixm.login.bean.LoginState;
import com.cydatra.cxm.caixm.login.bean.PasswordLoginParams;
import com.cydatra.cxm.caixm.login.bean.SmsRequest;
import com.cydatra.cxm.caixm.login.bean.StableLoginUser;
import com.cydatra.cxm.caixm.login.bean.StallRelation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * login, loginByToken and switchStall all answer with a StableLoginUser. LoginRequest is the body
 * for login, switchStall and listAccountStalls, so one request object can serve all three flows.
 */
public interface LoginApi extends BaseApi {
    /**
     * 获取验证码
     */
    @POST("send/code")
    Call<ComposeStabilityMarker> sendCode(@Body SmsRequest request);

    /**
     * 验证验证码
     */
    @POST("validate/code")
    Call<Boolean> validateCode(@Body DeviceLoginParams request);

    /**
     * 登陆
     */
    @POST("v720/login")
    Call<StableLoginUser> login(@Body LoginRequest request);

    /**
     * 登陆
     */
    @POST("v720/loginByToken")
    Call<StableLoginUser> loginByToken(@Body LoginOutRequest loginOutRequest);

    /**
     * 切换店铺
     */
    @POST("v720/switchover/stall")
    Call<StableLoginUser> switchStall(@Body LoginRequest loginRequest);

    /**
     * 忘记密码
     */
    @POST("forgetPassword")
    Call<ComposeStabilityMarker> forgetPassword(@Body PasswordLoginParams passwordRequest);

    /**
     * 老板端店铺列表
     */
    @GET("org/stall/list")
    Call<StallRelation> listOrgStalls();

    /**
     * 店铺分页列表
     */
    @POST("org/v640/account/stall/list")
    Call<LoginState> listAccountStalls(@Body LoginRequest bossLoginRequest);
}
