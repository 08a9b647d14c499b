package yads;

import java.util.Map;

/**
 * Base of the per-process metrica data providers (main process, who-calls process, other
 * processes): each gives the clids its process reports. The merged names yads.up and
 * yads.ProcSpecificMetricaDataProvider stand for it in the subclasses and in
 * MetricaInitializationDataProvider.
 */
public abstract class ProductSpecificMetricaDataProvider {

    /** Every subclass passes 4; nothing reads it. */
    public ProductSpecificMetricaDataProvider(int i) {
    }

    /** The clids by type, or null where the process reports none. */
    public abstract Map getCurrentClids();
}
