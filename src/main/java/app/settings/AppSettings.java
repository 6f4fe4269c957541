/*
 * Mutable statics read directly by the request code; each reader sees the last assignment, which
 * is how the tests point requests at their local servers and keys.
 */
package app.settings;

/**
 * Panel server settings. The values here are placeholders that whoever starts the app sets.
 */
public class AppSettings {
    public static String apiKey = "YOUR_API_KEY";
    public static String apiSecret = "YOUR_API_SECRET";
    /** The action name of the maintenance request. */
    public static String maintenanceCheckEndpoint = "YOUR_MAINTENANCE_ACTION";
    public static boolean notificationsEnabled = false;
    /** The panel server URLs, tried in this order; each ends with "/". */
    public static String[] serverUrls = {"https://YOUR_PANEL_HOST/"};
}
