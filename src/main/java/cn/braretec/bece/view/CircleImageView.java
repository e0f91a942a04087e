package cn.braretec.bece.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bgcard60758.be06x10.android.R;

/**
 * CircleImageView whose border colour changes while it is pressed.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white. Releasing the press therefore
    // always sets a white border, whatever border colour the layout gave.
    setBorderColor(pressed ? getResources().getColor(R.color.tooltip_frame_dark) : -1);
  }

}
