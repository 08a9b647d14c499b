package org.chromium.ui.widget;

import android.os.Handler;

import java.util.PriorityQueue;

import ru.rustore.sdk.appupdate.Z;

/**
 * Type 0 only schedules the next step after 500 ms on the handler in b_2. Any other type polls the
 * queue and shows the result.
 */
public final class ToastManagerRunnable implements Runnable {

    public final int type;
    public final Z holder;

    public ToastManagerRunnable(Z holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Shows the next queued toast after a short delay.
                Z delayHolder = this.holder;
                ((Handler) delayHolder.b_2)
                        .postDelayed(new ToastManagerRunnable(delayHolder, 1), 500L);
                return;
            default:
                Z queueHolder = this.holder;
                Toast toast = (Toast) ((PriorityQueue) queueHolder.a).poll();
                // d is assigned even when poll returns null, so an empty queue clears it.
                queueHolder.d = toast;
                if (toast != null) {
                    toast.mToast.show();
                    ((ToastManager$ToastEvent) queueHolder.c)
                            .onShow((Toast) queueHolder.d);
                    return;
                }
                return;
        }
    }
}
