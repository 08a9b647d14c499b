/*
 * Starts a fab drag once a touch on a drag-capable fab turns into a scroll, then streams the rest
 * of the gesture into the drag area. Each event first goes to the container's touch controller;
 * when that controller forwards the event itself and reports it handled, nothing else happens.
 * Otherwise, while not moving, events feed a scroll gesture interpreter. When it fires and the
 * drag controller's state is 0, the fab is handed to the drag controller, the drop area and drop
 * icon are shown, a snapshot of the fab becomes the drag shadow, and the state becomes 1. From
 * then on mMoving routes events straight to the drag area until a non-move action arrives.
 */
package com.yandex.browser.tabs.fab.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtilApp;
import androidx.tracing.TraceApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.fab.Fab;
import com.yandex.browser.tabs.fab.dragengine.DragAndDropController;
import com.yandex.browser.tabs.fab.dragengine.DragAreaViewProvider;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.xplat.payment.sdk.ExternalError;
import com.yandex.yazeka.R;

public final class FabContainerViewController$DragTriggerListener implements View.OnTouchListener {

  @NonNull public final ScrollGestureInterpreter mScrollGestureInterpreter;
  @NonNull public final Fab mFab;
  @NonNull public final FabContainerViewController mController;
  /**
   * True from the moment the scroll interpreter fires until the first event whose action is not
   * ACTION_MOVE.
   */
  public boolean mMoving;

  public FabContainerViewController$DragTriggerListener(@NonNull FabContainerViewController controller, @NonNull Fab fab) {
    mController = controller;
    mFab = fab;

    final View view = fab.getView();
    Context context = view.getContext();
    int touchScrollSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    mScrollGestureInterpreter = new ScrollGestureInterpreter(touchScrollSlop, new FabContainerScrollGestureConsumer());
  }

  @SuppressLint({"ClickableViewAccessibility", "ErrorMessageEdu"})
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    Lazy fabDragController = mController.mFabDragController;

    // The controller must see every event, the down included, so that it can replay the start of
    // the gesture if it later forwards events.
    mController.mFabContainerViewTouchController.get().onDispatchTouchEvent(event);
    // The short-circuit order matters: onTouchEvent, which forwards the event to the tab content,
    // is called only when the fab is gone or the controller is already dispatching, and only while
    // no drag move is in progress. Drag handling runs unless that call returns true.
    if ((mFab.getView().getVisibility() != View.GONE
        && !mController.mFabContainerViewTouchController.get().isDispatching()) || mMoving
        || !mController.mFabContainerViewTouchController.get().onTouchEvent(event)) {

      if (!mMoving) {
        if (mScrollGestureInterpreter.consumeTouchEvent(event)) {

          DragAndDropController dragAndDropController = (DragAndDropController) fabDragController.get();
          BaseViewProvider dragAreaViewProvider = dragAndDropController.mDragAreaViewProvider;

          // Drag setup runs only from state 0, so a second scroll while a drag is already set up
          // does not restart it.
          if (dragAndDropController.mState == 0) {
            if (mFab.supportDragAndDrop() && mFab.startDrag()) {

              dragAndDropController.mFab = mFab;

              View dragAreaView = dragAreaViewProvider.getView();

              dragAreaView.setVisibility(View.VISIBLE);

              // Show Drop area
              ExternalError dropAreaViewController = dragAndDropController.mDropAreaViewController;
              {
                BaseViewProvider viewProvider = (DragAreaViewProvider) dropAreaViewController.getMessage();

                // Drop area
                {
                  View dropAreaView = viewProvider.getView().findViewById(R.id.bro_tab_fab_drop_area);
                  // Lifts the drop area by the omnibar's height so that it sits above the omnibar,
                  // and sizes it with getTrigger as the height and getKind as the width.
                  dropAreaView.setTranslationY(-((OmnibarLayout) dropAreaViewController.getStatus()).getHeightPx());
                  dropAreaView.getLayoutParams().height = dropAreaViewController.getTrigger();
                  dropAreaView.getLayoutParams().width = dropAreaViewController.getKind();
                }

                // Drop icon
                {
                  ImageView dropIcon = viewProvider.getView().findViewById(R.id.bro_tab_fab_drop_icon);
                  // A zero-duration animation to full scale and full opacity replaces any running
                  // icon animation, resetting the icon's look from a previous drag.
                  dropIcon.animate()
                      .setDuration(0)
                      .scaleX(1f)
                      .scaleY(1f)
                      .alpha(1f)
                      .start();
                  dropIcon.setImageBitmap(DBUtilApp.drawableToBitmap(TraceApp.getDrawable(
                      (YandexBrowserMainActivity) dropAreaViewController.getCode(), R.drawable.bro_fab_tab_cross)));
                }
              }

              // From here the drag area owns the rest of the gesture through this listener.
              dragAreaView.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(dragAndDropController, 11));

              // Передача нажатия дальше
              MotionEvent downEvent = MotionEvent.obtain(event);
              downEvent.setAction(MotionEvent.ACTION_DOWN);
              dragAreaView.dispatchTouchEvent(downEvent);
              downEvent.recycle();

              // Animate drop area appearing
              View appearingDropAreaView = ((DragAreaViewProvider) dropAreaViewController.getMessage()).getView()
                  .findViewById(R.id.bro_tab_fab_drop_area);
              // Starts fully transparent and fades in over 100 ms.
              appearingDropAreaView.setAlpha(0f);
              appearingDropAreaView.setVisibility(View.VISIBLE);
              appearingDropAreaView.animate().setDuration(100).alpha(1f).start();

              Fab fab = dragAndDropController.mFab;
              // Holds the fab assigned to the drag controller just above.
              if (fab != null) {
                View fabView = fab.getView();

                // save view start position
                {
                  // Keeps the fab's screen position from before the drag in the drag controller's
                  // origin array.
                  fabView.getLocationOnScreen(dragAndDropController.mOriginPosition);
                }

                // Create and set image view with screenshot
                {
                  // At scale 1 the bitmap matches the fab view's size, e.g. a 168 by 168 px view
                  // gives a 168 by 168 ARGB_8888 bitmap. The view must already be laid out, since
                  // createBitmap rejects a zero width or height.
                  float scale = 1.0f;

                  int bitmapWidth = (int) (fabView.getWidth() * scale);
                  int bitmapHeight = (int) (fabView.getHeight() * scale);

                  Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(bitmap);

                  canvas.scale(scale, scale);
                  fabView.draw(canvas);

                  dragAndDropController.mShadowWidth = bitmap.getWidth();
                  dragAndDropController.mShadowHeight = bitmap.getHeight();

                  // Set bitmap to image view
                  ImageView imageView = dragAreaViewProvider.getView().findViewById(R.id.bro_drag_shadow);
                  imageView.setImageBitmap(bitmap);
                  imageView.setBackground(fabView.getBackground());
                  imageView.setVisibility(View.VISIBLE);
                }
              }

              dragAndDropController.mState = 1;
            }
          }

          // Set whenever the interpreter fires, even if the drag did not start, so the rest of the
          // gesture skips the interpreter.
          mMoving = true;
        }
      } else { // movement

        DragAndDropController dragAndDropController = (DragAndDropController) fabDragController.get();

        // Forward events to the drag and drop area
        if (dragAndDropController.mState == 1) {
          // The event is passed on without any coordinate translation.
          dragAndDropController.mDragAreaViewProvider.getView().dispatchTouchEvent(event);
        }

        // Compares the unmasked action, so up, cancel and any pointer action end the move.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
          mMoving = true;
        } else {
          mMoving = false;
        }
      }
    }

    // Never consumes the event, so the fab view's own touch and click handling still run.
    return false;
  }
}
