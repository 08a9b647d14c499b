/*
 * Drives the camera translation screen by switching between a camera lite view and an OCR
 * recognition view. Each switch also hides or shows the camera UI facade's menu and controls. It
 * keeps the current OcrImagePath for OCR consumers. Recognized text sent for translation becomes
 * an https URL on the translation service host, with optional text and lang query parameters,
 * opened through Device.openLink. cameraUiFacade is lateinit and must be assigned before
 * closeSelf, onImageRecognized or showRecognition runs.
 */
package ru.yandex.searchplugin.translate.controllers

import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.yazeka.R

import ru.yandex.mt.permissions.ActivityPermissionWrapper
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.ocr.OcrImagePath
import ru.yandex.mt.translate.ocr.OcrImagePathProvider
import ru.yandex.mt.translate.ocr.OcrNavigation
import ru.yandex.mt.translate.ocr.OcrResult
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteNavigation
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider
import ru.yandex.searchplugin.translate.TranslateUtils
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateCameraLiteComponent`
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateCameraLiteViewImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrRecognitionLiteViewImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.speechkit.SpeechKitInitializationDelegate

class TranslateCameraModeViewControllerImpl
  (val activity: FragmentActivity,
   val linkOpener: ActivityPermissionWrapper,
   logsProviderImpl: TranslateLogsProviderImpl?,
   val nativeLibManager: ArcadiaNativeLibManagerImpl,
   val userAgentProvider: TranslateUserAgentProvider,
   val speechKitInitializationDelegate: SpeechKitInitializationDelegate) : OcrNavigation,
  CameraLiteNavigation,
  OcrImagePathProvider {
  // Both views are created with the activity when the controller is constructed.
  val cameraLiteView: TranslateCameraLiteViewImpl = TranslateCameraLiteViewImpl(activity)
  val ocrRecognitionLiteView: TranslateOcrRecognitionLiteViewImpl =
    TranslateOcrRecognitionLiteViewImpl(activity)

  var containerView: FrameLayout? = null

  var translateViewState: TranslateViewState? = null
  lateinit var cameraUiFacade: CameraUiFacadeImplV2

  // Set by every showRecognition call and cleared only by closeSelf.
  var recognitionShowed = false
  // Cleared by closeSelf; onImageRecognized only rebuilds it when a path is already set, so an
  // unset path stays null.
  var ocrImagePath: OcrImagePath? = null
  var cameraLiteComponent: `Yatagan$TranslateCameraLiteComponent`? = null

  // Returns to camera mode by forgetting the image and restoring the menu, the controls and the
  // camera view, while the recognition view is hidden at once.
  override fun closeSelf() {
    ocrImagePath = null
    recognitionShowed = false
    cameraUiFacade.toggleMenuVisibility(true)
    cameraUiFacade.toggleCameraControls(true)
    toggleVisibility(cameraLiteView, true)
    toggleVisibility(ocrRecognitionLiteView, false)
  }

  override fun onImageRecognized(ocrResult: OcrResult?) {
    // The existing image URI and camera mode are kept and the new result is attached; with no path
    // set nothing is stored, but recognition is still shown.
    ocrImagePath = ocrImagePath?.let { OcrImagePath(it.imageUri, it.ocrCameraMode, ocrResult) }
    showRecognition(true)
  }

  fun showRecognition(showed: Boolean) {
    recognitionShowed = true
    cameraUiFacade.toggleMenuVisibility(false)
    cameraUiFacade.toggleCameraControls(false)
    // The same duration is passed to both fades.
    val animationDuration: Long = 500
    val viewIn: View
    val viewOut: View
    // true cross-fades from the camera view to the recognition view, while false switches
    // visibility at once through toggleVisibility without animation.
    if (showed) {
      viewIn = ocrRecognitionLiteView
      viewOut = cameraLiteView
      ViewUtils.fadeOut(viewOut, animationDuration)
      ViewUtils.fadeIn(viewIn, animationDuration)
    } else {
      viewIn = cameraLiteView
      viewOut = ocrRecognitionLiteView
      toggleVisibility(viewIn, false)
      toggleVisibility(viewOut, true)
    }
  }

  override fun onLangClick(isSourceLang: Boolean) {
  }

  override fun getImagePath(): OcrImagePath? = ocrImagePath

  // Example: for text "hello" and codes en and ru, the URL uses https, the mt_service_host string
  // as authority, text=hello, and lang set to getTranslateDir("en", "ru"). Empty text drops the
  // text parameter, and either empty code drops lang.
  fun openTranslateTab(text: String, langPair: LangPair) {
    val translateHost = activity.getString(R.string.mt_service_host)
    val fromLangCode = langPair.source.code
    val targetLangCode = langPair.targetCode
    val requiredPermissions = TranslateUtils.PERMISSIONS_MICROPHONE
    val url: String
    val builder = Uri.Builder()
      .scheme("https")
      .authority(translateHost)
    if (text.isNotEmpty()) {
      builder.appendQueryParameter("text", text)
    }
    if (fromLangCode.isNotEmpty() && targetLangCode.isNotEmpty()) {
      builder.appendQueryParameter(
        "lang", TranslateUtils.getTranslateDir(fromLangCode, targetLangCode))
    }
    url = builder.build().toString()

    // The link is opened through the activity held by linkOpener, not through this controller's
    // own activity field.
    Device.openLink(linkOpener.activity, url)
  }

  override fun sendTextToTranslate(text: String?, langPair: LangPair) {
    // Null text becomes empty, so the URL carries no text parameter.
    openTranslateTab(text ?: "", langPair)
  }

  companion object {
    @JvmStatic
    fun toggleVisibility(view: View, visible: Boolean) {
      // A running animation is cancelled first so a pending fade cannot change the visibility and
      // alpha set here afterwards.
      view.animate().cancel()
      view.visibility = if (visible) View.VISIBLE else View.GONE

      if (visible) {
        view.alpha = 1f
      } else {
        view.alpha = 0f
      }
    }
  }
}
