/*
 * Fades out the history curtain decoration as the dialog list scrolls, then removes it. onScrolled
 * adds up the vertical scroll and lowers the alpha of the decoration paint in proportion to that
 * total. Past a configured distance it sets a flag instead. The next idle scroll state then
 * removes both the decoration and this listener.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class DialogController$HistoryScrollListener
  extends RecyclerView.OnScrollListener
{
  public final DialogController dialogController;
  public final float mCurtainInitAlpha;
  /**
   * Signed sum of all vertical scroll deltas since construction, so scrolling back reduces it.
   */
  public int mDy;
  public final int mMaxCurtainDy;
  public boolean mShouldRemoveDecoration;
  
  public DialogController$HistoryScrollListener(DialogController controller)
  {
    dialogController = controller;
    mShouldRemoveDecoration = false;
    mDy = 0;
    Resources resources = controller.mView.getResources();
    TypedValue value = new TypedValue();
    // getValue with resolveRefs set to true follows references, so the float stored in this
    // dimension resource can be read directly.
    resources.getValue(R.dimen.dialog_history_curtain_alpha, value, true);
    mCurtainInitAlpha = value.getFloat();
    mMaxCurtainDy = resources.getDimensionPixelSize(R.dimen.dialog_scroll_to_make_history_active);
  }
  
  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    DialogController controller = dialogController;
    RecyclerView list = controller.mList;
    // once scrolled far enough, the curtain goes away when scrolling stops
    if ((mShouldRemoveDecoration) && (newState == 0))
    {
      list.removeItemDecoration(controller.mDecorator);
      mShouldRemoveDecoration = false;
      // Removing itself makes the fade a one-time effect; the flag is reset as well.
      list.removeOnScrollListener(this);
    }
  }
  
  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    mDy += dy;
    int distance = Math.abs(mDy);
    int maxCurtainDy = mMaxCurtainDy;
    if (distance < maxCurtainDy)
    {
      // fade the curtain out in proportion to the scrolled distance
      Paint paint = dialogController.mDecorator.mPaint;
      // Example: initial alpha 0.6, maximum distance 200 and mDy −50 give 0.6 − 50 × 0.6 / 200 =
      // 0.45, which is 114 after scaling to 255.
      float alpha = mCurtainInitAlpha - Math.abs(Math.abs(mDy) * mCurtainInitAlpha / maxCurtainDy);
      // Math.min keeps the alpha from rising again when the user scrolls back toward the start.
      paint.setAlpha((int)Math.min(paint.getAlpha(), 255.0F * alpha));
      return;
    }
    // At or beyond the maximum distance the alpha is left unchanged; removal waits for the scroll
    // to go idle.
    mShouldRemoveDecoration = true;
  }
}
