/*
 * Implements Teaser in two modes selected by an int. It has one untyped collaborator whose real
 * type depends on the mode and is cast at each use. Mode 0 checks and sets a search bar install
 * status, and other modes read Plus status from the controller. writeFeatures appends one JSON
 * object per call, named searchbar or ya_plus, to the reporter's array.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.content.Context;
import android.net.Uri;

import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.uri.handler.UriHandlerResult;

import flex.utils.android.DimensionKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchplugin.SearchlibHelper;
import ru.yandex.searchplugin.plus.PlusController;
import ru.yandex.searchplugin.plus.PlusInfo$Factory$1;
import ru.yandex.searchplugin.searchlib.SearchLibProviderImpl;
import ru.yandex.searchplugin.utils.Device;

public final class SearchBarTeaser extends ContextfulTeaser {
    // 0: search bar teaser (SearchLibProviderImpl), otherwise: Plus teaser (PlusController)
    public final int mTeaserType;
    /**
     * Typed as Object because it holds either a SearchLibProviderImpl or a PlusController. Passing
     * the wrong one for the mode makes the cast in each method throw ClassCastException.
     */
    public final Object mSearchLibProvider;

    public SearchBarTeaser(int i, Context context, Object searchLibProvider) {
        super(context);
        mTeaserType = i;
        mSearchLibProvider = searchLibProvider;
    }

    @Override
    public final boolean canTease(Uri uri) {
        switch (mTeaserType) {
            case 0:
                // Mode 0 applies only while the bar is not installed.
                return !SearchlibHelper.isBarInstalled();
            default: {
                PlusInfo$Factory$1 plusInfo = ((PlusController) mSearchLibProvider).mPlusApi.mPlusInfo;
                // The && short-circuits, so getStatus is called only when the first check passes.
                return DimensionKt.notEmpty("") && plusInfo.getStatus() == 2;
            }
        }
    }

    @Override
    public final UriHandlerResult tease(Uri uri) {
        switch (mTeaserType) {
            case 0:
                // Sets the bar install status to true by hand through the helper, which receives
                // the provider held for mode 0.
                SearchlibHelper.setBarInstallStatusManually(mContext, (SearchLibProviderImpl) mSearchLibProvider, true);
                return UriHandlerResult.HANDLED;
            default: {
                boolean opened;
                if (DimensionKt.notEmpty("")) {
                    Device.openLink(mContext, "");
                    opened = true;
                } else {
                    opened = false;
                }
                return UriHandlerResult.flagToResult(opened);
            }
        }
    }

    @Override
    public final void writeFeatures(SplitInstallReporter featuresWriter) {
        try {
            switch (mTeaserType) {
                case 0: {
                    JSONObject feature = new JSONObject().put("feature", "searchbar");
                    // The enabled flag mirrors the current install state read at call time, not
                    // whether this teaser fired.
                    feature.put("enabled", SearchlibHelper.isBarInstalled());
                    if (feature.has("feature") && feature.has("enabled")) {
                        ((JSONArray) featuresWriter.reporter).put(feature);
                    }
                    return;
                }
                default: {
                    JSONObject feature = new JSONObject().put("feature", "ya_plus");
                    PlusController plusController = (PlusController) mSearchLibProvider;
                    boolean hasPlus = false;
                    // With the feature flag on, Plus comes from the portal account info and stays
                    // false when no account is returned. With the flag off, Plus is reported only
                    // when the Plus status equals 3.
                    if (Features.SEND_PLUS_STATUS_TO_MORDA.isEnabled()) {
                        PortalAccountInfo accountInfo = plusController.mPlusInfoProvider.accountProvider.getAccountInfo();
                        if (accountInfo != null) {
                            hasPlus = accountInfo.getHasPlus();
                        }
                    } else if (plusController.mPlusApi.mPlusInfo.getStatus() == 3) {
                        hasPlus = true;
                    }
                    feature.put("enabled", hasPlus);
                    if (feature.has("feature") && feature.has("enabled")) {
                        ((JSONArray) featuresWriter.reporter).put(feature);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the checked JSONException from put without wrapping it, as in the other
            // teasers.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable leave a method that declares no checked exceptions.
        throw (T) thrown;
    }
}
