/*
 * Same as BaseDebugFragment, except that log always writes, using BeceActivity's simple class name
 * as its tag, and does not check a debug flag.
 */
package cn.braretec.bece.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.litesuits.orm.LiteOrm;

import logging.core.util.Logger;

public abstract class BaseFragment extends Fragment {
    public static final String TAG = BeceActivity.class.getSimpleName();
    protected LiteOrm liteOrm;

    protected void log(Object object) {
        Logger.debug(TAG, "log: " + object);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.liteOrm == null) {
            this.liteOrm = BeceActivity.liteOrm;
        }
    }
}
