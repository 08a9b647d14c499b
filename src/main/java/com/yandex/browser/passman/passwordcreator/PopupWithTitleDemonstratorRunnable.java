package com.yandex.browser.passman.passwordcreator;

/**
 * Defers a popup answer to run as a Runnable. The integer chosen at construction decides which
 * listener method each run calls.
 */
public final class PopupWithTitleDemonstratorRunnable implements Runnable {
    public final int mClassId;
    public final PopupWithTitleDemonstrator$Listener mListener;

    public PopupWithTitleDemonstratorRunnable(PopupWithTitleDemonstrator$Listener listener, int i) {
        this.mClassId = i;
        this.mListener = listener;
    }

    @Override
    public final void run() {
        // Example: mClassId 0 calls onRefuse; 1 or -5 calls onAccept, because the default case
        // covers every other value.
        int i = this.mClassId;
        PopupWithTitleDemonstrator$Listener listener = this.mListener;
        switch (i) {
            case 0:
                listener.onRefuse();
                return;
            default:
                listener.onAccept();
                return;
        }
    }
}
