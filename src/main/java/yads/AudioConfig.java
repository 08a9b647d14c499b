package yads;

public final class AudioConfig extends n53 {
  /** Supported sample rates, in Hz. */
  public static final int sampleRates[] = { 5512, 11025, 22050, 44100 };

  public boolean enabled;

  public boolean paused;

  /** Index into {@link #sampleRates}. */
  public int sampleRateIndex;

  /**
   * Fields keep their defaults: disabled, unpaused, index 0 selecting 5512 Hz.
   */
  public AudioConfig(Object rateDefiner, int updateRate) {
    super(rateDefiner, updateRate);
  }
}
