package com.priderex.rafaleprotvbox.model.SbpCombinedResponse;

import com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport.ClientFeedbackCallback;

/**
 * A panel server answer that holds only its status.
 */
public class SbpCombinedResponse extends ClientFeedbackCallback {
}
