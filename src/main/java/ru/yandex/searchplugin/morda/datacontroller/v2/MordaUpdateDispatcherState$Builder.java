/*
 * Builds the next immutable MordaUpdateDispatcherState from an existing one. The constructor seeds
 * each mutable mNew field from the source state, callers overwrite fields, and build() assembles a
 * new state. On build, list fields are copied into unmodifiable lists, and a null list falls back
 * to the source state's list, so only lists that were actually replaced change. setCachedWrappers
 * can also derive layout elements from cards. invalidateCachedExternalLayoutElements recomputes
 * external elements from the current NTP, profile, services and popup promo fields, so it should
 * run after those fields are set.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import android.net.Uri;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.json.Palette;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.portal.api2.LayoutItem;
import ru.yandex.searchplugin.portal.api2.PromoItem;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class MordaUpdateDispatcherState$Builder {

    /**
     * Source state, read again by getCachedWrappers and by build() for the null-list fallbacks.
     */
    public final MordaUpdateDispatcherState mState;
    public int mNewErrorCode;
    public List<HomeLayoutElement> mNewCachedLayoutElements;
    public List<HomeLayoutElement> mNewCachedExternalLayoutElements;
    public String mNewCachedEncodedInputParams;
    public List<Div2CardWrapper> mNewCachedWrappers;
    public Long mNewTtl;
    public List mCachedServerExperiments;
    public List<PromoItem> mNewPopupPromoItems;
    public List mNewDivTooltipTriggers;
    public HomeMultiHeavyRequests mNewHomeHeavyRequest;
    /**
     * The two finished flags are final, so a built state always carries the same values as its
     * source.
     */
    public final boolean mNewMordaUpdateFinished;
    public final boolean mNewMordaRestoreFinished;
    public boolean mNewResponsePartiallyCorrupted;
    public int mNewGeoId;
    public int mNewGeoCountryId;
    public String mNewCountry;
    public Exception mNewRaisedError;
    public DivServices mNewDivServices;
    public String mNewMsid;
    public String mNewBlenderMetaInfo;
    public boolean mNewLargeFeedPromo;
    public WelcomeTab mNewWelcomeTab;
    public DivBender mNewDivBender;
    public Signal mNewDivProfile;
    public Uri mNewRequestUrl;
    public Palette mNewPalette;
    public DivNtp mNewDivNtp;
    public String mNewInputGiftUrl;
    public long mNewLastHomeRequestFinishTimeMs;

    /**
     * Wrappers start null rather than copied. mNewResponsePartiallyCorrupted and mNewRaisedError
     * are not copied at all, so they start as false and null, and a built state carries neither
     * unless they are set again.
     */
    public MordaUpdateDispatcherState$Builder(final MordaUpdateDispatcherState state) {
        this.mState = state;
        this.mNewErrorCode = state.mErrorCode;
        this.mNewCachedLayoutElements = state.mCachedLayoutElements;
        this.mNewCachedExternalLayoutElements = state.mCachedExternalLayoutElements;
        this.mNewCachedEncodedInputParams = state.mCachedEncodedInputParams;
        this.mNewCachedWrappers = null;
        this.mNewTtl = state.mCachedTtl;
        this.mCachedServerExperiments = state.mServerExperiments;
        this.mNewPopupPromoItems = state.mCachedPopupPromoItems;
        this.mNewDivTooltipTriggers = state.mCachedDivTooltipTriggers;
        this.mNewHomeHeavyRequest = state.mHomeHeavyRequest;
        this.mNewMordaUpdateFinished = state.mMordaUpdateFinished;
        this.mNewMordaRestoreFinished = state.mMordaRestoreFinished;
        this.mNewGeoId = state.mCachedGeoId;
        this.mNewGeoCountryId = state.mCachedGeoCountryId;
        this.mNewCountry = state.mCachedCountry;
        this.mNewDivServices = state.mDivServices;
        this.mNewMsid = state.mMsid;
        this.mNewBlenderMetaInfo = state.mBlenderMetaInfo;
        this.mNewLargeFeedPromo = state.mLargeFeedPromo;
        this.mNewWelcomeTab = state.mWelcomeTab;
        this.mNewDivBender = state.mDivBender;
        this.mNewRequestUrl = state.mRequestUrl;
        this.mNewDivProfile = state.mDivProfile;
        this.mNewPalette = state.mPalette;
        this.mNewDivNtp = state.mDivNtp;
        this.mNewInputGiftUrl = state.mInputGiftUrl;
        this.mNewLastHomeRequestFinishTimeMs = state.mLastHomeRequestFinishTimeMs;
    }

    /**
     * A null heavy flag counts as false.
     */
    public static HomeLayoutElement toHomeLayoutElement(final LayoutItem layoutItem) {
        final Boolean heavy = layoutItem.heavy;
        return new HomeLayoutElement(layoutItem.id, layoutItem.type, heavy != null && (boolean) heavy);
    }

    /**
     * Copies before wrapping, so later edits to the builder's list do not reach a built state; a
     * null argument throws NullPointerException.
     */
    public static List wrapList(final List cachedWrappers) {
        return Collections.unmodifiableList(new ArrayList<>(cachedWrappers));
    }

    /**
     * Rebuilds the list from scratch in a fixed order: NTP layout, profile value, services layout,
     * then one element per popup promo item. For example, with NTP set, profile and services null,
     * and two promo items, the list holds three elements. When all of these are null the result is
     * an empty but non-null list, so build() uses it instead of the source state's list.
     */
    public final void invalidateCachedExternalLayoutElements() {
        final ArrayList<HomeLayoutElement> newCachedExternalLayoutElements = new ArrayList<>();
        if (this.mNewDivNtp != null) {
            newCachedExternalLayoutElements.add(toHomeLayoutElement((LayoutItem) this.mNewDivNtp.layout));
        }
        if (this.mNewDivProfile != null) {
            newCachedExternalLayoutElements.add(toHomeLayoutElement((LayoutItem) this.mNewDivProfile.value));
        }
        if (this.mNewDivServices != null) {
            newCachedExternalLayoutElements.add(toHomeLayoutElement((LayoutItem) this.mNewDivServices.layout));
        }
        if (this.mNewPopupPromoItems != null) {
            for (final PromoItem promoItem : this.mNewPopupPromoItems) {
                newCachedExternalLayoutElements.add(toHomeLayoutElement(promoItem.layout));
            }
        }
        this.mNewCachedExternalLayoutElements = newCachedExternalLayoutElements;
    }

    /**
     * Layout elements are derived from the cards only when none are set yet; an existing non-empty
     * list is kept even if it no longer matches the cards. In that branch cachedWrappers must be
     * non-null, because its size is read.
     */
    public final void setCachedWrappers(final List<Div2CardWrapper> cachedWrappers) {
        this.mNewCachedWrappers = cachedWrappers;
        if (this.mNewCachedLayoutElements == null || this.mNewCachedLayoutElements.isEmpty()) {
            this.mNewCachedLayoutElements = new ArrayList<>(cachedWrappers.size());
            for (final Div2CardWrapper div2CardWrapper : cachedWrappers) {
                this.mNewCachedLayoutElements.add((HomeLayoutElement) div2CardWrapper.mCard.mLayoutElement);
            }
        }
    }

    /**
     * Before setCachedWrappers is called, returns a fresh unmodifiable copy of the source state's
     * wrappers; afterwards, returns the exact list passed in.
     */
    public final List<Div2CardWrapper> getCachedWrappers() {
        return (this.mNewCachedWrappers == null) ? wrapList(this.mState.mCachedWrappers) : this.mNewCachedWrappers;
    }

    /**
     * Null lists fall back to the source state's lists, except server experiments, which become an
     * empty list. Arguments follow the state constructor's order, not field order: for example,
     * the heavy request comes before the finished flags and the request URL before the bender.
     */
    public final MordaUpdateDispatcherState build() {
        return new MordaUpdateDispatcherState(
            this.mNewErrorCode,
            (this.mNewCachedLayoutElements == null) ? this.mState.mCachedLayoutElements : wrapList(this.mNewCachedLayoutElements),
            (this.mNewCachedExternalLayoutElements == null) ? this.mState.mCachedExternalLayoutElements : wrapList(this.mNewCachedExternalLayoutElements),
            this.mNewCachedEncodedInputParams,
            (this.mNewCachedWrappers == null) ? this.mState.mCachedWrappers : wrapList(this.mNewCachedWrappers),
            this.mNewTtl,
            (this.mCachedServerExperiments == null) ? Collections.emptyList() : wrapList(this.mCachedServerExperiments),
            (this.mNewPopupPromoItems == null) ? this.mState.mCachedPopupPromoItems : wrapList(this.mNewPopupPromoItems),
            this.mNewHomeHeavyRequest,
            this.mNewMordaUpdateFinished,
            this.mNewMordaRestoreFinished,
            this.mNewResponsePartiallyCorrupted,
            this.mNewGeoId,
            this.mNewGeoCountryId,
            this.mNewCountry,
            this.mNewRaisedError,
            this.mNewDivServices,
            this.mNewMsid,
            this.mNewBlenderMetaInfo,
            this.mNewLargeFeedPromo,
            this.mNewWelcomeTab,
            this.mNewRequestUrl,
            this.mNewDivBender,
            (this.mNewDivTooltipTriggers == null) ? this.mState.mCachedDivTooltipTriggers : wrapList(this.mNewDivTooltipTriggers),
            this.mNewDivProfile,
            this.mNewPalette,
            this.mNewDivNtp,
            this.mNewInputGiftUrl,
            this.mNewLastHomeRequestFinishTimeMs);
    }
}
