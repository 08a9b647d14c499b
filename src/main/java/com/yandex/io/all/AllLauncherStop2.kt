/*
 * Bundles several no-argument function references into one class: the classId fixed at
 * construction picks which method of the bound receiver invoke runs. Each branch casts the
 * receiver to the type it expects, so pairing an id with the wrong receiver fails with
 * ClassCastException only when invoked.
 */
package com.yandex.io.all

import com.yandex.io.shared.audio.PositionUpdaterDelegate
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.lib.islandbottombar.IslandBottomBarViewState
import com.yandex.music.view.SmallMusicPresenter
import com.yandex.music.view.SmallPlayerModel
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.concurrent.Executor
import javax.inject.Provider

class `AllLauncher$stop$2`(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                                val classId: Int) :
	FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
	override fun invoke(): Any? {
		// Only ids 2 and 4 return their own value; other branches that finish normally fall
		// through to Unit, and an id with no branch returns Unit without touching the receiver.
		when (classId) {
			0 -> (this.receiver as AllLauncher).stop()

			// The provider's result is cast to Executor here, so a provider of another type fails
			// at this call rather than later in the caller.
			2 -> return (this.receiver as Provider<*>).get() as Executor
			3 -> (this.receiver as AllLauncher).start()
			// Constructs a new inner listener of the delegate on every call.
			4 -> return (this.receiver as PositionUpdaterDelegate).PositionUpdateListener()

			6 -> {
				this.receiver as DivPaywallViewModel
				throw NullPointerException()
			}
			// The empty listener's callbacks do nothing.
			7 -> this.receiver as IslandBottomBarViewState.EmptyListener
			// Ids 7 to 12 only check the receiver's type; no method runs.
			8 -> this.receiver as IslandBottomBarViewState.EmptyListener
			9 -> this.receiver as IslandBottomBarViewState.EmptyListener
			10 -> this.receiver as IslandBottomBarViewState.EmptyListener
			11 -> this.receiver as IslandBottomBarViewState.EmptyListener
			12 -> this.receiver as IslandBottomBarViewState.EmptyListener
			15 -> (this.receiver as SmallPlayerModel).play()
			16 -> (this.receiver as SmallPlayerModel).pause()
			17 -> (this.receiver as SmallPlayerModel).next()
			18 -> (this.receiver as SmallPlayerModel).onClose()
			19 -> (this.receiver as SmallPlayerModel).onClick()
			20 -> (this.receiver as SmallMusicPresenter).invalidate()
			// Kinds 1, 5, 13, 14, 21-28 and the default branch are cut: no file creates them, and
			// their classes (HistogramReporter, AsyncMultiSequenceService$start$1$2,
			// ChatWebViewController, DatabaseHelper) exist in no file.
		}
		return Unit
	}
}
