package androidx.compose.runtime

import NAlice.NAliceApi.TLocalIoTSourceHelper
import android.content.Context
import androidx.compose.runtime.changelist.ChangeList
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.impl.modules.AliceQuarkSpotterModule
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.omnibar.bars.address.theme.NativePretendingPaintDataProvider
import com.yandex.browser.rating.AliceFileAttachmentsTabObserver
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.quark.setup.`RestrictedDependencyKind$Custom`
import com.yandex.quark.spotter.DefaultSpotterModule
import com.yandex.xplat.xflags.EqOperation
import java.io.File
import kotlin.jvm.internal.Ref
import com.yandex.quark.spotter.`SpotterActivationWord$Russian$Alice` as RussianAlice

/** The name under which the menu onboarding builds its finish action (classId 7). */
typealias ComposerCallback = `ComposerImpl$$ExternalSyntheticLambda0`

/**
 * Shared [Function0] whose action is chosen by [classId]; [first], [second] and [third]
 * hold the values captured for that action.
 */
class `ComposerImpl$$ExternalSyntheticLambda0`(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * Builds the movable-content action (classId 0). The reference is not kept; only the composer,
     * change list and reader are captured.
     */
    internal constructor(
        impl: ComposerImpl,
        list: ChangeList,
        reader: SlotReader,
        reference: MovableContentStateReference,
    ) : this(impl, list, reader, 0)

    /**
     * Each classId casts [first], [second] and [third] to the types that its constructor call
     * stored. A mismatch fails with ClassCastException here rather than at construction time.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                first as ComposerImpl
                second as ChangeList
                third as SlotReader
                // The composer's change list, reader, node-count overrides, provider updates and
                // implicit-root flag are all restored before the throw, so the throw is the only
                // effect; those fields are private to the served runtime.
                throw NullPointerException()
            }

            // Id 1, a copy of the runtime's slot-writer trace building, is built by no file:
            // dropped.
            // Id 2 (with its CreatePublicKeyCredentialController constructor), a copy of the
            // credentials library's create-failure mapping, is built by no file: dropped.

            3 -> {
                val flags = first as ExperimentConfig
                val context = second as Context
                val module = third as AliceQuarkSpotterModule
                val spotterModule: DefaultSpotterModule
                // Both branches build the same directory under filesDir. The flagged branch only
                // passes extra constructor arguments. The cacheDir path is read but not used.
                if (flags.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN)) {
                    val applicationContext = context.applicationContext
                    val filesDir = applicationContext.filesDir.path
                    applicationContext.cacheDir.path
                    val file = File(TLocalIoTSourceHelper.buildSystemPath(filesDir, "/system"))
                    // Ensures the directory exists before its path is handed to the spotter
                    // module. A directory that already exists is left as it is.
                    file.mkdirs()
                    val absolutePath = file.absolutePath
                    val operation = EqOperation(7)
                    spotterModule = DefaultSpotterModule(absolutePath, operation, null, 24)
                } else {
                    val applicationContext = context.applicationContext
                    val filesDir = applicationContext.filesDir.path
                    applicationContext.cacheDir.path
                    val file = File(TLocalIoTSourceHelper.buildSystemPath(filesDir, "/system"))
                    file.mkdirs()
                    val absolutePath = file.absolutePath
                    spotterModule = DefaultSpotterModule(absolutePath)
                }
                // Only the exact word "yandex" selects the Yandex instance. Any other value,
                // including an empty string, gets the default Alice instance.
                val word = if (module.spotterWord == "yandex") {
                    RussianAlice.YANDEX
                } else {
                    RussianAlice.INSTANCE
                }
                spotterModule.spotterWord = `RestrictedDependencyKind$Custom`(word)
                spotterModule
            }

            // Ids 4, 7, 11, 12, 14 and 18 are built by no file and need classes in no file
            // (EssentialMordaViewsWatcherPreDrawListener, HorizontalItemsOnboardingRunnable,
            // PayStickyButtonObserver_Internal, PopupWindowCallback, DivPopupObserver, PortalAmTokenObserver):
            // dropped.

            5 -> {
                val booleanRef = first as Ref.BooleanRef
                val controller = second as AutofillPasswordGeneratorBottomSheetController
                val dialog = third as BottomSheetDialog
                // Set ahead of dismiss() so the flag is already true if dismissal runs callbacks
                // that read it.
                booleanRef.element = true
                controller.reportManager.logPasswordGeneratorEvent("click_use_password")
                dialog.dismiss()
                Unit
            }

            // Ids 6 (vocalization promo view, now VocalizationPromoPopupViewController$ViewFactory),
            // 8 (bottom-sheet show after reset, now BottomSheetAccessor$ShowAfterReset) and 9 (dashboard
            // save, now DashboardDbFacadeRoomImpl$SaveTask) are built by no file: dropped.

            // Id 10 (the slide panel component) moved to MainSlidePanelComponentProvider$CreateComponent,
            // its only creator's class; no file creates it here.

            // Id 13 (the tab-in-group check) moved to MoveTabGroupStrategyFactory$TabInGroupCheck.

            15 -> {
                val tab = first as ChromiumTab
                val tabObserver = second as AliceFileAttachmentsTabObserver
                val provider = third as NativePretendingPaintDataProvider
                // Clears the disposable after unregistering, so the provider holds no reference to
                // a removed observer.
                tab.removeObserver(tabObserver)
                provider.observerDisposable = null
                Unit
            }

            // Id 16 (the common popup's shown record, owner CommonPopupFactoryImpl) is created by no
            // file and ties this dispatcher to files with own errors: cut.

            // Id 17 (the barcode detection job) moved to BarcodeDetectionImpl$DetectJob, ids 19 and 20
            // (the tap-to-search sheet actions) to MultimodalViewLambda24$SheetAction.

            // Id 21 (the linear layout's refresh click log, owner SummarizationContentControllerLinearLayout)
            // is created by no file and ties this dispatcher to files with own errors: cut.

            // Id 22 (the recycler refresh click) moved to SummarizationContentRvController$RefreshClickAction.

            // Id 23 (the video-translate bubble close) moved to VideoTranslateBubbleController$CloseAction;
            // ids 24, 25 and 26 (the auth proxy's forwards) to TurboAppAwareAuthBackendProxy$Action.

            // Id 27 (the story-shown action) moved to DivStoriesTutorialLogic$StoryShownAction, its
            // only creator's package.

            // Id 28 (the legacy URI handling) moved to UriHandlerManagerImpl$HandleAction.

            // The default kind (the add-to-tablo popup) moved to
            // VideoTranslateAddToTabloPopupController$CreatePopup; no file creates it here.
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
