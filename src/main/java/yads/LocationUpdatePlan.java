package yads;

import com.yandex.android.websearch.DataFetchStrategy$1;

/** How a location request may be answered: its fetch strategy, and how old (ms) a cached result may be. */
public final class LocationUpdatePlan {
    public final DataFetchStrategy$1 strategy;
    public final long maxAge;

    public LocationUpdatePlan(DataFetchStrategy$1 strategy, long maxAge) {
        this.strategy = strategy;
        this.maxAge = maxAge;
    }
}
