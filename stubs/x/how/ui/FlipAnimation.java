package x.how.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Stand-in for a UI library's card flip (not served) under the alias name the code calls: turns a
 * view about its Y axis; the flip listener is told when it passes half way, when the other face
 * should show. reverse() swaps the start and end angles.
 */
public class FlipAnimation extends Animation {
    public interface FlipListener {
        void onFlip();
    }

    private float fromDegrees, toDegrees;
    private final float centerX, centerY;
    private FlipListener listener;
    private boolean flipped;
    private final Camera camera = new Camera();

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void setFlipListener(FlipListener listener) {
        this.listener = listener;
    }

    public void reverse() {
        float from = fromDegrees;
        fromDegrees = toDegrees;
        toDegrees = from;
        flipped = false;
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        if (time >= 0.5f && !flipped) {
            flipped = true;
            if (listener != null) {
                listener.onFlip();
            }
        }
        float degrees = fromDegrees + (toDegrees - fromDegrees) * time;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
