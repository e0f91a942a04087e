package com.tapadoo.alerter;

/** Stand-in for the alert banner library's on-hide listener (Alerter, not served), under the alias name the code calls: a() when the alert goes. */
public interface b_2 {
    void a();
}
