/*
 * Gives fragments a shared LiteOrm taken from BeceActivity's static field on creation, and a log
 * helper that writes only when Constants.debugMode is set.
 */
package cn.braretec.bece.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.braretec.bece.Constants;

import com.litesuits.orm.LiteOrm;

import logging.core.util.Logger;

public abstract class BaseDebugFragment extends Fragment {
    protected LiteOrm liteOrm;

    protected void log(Object object) {
        if (Constants.debugMode) {
            Logger.debug("Bece", "log: " + object);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.liteOrm == null) {
            // Copied only while the field is null, so a value set before onCreate is kept; if
            // BeceActivity.liteOrm is still null here, the field stays null.
            this.liteOrm = BeceActivity.liteOrm;
        }
    }
}
