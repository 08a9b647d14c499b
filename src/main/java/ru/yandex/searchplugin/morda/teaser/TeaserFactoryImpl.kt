/*
 * Maps a teaser type string to a newly built teaser, taking the context and the dependencies held
 * by the TeaserBridge. The "keyboard" type is first tried through the external factory. Every
 * other known type constructs a fresh object on each call, and an unrecognised type returns null.
 */
package ru.yandex.searchplugin.morda.teaser

import android.content.Context

import androidx.credentials.CredentialManagerImpl

import com.yandex.browser.keyboard.KeyboardTeaser

import ru.yandex.searchplugin.utils.MordaHandlers

public class TeaserFactoryImpl(
    @JvmField val mContext: Context,
    @JvmField val mTeaserBridge: TeaserBridge,
    @JvmField val mExternalTeaserFactory: ExternalTeaserFactoryIml
) {
    /**
     * Only "keyboard" consults the external factory. If its keyboardTeaser is null, the type falls
     * into the when, where no branch matches "keyboard", so the call returns null.
     */
    public fun create(type: String): Teaser? {
        val externalTeaser: KeyboardTeaser? =
            if (type == "keyboard") mExternalTeaserFactory.keyboardTeaser else null
        if (externalTeaser != null) {
            return externalTeaser
        }

        when (type) {
            "ya_plus" -> {
                // The leading number selects the variant: 1 here paired with the plus controller,
                // and 0 for "searchbar" paired with the search library provider.
                return SearchBarTeaser(1, mContext, mTeaserBridge.mPlusController)
            }
            "account" -> {
                // "account" and "aon" both build an AccountTeaser, told apart by the trailing 0 or
                // 1 and by which provider from the bridge is passed.
                return AccountTeaser(mContext, mTeaserBridge.mTeaserAccountDelegateProvider, 0)
            }
            "assistant_wizard" -> {
                return MordaHandlers(
                    7, mTeaserBridge.mAssistantHelper, mTeaserBridge.mAssistantWizardProvider
                )
            }
            "searchwidget_4x2" -> {
                return SearchWidget4x2Teaser(mContext, mTeaserBridge.mAppWidgetTeaserInstaller)
            }
            "push_system_settings" -> {
                return CredentialManagerImpl(mContext, false)
            }
            "aon" -> {
                return AccountTeaser(mContext, mTeaserBridge.mWhoCallsManagerProvider, 1)
            }
            "url" -> {
                return UrlTeaser()
            }
            "app_update" -> {
                return ApplicationUpdateTeaser(mContext)
            }
            "searchbar" -> {
                return SearchBarTeaser(0, mContext, mTeaserBridge.mSearchLibProvider)
            }
            else -> return null
        }
    }
}
