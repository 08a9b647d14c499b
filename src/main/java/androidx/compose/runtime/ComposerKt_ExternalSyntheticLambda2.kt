package androidx.compose.runtime

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.airbnb.lottie.`LottieAnimationView$$ExternalSyntheticLambda2`
import com.android.google.mist.`YandexMistLib$StubMist$$ExternalSyntheticLambda0`
import com.galraro.time.setDecorFitsSystemWindows
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.autofill.accessorysheet.cards.view.CardsAccessorySheetController
import com.yandex.browser.autofill.accessorysheet.cards.view.`ComposableSingletons$CardsAccessorySheetControllerFactoryKt`
import com.yandex.browser.autofill.accessorysheet.content.AccessorySheetType
import com.yandex.browser.autofill.accessorysheet.passwords.view.`ComposableSingletons$PasswordsAccessorySheetControllerFactoryKt`
import com.yandex.browser.autofill.accessorysheet.personaldata.view.`ComposableSingletons$PersonalDataAccessorySheetControllerFactoryKt`
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.reader.BookReaderViewModel
import com.yandex.browser.books.reader.controls.ControlsState
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter
import com.yandex.browser.gdpr.GdprPopupFactory
import com.yandex.browser.lib.customtab.omnibar.compose.ComposeCustomTabAddressBarProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController
import com.yandex.browser.lib.customtab.omnibar.compose.view.LocalThemeStrategyKt
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuList
import com.yandex.browser.lib.slidepanel.details.TriggerReason
import com.yandex.browser.lib.slidepanel.details.bottomsheet.BottomSheetStateController
import com.yandex.browser.lib.slidepanel.protect.`BottomSheetProtectFinalizer$2$1`
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer
import com.yandex.browser.profile.login.impl.internal.changeauth.view.MessageText
import com.yandex.browser.profile.login.impl.internal.screen.view.SuggestBalloonIcon
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonIcon
import com.yandex.browser.profile.login.impl.internal.utils.HighlightableTextRes
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.theme.strategies.ColorThemeStrategy
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import com.yandex.pay.base.api.YPay
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import org.chromium.base.`ObserverList$ObserverListIterator`
import ru.yandex.mt.word_dictionary.`WordInflectionVerbParserNew$$ExternalSyntheticLambda0`

/**
 * Each instance runs one of many two-argument bodies, chosen by `$r8$classId`. `f$0` holds the
 * single captured value and each branch casts it to the type that branch expects, so pairing a
 * class id with a captured value of another type throws ClassCastException on the first call.
 */
class `ComposerKt$$ExternalSyntheticLambda2` : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$0`: Any?

    constructor(captured: Any?, extra: Int, classId: Int) {
        // The Int passed as `extra` is not stored; only the captured value and the class id decide
        // behaviour.
        `$r8$classId` = classId
        `f$0` = captured
    }

    constructor(captured: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = captured
    }

    constructor(function: Function2<*, *, *>) {
        // Wrapping a bare Function2 always selects branch 3, the saveable list check.
        `$r8$classId` = 3
        `f$0` = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Ids with no branch of their own, including negative ones, fall through to the final
        // `else` branch.
        when (`$r8$classId`) {
            // Id 0, a copy of the runtime's remember-observer bookkeeping, is built by no file:
            // dropped.
            // Ids 1 and 4 were Compose's own snapshot observers (Recomposer and the apply
            // observer): they read the runtime's private state and no app code builds them, so
            // they are dropped, as they can't compile.
            2 -> {
                // Unlike branch 1, this branch filters with flag 4 and forwards the whole set
                // rather than individual elements.
                val channel = `f$0` as SendChannel<Set<*>>
                val set = first as Set<*>
                if (set is ScatterSetWrapper<*>) {
                    // The set is sent at most once per call, on the first qualifying element.
                    if (set.set.any { element -> element !is StateObjectImpl || element.isReadIn(ReaderKind(4)) }) {
                        channel.trySend(set)
                    }
                    // A set with no qualifying element is never sent.
                    return Unit
                }
                // Same filter as above, for sets that are not ScatterSetWrapper.
                for (element in set) {
                    if (element is StateObjectImpl && !element.isReadIn(ReaderKind(4))) {
                        continue
                    }
                    channel.trySend(set)
                    return Unit
                }
                return Unit
            }
            3 -> {
                val save = `f$0` as Function2<Any?, Any?, Any?>
                val holder = first as SaverScope
                // The wrapped saver produces the list; every non-null item must then be accepted
                // by the holder, which accepts everything when it has no registry.
                val list = save.invoke(holder, second) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        // The first item the holder rejects ends the check and the whole list is
                        // discarded by returning null.
                        if (!holder.canBeSaved(item)) {
                            `YandexMistLib$StubMist$$ExternalSyntheticLambda0`.m(index, " can't be saved: ", item,
                                "item at index ")
                            return null
                        }
                    }
                }
                // An empty list saves nothing and yields null; otherwise a copy is returned, so
                // later changes to the saver's list do not reach the saved value.
                return if (!list.isEmpty()) ArrayList(list) else null
            }
            // Ids 5 to 7, copies of the Wire runtime's FieldBinding accessors, are built by no file:
            // dropped.
            // Ids 8, 10 and 22 are built by no file and need classes in no file (AliceV2ChatListViewController,
            // RoomDatabase$closeBarrier$1): dropped.
            // Ids 9, 16 and 24 (the accounts future callback, the Alice page stub content and the
            // PDF viewer content, which PdfViewerFragment sets in source form) are built by no file
            // and call members in no file: cut.

            11 -> {
                val chain = `f$0` as NodeChain
                val type = first as AccessorySheetType
                // Tapping an already selected view clears every selection; otherwise the tapped
                // type becomes selected.
                if ((second as View).isSelected) {
                    chain.unselectAccessories()
                } else {
                    chain.selectAccessory(type)
                }
                return Unit
            }
            12 -> {
                val controller = `f$0` as CardsAccessorySheetController
                val changedFlags = second as Int
                // Low two bits equal to 2 allow skipping; bit 0 is passed on so the composer can
                // still force execution.
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = first as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // The controller's kind (its localizationId) picks the sheet content: 0 for
                    // cards, 1 for passwords, anything else for personal data.
                    val content: ComposableLambdaImpl = when (controller.localizationId) {
                        0 -> `ComposableSingletons$CardsAccessorySheetControllerFactoryKt`.lambda
                        1 -> `ComposableSingletons$PasswordsAccessorySheetControllerFactoryKt`
                            .passwordsAccessorySheetControllerFactoryLambda
                        else -> `ComposableSingletons$PersonalDataAccessorySheetControllerFactoryKt`.`lambda$1128593031`
                    }
                    content.invoke(controller.viewModel, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val model = `f$0` as BookReaderViewModel
                val previousState = first as ControlsState?
                val currentState = second as ControlsState?
                if (previousState == ControlsState.NAVIGATION_SHOWN && currentState == ControlsState.HIDDEN) {
                    val preferences = (model.conditions.vinsDirectiveKind as BooksPreferences).preferences
                    // A missing counter starts at 0, so the first counted transition stores 1.
                    val shownTimes = preferences.getInt("reader_controls_shown_times", 0) + 1
                    val editor = preferences.edit()
                    editor.putInt("reader_controls_shown_times", shownTimes)
                    // apply() writes asynchronously, so the new value is in memory at once but may
                    // not be on disk yet.
                    editor.apply()
                    preferences.getInt("reader_controls_shown_times", 0)
                    return false
                }
                return true
            }
            14 -> {
                val factory = `f$0` as GdprPopupFactory
                // Every registered dismiss listener is invoked in iteration order; each must be a
                // Function0.
                val iterator = factory.gdprObservable.dismissListeners.iterator()
                while (true) {
                    val observerIterator = iterator as `ObserverList$ObserverListIterator`<*>
                    if (!observerIterator.hasNext()) {
                        return Unit
                    }
                    (observerIterator.next() as Function0<*>).invoke()
                }
            }
            // Id 15 (the info bar dismiss) moved to YandexInfoBarLayoutFactory$DismissHandler.
            17 -> {
                val provider = `f$0` as ComposeCustomTabAddressBarProvider
                val themeController = provider.dialogInfoStub as SwitchThemeController
                val changedFlags = second as Int
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = first as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    val datasetBuilder = provider.dialogsStorage as DatasetBuilder
                    val themeFlow: Flow<Any?> = callbackFlow(
                        `TabGroupSyncBridge$emit$1`(themeController, null, 19) as suspend ProducerScope<Any?>.() -> Unit
                    ).buffer(-1)
                    val themeStrategyState = AnchoredGroupPathApp.collectAsState(
                        `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(themeFlow, 9),
                        themeController.mCurrentTheme.mStrategy, null, composerImpl, 0, 2)
                    val packageNameState = AnchoredGroupPathApp.collectAsState(
                        datasetBuilder.mPackageName as StateFlow<*>, composerImpl, 0)
                    val clientConfigState = AnchoredGroupPathApp.collectAsState(
                        datasetBuilder.mClientConfigData as StateFlow<*>, composerImpl, 0)
                    val trayIconsState = AnchoredGroupPathApp.collectAsState(
                        (provider.backgroundDispatcher as ComposeCustomTabTrayIconsController).trayIcons,
                        composerImpl, 0)
                    // The replace group wraps the remembered combine transform so its slot keeps
                    // the same position on every composition.
                    composerImpl.startReplaceGroup(-1802392870)
                    val menuAdapter = provider.dialogInfo as ComposeCustomTabMenuControllerAdapter
                    val showMenu = menuAdapter.showMenu
                    val menuItems = menuAdapter.menuItems
                    var combineTransform = composerImpl.rememberedValue()
                    // The transform is remembered with no keys: it is created once and reused for
                    // the lifetime of this group.
                    if (combineTransform === Composer.Empty) {
                        combineTransform = `BottomSheetProtectFinalizer$2$1`(3, null, 2)
                        composerImpl.updateRememberedValue(combineTransform)
                    }
                    val transform = combineTransform as Function3<*, *, *, *>
                    val menuFlow = combine(showMenu as Flow<Any?>, menuItems as Flow<Any?>, transform as suspend (Any?, Any?) -> Any?)
                    // Closes the replace group opened above, before the menu flow is consumed.
                    composerImpl.endReplaceGroup()
                    // The current theme strategy is provided as a composition local to all menu
                    // content composed inside.
                    AnchoredGroupPathApp.CompositionLocalProvider(
                        (LocalThemeStrategyKt.LocalThemeStrategy as ProvidableCompositionLocal<ColorThemeStrategy>)
                            .provides(themeStrategyState.value as ColorThemeStrategy),
                        Thread_jvmAppKt.rememberComposableLambda(-373015209, composerImpl,
                            `WordInflectionVerbParserNew$$ExternalSyntheticLambda0`(provider, menuFlow,
                                packageNameState, clientConfigState, trayIconsState, 2)), composerImpl, 56)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val bitmap = `f$0` as AndroidImageBitmap
                return composeWith(first, second) {
                    // The bitmap icon is padded by a dimension resource and drawn untinted.
                    androidx.compose.material3.Icon(
                        bitmap,
                        null,
                        Modifier.padding(dimensionResource(com.yandex.yazeka.R.dimen.bro_customtabs_button_padding_2025)),
                        Color.Unspecified,
                    )
                }
            }
            19 -> {
                val data = `f$0` as MenuItemData.CustomMenuItemData
                val changedFlags = second as Int
                val shouldCompose = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = first as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    (data.content as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val items = `f$0` as ImmutableList<*>
                // updateChangedFlags(1) passes the force bit on, so the restarted group always
                // recomposes.
                composeWith(first, AnchoredGroupPathApp.updateChangedFlags(1)) { MenuList(items as ImmutableList<MenuItemData>) }
                return Unit
            }
            21 -> {
                val controller = `f$0` as BottomSheetStateController
                val x = first as Float
                val y = second as Float
                // The sheet collapses when the touch is above `mScaleFactor` or outside the
                // container's hit rect. Coordinates are truncated to Int, so 10.9 is tested as 10.
                if (y < controller.viewTranslationController.mScaleFactor
                    || !ViewUtils.checkHitRectWithOffset(controller.containerView, x.toInt(), y.toInt())
                ) {
                    controller.smoothCollapse(TriggerReason.USER_REQUEST)
                }
                return Unit
            }
            23 -> {
                val data = `f$0` as TotalSyncPopupData
                val reason = first as Int
                // Only close reasons 0, 1 and 3 notify the sync callback; any other reason leaves
                // it unnotified.
                if (reason == 0 || reason == 1 || reason == 3) {
                    data.totalSyncCallback.onPopupClosed()
                }
                return Unit
            }
            25 -> {
                val bitmapState = `f$0` as State<*>
                return composeWith(first, second) {
                    val bitmap = bitmapState.value as AndroidImageBitmap?
                    // A missing bitmap falls back to a painter filled with the theme's surface
                    // color.
                    val painter = if (bitmap != null) BitmapPainter(bitmap) else ColorPainter(MaterialTheme.colors.surface)
                    androidx.compose.material.Icon(painter, null, Modifier.fillMaxSize(), Color.Unspecified)
                }
            }
            26 -> {
                val synchronizer = `f$0` as BroGeoCookieSynchronizer
                val regionId = (second as String).toIntOrNull()
                // Values that are not decimal integers are ignored.
                if (regionId != null) {
                    val geoSettingsManager = synchronizer.geoSettingsManager
                    // The region is rewritten only when it differs from the stored one, so
                    // repeated values start no async work.
                    if (regionId != (geoSettingsManager.get() as GeoSettingsManager).mordaRegionId) {
                        (geoSettingsManager.get() as GeoSettingsManager).setRegionId(regionId)
                        (geoSettingsManager.get() as GeoSettingsManager).setRegionName(regionId, null)
                        // The async task runs first; the cleanup step follows only when the task's
                        // result reaches `then`.
                        YPay.runAsync(`LottieAnimationView$$ExternalSyntheticLambda2`(synchronizer, regionId, 1), 0)
                            .then(`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`(synchronizer, 3))
                    }
                }
                return Unit
            }
            27 -> {
                val res = `f$0` as HighlightableTextRes
                val messageText: @Composable () -> Unit = { MessageText(res) }
                (messageText as Function2<Composer, Int, Unit>).invoke(first as Composer,
                    AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val icon = `f$0` as ProfileLoginSuggestBalloonIcon
                composeWith(first, AnchoredGroupPathApp.updateChangedFlags(1)) { SuggestBalloonIcon(icon) }
                return Unit
            }
            else -> {
                val messageRes = `f$0` as Int?
                return composeWith(first, second) {
                    // Edge-to-edge setup applies only when the view sits directly inside a dialog
                    // window provider that has a window.
                    val parent = LocalView.current.parent
                    val windowProvider = parent as? DialogWindowProvider
                    if (windowProvider != null) {
                        val dialogWindow: Window? = windowProvider.window
                        if (dialogWindow != null) {
                            // Reading `decorView` installs the window decor before the decor flags
                            // are changed.
                            dialogWindow.decorView
                            setDecorFitsSystemWindows(dialogWindow, false)
                            dialogWindow.statusBarColor = 0
                            dialogWindow.navigationBarColor = 0
                            // Cutout mode: short edges (1) before API 30, always (3) from API 30 on.
                            val cutoutMode = if (Build.VERSION.SDK_INT < 30) 1 else 3
                            val attributes = dialogWindow.attributes
                            // Attributes are reassigned only when the mode differs, because
                            // assigning them pushes a layout update to the window.
                            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                                attributes.layoutInDisplayCutoutMode = cutoutMode
                                dialogWindow.attributes = attributes
                            }
                            dialogWindow.isStatusBarContrastEnforced = false
                            dialogWindow.isNavigationBarContrastEnforced = false
                        }
                    }
                    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                        if (messageRes != null) {
                            Text(
                                stringResource(messageRes),
                                Modifier.align(Alignment.CenterHorizontally),
                                color = getPaletteColors().textIconsTertiary,
                            )
                        }
                        // A 12 dp gap separates the optional message from the progress indicator.
                        Spacer(Modifier.height(12.dp))
                        CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally), MaterialTheme.colors.primary, 2.25.dp)
                    }
                }
            }
        }
    }
}
