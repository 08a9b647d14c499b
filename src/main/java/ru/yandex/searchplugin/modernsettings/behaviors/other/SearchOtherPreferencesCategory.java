/*
 * Builds the additional settings group: init() registers the group key with its appearance and
 * then binds each behavior to a preference key, and preferences() returns those same behaviors as
 * a list. Three multiline behaviors are always included, and four optional ones are included only
 * when their Optional holds a value. Both methods walk the behaviors in one order: site
 * capabilities, send statistics, ads in zero suggest, feedback, about application, debug panel,
 * login/logout. The only state is the final references passed to the constructor.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer$InitConsumer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

public final class SearchOtherPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer mInitializer;

    public final DownloadCategoryAppearance mCategoryAppearance;

    public final MultilinePreferenceBehavior mSiteCapabilitiesBehavior;

    /**
     * Raw Optional whose value is read as a PreferenceBehavior; a null value means the behavior is
     * absent from this group.
     */
    public final Optional mAdsInZeroSuggestBehavior;

    public final Optional mDebugPanel;

    public final MultilinePreferenceBehavior mFeedback;

    public final MultilinePreferenceBehavior mAboutApplication;

    public final Optional mLoginLogoutBehavior;

    public final Optional mSendStatistics;

    /**
     * Stores each argument as given, with no null checks. The parameter order differs from the
     * field order, since sendStatistics comes fourth.
     */
    public SearchOtherPreferencesCategory(PreferenceFragmentInitializer initializer, DownloadCategoryAppearance categoryAppearance, MultilinePreferenceBehavior siteCapabilitiesBehavior, Optional sendStatistics, Optional adsInZeroSuggestBehavior, Optional debugPanel, MultilinePreferenceBehavior feedback, MultilinePreferenceBehavior aboutApplication, Optional loginLogoutBehavior) {
        this.mInitializer = initializer;
        this.mCategoryAppearance = categoryAppearance;
        this.mSiteCapabilitiesBehavior = siteCapabilitiesBehavior;
        this.mSendStatistics = sendStatistics;
        this.mAdsInZeroSuggestBehavior = adsInZeroSuggestBehavior;
        this.mDebugPanel = debugPanel;
        this.mFeedback = feedback;
        this.mAboutApplication = aboutApplication;
        this.mLoginLogoutBehavior = loginLogoutBehavior;
    }

    @Override
    public final CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public final void init() {
        // The category must be registered before any preference in it is initialized.
        this.mInitializer.initCategory(R.string.settings_key_additional_group, this.mCategoryAppearance);
        PreferenceFragmentInitializer divContent = this.mInitializer;
        MultilinePreferenceBehavior multilinePreferenceBehavior = this.mSiteCapabilitiesBehavior;
        // The key comes from the behavior's own appearance, so the behavior decides which
        // preference it binds to.
        divContent.initPreference(multilinePreferenceBehavior.appearance.getKeyRes(), multilinePreferenceBehavior);
        // The consumer wraps the initializer and runs only when the Optional holds a value, so
        // absent behaviors are skipped without error.
        this.mSendStatistics.ifPresent(new PreferenceFragmentInitializer$InitConsumer(divContent));
        this.mAdsInZeroSuggestBehavior.ifPresent(new PreferenceFragmentInitializer$InitConsumer(divContent));
        // divContent2 and divContent3 hold the same mInitializer as divContent, so every call here
        // goes to one initializer.
        PreferenceFragmentInitializer divContent2 = this.mInitializer;
        MultilinePreferenceBehavior multilinePreferenceBehavior2 = this.mFeedback;
        divContent2.initPreference(multilinePreferenceBehavior2.appearance.getKeyRes(), multilinePreferenceBehavior2);
        PreferenceFragmentInitializer divContent3 = this.mInitializer;
        MultilinePreferenceBehavior multilinePreferenceBehavior3 = this.mAboutApplication;
        divContent3.initPreference(multilinePreferenceBehavior3.appearance.getKeyRes(), multilinePreferenceBehavior3);
        this.mDebugPanel.ifPresent(new PreferenceFragmentInitializer$InitConsumer(divContent));
        this.mLoginLogoutBehavior.ifPresent(new PreferenceFragmentInitializer$InitConsumer(divContent));
        // After the initializer consumer on the line above, a second consumer built from this
        // category and 14 runs on the same login/logout behavior. Both run only when it is
        // present, and in this order.
        this.mLoginLogoutBehavior.ifPresent(new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 14));
    }

    @Override
    public final List preferences() {
        // A new mutable list is built on each call, in the same order as init().
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mSiteCapabilitiesBehavior);
        // Reads the value directly: null means absent, and nothing is added.
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) this.mSendStatistics.value;
        if (preferenceBehavior != null) {
            arrayList.add(preferenceBehavior);
        }
        PreferenceBehavior preferenceBehavior2 = (PreferenceBehavior) this.mAdsInZeroSuggestBehavior.value;
        if (preferenceBehavior2 != null) {
            arrayList.add(preferenceBehavior2);
        }
        arrayList.add(this.mFeedback);
        arrayList.add(this.mAboutApplication);
        PreferenceBehavior preferenceBehavior3 = (PreferenceBehavior) this.mDebugPanel.value;
        if (preferenceBehavior3 != null) {
            arrayList.add(preferenceBehavior3);
        }
        PreferenceBehavior preferenceBehavior4 = (PreferenceBehavior) this.mLoginLogoutBehavior.value;
        if (preferenceBehavior4 != null) {
            arrayList.add(preferenceBehavior4);
        }
        return arrayList;
    }
}
