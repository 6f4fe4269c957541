/*
 * Request helpers: one lazily created HTTP client shared by all Retrofit instances until reset,
 * MD5 hex signatures, and one-line Base64 fields.
 */
package common;

import android.content.Context;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtils {
    /** The client shared by requests until resetRequestState drops it. */
    private static OkHttpClient client;

    /** Retrofit for the base URL url, or null when that URL cannot be used. */
    public static Retrofit createRetrofit(Context context, String url) {
        // Built once and reused for every base URL until resetRequestState clears it.
        if (client == null) {
            client = new OkHttpClient();
        }
        try {
            // Retrofit rejects a null, malformed or slash-less base URL; that becomes null so the
            // caller can move on to another URL.
            return new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /** The MD5 of text as 32 lowercase hex digits. */
    public static String buildSignature(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 makes the digest a positive number, and %032x pads leading zeros: a digest
            // starting with a zero byte would otherwise print fewer than 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the UTF-8 bytes of value, on one line. */
    public static String encodeField(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void resetRequestState() {
        client = null;
    }
}
