/*
 * Declares the server endpoints as a Retrofit interface; ApiClient turns it into a proxy whose
 * methods each build one HTTP request and return it as an RxJava2 Single of a result wrapper. GET
 * methods send their arguments as query parameters, POST methods send one object as the body.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.fentetix.common.model.AdData;
import com.fentetix.common.model.AppDevices;
import com.fentetix.common.model.AppInfoBean;
import com.fentetix.common.model.FeedbackConfigBean;
import com.fentetix.common.model.FuncData;
import com.fentetix.common.model.Login;
import com.fentetix.common.model.LoginData;
import com.fentetix.common.model.ResultBean;
import com.fentetix.common.model.ResultResBean;
import com.fentetix.common.model.SmsCode;
import com.fentetix.common.net.bean.DeviceInfoData;
import com.fentetix.common.net.bean.EventLog;
import com.fentetix.common.net.bean.Feedback;

import io.reactivex.Single;

public interface ApiService {

    @GET("api/config/getAdConfig/v2")
    Single<ResultBean<AdData>> getAdConfig(@Query("pkg_name") String pkgName,
                                           @Query("channel") String channel,
                                           @Query("version") String version,
                                           @Query("device_id") String deviceId,
                                           @Query("an_id") String anId,
                                           @Query("is_vpn") String isVpn,
                                           @Query("is_black_check") String isBlackCheck,
                                           @Query("user_id") String userId);

    @GET("api/app/info")
    Single<ResultBean<AppInfoBean>> getAppInfo(
            @Query("pkg_name") String pkgName,
            @Query("channel") String channel,
            @Query("app_version") String appVersion,
            @Query("is_black_check") String isBlackCheck);

    @GET("api/config/getFuncConfig")
    Single<ResultBean<FuncData>> getFuncConfig(
            @Query("pkg_name") String pkgName,
            @Query("channel") String channel,
            @Query("app_version") String appVersion,
            @Query("oaid") String oaid,
            @Query("an_id") String anId,
            @Query("is_black_check") String isBlackCheck,
            @Query("user_id") String uid
    );

    /**
     * The body object goes through the Gson converter, since the scalars converter only takes
     * String and primitive types; the reply is read as ResultResBean, not ResultBean like the
     * other methods.
     */
    @POST("api/login/submit")
    Single<ResultResBean<LoginData>> submitLogin(@Body Login login);


    @GET("api/config/getFeedbackConfig")
    Single<ResultBean<FeedbackConfigBean>> getFeedbackConfig(
            @Query("app_alias") String appAlias,
            @Query("channel") String channel,
            @Query("oaid") String oaid
    );

    @POST("api/feedback/submit")
    Single<ResultBean<String>> submitFeedback(@Body Feedback feedback);

    /**
     * Same request body as uploadDeviceInfo2 but a different path and reply type: this one returns
     * AppDevices, the other a String.
     */
    @POST("api/app/deviceData")
    Single<ResultBean<AppDevices>> uploadDeviceInfo(@Body DeviceInfoData deviceInfoData);

    @POST("api/log/deviceInfo")
    Single<ResultBean<String>> uploadDeviceInfo2(@Body DeviceInfoData deviceInfoData);

    @POST("api/login/sendCode")
    Single<ResultBean<String>> sendSmsCode(@Body SmsCode smsCode);

    @POST("api/adEvent/submitEvent")
    Single<ResultBean<String>> submitEvent(@Body EventLog eventLog);

    @GET("api/app/deviceInfo")
    Single<ResultBean<String>> getDeviceInfo(@Query("pkg_name") String pkgName,
                                             @Query("oaid") String oaid,
                                             @Query("an_id") String anId,
                                             @Query("channel") String channel);

}
