/*
 * Sends signed JSON POST requests for device registration, announcement reads, maintenance checks,
 * VPN archive links, mobile and TV code pairing, published data, and client feedback and reports,
 * then hands each parsed reply to a listener. Every public request method follows one pattern: it
 * builds a new ServerUrlResolver, asks it for a base URL, builds a Retrofit client on that URL,
 * sends one enqueued call, and hands the URL back through onUrlFailed when the client cannot be
 * built or the call fails. Results go to whichever listener field the chosen constructor filled,
 * while the announcement and VPN requests report through the FirebaseInterface. Some replies are
 * also written to SharepreferenceDBHandler or to AppSettings.
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationpresenter;

import app.settings.AppSettings;
import common.NetworkUtils;
import app.settings.ServerUrlResolver;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priderex.rafaleprotvbox.miscelleneious.MyApplication;
import com.priderex.rafaleprotvbox.model.SbpCombinedResponse.SbpCombinedResponse;
import com.priderex.rafaleprotvbox.model.callback.tvcode.MobileCodeActiveCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeGenerateCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeVerifyCallBack;
import com.priderex.rafaleprotvbox.model.database.SharepreferenceDBHandler;
import com.priderex.rafaleprotvbox.model.webrequest.RetrofitPost;
import com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport.ClientFeedbackCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.AddDeviceFirebaseCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.SBPAdvertisementsMaintanceCallBack;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.readAnnouncementFirebaseCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationinterface.FirebaseInterface;
import com.priderex.rafaleprotvbox.sbpfunction.singletonpushnotification.AdvertisementListSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import config.ClientConfig;

/**
 * Each constructor fills the context plus exactly one of the five callback fields and leaves the
 * others null, so one instance reports through a single listener. Most request methods check their
 * listener for null before calling it and otherwise drop the result.
 */
public class FirebasePresenter {
    /**
     * Set only by the two-argument constructor that takes a FirebaseInterface.
     * markAnnouncementRead and getVpnZipUrl call it without a null check, so those two methods
     * need an instance built with that constructor.
     */
    public FirebaseInterface firebaseInterface;
    /**
     * Used to build every ServerUrlResolver and Retrofit client and to reach
     * SharepreferenceDBHandler storage. It is held for the life of the presenter.
     */
    public Context context;
    /**
     * Receives the reply of updateFirebaseDevice. It is filled only by the OnFirebaseTokenListener
     * constructor.
     */
    public OnFirebaseTokenListener firebaseTokenListener;
    /**
     * Receives the results of generateTvCode, verifyTvCode and activateMobileCode, both success
     * and final failure.
     */
    public OnTvCodeProcessListener tvCodeProcessListener;
    /**
     * Receives the whole Retrofit Response from getPublishedData, or onCombinedFailed once the
     * resolver reports an error.
     */
    public OnCombinedListener combinedListener;
    /**
     * Shared by checkMaintenanceMode, sendClientFeedback and sendClientReport. Each of them passes
     * its own message strings to onSuccess and onError.
     */
    public OnClientReportListener clientReportListener;

    /**
     * Wires only the context and the FirebaseInterface. All five listener fields stay null, so
     * requests that report through listeners finish without telling anyone.
     */
    public FirebasePresenter(Context context, FirebaseInterface firebaseInterface) {
        this.context = context;
        this.firebaseInterface = firebaseInterface;
    }

    /**
     * Registers or unregisters this device with the backend. adddevice picks the action value:
     * true sends "add-device" and false sends "remove-device". The caller supplies the credential
     * fields a, s, d and sc already prepared, and r always comes from ClientConfig.clientId.
     */
    public void updateFirebaseDevice(String a, String s, String d, String sc, String deviceid, String deviceUsername, boolean adddevice) {
        // A new resolver is made per call, so URL fallback progress is not shared between separate
        // requests or with the other methods.
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        // A one-element array lets the nested Retrofit callbacks reach the anonymous UrlCallback
        // and pass it back to onUrlFailed. An anonymous class has no name its inner classes could
        // use, and a local variable cannot refer to the object it is still being assigned.
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        // The resolver calls onUrlResolved with a candidate base URL, and onError when it stops
        // offering URLs. Each candidate repeats the whole request build.
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                // createRetrofit can return null for an unusable URL. That URL is then reported as
                // failed with this same callback instead of sending anything.
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    // The add and remove calls share one endpoint method and differ only in this
                    // action string. The deviceid and deviceusername fields are sent in both
                    // cases.
                    if (adddevice) {
                        jsonObject.addProperty("action", "add-device");
                    } else {
                        jsonObject.addProperty("action", "remove-device");
                    }
                    jsonObject.addProperty("deviceid", deviceid);
                    jsonObject.addProperty("deviceusername", deviceUsername);
                    Call<AddDeviceFirebaseCallback> call = api.addDeviceFirebase(jsonObject);
                    call.enqueue(new Callback<AddDeviceFirebaseCallback>() {
                        @Override
                        public void onResponse(@NonNull Call<AddDeviceFirebaseCallback> call,
                                               @NonNull Response<AddDeviceFirebaseCallback> response) {
                            // A reply counts only when the HTTP status is successful and the body
                            // parsed. An error status or an empty body is handled like a transport
                            // failure and moves on to the resolver's next URL.
                            if (response.body() != null && response.isSuccessful()) {
                                // deviceid is stored under the Firebase token slot after both add
                                // and remove, not only after add.
                                SharepreferenceDBHandler.setFirebaseToken(deviceid, context);
                                if (firebaseTokenListener != null) {
                                    firebaseTokenListener.onDeviceAdded(response.body());
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                // Handing back holder[0] keeps any further URL and the final
                                // onError in this same handler, so the same JSON fields are
                                // rebuilt on every retry.
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AddDeviceFirebaseCallback> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                // When the resolver gives up, nothing is stored and firebaseTokenListener is not
                // called; the failure only appears in the log.
                Log.e("honey", "onFailure token not added: ");
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Tells the backend that announcementId was read on deviceId, with action "read-announcement",
     * and passes a parsed reply to firebaseInterface.
     */
    public void markAnnouncementRead(String a, String s, String d, String sc, String deviceId, String announcementId) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "read-announcement");
                    jsonObject.addProperty("deviceid", deviceId);
                    jsonObject.addProperty("announcement_id", announcementId);
                    Call<readAnnouncementFirebaseCallback> call = api.readAnnouncementFirebase(jsonObject);
                    call.enqueue(new Callback<readAnnouncementFirebaseCallback>() {
                        @Override
                        public void onResponse(@NonNull Call<readAnnouncementFirebaseCallback> call,
                                               @NonNull Response<readAnnouncementFirebaseCallback> response) {
                            // Only a successful status with a parsed body reaches the interface.
                            // Unlike most other methods, an error status or an empty body is
                            // neither reported nor retried on another URL; only a transport
                            // failure in onFailure moves to the next URL.
                            if (response.body() != null && response.isSuccessful()) {
                                firebaseInterface.onAnnouncementRead(response.body());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<readAnnouncementFirebaseCallback> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                // ignore
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Asks the backend for maintenance state and saves it locally. Unlike the other requests, a, s
     * and r come from AppSettings and ClientConfig, and the apiSecret parameter is sent as the d
     * field.
     */
    public void checkMaintenanceMode(String apiSecret) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    // The sc value is built here rather than passed in: AppSettings.apiKey, a
                    // fixed literal, the client id, "*" and the apiSecret argument are joined in
                    // that order and then run through NetworkUtils.buildSignature.
                    String signature = AppSettings.apiKey + "*YOUR_SIGNATURE_SALT*" + ClientConfig.clientId + "*" + apiSecret;
                    signature = NetworkUtils.buildSignature(signature);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", AppSettings.apiKey);
                    jsonObject.addProperty("s", AppSettings.apiSecret);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", apiSecret);
                    jsonObject.addProperty("sc", signature);
                    // The action name is read from AppSettings.maintenanceCheckEndpoint, not
                    // written here as a literal like the other methods.
                    jsonObject.addProperty("action", AppSettings.maintenanceCheckEndpoint);
                    Call<SBPAdvertisementsMaintanceCallBack> call = api.getSBPAdvertisementsMaintance(jsonObject);
                    call.enqueue(new Callback<SBPAdvertisementsMaintanceCallBack>() {
                        @Override
                        public void onResponse(Call<SBPAdvertisementsMaintanceCallBack> call, Response<SBPAdvertisementsMaintanceCallBack> response) {
                            // An error status or a missing body is not retried on another URL; it
                            // skips straight to the advertisement list clear below.
                            if (response.isSuccessful() && response.body() != null) {
                                // Three conditions must all hold before anything is stored: action
                                // and action_name are non-null, and action is exactly "success"
                                // (case-sensitive). Any other reply leaves the saved maintenance
                                // state as it was.
                                if (response.body().getAction() != null && response.body().getAction_name() != null && response.body().getAction().equals("success")) {
                                    if (clientReportListener != null) {
                                        // This first onSuccess("") fires for every accepted reply
                                        // before the mode is examined.
                                        clientReportListener.onSuccess("");
                                    }
                                    // Normal maintenance check flow
                                    if (response.body().getMaintance_mode() != null && response.body().getMaintance_mode().equalsIgnoreCase("on")) {
                                        SharepreferenceDBHandler.setMaintanceModeState(true, context);

                                    } else {
                                        SharepreferenceDBHandler.setMaintanceModeState(false, context);
                                        if (clientReportListener != null) {
                                            clientReportListener.onSuccess("true");
                                        }
                                    }
                                    String footermessage = response.body().getMaintance_footer_message();
                                    String messageMaintance = response.body().getMaintance_message();
                                    // Each message is saved only when present. A reply without one
                                    // keeps the message stored by an earlier check.
                                    if (footermessage != null) {
                                        SharepreferenceDBHandler.setMaintanceModeFooterMessage(footermessage, context);
                                    }
                                    if (messageMaintance != null) {
                                        SharepreferenceDBHandler.setMaintanceModeMessage(messageMaintance, context);
                                    }

                                }
                            }
                            // This runs for every response that arrives, accepted or not, so the
                            // shared advertisement list is emptied after each maintenance check.
                            // It does not run on a transport failure, which goes to the next URL
                            // instead.
                            AdvertisementListSingleton.getInstance().getAdvertisementList().clear();
                        }

                        @Override
                        public void onFailure(Call<SBPAdvertisementsMaintanceCallBack> call, Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                // An empty string is the only error detail the listener gets when no URL could be
                // used.
                if (clientReportListener != null) {
                    clientReportListener.onError("");
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Requests the "get-ovpnzip" action and hands the raw JsonElement reply to firebaseInterface
     * without mapping it to a model.
     */
    public void getVpnZipUrl(String a, String s, String d, String sc) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "get-ovpnzip");
                    Call<JsonElement> call = api.getFirebaseVPNUrl(jsonObject);
                    call.enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                            if (response.body() != null && response.isSuccessful()) {
                                // The reply is delivered first, and NetworkUtils.resetRequestState
                                // runs after that.
                                firebaseInterface.onVpnZipUrlReceived(response.body());
                                // resetRequestState runs here on success and again in onError when
                                // the resolver gives up. A retry on another URL does not run it.
                                NetworkUtils.resetRequestState();
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                NetworkUtils.resetRequestState();
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Sends a mobile activation code with playlist and billing details under action
     * "activatecodemobile", and reports the result to tvCodeProcessListener.
     */
    public void activateMobileCode(String a, String s, String d, String sc, String code, String username, String password,
                                   String anyName, String dns, String type, String m3uLink, int billingId, String billingUser, String billingPass) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "activatecodemobile");
                    jsonObject.addProperty("code", code);
                    // Every user-supplied detail except code and type goes through
                    // NetworkUtils.encodeField before being added to the JSON.
                    jsonObject.addProperty("username", NetworkUtils.encodeField(username));
                    jsonObject.addProperty("password", NetworkUtils.encodeField(password));
                    jsonObject.addProperty("anyname", NetworkUtils.encodeField(anyName));
                    jsonObject.addProperty("dns", NetworkUtils.encodeField(dns));
                    jsonObject.addProperty("type", type);
                    jsonObject.addProperty("m3ulink", NetworkUtils.encodeField(m3uLink));
                    // billingId is an int, so it is turned into a string first and then encoded;
                    // for example 42 becomes "42" before encodeField runs.
                    jsonObject.addProperty("billingId", NetworkUtils.encodeField(String.valueOf(billingId)));
                    jsonObject.addProperty("billingUser", NetworkUtils.encodeField(billingUser));
                    jsonObject.addProperty("billingPass", NetworkUtils.encodeField(billingPass));
                    Call<MobileCodeActiveCallBack> call = api.mobileCodeActivate(jsonObject);
                    call.enqueue(new Callback<MobileCodeActiveCallBack>() {
                        @Override
                        public void onResponse(@NonNull Call<MobileCodeActiveCallBack> call,
                                               @NonNull Response<MobileCodeActiveCallBack> response) {
                            // A parsed body on a successful status goes to onMobileCodeActivated.
                            // Anything else tries the next URL, and onMobileCodeActivateFailed
                            // runs only when the resolver finally calls onError.
                            if (response.body() != null && response.isSuccessful()) {
                                if (tvCodeProcessListener != null) {
                                    tvCodeProcessListener.onMobileCodeActivated(response.body());
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<MobileCodeActiveCallBack> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("dnsnotfound - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                if (tvCodeProcessListener != null) {
                    tvCodeProcessListener.onMobileCodeActivateFailed();
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Fetches the combined published-data reply for deviceid. The r value is taken from the caller
     * here, not from ClientConfig.clientId as in most other methods.
     */
    public void getPublishedData(String a, String s, String r, String d, String sc, String name, String deviceid) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", r);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "get-publisheddata");
                    jsonObject.addProperty("deviceid", deviceid);
                    RetrofitPost api = retrofit.create(RetrofitPost.class);
                    Call<SbpCombinedResponse> call = api.SbpCombinedRequest(jsonObject);
                    call.enqueue(new Callback<SbpCombinedResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<SbpCombinedResponse> call, @NonNull Response<SbpCombinedResponse> response) {
                            // Only the HTTP status is checked. The whole Response is passed on, so
                            // the listener can receive a null body and must check it itself.
                            if (response.isSuccessful()) {
                                if (combinedListener != null) {
                                    combinedListener.onCombinedResponse(response);
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<SbpCombinedResponse> call, @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });

                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                if (combinedListener != null) {
                    combinedListener.onCombinedFailed();
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Posts free-text feedback with action "addclientfeedback". a and s come from AppSettings,
     * while d and sc come from the caller.
     */
    public void sendClientFeedback(String d, String sc, String feedback, String username, String macAddress) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", AppSettings.apiKey);
                    jsonObject.addProperty("s", AppSettings.apiSecret);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "addclientfeedback");
                    jsonObject.addProperty("feedback", feedback);
                    jsonObject.addProperty("username", username);
                    jsonObject.addProperty("macaddress", macAddress);
                    Call<ClientFeedbackCallback> call = api.clientsFeedbackRequest(jsonObject);
                    call.enqueue(new Callback<ClientFeedbackCallback>() {
                        @Override
                        public void onResponse(@NonNull Call<ClientFeedbackCallback> call,
                                               @NonNull Response<ClientFeedbackCallback> response) {
                            // All three checks must hold, including a non-null status field.
                            // Otherwise the call is treated as failed and the next URL is tried.
                            if (response.body() != null && response.isSuccessful() && response.body().getStatus() != null) {
                                // "success" and "error" are matched case-insensitively. Any other
                                // status value ends the request with no callback and no retry.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    if (clientReportListener != null) {
                                        clientReportListener.onSuccess("");
                                    }
                                } else if (response.body().getStatus().equalsIgnoreCase("error")) {
                                    if (clientReportListener != null) {
                                        clientReportListener.onError("");
                                    }
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ClientFeedbackCallback> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                if (clientReportListener != null) {
                    clientReportListener.onError("");
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Posts a playback or content report with action "addreport". It carries the section,
     * category, title, cases, custom message and stream fields, and a and s come from AppSettings.
     */
    public void sendClientReport(String d, String sc, String username, String macAddress,
                                 String section, String sectionCategory, String reportTitle, String reportSubTitle,
                                 String reportCases, String reportCustomMessage, String streamName, int streamId) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", AppSettings.apiKey);
                    jsonObject.addProperty("s", AppSettings.apiSecret);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "addreport");
                    jsonObject.addProperty("username", username);
                    jsonObject.addProperty("macaddress", macAddress);
                    jsonObject.addProperty("section", section);
                    jsonObject.addProperty("section_category", sectionCategory);
                    jsonObject.addProperty("report_title", reportTitle);
                    jsonObject.addProperty("report_sub_title", reportSubTitle);
                    jsonObject.addProperty("report_cases", reportCases);
                    jsonObject.addProperty("report_custom_message", reportCustomMessage);
                    jsonObject.addProperty("stream_name", streamName);
                    // stream_id is added as a JSON number, while every other field here is added
                    // as a string.
                    jsonObject.addProperty("stream_id", streamId);
                    // The stream and category values are written to the error log before the call
                    // is sent.
                    Log.e("www", streamName);
                    Log.e("www", sectionCategory);
                    Log.e("www", streamId + "");
                    Log.e("www", streamId + "");
                    Call<ClientFeedbackCallback> call = api.clientsReportRequest(jsonObject);
                    call.enqueue(new Callback<ClientFeedbackCallback>() {
                        @Override
                        public void onResponse(@NonNull Call<ClientFeedbackCallback> call,
                                               @NonNull Response<ClientFeedbackCallback> response) {
                            // A parsed body with a non-null status always ends the request:
                            // "success" (case-insensitive) sends "Reported Successfully", and any
                            // other status sends the fixed failure text.
                            if (response != null) {
                                if (response.body() != null && response.isSuccessful() && response.body().getStatus() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        if (clientReportListener != null) {
                                            clientReportListener.onSuccess("Reported Successfully");
                                        }
                                    } else {
                                        if (clientReportListener != null) {
                                            clientReportListener.onError("Something went Wrong Report not Submited");
                                        }
                                    }
                                } else {
                                    // When the body or its status is missing, the HTTP reason
                                    // phrase is passed on if it is non-empty; a null or empty
                                    // phrase falls back to the same fixed failure text. An error
                                    // status on this path is not retried.
                                    if (response.message() != null) {
                                        if (!response.message().isEmpty()) {
                                            if (clientReportListener != null) {
                                                clientReportListener.onError(response.message());
                                            }
                                        } else {
                                            if (clientReportListener != null) {
                                                clientReportListener.onError("Something went Wrong Report not Submited");
                                            }
                                        }
                                    } else {
                                        if (clientReportListener != null) {
                                            clientReportListener.onError("Something went Wrong Report not Submited");
                                        }
                                    }
                                }
                            } else {
                                // The next URL is tried from onResponse only if the response
                                // object itself is null. Otherwise retries happen only from
                                // onFailure or when no Retrofit client could be built.
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ClientFeedbackCallback> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                if (clientReportListener != null) {
                    // The same fixed text as the reply-level failure is sent, so the listener
                    // cannot tell that no URL worked from a rejected report.
                    clientReportListener.onError("Something went Wrong Report not Submited");
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Registers a TV pairing code for a device with action "registercodetv". This request uses the
     * key device_id with an underscore, while updateFirebaseDevice and getPublishedData use
     * deviceid.
     */
    public void generateTvCode(String a, String s, String d, String sc, String deviceid, String code) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", ClientConfig.clientId);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "registercodetv");
                    jsonObject.addProperty("device_id", deviceid);
                    jsonObject.addProperty("code", code);
                    Call<TVCodeGenerateCallBack> call = api.tvCodeGenerate(jsonObject);
                    call.enqueue(new Callback<TVCodeGenerateCallBack>() {
                        @Override
                        public void onResponse(@NonNull Call<TVCodeGenerateCallBack> call,
                                               @NonNull Response<TVCodeGenerateCallBack> response) {
                            // Only a parsed body on a successful status reaches onTvCodeGenerated.
                            // Other replies try the next URL, and onTvCodeGenerateFailed waits for
                            // the resolver's onError.
                            if (response.body() != null && response.isSuccessful()) {
                                if (tvCodeProcessListener != null) {
                                    tvCodeProcessListener.onTvCodeGenerated(response.body());
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<TVCodeGenerateCallBack> call,
                                              @NonNull Throwable t) {
                            MyApplication.log("dnsnotfound - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                if (tvCodeProcessListener != null) {
                    tvCodeProcessListener.onTvCodeGenerateFailed();
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Checks a TV pairing code with action "verifycodetv". As in getPublishedData, the caller
     * supplies r.
     */
    public void verifyTvCode(String a, String s, String d, String sc, String deviceid, String code, String r) {
        ServerUrlResolver resolver = new ServerUrlResolver(context);
        ServerUrlResolver.UrlCallback[] holder = new ServerUrlResolver.UrlCallback[1];
        holder[0] = new ServerUrlResolver.UrlCallback() {
            @Override
            public void onUrlResolved(String url) {
                Retrofit retrofit = NetworkUtils.createRetrofit(context, url);
                if (retrofit != null) {
                    RetrofitPost api = retrofit
                            .create(RetrofitPost.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("a", a);
                    jsonObject.addProperty("s", s);
                    jsonObject.addProperty("r", r);
                    jsonObject.addProperty("d", d);
                    jsonObject.addProperty("sc", sc);
                    jsonObject.addProperty("action", "verifycodetv");
                    jsonObject.addProperty("code", code);
                    jsonObject.addProperty("device_id", deviceid);
                    Call<TVCodeVerifyCallBack> call = api.tvCodeVerify(jsonObject);
                    call.enqueue(new Callback<TVCodeVerifyCallBack>() {
                        @Override
                        public void onResponse(@NonNull Call<TVCodeVerifyCallBack> call,
                                               @NonNull Response<TVCodeVerifyCallBack> response) {
                            // The flag is set to true before the body is checked, so a rejected
                            // reply also sets it.
                            AppSettings.notificationsEnabled = true; // update the status here
                            if (response.body() != null && response.isSuccessful()) {
                                if (tvCodeProcessListener != null) {
                                    tvCodeProcessListener.onTvCodeVerified(response.body());
                                }
                            } else {
                                MyApplication.log("failure - trying next URL");
                                resolver.onUrlFailed(url, holder[0]);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<TVCodeVerifyCallBack> call,
                                              @NonNull Throwable t) {
                            // A transport failure sets the same flag before moving to the next
                            // URL, so after any reply or failure on a built client the flag is
                            // true, whether or not the code was verified.
                            AppSettings.notificationsEnabled = true; // update the status here
                            MyApplication.log("failure - trying next URL");
                            resolver.onUrlFailed(url, holder[0]);
                        }
                    });
                } else {
                    MyApplication.log("retrofit url for this url");
                    resolver.onUrlFailed(url, holder[0]);
                }
            }

            @Override
            public void onError(String error) {
                // onTvCodeVerifyFailed is the only failure signal the listener gets. The per-URL
                // failures above are not passed on.
                MyApplication.log("onError");
                if (tvCodeProcessListener != null) {
                    tvCodeProcessListener.onTvCodeVerifyFailed();
                }
            }
        };
        resolver.resolveWorkingUrl(holder[0]);
    }

    /**
     * Wires only the TV code listener, for generateTvCode, verifyTvCode and activateMobileCode.
     * firebaseInterface stays null here.
     */
    public FirebasePresenter(Context context, OnTvCodeProcessListener tvCodeProcessListener) {
        this.tvCodeProcessListener = tvCodeProcessListener;
        this.context = context;
    }

    /**
     * Wires only the listener used by updateFirebaseDevice. firebaseInterface stays null here.
     */
    public FirebasePresenter(Context context, OnFirebaseTokenListener firebaseTokenListener) {
        this.firebaseTokenListener = firebaseTokenListener;
        this.context = context;
    }

    /**
     * Wires the listener shared by checkMaintenanceMode, sendClientFeedback and sendClientReport.
     */
    public FirebasePresenter(Context context, OnClientReportListener clientReportListener) {
        this.clientReportListener = clientReportListener;
        this.context = context;
    }

    /**
     * Wires only the listener for getPublishedData.
     */
    public FirebasePresenter(Context context, OnCombinedListener combinedListener) {
        this.combinedListener = combinedListener;
        this.context = context;
    }

    /**
     * Called once per successful add or remove reply, after deviceid has been stored.
     */
    public interface OnFirebaseTokenListener {
        void onDeviceAdded(AddDeviceFirebaseCallback deviceFirebaseCallback);
    }

    public interface OnAnnouncementReceived {

    }

    /**
     * Groups the success and final-failure callbacks of the three pairing requests. The failure
     * callbacks carry no detail, and each fires only after the resolver calls onError.
     */
    public interface OnTvCodeProcessListener {
        void onTvCodeGenerated(TVCodeGenerateCallBack tvCodeGenerateCallBack);

        void onTvCodeGenerateFailed();

        void onTvCodeVerified(TVCodeVerifyCallBack codeVerifyCallBack);

        void onTvCodeVerifyFailed();

        void onMobileCodeActivateFailed();

        void onMobileCodeActivated(MobileCodeActiveCallBack mobileCodeActiveCallBack);
    }

    /**
     * onCombinedResponse receives the raw Response, so status and body checks are left to the
     * listener.
     */
    public interface OnCombinedListener {
        void onCombinedResponse(Response<SbpCombinedResponse> response);

        void onCombinedFailed();
    }

    /**
     * The string arguments differ by caller: the maintenance check sends "" or "true", feedback
     * sends "", and reports send a readable message or the server's reason phrase.
     */
    public interface OnClientReportListener {
        void onSuccess(String messageString);

        void onError(String string);
    }
}
