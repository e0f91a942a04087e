package cn.braretec.bece.cloze;

import android.content.Context;
import android.util.AttributeSet;

import x.how.ui.flowlayout.FlowLayout;

/**
 * The answer chips of a cloze, wrapped line by line.
 */
public class ClozeFlowLayout extends FlowLayout {
    /**
     * Only the two-argument constructor that XML inflation calls.
     */
    public ClozeFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
