/*
 * Lets one class serve as a directory-watch callback, a progress receiver, widget settings and a
 * location-parameter config, with the field classId choosing the role. Every interface method
 * casts homeCardFactory to the type its role expects, so the constructor used decides which
 * methods can be called without a cast failure. The companion keeps a lazily created shared
 * instance, keeps running counts of task events in shared preferences, and maps task ids to fixed
 * enum values.
 */
package ru.yandex.json

import android.content.Context
import android.view.View
import com.yandex.android.websearch.net.`BaseRequest$LocationParamsConfig`
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Collections
import just.adapter.JustAdapterDelegate
import org.chromium.base.Log
import org.chromium.components.background_task_scheduler.CachedUmaEntry
import org.chromium.device.battery.BatteryMonitorImpl
import org.chromium.device.mojom.`BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams` as BatteryMonitorQueryNextStatusResponseParams
import org.chromium.device.mojom.BatteryStatus
import org.chromium.device.mojom.`Nfc_Internal$NfcPushResponseParamsProxyToResponder` as NfcPushResponseParamsProxyToResponder
import org.chromium.mojo.bindings.Connector
import org.chromium.mojo.bindings.MessageHeader
import org.chromium.mojo.system.MojoException
import org.chromium.mojo.system.ResultAnd
import org.chromium.mojo.system.Watcher
import org.chromium.ui.DropdownPopupWindowImpl
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.mt.core.ProgressReceiver
import ru.yandex.mt.file_repository.FileRepositoryInstallTask
import ru.yandex.mt.file_repository.`FileRepositoryInstallTask$$ExternalSyntheticLambda5`
import ru.yandex.searchlib.widget.ext.WidgetExtInfoProvider
import ru.yandex.searchlib.widget.ext.WidgetSettings
import ru.yandex.searchplugin.RequestParamBuildersImpl
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl

open class BlockParser : Watcher.Callback, ProgressReceiver, WidgetSettings, `BaseRequest$LocationParamsConfig` {
	// Selects which of the merged behaviours this instance provides.
	@JvmField
	val classId: Int

	/**
	 * Holds the one object every role delegates to, such as a FileRepositoryInstallTask for
	 * onProgress or a Connector for onResult; its runtime type must match the method being called.
	 */
	@JvmField
	var homeCardFactory: Any? = null

	constructor(homeCardFactory: Any?, classId: Int) {
		this.classId = classId
		this.homeCardFactory = homeCardFactory
	}

	constructor(impl: MordaCardManagerImpl) {
		classId = 29
		homeCardFactory = OkHttpCallback(impl, "morda_response_ttl")
	}

	/**
	 * homeCardFactory stays null here, so the methods that cast it need it set before they are
	 * called.
	 */
	constructor(classId: Int, marker: Boolean) {
		this.classId = classId
	}

	constructor(context: Context, anchorView: View) {
		classId = 9
		homeCardFactory = DropdownPopupWindowImpl(context, anchorView)
	}

	/**
	 * The delegate is built from this instance itself; getInstance uses this constructor with kind
	 * 3.
	 */
	constructor(classId: Int) {
		this.classId = classId
		// Kind 11 (holding GoogleLogListPublicKey, which is in no file): no file creates it; cut.
		homeCardFactory = l(this)
	}

	// Builds a key store trusting the given X.509 certificates.
	constructor(certificates: Array<String>) {
		classId = 19
		// load(null, ...) initialises an empty store, and each certificate text is parsed from its
		// bytes as X.509; any failure is rethrown as a RuntimeException, so construction fails
		// rather than leaving the field null.
		homeCardFactory = try {
			val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
			keyStore.load(null, CharArray(0))
			for (certificateText in certificates) {
				val stream = ByteArrayInputStream(certificateText.toByteArray())
				val certificate = CertificateFactory.getInstance("X.509").generateCertificate(stream)
				keyStore.setEntry("smthsmth", KeyStore.TrustedCertificateEntry(certificate), null)
			}
			keyStore
		} catch (e: Exception) {
			throw RuntimeException(e)
		}
	}

	override fun shouldSendLocation(): Boolean {
		// Returns true unless the request builder has gonnaUseGpautoManager set.
		return !(homeCardFactory as RequestParamBuildersImpl).gonnaUseGpautoManager
	}

	override fun getTransparency(context: Context?): Int {
		return 20
	}

	override fun getEnabledElementIds(context: Context?, type: Int): List<String> {
		val protocol = (homeCardFactory as WidgetExtInfoProvider).mDefaultConfig.protocol as List<*>
		// type is used as an index into the configured list of per-line id lists; a type at or
		// past its size gets an empty list, e.g. type 3 with two entries.
		if (type < protocol.size) {
			return protocol[type] as List<String>
		}
		return Collections.emptyList()
	}

	override fun getEnabledLinesCount(context: Context?): Int {
		return (homeCardFactory as WidgetExtInfoProvider).mDefaultConfig.code
	}

	override fun isSearchLineEnabled(context: Context?): Boolean {
		return true
	}

	override fun isTrendEnabled(context: Context?): Boolean {
		return false
	}

	override fun shouldSendLlParam(): Boolean {
		return true
	}

	override fun onProgress(progress: Long) {
		val task = homeCardFactory as FileRepositoryInstallTask
		// Progress is reported on the task's handler thread, not the caller's: kind 0 adds the
		// downloaded chunk to the session and recomputes the percentage.
		task.progressHandler.post(`FileRepositoryInstallTask$$ExternalSyntheticLambda5`(task, progress, 0))
	}

	override fun onResult(result: Int) {
		val connector = homeCardFactory as Connector
		// A result of 0 drains the pipe, reading and dispatching one message per pass for as long
		// as mValue reports that a message was read.
		if (result == 0) {
			var readResult: ResultAnd<*>
			do {
				try {
					readResult = Connector.readAndDispatchMessage(
						connector.mMessagePipeHandle,
						connector.mIncomingMessageReceiver
					)
				} catch (e: MojoException) {
					// The connector is closed before its error handler hears of the exception, and
					// the method returns at once.
					connector.close()
					connector.mErrorHandler?.onConnectionError(e)
					return
				}
			} while (readResult.mValue as Boolean)
			val mojoResult = readResult.mMojoResult
			// The loop has stopped, so any read result other than 17 is treated as a failure and
			// closes the connector in the same way.
			if (mojoResult != 17) {
				val e = MojoException(mojoResult)
				connector.close()
				connector.mErrorHandler?.onConnectionError(e)
			}
		} else {
			// A nonzero result closes the connector and reports that code without reading
			// anything.
			val e = MojoException(result)
			connector.close()
			connector.mErrorHandler?.onConnectionError(e)
		}
	}

	// invokeSuspending (kinds 12, 13 and the push client's suspend call): no file calls it and its
	// classes are in no file; cut.

	fun onBatteryStatusChanged(batteryStatus: BatteryStatus?) {
		(homeCardFactory as JustAdapterDelegate).apply {
			// The delegate keeps the latest status; the plugins are then copied into a list, so
			// the loop runs over a snapshot of the plugin set.
			applyPlugins = true
			pluginPayloadsContainerPool = batteryStatus
		}.let { ArrayList(it.plugins as HashSet<*>) }.forEach { plugin ->
			(plugin as BatteryMonitorImpl).run {
				mStatus = batteryStatus
				mHasStatusToReport = true
				val callback: NfcPushResponseParamsProxyToResponder? = mCallback
				if (callback != null) {
					// A pending query is answered once, with the status serialized under a header
					// that carries the query's request id.
					BatteryMonitorQueryNextStatusResponseParams(0).apply { status = batteryStatus }.serializeWithHeader(
						callback.mCore,
						MessageHeader(
							0,
							2,
							callback.mRequestId
						)
					).also { callback.mMessageReceiver.accept(it) }
					// Clearing the callback and the flag means the next status change is only
					// recorded until another query arrives.
					mCallback = null
					mHasStatusToReport = false
				}
			}
		}
	}

	companion object {
		@JvmField
		var sInstance: BlockParser? = null

		// Stored entries have the form "<status>:<taskId>:..." with a running count.
		@JvmStatic
		fun cacheEvent(taskId: Int, status: String) {
			val appSharedPreferences = Log.getAppSharedPreferences()
			// Null members are dropped so that only real entries are scanned.
			val stringSet: MutableSet<String?> = appSharedPreferences.getStringSet("bts_cached_uma", HashSet())
			if (stringSet.contains(null)) {
				stringSet.remove(null)
			}
			val prefix = "$status:$taskId:"
			// The entry is matched by prefix, e.g. status "ok" with taskId 5 gives "ok:5:".
			val existing = stringSet.firstOrNull { it?.startsWith(prefix) == true }
			// Edits go to a copy, because the set returned by getStringSet must not be modified in
			// place.
			val set = HashSet(stringSet)
			// The merged constructor's fourth argument (5) has no reader in any file: the entry
			// holds event, value and count only.
			val config: CachedUmaEntry
			if (existing != null) {
				// If the stored text does not parse, a fresh entry with count 1 is made, and the
				// increment below makes it 2.
				config = CachedUmaEntry.parseEntry(existing) ?: CachedUmaEntry(status, taskId, 1)
				set.remove(existing)
				config.count++
			} else {
				config = CachedUmaEntry(status, taskId, 1)
			}
			set.add(config.toString())
			val editor = appSharedPreferences.edit()
			if (set.contains(null)) {
				set.remove(null)
			}
			editor.putStringSet("bts_cached_uma", set)
			// apply writes the set back without waiting for the result.
			editor.apply()
		}

		@JvmStatic
		fun getInstance(): BlockParser {
			// The instance is created with kind 3 on first use and reused afterwards.
			return sInstance ?: BlockParser(3).also { sInstance = it }
		}

		@JvmStatic
		fun toUmaEnumValueFromTaskId(taskId: Int): Int {
			// This is a fixed lookup table, e.g. 1 gives 2 and 200021 gives -20; any id not listed
			// gives -1.
			return when (taskId) {
				1 -> 2
				2 -> 15
				21 -> 3
				22 -> 14
				42 -> 4
				43 -> 5
				112 -> 32
				113 -> 33
				53 -> 8
				54 -> 9
				55 -> 13
				56 -> 18
				57 -> 25
				58 -> 29
				59 -> 30
				77 -> 6
				83 -> 10
				91 -> 12
				110 -> 27
				221 -> 31
				33656 -> 0
				71300 -> 1
				200021 -> -20
				200022 -> -21
				200024 -> -23
				200025 -> -24
				200027 -> -26
				200028 -> -27
				200031 -> -30
				200032 -> -31
				200033 -> -32
				200034 -> -33
				200035 -> -34
				200036 -> -35
				102 -> 19
				103 -> 20
				104 -> 21
				105 -> 22
				106 -> 23
				107 -> 24
				200002 -> -2
				200003 -> -3
				200005 -> -5
				200006 -> -6
				200008 -> -7
				200009 -> -8
				200010 -> -9
				200011 -> -10
				200012 -> -11
				200014 -> -13
				200015 -> -14
				200016 -> -15
				else -> -1
			}
		}
	}
}
