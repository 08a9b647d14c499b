/*
 * Animator update listener that applies each animated Integer either as the text view's color or
 * as its right padding, depending on the mode fixed at construction.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.yandex.alicekit.core.views.TightTextView;

public final class DialogAnimationHelperTextUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  // 0 animates the text color, anything else the right padding
  public final int mode;
  public final TextView textView;
  
  public DialogAnimationHelperTextUpdateListener(TightTextView textView, int mode)
  {
    this.mode = mode;
    this.textView = textView;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    switch (mode)
    {
    case 0: 
      // The animator must yield Integer values, for example an ARGB color animator, for this cast
      // to succeed.
      int color = ((Integer)animator.getAnimatedValue()).intValue();
      textView.setTextColor(color);
      return;
    default: 
      TextView view = textView;
      // Left, top and bottom padding are re-read and kept; only the right side follows the
      // animation.
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), ((Integer)animator.getAnimatedValue()).intValue(), view.getPaddingBottom());
      return;
    }
  }
}
