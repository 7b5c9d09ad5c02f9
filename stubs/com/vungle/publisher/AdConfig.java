// Stand-in for Vungle's play settings (an ad service, not rebuilt).
package com.vungle.publisher;

public class AdConfig {
    private Orientation mOrientation;
    private boolean mIncentivized;
    private String mCancelDialogTitle;
    private String mCancelDialogBodyText;
    private String mCancelDialogCloseButtonText;
    private String mCancelDialogKeepWatchingButtonText;

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    public void setIncentivized(boolean incentivized) {
        mIncentivized = incentivized;
    }

    public void setIncentivizedCancelDialogTitle(String text) {
        mCancelDialogTitle = text;
    }

    public void setIncentivizedCancelDialogBodyText(String text) {
        mCancelDialogBodyText = text;
    }

    public void setIncentivizedCancelDialogCloseButtonText(String text) {
        mCancelDialogCloseButtonText = text;
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
        mCancelDialogKeepWatchingButtonText = text;
    }
}
