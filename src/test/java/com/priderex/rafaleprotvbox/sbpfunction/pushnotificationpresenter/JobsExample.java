/*
 * Runs every presenter job once in sequence against a locally started PanelServer, printing one
 * line per job from the listener call and any stored preference. The URL list puts an unreachable
 * address first, so each job fails there before reaching the panel URL, which exercises the
 * fallback on every call. Presenters are built per listener kind, as the screens would be, and the
 * same device id and code carry through generate, activate and verify.
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationpresenter;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppSettings;
import com.priderex.rafaleprotvbox.model.database.SharepreferenceDBHandler;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationinterface.FirebaseInterface;
import com.priderex.rafaleprotvbox.sbpfunction.singletonpushnotification.AdvertisementListSingleton;
import config.ClientConfig;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/**
 * The README's example: every job of the presenter once, as the app's screens call them, against
 * the stand-in panel server of stubs/, behind a dead URL that each job first fails on. Not part of
 * the plain test run: mvn -q test -Dtest=JobsExample
 */
@RunWith(RobolectricTestRunner.class)
public class JobsExample {
    @Test
    public void runEveryJob() throws Exception {
        PanelServer panel = new PanelServer("off", "Back in an hour", "The panel team", "https://downloads.example/vpn.zip");
        String deadUrl;
        // Port 0 lets the system pick a free loopback port; the socket closes at the end of this
        // block, so the URL names a port nothing listens on and connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            deadUrl = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
        }
        // panel.start() returns the base URL placed second, tried after the dead one fails.
        AppSettings.serverUrls = new String[]{deadUrl, panel.start()};
        AppSettings.apiKey = "example-key";
        AppSettings.apiSecret = "example-secret";
        AppSettings.maintenanceCheckEndpoint = "get-maintenance";
        ClientConfig.clientId = "example-client";
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences(SharepreferenceDBHandler.PREFERENCES, Context.MODE_PRIVATE);
        Recorder screen = new Recorder();
        // The jobs take key and secret as arguments, so these are passed in, while the maintenance
        // check reads the same values from AppSettings itself.
        String a = AppSettings.apiKey;
        String s = AppSettings.apiSecret;
        String d = "20261216";
        // d and sc are fixed strings here; only the maintenance check computes its own signature.
        String sc = "signed";
        String device = "tv-1";
        String code = "482913";

        FirebasePresenter devices = new FirebasePresenter(context, (FirebasePresenter.OnFirebaseTokenListener) screen);
        devices.updateFirebaseDevice(a, s, d, sc, device, "viewer", true);
        System.out.println("add-device: " + screen.next() + "; Firebase token "
                + preferences.getString(SharepreferenceDBHandler.FIREBASE_TOKEN, null));

        FirebasePresenter firebase = new FirebasePresenter(context, (FirebaseInterface) screen);
        firebase.markAnnouncementRead(a, s, d, sc, device, "announcement-1");
        System.out.println("read-announcement: " + screen.next());

        List<Object> advertisements = AdvertisementListSingleton.getInstance().getAdvertisementList();
        advertisements.add("advertisement");
        FirebasePresenter report = new FirebasePresenter(context, (FirebasePresenter.OnClientReportListener) screen);
        // Two listener calls are read because the tests show an off answer gives two, while an on
        // answer gives one and the second read would fail after ten seconds.
        report.checkMaintenanceMode("example-device-secret");
        String first = screen.next();
        String second = screen.next();
        // Preferences and the list are read only after the list empties, so the presenter has
        // finished with the answer.
        Recorder.await(advertisements::isEmpty);
        // getBoolean defaults to true, so the line also shows true when no state was stored.
        System.out.println(AppSettings.maintenanceCheckEndpoint + ": " + first + " / " + second + "; maintenance mode "
                + preferences.getBoolean(SharepreferenceDBHandler.MAINTANCE_MODE_STATE, true) + ", message \""
                + preferences.getString(SharepreferenceDBHandler.MAINTANCE_MODE_MESSAGE, null) + "\", footer \""
                + preferences.getString(SharepreferenceDBHandler.MAINTANCE_MODE_FOOTER_MESSAGE, null)
                + "\", advertisements left " + advertisements.size());

        firebase.getVpnZipUrl(a, s, d, sc);
        System.out.println("get-ovpnzip: " + screen.next());

        FirebasePresenter tvCode = new FirebasePresenter(context, (FirebasePresenter.OnTvCodeProcessListener) screen);
        tvCode.generateTvCode(a, s, d, sc, device, code);
        System.out.println("registercodetv: " + screen.next());
        tvCode.activateMobileCode(a, s, d, sc, code, "viewer", "secret", "Living room", "http://iptv.example",
                "m3u", "http://iptv.example/list.m3u", 42, "billing-user", "billing-pass");
        System.out.println("activatecodemobile: " + screen.next());
        // The client id is passed as r, as the tests expect of verify requests.
        tvCode.verifyTvCode(a, s, d, sc, device, code, ClientConfig.clientId);
        System.out.println("verifycodetv: " + screen.next() + "; notificationsEnabled " + AppSettings.notificationsEnabled);

        new FirebasePresenter(context, (FirebasePresenter.OnCombinedListener) screen)
                .getPublishedData(a, s, ClientConfig.clientId, d, sc, "viewer", device);
        System.out.println("get-publisheddata: " + screen.next());

        report.sendClientFeedback(d, sc, "Works well", "viewer", "00:11:22:33:44:55");
        System.out.println("addclientfeedback: " + screen.next());
        // An empty feedback is still sent; what the listener gets depends only on the server's
        // answer.
        report.sendClientFeedback(d, sc, "", "viewer", "00:11:22:33:44:55");
        System.out.println("addclientfeedback, empty: " + screen.next());

        report.sendClientReport(d, sc, "viewer", "00:11:22:33:44:55", "live", "News", "Stream freezes", "After a minute",
                "buffering", "Please look", "News 24", 1024);
        System.out.println("addreport: " + screen.next());

        // false removes the device; the listener still hears onDeviceAdded and the token is stored
        // again.
        devices.updateFirebaseDevice(a, s, d, sc, device, "viewer", false);
        System.out.println("remove-device: " + screen.next() + "; Firebase token "
                + preferences.getString(SharepreferenceDBHandler.FIREBASE_TOKEN, null));
        panel.stop();
    }
}
