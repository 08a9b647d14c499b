package com.yandex.passport.sloth.ui

import android.webkit.WebView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserSlab
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlabProvider
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettingsImpl
import com.yandex.passport.internal.ui.sloth.StandaloneSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothSlabProvider
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.ScopedComponentHolder

/**
 * Runs one of several unrelated actions chosen by classId. The payload is cast to the type that
 * branch expects, so a payload of any other type throws ClassCastException. Branches return Unit
 * or a built value such as a slab or a component holder.
 */
class SlothWebScreenLambda2(
    val payload: Any,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            // WebView.goBack returns Unit, so this branch's result is Unit.
            0 -> (payload as WebView).goBack()
            1 -> {
                (payload as BouncerMasterChooserSlab).wishSource.wish(BouncerWish.Back)
                Unit
            }
            // Branding and the insets color are written into slothUiSettings before that object
            // goes to the dependencies factory, so they are already set when the factory gets it.
            2 -> (payload as BouncerSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                slothUiSettings.slothBranding = branding
                slothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                wrapper.delegate = dependenciesFactory.invoke(wishConsumer, slothUiSettings, slothWebViewSettings)
                wrapper.build().slab
            }
            // Kind 3 (ChallengeActivity's ui) cut: no file creates it and ChallengeActivity is in no file.
            // Same shape as the bouncer branch. The insets color is set on baseSlothUiSettings
            // first, and no branding is applied here.
            4 -> (payload as DeleteForeverSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                baseSlothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                wrapper.delegate = dependenciesFactory.invoke(wishConsumer, baseSlothUiSettings, slothWebViewSettings)
                wrapper.build().slab
            }
            // Kinds 5-8 (LogoutBottomSheetComposeActivity, DomikActivity, SamlSsoAuthFragment, StandaloneSlothComposeActivity) cut: no file creates them; their classes are in no file or have own errors.
            9 -> (payload as StandaloneSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                slothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                wrapper.delegate = dependenciesFactory.invoke(
                    wishConsumer,
                    slothUiSettings,
                )
                wrapper.build().slab
            }
            // Kind 10 (AuthSdkSlothComposeViewModel's close wish) cut: no file creates it and its class is in no file.
            // Only the wish consumer is passed here. No insets color or other UI settings are
            // changed before the build.
            11 -> (payload as AuthSdkSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                wrapper.delegate = dependenciesFactory.invoke(
                    wishConsumer,
                )
                wrapper.build().slab
            }
            // Kind 12 (UserMenuActivity's close) cut: no file creates it and UserMenuActivity is in no file.
            13 -> (payload as UserMenuSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                baseSlothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                // The dependencies are assembled by hand, unlike the other slab branches. The web
                // view settings are a fresh SlothWebViewSettingsImpl, not a shared instance.
                wrapper.delegate = SlothUiDependencies(
                    dependenciesFactory.activity,
                    dependenciesFactory.stringRepository,
                    wishConsumer,
                    dependenciesFactory.debugInformationDelegate,
                    dependenciesFactory.slothNetworkStatus,
                    baseSlothUiSettings,
                    dependenciesFactory.applicationDetailsProvider,
                    SlothWebViewSettingsImpl(),
                    dependenciesFactory.slothSslErrorHandler,
                    dependenciesFactory.slothUrlProvider,
                )
                wrapper.build().slab
            }
            // Kinds 14-16 (ManagingPlusDevices(Helper)Activity, WebCardComposeActivity) cut: no file creates them and their classes are in no file.
            17 -> (payload as WebCardSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                wrapper.delegate = dependenciesFactory.invoke(wishConsumer, slothUiSettings)
                wrapper.build().slab
            }
            // Kinds 18-22 (SocialBindingFragment/SocialFragment view models, ForegroundDetector scope, error views' margin, d's cancel wish) cut: no file creates them; their classes are in no file.
            // Kinds 23 and 25-27 (pay's lazy initializers) moved to com.yandex.pay.base.PayLazyLambda.
            24 -> (payload as AdapterDelegateViewBindingViewHolder<*, *>).run {
                // Only mutable contacts react to the edit click. For the others the click does
                // nothing.
                if ((this.item as BillingContactAdapterContract.ContactItem).isMutable) {
                    (this.item as BillingContactAdapterContract.ContactItem).onEditClick(
                        (this.item as BillingContactAdapterContract.ContactItem).billingContact
                    )
                }
                Unit
            }
            // The provider is invoked on every call, so each invocation wraps a freshly provided
            // component in a new holder.
            28 -> (payload as ScopedComponentDelegate<*>).let { delegate ->
                val provider = delegate.componentProvider.invoke()
                ScopedComponentHolder(provider)
            }
            // The else kind (CarouselPaymentMethodsView's plus-card action) cut: no file creates it and that file has own errors.
            else -> throw IllegalStateException("Unknown classId: $classId")
        }
    }
}
