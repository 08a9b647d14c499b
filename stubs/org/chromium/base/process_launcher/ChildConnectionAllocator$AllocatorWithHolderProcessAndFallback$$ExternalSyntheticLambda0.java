// Stand-in for the browser engine's ChildConnectionAllocator.AllocatorWithHolderProcessAndFallback..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0() {
    }

    public ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0(org.chromium.base.process_launcher.ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback p0, int p1) {
    }

    public void run() {
    }
}
