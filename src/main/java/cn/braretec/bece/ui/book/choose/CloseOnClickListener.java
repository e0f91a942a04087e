/*
 * Dialog button handler that finishes the given BookChooseActivity, whichever button or index
 * triggered it.
 */
package cn.braretec.bece.ui.book.choose;

import android.content.DialogInterface;

class CloseOnClickListener implements DialogInterface.OnClickListener {
    final BookChooseActivity activity;

    CloseOnClickListener(BookChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
