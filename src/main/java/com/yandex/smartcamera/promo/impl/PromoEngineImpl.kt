/*
 * Groups the promo engine's collaborators as public fields with no behaviour of its own.
 * OnStartCoroutine reads promoStorage from it to increment the starts_after_promo counter.
 */
package com.yandex.smartcamera.promo.impl

import com.yandex.smartcamera.promo.base.AutomaticPromoController
import kotlinx.coroutines.CoroutineScope

class PromoEngineImpl(
    @JvmField val automaticPromoController: AutomaticPromoController,
    @JvmField val externalPromoRegistry: ExternalPromoRegistry,
    @JvmField val promoDisplayDispatcher: PromoDisplayDispatcher,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val promoStorage: PromoStorageImpl,
)
