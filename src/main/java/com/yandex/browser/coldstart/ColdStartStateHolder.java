/*
 * Restores a ColdStartState from persistent shared preferences when it is constructed, and
 * persists each replacement state. The constructor reads every key with a fallback default, so a
 * first launch with empty preferences still yields a usable state. setColdStartState swaps the
 * in-memory state first and then writes one editor batch, which the constructor of a later process
 * reads back.
 */
package com.yandex.browser.coldstart;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartState;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.yatagan.Optional;


public final class ColdStartStateHolder {
    public ColdStartState mColdStartState;
    public final Optional mTabGroupColdStartStatePreferences;
    /**
     * Read from a static holder field while the object is being built, so that field must be
     * initialised before this class is constructed.
     */
    public final SharedPreferences mColdStartPreferences = PersistentPreferences$Holder.sSharedPreferences;

    public ColdStartStateHolder(Application application,
                                SafeIdnTabUrlFactory tabUrlFactory,
                                Optional tabGroupColdStartStatePreferences) {
        mTabGroupColdStartStatePreferences = tabGroupColdStartStatePreferences;
        final int tabsCount;
        // Uses contains rather than the default because a stored 0 is a real count; only a missing
        // key falls back to the older counter.
        if (mColdStartPreferences.contains("COLD_START_STATE_KEY_TABS_COUNT")) {
            tabsCount = mColdStartPreferences.getInt("COLD_START_STATE_KEY_TABS_COUNT", 0);
        } else {
            // Fall back to the legacy tab counter
            SharedPreferences sharedPreferences = application.getSharedPreferences(
                    "custo_header_tab_state", Context.MODE_PRIVATE
            );
            tabsCount = sharedPreferences.getInt("custo_header_count", 0);
        }
        final boolean startProgress = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_START_PROGRESS", false);
        // Defaults to engine code 15 when nothing has been stored yet.
        final int searchEngineCode = mColdStartPreferences.getInt("COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE", 15);
        final String searchEngineName = mColdStartPreferences.getString("COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE_NAME", "");
        TabGroupColdStartState groupState = null;
        // Group state is only restored when the optional group preferences are present; otherwise
        // it stays null.
        if (tabGroupColdStartStatePreferences.isPresent()) {
            final String serializedGroupId = mColdStartPreferences.getString("COLD_START_STATE_KEY_TAB_GROUP_ID", null);
            // The id is stored as a Base64 string of its serialized bytes, decoded here with
            // default flags.
            final TabGroupId groupId = serializedGroupId != null
                    ? TabGroupIds.deserialize(Base64.decode(serializedGroupId, 0))
                    : null;
            final String groupTitle = mColdStartPreferences.getString("COLD_START_STATE_KEY_TAB_GROUP_TITLE", null);
            final int deviceType = mColdStartPreferences.getInt("COLD_START_STATE_KEY_TAB_GROUP_DEVICE_TYPE", 0);
            // The window number is read only when the home flag is set; if the flag is true but
            // the number is missing, it becomes -1.
            final Integer homeWindow = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_TAB_GROUP_IS_HOME", false)
                    ? Integer.valueOf(mColdStartPreferences.getInt("COLD_START_STATE_KEY_TAB_GROUP_HOME_WINDOW_NUMBER", -1))
                    : null;
            // Id and title are both required, while device type and home window may be defaults or
            // null.
            if (groupId != null && groupTitle != null) {
                groupState = new TabGroupColdStartState(groupId, groupTitle, deviceType, homeWindow);
            }
        }
        // The text key marks whether a fake title exists, because setColdStartState writes it for
        // every non-null title and removes it for a null one.
        if (mColdStartPreferences.contains("COLD_START_STATE_KEY_TEXT")) {
            final FakeTitle fakeTitle = new FakeTitle();
            fakeTitle.setText(mColdStartPreferences.getString("COLD_START_STATE_KEY_TEXT", ""));
            fakeTitle.mUrl = tabUrlFactory.create(
                    mColdStartPreferences.getString("COLD_START_STATE_KEY_URL", ""));
            fakeTitle.setEditableText(mColdStartPreferences.getString("COLD_START_STATE_KEY_EDITABLE_TEXT", ""));
            fakeTitle.mIsYandexSearch = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_IS_YANDEX_SEARCH", false);
            // Reloadable defaults to true here, unlike the false default of a new FakeTitle.
            fakeTitle.mIsReloadable = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_IS_RELOADABLE", true);
            fakeTitle.mShowSearchButton = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_SHOW_SEARCH_BUTTON", false);
            fakeTitle.mIsTurboApp = mColdStartPreferences.getBoolean("COLD_START_STATE_KEY_TURBO_APP", false);
            mColdStartState = new ColdStartState(tabsCount, groupState, fakeTitle, startProgress, searchEngineCode, searchEngineName, tabUrlFactory);
        } else {
            mColdStartState = new ColdStartState(tabsCount, groupState, null, startProgress, searchEngineCode, searchEngineName, tabUrlFactory);
        }
    }

    /**
     * Assigns the field before writing, so later reads see the new state at once, even before the
     * asynchronous apply finishes.
     */
    public void setColdStartState(ColdStartState coldStartState) {
        mColdStartState = coldStartState;
        final SharedPreferences.Editor editor = mColdStartPreferences.edit();
        final FakeTitle fakeTitle = coldStartState.mFakeTitle;
        if (fakeTitle != null) {
            editor.putString("COLD_START_STATE_KEY_TEXT", fakeTitle.getText());
            editor.putBoolean("COLD_START_STATE_KEY_IS_YANDEX_SEARCH", fakeTitle.isYandexSearch());
            // Stores the possibly IDN-decoded URL string, which the constructor turns back into a
            // TabUrl through the factory.
            editor.putString("COLD_START_STATE_KEY_URL", fakeTitle.getUrl());
            editor.putString("COLD_START_STATE_KEY_EDITABLE_TEXT", fakeTitle.getEditableText());
            editor.putBoolean("COLD_START_STATE_KEY_IS_RELOADABLE", fakeTitle.isReloadable());
            editor.putBoolean("COLD_START_STATE_KEY_SHOW_SEARCH_BUTTON", fakeTitle.mShowSearchButton);
            editor.putBoolean("COLD_START_STATE_KEY_TURBO_APP", fakeTitle.isTurboApp());
        } else {
            editor.remove("COLD_START_STATE_KEY_TEXT");
            editor.remove("COLD_START_STATE_KEY_IS_YANDEX_SEARCH");
            editor.remove("COLD_START_STATE_KEY_URL");
            editor.remove("COLD_START_STATE_KEY_EDITABLE_TEXT");
            editor.remove("COLD_START_STATE_KEY_IS_RELOADABLE");
            editor.remove("COLD_START_STATE_KEY_SHOW_SEARCH_BUTTON");
        }
        // These four values are written on every call, whether or not a title or group is present.
        editor.putInt("COLD_START_STATE_KEY_TABS_COUNT", coldStartState.mTabsCount);
        editor.putBoolean("COLD_START_STATE_KEY_START_PROGRESS", coldStartState.mStartProgress);
        editor.putInt("COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE", coldStartState.mSearchEngineCode);
        editor.putString("COLD_START_STATE_KEY_DEFAULT_SEARCH_ENGINE_NAME", coldStartState.mSearchEngineName);
        // Hands the editor and group state on only when both the group state and the optional
        // preferences exist; a null group state leaves stored group keys untouched here.
        if (coldStartState.mGroupState != null) {
            mTabGroupColdStartStatePreferences.ifPresent(
                    new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(
                            6,
                            editor,
                            coldStartState.mGroupState));
        }
        // All puts and removes commit together in one asynchronous write.
        editor.apply();
    }
}
