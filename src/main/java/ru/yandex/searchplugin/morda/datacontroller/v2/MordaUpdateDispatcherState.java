/*
 * Holds one immutable snapshot of the home update dispatcher's data: error code, cached layout,
 * card, promo and tooltip lists, geo data, request metadata and several div blocks. Every field is
 * final and set once by the constructor. New snapshots come from
 * MordaUpdateDispatcherState$Builder, which copies a state, applies changes and calls the
 * constructor again. INITIAL is the starting snapshot.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import android.net.Uri;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.Collections;
import java.util.List;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.json.Palette;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.portal.api2.PromoItem;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class MordaUpdateDispatcherState {
    /**
     * Marks an empty start: the error code and both geo ids are -1, every list is empty, the flags
     * are false, the finish time is 0 and all other references are null. Because the lists are
     * empty rather than null, the builder's fallbacks and its copy in getCachedWrappers work on
     * the first update without a null check.
     */
    public static final MordaUpdateDispatcherState INITIAL = new MordaUpdateDispatcherState(-1,
            Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), null,
            Collections.emptyList(), Collections.emptyList(), null, false,
            false, false, -1, -1, null, null, null, null, null, false,
            null, null, null, Collections.emptyList(), null, null, null, null, 0L);

    public final int mErrorCode;
    public final List<HomeLayoutElement> mCachedLayoutElements;
    public final List<HomeLayoutElement> mCachedExternalLayoutElements;
    public final String mCachedEncodedInputParams;
    /**
     * The builder's getCachedWrappers copies this list, so it must not be null when read there.
     */
    public final List<Div2CardWrapper> mCachedWrappers;
    public final Long mCachedTtl;
    /**
     * The builder never carries this over as null: a null value becomes an empty list on build.
     */
    public final List mServerExperiments;
    public final List<PromoItem> mCachedPopupPromoItems;
    public final List mCachedDivTooltipTriggers;
    public final HomeMultiHeavyRequests mHomeHeavyRequest;
    public final boolean mMordaUpdateFinished;
    public final boolean mMordaRestoreFinished;
    public final boolean mResponsePartiallyCorrupted;
    public final int mCachedGeoId;
    public final int mCachedGeoCountryId;
    public final String mCachedCountry;
    /**
     * Declared as Throwable, while the constructor accepts only an Exception.
     */
    public final Throwable mRaisedError;
    public final DivServices mDivServices;
    public final String mMsid;
    public final String mBlenderMetaInfo;
    public final boolean mLargeFeedPromo;
    public final WelcomeTab mWelcomeTab;
    public final Uri mRequestUrl;
    public final DivBender mDivBender;
    public final Signal mDivProfile;
    public final Palette mPalette;
    public final DivNtp mDivNtp;
    public final String mInputGiftUrl;
    public final long mLastHomeRequestFinishTimeMs;

    /**
     * Stores each reference as given, without copying; the builder passes unmodifiable copies for
     * the lists it replaced. Parameter order differs from field order (the heavy request, the URL,
     * the tooltip triggers), so positional calls must follow the parameters, not the field list.
     */
    public MordaUpdateDispatcherState(int errorCode, List<HomeLayoutElement> cachedLayoutElements,
                               List<HomeLayoutElement> cachedExternalLayoutElements,
                               String cachedEncodedInputParams, List<Div2CardWrapper> cachedWrappers,
                               Long cachedTtl, List serverExperiments,
                               List<PromoItem> cachedPopupPromoItems, HomeMultiHeavyRequests homeHeavyRequest,
                               boolean mordaUpdateFinished, boolean mordaRestoreFinished,
                               boolean responsePartiallyCorrupted, int cachedGeoId,
                               int cachedGeoCountryId, String cachedCountry,
                               Exception raisedError, DivServices divServices,
                               String msid, String blenderMetaInfo, boolean largeFeedPromo, WelcomeTab welcomeTab,
                               Uri uri, DivBender divBender, List cachedDivTooltipTriggers,
                               Signal divProfile, Palette palette, DivNtp divNtp,
                               String inputGiftUrl, long lastHomeRequestFinishTimeMs) {
        mErrorCode = errorCode;
        mCachedLayoutElements = cachedLayoutElements;
        mCachedExternalLayoutElements = cachedExternalLayoutElements;
        mCachedEncodedInputParams = cachedEncodedInputParams;
        mCachedWrappers = cachedWrappers;
        mCachedTtl = cachedTtl;
        mServerExperiments = serverExperiments;
        mHomeHeavyRequest = homeHeavyRequest;
        mMordaUpdateFinished = mordaUpdateFinished;
        mMordaRestoreFinished = mordaRestoreFinished;
        mResponsePartiallyCorrupted = responsePartiallyCorrupted;
        mCachedGeoId = cachedGeoId;
        mCachedGeoCountryId = cachedGeoCountryId;
        mCachedCountry = cachedCountry;
        mRaisedError = raisedError;
        mCachedPopupPromoItems = cachedPopupPromoItems;
        mDivServices = divServices;
        mMsid = msid;
        mBlenderMetaInfo = blenderMetaInfo;
        mLargeFeedPromo = largeFeedPromo;
        mWelcomeTab = welcomeTab;
        mRequestUrl = uri;
        mDivBender = divBender;
        mCachedDivTooltipTriggers = cachedDivTooltipTriggers;
        mDivProfile = divProfile;
        mPalette = palette;
        mDivNtp = divNtp;
        mInputGiftUrl = inputGiftUrl;
        mLastHomeRequestFinishTimeMs = lastHomeRequestFinishTimeMs;
    }
}
