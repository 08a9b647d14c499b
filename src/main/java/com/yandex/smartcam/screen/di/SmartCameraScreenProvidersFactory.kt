package com.yandex.smartcam.screen.di

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.network.UserAgentProvider
import com.yandex.smartcam.screen.SmartCameraScreenFragment
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.featuresfeed.di.`ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1`
import com.yandex.smartcam.util.CommonParamsHelper
import com.yandex.smartcamera.multiplatform.networking.AndroidHttpClientConfigurator
import com.yandex.smartcamera.multiplatform.networking.client.NetClients
import com.yandex.yazeka.R

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import okhttp3.OkHttpClient

import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$makeUserAgent$2`
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

// The smart camera screen's bindings (moved, bodies unchanged, out of the merged
// UiModule_ProvideActivityFactory); classId keeps the ids it had there.
class SmartCameraScreenProvidersFactory(
  @JvmField val activityProvider: InstanceFactory<*>,
  @JvmField val classId: Int
) : Factory<Any?> {

  /**
   * Each get() runs its branch again, so the branches that construct objects return a new instance
   * on every call. A provider value of the wrong type throws ClassCastException.
   */
  override fun `get`(): Any? = when (classId) {
    25 -> {
      val fragment = activityProvider.get() as SmartCameraScreenFragment
      val layoutInflater: LayoutInflater = fragment.layoutInflater
      // Fragment.view is null until the fragment's view has been created; the view holder needs
      // the container, so this cast fails when it is still null.
      val container = fragment.view as ViewGroup
      SmartCameraScreenViewHolder(R.layout.smartcamera_screen_v2_content, layoutInflater, container)
    }
    26 -> {
      val dependencies = activityProvider.get() as `SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1`
      val okHttpClient = dependencies.`$deps`.factory.okHttpClientFactory.`okHttpClient$delegate`.value as OkHttpClient
      val configurator = AndroidHttpClientConfigurator(okHttpClient)
      NetClients.Ktor(configurator)
    }
    27 -> (activityProvider.get() as `SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1`).`$viewHolder`
      .overlayContainerView
    28 -> {
      val dependencies = activityProvider.get() as `ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1`
      val appInfoProvider: ApplicationInfoProviderImpl = dependencies.`$appInfoProvider`
      val screenDependencies = dependencies.`$screenDependencies`
      val userInfoProvider = screenDependencies.factory.userInfoProvider.get() as UserInfoProviderImpl
      val activity = screenDependencies.activity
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
      .factory.okHttpClientFactory.`okHttpClient$delegate`.value as OkHttpClient
  }
}
