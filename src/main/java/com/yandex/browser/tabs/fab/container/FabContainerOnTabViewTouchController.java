/*
 * Forwards touches that land on the fab container to the tab's render view, translated into the
 * render view's own coordinates. onDispatchTouchEvent must see each event first. It stores a copy
 * of ACTION_DOWN and clears the state on ACTION_UP or ACTION_CANCEL. When onTouchEvent is called
 * later, the stored down is replayed before the current event, so the render view receives a
 * complete gesture, and isDispatching stays true until that gesture ends. shouldInterceptTouches
 * only relays the scroll gesture interpreter's verdict.
 */
package com.yandex.browser.tabs.fab.container;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.render.UniRenderView;

/**
 * Потрошитель событий таповых интеракций с fab кнопками.
 */
public final class FabContainerOnTabViewTouchController implements FabContainerViewTouchController {

  @NonNull public final RenderView mRenderView;

  @Nullable public MotionEvent mActiveDownEvent = null;
  @NonNull public final ScrollGestureInterpreter mScrollGestureInterpreter;

  public boolean mIsDispatching = false;

  /**
   * Every fixEventLocationFor call reuses this array to receive the view's screen position, so
   * each call overwrites it.
   */
  public final int[] mRenderViewLocationCache = new int[2];

  public FabContainerOnTabViewTouchController(@NonNull YandexBrowserMainActivity activity,
                                              @NonNull UniRenderView tabView) {
    mRenderView = tabView;
    mScrollGestureInterpreter = new ScrollGestureInterpreter(
        ViewConfiguration.get(activity).getScaledTouchSlop(), new FabContainerScrollGestureConsumer());
  }

  /**
   * Builds a new event at the primary pointer's raw screen position minus the view's screen
   * position, giving view-local coordinates; for example, raw (500, 1200) over a view at (0, 200)
   * becomes (500, 1000). Only the times, the masked action and the meta state are carried over.
   */
  @NonNull
  public MotionEvent fixEventLocationFor(@NonNull View view, @NonNull MotionEvent ev) {
    view.getLocationOnScreen(mRenderViewLocationCache);

    return MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getActionMasked(),
        ev.getRawX() - mRenderViewLocationCache[0],
        ev.getRawY() - mRenderViewLocationCache[1],
        ev.getMetaState());
  }

  @Override
  public boolean shouldInterceptTouches(@NonNull MotionEvent ev) {
    return mScrollGestureInterpreter.consumeTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent ev) {
    MotionEvent downEvent = mActiveDownEvent;

    // A pending down means the render view has not yet seen the start of this gesture, so it is
    // sent once, before the current event, and then dropped.
    if (downEvent != null) {
      View renderView = this.mRenderView;
      MotionEvent ev1 = fixEventLocationFor(renderView, downEvent);
      renderView.dispatchTouchEvent(ev1);

      mIsDispatching = true;

      mActiveDownEvent.recycle();
      mActiveDownEvent = null;
    }

    View renderView1 = this.mRenderView;
    MotionEvent ev2 = fixEventLocationFor(renderView1, ev);
    renderView1.dispatchTouchEvent(ev2);

    // Always reports the event as handled.
    return true;
  }

  @Override
  public boolean isDispatching() {
    return mIsDispatching;
  }

  @Override
  public void onDispatchTouchEvent(@NonNull MotionEvent ev) {
    // Compares the unmasked action, so the pointer-down and pointer-up actions of extra fingers
    // fall through to the default branch.
    int eventType = ev.getAction();

    switch (eventType) {

      case MotionEvent.ACTION_DOWN: {
        mActiveDownEvent = MotionEvent.obtain(ev);
        break;
      }

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        mActiveDownEvent = null;
        mIsDispatching = false;
        break;
      }

      default:
        break;
    }
  }
}
