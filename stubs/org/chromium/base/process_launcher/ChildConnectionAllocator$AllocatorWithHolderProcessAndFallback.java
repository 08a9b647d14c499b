// Stand-in for the browser engine's ChildConnectionAllocator.AllocatorWithHolderProcessAndFallback (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback {
    public android.os.Handler mLauncherHandler;
}
