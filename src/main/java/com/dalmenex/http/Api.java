/*
 * Retrofit interface; with the scalars converter RetrofitFactory installs, every call emits the
 * raw reply body as a String, which BaseStringObserver2 then decodes.
 */
package com.dalmenex.http;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The API server's calls; each replies {"code":1,"msg":...,"data":...}, code 1 meaning success. */
public interface Api {
    /**
     * Paths have no leading slash, so they resolve under the base URL's path.
     */
    @GET("selectmyip")
    Observable<String> selectmyip();

    @POST("getSms")
    Observable<String> getSms();

    @FormUrlEncoded
    @POST("changeZjPwd2")
    Observable<String> changeZjPwd2(@Field("code") String code, @Field("pwd") String pwd, @Field("loginpwd") String loginPwd);

    @FormUrlEncoded
    @POST("delCode")
    Observable<String> delCode(@Field("id") int id);

    @FormUrlEncoded
    @POST("openOrclose")
    Observable<String> openOrclose(@Field("is_lock") int isLock, @Field("id") int id);

    @FormUrlEncoded
    @POST("editCode")
    Observable<String> editCode(@Field("id") int id, @Field("limitamount") String amount, @Field("isbigsmall") int isBig);

    @FormUrlEncoded
    @POST("editBankCard")
    Observable<String> editBankCard(@Field("id") int id, @Field("limitamount") String amount, @Field("isbigsmall") int isBig);
}
