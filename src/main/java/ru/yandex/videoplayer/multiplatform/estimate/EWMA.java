/*
 * Exponentially weighted average starting from 0, with each sample weighted as a 0.1-unit step.
 */
package ru.yandex.videoplayer.multiplatform.estimate;

public final class EWMA {
   public double alpha = Double.NaN;
   public double estimate;
   public double totalWeight;

   public EWMA(double halfLife) {
      this.alpha = Math.exp(Math.log(0.5D) / halfLife);
   }

   public final void sample(double sample) {
      // With half-life 2, d ≈ 0.966, so a first sample of 100 gives about 3.4; NaN results are
      // skipped.
      double d = Math.pow(this.alpha, 0.1D);
      double estimate = this.estimate;
      double calc = d * estimate + (1.0D - d) * sample;
      if (!Double.isNaN(calc)) {
         this.estimate = calc;
         this.totalWeight += 0.1D;
      }
   }
}
