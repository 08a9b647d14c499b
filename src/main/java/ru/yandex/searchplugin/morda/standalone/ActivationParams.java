/*
 * Carries the options for one activation of the morda view controller's state: which parts to show
 * (morda, suggest, voice, image search), a reasoning state, a source and the current input. The
 * constructor fills in defaults, and needMorda combines the morda flag with the tab group's
 * incognito state.
 */
package ru.yandex.searchplugin.morda.standalone;

import com.yandex.android.websearch.MobsearchSearchContext;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.search.ReasoningState;
import com.yandex.browser.search.WebSearchSource;

public final class ActivationParams {
    public TabGroupId mTabGroupId;
    public boolean mNeedMorda;
    public MobsearchSearchContext mSearchContext;
    public boolean mNeedSuggest;
    public boolean mNeedVoiceSearch;
    public ReasoningState mReasoningState;
    public boolean mNeedImageSearch;
    public boolean mNeedResetImageSearch;
    public boolean mNeedSuggestWithSerp;
    public boolean mNeedEmbeddedVoiceSearch;
    public int mResetMordaType;
    public WebSearchSource mWebSearchSource;
    public String mCurrentInput;
    public boolean mNeedShowAttachmentsMenu;

    public ActivationParams() {
        mNeedMorda = true;
        mNeedSuggest = false;
        mNeedVoiceSearch = false;
        mReasoningState = ReasoningState.INACTIVE;
        mNeedImageSearch = false;
        mNeedResetImageSearch = false;
        mNeedSuggestWithSerp = false;
        mNeedEmbeddedVoiceSearch = false;
        mResetMordaType = 7;
        mCurrentInput = null;
        // The default is the shared default group, so needMorda can call isIncognito without a
        // null check; assigning null here makes needMorda throw when mNeedMorda is true.
        this.mTabGroupId = DefaultTabGroupId.INSTANCE;
        this.mNeedShowAttachmentsMenu = false;
    }

    /**
     * True only when mNeedMorda is set and the group is not incognito; an incognito group returns
     * false.
     */
    public final boolean needMorda() {
        if (this.mNeedMorda) {
            if (!this.mTabGroupId.isIncognito()) {
                return true;
            }
            Config.isStartApp();
        }
        return false;
    }
}
