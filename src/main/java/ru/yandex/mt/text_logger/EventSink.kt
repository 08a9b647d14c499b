/*
 * Routes a one-argument call to one of several fixed actions on the stored receiver, with classId
 * choosing the action. Because it extends AdaptedFunctionReference and implements Function1, an
 * instance can be passed wherever a one-argument function is expected, as when EditTextWatcherImpl
 * calls eventReceiver(event). The actions are: appending events to a list, forwarding
 * accessory-sheet clicks to view models, copying a string to the clipboard and logging it, filling
 * a particle buffer, and handing a loaded image to a gallery preview controller. Receiver and
 * argument are cast for each id, so a mismatched pair fails with ClassCastException.
 */
package ru.yandex.mt.text_logger

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle

import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalData
import com.yandex.browser.report.PassmanReportManager
import com.yandex.quark.speechmode.internal.animations.render.utils.ParticleBufferUtils
import com.yandex.smartcam.gallerypreview.BaseGalleryPreviewController
import com.yandex.smartcam.imageutils.WrappedImage

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

// One class for several function references; classId selects which one this instance is.
class EventSink(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every id returns Unit except 13, which returns the filled buffer. The result of the list add
     * in id 0 is discarded.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.classId) {
            // Id 0 collects events into the receiver list, so an EventSink over a MutableList
            // records every event a watcher posts.
            0 -> (this.receiver as MutableList<Any>).add(p1 as TextLoggerEvent)
            // Kind 1 (compose's scroll-capture candidate list add, a library internal) was cut: no
            // file creates it.
            2 -> (this.receiver as CardsAccessorySheetViewModel).onSuggestionClick(p1 as AccessorySheetSuggestion)
            3 -> (this.receiver as CardsAccessorySheetViewModel).onCopySuggestionClick(p1 as AccessorySheetSuggestion)
            // Editing passes false as the second argument, and ids 8 and 12 follow the same
            // pattern.
            4 -> (this.receiver as CardsAccessorySheetViewModel).onEditItemClick(p1 as Card, false)
            5 -> {
                val receiver = this.receiver as PasswordsAccessorySheetViewModel
                val p1 = p1 as String

                val context = receiver.application
                val label = "text"
                val text = p1
                val newPlainText = ClipData.newPlainText(label, text)
                // The clip description is marked sensitive through EXTRA_IS_SENSITIVE before the
                // clip is set on the clipboard.
                newPlainText.description.extras = PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                }
                // Clipboard failures are swallowed and a missing ClipboardManager is skipped, so
                // the report below is logged either way.
                try {
                    val service = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
                    val clipboardManager = service as? ClipboardManager
                    clipboardManager?.setPrimaryClip(newPlainText)
                } catch (ignored: Exception) {
                }
                // isSubscriber is always false here and in id 9.
                val isSubscriber = false
                PassmanReportManager.logAccessorySheetEvent(
                    "my_data_copy_password",
                    null,
                    isSubscriber
                )
            }
            6 -> (this.receiver as PasswordsAccessorySheetViewModel).onSuggestionClick(p1 as AccessorySheetSuggestion)
            7 -> (this.receiver as PasswordsAccessorySheetViewModel).onCopySuggestionClick(p1 as AccessorySheetSuggestion)
            8 -> (this.receiver as PasswordsAccessorySheetViewModel).onEditItemClick(p1 as Password, false)
            9 -> {
                val receiver = this.receiver as PasswordsAccessorySheetViewModel
                val p1 = p1 as String

                val context = receiver.application
                val label = "text"
                val text = p1
                // Unlike id 5, this clip carries no sensitive flag.
                val newPlainText = ClipData.newPlainText(label, text)
                try {
                    val service = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
                    val clipboardManager = service as? ClipboardManager
                    clipboardManager?.setPrimaryClip(newPlainText)
                } catch (ignored: Exception) {
                }
                val isSubscriber = false
                PassmanReportManager.logAccessorySheetEvent(
                    "my_data_copy_username",
                    null,
                    isSubscriber
                )
            }
            10 -> (this.receiver as AccessorySheetViewModel).onSuggestionClick(p1 as AccessorySheetSuggestion)
            11 -> (this.receiver as AccessorySheetViewModel).onCopySuggestionClick(p1 as AccessorySheetSuggestion)
            12 -> (this.receiver as AccessorySheetViewModel).onEditItemClick(p1 as PersonalData, false)
            13 -> {
                val receiver = this.receiver as ParticleBufferUtils
                val receiver2 = receiver

                val particleCount = (p1 as Number).toInt()
                // Integer division sets how many groups of 16 get filled. For example, 40
                // particles give 2 groups, so the slots for particles 32 to 39 are left as
                // allocated.
                val fillRatio = particleCount / 16
                val buffer = ParticleBufferUtils.`_access$allocate`(receiver2, particleCount)
                val seed = 4444
                // A fixed seed makes every call produce the same layout.
                val rnd = Random(seed)
                // Each group of 16 particles shares one random direction on the unit sphere,
                // stored as (size, polar, azimuth, index) with angles in degrees.
                for (ring in 0 until fillRatio) {
                    // normalizedValue is uniform in [-1, 1) and l is the radius of the circle at
                    // that height, so (cosTheta, sinTheta, normalizedValue) lands on the unit
                    // sphere.
                    val normalizedValue = (rnd.nextFloat() * 2f) - 1f
                    val thetaAngle = rnd.nextFloat() * 2f * 3.1415927f
                    val l = sqrt(1f - (normalizedValue * normalizedValue))
                    val cosTheta = cos(thetaAngle) * l
                    val sinTheta = sin(thetaAngle) * l
                    for (particle in 0 until 16) {
                        val particleIndex = (ring * 16) + particle
                        val bufferIndex = particleIndex * 4

                        // These values depend only on the group, so all 16 particles in a group
                        // get identical angles.
                        val azimuth = atan2(cosTheta, sinTheta)
                        val polar = atan2(-normalizedValue, sqrt((cosTheta * cosTheta) + (sinTheta * sinTheta)))
                        val sizeFactor = 0.3f

                        buffer.put(bufferIndex, sizeFactor)
                        buffer.put(bufferIndex + 1, polar * 57.295776f)
                        buffer.put(bufferIndex + 2, azimuth * 57.295776f)
                        // The fourth float stores the particle index, which runs from 0 to groups
                        // times 16 minus 1.
                        buffer.put(bufferIndex + 3, particleIndex.toFloat())
                    }
                }
                return buffer
            }
            else -> {
                // Any classId not matched above lands here, passing true as the second argument.
                val receiver = this.receiver as BaseGalleryPreviewController
                val p1 = p1 as WrappedImage
                receiver.onImageLoaded(p1, true)
            }
        }
        return Unit
    }
}
