package com.yandex.iot.ui.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.yandex.attachments.chooser.ActivityDelegate
import com.yandex.attachments.chooser.ChooserModel
import com.yandex.attachments.chooser.camera.delegate.CameraDelegateFactory
import com.yandex.attachments.chooser.config.ChooserConfig
import com.yandex.attachments.chooser.permissions.PermissionsLiveData
import com.yandex.attachments.chooser.storage.SharedPreferencesStorage
import com.yandex.attachments.common.AttachmentsHost
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`.YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl
import com.yandex.chatlist.UtilsKt.checkNotNullFromProvides
import com.yandex.divpro.stories.StoriesAnimatorFactory
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider
import com.yandex.images.ImageManagerImpl
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrType
import com.yandex.iot.ui.presentation.IotFragment
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.url.SlothBundleCache
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.token.session.SessionIdGenerator
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.network.UserAgentProvider
import com.yandex.smartcam.screen.SmartCameraScreenFragment
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.di.`SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1`
import com.yandex.smartcam.screen.featuresfeed.di.`ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1`
import com.yandex.smartcam.util.CommonParamsHelper
import com.yandex.smartcamera.palette.DivPalette
import com.yandex.yazeka.R

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import okhttp3.OkHttpClient

import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$makeUserAgent$2`
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

// One factory class serving several bindings; classId selects which one get() provides.
class UiModule_ProvideActivityFactory(
  @JvmField val activityProvider: InstanceFactory<*>,
  @JvmField val classId: Int
) : Factory<Any?> {

  /**
   * The module argument is ignored; only the provider and classId are kept.
   */
  constructor(module: Any?, activityProvider: InstanceFactory<*>, classId: Int) : this(activityProvider, classId)

  /**
   * Each get() runs its branch again, so the branches that construct objects return a new instance
   * on every call. A provider value of the wrong type throws ClassCastException.
   */
  override fun `get`(): Any? = when (classId) {
    0 -> activityProvider.get() as ComponentActivity
    1 -> {
      // The cast result is discarded. It only checks the provided value's type before an
      // ActivityDelegate is built. Branches 2 and 5 do the same.
      activityProvider.get() as Activity
      ActivityDelegate()
    }
    2 -> {
      (activityProvider.get() as ChooserConfig).mCameraBackend
      CameraDelegateFactory()
    }
    3 -> {
      val model = activityProvider.get() as ChooserModel
      // The permissions data is created once and stored on the model, so later id-3 calls return
      // that same instance.
      if (model.mPermissionsData == null) {
        model.mPermissionsData = PermissionsLiveData(model.getApplication())
      }
      val permissionsData = model.mPermissionsData
      checkNotNullFromProvides(permissionsData)
      permissionsData
    }
    4 -> SharedPreferencesStorage(activityProvider.get() as Context)
    5 -> {
      activityProvider.get() as Context
      AttachmentsHost()
    }
    6 -> InfoListAdapter(activityProvider.get() as ImageManagerImpl)
    // Ids 7 and 22 both yield the application context, not the Application itself.
    7 -> (activityProvider.get() as Application).applicationContext
    8 -> StoriesAnimatorFactory(activityProvider.get() as LifecycleOwner)
    9 -> StoriesPagerViewProvider(activityProvider.get() as ComponentActivity)
    // A null qrType falls back to QrType.ALL.
    10 -> (activityProvider.get() as QrData).qrType ?: QrType.ALL
    11 -> (activityProvider.get() as QrData).regularExpressions
    // Ids 12 (a PrfHmacJce from QrData) and 26 (the feedback Ktor client) are cut: no file creates
    // them, and neither built (PrfHmacJce takes no QrData; the feedback dependencies' this$0 is in
    // no file).
    13 -> activityProvider.get() as IotFragment
    14 -> LocaleHelper(activityProvider.get() as Properties)
    15 -> SlothBundleCache(activityProvider.get() as SlothParams)
    // Ids 16–20 pass selectors 1, 2, 3, 0 and 4 in that order, not in sequence. Keep each mapping
    // when renumbering.
    16 -> NfcFeatureFactory(activityProvider, 1)
    17 -> NfcFeatureFactory(activityProvider, 2)
    18 -> NfcFeatureFactory(activityProvider, 3)
    19 -> NfcFeatureFactory(activityProvider, 0)
    20 -> NfcFeatureFactory(activityProvider, 4)
    21 -> SessionIdGenerator(activityProvider.get() as BaseConfigRepositoryImpl)
    22 -> (activityProvider.get() as Application).applicationContext
    23 -> LibraryBuildConfig(activityProvider.get() as PaymentSdkEnvironment)
    24 -> DivPalette(activityProvider.get() as ThemeProvider)
    25 -> {
      val fragment = activityProvider.get() as SmartCameraScreenFragment
      val layoutInflater: LayoutInflater = fragment.layoutInflater
      // Fragment.view is null until the fragment's view has been created, so the view holder may
      // receive a null container.
      val container = fragment.view as ViewGroup?
      SmartCameraScreenViewHolder(R.layout.smartcamera_screen_v2_content, layoutInflater, container)
    }
    27 -> (activityProvider.get() as `SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1`).`$viewHolder`
      .overlayContainerView
    28 -> {
      val dependencies = activityProvider.get() as `ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1`
      val appInfoProvider: ApplicationInfoProviderImpl = dependencies.`$appInfoProvider`
      val screenDependencies = dependencies.`$screenDependencies`
      val userInfoProvider = screenDependencies.`this$0`.userInfoProvider.get() as UserInfoProviderImpl
      val activity = screenDependencies.`$activity`
      // Use the browser's own user agent provider when hosted in its main activity.
      val component = (activity as? YandexBrowserMainActivity)?.mComponent
      // The fallback is used when the activity is not YandexBrowserMainActivity, when mComponent
      // is null, or when the provider yields null.
      val userAgentProvider: UserAgentProvider = component?.let {
        PilotActivityProviderImpl(it as YazekaBrowserMainActivityComponentImpl, 171, 12).get() as SmartCameraUserAgentProviderImpl?
      } ?: `SmartCameraDetectionModeHolder$makeUserAgent$2`(activity)
      // Here the user agent comes from whichever provider was chosen above.
      CommonParamsHelper(appInfoProvider, userInfoProvider, userAgentProvider)
    }
    else -> (activityProvider.get() as `ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1`).`$screenDependencies`
      .`this$0`.okHttpClientFactory.`okHttpClient$delegate`.value as OkHttpClient
  }
}
