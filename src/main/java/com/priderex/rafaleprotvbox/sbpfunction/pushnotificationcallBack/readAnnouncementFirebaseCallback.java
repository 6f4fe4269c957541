package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack;

import com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport.ClientFeedbackCallback;

/**
 * A panel server answer that holds only its status.
 */
public class readAnnouncementFirebaseCallback extends ClientFeedbackCallback {
}
