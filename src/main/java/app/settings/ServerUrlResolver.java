/*
 * Steps through the URLs captured at construction by index, answering synchronously through the
 * callback; reassigning AppSettings.serverUrls later does not reach an existing resolver.
 */
package app.settings;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Hands out the server URLs of AppSettings in order: the first one, then the one after each URL
 * that failed, and an error when none is left.
 */
public class ServerUrlResolver {
    private final List<String> urls;

    public ServerUrlResolver(Context context) {
        this.urls = Arrays.asList(AppSettings.serverUrls);
    }

    public void resolveWorkingUrl(UrlCallback callback) {
        next(0, callback);
    }

    public void onUrlFailed(String url, UrlCallback callback) {
        // The next index follows the first match of url: a URL not in the list gives -1 + 1 = 0,
        // so the walk restarts at the first.
        next(urls.indexOf(url) + 1, callback);
    }

    private void next(int index, UrlCallback callback) {
        if (index < urls.size()) {
            callback.onUrlResolved(urls.get(index));
        } else {
            callback.onError("no server URL left");
        }
    }

    public interface UrlCallback {
        void onUrlResolved(String url);

        void onError(String error);
    }
}
