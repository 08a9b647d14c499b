/*
 * Immutable double pair, used both as half-lives and as threshold–goal edges.
 */
package ru.yandex.videoplayer.multiplatform.estimate;

public final class HalfLife {
   public final double slow;
   public final double fast;

   public HalfLife(double slow, double fast) {
      this.slow = slow;
      this.fast = fast;
   }
}
