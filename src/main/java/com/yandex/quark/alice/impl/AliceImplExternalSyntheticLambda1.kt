/*
 * Picks one small action by the integer classId and applies it to an untyped argument cast to
 * whatever that action needs. The actions include logging QuarkError messages as ErrorLog events,
 * setting JsonBuilder flags, wrapping exceptions in WriterException, mapping permissions, decoding
 * a notes sync response into a Result, warming startup caches, and writing a size and frame time
 * to JSON. Each instance runs the same branch on every call because classId never changes. Any id
 * not matched by a case, including negatives, falls through to the Pair-to-JSON branch.
 */
package com.yandex.quark.alice.impl

import android.media.AudioRecordingConfiguration
import android.util.Size
import android.view.View
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.request.`CachePolicy$EnumUnboxingLocalUtility`

import com.google.zxing.WriterException
import com.yandex.bricks.Hooks
import com.yandex.browser.config.Config
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.notes.sync.NotesError
import com.yandex.quark.permissions.Permission
import com.yandex.quark.platform.utils.adapter.ProtoAdapterError
import com.yandex.quark.utils.Result
import com.yandex.searchapp.flexntp.FlexNtpLifecycleHandler

import kotlin.getApplicationStartComponent

import kotlinx.serialization.json.JsonBuilder

import org.json.JSONObject

import ru.yandex.alice.protos.api.rpc.notes.notes.TSyncNotesResponse

/**
 * classId is fixed at construction, so it decides once which branch every later invoke call takes.
 */
public class AliceImplExternalSyntheticLambda1 public constructor(public val classId: Int) : (Any?) -> Any? {

    /**
     * Always builds an instance that runs the startup-cache branch, id 27.
     */
    public constructor(handler: FlexNtpLifecycleHandler) : this(27)

    /**
     * If p0 is not the type the chosen branch casts it to, a ClassCastException is thrown.
     */
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> {
                // Pairs the key "msg" with the error's message and passes that as the event's
                // parameters; cases 15 to 17 build events in the same way.
                val map = `CachePolicy$EnumUnboxingLocalUtility`.m_2("msg", (p0 as QuarkError).message)
                ErrorLog("text_request_failed", map)
            }
            1 -> {
                p0 as Boolean
                Unit
            }
            2 -> Unit
            3 -> {
                (p0 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Cases 4 to 11 return a new WriterException that wraps the given exception; none of
            // them throws it.
            4 -> WriterException(p0 as Exception)
            5 -> WriterException(p0 as Exception)
            6 -> WriterException(p0 as Exception)
            7 -> WriterException(p0 as Exception)
            8 -> WriterException(p0 as Exception)
            9 -> WriterException(p0 as Exception)
            10 -> WriterException(p0 as Exception)
            11 -> WriterException(p0 as Exception)
            12 -> {
                (p0 as JsonBuilder).encodeDefaults = true
                Unit
            }
            13 -> {
                (p0 as JsonBuilder).encodeDefaults = true
                Unit
            }
            14 -> {
                (p0 as JsonBuilder).encodeDefaults = true
                Unit
            }
            15 -> {
                val map = `CachePolicy$EnumUnboxingLocalUtility`.m_2("msg", (p0 as QuarkError).message)
                ErrorLog("start_voice_conversation_failed", map)
            }
            16 -> {
                val map = `CachePolicy$EnumUnboxingLocalUtility`.m_2("msg", (p0 as QuarkError).message)
                ErrorLog("stop_voice_conversation_failed", map)
            }
            17 -> {
                val map = `CachePolicy$EnumUnboxingLocalUtility`.m_2("msg", (p0 as QuarkError).message)
                ErrorLog("generic_alice_error", map)
            }
            18 -> {
                (p0 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Cases 19 and 20 both return the Android manifest permission for the given
            // Permission.
            19 -> (p0 as Permission).toAndroidManifestPermission()
            20 -> (p0 as Permission).toAndroidManifestPermission()
            21 -> {
                (p0 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            22 -> {
                // Decodes a sync response; decoding errors become ResponseParseFailed.
                val decoded = Hooks.decodeSafely(TSyncNotesResponse.ADAPTER, p0 as ByteArray)
                // A successful decode is wrapped twice, so it becomes Success(Success(response)).
                val mapped = when (decoded) {
                    is Result.Success -> Result.Success(Result.Success(decoded.obj as TSyncNotesResponse))
                    is Result.Failure -> decoded
                }
                // Removes one layer again, leaving Success(response), while a failure is rebuilt
                // as a notes error.
                when (mapped) {
                    is Result.Success -> mapped.obj
                    is Result.Failure -> {
                        // Assumes that every decode failure carries a ProtoAdapterError, and
                        // passes its message and cause on to ResponseParseFailed.
                        val error = mapped.error as ProtoAdapterError
                        Result.Failure(NotesError.ResponseParseFailed(error.message, error.cause))
                    }
                }
            }
            // Sets both flags, which other branches set only one at a time.
            23 -> {
                val builder = p0 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                Unit
            }
            // Returns the session id as decimal text, for example 42 becomes "42".
            24 -> (p0 as AudioRecordingConfiguration).clientAudioSessionId.toString()
            25 -> {
                (p0 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Uses a safe cast, so null or a view that is not an ImageView gives false instead of
            // throwing.
            26 -> (p0 as? ImageView)?.drawable is CircularProgressDrawable
            27 -> {
                val booleanValue = p0 as Boolean
                // Warms up the cached preferences and choice screen overrides.
                val applicationStartComponent = getApplicationStartComponent()
                applicationStartComponent.cacheAppPreferencesManager()
                val overrides = applicationStartComponent.cacheChoiceScreenFlagOverrides()
                // The country check runs only when the argument is true and this is not the Yazeka
                // app; the branch returns Unit either way.
                if (!Config.isYazekaApp() && booleanValue) {
                    overrides.isChoiceScreenCountry()
                }
                Unit
            }
            28 -> Unit
            else -> {
                // Expects a Pair of a Size and a Number. For example, (Size(1920, 1080), 16.7)
                // gives width 1920, height 1080 and frameTime 16, because toLong cuts off the
                // fraction.
                val pair = p0 as Pair<*, *>
                val first = pair.first as Size
                JSONObject()
                    .put("width", first.width)
                    .put("height", first.height)
                    .put("frameTime", (pair.second as Number).toLong())
            }
        }
    }
}
