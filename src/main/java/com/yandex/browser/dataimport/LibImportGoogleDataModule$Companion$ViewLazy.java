/*
 * Defers getting a view until get is called, using the id stored at construction to decide how to
 * unwrap the target object; the same target is reused on every call.
 */
package com.yandex.browser.dataimport;

import android.view.ViewGroup;

import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.notifications.NotificationsLayoutViewHolder;
import com.yandex.yatagan.Lazy;

public final class LibImportGoogleDataModule$Companion$ViewLazy implements Lazy {
  public LibImportGoogleDataModule$Companion$ViewLazy(Object target, int i) {
    classId = i;
    this.target = target;
  }

  @Override
  public final Object get() {
    final int i = classId;
    Object obj = target;
    // 0 resolves the notifications frame view, any other id the popup dialog view
    switch (i) {
      case 0:
        // Id 0 needs a Lazy that yields a NotificationsLayoutViewHolder, and a different type
        // throws ClassCastException.
        return ((NotificationsLayoutViewHolder) ((Lazy) obj).get())
            .getFrameView();
      default:
        // Other ids need a PopupUi whose dialogObserver is a Kotlin Lazy, and its value is cast to
        // ViewGroup.
        return (ViewGroup) ((kotlin.Lazy) ((PopupUi) obj).dialogObserver).getValue();
    }
  }

  public final int classId;

  public final Object target;
}
