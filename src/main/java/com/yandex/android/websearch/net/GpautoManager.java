package com.yandex.android.websearch.net;

import com.yandex.android.websearch.DataFetchStrategy;

import yads.CountdownState;

public interface GpautoManager {
    /**
     * Same shape as the plans built in GpautoManagerImpl: update if needed, with a 30,000 ms (30
     * s) lifetime.
     */
    CountdownState DEFAULT_UPDATE_PLAN = new CountdownState(DataFetchStrategy.UPDATE_IF_NEEDED, 30000L, 14);
}
