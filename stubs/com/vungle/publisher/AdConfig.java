// Stand-in for Vungle's play settings (an ad service, not rebuilt): the stand-in's play uses none
// of them, so the setters keep nothing.
package com.vungle.publisher;

public class AdConfig {
    public void setOrientation(Orientation orientation) {
    }

    public void setIncentivized(boolean incentivized) {
    }

    public void setIncentivizedCancelDialogTitle(String text) {
    }

    public void setIncentivizedCancelDialogBodyText(String text) {
    }

    public void setIncentivizedCancelDialogCloseButtonText(String text) {
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
    }
}
