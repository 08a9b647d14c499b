/*
 * Builds, once at construction, the ordered list of parameter injectors kept in mRequestParams,
 * and reports whether cards should count as outdated on start. The constructor stores its
 * collaborators, places a fixed set of injectors first and then appends each optional injector
 * whose wrapped value is present. areOutdatedCardsOnStart checks the same preference key first in
 * user preferences and then in a separate performance testing preference file. Only the user flag
 * is consumed when read.
 */
package ru.yandex.searchplugin.morda;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.alicekit.AppInstallReferrerParamProvider;
import com.yandex.browser.alicekit.InstallReferrerRequestParams;
import com.yandex.browser.attribution.AttributionDataRepository;
import com.yandex.lib.morda.common.attribution.AttributionDataParamsInjector;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.experiments.ExperimentIdsProviderImpl;
import com.yandex.browser.morda.modes.ActiveMordaModeParamsProvider;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.experiments.ExperimentIdsProvider;
import com.yandex.lib.morda.common.MordaGaidRequestParams;
import com.yandex.lib.morda.common.ads.BidderTokenRequestParams;
import com.yandex.lib.morda.common.appinfo.AppsInfoParamsProvider;
import com.yandex.lib.morda.common.cards.BlockedCardsParamsProvider;
import com.yandex.lib.morda.common.pumpkin.PumpkinRequestParams;
import com.yandex.lib.morda.common.settings.MordaSettingsParamsProvider;
import com.yandex.lib.morda.common.tmr.TooManyRequestParams;
import com.yandex.yatagan.Optional;

import flex.logger.FlexLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.searchplugin.book.BookRequestParams;
import ru.yandex.searchplugin.debug.DebugFeatures;
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.zerosuggest.ClickedPushIdsProvider;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class MordaRequestParamsImpl {
    public final Context mContext;
    public final UserPreferencesManagerImpl mUserPreferencesManager;
    public final ExperimentIdsProvider mExperimentsProvider;
    /**
     * Ordered injectors: the eighteen fixed entries first, then whichever optional injectors were
     * present, in the constructor's append order. The list is assigned once, at the end of the
     * constructor.
     */
    public final ArrayList mRequestParams;
    public final FlexLogger mMordaRequestRegionProvider;
    /**
     * These are held as Lazy so the wrapped objects are obtained only when get is called; of them,
     * only mDebugFeatures is resolved in this class, inside areOutdatedCardsOnStart.
     */
    public final Lazy mAppPreferencesManagerProvider;
    public final Lazy mStartupManagerProvider;
    public final Lazy mDebugFeatures;
    public final Lazy mTokenProvider;

    /**
     * The optional injectors, external optional, referrer provider, preferences wrapper and
     * attribution repository are not kept as fields; they reach the class only through the
     * injectors built here.
     */
    public MordaRequestParamsImpl(Context context, UserPreferencesManagerImpl userPreferencesManagerImpl, FlexLogger flexLogger, Lazy appPreferencesManagerProvider, Lazy startupManagerProvider, Lazy debugFeaturesProvider, ExperimentIdsProviderImpl experimentIdsProviderImpl, Optional pumpkinOptional, Optional appsInfoOptional, Optional tooManyRequestOptional, Optional blockedCardsOptional, Optional mordaSettingsOptional, ExternalOptional externalOptional, Lazy tokenProvider, CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, AppInstallReferrerParamProvider appInstallReferrerParamProvider, Optional activeMordaModeOptional, Optional bidderTokenOptional, Optional clickedPushIdsOptional, AttributionDataRepository attributionDataRepository) {
        this.mContext = context;
        this.mUserPreferencesManager = userPreferencesManagerImpl;
        this.mMordaRequestRegionProvider = flexLogger;
        this.mAppPreferencesManagerProvider = appPreferencesManagerProvider;
        this.mStartupManagerProvider = startupManagerProvider;
        this.mDebugFeatures = debugFeaturesProvider;
        this.mExperimentsProvider = experimentIdsProviderImpl;
        this.mTokenProvider = tokenProvider;
        // The fixed injectors come first in this exact order; BookRequestParams and
        // InstallReferrerRequestParams appear several times, with different constructor arguments.
        List asList = Arrays.asList(new ParameterInjector[]{new BookRequestParams(12), new InstallReferrerRequestParams(), new BookRequestParams(0), new BookRequestParams(7), new BookRequestParams(6), new BookRequestParams(5), new BookRequestParams(9), new BookRequestParams(11), new BookRequestParams(2), new BookRequestParams(1), new BookRequestParams(10), new BookRequestParams(4), new BookRequestParams(8), new InstallReferrerRequestParams(externalOptional, 1), new InstallReferrerRequestParams(appInstallReferrerParamProvider, 0), new BookRequestParams(commonPreferencesWrapperImpl), new MordaGaidRequestParams(), new AttributionDataParamsInjector(attributionDataRepository)});
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and add on it
        // would throw UnsupportedOperationException.
        ArrayList arrayList = new ArrayList(asList);
        // Each optional is unwrapped through its value field, and a null value adds nothing. With
        // every optional empty the list holds the eighteen fixed injectors; with all eight present
        // it holds twenty-six. Appends run in the order pumpkin, apps info, too-many-request,
        // blocked cards, settings, active mode, bidder token, clicked push ids.
        PumpkinRequestParams pumpkinRequestParams = (PumpkinRequestParams) pumpkinOptional.value;
        if (pumpkinRequestParams != null) {
            arrayList.add(pumpkinRequestParams);
        }
        AppsInfoParamsProvider appsInfoParamsProvider = (AppsInfoParamsProvider) appsInfoOptional.value;
        if (appsInfoParamsProvider != null) {
            arrayList.add(appsInfoParamsProvider);
        }
        TooManyRequestParams tooManyRequestParams = (TooManyRequestParams) tooManyRequestOptional.value;
        if (tooManyRequestParams != null) {
            arrayList.add(tooManyRequestParams);
        }
        BlockedCardsParamsProvider blockedCardsParamsProvider = (BlockedCardsParamsProvider) blockedCardsOptional.value;
        if (blockedCardsParamsProvider != null) {
            arrayList.add(blockedCardsParamsProvider);
        }
        MordaSettingsParamsProvider mordaSettingsParamsProvider = (MordaSettingsParamsProvider) mordaSettingsOptional.value;
        if (mordaSettingsParamsProvider != null) {
            arrayList.add(mordaSettingsParamsProvider);
        }
        ActiveMordaModeParamsProvider activeMordaModeParamsProvider = (ActiveMordaModeParamsProvider) activeMordaModeOptional.value;
        if (activeMordaModeParamsProvider != null) {
            arrayList.add(activeMordaModeParamsProvider);
        }
        BidderTokenRequestParams bidderTokenRequestParams = (BidderTokenRequestParams) bidderTokenOptional.value;
        if (bidderTokenRequestParams != null) {
            arrayList.add(bidderTokenRequestParams);
        }
        ClickedPushIdsProvider clickedPushIdsProvider = (ClickedPushIdsProvider) clickedPushIdsOptional.value;
        if (clickedPushIdsProvider != null) {
            arrayList.add(clickedPushIdsProvider);
        }
        this.mRequestParams = arrayList;
    }

    /**
     * The checks run in order and the first one that is set returns true; the debug features are
     * resolved only when neither preference flag is set.
     */
    public final boolean areOutdatedCardsOnStart() {
        UserPreferencesManagerImpl userPreferencesManagerImpl = this.mUserPreferencesManager;
        if (userPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getBoolean("morda_cards_outdated_on_start", false)) {
            // The user flag is written back as false before returning, so it yields true for this
            // call and a later call sees false unless the flag is set again.
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(userPreferencesManagerImpl.mSharedPreferences, "morda_cards_outdated_on_start", false);
            return true;
        } else if (this.mContext.getSharedPreferences("performance_testing_options", 0).getBoolean("morda_cards_outdated_on_start", false)) {
            return true;
        } else {
            ((DebugFeatures) this.mDebugFeatures.get()).getClass();
            if (TextUtils.isEmpty(null)) {
                return false;
            }
            return Boolean.valueOf((String) null).booleanValue();
        }
    }
}
