/*
 * Holds an immutable snapshot of what the browser shows before it is fully loaded: the tab count,
 * an optional tab group, an optional fake title, a progress flag and the default search engine.
 * ColdStartStateHolder builds it from preferences at startup and writes a new one back whenever it
 * is replaced.
 */
package com.yandex.browser.coldstart;

import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartState;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;

public final class ColdStartState {
    /**
     * Lists every non-group key that ColdStartStateHolder reads and writes; the tab-group keys are
     * kept outside this array.
     */
    public static final String[] GENERIC_PREFERENCE_KEYS = {
            "COLD_START_STATE_KEY_TEXT",
            "COLD_START_STATE_KEY_URL",
            "COLD_START_STATE_KEY_IS_YANDEX_SEARCH",
            "COLD_START_STATE_KEY_EDITABLE_TEXT",
            "COLD_START_STATE_KEY_IS_RELOADABLE",
            "COLD_START_STATE_KEY_TABS_COUNT",
            "COLD_START_STATE_KEY_SHOW_SEARCH_BUTTON",
            "COLD_START_STATE_KEY_START_PROGRESS",
            "COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE",
            "COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE_NAME",
            "COLD_START_STATE_KEY_TURBO_APP"};

    public final int mTabsCount;
    /**
     * Null when no complete group id and title were stored.
     */
    public final TabGroupColdStartState mGroupState;
    /**
     * Null when no title text was stored; the holder then skips every fake-title key.
     */
    public final FakeTitle mFakeTitle;
    public final boolean mStartProgress;
    public final int mSearchEngineCode;
    public final String mSearchEngineName;
    public final SafeIdnTabUrlFactory mTabUrlFactory;

    public ColdStartState(int tabsCount, TabGroupColdStartState groupState, FakeTitle fakeTitle,
                          boolean startProgress, int searchEngineCode, String searchEngineName,
                          SafeIdnTabUrlFactory tabUrlFactory) {
        mTabsCount = tabsCount;
        mGroupState = groupState;
        mFakeTitle = fakeTitle;
        mStartProgress = startProgress;
        mSearchEngineCode = searchEngineCode;
        mSearchEngineName = searchEngineName;
        mTabUrlFactory = tabUrlFactory;
    }
}
