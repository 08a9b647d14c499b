/*
 * Serves many Dagger bindings from one factory type: each instance holds one InstanceFactory and
 * an integer id, and get() switches on that id to cast the wrapped instance and then build,
 * extract or return the requested object. Several branches only type-check the instance and return
 * a new object built without it. Ids 16 to 20 instead pass the provider on to NfcFeatureFactory
 * with their own id. Ids with no branch throw IllegalStateException.
 */
package com.yandex.iot.ui.di

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.yandex.attachments.chooser.ActivityDelegate
import com.yandex.attachments.chooser.ChooserModel
import com.yandex.attachments.chooser.camera.delegate.CameraDelegateFactory
import com.yandex.attachments.chooser.config.ChooserConfig
import com.yandex.attachments.chooser.permissions.PermissionsLiveData
import com.yandex.attachments.chooser.storage.SharedPreferencesStorage
import com.yandex.attachments.common.AttachmentsHost
import com.yandex.chatlist.UtilsKt.checkNotNullFromProvides
import com.yandex.divpro.stories.StoriesAnimatorFactory
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider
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
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.palette.DivPalette

import dagger.internal.Factory
import dagger.internal.InstanceFactory



// One factory class serving several bindings; classId selects which one get() provides.
class UiModule_ProvideActivityFactory(
  @JvmField val activityProvider: InstanceFactory<*>,
  @JvmField val classId: Int
) : Factory<Any?> {

  /**
   * The module argument is discarded, so instances built either way behave the same.
   */
  constructor(module: Any?, activityProvider: InstanceFactory<*>, classId: Int) : this(activityProvider, classId)

  /**
   * Each call reads activityProvider again and builds a new object for most ids; a wrongly typed
   * instance fails the cast with ClassCastException.
   */
  override fun `get`(): Any? = when (classId) {
    0 -> activityProvider.get() as ComponentActivity
    1 -> {
      // The cast result is discarded, but the cast still makes a non-Activity instance throw
      // before ActivityDelegate is built.
      activityProvider.get() as Activity
      ActivityDelegate()
    }
    // mCameraBackend is read but not used; the returned CameraDelegateFactory takes no arguments.
    2 -> {
      (activityProvider.get() as ChooserConfig).mCameraBackend
      CameraDelegateFactory()
    }
    3 -> {
      val model = activityProvider.get() as ChooserModel
      // The PermissionsLiveData is built from the model's application and stored on the model, so
      // a later call on the same model finds it non-null and returns that same instance.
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
    // Id 6 (the stickers grid adapter) moved, body unchanged, to
    // com.yandex.attachments.common.ui.stickerspanel.StickersAdapter_Factory; no file creates it here.
    // Ids 7 and 22 both yield the application context, not the Application itself.
    7 -> (activityProvider.get() as Application).applicationContext
    8 -> StoriesAnimatorFactory(activityProvider.get() as LifecycleOwner)
    9 -> StoriesPagerViewProvider(activityProvider.get() as ComponentActivity)
    // A null qrType falls back to QrType.ALL, so QrData with no type set yields ALL.
    10 -> (activityProvider.get() as QrData).qrType ?: QrType.ALL
    11 -> (activityProvider.get() as QrData).regularExpressions
    // Id 12 (a PrfHmacJce from QrData) is cut: no file creates it, and it never built (PrfHmacJce
    // takes no QrData).
    13 -> activityProvider.get() as IotFragment
    14 -> LocaleHelper(activityProvider.get() as Properties)
    15 -> SlothBundleCache(activityProvider.get() as SlothParams)
    // These branches pass the provider itself, not its value, and their second ids are not in
    // order: 16 gives 1, 17 gives 2, 18 gives 3, 19 gives 0 and 20 gives 4.
    16 -> NfcFeatureFactory(activityProvider, 1)
    17 -> NfcFeatureFactory(activityProvider, 2)
    18 -> NfcFeatureFactory(activityProvider, 3)
    19 -> NfcFeatureFactory(activityProvider, 0)
    20 -> NfcFeatureFactory(activityProvider, 4)
    21 -> SessionIdGenerator(activityProvider.get() as BaseConfigRepositoryImpl)
    22 -> (activityProvider.get() as Application).applicationContext
    23 -> LibraryBuildConfig(activityProvider.get() as PaymentSdkEnvironment)
    // Like ids 8, 9, 14, 15, 21 and 23, this branch casts the instance to the constructor's
    // parameter type and wraps it in a new object.
    24 -> DivPalette(activityProvider.get() as ThemeProvider)
    // Ids 25-28 and else (29) moved, bodies unchanged, to
    // com.yandex.smartcam.screen.di.SmartCameraScreenProvidersFactory; no file creates them here.
    else -> throw IllegalStateException("kind $classId: moved, no file creates it")
  }
}
