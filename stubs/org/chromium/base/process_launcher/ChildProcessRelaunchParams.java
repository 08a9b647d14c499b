// Stand-in for the browser engine's ChildProcessRelaunchParams (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildProcessRelaunchParams {
    public Object mCountOfBindServiceForcedFailsForTesting;

    public Object mCountOfFallbackSlotForcedFailsForTesting;

    public Object mIsUsingFallbackSlot;

    public Object mLaunchNumber;
}
