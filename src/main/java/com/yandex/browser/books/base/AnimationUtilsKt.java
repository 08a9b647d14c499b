/*
 * Shows a view and, 3000 ms later, runs a posted task for it on a lazily created Handler. A token
 * kept in the view's tag is used to cancel that view's pending task, so each call restarts the
 * delay.
 */
package com.yandex.browser.books.base;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.yandex.browser.basecommons.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.mt.views.ViewUtils$$ExternalSyntheticLambda0;

public abstract class AnimationUtilsKt {

  public static final Object MAIN_THREAD_HANDLER$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
          new AnimationUtilsKt$MainThreadHandler());

  public static final void showFor(View view) {
    Object token = view.getTag(R.id.books_animations_show_for_tag);
    // The token is reused across calls, so the cancel below finds and removes tasks posted by
    // earlier calls.
    if (token == null) {
      token = new Object();
    }
    view.setTag(R.id.books_animations_show_for_tag, token);

    ((Handler) ((Lazy) MAIN_THREAD_HANDLER$delegate).getValue()).removeCallbacksAndMessages(token);
    view.setVisibility(View.VISIBLE);
    ((Handler) ((Lazy) MAIN_THREAD_HANDLER$delegate).getValue()).postAtTime(
            new ViewUtils$$ExternalSyntheticLambda0(5, view), token,
        SystemClock.uptimeMillis() + 3000L
    );
  }
}
