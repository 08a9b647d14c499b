package yads;

import ru.yandex.searchplugin.widgets.big.fragments.BigWidgetSettingsFragment;

/**
 * A thread that runs its owner's background job, chosen by kind. Kind 5 loads the apps list of the
 * big widget settings screen (BigWidgetSettingsFragment.onCreate starts it, onStop interrupts it).
 */
public final class WorkerThread extends Thread {
    private final Object mOwner;
    private final int mKind;
    // Passed by the creator; no file reads it.
    private final boolean mFlag;

    public WorkerThread(Object owner, int kind, boolean flag) {
        mOwner = owner;
        mKind = kind;
        mFlag = flag;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 5:
                BigWidgetSettingsFragment._$$Nest$mloadApps((BigWidgetSettingsFragment) mOwner);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + mKind);
        }
    }
}
