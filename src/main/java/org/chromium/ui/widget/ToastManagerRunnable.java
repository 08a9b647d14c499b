package org.chromium.ui.widget;

/**
 * Type 0 only schedules the next step after 500 ms on the manager's handler. Any other type polls
 * the queue and shows the result.
 */
public final class ToastManagerRunnable implements Runnable {

    public final int type;
    public final ToastManager holder;

    public ToastManagerRunnable(ToastManager holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Shows the next queued toast after a short delay.
                ToastManager delayHolder = this.holder;
                delayHolder.mHandler.postDelayed(new ToastManagerRunnable(delayHolder, 1), 500L);
                return;
            default:
                ToastManager queueHolder = this.holder;
                Toast toast = queueHolder.mToastQueue.poll();
                // The current toast is assigned even when poll returns null, so an empty queue
                // clears it.
                queueHolder.mCurrentToast = toast;
                if (toast != null) {
                    toast.mToast.show();
                    queueHolder.mToastEvent.onShow(queueHolder.mCurrentToast);
                    return;
                }
                return;
        }
    }
}
