/*
 * Drives a dialog's slide-up view through a SlidingBehavior and passes the behavior's events on to
 * the observers in mObserverList. collapseAnimated asks the behavior to settle the view at offset
 * 0. If no child view is attached yet, it queues pending state 2 instead. When the slide state
 * reaches 2, or the user touches outside, the hosting FragmentActivity of each observer is
 * finished. mBehavior is not assigned in this class, and until it is, collapseAnimated does
 * nothing and returns 0.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.SlidingControllerFactory$getSlidingUpController$Controller$slidingListener$Listener;
import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.alicekit.core.slideup.SlidingBehavior;
import com.yandex.alicekit.core.slideup.SlidingBehavior$Listener;
import com.yandex.yazeka.R;

import java.util.Iterator;

import ru.yandex.searchplugin.MainActivityProvider;

public final class DefaultSlidingController
  implements SlidingController, SlidingBehavior$Listener
{
  public final MainActivityProvider mBehaviorProvider;
  public final Context mActivity;
  public SlidingBehavior mBehavior;
  /**
   * Top offset in pixels, read once at construction from the dialog_top_offset dimension resource.
   */
  public final int mIgnoreTopOffset;
  public Integer mInitialState = null;
  public final SingleIteratorObserverList mObserverList = new SingleIteratorObserverList();
  public final View mSlideView;
  
  public DefaultSlidingController(View slideView)
  {
    mActivity = slideView.getContext();
    mSlideView = slideView;
    mBehaviorProvider = new MainActivityProvider(this, 6);
    mIgnoreTopOffset = mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_top_offset);
  }
  
  @Override
  public final long collapseAnimated()
  {
    if (mBehavior != null)
    {
      // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the view is drawn from a hardware layer while
      // it slides.
      mSlideView.setLayerType(2, null);
      SlidingBehavior behavior = mBehavior;
      if (behavior.mChildView == null)
      {
        // no view to slide yet, collapse once it is attached
        behavior.mPendingState = 2;
        return 0L;
      }
      // Returns whatever settleAt reports for settling at offset 0. The caller gets 0 both when
      // there is no behavior and when the collapse is only queued.
      return behavior.settleAt(0, behavior.getViewToSlide());
    }
    return 0L;
  }
  
  @Override
  public final void onSlide(int offset)
  {
    Iterator iterator = mObserverList.iterator();
    while (iterator.hasNext()) {
      // listeners take no action here
      iterator.next();
    }
  }
  
  @Override
  public final void onSlideStateChanged(int state)
  {
    SingleIteratorObserverList observers = mObserverList;
    Iterator iterator;
    // States 0 and 1 only walk the observers without acting on them; only state 2 has an effect.
    if (state == 0)
    {
      iterator = observers.iterator();
      while (iterator.hasNext()) {
        iterator.next();
      }
    }
    if (state == 1)
    {
      iterator = observers.iterator();
      while (iterator.hasNext()) {
        iterator.next();
      }
    }
    if (state == 2)
    {
      // the dialog was slid away, close the hosting activity
      iterator = observers.iterator();
      while (iterator.hasNext()) {
        ((FragmentActivity)((SlidingControllerFactory$getSlidingUpController$Controller$slidingListener$Listener)iterator.next()).controller.defaults).finish();
      }
    }
  }
  
  @Override
  public final void onTouchedOutside()
  {
    // Same outcome as slide state 2: a touch outside the sliding view finishes the activity of
    // every observer.
    Iterator iterator = mObserverList.iterator();
    while (iterator.hasNext()) {
      ((FragmentActivity)((SlidingControllerFactory$getSlidingUpController$Controller$slidingListener$Listener)iterator.next()).controller.defaults).finish();
    }
  }
}
