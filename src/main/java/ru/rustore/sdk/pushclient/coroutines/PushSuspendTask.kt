package ru.rustore.sdk.pushclient.coroutines

import androidx.pdf.util.ZoomUtilsApp
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveRequest
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.smartcamera.text.`TextModeFacade$10$1`
import flex.parser.DecoderError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.zaldaren.compound.Action
import org.zaldaren.compound.oneshot.OneShot
import ru.yandex.mt.translate.dialog.mode.DialogPresenterImpl
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchAuthenticatorAccountManagerImpl

/**
 * Suspend block shared by several call sites: [classId] selects the behaviour,
 * [first] and [second] hold the values it captures.
 */
@Suppress("UNCHECKED_CAST")
class PushSuspendTask(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves first as null, for branches that only read second.
     */
    constructor(second: Any?, classId: Int) : this(null, second, classId)

    /**
     * classId picks the branch and how receiver is cast. Any value without a branch falls through to
     * findAccount, and a receiver of the wrong type fails with ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        // Cut: kinds 0, 3, 5-8, 12, 18, 21-26 and 28 are created by no file, and each reads classes
        // or members that are in no file (or private to their library).
        1 -> applySuggest(receiver as FlowCollector<Any?>)
        2 -> activateSearch(receiver as FlowCollector<Any?>)
        4 -> collectDarkTheme()
        // Cut: kinds 9, 10, 11 and 13 to 17 were dead copies of the HTTP client and coroutines
        // libraries' own internals (engine call, body writer, response observer, flow operators);
        // no file creates them.
        19 -> emitTwice(receiver as FlowCollector<Any?>)
        20 -> joinAndClear()
        27 -> showDialogItems()
        else -> findAccount()
    }

    private suspend fun applySuggest(collector: FlowCollector<Any?>): Any? {
        val action = second as InputDialogFeature.DelegatedAction.ApplySuggest
        collector.emit(
            MultimodalLiveFeature.Action.Delegated(
                MultimodalLiveFeature.DelegatedAction.ApplyRequest(
                    MultimodalLiveRequest.Suggest(action.suggestItem)
                )
            )
        )
        return Unit
    }

    private suspend fun activateSearch(collector: FlowCollector<Any?>): Any? {
        val action = second as RealtimeFeature.Action.BalloonClicked
        collector.emit(
            RealtimeFeature.Action.Delegated(RealtimeFeature.DelegatedAction.ActivateSearch(action.id))
        )
        return Unit
    }

    private suspend fun collectDarkTheme(): Any? {
        val dependencies = first as RealtimeDetectionModeController.CommonDependenciesImpl
        with(ZoomUtilsApp) { dependencies.themeProvider.darkThemeState() }
            .collect(`TextModeFacade$10$1`(second as TextModeFacade, 0))
        return Unit
    }

    private suspend fun emitTwice(collector: FlowCollector<Any?>): Any? {
        val oneShot = second as OneShot<*>
        collector.emit(oneShot.get())
        collector.emit(oneShot.get())
        return Unit
    }

    private suspend fun joinAndClear(): Any? {
        (first as Job).join()
        (second as DecoderError).message = null
        return Unit
    }

    private suspend fun showDialogItems(): Any? {
        // Waits 250 ms before pushing the items to the view. Cancellation during the wait skips
        // the update.
        delay(250L)
        val presenter = second as DialogPresenterImpl
        presenter.view.setData(presenter.model.dialogItems)
        return Unit
    }

    private suspend fun findAccount(): Any? {
        return (first as ImageSearchAuthenticatorAccountManagerImpl).passportAccountsProvider
            .accountByNameOrNull(second as String)
    }
}
