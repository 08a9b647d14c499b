/*
 * Runs one of two jobs chosen by the constructor and recorded in variant, with the generic fields
 * reused for each. Variant 0 computes a result while holding the Handler's monitor, sets
 * isFinished and wakes every thread waiting on that monitor. Variant 1 takes a native background
 * task and skips it if it has stopped. Otherwise it may cache a load event, starts browser loading
 * with a reason derived from the task id, and registers a loading listener that carries the
 * handler and runnable.
 */
package com.yandex.pulse.utils;

import android.os.Handler;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.root.MainRoot;

import org.chromium.components.background_task_scheduler.NativeBackgroundTask;
import org.chromium.ui.KeyboardUtils$1;

import ru.yandex.common.clid.ClidService$1;
import ru.yandex.json.BlockParser;

public final class SynchronousHandler$RunnableWithNotify implements Runnable {
  // 0: runs a task that yields a result and wakes up whoever waits on the handler;
  // 1: continues a native background task once the browser is loaded.
  public final int variant;
  /**
   * In variant 0 this is set once the result is ready. In variant 1 it is the flag passed in, and
   * when it is false run caches the TaskLoadedNative event.
   */
  public boolean isFinished;
  /**
   * Variant 0 stores the computed result here; variant 1 keeps the NativeBackgroundTask here
   * instead.
   */
  public Object result;
  public final Object handler;
  public final Object runnable;

  public SynchronousHandler$RunnableWithNotify(Handler handler, SynchronousHandler$RunnableWithResult runnable) {
    this.variant = 0;
    this.runnable = runnable;
    this.handler = handler;
  }

  public SynchronousHandler$RunnableWithNotify(NativeBackgroundTask task, boolean isFinished,
      KeyboardUtils$1 handler, ClidService$1 runnable) {
    this.variant = 1;
    this.isFinished = isFinished;
    this.handler = handler;
    this.runnable = runnable;
    this.result = task;
  }

  public final void run() {
    if (this.variant == 0) {
      // notifyAll requires this monitor to be held. Because result and isFinished are set inside
      // the same block, a waiter that wakes under this lock sees both.
      synchronized ((Handler) this.handler) {
        this.result = ((SynchronousHandler$RunnableWithResult) this.runnable).runWithResult();
        this.isFinished = true;
        ((Handler) this.handler).notifyAll();
      }
      return;
    }
    NativeBackgroundTask task = (NativeBackgroundTask) this.result;
    // A task that has already stopped gets no event and no loading.
    if (task.mTaskStopped) {
      return;
    }
    if (!this.isFinished) {
      BlockParser.getInstance();
      int umaTaskId = BlockParser.toUmaEnumValueFromTaskId(task.mTaskId);
      BlockParser.cacheEvent(umaTaskId, "Android.BackgroundTaskScheduler.TaskLoadedNative");
    }
    int taskId = task.mTaskId;
    KeyboardUtils$1 handler = (KeyboardUtils$1) this.handler;
    ClidService$1 runnable = (ClidService$1) this.runnable;
    BrowserLoadingController controller = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
        .cacheBrowserLoadingController();
    // Maps the background task id to the reason the browser is loaded for
    int loadReason;
    // Task ids without a case fall back to 1. Several ids share a reason: for example, 54 gives 14
    // and 200024 gives 25.
    switch (taskId) {
      case 53:
      case 54:
      case 56:
        loadReason = 14;
        break;
      case 102:
        loadReason = 15;
        break;
      case 103:
        loadReason = 16;
        break;
      case 104:
        loadReason = 17;
        break;
      case 105:
        loadReason = 18;
        break;
      case 200002:
        loadReason = 23;
        break;
      case 200003:
      case 200024:
        loadReason = 25;
        break;
      case 200004:
        loadReason = 21;
        break;
      case 200005:
        loadReason = 27;
        break;
      case 200009:
        loadReason = 26;
        break;
      case 200011:
        loadReason = 24;
        break;
      case 200012:
        loadReason = 20;
        break;
      case 200016:
        loadReason = 28;
        break;
      case 200025:
        loadReason = 35;
        break;
      case 200027:
        loadReason = 37;
        break;
      case 200031:
        loadReason = 39;
        break;
      case 200032:
        loadReason = 40;
        break;
      case 200033:
        loadReason = 42;
        break;
      case 200034:
        loadReason = 43;
        break;
      case 200035:
        loadReason = 44;
        break;
      case 200036:
        loadReason = 45;
        break;
      default:
        loadReason = 1;
        break;
    }
    // Loading is started first, and then a listener wrapping handler and runnable is registered on
    // the same controller.
    controller.startAsyncImpl(loadReason, false);
    controller.addLoadingListener(new StoreLockController$2(handler, 10, runnable, false));
  }
}
