/*
 * Retrofit service declaration in which every call posts a Gson-serialized JsonObject to the one
 * relative path, so the body's action field, set by the caller, is what tells the requests apart,
 * and each method's return type only picks the class Gson maps the answer onto.
 */
package com.priderex.rafaleprotvbox.model.webrequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priderex.rafaleprotvbox.model.SbpCombinedResponse.SbpCombinedResponse;
import com.priderex.rafaleprotvbox.model.callback.tvcode.MobileCodeActiveCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeGenerateCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeVerifyCallBack;
import com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport.ClientFeedbackCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.AddDeviceFirebaseCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.SBPAdvertisementsMaintanceCallBack;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.readAnnouncementFirebaseCallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The panel server's requests: each posts its JSON, whose "action" names it, to the same path.
 */
public interface RetrofitPost {
    /**
     * No leading slash, so Retrofit resolves it under the base URL's own path: a base ending in
     * panel/ yields panel/api.php, where a leading slash would replace that path with /api.php.
     */
    String PATH = "api.php";

    @POST(PATH)
    Call<AddDeviceFirebaseCallback> addDeviceFirebase(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<readAnnouncementFirebaseCallback> readAnnouncementFirebase(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<SBPAdvertisementsMaintanceCallBack> getSBPAdvertisementsMaintance(@Body JsonObject jsonObject);

    /**
     * Returns the answer as an untyped JSON tree, so any shape the server sends is accepted and
     * passed on whole.
     */
    @POST(PATH)
    Call<JsonElement> getFirebaseVPNUrl(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<MobileCodeActiveCallBack> mobileCodeActivate(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<SbpCombinedResponse> SbpCombinedRequest(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<ClientFeedbackCallback> clientsFeedbackRequest(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<ClientFeedbackCallback> clientsReportRequest(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<TVCodeGenerateCallBack> tvCodeGenerate(@Body JsonObject jsonObject);

    @POST(PATH)
    Call<TVCodeVerifyCallBack> tvCodeVerify(@Body JsonObject jsonObject);
}
