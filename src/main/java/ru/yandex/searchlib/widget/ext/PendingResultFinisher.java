package ru.yandex.searchlib.widget.ext;

import android.content.BroadcastReceiver;

/**
 * Completion callback handed to the widget action starter: once the started action is done, the
 * broadcast kept alive by goAsync() is finished.
 */
public final class PendingResultFinisher implements Runnable {
    public final BroadcastReceiver.PendingResult mPendingResult;

    public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult) {
        mPendingResult = pendingResult;
    }

    @Override
    public void run() {
        mPendingResult.finish();
    }
}
