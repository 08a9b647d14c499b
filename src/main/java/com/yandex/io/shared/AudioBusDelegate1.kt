/*
 * One property-reference class serves many unrelated reads. get() switches on classId and casts
 * the bound receiver to the type that kind expects, so a receiver of another type throws
 * ClassCastException. The constructor only forwards flags, owner, name and signature to
 * PropertyReference0Impl.
 */
package com.yandex.io.shared

import android.content.Context
import android.media.AudioRecord
import androidx.compose.runtime.State
import androidx.room.util.DBUtilApp
import com.yandex.alice.DefaultAliceOkHttpConfigProvider
import com.yandex.io.shared.audio.AudioRecordConfig
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.deeplink.DeeplinkWrapper
import kotlin.jvm.internal.PropertyReference0Impl

class `AudioBus$delegate$1`(flags: Int, val classId: Int, owner: Class<*>, boundReceiver: Any?, name: String,
                                 signature: String) :
	PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
	override fun get(): Any? {
		// Any classId not matched below, including 8 and 15 to 18, falls to the last branch and
		// returns the receiver's simple class name.
		when (classId) {
			0 -> {
				// The cast only checks the receiver's type. The value comes from the static
				// platform query, so kinds 0 and 14 return the same number.
				this.receiver as AudioRecordConfig
				val minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2)
				DBUtilApp.assertsAreIgnored()
				return minBufferSize
			}
			1 -> return (this.receiver as State<*>).value
			2 -> return (this.receiver as State<*>).value
			3 -> return (this.receiver as State<*>).value
			4 -> return (this.receiver as State<*>).value
			// Joins the features into bracketed text; for example, features A and B give "[A, B]".
			5 -> return (this.receiver as DefaultAliceOkHttpConfigProvider).aliceRequestMetadataProvider._supportedFeatures
				.joinToString(", ", "[", "]") { it.toString() }
			6 -> return (this.receiver as DefaultAliceOkHttpConfigProvider).aliceRequestMetadataProvider._unsupportedFeatures
				.joinToString(", ", "[", "]") { it.toString() }
			// Reading value forces the Lazy to initialize on the first get().
			7 -> return (this.receiver as Lazy<*>)
				.value

			// Kind 8 (the image-captioning controller's show configuration) moved to
			// com.yandex.browser.utils.ImageCaptioningShowConfigurationReference, built by its only creator.

			9 -> return (this.receiver as Lazy<*>)
				.value

			10 -> return (this.receiver as Lazy<*>)
				.value

			11 -> return (this.receiver as Lazy<*>)
				.value

			12 -> return (this.receiver as Any).javaClass
			13 -> {
				val context = this.receiver as Context
				// Both a failed lookup and a missing versionName yield an empty string instead of
				// an exception.
				return runCatching {
					context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
				}.getOrDefault("")
			}

			14 -> {
				this.receiver as AudioRecordConfig
				val minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2)
				DBUtilApp.assertsAreIgnored()
				return minBufferSize
			}
			// Kinds 15 to 18 (property reads of the sign-in library's method arguments and router
			// activities' view models) are cut: no file creates them.
			19 -> return (this.receiver as ActionScheduler.`Companion`).NULL
			20 -> return (this.receiver as DeeplinkWrapper.`Companion`).DUMMY
			else -> return (this.receiver as Any).javaClass.getSimpleName()
		}
	}
}
