package com.yandex.smartcamera.screen.common.mode

import android.graphics.drawable.Drawable
import com.yandex.smartcam.screen.mode.viewfinder.ModeViewfinderConfig

/**
 * Equality and hashCode include icon, and Drawable compares by identity, so modes with separately
 * loaded icons never compare equal. viewfinderConfig has no default and follows defaulted
 * parameters, so callers must pass it by name or supply every earlier argument.
 */
data class SmartCameraScreenMode(
    val id: String,
    val name: String,
    val icon: Drawable,

    /**
     * Разрешено использование галереи.
     */
    val supportsGallery: Boolean = true,

    /**
     * Выбор режимов доступен в меню.
     */
    val showMenu: Boolean = true,

    /**
     * Режим требует показа онбординга.
     */
    val needOnboarding: Boolean = true,

    /**
     * Параметры вьюфайндера для данного режима.
     */
    val viewfinderConfig: ModeViewfinderConfig,

    /**
     * Текст, который сообщается при клике на кнопку съемки, для TalkBack.
     */
    val accessibilityCaptureClickAction: String? = null,

    /**
     * Показывать логотипы в режиме.
     */
    val showLogo: Boolean = true,

    /**
     * Показывать тень для тулбара.
     */
    val showToolbarShadow: Boolean = true,

    /**
     * Показывать режим в списке режимов.
     */
    val showInModesList: Boolean = true,

    /**
     * Разрешить активацию промо для режима.
     */
    val promoAllowed: Boolean = true,

    /**
     * Показывать название режима даже если в тулбаре показывается только логотип.
     */
    val showName: Boolean = true,

    val postponeActivation: Boolean = false,

    val supportsMultimodal: Boolean = false
)
