/*
 * One listener object plays every role the presenter reports to, turning each callback into a
 * "method argument" string on a thread-safe queue. Tests take those strings in order with next,
 * which bounds each wait, and use await for side effects that follow the callback. Status values
 * are printed as they are, so a missing status shows as null, and an empty message leaves a
 * trailing space.
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationpresenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.priderex.rafaleprotvbox.model.SbpCombinedResponse.SbpCombinedResponse;
import com.priderex.rafaleprotvbox.model.callback.tvcode.MobileCodeActiveCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeGenerateCallBack;
import com.priderex.rafaleprotvbox.model.callback.tvcode.TVCodeVerifyCallBack;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.AddDeviceFirebaseCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.readAnnouncementFirebaseCallback;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationinterface.FirebaseInterface;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

/**
 * A listener of every kind that the presenter reports to, as the app's screens are: it writes each
 * call down as "method argument", in the order they come.
 */
public class Recorder implements FirebaseInterface, FirebasePresenter.OnFirebaseTokenListener,
        FirebasePresenter.OnTvCodeProcessListener, FirebasePresenter.OnCombinedListener,
        FirebasePresenter.OnClientReportListener {
    /**
     * A LinkedBlockingQueue, so callbacks from another thread reach the test thread in order;
     * public so a test can check it is empty.
     */
    public final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    /** The next call, waiting for it up to ten seconds. */
    public String next() throws InterruptedException {
        // poll returns null after ten seconds, which the assertion turns into a failure instead of
        // a hang.
        String call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull("no listener call came", call);
        return call;
    }

    /** Waits up to ten seconds for what the presenter does after it has told the listener. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, ten seconds in all, stopping early once the condition
        // holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    @Override
    public void onAnnouncementRead(readAnnouncementFirebaseCallback callback) {
        calls.add("onAnnouncementRead " + callback.getStatus());
    }

    @Override
    public void onVpnZipUrlReceived(JsonElement jsonElement) {
        // JsonElement's toString gives its compact JSON text.
        calls.add("onVpnZipUrlReceived " + jsonElement);
    }

    @Override
    public void onDeviceAdded(AddDeviceFirebaseCallback callback) {
        calls.add("onDeviceAdded " + callback.getStatus());
    }

    @Override
    public void onTvCodeGenerated(TVCodeGenerateCallBack callback) {
        calls.add("onTvCodeGenerated " + callback.getStatus());
    }

    @Override
    public void onTvCodeGenerateFailed() {
        calls.add("onTvCodeGenerateFailed");
    }

    @Override
    public void onTvCodeVerified(TVCodeVerifyCallBack callback) {
        calls.add("onTvCodeVerified " + callback.getStatus());
    }

    @Override
    public void onTvCodeVerifyFailed() {
        calls.add("onTvCodeVerifyFailed");
    }

    @Override
    public void onMobileCodeActivateFailed() {
        calls.add("onMobileCodeActivateFailed");
    }

    @Override
    public void onMobileCodeActivated(MobileCodeActiveCallBack callback) {
        calls.add("onMobileCodeActivated " + callback.getStatus());
    }

    @Override
    public void onCombinedResponse(Response<SbpCombinedResponse> response) {
        // Retrofit leaves body null for an HTTP error, so this prints null instead of throwing.
        calls.add("onCombinedResponse " + (response.body() == null ? null : response.body().getStatus()));
    }

    @Override
    public void onCombinedFailed() {
        calls.add("onCombinedFailed");
    }

    @Override
    public void onSuccess(String messageString) {
        // An empty message still gets the space, as in "onSuccess ".
        calls.add("onSuccess " + messageString);
    }

    @Override
    public void onError(String string) {
        calls.add("onError " + string);
    }
}
