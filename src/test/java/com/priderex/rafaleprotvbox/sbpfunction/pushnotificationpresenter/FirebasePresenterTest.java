/*
 * Runs each FirebasePresenter job against a local MockWebServer and checks both ends: the JSON
 * body posted and the calls made on a Recorder. setUp repoints the shared static settings at that
 * server before every test, answers are queued in the order requests will arrive, and each test
 * reads listener calls with Recorder.next and requests with request, both waiting at most ten
 * seconds.
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationpresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priderex.rafaleprotvbox.model.database.SharepreferenceDBHandler;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationinterface.FirebaseInterface;
import com.priderex.rafaleprotvbox.sbpfunction.singletonpushnotification.AdvertisementListSingleton;
import config.ClientConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides the Android classes and a real application Context on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebasePresenterTest {
    private static final String SUCCESS = "{\"status\":\"success\"}";
    /**
     * Compared in full with the listener string, so it must match the presenter's text character
     * for character.
     */
    private static final String REPORT_FAILED = "Something went Wrong Report not Submited";

    private final MockWebServer server = new MockWebServer();
    private final Recorder recorder = new Recorder();
    private Context context;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The mock server becomes the only URL; the fallback test replaces this list with its own.
        AppSettings.serverUrls = new String[]{server.url("/").toString()};
        AppSettings.apiKey = "k";
        AppSettings.apiSecret = "s";
        AppSettings.maintenanceCheckEndpoint = "maintenance";
        // Reset because the verify job turns it on, so each test starts from false.
        AppSettings.notificationsEnabled = false;
        // Returned as the r field of device requests and part of the maintenance signature.
        ClientConfig.clientId = "7";
        context = RuntimeEnvironment.getApplication();
        // Same file name as SharepreferenceDBHandler, so asserts read what the presenter stored.
        preferences = context.getSharedPreferences(SharepreferenceDBHandler.PREFERENCES, Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * MockWebServer hands queued answers out first in, first out, one per request, so queue them
     * in call order.
     */
    private void answer(int times, String body) {
        for (int i = 0; i < times; i++) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    private JsonObject request(String action) throws InterruptedException {
        // Requests come in arrival order; a ten-second timeout returns null and the next line then
        // fails.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /api.php HTTP/1.1", request.getRequestLine());
        JsonObject json = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // Path and method are the same for every job, so action is what tells them apart.
        assertEquals(action, json.get("action").getAsString());
        return json;
    }

    @Test
    public void updateFirebaseDeviceAddsAndRemovesAndStoresTheDeviceIdAsToken() throws Exception {
        // Recorder is every listener kind at once; the cast picks the kind this presenter is built
        // for.
        FirebasePresenter presenter = new FirebasePresenter(context, (FirebasePresenter.OnFirebaseTokenListener) recorder);
        answer(2, SUCCESS);

        // The last argument true selects add-device; false below selects remove-device.
        presenter.updateFirebaseDevice("a", "s", "d", "sc", "device-1", "user", true);
        assertEquals("onDeviceAdded success", recorder.next());
        JsonObject added = request("add-device");
        assertEquals("device-1", added.get("deviceid").getAsString());
        assertEquals("user", added.get("deviceusername").getAsString());
        // r comes from ClientConfig.clientId, 7 from setUp, not from an argument.
        assertEquals("7", added.get("r").getAsString());
        // The device id is also stored under FIREBASE_TOKEN; the removal below overwrites it
        // rather than clearing it.
        assertEquals("device-1", preferences.getString(SharepreferenceDBHandler.FIREBASE_TOKEN, null));

        presenter.updateFirebaseDevice("a", "s", "d", "sc", "device-2", "user", false);
        assertEquals("onDeviceAdded success", recorder.next());
        assertEquals("device-2", request("remove-device").get("deviceid").getAsString());
        assertEquals("device-2", preferences.getString(SharepreferenceDBHandler.FIREBASE_TOKEN, null));
    }

    @Test
    public void markAnnouncementReadReachesFirebaseInterface() throws Exception {
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebaseInterface) recorder).markAnnouncementRead("a", "s", "d", "sc", "device-1", "9");

        assertEquals("onAnnouncementRead success", recorder.next());
        JsonObject json = request("read-announcement");
        // Sent as given, under deviceid and announcement_id.
        assertEquals("device-1", json.get("deviceid").getAsString());
        assertEquals("9", json.get("announcement_id").getAsString());
    }

    @Test
    public void checkMaintenanceModeSignsTheRequestAndStoresTheAnswer() throws Exception {
        // Filled so the test can see the presenter empty it after the answer.
        List<Object> advertisements = AdvertisementListSingleton.getInstance().getAdvertisementList();
        advertisements.add("advertisement");
        answer(1, "{\"action\":\"success\",\"action_name\":\"maintenance\",\"maintance_mode\":\"off\","
                + "\"maintance_message\":\"M\",\"maintance_footer_message\":\"F\"}");

        new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) recorder).checkMaintenanceMode("x");

        // An off answer gives two success calls, first with "" and then with "true"; an on answer,
        // in the next test, gives one.
        assertEquals("onSuccess ", recorder.next());
        assertEquals("onSuccess true", recorder.next());
        // The list empties after the listener is told, so polling is needed rather than one check.
        Recorder.await(advertisements::isEmpty);
        // The action is AppSettings.maintenanceCheckEndpoint, not a fixed name.
        JsonObject json = request("maintenance");
        // This job reads key and secret from AppSettings and takes only d from its argument.
        assertEquals("k", json.get("a").getAsString());
        assertEquals("s", json.get("s").getAsString());
        // Changing the key, client id or this argument changes the signed text and so the expected
        // sc.
        assertEquals("x", json.get("d").getAsString());
        // The MD5 of "k*YOUR_SIGNATURE_SALT*7*x".
        assertEquals("cf0d48a7c6daddbc7b61e5029ed7a631", json.get("sc").getAsString());
        // Default true makes the assert fail if nothing was stored; off is kept as false.
        assertFalse(preferences.getBoolean(SharepreferenceDBHandler.MAINTANCE_MODE_STATE, true));
        assertEquals("M", preferences.getString(SharepreferenceDBHandler.MAINTANCE_MODE_MESSAGE, null));
        assertEquals("F", preferences.getString(SharepreferenceDBHandler.MAINTANCE_MODE_FOOTER_MESSAGE, null));

        // A presenter made for another screen has no report listener.
        advertisements.add("advertisement");
        answer(1, "{\"action\":\"success\",\"action_name\":\"maintenance\",\"maintance_mode\":\"off\","
                + "\"maintance_message\":\"N\"}");
        // A presenter built with a TV-code listener still stores the answer and empties the list.
        new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder).checkMaintenanceMode("x");
        Recorder.await(advertisements::isEmpty);
        assertEquals("N", preferences.getString(SharepreferenceDBHandler.MAINTANCE_MODE_MESSAGE, null));
    }

    @Test
    public void maintenanceOnReportsOnceAndARefusalStoresNothing() throws Exception {
        FirebasePresenter presenter = new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) recorder);
        List<Object> advertisements = AdvertisementListSingleton.getInstance().getAdvertisementList();
        // The first answer has mode on; the second is a refusal with action error.
        answer(1, "{\"action\":\"success\",\"action_name\":\"maintenance\",\"maintance_mode\":\"on\"}");
        answer(1, "{\"action\":\"error\",\"maintance_mode\":\"off\",\"maintance_message\":\"M\"}");

        advertisements.add("advertisement");
        presenter.checkMaintenanceMode("x");
        // Mode on reports this one call only; the empty queue checked later shows no more came.
        assertEquals("onSuccess ", recorder.next());
        Recorder.await(advertisements::isEmpty);
        assertTrue(preferences.getBoolean(SharepreferenceDBHandler.MAINTANCE_MODE_STATE, false));

        advertisements.add("advertisement");
        presenter.checkMaintenanceMode("x");
        // The refused answer still ends with the list emptied.
        Recorder.await(advertisements::isEmpty);
        assertTrue(recorder.calls.isEmpty());
        // The refusal's mode off was not stored, so true remains, and its message M never reached
        // the preferences.
        assertTrue(preferences.getBoolean(SharepreferenceDBHandler.MAINTANCE_MODE_STATE, false));
        assertFalse(preferences.contains(SharepreferenceDBHandler.MAINTANCE_MODE_MESSAGE));
    }

    @Test
    public void getVpnZipUrlHandsOnTheRawJson() throws Exception {
        // No spaces in the body, so the JSON tree's compact toString reproduces it exactly.
        answer(1, "{\"status\":\"success\",\"url\":\"http://panel/vpn.zip\"}");

        new FirebasePresenter(context, (FirebaseInterface) recorder).getVpnZipUrl("a", "s", "d", "sc");

        assertEquals("onVpnZipUrlReceived {\"status\":\"success\",\"url\":\"http://panel/vpn.zip\"}", recorder.next());
        request("get-ovpnzip");
    }

    @Test
    public void activateMobileCodeEncodesTheCredentials() throws Exception {
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder).activateMobileCode(
                "a", "s", "d", "sc", "1234", "user", "pass", "name", "dns", "m3u", "link", 42, "bu", "bp");

        assertEquals("onMobileCodeActivated success", recorder.next());
        JsonObject json = request("activatecodemobile");
        // Code and type arrive as given, while username and billingId arrive encoded, the int
        // billing id included, as text.
        assertEquals("1234", json.get("code").getAsString());
        assertEquals("m3u", json.get("type").getAsString());
        assertEquals("dXNlcg==", json.get("username").getAsString());
        assertEquals("NDI=", json.get("billingId").getAsString());
    }

    @Test
    public void getPublishedDataHandsOnTheResponse() throws Exception {
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebasePresenter.OnCombinedListener) recorder)
                .getPublishedData("a", "s", "r", "d", "sc", "name", "device-1");

        // The listener gets the whole Retrofit response; Recorder prints the body's status.
        assertEquals("onCombinedResponse success", recorder.next());
        JsonObject json = request("get-publisheddata");
        // r is the third argument here, not ClientConfig.clientId as in device requests.
        assertEquals("r", json.get("r").getAsString());
        assertEquals("device-1", json.get("deviceid").getAsString());
    }

    @Test
    public void sendClientFeedbackReportsTheServersStatus() throws Exception {
        FirebasePresenter presenter = new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) recorder);
        answer(1, SUCCESS);
        // The second answer carries status error, so the second call must report failure.
        answer(1, "{\"status\":\"error\"}");

        presenter.sendClientFeedback("d", "sc", "good", "user", "mac");
        assertEquals("onSuccess ", recorder.next());
        assertEquals("good", request("addclientfeedback").get("feedback").getAsString());

        // The empty feedback is still sent; the failure comes from the queued status, not from the
        // input.
        presenter.sendClientFeedback("d", "sc", "", "user", "mac");
        assertEquals("onError ", recorder.next());
    }

    @Test
    public void sendClientReportReportsTheServersStatusAndHttpErrors() throws Exception {
        FirebasePresenter presenter = new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) recorder);
        answer(1, SUCCESS);
        answer(1, "{\"status\":\"error\"}");
        server.enqueue(new MockResponse().setResponseCode(500));

        presenter.sendClientReport("d", "sc", "user", "mac", "live", "news", "title", "sub", "cases", "msg", "stream", 5);
        assertEquals("onSuccess Reported Successfully", recorder.next());
        JsonObject json = request("addreport");
        assertEquals("title", json.get("report_title").getAsString());
        // stream_id goes out as a JSON number, unlike the encoded billingId of the mobile-code
        // job.
        assertTrue(json.get("stream_id").getAsJsonPrimitive().isNumber());

        presenter.sendClientReport("d", "sc", "user", "mac", "live", "news", "", "sub", "cases", "msg", "stream", 5);
        assertEquals("onError " + REPORT_FAILED, recorder.next());

        presenter.sendClientReport("d", "sc", "user", "mac", "live", "news", "title", "sub", "cases", "msg", "stream", 5);
        // An HTTP error gives Server Error and a status error the fixed failure text, so the two
        // paths differ.
        assertEquals("onError Server Error", recorder.next());
    }

    @Test
    public void generateTvCodeSendsTheCodeForTheDevice() throws Exception {
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder)
                .generateTvCode("a", "s", "d", "sc", "device-1", "1234");

        assertEquals("onTvCodeGenerated success", recorder.next());
        JsonObject json = request("registercodetv");
        // This job names the field device_id, where device requests use deviceid.
        assertEquals("device-1", json.get("device_id").getAsString());
        assertEquals("1234", json.get("code").getAsString());
    }

    @Test
    public void verifyTvCodeEnablesNotifications() throws Exception {
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder)
                .verifyTvCode("a", "s", "d", "sc", "device-1", "1234", "r");

        assertEquals("onTvCodeVerified success", recorder.next());
        JsonObject json = request("verifycodetv");
        assertEquals("r", json.get("r").getAsString());
        assertEquals("device-1", json.get("device_id").getAsString());
        // A successful verify turns notifications on; setUp set it to false.
        assertTrue(AppSettings.notificationsEnabled);
    }

    @Test
    public void aFailedUrlMovesOnToTheNextOne() throws Exception {
        // Started then shut down, so its URL names a port with nothing listening.
        MockWebServer dead = new MockWebServer();
        dead.start();
        dead.shutdown();
        MockWebServer failing = new MockWebServer();
        failing.enqueue(new MockResponse().setResponseCode(500));
        failing.start();
        // Failures in order: a URL Retrofit rejects, a refused connection, an HTTP 500, then the
        // working server.
        AppSettings.serverUrls = new String[]{"not a url", dead.url("/").toString(), failing.url("/").toString(),
                server.url("/").toString()};
        answer(1, SUCCESS);

        new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder)
                .generateTvCode("a", "s", "d", "sc", "device-1", "1234");

        assertEquals("onTvCodeGenerated success", recorder.next());
        // One request only: an HTTP 500 moves on to the next URL instead of retrying the same one.
        assertEquals(1, failing.getRequestCount());
        failing.shutdown();
    }

    @Test
    public void theErrorPathRunsWhenNoUrlIsLeft() throws Exception {
        // The dispatcher replaces the queue and answers every request with 500, so every job fails
        // on the only URL.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        FirebasePresenter tvCode = new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) recorder);
        tvCode.generateTvCode("a", "s", "d", "sc", "device-1", "1234");
        // TV-code jobs report failure through their own no-argument methods.
        assertEquals("onTvCodeGenerateFailed", recorder.next());
        tvCode.verifyTvCode("a", "s", "d", "sc", "device-1", "1234", "r");
        assertEquals("onTvCodeVerifyFailed", recorder.next());
        assertTrue(AppSettings.notificationsEnabled);
        tvCode.activateMobileCode("a", "s", "d", "sc", "1234", "u", "p", "n", "dns", "m3u", "link", 1, "bu", "bp");
        assertEquals("onMobileCodeActivateFailed", recorder.next());
        new FirebasePresenter(context, (FirebasePresenter.OnCombinedListener) recorder)
                .getPublishedData("a", "s", "r", "d", "sc", "name", "device-1");
        assertEquals("onCombinedFailed", recorder.next());
        FirebasePresenter report = new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) recorder);
        report.sendClientFeedback("d", "sc", "good", "user", "mac");
        assertEquals("onError ", recorder.next());

        // The presenter already exists, so this empty list taking effect shows the URLs are read
        // per job.
        AppSettings.serverUrls = new String[0];
        report.checkMaintenanceMode("x");
        assertEquals("onError ", recorder.next());
        report.sendClientReport("d", "sc", "user", "mac", "live", "news", "title", "sub", "cases", "msg", "stream", 5);
        // With no URL at all, the report gives the fixed failure text, not Server Error.
        assertEquals("onError " + REPORT_FAILED, recorder.next());
    }
}
