/*
 * Mutable static; the tests assign it before sending any request.
 */
package config;

/**
 * Identifies this client to the panel server; sent as "r" in most requests.
 */
public class ClientConfig {
    public static String clientId = "YOUR_CLIENT_ID";
}
