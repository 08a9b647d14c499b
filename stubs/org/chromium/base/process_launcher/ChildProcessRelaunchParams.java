// Stand-in for the browser engine's ChildProcessRelaunchParams (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildProcessRelaunchParams {
    public int mCountOfBindServiceForcedFailsForTesting;

    public int mCountOfFallbackSlotForcedFailsForTesting;

    public boolean mIsUsingFallbackSlot;

    public int mLaunchNumber;
}
