/*
 * Base for scroll behaviors, whose subclasses supply execute, updateListeners and the receiver
 * check. The animated field is first taken from the lowest flag bit, or left false by the wrapping
 * constructor. cancel later sets that same field, after which checkIsCancelled throws
 * CancellationException. A static helper runs a Runnable as an asynchronous task.
 */
package flex.scroll;

import com.yandex.passport.legacy.lx.AsynchronousTask;
import com.yandex.passport.legacy.lx.Task;
import com.yandex.passport.legacy.lx.TaskCanceller;

import java.util.concurrent.CancellationException;

/**
 * Behavior for actions with scroll.
 */
public abstract class ScrollBehavior {

  public void checkIsCancelled() {
    if (this.animated) {
      throw new CancellationException();
    }
  }


  /**
   * The runnable is wrapped as an action, then a callable, then an asynchronous task. Success is
   * ignored, and a failure is rethrown as IllegalStateException. The returned canceller can stop
   * the queued work.
   */
  public static TaskCanceller executeAsync(final Runnable runnable) {
    final Task.RunnableAction action = new Task.RunnableAction(runnable, 0);
    final Task.ActionCallable callable = new Task.ActionCallable(action);
    return new AsynchronousTask(callable)
        .enqueue(value -> { }, error -> { throw new IllegalStateException((Throwable) error); });
  }

  public abstract void checkIsNeedUnregisterBroadcastReceiver();

  public abstract Object execute();

  public abstract void updateListeners();

  /**
   * Marks this behavior as cancelled and forwards the cancellation to the wrapped one.
   */
  public boolean cancel() {
      this.animated = true;
      final ScrollBehavior wrapped = (ScrollBehavior) this.smoothScrollerProvider;
      if (wrapped != null) {
          // With a wrapped behavior, the result is the innermost cancel's result; without one, it
          // is true.
          return wrapped.cancel();
      }
      return true;
  }


  public ScrollBehavior(ScrollBehavior smoothScrollerProvider) {
    this.smoothScrollerProvider = smoothScrollerProvider;
  }

  public ScrollBehavior(int flags) {
    // The lowest bit of the flags disables animation
    animated = (flags & 1) == 0;
    smoothScrollerProvider = SmoothScrollerProvider$Default.INSTANCE;
  }

  public boolean animated;
  public Object smoothScrollerProvider;
}
