package com.yandex.browser.lib.setdefault.setter;

import org.chromium.base.ObserverList;

/**
 * Tracks the stage of the default-setting flow and notifies observers when it changes.
 */
public final class SettingProcessProgress {
    public boolean mWasAnotherDefaultOnCurrentFlow;
    public int mHttpsCountOnCurrentFlow = 0;
    public int mCurrentStage = 0;
    public final ObserverList<SettingProcessProgressObserver> mObservers = new ObserverList<>();

    /**
     * Goes to the given stage if the current flow logic suits it; otherwise returns false,
     * resetting the process in some cases.
     *
     * @param stage next stage according to the current flow logic
     * @return true if the flow continues the logical progression by this event
     */
    public final boolean goToNewStageOrReset(int stage) {
        final int previousStage = mCurrentStage;

        // Requesting the current stage again, even stage 0, ends the flow and returns false.
        if (stage == previousStage) {
            reset();
            return false;
        }

        // This is set before the stage checks, so it is cleared even when stage 3 or 4 is rejected
        // below.
        mWasAnotherDefaultOnCurrentFlow = stage == 1;

        switch (stage) {
            case 1:
                mHttpsCountOnCurrentFlow = 0;
                break;

            case 2:
                // Only one https step is allowed per flow. For example, 0→2→4→2 resets on the
                // second 2 because the count is already 1, while 0→2→3→2 passes because stage 3
                // zeroed the count.
                if (previousStage == 2 || 1 == mHttpsCountOnCurrentFlow) {
                    reset();
                    return false;
                }
                ++mHttpsCountOnCurrentFlow;
                break;

            case 3:
                // Stages 3 and 4 may only follow stage 2; otherwise the call returns false and
                // keeps the current stage without resetting.
                if (previousStage != 2) {
                    return false;
                }
                mHttpsCountOnCurrentFlow = 0;
                break;

            case 4:
                if (previousStage != 2) {
                    return false;
                }
                break;

            // Any other value, including 0 coming from a nonzero stage, is accepted without
            // checks.
            default:
                break;
        }

        mCurrentStage = stage;

        if (previousStage != stage) {
            for (SettingProcessProgressObserver observer : mObservers) {
                observer.onStageChanged();
            }
        }

        return true;
    }

    /**
     * Clears all flow state; observers are notified only if the stage was not already 0.
     */
    public final void reset() {
        mWasAnotherDefaultOnCurrentFlow = false;
        mHttpsCountOnCurrentFlow = 0;
        final int previousStage = mCurrentStage;
        mCurrentStage = 0;

        if (previousStage != 0) {
            for (SettingProcessProgressObserver observer : mObservers) {
                observer.onStageChanged();
            }
        }
    }
}
