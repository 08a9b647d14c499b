/*
 * Builds the metrics object graph for one Context by hand in the constructor and ends with a
 * MetricsClient backed by a MetricsSession. Storage, config and time source go into one shared
 * store dependency. A FlexLogger built from context-based dependencies is layered over that store
 * to form eventStore. The session then combines eventStore, a client dependency derived from the
 * same store dependency, a context holder, a scheduled dispatcher and a supplier.
 */
package ru.rustore.sdk.metrics.internal;

import android.content.Context;

import flex.logger.FlexLogger;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.metrics.MetricsClient;
import ru.rustore.sdk.pushclient.app.AppConfig;

public final class MetricsComponent {
    public static MetricsComponent instance;
    public static final MultiRoleAdapter limiter = new MultiRoleAdapter(10);
    public final MetricsDatabaseHolder eventStore;
    public final MetricsClient client;

    public MetricsComponent(Context context) {
        // The session gets this dispatcher, which runs delayed work 20 seconds later on a single
        // thread.
        ScheduledDispatcher scheduledDispatcher = new ScheduledDispatcher();
        MetricsSupplier supplier = new MetricsSupplier();
        MetricsDependency contextDependency = new MetricsDependency(context);
        MetricsFactory factory = new MetricsFactory();
        MetricsDatabase database = new MetricsDatabase(context, factory);
        MetricsDatabaseHolder databaseHolder = new MetricsDatabaseHolder(database);
        AppConfig appConfig = new AppConfig();
        MetricsTimeSource timeSource = new MetricsTimeSource();
        // Both eventStore and the client dependency are built from this one object, so they see
        // the same database holder, config and time source.
        MetricsDependency storeDependency = new MetricsDependency(databaseHolder, appConfig, timeSource);
        MetricsFunction function = new MetricsFunction();
        MetricsDependency functionDependency = new MetricsDependency(function);
        MetricsDependency wrappedFunctionDependency = new MetricsDependency(functionDependency);
        MetricsDatabaseHolder contextDatabaseHolder = new MetricsDatabaseHolder(context);
        MetricsFactory loggerFactory = new MetricsFactory();
        MetricsDependency loggerDependency = new MetricsDependency(contextDependency, loggerFactory);
        ContextHolder2 contextHolder = new ContextHolder2(context);
        // The logger takes the context in several wrappings and a function dependency wrapped
        // twice.
        FlexLogger logger = new FlexLogger(loggerDependency, contextHolder, wrappedFunctionDependency, contextDatabaseHolder);
        // loggingHolder has to exist first because eventStore takes it as an argument.
        MetricsDatabaseHolder loggingHolder = new MetricsDatabaseHolder(storeDependency, logger);
        this.eventStore = new MetricsDatabaseHolder(storeDependency, loggingHolder);
        new MultiRoleAdapter(new MetricsTimeSource());
        AppConfig clientConfig = new AppConfig();
        // This AppConfig is a separate object from the one inside storeDependency.
        ContextHolder2 configuredContextHolder = new ContextHolder2(context, clientConfig);
        MetricsDependency clientDependency = new MetricsDependency(storeDependency);
        MetricsSession session = new MetricsSession(this.eventStore, clientDependency, configuredContextHolder, scheduledDispatcher, supplier);
        this.client = new MetricsClient(session);
    }

    /** Analytics stand-in: the metrics client sends nothing, so starting it has nothing to run. */
    public void start() {
    }
}
