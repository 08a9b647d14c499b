/*
 * Collects the onboarding popups for the main browser activity into one set of lazily built
 * entries. The init block registers two entries unconditionally. It then adds one entry for each
 * optional factory that is present, and the widget promo is further gated on how many widgets are
 * already placed. registerDynamicPopup adds entries at runtime and skips any id it has already
 * seen. Each entry is a Lazy, so no popup object or params builder is created until a reader of
 * popups asks for its value.
 */
package com.yandex.browser.onboarding

import android.appwidget.AppWidgetManager
import androidx.room.util.DBUtilApp
import com.yandex.alice.storage.DialogCache
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.onboarding.popups.AFGPermissionPopupFactory
import com.yandex.browser.onboarding.popups.ImageCaptioningPopupFactory
import com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupFactory
import com.yandex.browser.onboarding.popups.theme.dark.DarkThemeOptOutPopupFactory
import com.yandex.browser.onboarding.popups.theme.dark.DarkThemePopupFactory
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupProvider
import com.yandex.browser.profile.login.impl.popup.ProfileLoginSignInPromoPopupFactory
import com.yandex.browser.sync.onboarding.SyncOnboardingPopupFactory
import com.yandex.browser.widget.promo.WidgetPromoterFacade
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.`PopupIdentity$Gdpr`
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import javax.inject.Inject
import yads.Asserts

/**
 * Every optional dependency is checked once, during construction, so a factory that is empty at
 * that moment is never registered for the life of this instance.
 */
class SearchAppPopupRegistry @Inject constructor(
    activity: YandexBrowserMainActivity,
    coroutineScope: ActivityCoroutineScope,
    commonPopupFactoryImpl: CommonPopupFactoryImpl,
    dialogCache: DialogCache,
    setDefaultBrowserPopupFactory: SetDefaultBrowserPopupFactory,
    syncOnboardingPopupFactory: Optional<SyncOnboardingPopupFactory>,
    darkThemePopupFactory: Optional<DarkThemePopupFactory>,
    darkThemeOptOutPopupFactory: Optional<DarkThemeOptOutPopupFactory>,
    totalSyncPopupProvider: Optional<TotalSyncPopupProvider>,
    afgPermissionPopupFactory: Optional<AFGPermissionPopupFactory>,
    widgetPromoter: Optional<WidgetPromoterFacade>,
    profileLoginSignInPromoPopupFactory: Optional<ProfileLoginSignInPromoPopupFactory>,
    imageCaptioningPopupFactory: Optional<ImageCaptioningPopupFactory>,
) {
    /**
     * Must stay declared above the init block: properties initialize in declaration order, so
     * init's registerPopup calls would otherwise add to a not-yet-created set.
     */
    val popups = mutableSetOf<Lazy<Any>>()
    /**
     * Holds only ids that came through registerDynamicPopup; entries added by registerPopup are
     * not tracked here, so an id collision with them goes undetected.
     */
    val dynamicPopupIds = mutableSetOf<String>()

    /**
     * Accepts DYNAMIC and API origins. An AVATARS origin fails the assertion and registers
     * nothing. A repeated id is ignored, so the first popup with a given id wins, e.g. two calls
     * with id "x" leave one entry.
     */
    fun registerDynamicPopup(popup: PopupWrapper) {
        val popupId = popup.id
        when (popup.origin) {
            PopupOrigin.DYNAMIC, PopupOrigin.API -> {
            }

            PopupOrigin.AVATARS -> {
                Asserts.fail()
                return
            }
        }

        DBUtilApp.assertsAreIgnored()
        // Dedup is by id rather than by the set, because each lazy wrapper is a new object and the
        // popups set cannot recognise two wrappers for the same popup as equal.
        if (popupId in dynamicPopupIds) {
            return
        }

        dynamicPopupIds.add(popupId)
        // block runs only when this Lazy is first read, not at registration time.
        popups.add(lazy { popup.block() })
    }

    init {
        registerPopup(lazy { dialogCache })
        registerPopup(lazy { setDefaultBrowserPopupFactory })
        // Registered only when the sync factory is present.
        syncOnboardingPopupFactory.value?.let { factory ->
            registerPopup(lazy {
                // syncPopup.get() is called three times in this block; the status update and the
                // id both rely on it returning the same popup.
                val syncPopup = factory.syncPopup
                val popup = syncPopup.get()
                // Mark the popup status and notify the waiting callback only on change
                if (popup.status != 1) {
                    // Runs when the lazy value is first read. A popup already at status 1 leaves
                    // its callback untouched.
                    popup.status = 1
                    popup.callback?.onDeferredStatusObtained(1)
                }
                // The id is the popup's runtime class simple name, so two sync popups of the same
                // class would share an id.
                val id = syncPopup.get().javaClass.simpleName
                // Priority comes from the sync onboarding feature config, falling back to 0 when
                // the "priority" param is absent.
                PopupWrapper(
                    syncPopup.get(),
                    id = id,
                    priority = ConfigCore.getParam(Features.SYNC_POPUP_ONBOARDING, "priority", 0),
                    onShowBlock = { factory.onPopupShow() },
                    onCloseBlock = {},
                    onOutboundTapAction = { factory.onPopupText() },
                    origin = PopupOrigin.API,
                )
            })
        }
        // The provider's own get() builds the entry, with no params built here.
        totalSyncPopupProvider.value?.let { factory ->
            registerPopup(lazy { factory.get() })
        }
        darkThemePopupFactory.value?.let { factory ->
            registerPopup(lazy {
                // The popup is skipped once dark theme was turned on automatically or the user has
                // already rejected it.
                factory.popupFactory.CommonPopup(
                    factory.popupFactory
                        .createParamsBuilder(`PopupIdentity$Gdpr`.DARK_THEME)
                        .title(R.string.dark_theme_light_popup_title)
                        .description(R.string.dark_theme_light_popup_description)
                        .darkImageLayout(R.layout.bro_dark_theme_popup_image_layout)
                        .positiveText(R.string.dark_theme_popup_accept)
                        .negativeText(R.string.dark_theme_popup_reject)
                        .positiveAction { factory.onEnable() }
                        .crossIcon()
                        .skipCondition { factory.isAutoTurnedOn || factory.isRejected }
                        .build()
                )
            })
        }
        // Only the reject path notifies the factory (onSkip). The accept button has no action of
        // its own here.
        darkThemeOptOutPopupFactory.value?.let { factory ->
            registerPopup(lazy {
                factory.popupFactory.CommonPopup(
                    factory.popupFactory
                        .createParamsBuilder(`PopupIdentity$Gdpr`.DARK_THEME_OPT_OUT)
                        .title(R.string.dark_theme_opt_out_popup_title)
                        .description(R.string.dark_theme_opt_out_popup_description)
                        .positiveText(R.string.dark_theme_opt_out_popup_accept)
                        .negativeText(R.string.dark_theme_opt_out_popup_reject)
                        .negativeAction { factory.onSkip() }
                        .imageLayout(R.layout.bro_dark_theme_opt_out_popup_image_layout)
                        .crossIcon()
                        .skipCondition { !factory.allowToHandle }
                        .build()
                )
            })
        }
        // disposable(false) is passed for this popup, unlike the others here. Outbound taps are
        // enabled only when the ASK_FOR_GEO config sets "outbound_click_enabled", defaulting to
        // false.
        afgPermissionPopupFactory.value?.let { factory ->
            registerPopup(lazy {
                factory.popupFactory.CommonPopup(
                    factory.popupFactory
                        .createParamsBuilder(`PopupIdentity$Gdpr`.ASK_FOR_GEO)
                        .title(R.string.bro_popup_request_geo_permission_title)
                        .description(R.string.bro_popup_request_geo_permission_text_v2)
                        .image(R.drawable.bro_popup_request_geo_permission_image_light)
                        .darkImage(R.drawable.bro_popup_request_geo_permission_image_dark)
                        .positiveText(R.string.bro_popup_request_geo_permission_ok_button)
                        .disposable(false)
                        .crossIcon()
                        .outboundTapEnabled(ConfigCore.getParam(Features.ASK_FOR_GEO, "outbound_click_enabled", false))
                        .onShow { factory.onShow() }
                        .positiveAction { factory.onClick() }
                        .skipCondition { factory.allowToHandle.not() }
                        .build()
                )
            })
        }
        // Skipping is delegated entirely to the factory's skipCondition().
        profileLoginSignInPromoPopupFactory.value?.let { factory ->
            registerPopup(lazy {
                factory.commonPopupFactory.CommonPopup(
                    factory.commonPopupFactory.createParamsBuilder(`PopupIdentity$Gdpr`.PROFILE_LOGIN_SIGN_IN_PROMO)
                        .image(R.drawable.profile_login_sign_in_promo_image)
                        .title(R.string.profile_login_sign_in_promo_popup_title)
                        .description(R.string.profile_login_sign_in_promo_popup_description)
                        .positiveText(R.string.profile_login_sign_in_promo_popup_positive_button)
                        .positiveButtonLayout(R.layout.profile_login_sign_in_promo_popup_positive_button)
                        .skipCondition { factory.skipCondition() }
                        .positiveAction { factory.onClick() }
                        .build()
                )
            })
        }
        // The widget count is read once, during construction. A widget placed or removed later
        // does not change whether this popup is registered.
        widgetPromoter.value?.let { facade ->
            // The widget promo is offered only while no widget of ours is placed
            val widgetCount = AppWidgetManager.getInstance(facade.application)
                .getAppWidgetIds(facade.config.widgetSpec.componentName).size
            // Example: with 0 widgets placed the popup factory is built for this activity and
            // scope; with 1 or more, Optional.Empty yields a null value and nothing is registered.
            when (widgetCount) {
                0 -> facade.component.widgetPopupFactory(activity, coroutineScope)
                else -> Optional.Empty
            }.value?.let { factory ->
                registerPopup(lazy { factory.build(commonPopupFactoryImpl) })
            }
        }
        // Skipped whenever the factory's allowToHandle is false.
        imageCaptioningPopupFactory.value?.let { factory ->
            registerPopup(lazy {
                factory.popupFactory.CommonPopup(
                    factory.popupFactory
                        .createParamsBuilder(`PopupIdentity$Gdpr`.IMAGE_CAPTIONING)
                        .title(R.string.image_captioning_popup_caption)
                        .description(R.string.image_captioning_popup_description)
                        .image(R.drawable.bro_popup_image_captioning)
                        .darkImage(R.drawable.bro_popup_image_captioning_dark)
                        .crossIcon()
                        .skipCondition { !factory.allowToHandle }
                        .run {
                            // When the stored talkback preference is on, the popup gets only an
                            // accept label, with no positive action and no negative button, and
                            // keeps the default button layout.
                            if (factory.preferencesManager.imageCaptioningTalkbackEnabled.retrieve()) {
                                return@run positiveText(R.string.image_captioning_popup_accept_button)
                            }

                            // Otherwise it shows stacked buttons, and the turn-on button calls
                            // onAcceptClick. The dismiss button gets text but no action.
                            verticalButtons(true)
                            positiveText(R.string.image_captioning_popup_turn_on_button)
                            positiveAction(factory::onAcceptClick)
                            negativeText(R.string.image_captioning_popup_dismiss_button)
                        }
                        .build()
                )
            })
        }
    }

    /**
     * Appends without any id check, so calling it twice with distinct Lazy objects for the same
     * popup yields two entries.
     */
    fun registerPopup(popup: Lazy<Any>) {
        popups.add(popup)
    }
}
