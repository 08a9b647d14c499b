/*
 * Result of a completed network card load, exposing every value through a public final field. The
 * fields largely match MordaTaskLoadCardsFromNetwork$CumulativeResponse, although the token flag
 * is named isAuthTokenInvalid here rather than isOAuthTokenInvalid. Only the references are final,
 * so the lists and objects they point to are not frozen by this class, with validCards as the
 * single read-only view.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.chromium.base.CallbackController;

import ru.yandex.json.DivTemplates;
import ru.yandex.json.Home$UserInfo;
import ru.yandex.json.Palette;
import ru.yandex.json.ResponseMetadata;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class MordaTaskLoadCardsFromNetwork$Out {

    public final UUID requestId;
    public final Uri requestUrl;
    public final ResponseMetadata responseMetadata;
    public final List layoutElements;
    public final List validCards;
    /**
     * A boxed Long, so it can hold null as well as a TTL value.
     */
    public final Long responseTtl;
    public final boolean isAuthTokenInvalid;
    public final long geoId;
    public final int geoCountry;
    public final Palette palette;
    public final boolean isLargeFeedPromo;
    public final boolean isPumpkin;
    public final Signal divProfile;
    public final Home$UserInfo userInfo;
    public final HomeMultiHeavyRequests homeHeavyRequest;
    public final String blenderMetaInfo;
    public final DivTemplates divTemplates;
    public final DivServices divServices;
    public final String inputGiftUrl;
    public final CallbackController aiForDummies;
    public final DivNtp divNtp;
    public final DivBender divBender;
    public final MordaHandlers fabOnboarding;
    public final List divTooltipTriggers;
    public final WelcomeTab welcomeTab;
    public final String msid;
    public final List serverExperiments;
    public final List popupPromoItems;
    public final String lang;
    public final String country;

    /**
     * Parameter order differs from field order, so callers must pass arguments by position with
     * care. For example, geoId, geoCountry, country and lang come straight after layoutElements,
     * and msid is received through the parameter named msi. The two int-like values geoId and
     * geoCountry and the adjacent String pairs could be swapped without a compile error.
     */
    public MordaTaskLoadCardsFromNetwork$Out(
            UUID requestId,
            Uri requestUrl,
            ResponseMetadata responseMetadata,
            List layoutElements,
            long geoId,
            int geoCountry,
            String country,
            String lang,
            List validCards,
            Long responseTtl,
            HomeMultiHeavyRequests homeHeavyRequest,
            boolean isAuthTokenInvalid,
            List serverExperiments,
            Home$UserInfo userInfo,
            MordaHandlers fabOnboarding,
            DivTemplates divTemplates,
            DivServices divServices,
            String msi,
            String blenderMetaInfo,
            boolean isLargeFeedPromo,
            WelcomeTab welcomeTab,
            List popupPromoItems,
            DivBender divBender,
            List divTooltipTriggers,
            Signal divProfile,
            CallbackController aiForDummies,
            Palette palette,
            DivNtp divNtp,
            String inputGiftUrl,
            boolean isPumpkin
    ) {

        this.requestId = requestId;
        this.requestUrl = requestUrl;
        this.responseMetadata = responseMetadata;
        this.layoutElements = layoutElements;
        this.geoId = geoId;
        this.geoCountry = geoCountry;
        this.country = country;
        this.lang = lang;
        this.responseTtl = responseTtl;
        // unmodifiableList returns a view, so later changes to the passed list still show through.
        // layoutElements, serverExperiments, popupPromoItems and divTooltipTriggers are kept
        // exactly as given, without any wrapping.
        this.validCards = Collections.unmodifiableList(validCards);
        this.homeHeavyRequest = homeHeavyRequest;
        this.isAuthTokenInvalid = isAuthTokenInvalid;
        this.serverExperiments = serverExperiments;
        this.userInfo = userInfo;
        this.fabOnboarding = fabOnboarding;
        this.divTemplates = divTemplates;
        this.divServices = divServices;
        this.msid = msi;
        this.blenderMetaInfo = blenderMetaInfo;
        this.isLargeFeedPromo = isLargeFeedPromo;
        this.welcomeTab = welcomeTab;
        this.popupPromoItems = popupPromoItems;
        this.divBender = divBender;
        this.divTooltipTriggers = divTooltipTriggers;
        this.divProfile = divProfile;
        this.aiForDummies = aiForDummies;
        this.palette = palette;
        this.divNtp = divNtp;
        this.inputGiftUrl = inputGiftUrl;
        this.isPumpkin = isPumpkin;
    }

}
