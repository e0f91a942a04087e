/*
 * A TextView whose whole drawing is mirrored left to right, because the canvas is flipped
 * horizontally before the normal text drawing runs.
 */
package cn.braretec.bece.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MirroredTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MirroredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shift by the width must come before the scale by -1, so that x in 0..width lands
        // back inside the view.
        canvas.translate(getWidth(),0);
        canvas.scale(-1.0f,1.0f);
        super.onDraw(canvas);
    }
}
