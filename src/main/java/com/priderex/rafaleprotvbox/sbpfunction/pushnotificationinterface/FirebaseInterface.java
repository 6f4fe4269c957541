/*
 * Listener for announcement-read answers and the VPN zip request, which hands over the raw JSON
 * tree, not a mapped class.
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationinterface;

import com.google.gson.JsonElement;
import com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack.readAnnouncementFirebaseCallback;

public interface FirebaseInterface {
    void onAnnouncementRead(readAnnouncementFirebaseCallback announcementFirebaseCallback);

    void onVpnZipUrlReceived(JsonElement jsonElement);
}
