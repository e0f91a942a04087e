package com.tapadoo.alerter;

/** Stand-in for the alert banner library's on-hide listener (Alerter, not served): onHide() when the alert goes. */
public interface OnHideAlertListener {
    void onHide();
}
