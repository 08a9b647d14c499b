package com.yandex.passport.internal.ui.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.limited.PassportLimitedLoginProperties
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.properties.VisualProperties
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The view and login-property helpers that the passport screens call; moved unchanged out of the
// merged androidx.pdf.util PreconditionsApp and ZoomUtilsApp.
object ViewHelpersApp {

    // Style 0 means no theme overlay, so the same context is returned.
    @JvmStatic
    public fun wrapCtxIfNeeded(context: Context, style: Int): Context {
        if (style == 0) {
            return context
        }
        return ContextThemeWrapper(context, style)
    }

    /**
     * Copies the public limited-login properties into LoginProperties. Nested values are
     * converted or copied, and a null one stays null. socialRegistrationProperties is read
     * without a null check, so it must be non-null. Slots that the limited properties do not
     * carry are passed as false or null.
     */
    @JvmStatic
    fun from(properties: PassportLimitedLoginProperties): LoginProperties {
        val applicationPackageName = properties.applicationPackageName
        val filter = Filter.from(properties.filter)
        val theme = properties.theme
        val animationTheme = properties.animationTheme
        val animationThemeCopy = if (animationTheme != null) {
            AnimationTheme(
                animationTheme.openEnterAnimation, animationTheme.openExitAnimation,
                animationTheme.closeForwardEnterAnimation, animationTheme.closeForwardExitAnimation,
                animationTheme.closeBackEnterAnimation, animationTheme.closeBackExitAnimation
            )
        } else {
            null
        }
        val selectedUid = properties.selectedUid
        val internalUid = if (selectedUid != null) PassportUidImpl.from(selectedUid) else null
        val additionOnlyRequired = properties.isAdditionOnlyRequired
        val registrationOnlyRequired = properties.isRegistrationOnlyRequired
        val socialConfiguration = properties.socialConfiguration
        val loginHint = properties.loginHint
        val socialRegistrationProperties = properties.socialRegistrationProperties
        val socialUid = socialRegistrationProperties.uid
        val socialRegistrationCopy = SocialRegistrationProperties(
            if (socialUid != null) PassportUidImpl.from(socialUid) else null,
            socialRegistrationProperties.message
        )
        val visualProperties = VisualProperties.from(properties.visualProperties)
        val bindPhoneProperties = properties.bindPhoneProperties
        val internalBindPhone = if (bindPhoneProperties != null) BindPhoneProperties.from(bindPhoneProperties) else null
        val source = properties.source
        val analyticsParams = properties.analyticsParams as Map<String, String>
        val turboAuthParams = properties.turboAuthParams
        val turboAuthCopy = if (turboAuthParams != null) TurboAuthParams(turboAuthParams) else null
        val webAmProperties = properties.webAmProperties
        val internalWebAm = webAmProperties
        val setAsCurrent = properties.setAsCurrent
        val additionalActionRequest = properties.getAdditionalActionRequest_JWfNWPw()
        val headers = properties.headers as Map<String, String>?
        val upgradePhonish = properties.isUpgradePhonish
        val origin = properties.origin
        val createMasterEnterPhoneNumberOption = properties.createMasterEnterPhoneNumberOption
        return LoginProperties(
            applicationPackageName, false, null, filter, theme, animationThemeCopy, internalUid,
            additionOnlyRequired, registrationOnlyRequired, socialConfiguration, loginHint, false, null,
            socialRegistrationCopy, visualProperties, internalBindPhone, source, analyticsParams, turboAuthCopy,
            internalWebAm, setAsCurrent, additionalActionRequest, headers, upgradePhonish, origin,
            createMasterEnterPhoneNumberOption
        )
    }

    @JvmStatic
    fun onClick(view: View, onClick: suspend () -> Unit) {
        // Each click runs the block as a coroutine of the view's lifecycle (the main thread's scope
        // without one), as LoggerApp.onClick does.
        view.setOnClickListener {
            (view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch { onClick() }
        }
    }

    @JvmStatic
    fun setBackgroundColorResource(colorRes: Int, view: View) {
        val resources = view.resources
        // A null theme means theme attributes inside the color resource are not resolved.
        view.setBackgroundColor(resources.getColor(colorRes, null))
    }

    @JvmStatic
    fun setFontResource(view: TextView, fontRes: Int) {
        // ResourcesCompat.getFont throws Resources.NotFoundException when the font resource is
        // missing.
        view.typeface = ResourcesCompat.getFont(view.context, fontRes)
    }

    @JvmStatic
    fun setTextColorResource(view: TextView, colorRes: Int) {
        view.setTextColor(view.context.resources.getColor(colorRes, null))
    }

    // Moved unchanged out of the merged androidx.camera.core LoggerApp.
    @JvmStatic
    fun setLineSpacingAdd(textView: TextView, add: Float) {
        // The current multiplier is kept; only the added spacing changes.
        textView.setLineSpacing(add, textView.getLineSpacingMultiplier())
    }
}
