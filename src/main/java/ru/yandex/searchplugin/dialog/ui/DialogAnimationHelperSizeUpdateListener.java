/*
 * Animator update listener that resizes a view between a start size and an end size. On every
 * frame it writes the interpolated width and height into the view's layout params.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class DialogAnimationHelperSizeUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final ViewGroup.LayoutParams layoutParams;
  public final int startWidth;
  public final int endWidth;
  public final int startHeight;
  public final int endHeight;
  public final View view;
  
  public DialogAnimationHelperSizeUpdateListener(ViewGroup.LayoutParams layoutParams, int startWidth, int endWidth, int startHeight, int endHeight, View view)
  {
    this.layoutParams = layoutParams;
    this.startWidth = startWidth;
    this.endWidth = endWidth;
    this.startHeight = startHeight;
    this.endHeight = endHeight;
    this.view = view;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    // interpolates the size between the start and end dimensions
    float fraction = ((Float)animator.getAnimatedValue()).floatValue();
    // The animated value must be a Float. For example, start width 100, end 300 and fraction 0.25
    // give (int)(200 × 0.25) + 100 = 150; the int cast drops any fractional pixel.
    layoutParams.width = (((int)((endWidth - startWidth) * fraction) + startWidth));
    layoutParams.height = ((int)((endHeight - startHeight) * fraction) + startHeight);
    // Changing layoutParams fields alone does not re-measure the view, so a layout pass is
    // requested on each frame.
    view.requestLayout();
  }
}
