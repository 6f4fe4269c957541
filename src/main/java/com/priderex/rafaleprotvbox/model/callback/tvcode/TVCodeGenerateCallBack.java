package com.priderex.rafaleprotvbox.model.callback.tvcode;

import com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport.ClientFeedbackCallback;

/**
 * A panel server answer that holds only its status.
 */
public class TVCodeGenerateCallBack extends ClientFeedbackCallback {
}
