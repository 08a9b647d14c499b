/*
 * Home is a holder of references filled by one of three constructors. The first stores 27 injected
 * providers and factories exactly as given. The second stores 14 collaborators (a coroutine scope,
 * lazies, optionals and others), takes the "main" reporter from ReportManager and creates twelve
 * EcomLogActionHandler instances, each given this object and a distinct index from 0 to 11. The
 * third only sets up two empty lists and a response metadata object. Because every field is typed
 * Object, the same field holds a different kind of object depending on which constructor built the
 * instance.
 */
package ru.yandex.json;

import com.yandex.browser.lib.slidepanel.details.flex.actions.EcomLogActionHandler;
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter;
import com.yandex.browser.net.HttpRequestPerformer;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import dagger.internal.MapFactory;

import flex.feature.navigation.RouteHandlerProvider;

import java.util.ArrayList;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.searchlib.InstallManager;

public final class Home {

    /**
     * Final, like mMetadata, and assigned by every constructor: a context provider, a coroutine
     * scope or an empty list.
     */
    public final Object mBlock;
    /**
     * The remaining fields are not final; the third constructor sets only mLayout among them and
     * leaves the rest null.
     */
    public Object mLayout;
    public Object mServerExperiments;
    public Object mPopupPromoItems;
    public Object mGeo;
    public Object mGeoCountry;
    public Object mTtl;
    public Object mInvalidAuthToken;
    public Object mLargeFeedPromo;
    public Object mCountry;
    public Object mLang;
    public Object mMsid;
    public Object mBlenderMetaInfo;
    public Object mInputGiftUrl;
    /**
     * Holds a provider, the "main" reporter or the ResponseMetadata passed in, depending on the
     * constructor.
     */
    public final Object mMetadata;
    public Object mFabOnboarding;
    public Object mDivTemplates;
    public Object mUserInfo;
    public Object mHomeHeavyRequest;
    public Object mDivServices;
    public Object mWelcomeTab;
    public Object mDivBender;
    public Object mDivTooltipTriggers;
    public Object mDivProfile;
    public Object mAiForDummies;
    public Object mPalette;
    public Object mDivNtp;

    /**
     * Each argument goes into the field at the same position without checks, so a null argument
     * becomes a null field.
     */
    public Home(DaggerSdkComponent$SdkComponentImpl$GetContextProvider block, RumReporterImpl_Factory layout, Provider serverExperiments, Provider popupPromoItems, Provider geo, RegRouter_Factory geoCountry, Provider ttl, Provider invalidAuthToken, Provider largeFeedPromo, Provider country, ConfigConverter_Factory lang, Provider msid, Provider blenderMetaInfo, Provider inputGiftUrl, Provider metadata, Provider fabOnboarding, Provider divTemplates, Provider userInfo, MapFactory homeHeavyRequest, Provider divServices, Provider welcomeTab, Provider divBender, dagger.internal.Provider divTooltipTriggers, AccountTracker_Factory divProfile, AccountTracker_Factory aiForDummies, GetBillingContactCandidateUseCase_Factory palette, Provider divNtp) {
        this.mBlock = block;
        this.mLayout = layout;
        this.mServerExperiments = serverExperiments;
        this.mPopupPromoItems = popupPromoItems;
        this.mGeo = geo;
        this.mGeoCountry = geoCountry;
        this.mTtl = ttl;
        this.mInvalidAuthToken = invalidAuthToken;
        this.mLargeFeedPromo = largeFeedPromo;
        this.mCountry = country;
        this.mLang = lang;
        this.mMsid = msid;
        this.mBlenderMetaInfo = blenderMetaInfo;
        this.mInputGiftUrl = inputGiftUrl;
        this.mMetadata = metadata;
        this.mFabOnboarding = fabOnboarding;
        this.mDivTemplates = divTemplates;
        this.mUserInfo = userInfo;
        this.mHomeHeavyRequest = homeHeavyRequest;
        this.mDivServices = divServices;
        this.mWelcomeTab = welcomeTab;
        this.mDivBender = divBender;
        this.mDivTooltipTriggers = divTooltipTriggers;
        this.mDivProfile = divProfile;
        this.mAiForDummies = aiForDummies;
        this.mPalette = palette;
        this.mDivNtp = divNtp;
    }

    /**
     * The 14 arguments are stored directly; the other 13 fields are created here from them and
     * from this object.
     */
    public Home(CoroutineScope block, Lazy layout, ErrorReporter serverExperiments, Lazy popupPromoItems, Function0 geo, Lazy geoCountry, InstallManager ttl, Optional invalidAuthToken, Lazy largeFeedPromo, Lazy country, RouteHandlerProvider lang, Optional msid, HttpRequestPerformer blenderMetaInfo, Optional inputGiftUrl) {
        this.mBlock = block;
        this.mLayout = layout;
        this.mServerExperiments = serverExperiments;
        this.mPopupPromoItems = popupPromoItems;
        this.mGeo = geo;
        this.mGeoCountry = geoCountry;
        this.mTtl = ttl;
        this.mInvalidAuthToken = invalidAuthToken;
        this.mLargeFeedPromo = largeFeedPromo;
        this.mCountry = country;
        this.mLang = lang;
        this.mMsid = msid;
        this.mBlenderMetaInfo = blenderMetaInfo;
        this.mInputGiftUrl = inputGiftUrl;
        // Assigned before any handler is created, so it is already set when each handler receives
        // this.
        this.mMetadata = ReportManager.getReporter("main");
        // Each handler receives this Home while construction is still running: fields assigned
        // above are set, but handler fields assigned later are still null at that point. Indices 0
        // to 11 each appear exactly once, not in field order.
        this.mFabOnboarding = new EcomLogActionHandler(this, 0);
        this.mDivTemplates = new EcomLogActionHandler(this, 3);
        this.mUserInfo = new EcomLogActionHandler(this, 1);
        this.mHomeHeavyRequest = new EcomLogActionHandler(this, 2);
        this.mDivServices = new EcomLogActionHandler(this, 6);
        this.mWelcomeTab = new EcomLogActionHandler(this, 10);
        this.mDivBender = new EcomLogActionHandler(this, 8);
        this.mDivTooltipTriggers = new EcomLogActionHandler(this, 7);
        this.mDivProfile = new EcomLogActionHandler(this, 9);
        this.mAiForDummies = new EcomLogActionHandler(this, 5);
        this.mPalette = new EcomLogActionHandler(this, 11);
        this.mDivNtp = new EcomLogActionHandler(this, 4);
    }

    /**
     * Starts mBlock and mLayout as empty mutable lists; every other field except mMetadata stays
     * null.
     */
    public Home(ResponseMetadata responseMetadata) {
        this.mBlock = new ArrayList();
        this.mLayout = new ArrayList();
        this.mMetadata = responseMetadata;
    }
}
