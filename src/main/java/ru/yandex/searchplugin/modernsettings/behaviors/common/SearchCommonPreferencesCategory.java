/*
 * Gathers the search and browser settings into one preferences category. Each setting is a
 * behavior passed to the constructor, and many are wrapped in Optional so that absent features are
 * skipped. The object registers itself on the given Lifecycle. init() sets up the category heading
 * and every present behavior. onResume() sets up a few behaviors again, picks the signed-in or
 * signed-out entry from ChromeSigninController, and registers a sign-in listener and a
 * save-history observer; onPause() removes that listener and passes the observer to an action.
 * preferences() reports the behaviors as a fresh list in its own order, using the Optionals and
 * listener objects fixed at construction.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.navigation.LoggedOutSettingsNavigator$1;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

/**
 * PreferencesCategory is served by appearance(), init() and preferences(); of
 * DefaultLifecycleObserver's callbacks, only onPause() and onResume() are overridden here.
 */
public final class SearchCommonPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {
    public final PreferenceFragmentInitializer mInitializer;
    /**
     * Entries for the signed-in and signed-out states. onResume() and preferences() use only the
     * one that matches whether ChromeSigninController reports a signed-in user at the moment of
     * the call, and init() uses neither.
     */
    public final Optional mLoggedIn;
    public final Optional mLoggedOut;
    public final SwitchPreferenceBehaviour mSaveHistory;
    public final SwitchPreferenceBehaviour mAutofill;
    public final SwitchPreferenceBehaviour mExternalBrowser;
    /**
     * Built from this category and the number 3. It is added to ChromeSigninController in
     * onResume() only when mLoggedIn or mLoggedOut holds a value, and it is removed in every
     * onPause().
     */
    public final LoggedOutSettingsNavigator$1 mChromeSignInListener;
    public final Optional mWelcomeAdBehavior;
    /**
     * Always present, unlike most behaviors here. init() sets it up in every configuration, but
     * preferences() leaves it out in the Yazeka app configuration.
     */
    public final PreferenceBehavior mContentFiltration;
    public final Optional mScreenshotShareBehavior;
    public final Optional mContextSearch;
    public final Optional mCards;
    public final Optional mHistoryOfSearchesInSuggest;
    public final Optional mFabScroll;
    public final Optional mAutoGroupTabs;
    public final Optional mDownloadConfirm;
    public final Optional mTabManagerDisplayBehavior;
    public final Optional mScheduleCacheClearBehavior;
    public final Optional mLanguage;
    public final Optional mFontSize;
    public final Optional mStartUrl;
    public final Optional mSlicesInSuggest;
    public final Optional mRecoverTabs;
    public final Optional mImportGoogle;
    public final Optional mSyncHistory;
    /**
     * Holds an UpdatePreferenceRunnable only when mSyncHistory holds a value, otherwise
     * Optional.Empty. The save-history observer therefore exists exactly when there is a
     * sync-history preference for it to act on.
     */
    public final Optional mSyncHistoryObserver;
    public final Optional mClearData;
    public final MultilinePreferenceBehavior mDefaultBrowser;
    /**
     * Power saving mode is a required behavior that is set up both in init() and in every
     * onResume().
     */
    public final MultilinePreferenceBehavior mPowerSavingMode;
    public final Optional mHistoryInSuggest;
    /**
     * The same object is returned by appearance() and passed with the heading string to
     * initCategory() in init().
     */
    public final DownloadCategoryAppearance mCategoryAppearance;
    public final MultilinePreferenceBehavior mRegion;
    public final Optional mCloseUnusedTabs;
    public final Optional mDarkTheme;
    public final Optional mAutoUpdate;
    public final Optional mWebsiteReviews;
    public final Optional mCountry;

    /**
     * Stores each behavior as given. The only derived field is mSyncHistoryObserver, and
     * construction ends by registering with the lifecycle.
     */
    public SearchCommonPreferencesCategory(Lifecycle lifecycle, PreferenceFragmentInitializer initializer, DownloadCategoryAppearance categoryAppearance, Optional loggedIn, Optional loggedOut, Optional cards, PreferenceBehavior contentFiltration, MultilinePreferenceBehavior region, Optional country, Optional fontSize, Optional tabManagerDisplayBehavior, Optional language, Optional clearData, Optional scheduleCacheClearBehavior, SwitchPreferenceBehaviour saveHistory, Optional syncHistory, Optional historyOfSearchesInSuggest, Optional historyInSuggest, Optional slicesInSuggest, Optional downloadConfirm, SwitchPreferenceBehaviour autofill, MultilinePreferenceBehavior powerSavingMode, MultilinePreferenceBehavior defaultBrowser, Optional importGoogle, SwitchPreferenceBehaviour externalBrowser, Optional websiteReviews, Optional closeUnusedTabs, Optional recoverTabs, Optional darkTheme, Optional autoUpdate, Optional startUrl, Optional fabScroll, Optional autoGroupTabs, Optional welcomeAdBehavior, Optional screenshotShareBehavior, Optional contextSearch) {
        super();
        Object syncHistoryObserver;
        this.mChromeSignInListener = new LoggedOutSettingsNavigator$1(this, 3);
        this.mInitializer = initializer;
        this.mCategoryAppearance = categoryAppearance;
        this.mLoggedIn = loggedIn;
        this.mLoggedOut = loggedOut;
        this.mCards = cards;
        this.mContentFiltration = contentFiltration;
        this.mRegion = region;
        this.mCountry = country;
        this.mFontSize = fontSize;
        this.mTabManagerDisplayBehavior = tabManagerDisplayBehavior;
        this.mLanguage = language;
        this.mClearData = clearData;
        this.mScheduleCacheClearBehavior = scheduleCacheClearBehavior;
        this.mSaveHistory = saveHistory;
        this.mSyncHistory = syncHistory;
        this.mHistoryOfSearchesInSuggest = historyOfSearchesInSuggest;
        this.mHistoryInSuggest = historyInSuggest;
        this.mSlicesInSuggest = slicesInSuggest;
        this.mAutoUpdate = autoUpdate;
        this.mFabScroll = fabScroll;
        this.mAutoGroupTabs = autoGroupTabs;
        // Refreshes the sync history preference whenever the save history preference changes.
        if (this.mSyncHistory.value != null) {
            // The runnable receives this category and the sync-history behavior itself, unwrapped
            // from the Optional's value.
            syncHistoryObserver = new Optional(new UpdatePreferenceRunnable(this, (PreferenceBehavior)this.mSyncHistory.value));
        } else {
            syncHistoryObserver = Optional.Empty;
        }

        this.mSyncHistoryObserver = (Optional)syncHistoryObserver;
        this.mDownloadConfirm = downloadConfirm;
        this.mAutofill = autofill;
        this.mPowerSavingMode = powerSavingMode;
        this.mDefaultBrowser = defaultBrowser;
        this.mImportGoogle = importGoogle;
        this.mExternalBrowser = externalBrowser;
        this.mWebsiteReviews = websiteReviews;
        this.mCloseUnusedTabs = closeUnusedTabs;
        this.mRecoverTabs = recoverTabs;
        this.mDarkTheme = darkTheme;
        this.mStartUrl = startUrl;
        this.mWelcomeAdBehavior = welcomeAdBehavior;
        this.mScreenshotShareBehavior = screenshotShareBehavior;
        this.mContextSearch = contextSearch;
        // Registered last, after every field is set. When the lifecycle is already started or
        // resumed, addObserver delivers the pending callbacks, such as onResume(), at once, and
        // those read mInitializer, mPowerSavingMode and the Optionals.
        lifecycle.addObserver(this);
    }

    public final CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    /**
     * Sets up the category heading from R.string.settings_category_search_commons and the stored
     * appearance, then each behavior in display order. Required behaviors go straight to
     * initPreference, some by behavior alone and some with their appearance key resource first.
     * Each Optional gets a new InitIfPresent around the same initializer through ifPresent, so an
     * empty Optional adds nothing. The signed-in and signed-out entries are not set up here but in
     * onResume().
     */
    public final void init() {
        DownloadCategoryAppearance categoryAppearance = this.mCategoryAppearance;
        PreferenceFragmentInitializer initializer = this.mInitializer;
        initializer.initCategory(R.string.settings_category_search_commons, categoryAppearance);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mStartUrl.ifPresent(initIfPresent);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent2 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mDarkTheme.ifPresent(initIfPresent2);
        MultilinePreferenceBehavior defaultBrowser = this.mDefaultBrowser;
        initializer.initPreference(defaultBrowser);
        // Right after the default browser preference is set up, an observer built from this
        // category and the number 19 is attached to its appearance.
        defaultBrowser.appearance.addObserver(new AliceFragment$$ExternalSyntheticLambda0(this, 19));
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent3 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mImportGoogle.ifPresent(initIfPresent3);
        initializer.initPreference(this.mExternalBrowser);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent4 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mCards.ifPresent(initIfPresent4);
        // Content filtration is set up here in every configuration, including the Yazeka one where
        // preferences() omits it.
        initializer.initPreference(this.mContentFiltration.appearance.getKeyRes(), this.mContentFiltration);
        initializer.initPreference(this.mRegion.appearance.getKeyRes(), this.mRegion);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent5 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mCountry.ifPresent(initIfPresent5);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent6 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mFontSize.ifPresent(initIfPresent6);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent7 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mTabManagerDisplayBehavior.ifPresent(initIfPresent7);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent8 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mLanguage.ifPresent(initIfPresent8);
        initializer.initPreference(this.mSaveHistory.appearance.getKeyRes(), this.mSaveHistory);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent9 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mSyncHistory.ifPresent(initIfPresent9);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent10 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mHistoryOfSearchesInSuggest.ifPresent(initIfPresent10);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent11 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mHistoryInSuggest.ifPresent(initIfPresent11);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent12 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mSlicesInSuggest.ifPresent(initIfPresent12);
        // Power saving mode is first set up here and then again on each resume.
        initializer.initPreference(this.mPowerSavingMode);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent13 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mDownloadConfirm.ifPresent(initIfPresent13);
        initializer.initPreference(this.mAutofill);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent14 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mClearData.ifPresent(initIfPresent14);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent15 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mScheduleCacheClearBehavior.ifPresent(initIfPresent15);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent16 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mWebsiteReviews.ifPresent(initIfPresent16);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent17 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mRecoverTabs.ifPresent(initIfPresent17);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent18 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mFabScroll.ifPresent(initIfPresent18);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent19 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mAutoGroupTabs.ifPresent(initIfPresent19);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent20 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mContextSearch.ifPresent(initIfPresent20);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent21 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mWelcomeAdBehavior.ifPresent(initIfPresent21);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent22 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mCloseUnusedTabs.ifPresent(initIfPresent22);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent23 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mAutoUpdate.ifPresent(initIfPresent23);
        SearchCommonPreferencesCategory$InitIfPresent initIfPresent24 = new SearchCommonPreferencesCategory$InitIfPresent(initializer);
        this.mScreenshotShareBehavior.ifPresent(initIfPresent24);
    }

    /**
     * The sign-in listener is removed from ChromeSigninController whatever the Optionals hold. The
     * sync-history observer is passed to an action built from this category and the number 12, but
     * only when it is present.
     */
    public final void onPause(LifecycleOwner owner) {
        ChromeSigninController.get().removeListener(this.mChromeSignInListener);
        BottomMenuBookPlayerViewHolderSyntheticLambda0 syncHistoryObserverAction = new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 12);
        this.mSyncHistoryObserver.ifPresent(syncHistoryObserverAction);
    }

    /**
     * Power saving mode, close unused tabs and the cache clear schedule are initialised again on
     * every resume, not only in init(). Their state is therefore read anew each time the screen
     * returns.
     */
    public final void onResume(LifecycleOwner owner) {
        MultilinePreferenceBehavior powerSavingMode = this.mPowerSavingMode;
        PreferenceFragmentInitializer initializer = this.mInitializer;
        initializer.initPreference(powerSavingMode);
        // Close unused tabs and the cache schedule are set up with their own key resource, read
        // straight from the Optional's value instead of through InitIfPresent.
        Object value = this.mCloseUnusedTabs.value;
        if (value != null) {
            initializer.initPreference(((PreferenceBehavior) value).appearance.getKeyRes(), (PreferenceBehavior) value);
        }

        value = this.mScheduleCacheClearBehavior.value;
        if (value != null) {
            initializer.initPreference(((PreferenceBehavior) value).appearance.getKeyRes(), (PreferenceBehavior) value);
        }

        Optional signInPreference;
        // The sign-in state is read anew on each resume. With a signed-in user, mLoggedIn is set
        // up and mLoggedOut is ignored; with none, the reverse. If the chosen Optional is empty,
        // nothing is set up, even when the other one holds a value.
        if (ChromeSigninController.get().getSignedInUser() != null) {
            signInPreference = this.mLoggedIn;
        } else {
            signInPreference = this.mLoggedOut;
        }

        value = signInPreference.value;
        if (value != null) {
            initializer.initPreference(((PreferenceBehavior) value).appearance.getKeyRes(), (PreferenceBehavior) value);
        }

        // The listener is added only when at least one sign-in entry exists. With both empty it is
        // never added, yet onPause() still calls removeListener.
        if (this.mLoggedIn.isPresent() || this.mLoggedOut.isPresent()) {
            ChromeSigninController.get().addListener(this.mChromeSignInListener);
        }

        // The observer is attached to the save-history appearance on every resume. When
        // mSyncHistory is empty, this Optional is empty too and nothing is attached.
        value = this.mSyncHistoryObserver.value;
        if (value != null) {
            this.mSaveHistory.appearance.addObserver((UpdatePreferenceRunnable) value);
        }

    }

    /**
     * Returns a new list of this category's behaviors in a fixed order that differs from init().
     * For example, external browser comes right after default browser in init() but near the end
     * here. Empty Optionals add nothing. With every Optional empty, the list holds 7 behaviors, or
     * 6 in the Yazeka app configuration, where content filtration is left out.
     */
    public final List preferences() {
        // A new list is built on each call, so callers can change it without touching this
        // category's fields.
        ArrayList list = new ArrayList();
        // For example, with only start URL and dark theme present, outside the Yazeka
        // configuration, the list begins start URL, dark theme, default browser and holds 9
        // entries: the 7 required behaviors plus those 2.
        Object value = this.mStartUrl.value;
        PreferenceBehavior behavior;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mDarkTheme.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        list.add(this.mDefaultBrowser);
        value = this.mImportGoogle.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        // Like onResume(), this reads the current sign-in state, so two calls can return different
        // lists. A signed-in user yields mLoggedIn's value, no user yields mLoggedOut's, and an
        // empty choice adds nothing.
        if (ChromeSigninController.get().getSignedInUser() != null) {
            value = this.mLoggedIn;
        } else {
            value = this.mLoggedOut;
        }

        // value briefly holds the chosen Optional itself and is then replaced by that Optional's
        // content.
        value = ((Optional)value).value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mCards.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        list.add(this.mRegion);
        value = this.mCountry.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mFontSize.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mTabManagerDisplayBehavior.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mLanguage.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        list.add(this.mSaveHistory);
        value = this.mSyncHistory.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mHistoryOfSearchesInSuggest.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mHistoryInSuggest.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mSlicesInSuggest.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        // Here clear data and the cache schedule follow power saving mode directly, while in
        // init() download confirmation and autofill come between them.
        list.add(this.mPowerSavingMode);
        value = this.mClearData.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mScheduleCacheClearBehavior.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mDownloadConfirm.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        list.add(this.mAutofill);
        value = this.mWebsiteReviews.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        // Config.isYazekaApp() is checked on every call. Outside that configuration, content
        // filtration sits between website reviews and external browser.
        if (!Config.isYazekaApp()) {
            PreferenceBehavior contentFiltration = this.mContentFiltration;
            list.add(contentFiltration);
        }

        list.add(this.mExternalBrowser);
        value = this.mRecoverTabs.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mFabScroll.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mAutoGroupTabs.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mContextSearch.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mWelcomeAdBehavior.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mCloseUnusedTabs.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        value = this.mAutoUpdate.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        // As in init(), screenshot sharing comes last.
        value = this.mScreenshotShareBehavior.value;
        if (value != null) {
            behavior = (PreferenceBehavior)value;
            list.add(behavior);
        }

        return list;
    }
}
