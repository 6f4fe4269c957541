/*
 * Gson fills each field from the JSON key of the same name and leaves null any key the answer
 * omits; unlike the status-only answers, the outcome travels in action and the mode as text such
 * as "on" or "off".
 */
package com.priderex.rafaleprotvbox.sbpfunction.pushnotificationcallBack;

/**
 * The panel server's answer to the maintenance check.
 */
public class SBPAdvertisementsMaintanceCallBack {
    private String action;
    private String action_name;
    private String maintance_mode;
    private String maintance_message;
    private String maintance_footer_message;

    public String getAction() {
        return action;
    }

    public String getAction_name() {
        return action_name;
    }

    public String getMaintance_mode() {
        return maintance_mode;
    }

    public String getMaintance_message() {
        return maintance_message;
    }

    public String getMaintance_footer_message() {
        return maintance_footer_message;
    }
}
