/*
 * Moves and shrinks an ImageView as the Toolbar it depends on moves inside a CoordinatorLayout. On
 * the first change it records the toolbar's Y, the image's X and the image's height as base
 * values. Each later change centres the image vertically on the toolbar and shifts it sideways
 * along a bounce curve while the toolbar sits below half its own height. It also scales the image
 * between minSize and its base size in proportion to the toolbar's current Y over its base Y.
 */
package cn.braretec.bece.ui.book.choose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BookChooseBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private float baseY;
    private float baseX;
    private int baseSize;
    private float minSize = 50;

    public BookChooseBehavior(Context context, AttributeSet attrs) {
    }


    private BounceInterpolator bounceInterpolator = new BounceInterpolator();

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        int halfToolbarHeight = dependency.getHeight() / 2;


        // Zero means not yet recorded, so a true starting value of zero is captured again on later
        // calls.
        if (baseY == 0) {
            baseY = dependency.getY();
        }

        if (baseX == 0) {
            baseX = child.getX();
        }

        if (baseSize == 0) {
            baseSize = child.getHeight();
        }

        //Y轴
        float y = dependency.getY() + dependency.getHeight() / 2 - minSize / 2;
        child.setY(y);

        //X轴
        //先计算百分比
        float offsetPercentage = dependency.getY() / baseY;
        float newX = baseX * (bounceInterpolator.getInterpolation(offsetPercentage) + 1);
        //判断是否在Toolbar的中间
        if (dependency.getY() > dependency.getHeight() / 2) {
            child.setX(newX);
        } else {
            child.setX(baseX + (baseSize - minSize) / 2);
        }

        //缩放动画
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // For example, with a base size of 150 and the toolbar at half its base Y, the size is
        // (150 - 50) * 0.5 + 50 = 100, applied to both height and width.
        int newSize = (int) ((baseSize - minSize) * offsetPercentage + minSize);
        params.height = newSize;
        params.width = newSize;
        child.setLayoutParams(params);

        return true;
    }
}
