/*
 * Watches touches in one of two modes, picked by the constructor. The no-argument form, with
 * classId 0, keeps copies of the current gesture's events in a LinkedList. The DatasetBuilder
 * form, with classId 1, waits for a gesture to end with UP or CANCEL. It then removes itself from
 * the builder's motion event holder and tells the builder the sliding state changed.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.panels.touch.TouchObserver;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder;

import java.util.LinkedList;

public final class SlidingMenuTouchHandler$MotionAccumulator implements TouchObserver {
  public final int classId;

  @NonNull
  public final Object mGestureEvents;

  public SlidingMenuTouchHandler$MotionAccumulator(@NonNull final DatasetBuilder mGestureEvents) {
    this.classId = 1;
    this.mGestureEvents = mGestureEvents;
  }

  public SlidingMenuTouchHandler$MotionAccumulator() {
    this.classId = 0;
    this.mGestureEvents = new LinkedList();
  }

  @Override
  public final void onTouchEvent(@NonNull MotionEvent event) {
    switch (this.classId) {
      case 0:
        final LinkedList linkedList = (LinkedList)this.mGestureEvents;
        // A new gesture starts: drop the events of the previous one.
        if (event.getAction() == 0) {
          while (!linkedList.isEmpty()) {
            ((MotionEvent)linkedList.poll()).recycle();
          }
        }
        // obtain makes a copy, because the caller's event may be reused after dispatch.
        linkedList.add(MotionEvent.obtain(event));
        break;
      default:
        final DatasetBuilder datasetBuilder = (DatasetBuilder)this.mGestureEvents;
        // Events other than UP or CANCEL are ignored.
        if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
          break;
        }
        ((PhoneRootLayoutMotionEventHolder)datasetBuilder.mPackageName).mObserverList.removeObserver(this);
        datasetBuilder.onSlidingStateChanged();
        break;
    }
  }
}
