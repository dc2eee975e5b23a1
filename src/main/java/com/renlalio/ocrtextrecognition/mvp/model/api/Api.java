/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Observable,
 * together with the URL constants their annotations use. Most annotation values are absolute URLs
 * built by joining a base prefix with a path, so Retrofit sends them to that host whatever base
 * URL the service has. A method's request runs when its Observable is subscribed. Query, field and
 * part names are sent exactly as written, including the differing capitalisation of the app-name
 * key across endpoints.
 */
package com.renlalio.ocrtextrecognition.mvp.model.api;

import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.CodeResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.QiniuYunResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TokenResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TranslationResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";
    String IP2 = "http://panel.vendor-three.example/";
    /**
     * These must stay compile-time constants, since annotation values accept only constant
     * expressions. Concatenations like GET_TOKEN qualify.
     */
    String API = "https://app.vendor-one.example/";
    String API2 = "https://account.vendor-two.example/";
    String API3 = "https://stats.vendor-one.example/";
    String GET_TOKEN = API + "User/GetToken";
    String OLD_API = "https://203.0.113.10:9060/";
    String API_UPLOADIMG = OLD_API + "user/UploadImg";
    String API_UPDATEAVATAR = OLD_API + "user/UpdateAvatar";
    String API_EDITNICKNAME = API + "user/EditNickName";
    String LOGIN = API+ "User/Register";
    /**
     * A relative path, unlike its neighbours, so sendSms resolves it against the base URL of the
     * Retrofit instance.
     */
    String API_SEND = "User/Send";
    String GET_APP_COUNT = API3 + "API/GetAPPCount.aspx";
    String SET_STATISTICS = API3 + "API/Insert_Activation.aspx";
    String LAST_TIME = API2 + "UserLogin/lasttime.aspx";
    String USER_EXIST = API + "User/UserExist";
    String API_PREORDER = "https://app.vendor-one.example//api/apiAndroidOCR/PreOrder2";
    String API_ALIPAY = "https://app.vendor-one.example//api/ApiAndroidAlipay/CreateOrder";
    String API_INSERT = API + "FeedBack/Insert";
    String LOG_OFF = API + "User/LogOff";
    String API_GETVIPPRICE = API + "VIPPrice/GetVIpPrice";
    String API_GETVIPINFO = API + "SVIP/GetVIpInfo";
    String API_UPDATESTATE = API + "Order/updatestate";
    String BAIDU_API = "http://api.fanyi.baidu.com/";
    String BAIDU_OPEN = "https://aip.baidubce.com/";
    /**
     * Target of getDiscern, whose form fields are posted to this path under BAIDU_OPEN.
     */
    String BAIDU_OCR = BAIDU_OPEN + "rest/2.0/ocr/v1/general_basic";

    String BAIDU_TEXT = BAIDU_API + "api/trans/vip/translate";
    String GET_ACCESS_TOKEN ="https://aip.baidubce.com/oauth/2.0/token";

    String ADDTRANSLATE ="http://lookup.vendor-three.example/app/fanyi.addtranslate";

    String IP3 = "http://lookup.vendor-three.example/";

    String AD_SWITCH = IP2 + "api/adv/GetAdvControll.aspx";

    String DOWNLOAD_STATISTICS = API3 + "API/DownLoad_Open.aspx";
    String appName = "OCR文字识别";
    String firstOpenStatics = "rp_firstOpenStatics";


    String firstLogin = "ocr_firstLogin";
    //用户注册/登录
    @POST(LOGIN)
    Observable<LoginResp> register(@Query("Account") String account, @Query("appName") String appName);

    // 获取七牛云token
    @POST("http://media.vendor-three.example/upload/AppToken")
    Observable<QiniuYunResp> getUploadToken();

    //更新用户头像
    @Multipart
    @POST(API_UPLOADIMG)
    Observable<Resp> uploadImg(@Query("Account") String account, @Query("AppName") String appName, @Part MultipartBody.Part file);

    //更新用户头像
    @Multipart
    @POST(API_UPLOADIMG)
    Observable<ResponseBody> UploadImg(@Query("Account") String account, @Query("AppName") String appName, @Part MultipartBody.Part file);

    //更新用户头像
    @POST(API_UPDATEAVATAR)
    Observable<ResponseBody> updateAvatar(@Query("Account") String account, @Query("AppName") String appName, @Query("User_Img") String imgUrl);

    //编辑用户昵称
    @GET(API_EDITNICKNAME)
    Observable<Resp> editNickName(@Query("Id") String userId, @Query("NickName") String nickName, @Query("AppName") String appName);

    //百度文字识别
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST(BAIDU_OCR)
    Observable<DiscernResp> getDiscern(@Field("access_token") String access_token, @Field("image") String image, @Field("detect_direction") String detect_direction, @Field("language_type") String language_type);

    /**
     * Requests an OAuth token by GET, sending grant type, client id and client secret as query
     * parameters on GET_ACCESS_TOKEN.
     */
    @GET(GET_ACCESS_TOKEN)
    Observable<TokenResp> getBaiDuToken(@Query("grant_type") String grant_type, @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    //百度普通文字翻译文语言类型
    @GET(BAIDU_TEXT)
    Observable<TranslationResp> getBaiduText(@Query("q") String q, @Query("from") String from, @Query("to") String to, @Query("appid") String appid, @Query("salt") String salt, @Query("sign") String sign);

    //阿里tts语音获取token
    @GET(IP2 + "api/webapi/GetAccToken.aspx")
    Observable<AliTtsResp> getTtsToken(@Query("Timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Fetches a token from GET_TOKEN, keyed by AppName and Account, and parses the reply into
     * Resp.
     */
    @GET(GET_TOKEN)
    Observable<Resp> getToken(@Query("AppName") String appName, @Query("Account") String account);

    /**
     * Returns the raw ResponseBody, so the caller must read and parse the reply itself.
     */
    @GET(API_SEND)
    Observable<ResponseBody> sendSms(@Query("TELMobile") String TELMobile, @Query("appName") String appName);

    /**
     * Calls GET_APP_COUNT with a lowercase appname key and parses the reply as BaseBean.
     */
    @GET(GET_APP_COUNT)
    Observable<BaseBean> firstLogin(@Query("appname") String appname);

    /**
     * Sends app name, store name and version as query values to DOWNLOAD_STATISTICS.
     */
    @GET(DOWNLOAD_STATISTICS)
    Observable<BaseBean> firstOpenStatics(@Query("AppName") String appName, @Query("StoreName") String storeName,
                                          @Query("Version") String version);

    /**
     * The channel argument is sent under the pid key, alongside client type and app name.
     */
    @GET(SET_STATISTICS)
    Observable<BaseBean> setStatics(@Query("Client_type") String clientType, @Query("pid") String channel,
                                    @Query("AppName") String appName
    );


    //检测是否存在
    @POST(USER_EXIST)
    Observable<CodeResp> isExist(@Body RequestBody requestBody);

    /**
     * The RequestBody is sent as given, so its own media type sets the Content-Type. The reply
     * stays unparsed.
     */
    @POST(API_PREORDER)
    Observable<ResponseBody> getPreOrder(@Body RequestBody requestBody);

    /**
     * The headers declare JSON in both directions, so the caller's RequestBody should hold JSON.
     * The reply is returned raw.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST(API_ALIPAY)
    Observable<ResponseBody> getAliPreOrder(@Body RequestBody requestBody);

    /**
     * Calls API_UPDATESTATE with only the order number and returns the reply raw.
     */
    @GET(API_UPDATESTATE)
    Observable<ResponseBody> getUpdatestate(@Query("order_no") String orderNo);

    /**
     * Queries AD_SWITCH by app name and parses the reply into BaseResp.
     */
    @GET(AD_SWITCH)
    Observable<BaseResp> adSwitch(@Query("appname") String appname);

    /**
     * The account goes under the query key acount, spelled exactly so, to LAST_TIME.
     */
    @GET(LAST_TIME)
    Observable<BaseBean> activation(@Query("acount") String account, @Query("appname") String appname);

    /**
     * Posts a prebuilt body to ADDTRANSLATE and parses the reply as BaseBean.
     */
    @POST(ADDTRANSLATE)
    Observable<BaseBean> addTranslate(@Body RequestBody requestBody);

    /**
     * Phone, app name and feedback text all travel as query parameters on a POST with no body. The
     * reply is converted straight to a Boolean.
     */
    @POST(API_INSERT)
    Observable<Boolean> feedback(@Query("UserPhone") String userPhone, @Query("AppName") String appName, @Query("Contents") String contents);

    /**
     * Logging off sends its parameters in the request body rather than the query string.
     */
    @POST(LOG_OFF)
    Observable<Resp> logoff(@Body RequestBody requestBody);

    /**
     * Looks up prices for one app name, parsed into VipPriceResp.
     */
    @GET(API_GETVIPPRICE)
    Observable<VipPriceResp> getVipPrice(@Query("AppName") String appName);

    /**
     * Needs both the user's phone and the app name, and the reply is parsed into VipInfoResp.
     */
    @GET(API_GETVIPINFO)
    Observable<VipInfoResp> getVipInfo(@Query("UserPhone") String userPhone, @Query("AppName") String appName);

}
