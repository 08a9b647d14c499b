/*
 * Immutable time range with an auto-skip flag; the constructor accepts any values, including a
 * start after the end.
 */
package ru.yandex.videoplayer.multiplatform.bgm;

public final class SkippableFragment {
   public final double startTime;
   public final double endTime;
   public final boolean autoSkip;

   public SkippableFragment(double startTime, double endTime, boolean autoSkip) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.autoSkip = autoSkip;
   }
}
