/*
 * Captures everything needed to judge whether a promo may be shown: the set of already-shown
 * promos, the startsAfterLastPromo value, the last-show and current dates, custom promos and the
 * supported-features provider. From these it builds a fixed, ordered list of six checks. Each
 * check is a function reference that takes promo data and returns a
 * PromoRequirementsChecker$Result. Since the references are bound to this instance, each check
 * reads these final fields when it is invoked, not when it is created.
 */
package com.yandex.smartcamera.promo.impl;

import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcamera.search.SearchCameraModeFacade$8;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KFunction;

public final class PromoRequirementsChecker
{
    public final List checks;
    public final Date currentDate;
    public final Map customPromos;
    public final Date lastShowDate;
    public final Set shownPromo;
    public final long startsAfterLastPromo;
    public final PromoSupportedFeaturesProviderImpl supportedFeatures;


    public PromoRequirementsChecker(Set shownPromo, long startsAfterLastPromo, Date lastShowDate, Date currentDate, Map customPromos, PromoSupportedFeaturesProviderImpl supportedFeatures)
    {
        this.shownPromo = shownPromo;
        this.startsAfterLastPromo = startsAfterLastPromo;
        this.lastShowDate = lastShowDate;
        this.currentDate = currentDate;
        this.customPromos = customPromos;
        this.supportedFeatures = supportedFeatures;
        // The order is wasNotShown, customPromoExists, allFeaturesSupported, notShownToday,
        // showingInCorrectPeriod, then showConditionsAreMet. Each reference is bound to this
        // instance, takes one argument and names its target method by name and JVM signature. The
        // last argument differs per entry, from 21 to 26.
        checks = CollectionsKt.listOf(new KFunction[] {
            new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "wasNotShown", "wasNotShown(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 21),
            new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "customPromoExists", "customPromoExists(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 22), new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "allFeaturesSupported", "allFeaturesSupported(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 23), new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "notShownToday", "notShownToday(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 24), new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "showingInCorrectPeriod", "showingInCorrectPeriod(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 25), new SearchCameraModeFacade$8(1, this, PromoRequirementsChecker.class, "showConditionsAreMet", "showConditionsAreMet(Lcom/yandex/smartcamera/promo/base/PromoData;)Lcom/yandex/smartcamera/promo/impl/PromoRequirementsChecker$Result;", 0, 26)
        });
    }
}
