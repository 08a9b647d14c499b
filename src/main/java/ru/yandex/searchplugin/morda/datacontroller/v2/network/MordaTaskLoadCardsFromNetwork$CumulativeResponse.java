/*
 * Mutable accumulator for the data gathered while cards are loaded from the network; its fields
 * largely match those of MordaTaskLoadCardsFromNetwork$Out. The collection fields are final and
 * start empty, so they are filled in place rather than replaced, while the scalar and object
 * fields start unset and are assigned as data arrives. geoId and geoCountry start at -1 and msid
 * starts as an empty string rather than null.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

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

public final class MordaTaskLoadCardsFromNetwork$CumulativeResponse {
    public final ArrayList validCards = new ArrayList();
    /**
     * A HashSet, so adding the same layout id twice keeps a single entry.
     */
    public final HashSet validCardLayoutIds = new HashSet();
    /**
     * Starts as an empty Kotlin list rather than null; its declared type is Object, so any value
     * can replace it.
     */
    public Object layoutElements = CollectionsKt.emptyList();
    public UUID requestId;
    public Uri requestUrl;
    public Long responseTtl;
    public HomeMultiHeavyRequests homeHeavyRequest;
    public boolean isOAuthTokenInvalid;
    public final ArrayList serverExperiments = new ArrayList();
    public Home$UserInfo userInfo;
    public MordaHandlers fabOnboarding;
    public DivTemplates divTemplates;
    public DivServices divServices;
    public boolean isLargeFeedPromo;
    /**
     * Created with initial capacity 1; the list still grows past that when more items are added.
     */
    public final ArrayList popupPromoItems = new ArrayList(1);
    public DivBender divBender;
    public final ArrayList divTooltipTriggers = new ArrayList(1);
    public CallbackController aiForDummies;
    public Palette palette;
    public long geoId;
    public WelcomeTab welcomeTab;
    public DivNtp divNtp;
    public int geoCountry;
    public Signal divProfile;
    public String country;
    public String inputGiftUrl;
    public String lang;
    public boolean isPumpkin;
    public String msid;
    public String blenderMetaInfo;
    public ResponseMetadata responseMetadata;

    /**
     * The explicit null assignments match Java's defaults; the distinct initial values are -1 for
     * geoId and geoCountry and the empty string for msid.
     */
    public MordaTaskLoadCardsFromNetwork$CumulativeResponse() {
        this.country = null;
        this.lang = null;
        this.palette = null;
        this.geoId = -1L;
        this.geoCountry = -1;
        this.msid = "";
        this.inputGiftUrl = null;
        this.divNtp = null;
        this.divServices = null;
        this.aiForDummies = null;
    }
}
