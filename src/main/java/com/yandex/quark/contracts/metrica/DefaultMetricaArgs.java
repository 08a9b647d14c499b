package com.yandex.quark.contracts.metrica;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$$ExternalSyntheticLambda0;

import okio.AsyncTimeout$Companion;

/**
 * Value holder whose equality and hash cover both factories.
 */
public final class DefaultMetricaArgs
{
  public final AliceQuarkInitializer$$ExternalSyntheticLambda0 reporterFactory;
  public final AsyncTimeout$Companion profileReporterFactory;
  
  public DefaultMetricaArgs(AliceQuarkInitializer$$ExternalSyntheticLambda0 paramReporterFactory)
  {
    // Each instance builds its own profile factory, so equality between instances depends on how
    // AsyncTimeout$Companion defines equals.
    AsyncTimeout$Companion companion = new AsyncTimeout$Companion(7);
    this.reporterFactory = paramReporterFactory;this.profileReporterFactory = companion;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (this != o)
    {
      if (o instanceof DefaultMetricaArgs)
      {
        DefaultMetricaArgs args = (DefaultMetricaArgs) o;
        if (this.reporterFactory.equals(args.reporterFactory) && this.profileReporterFactory.equals(args.profileReporterFactory)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines as 31 * a + b; hashes 2 and 5 give 67.
    int hash = this.reporterFactory.hashCode() * 31;
    return this.profileReporterFactory.hashCode() + hash;
  }
  
  @Override
  public final String toString()
  {
    return "DefaultMetricaArgs(reporterFactory=" + this.reporterFactory + ", profileReporterFactory=" + this.profileReporterFactory + ")";
  }
}
