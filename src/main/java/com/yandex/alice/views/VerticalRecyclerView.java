/*
 * A RecyclerView that feeds every touch to a gesture detector. The detector's listener works
 * through the shared intercept controller, which decides whether the list may take events away
 * from its children.
 */
package com.yandex.alice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.attachments.common.state.StateMachine$State$Builder;

import ru.yandex.searchplugin.dialog.ui.ViewGroupGestureListener;

public class VerticalRecyclerView extends RecyclerView {
   public final GestureDetector mDetector;
   public final StateMachine$State$Builder mInterceptController = new StateMachine$State$Builder(this);

   public VerticalRecyclerView(Context context) {
      this(context, null);
   }

   public VerticalRecyclerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      mDetector = new GestureDetector(context, new ViewGroupGestureListener(mInterceptController));
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      // The detector is fed here and in onTouchEvent, so it observes the gesture whichever of the
      // two methods receives it.
      mDetector.onTouchEvent(ev);
      // While the controller's mShowSystemUi flag is set, the list never intercepts and leaves the
      // events to its child views.
      if (mInterceptController.mShowSystemUi) {
         return false;
      }
      return super.onInterceptTouchEvent(ev);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      mDetector.onTouchEvent(ev);
      return super.onTouchEvent(ev);
   }
}
