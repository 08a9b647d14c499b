package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.PassportVisualProperties
import com.yandex.passport.api.limited.PassportLimitedLoginProperties
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.TurboAuthParams
import kotlinx.parcelize.Parcelize

/**
 * What a login asks for: which accounts may sign in, how the screens look, the account to start
 * from and what to do with the result. Slots 2, 3 and 13 are passed as false or null by their one
 * caller and read nowhere, so their names here are placeholders.
 */
@Parcelize
data class LoginProperties(
    @JvmField val applicationPackageName: String?,
    @JvmField val unnamedFlag2: Boolean,
    @JvmField val unnamedValue3: String?,
    @JvmField val filter: Filter,
    @JvmField val theme: PassportTheme,
    @JvmField val animationTheme: AnimationTheme?,
    @JvmField val selectedUid: PassportUidImpl?,
    @JvmField val isAdditionOnlyRequired: Boolean,
    @JvmField val isRegistrationOnlyRequired: Boolean,
    @JvmField val socialConfiguration: PassportSocialConfiguration?,
    @JvmField val loginHint: String?,
    @JvmField val isFromAuthSdk: Boolean,
    @JvmField val unnamedValue13: String?,
    @JvmField val socialRegistrationProperties: SocialRegistrationProperties,
    @JvmField val visualProperties: VisualProperties,
    @JvmField val bindPhoneProperties: BindPhoneProperties?,
    @JvmField val source: String?,
    @JvmField val analyticsParams: Map<String, String>,
    @JvmField val turboAuthParams: TurboAuthParams?,
    @JvmField val webAmProperties: WebAmProperties?,
    @JvmField val setAsCurrent: Boolean,
    @JvmField val additionalActionRequest: String?,
    @JvmField val headers: Map<String, String>?,
    @JvmField val isUpgradePhonish: Boolean,
    @JvmField val origin: String?,
    @JvmField val createMasterEnterPhoneNumberOption: Boolean,
) : Parcelable {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, this@LoginProperties) }

    /** Login settings as an application fills them in, in the public types. */
    class Builder() : PassportLoginProperties.Builder, PassportLimitedLoginProperties {
        @JvmField var additionalActionRequest: String? = null
        // No analytics parameters and no social registration unless set: ViewHelpersApp.from reads both as non-null.
        @JvmField var analyticsParams: Map<*, *>? = emptyMap<String, String>()
        @JvmField var animationTheme: AnimationTheme? = null
        @JvmField var bindPhoneProperties: PassportBindPhoneProperties? = null
        @JvmField var createMasterEnterPhoneNumberOption: Boolean = false
        @JvmField var filter: PassportFilter? = null
        @JvmField var headers: Map<*, *>? = null
        @JvmField var loginHint: String? = null
        @JvmField var origin: String? = null
        @JvmField var selectedUid: PassportUid? = null
        @JvmField var setAsCurrent: Boolean = false
        @JvmField var socialConfiguration: PassportSocialConfiguration? = null
        @JvmField var socialRegistrationProperties: SocialRegistrationProperties? = SocialRegistrationProperties(null, null)
        @JvmField var source: String? = null
        @JvmField var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM
        @JvmField var turboAuthParams: TurboAuthParams? = null
        @JvmField var visualProperties: PassportVisualProperties? = null
        @JvmField var webAmProperties: WebAmProperties? = null
        @JvmField var isAdditionOnlyRequired: Boolean = false
        @JvmField var isRegistrationOnlyRequired: Boolean = false
        @JvmField var fromAuthSdk: Boolean = false
        override var applicationPackageName: String? = null
        override var isUpgradePhonish: Boolean = false

        constructor(properties: PassportLoginProperties?) : this() {
            replaceWith(properties)
        }

        /** Copies every value of [loginProperties]; null leaves the builder as it is. */
        fun replaceWith(loginProperties: PassportLoginProperties?) {
            val p = loginProperties ?: return
            additionalActionRequest = p.getAdditionalActionRequest_JWfNWPw()
            analyticsParams = p.analyticsParams
            animationTheme = p.animationTheme
            bindPhoneProperties = p.bindPhoneProperties
            createMasterEnterPhoneNumberOption = p.createMasterEnterPhoneNumberOption
            filter = p.filter
            headers = p.headers
            loginHint = p.loginHint
            origin = p.origin
            selectedUid = p.selectedUid
            setAsCurrent = p.setAsCurrent
            socialConfiguration = p.socialConfiguration
            socialRegistrationProperties = p.socialRegistrationProperties
            source = p.source
            theme = p.theme
            turboAuthParams = p.turboAuthParams
            visualProperties = p.visualProperties
            webAmProperties = p.webAmProperties
            isAdditionOnlyRequired = p.isAdditionOnlyRequired
            isRegistrationOnlyRequired = p.isRegistrationOnlyRequired
            if (p is PassportLimitedLoginProperties) {
                applicationPackageName = p.applicationPackageName
                isUpgradePhonish = p.isUpgradePhonish
            }
        }

        /** A snapshot of the values set so far; later changes to this builder don't reach it. */
        fun build(): PassportLimitedLoginProperties = Builder(this).also { it.fromAuthSdk = fromAuthSdk }

        override fun getAdditionalActionRequest_JWfNWPw(): String? = additionalActionRequest
        override fun getAnalyticsParams(): Map<*, *>? = analyticsParams
        override fun getAnimationTheme(): AnimationTheme? = animationTheme
        override fun getBindPhoneProperties(): PassportBindPhoneProperties? = bindPhoneProperties
        override fun getCreateMasterEnterPhoneNumberOption(): Boolean = createMasterEnterPhoneNumberOption
        override fun getFilter(): PassportFilter? = filter
        override fun getHeaders(): Map<*, *>? = headers
        override fun getLoginHint(): String? = loginHint
        override fun getOrigin(): String? = origin
        override fun getSelectedUid(): PassportUid? = selectedUid
        override fun getSetAsCurrent(): Boolean = setAsCurrent
        override fun getSocialConfiguration(): PassportSocialConfiguration? = socialConfiguration
        override fun getSocialRegistrationProperties(): SocialRegistrationProperties? = socialRegistrationProperties
        override fun getSource(): String? = source
        override fun getTheme(): PassportTheme = theme
        override fun getTurboAuthParams(): TurboAuthParams? = turboAuthParams
        override fun getVisualProperties(): PassportVisualProperties? = visualProperties
        override fun getWebAmProperties(): WebAmProperties? = webAmProperties
        override fun isAdditionOnlyRequired(): Boolean = isAdditionOnlyRequired
        override fun isRegistrationOnlyRequired(): Boolean = isRegistrationOnlyRequired

        override fun setFilter(filter: PassportFilter?) { this.filter = filter }
        override fun setSource(source: String?) { this.source = source }
        override fun setAdditionOnlyRequired(additionOnlyRequired: Boolean) { isAdditionOnlyRequired = additionOnlyRequired }
        override fun setSelectedUid(selectedUid: PassportUid?) { this.selectedUid = selectedUid }
        override fun setTheme(theme: PassportTheme) { this.theme = theme }
    }

    companion object {
        const val KEY = "passport-login-properties"
    }
}
