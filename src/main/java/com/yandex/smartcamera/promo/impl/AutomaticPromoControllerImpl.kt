/*
 * Decides whether and which promo to show when the camera mode changes, and prefetches div layouts
 * for promos ahead of time. A volatile three-state permission is changed by mode changes and by
 * the shown, preview and allow callbacks. It is checked before work is launched and again just
 * before a show is dispatched. Mode-change selection and prefetch run as coroutines serialized by
 * one mutex, so a selection that queues behind a prefetch sees the config and divs it loaded.
 * Selection reads shown-promo history from storage, builds a requirements checker, picks the
 * higher-priority of the default and mode-specific promo, and then either shows it through the
 * display dispatcher or tells every consumer to hide.
 */
package com.yandex.smartcamera.promo.impl

import android.os.SystemClock

import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl
import com.yandex.smartcamera.promo.base.AutomaticPromoController
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoView

import java.text.ParseException
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AutomaticPromoControllerImpl(
    private val configRepository: LocalConfigRepository,
    private val divRepository: LocalPromoDivRepository,
    private val promoSelector: PromoSelectorImpl,
    private val promoLogger: SmartCameraScreenLogger,
    private val coroutineScope: CoroutineScope,
    private val promoStorage: PromoStorageImpl,
    private val promoSupportedFeaturesProvider: PromoSupportedFeaturesProviderImpl,
    private val externalPromoRegistry: ExternalPromoRegistry,
    private val promoDisplayDispatcher: PromoDisplayDispatcher,
) : AutomaticPromoController {

    /**
     * Keeps prefetch and mode-change selection from ever running at the same time.
     */
    private val prefetchLock = Mutex()

    /**
     * Written by the callback methods and read inside coroutines on coroutineScope; the
     * read-then-write in trySetShowPromoPermission is not atomic.
     */
    @Volatile
    private var showPromoPermission: ShowPromoPermission = ShowPromoPermission.ALLOWED

    override fun onUiInitialized() {
        // Read under the storage monitor, as in onModeChange; the date below is read without it.
        val startsAfterPromo = synchronized(promoStorage) {
            promoStorage.prefs.getLong("starts_after_promo", 0L)
        }
        // A stored date that cannot be parsed becomes null instead of failing, so the init event
        // is still reported.
        val lastShowDate = promoStorage.prefs.getString("last_show_date", null)?.let {
            try {
                promoStorage.dateFormat.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        // last_promo_show_date is null when no date is stored or parsing failed;
        // show_promo_allowed reflects the permission at the moment of this call.
        val params = mapOf(
            "supported_features" to promoSupportedFeaturesProvider.supportedFeatures.enabledFeatures.joinToString(","),
            "shown_promos" to promoStorage.shownPromoSet.joinToString(","),
            "starts_after_last_promo" to startsAfterPromo.toString(),
            "last_promo_show_date" to lastShowDate?.time?.toString(),
            "show_promo_allowed" to (showPromoPermission == ShowPromoPermission.ALLOWED).toString(),
            "config_source" to when (configRepository.source) {
                ConfigSource.Local -> "local"
                ConfigSource.Remote -> "remote"
            },
            "div_source" to when (divRepository.source) {
                DivSource.Local -> "local"
                DivSource.Remote -> "remote"
            }
        )
        promoLogger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_INIT") { params }
    }

    override fun onModeChange(modeId: String?, imageSearchChecked: Boolean) {
        // The permission is updated first, so if the new mode is not image search, or promos were
        // already disallowed, nothing is launched.
        trySetShowPromoPermission(imageSearchChecked, fromModeChange = true)
        if (showPromoPermission != ShowPromoPermission.ALLOWED) return

        coroutineScope.launch {
            val start = SystemClock.uptimeMillis()
            prefetchLock.withLock {
                // If waiting for the lock, for example behind a long prefetch, took more than 2000
                // ms, the mode switch is treated as stale and dropped without showing or hiding
                // anything.
                if (SystemClock.uptimeMillis() - start > MAX_MODE_SWITCH_EVENT_DELAY_MS) return@launch
                // Checked again because the permission may have changed while this coroutine
                // waited for the lock.
                if (showPromoPermission != ShowPromoPermission.ALLOWED) return@launch
                val promoConfig = configRepository.getConfig()
                // Without a config, any visible promo is hidden.
                if (promoConfig == null) {
                    dispatchHidePromo()
                    return@launch
                }

                val storage = promoSelector.promoStorage
                val shownPromos = storage.shownPromoSet
                val startsAfterPromo = synchronized(storage) {
                    storage.prefs.getLong("starts_after_promo", 0L)
                }
                val lastShowDate = storage.prefs.getString("last_show_date", null)?.let {
                    try {
                        storage.dateFormat.parse(it)
                    } catch (e: ParseException) {
                        null
                    }
                }
                val checker = PromoRequirementsChecker(
                    shownPromos,
                    startsAfterPromo,
                    lastShowDate,
                    Date(),
                    externalPromoRegistry._externalPromoProviders,
                    promoSelector.supportedFeatures
                )

                val allPromos = promoConfig.let(promoSelector::buildPromoMap)
                // The list under the null key holds the default promos; for each list, the checker
                // picks the first relevant promo.
                val defaultPromo = allPromos[null]?.let { promoSelector.firstRelevantOrNull(it, checker) }
                val modePromo = allPromos[modeId]?.let { promoSelector.firstRelevantOrNull(it, checker) }
                // A missing promo counts as priority -1 and ties go to the default promo. For
                // example, default 3 against mode 3 gives the default, and mode 5 beats default 3.
                // With neither present, null is passed on and hide is dispatched.
                val selectedPromo =
                    if ((defaultPromo?.priority ?: -1) < (modePromo?.priority ?: -1)) {
                        modePromo
                    } else {
                        defaultPromo
                    }
                tryShowPromoData(selectedPromo)
            }
        }
    }

    override fun onPromoShown(promo: PromoData) {
        // With isImageSearchMode false, the non-mode-change branch always yields DISALLOWED, so no
        // later mode change can allow promos again.
        trySetShowPromoPermission(
            isImageSearchMode = false,
            fromModeChange = false
        )
    }

    override fun onPromoHidden(promo: PromoData) {
    }

    override fun onPreviewShown(promo: PromoData) {
        trySetShowPromoPermission(
            isImageSearchMode = false,
            fromModeChange = false
        )
    }

    override fun onPreviewHidden(promo: PromoData, hideReason: PromoHideReason) {
    }

    override fun setShowPromoAllowed() {
        trySetShowPromoPermission(
            isImageSearchMode = false,
            fromModeChange = false
        )
    }

    override fun prefetch() {
        coroutineScope.launch {
            prefetchLock.withLock {
                configRepository.getConfig()
                val promoConfig = configRepository.getConfig() ?: return@launch
                // Only div promos are fetched ahead of time; custom views have nothing to load.
                promoSelector.getPromoToPrefetch(promoConfig, externalPromoRegistry._externalPromoProviders)
                    .forEach { promoData ->
                        when (promoData.view) {
                            is PromoView.Custom -> Unit
                            is PromoView.Div -> divRepository.fetchPromoDiv(promoData)
                        }
                    }
            }
        }
    }

    private fun trySetShowPromoPermission(
        isImageSearchMode: Boolean,
        fromModeChange: Boolean
    ) {
        // On a mode change, DISALLOWED stays as it is; otherwise image search gives ALLOWED and
        // any other mode gives DISALLOWED_BY_MODE. For example, going from ALLOWED to a
        // non-image-search mode gives DISALLOWED_BY_MODE, and switching back gives ALLOWED.
        showPromoPermission = if (fromModeChange) {
            when (showPromoPermission) {
                // Once disallowed, a mode change does not allow promos again
                ShowPromoPermission.DISALLOWED -> ShowPromoPermission.DISALLOWED
                else -> {
                    if (isImageSearchMode) {
                        ShowPromoPermission.ALLOWED
                    } else {
                        ShowPromoPermission.DISALLOWED_BY_MODE
                    }
                }
            }
        } else {
            // Outside a mode change, DISALLOWED_BY_MODE can only stay or become DISALLOWED, and
            // other states become ALLOWED only when isImageSearchMode is true.
            when (showPromoPermission) {
                ShowPromoPermission.DISALLOWED_BY_MODE -> {
                    if (isImageSearchMode) {
                        ShowPromoPermission.DISALLOWED_BY_MODE
                    } else {
                        ShowPromoPermission.DISALLOWED
                    }
                }

                else -> {
                    if (isImageSearchMode) {
                        ShowPromoPermission.ALLOWED
                    } else {
                        ShowPromoPermission.DISALLOWED
                    }
                }
            }
        }
    }

    /**
     * The permission is checked just before showing because awaiting the div can suspend while
     * callbacks change it; if promos are disallowed, nothing is shown or hidden.
     */
    private suspend fun tryShowPromoData(promo: PromoData?) {
        if (promo == null) {
            dispatchHidePromo()
            return
        }

        val view = promo.view
        if (view is PromoView.Custom) {
            if (showPromoPermission == ShowPromoPermission.ALLOWED) {
                promoDisplayDispatcher.showPromo(promo, divData = null)
            }
        } else if (view is PromoView.Div) {
            // A null div result hides promos instead of showing this one.
            val divData = divRepository.awaitPromoDiv(view.divId)
            if (divData != null) {
                if (showPromoPermission == ShowPromoPermission.ALLOWED) {
                    promoDisplayDispatcher.showPromo(promo, divData)
                }
            } else {
                dispatchHidePromo()
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    private fun dispatchHidePromo() {
        // Every registered consumer is told to hide, whichever promo it currently has.
        promoDisplayDispatcher.promoConsumers.forEach { it.hidePromo() }
    }

    /**
     * DISALLOWED_BY_MODE is a block that a later mode change to image search can lift; DISALLOWED
     * cannot be lifted by a mode change.
     */
    private enum class ShowPromoPermission {
        ALLOWED, DISALLOWED_BY_MODE, DISALLOWED;
    }

    private companion object {
        /**
         * Longest wait in milliseconds, from a mode change to getting the lock, before that
         * selection is abandoned.
         */
        private const val MAX_MODE_SWITCH_EVENT_DELAY_MS = 2000
    }
}
