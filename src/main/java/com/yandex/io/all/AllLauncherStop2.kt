package com.yandex.io.all

import androidx.lifecycle.viewModelScope
import com.yandex.io.shared.audio.PositionUpdaterDelegate
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.iot.common.service.`AsyncMultiSequenceService$start$1$2`
import com.yandex.lib.islandbottombar.IslandBottomBarViewState
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.music.view.SmallMusicPresenter
import com.yandex.music.view.SmallPlayerModel
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.div.histogram.reporter.HistogramReporter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * The classId picks which target invoke() runs, and the bound receiver must be of the type that
 * branch casts to, or invoke() throws ClassCastException.
 */
class `AllLauncher$stop$2`(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                                val classId: Int) :
	FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
	/**
	 * Branches that only call a method fall through to the final return and yield Unit. The rest
	 * return their value directly.
	 */
	override fun invoke(): Any? {
		when (classId) {
			0 -> (this.receiver as AllLauncher).stop()

			1 -> {
				// Every call goes back to the provider, so this reference returns whatever that
				// Provider's get() yields each time.
				return (this.receiver as Provider<*>).get() as HistogramReporter
			}
			2 -> return (this.receiver as Provider<*>).get() as Executor
			3 -> (this.receiver as AllLauncher).start()
			// Each call builds a new listener around the same delegate.
			4 -> return PositionUpdaterDelegate.PositionUpdateListener(this.receiver as PositionUpdaterDelegate)

			5 -> {
				val divPaywallViewModel: DivPaywallViewModel = this.receiver as DivPaywallViewModel
				// A refresh starts only when no job exists or the last one is no longer active, so
				// repeated calls while one runs do not start a second.
				if (divPaywallViewModel.refreshJob.let {
						if (it != null) {
							it.isActive
						} else false
					}.not()) {
					divPaywallViewModel.refreshJob = divPaywallViewModel.viewModelScope.launch(
						block = `AsyncMultiSequenceService$start$1$2`(divPaywallViewModel, null, 27)
					)
				}
				Unit
			}

			6 -> {
				this.receiver as DivPaywallViewModel
				throw NullPointerException()
			}
			// The empty listener's callbacks do nothing.
			7 -> this.receiver as IslandBottomBarViewState.EmptyListener
			8 -> this.receiver as IslandBottomBarViewState.EmptyListener
			9 -> this.receiver as IslandBottomBarViewState.EmptyListener
			10 -> this.receiver as IslandBottomBarViewState.EmptyListener
			11 -> this.receiver as IslandBottomBarViewState.EmptyListener
			12 -> this.receiver as IslandBottomBarViewState.EmptyListener
			13 -> (this.receiver as ChatWebViewController).detach()
			14 -> (this.receiver as ChatWebViewController).detach()
			15 -> (this.receiver as SmallPlayerModel).play()
			16 -> (this.receiver as SmallPlayerModel).pause()
			17 -> (this.receiver as SmallPlayerModel).next()
			18 -> (this.receiver as SmallPlayerModel).onClose()
			19 -> (this.receiver as SmallPlayerModel).onClick()
			20 -> (this.receiver as SmallMusicPresenter).invalidate()
			// From here on, odd ids up to 27 and any id not listed read the readable database, and
			// even ids up to 28 read the writable one.
			21 -> return (this.receiver as DatabaseHelper).readableDatabase
			22 -> return (this.receiver as DatabaseHelper).writableDatabase
			23 -> return (this.receiver as DatabaseHelper).readableDatabase
			24 -> return (this.receiver as DatabaseHelper).writableDatabase
			25 -> return (this.receiver as DatabaseHelper).readableDatabase
			26 -> return (this.receiver as DatabaseHelper).writableDatabase
			27 -> return (this.receiver as DatabaseHelper).readableDatabase
			28 -> return (this.receiver as DatabaseHelper).writableDatabase
			else -> return (this.receiver as DatabaseHelper).readableDatabase
		}
		// Only the branches that do not return themselves reach this line.
		return Unit
	}
}
