/*
 * Pairs a caller-supplied reporter factory with a factory that creates NullMetricaProfileReporter
 * instances. Equality, hashing and the string form are all built from these two fields.
 */
package com.yandex.quark.contracts.metrica;

import com.yandex.quark.contracts.metrica.impl.NullMetricaProfileReporter;

import kotlin.jvm.functions.Function0;

public final class DefaultMetricaArgs
{
  /**
   * Must be non-null, because equals and hashCode call methods on it directly.
   */
  public final Function0<?> reporterFactory;
  public final Function0<NullMetricaProfileReporter> profileReporterFactory;
  
  public DefaultMetricaArgs(Function0<?> paramReporterFactory)
  {
    // Each instance builds its own profile factory, which equals only itself.
    Function0<NullMetricaProfileReporter> companion = NullMetricaProfileReporter::new;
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
        // Both factories must be equal by their own equals; comparing an instance with itself
        // returns true earlier without these calls.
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
    // For example, hashes 2 and 5 give 2*31+5 = 67; because equals uses the same two fields, equal
    // objects get equal hashes.
    int hash = this.reporterFactory.hashCode() * 31;
    return this.profileReporterFactory.hashCode() + hash;
  }
  
  @Override
  public final String toString()
  {
    return "DefaultMetricaArgs(reporterFactory=" + this.reporterFactory + ", profileReporterFactory=" + this.profileReporterFactory + ")";
  }
}
