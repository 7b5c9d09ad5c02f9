// Stand-in for StartApp's ad (an ad service, not rebuilt): why a load or a show failed.
package com.startapp.android.publish;

public class Ad {
    protected String errorMessage;
    protected String notDisplayedReason;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getNotDisplayedReason() {
        return notDisplayedReason;
    }
}
