package com.yandex.passport.sloth.ui

import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.BundleCompatApp
import androidx.datastore.core.SimpleActor
import androidx.room.util.DBUtilApp
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.qr.core.BundleUtils
import com.yandex.passport.R
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.ui.finishWithResult
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.push.SilentPushControllerSpecialCoroutineExceptionHandler1
import com.yandex.passport.internal.social.VkNativeSocialAuthActivity
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserSlab
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlabProvider
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSlothSlabProvider
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoAuthFragment
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettingsImpl
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity
import com.yandex.passport.internal.ui.sloth.StandaloneSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComposeViewModel
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesHelperActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesHelperViewModel
import com.yandex.passport.internal.ui.sloth.webcard.WebCardComposeActivity
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothSlabProvider
import com.yandex.passport.internal.ui.social.SocialBindingFragment
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.ui.social.factory.SocialAuthViewModelFactory
import com.yandex.passport.internal.util.TokenUtil
import com.yandex.passport.internal.widget.ErrorView
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.ScopedComponentHolder
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.rustore.sdk.pushclient.util.d
import yads.ArgumentErrors
import yads.StateErrors

/**
 * Runs one of several unrelated actions chosen by classId. The payload is cast to the type that
 * branch expects, so a payload of any other type throws ClassCastException. Branches return Unit,
 * null, or a built value such as a slab, adapter, view model or scope.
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
            3 -> run {
                val component = (payload as ChallengeActivity).component
                component.ui
            }
            // Same shape as the bouncer branch. The insets color is set on baseSlothUiSettings
            // first, and no branding is applied here.
            4 -> (payload as DeleteForeverSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                baseSlothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                wrapper.delegate = dependenciesFactory.invoke(wishConsumer, baseSlothUiSettings, slothWebViewSettings)
                wrapper.build().slab
            }
            5 -> (payload as LogoutBottomSheetComposeActivity).run {
                // The result code must be set before finish(). A result set after finishing is not
                // delivered to the caller.
                setResult(4)
                finish()
            }
            6 -> (payload as DomikActivity).run {
                // Clearing the snackbar data hides the error. The branch then returns null
                // explicitly instead of Unit.
                commonViewModel.errorSnackbarData.value = null
                null
            }
            // A missing "auth_url_param" is reported, and the branch returns null instead of
            // throwing.
            7 -> (payload as SamlSsoAuthFragment).run {
                arguments
                    ?.getString("auth_url_param")
                    ?: StateErrors.reportError("auth url is missing").let { null }
            }
            8 -> (payload as StandaloneSlothComposeActivity).run {
                component.viewModelFactory
            }
            9 -> (payload as StandaloneSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                slothUiSettings.themeResource.insetsColorResId = R.color.passport_roundabout_background
                wrapper.delegate = dependenciesFactory.invoke(
                    wishConsumer,
                    slothUiSettings,
                )
                wrapper.build().slab
            }
            10 -> {
                (payload as AuthSdkSlothComposeViewModel).onWish(AuthSdkSlothComposeViewModel.Wish.Close)
                Unit
            }
            // Only the wish consumer is passed here. No insets color or other UI settings are
            // changed before the build.
            11 -> (payload as AuthSdkSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                wrapper.delegate = dependenciesFactory.invoke(
                    wishConsumer,
                )
                wrapper.build().slab
            }
            12 -> (payload as UserMenuActivity).run {
                // Closes the menu with CLOSED as the activity result.
                finishWithResult(DBUtilApp.toActivityResult(PassportAccountType.Companion.CLOSED))
                Unit
            }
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
            14 -> (payload as ManagingPlusDevicesActivity).finish()
            15 -> (payload as ManagingPlusDevicesHelperActivity).run {
                // The lookup is keyed as "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
                // the class name. That is the key ViewModelProvider uses for a plain get(Class),
                // so this returns the same instance as any other default lookup in this activity's
                // store.
                val viewModelProvider = SimpleActor(
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                )
                val modelClass = ManagingPlusDevicesHelperViewModel::class
                val qualifiedName = modelClass.qualifiedName
                // qualifiedName is null only for local or anonymous classes. In that case the
                // error is reported and null is returned instead of a view model.
                if (qualifiedName != null) {
                    viewModelProvider.`getViewModel$lifecycle_viewmodel_release`(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName),
                        modelClass,
                    ) as ManagingPlusDevicesHelperViewModel
                } else {
                    ArgumentErrors.reportError("Local and anonymous classes can not be ViewModels")
                    null
                }
            }
            16 -> (payload as WebCardComposeActivity).finish()
            17 -> (payload as WebCardSlothSlabProvider).run {
                val wrapper = DaggerSlothUiComponent.Builder()
                wrapper.delegate = dependenciesFactory.invoke(wishConsumer, slothUiSettings)
                wrapper.build().slab
            }
            18 -> (payload as SocialBindingFragment).run {
                // Each `return` below leaves invoke itself, not just this branch. A missing
                // argument, login properties or master account is reported, and invoke yields
                // null.
                val args = arguments
                    ?: return StateErrors.reportError("Internal error: arguments can't be null").let { null }
                val loginProperties = BundleUtils.getParcelableFromBundle(
                    args,
                    TokenUtil::class.java,
                    "passport-login-properties",
                ) as LoginProperties?
                    ?: return StateErrors.reportError("Bundle has no LoginProperties").let { null }
                val useNative = args.getBoolean("use-native")
                // From API 33 the typed BundleCompatApp lookup is used. Older versions read an
                // untyped Parcelable and cast it. Either way, a wrong stored type ends in a
                // ClassCastException on the cast, not in null.
                val masterAccount = (
                    if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompatApp.getParcelable(args, "master-account", ModernAccount::class.java)
                    } else {
                        args.getParcelable<Parcelable>("master-account")
                    }
                    ) as ModernAccount?
                    ?: return StateErrors.reportError("can't get required parcelable master-account").let { null }
                SocialAuthViewModelFactory(
                    loginProperties,
                    savedInstanceState,
                    masterAccount,
                    configuration,
                    requireContext(),
                    useNative,
                ).create()
            }
            19 -> (payload as SocialFragment).run {
                val args = arguments
                    ?: return StateErrors.reportError("Internal error: arguments can't be null").let { null }
                val useNative = args.getBoolean("use-native")
                // Unlike the binding branch, the master account is optional here. An absent key
                // gives null, but a key that is present without a readable ModernAccount is
                // reported as an error.
                val masterAccount = if (args.containsKey("master-account")) {
                    (
                        if (Build.VERSION.SDK_INT >= 33) {
                            BundleCompatApp.getParcelable(args, "master-account", ModernAccount::class.java)
                        } else {
                            args.getParcelable<Parcelable>("master-account")
                        }
                        ) as ModernAccount?
                        ?: return StateErrors.reportError("can't get required parcelable master-account").let { null }
                } else {
                    null
                }
                val socialId = configuration.id
                val context = requireContext()
                // Provider ordinals: 0 - VK, 1 - Facebook, 5 - Google
                val applicationId = when (socialId.ordinal) {
                    0 -> {
                        // If the VK id resource is not defined, the id falls back to a lookup by
                        // package name. A package that is not in that map yields a null id.
                        val vkApplicationId = try {
                            context.resources.getInteger(R.integer.passport_vk_application_id)
                        } catch (e: Resources.NotFoundException) {
                            VkNativeSocialAuthActivity.PACKAGE_NAME_TO_APPLICATION_ID[context.packageName]
                        }
                        vkApplicationId?.toString()
                    }
                    1 -> {
                        // An empty override string means "not overridden". The id is then read
                        // from the manifest meta-data key "com.facebook.sdk.ApplicationId".
                        val overrideId = context.resources.getString(R.string.passport_facebook_application_id_override)
                        if (overrideId.isEmpty()) {
                            context.packageManager
                                .getApplicationInfo(context.packageName, 128).metaData
                                .getString("com.facebook.sdk.ApplicationId")
                        } else {
                            overrideId
                        }
                    }
                    5 -> context.resources.getString(R.string.passport_default_google_client_id)
                    else -> null
                }
                // The auth track is required. A missing or unreadable track is reported and makes
                // invoke return null.
                val track = (
                    if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompatApp.getParcelable(args, "track", AuthTrack::class.java)
                    } else {
                        args.getParcelable<Parcelable>("track")
                    }
                    ) as AuthTrack?
                    ?: return StateErrors.reportError("can't get required parcelable track").let { null }
                SocialAuthViewModelFactory(
                    track,
                    applicationId,
                    savedInstanceState,
                    configuration,
                    requireContext(),
                    useNative,
                    masterAccount,
                ).create()
            }
            // SupervisorJob keeps one failing child from cancelling the others. Main.immediate
            // runs work right away when the caller is already on the main thread. The payload is
            // used as this scope's exception handler.
            20 -> CoroutineScope(
                Dispatchers.Main.immediate + SupervisorJob() +
                    CoroutineName("com.yandex.passport.internal.ui.util.ForegroundDetector") +
                    (payload as SilentPushControllerSpecialCoroutineExceptionHandler1),
            )
            21 -> (payload as JsSerializers).run {
                val emptyView = empty as FrameLayout
                val paddingTop = emptyView.paddingTop.toFloat()
                val views = escapedIdentical as Array<ErrorView>
                // This reads the first two views, so the array must hold at least two. The range
                // is never empty, so maxOrNull() is never null here.
                val maxBottom = (0 until 2)
                    .map { index -> views[index].measuredHeight + views[index].translationY }
                    .maxOrNull()!!
                val layoutParams = emptyView.layoutParams as FrameLayout.LayoutParams
                // topMargin = max(0, maxBottom - paddingTop), truncated to Int. Example: heights
                // 100 and 80 with translations 20 and 0 give maxBottom 120. With paddingTop 40 the
                // margin is 80, and with paddingTop 150 it is 0.
                layoutParams.topMargin = (if (paddingTop <= maxBottom) maxBottom - paddingTop else 0F).toInt()
                // The params object is assigned back to the view so that the changed margin takes
                // effect.
                emptyView.layoutParams = layoutParams
                Unit
            }
            22 -> (payload as d).run {
                (this.b as SlothWishConsumerWrapper).wish(SlothUiWish.CANCEL)
                Unit
            }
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
            else -> {
                (payload as CarouselPaymentMethodsView).onOpenPlusCardAction?.invoke()
                Unit
            }
        }
    }
}
