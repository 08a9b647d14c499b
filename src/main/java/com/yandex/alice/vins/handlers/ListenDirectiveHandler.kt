/*
 * Routes a VINS directive to one of nine collaborators. Each constructor pairs a collaborator type
 * with a variant number and a directive kind, and handle switches on that variant, casts the
 * stored object back to that type and acts on the directive payload. Most branches read payload
 * fields with opt-style getters, so a missing key gives a default value instead of an exception.
 * The screenshot branch draws the root view into a bitmap, then either saves it at once or
 * registers a result listener and asks the permission manager for storage access.
 */
package com.yandex.alice.vins.handlers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.camera.core.UseCaseGroup
import androidx.room.util.DBUtilApp
import com.evraro.cookies.getStringOrEmpty
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker
import com.yandex.alice.ui.cloud2.`AliceScreenUnlocker$Target` as ScreenUnlockTarget
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.voice.RecognitionMode
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.images.ImageSaver
import com.yandex.payment.sdk.xflags.XFlagsInit2_3
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import yads.ExamplesAdapterDelegate
import yads.ImageRecognizer
import java.util.Locale

/**
 * Handles several directive kinds; [variant] selects which one and what [aliceRecognizer] holds.
 */
class ListenDirectiveHandler private constructor(
    @JvmField val variant: Int,
    @JvmField val aliceRecognizer: Any,
    kind: VinsDirectiveKind
) : VinsDirectiveHandler(kind) {

    /**
     * Only these constructors reach the private primary constructor, so every handler is built
     * with a matching variant, kind and collaborator type, and the casts in handle depend on that
     * pairing.
     */
    constructor(aliceRecognizer: DefaultAlicePreferences) : this(4, aliceRecognizer, VinsDirectiveKind.SET_COOKIES)
    internal constructor(aliceRecognizer: IOAliceEngine) : this(5, aliceRecognizer, VinsDirectiveKind.START_MUSIC_RECOGNIZER)
    constructor(aliceRecognizer: ClidProviderHolder) : this(1, aliceRecognizer, VinsDirectiveKind.OPEN_DIALOG)
    constructor(aliceRecognizer: AliceScreenUnlocker) : this(2, aliceRecognizer, VinsDirectiveKind.UNLOCK_SCREEN)
    constructor(aliceRecognizer: AliceVoiceRecognizerBase) : this(0, aliceRecognizer, VinsDirectiveKind.LISTEN)
    constructor(aliceRecognizer: UseCaseGroup) : this(3, aliceRecognizer, VinsDirectiveKind.SET_INPUT_MODE)
    constructor(aliceRecognizer: `Yatagan$FeedSdkComponent`.ProviderImpl) : this(6, aliceRecognizer, VinsDirectiveKind.SHOW_ALICE_PRO_BANNER)
    constructor(aliceRecognizer: ImageRecognizer) : this(7, aliceRecognizer, VinsDirectiveKind.START_IMAGE_RECOGNIZER)
    constructor(aliceRecognizer: ExamplesAdapterDelegate) : this(8, aliceRecognizer, VinsDirectiveKind.TAKE_SCREENSHOT)

    /**
     * A null payload never throws here: some branches skip their action, some pass nulls or
     * defaults on, and variants 0, 5, 6 and 8 do not read the payload at all.
     */
    override fun handle(directive: VinsDirective) {
        val venueLabelsUpdatePermission = directive.mPayload
        when (this.variant) {
            0 -> {
                (this.aliceRecognizer as AliceVoiceRecognizerBase).startRecognition("directive")
                return
            }

            1 -> {
                // With a null payload both values are null and are passed to openFullAlice as they
                // are.
                val temp2 = venueLabelsUpdatePermission?.optString("dialog_id")
                val temp3 = venueLabelsUpdatePermission?.optString("directives")

                val aliceRecognizer = this.aliceRecognizer as ClidProviderHolder
                // get() obtains the controller from the lazy handle at the moment the directive is
                // handled.
                val temp4 = (aliceRecognizer.clidProvider as Lazy<AliceCloudOpenFullController>).get()
                temp4.openFullAlice(temp2, temp3)
                return
            }

            2 -> {
                // Without a payload no unlock is attempted.
                if (venueLabelsUpdatePermission != null) {
                    val aliceRecognizer = this.aliceRecognizer as AliceScreenUnlocker
                    val temp2 = venueLabelsUpdatePermission.optString("target")
                    // The target string is compared with each enum entry's value, and a string
                    // that matches no entry falls back to UNKNOWN instead of failing.
                    val target = ScreenUnlockTarget.entries.firstOrNull { it.value == temp2 }
                    aliceRecognizer.unlockScreen(target ?: ScreenUnlockTarget.UNKNOWN)
                }
                return
            }

            3 -> {
                val useCases = this.aliceRecognizer as UseCaseGroup
                val logger = useCases.mEffects as AliceDialogLogger
                val temp2 = directive.mKind

                // A null payload is reported to the dialog logger together with the directive
                // kind.
                if (venueLabelsUpdatePermission == null) {
                    logger.logDirectiveError(temp2, "Empty payload")
                } else {
                    // Lowercasing lets "Keyboard" and "KEYBOARD" both select keyboard mode.
                    val mode = venueLabelsUpdatePermission.optString("mode").lowercase()

                    // Voice mode needs no action.
                    if (mode != "voice") {
                        // Keyboard mode opens the full Alice UI for the current dialog, taking the
                        // id from the host's dependencies and passing no directives.
                        if (mode == "keyboard") {
                            val aliceKitConfig = useCases.mViewPort as ClidProviderHolder
                            val dialogInfoProvider = (useCases.mUseCases as AliceHost).mAliceDependencies as DialogId
                            val temp3 = (aliceKitConfig.clidProvider as Lazy<AliceCloudOpenFullController>).get()
                            temp3.openFullAlice(dialogInfoProvider.id as String, null)
                        } else {
                            // Any other mode is logged as a directive error that includes the text
                            // that was received.
                            logger.logDirectiveError(temp2, "Unknown mode: $mode")
                        }
                    }
                }
                return
            }

            4 -> {
                val temp = directive.mPayload
                // With no payload an empty string is still written under megamind_cookies; the
                // write is not skipped.
                val temp2: String = temp?.optString("value") ?: ""
                (this.aliceRecognizer as DefaultAlicePreferences)
                    .mPreferencesProvider
                    .setValue("megamind_cookies", temp2)
                return
            }

            // Music recognition starts through the entry point that requests permission, with null
            // as the second argument.
            5 -> {
                (this.aliceRecognizer as IOAliceEngine).startRecognitionWithPermissionRequest(
                    RecognitionMode.MUSIC,
                    null
                )
                return
            }

            // The object from the provider is cast to the dialog input controller and its input is
            // disabled.
            6 -> {
                ((this.aliceRecognizer as `Yatagan$FeedSdkComponent`.ProviderImpl).get() as AliceDialogInputController)
                    .disableInput()
                return
            }

            7 -> {
                // A non-blank image_search_mode_name is used as the mode. If it is blank, a
                // camera_type of "front" in any case gives front_camera, and anything else gives
                // null; with no payload the mode stays null. Example: {camera_type: "FRONT"} gives
                // front_camera, while {camera_type: "back"} gives null.
                var str: String? = null
                if (venueLabelsUpdatePermission != null) {
                    str = getStringOrEmpty("image_search_mode_name", venueLabelsUpdatePermission)
                    if (str.isBlank()) {
                        str = if (venueLabelsUpdatePermission.optString("camera_type")
                                .lowercase(Locale.getDefault()) == "front"
                        ) {
                            "front_camera"
                        } else {
                            null
                        }
                    }
                }
                val aliceRecognizer = this.aliceRecognizer as ImageRecognizer
                // When image_url is present the image at that URL is cropped using the
                // crop_coordinates string; otherwise startInternal gets the mode and an optional
                // size limit.
                if (venueLabelsUpdatePermission?.has("image_url") == true) {
                    aliceRecognizer.startWithCrop(
                        venueLabelsUpdatePermission.getString("image_url"),
                        str,
                        getStringOrEmpty("crop_coordinates", venueLabelsUpdatePermission)
                    )
                } else {
                    // max_image_side defaults to -1 and any negative value becomes null, so 1024
                    // is passed as 1024, while -5 or a missing key is passed as null.
                    aliceRecognizer.startInternal(
                        str,
                        venueLabelsUpdatePermission?.optInt("max_image_side", -1)?.let { num ->
                            if (num < 0) null else num
                        },
                        null,
                        false
                    )
                }
                return
            }

            else -> {
                val aliceRecognizer = this.aliceRecognizer as ExamplesAdapterDelegate

                val mode = aliceRecognizer.rootView as ViewGroup
                // The stub is looked up and stored before the size check, so it is set even when
                // no screenshot is taken.
                aliceRecognizer.screenshotStub = mode.findViewById(R.id.alice_screenshot_stub)
                val width = mode.width
                val height = mode.height
                // A root view with zero width or height produces no bitmap and no permission
                // request.
                if (!(width > 0 && height > 0)) {
                    return
                }

                val pm = aliceRecognizer.permissionManager as PermissionManager
                val mPermissionResultListeners = pm.listeners
                // The toolbar margin is cut from the top: the bitmap is shorter by the margin and
                // the canvas is shifted up by the same amount. For example, a 1080x2000 view with
                // a 120 px margin gives a 1080x1880 image of everything below the toolbar.
                val dimensionPixelSize = mode.getResources().getDimensionPixelSize(R.dimen.dialog_top_toolbar_margin)
                val bitmap = Bitmap.createBitmap(
                    mode.getWidth(),
                    mode.getHeight() - dimensionPixelSize,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.translate(0.0f, -dimensionPixelSize.toFloat())
                mode.draw(canvas)
                // Only write access to external storage is checked, and an empty array means
                // nothing is missing.
                val missingPermissions = if ((aliceRecognizer.imageSaver as ImageSaver).checkPersmissions()) {
                    emptyArray<String>()
                } else {
                    arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE")
                }
                // When access is already granted, the save waits for dialog info from the provider
                // and stores the bitmap together with it.
                if (missingPermissions.isEmpty()) {
                    (aliceRecognizer.dialogInfoProvider as DialogInfoProvider).doWithInfo { info ->
                        aliceRecognizer.saveScreenshot(bitmap, info)
                    }
                } else {
                    // Storage permission is missing: request it and finish in the result listener.
                    val requiredPermissions = mutableListOf(Permission.WRITE_EXTERNAL_STORAGE)
                    val optionalPermissions = mutableListOf<Permission>()
                    // The same request code is used for the request and as the listener key, so
                    // the result for this request is matched to this listener.
                    val permissionRequest = PermissionRequest(
                        55062,
                        null,
                        requiredPermissions.toList(),
                        optionalPermissions.toList()
                    )
                    // Any listener still registered under this code is removed first, so the new
                    // one replaces it.
                    mPermissionResultListeners.remove(55062)
                    // The listener gets the recognizer and the bitmap that was already drawn, so
                    // the later save uses the same image.
                    val listener = XFlagsInit2_3(aliceRecognizer, bitmap)
                    mPermissionResultListeners.get(55062)
                    DBUtilApp.assertsAreIgnored()
                    mPermissionResultListeners.put(55062, listener)
                    // The listener is registered before the request is sent, so it is already in
                    // place when a result is delivered.
                    pm.requestPermissions(permissionRequest)
                }
            }
        }
    }
}
