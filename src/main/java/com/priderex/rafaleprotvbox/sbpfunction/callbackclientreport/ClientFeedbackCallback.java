/*
 * Gson sets status reflectively from the JSON key; an answer without it leaves null.
 */
package com.priderex.rafaleprotvbox.sbpfunction.callbackclientreport;

/**
 * A panel server answer: its status, "success" or "error".
 */
public class ClientFeedbackCallback {
    private String status;

    public String getStatus() {
        return status;
    }
}
