/*
 * Implements the spotter's four states as one class; the classId, fixed by SpotterController,
 * picks what each method does: 0 started, 1 pending start, 2 stop requested, 3 stopped. Every
 * transition assigns the next instance to the controller's mState, and a method that a state does
 * not handle returns without effect. Stopped moves to pending start by posting the controller's
 * start runnable, and pending start moves to started when start runs. Started moves to stop
 * requested on a background stop request, and stop requested returns to started on pendingStart.
 * Stop moves started, pending start and stop requested to stopped.
 */
package com.yandex.browser.speech.alice;

import android.os.AsyncTask;
import android.os.Handler;


import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Features;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;

public final class SpotterState {

	public final int $r8$classId;
	public final SpotterController this$0;

	public SpotterState(SpotterController controller, int classId) {
		super();
		this.$r8$classId = classId;
		this.this$0 = controller;
	}

	public final void pendingStart() {
		switch (this.$r8$classId) {
			case 2: {
				SpotterController controller = this.this$0;
				AsyncTask stopInBackgroundTask = controller.mStopInBackgroundTask;
				if (stopInBackgroundTask != null) {
					// cancel(false) does not interrupt a task that is already running; the
					// reference is cleared so that a later stop does not cancel it again.
					stopInBackgroundTask.cancel(false);
					controller.mStopInBackgroundTask = null;
				}
				controller.mState = controller.mStarted;
				return;
			}
			case 3: {
				SpotterController controller = this.this$0;
				controller.mState = controller.mPendingStart;
				Handler handler = controller.mHandler;
				SpotterController$StartDelayedRunnable startDelayed = controller.mStartDelayed;
				// Removing first keeps at most one start runnable queued on the handler.
				handler.removeCallbacks(startDelayed);
				handler.post(startDelayed);
				return;
			}
			default:
				return;
		}
	}

	public final void requestStopInBackground() {
		switch (this.$r8$classId) {
			case 0: {
				// The feature decides whether the stop is posted to the UI thread or run as a task
				// on the parallel executor; only the task is kept for cancelling.
				boolean enabled = Features.STOP_SPOTTER_ON_UI_THREAD.isEnabled();
				SpotterController controller = this.this$0;
				if (enabled) {
					YPay.postOnUiThread(new SpotterState$StopRunnable(this), 7);
				} else {
					SpotterStopInBackgroundTask commandProcessor = controller.mStopInBackgroundTask = new SpotterStopInBackgroundTask(this.this$0);
					commandProcessor.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
				}
				controller.mState = controller.mStopRequested;
				ReportManager.getReporter("main").logEvent("alice spotter request stop in background");
				return;
			}
			case 1:
				// A pending start has not touched the spotter yet, so cancelling the queued start
				// is enough.
				stop();
				return;
			default:
				return;
		}
	}

	public final void start() {
		switch (this.$r8$classId) {
			case 1: {
				SpotterController controller = this.this$0;
				controller.mSpotter.start();
				controller.mState = controller.mStarted;
				ReportManager.getReporter("main").logEvent("alice spotter start");
				return;
			}
			default:
				return;
		}
	}

	public final void stop() {
		switch (this.$r8$classId) {
			case 0: {
				SpotterController controller = this.this$0;
				controller.mSpotter.stop();
				controller.mState = controller.mStopped;
				ReportManager.getReporter("main").logEvent("alice spotter stop");
				return;
			}
			case 1: {
				SpotterController controller = this.this$0;
				controller.mHandler.removeCallbacks(controller.mStartDelayed);
				controller.mState = controller.mStopped;
				return;
			}
			case 2: {
				SpotterController controller = this.this$0;
				AsyncTask stopInBackgroundTask = controller.mStopInBackgroundTask;
				if (stopInBackgroundTask != null) {
					stopInBackgroundTask.cancel(false);
					controller.mStopInBackgroundTask = null;
				}
				controller.mSpotter.stop();
				controller.mState = controller.mStopped;
				ReportManager.getReporter("main").logEvent("alice spotter stop");
				return;
			}
			default:
				return;
		}
	}
}
