/*
 * Adapts one wrapped target object to several callback and converter interfaces by casting it to
 * whatever type each method needs, so an instance serves only the calls that match its target, and
 * a mismatch throws ClassCastException. Observer and click callbacks pass straight through to the
 * target. The error callback first maps a timeout to a store-specific exception. The two cache
 * methods instead treat the target as a directory File, and the lock-screen methods treat it as
 * the hosting activity.
 */
package ru.rustore.sdk.pushclient.app

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.pdf.util.ZoomUtilsApp
import androidx.preference.Preference
import com.squareup.moshi.JsonAdapter
import com.yandex.alice.quark.api.oknyx.OknyxClickListener
import com.yandex.alice.oknyx.OknyxClickListener as ClassicOknyxClickListener
import com.yandex.app.lib.preferences.scroll.PreferenceToScrollToKeysMapper
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.R
import okhttp3.ResponseBody
import retrofit2.Converter
import ru.rustore.sdk.core.exception.RuStoreConnectionTimeout
import ru.rustore.sdk.pushclient.ipc.b
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.SingleObserver
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.util.Utils
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils
import ru.yandex.searchlib.widget.ext.preferences.informerlines.CommonPreferencesScreen
import ru.yandex.searchplugin.dialog.`AliceArgsBuilder$LockBehaviour` as LockBehaviour
import ru.yandex.searchplugin.dialog.`AliceLockscreenHelper$1`
import yads.il
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeoutException

/**
 * Each method casts target to the type it needs, so one instance serves only the callbacks
 * matching its target; any other call throws ClassCastException.
 */
// Cut: the HTTP call callback (onResponse/onFailure completing a future) was a dead copy of the
// HTTP client library's own future call adapter; no file uses this class as one. Cut too: the
// browser engine's network auto-detect observer (no file registers this class as one; the
// engine's notifier is a stand-in that detects through the platform) and the push SDK's
// sendAppInfo (no file calls it; its sender classes are in no file). The speech reporter's
// recording state moved to ru.yandex.mt.asr.logger.AsrReporterRecordingState.
class ForwardingCallbacks(@JvmField var target: Any? = null) :
    Converter<Any?, Any?>,
    SingleObserver<Any?>,
    Preference.OnPreferenceClickListener,
    OknyxClickListener,
    PreferenceToScrollToKeysMapper
{
    // Picks how the activity behaves over the lock screen from an intent extra. A missing or
    // unmatched extra falls back to UNLOCKED.
    fun checkIntentForLockBehaviour(intent: Intent) {
        val lockBehaviour: LockBehaviour
        val extra = intent.getStringExtra("Alice.LOCK_BEHAVIOUR")
        // findEnum is expected to yield null when the string matches no constant, and that null is
        // what drives the fallback below.
        val enumValue = ZoomUtilsApp.findEnum(
            LockBehaviour::class.java,
            extra
        ) as LockBehaviour?
        if (enumValue != null) {
            lockBehaviour = enumValue
        } else {
            lockBehaviour = LockBehaviour.UNLOCKED
        }
        val ordinal = lockBehaviour.ordinal
        // Ordinal 2 only shows the window over the lock screen, ordinal 1 asks the keyguard to
        // dismiss, and every other ordinal leaves the window untouched.
        if (ordinal != 1) {
            if (ordinal != 2) {
                return
            }
            showWhenLocked()
            return
        }
        // Here the target must be a BroAliceActivity, because the keyguard request needs a live
        // Activity.
        val activity: Activity = this.target as BroAliceActivity
        val keyguardManager = activity
            .getSystemService("keyguard") as KeyguardManager?
        if (keyguardManager == null) {
            // Without a keyguard service the code cannot request a dismissal, so it degrades to
            // showing the window over the lock screen.
            showWhenLocked()
            return
        }
        // The callback object receives this instance, so the dismissal outcome can call back into
        // it.
        keyguardManager.requestDismissKeyguard(activity, `AliceLockscreenHelper$1`(this))
    }

    // Parses the response body with the JsonAdapter target and closes the body in finally, even
    // when parsing throws.
    override fun convert(obj: Any?): Any? {
        val responseBody = obj as ResponseBody
        try {
            val jsonAdapter = this.target as JsonAdapter<*>
            return jsonAdapter.fromJson(responseBody.source())
        } finally {
            responseBody.close()
        }
    }

    // Looks up a cached file by its generated name inside the target directory. It returns null
    // when the file is absent or cannot be opened, and the caller owns and must close any stream
    // returned.
    fun loadFromCache(fileName: String?): BufferedInputStream? {
        val inputStream: BufferedInputStream?
        val file = this.target as File
        val file2 = File(file, Uris.generateFileName(fileName))
        if (file2.exists()) {
            val file2 = File(file, Uris.generateFileName(fileName))
            if (!file2.exists()) {
                return null
            }
            try {
                inputStream = BufferedInputStream(FileInputStream(file2))
            } catch (e: FileNotFoundException) {
                return null
            }
            return inputStream
        }
        return null
    }

    override fun onBusyClick() {
        (this.target as ClassicOknyxClickListener).onBusyClick()
    }

    override fun onCountdownClick() {
        (this.target as ClassicOknyxClickListener).onCountdownClick()
    }

    // A TimeoutException becomes a RuStoreConnectionTimeout before reaching the wrapped observer,
    // and any other error passes through unchanged.
    override fun onError(error: Throwable) {
        val original: Throwable = error
        var mapped = original
        try {
            if (original is TimeoutException) {
                mapped = RuStoreConnectionTimeout("Connect to RuStore timeout exception")
            }
        } catch (e: Throwable) {
            // If building the mapped exception itself throws, the error forwarded is whatever il
            // returns for that throwable's stack trace and the prior error.
            mapped = il(e.stackTraceToString(), arrayOf(mapped).firstOrNull(), 9)
        }
        (this.target as SingleObserver<Any?>).onError(mapped)
    }

    override fun onIdlerClick() {
        (this.target as ClassicOknyxClickListener).onIdlerClick()
    }

    // Cut: onPermissionDialogEnded was a dead copy of the browser engine's permission dialog
    // controller (no file calls it; the engine's controller is a stand-in).

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Reads the screen's presenter and queries region data only when both of the presenter's
        // collaborators are set.
        val presenter = (this.target as CommonPreferencesScreen).mPresenter
        if (presenter.secondary as CommonPreferencesScreen? != null) {
            val helper = presenter.tertiary as b?
            if (helper != null) {
                (helper.b as InformersDataRegion).getRegion()
                presenter.secondary as CommonPreferencesScreen
                TransparencyUtils.getRegion((presenter.tertiary as b).a as Context)
            }
        }
        // Always reports the click as handled, whatever branch ran.
        return true
    }

    override fun onRecognizerClick() {
        (this.target as ClassicOknyxClickListener).onRecognizerClick()
    }

    override fun onSubmitTextClick() {
        (this.target as ClassicOknyxClickListener).onSubmitTextClick()
    }

    override fun onSubscribe(disposable: Disposable) {
        (this.target as SingleObserver<Any?>).onSubscribe(disposable)
    }

    override fun onSuccess(t: Any?) {
        (this.target as SingleObserver<Any?>).onSuccess(t)
    }

    override fun onVocalizerClick() {
        (this.target as ClassicOknyxClickListener).onVocalizerClick()
    }

    // Key 19 resolves locally to the Alice settings group string resource. Every other key is
    // delegated, so for example key 5 returns whatever the target mapper returns for 5.
    override fun preferenceKey(i: Int): Int? {
        return if (i != 19) {
            (this.target as PreferenceToScrollToKeysMapper).preferenceKey(i)
        } else {
            R.string.settings_alice_group
        }
    }

    // Copies the stream into the cache file named from fileName under the target directory,
    // creating both when missing. The input stream is left open for the caller to close.
    fun saveToCache(inputStream: InputStream, fileName: String?): Boolean {
        val file = this.target as File
        // mkdirs runs only when the directory is missing, and its failure ends the save with
        // false.
        if (!file.exists() && !file.mkdirs()) {
            return false
        }
        val file2 = File(file, Uris.generateFileName(fileName))
        if (!file2.exists()) {
            try {
                if (!file2.createNewFile()) {
                    return false
                }
            } catch (e: IOException) {
                return false
            }
        }
        val outputStream = try {
            BufferedOutputStream(FileOutputStream(file2))
        } catch (e2: FileNotFoundException) {
            return false
        }
        try {
            // Copies in 8 KB chunks. A read of -1 marks end of stream, so for example a 20000-byte
            // stream takes reads of 8192, 8192 and 3616 bytes before returning true.
            val buffer = ByteArray(8192)
            while (true) {
                val read = inputStream.read(buffer, 0, 8192)
                if (read < 0) {
                    return true
                }
                outputStream.write(buffer, 0, read)
            }
        } catch (e3: IOException) {
            // The partially written file is deleted so a failed copy leaves no truncated cache
            // entry.
            file2.delete()
            return false
        } finally {
            // Closing in finally flushes the buffered output on both the success and failure
            // paths.
            Utils.closeSilently(outputStream)
        }
    }

    // Lets the activity window appear on top of the lock screen without dismissing it.
    fun showWhenLocked() {
        (this.target as BroAliceActivity).window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }
}
