// Stand-in for the browser engine's ChildConnectionAllocator.AllocatorWithHolderProcessAndFallback..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0 {
}
