package androidx.compose.runtime

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.dimensionResource
import com.android.google.mist.`YandexMistLib$StubMist$$ExternalSyntheticLambda0`
import com.yandex.browser.gdpr.GdprPopupFactory
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuList
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.SendChannel
import org.chromium.base.`ObserverList$ObserverListIterator`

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

            // Id 11 (the keyboard accessory's type click) moved to
            // com.yandex.browser.autofill.AutofillKeyboardAccessory$AccessoryTypeClickFunction, its only creator's class.
            // Id 12 (the accessory sheet content, owner CardsAccessorySheetController; its only creator,
            // ComposerKt$$ExternalSyntheticLambda0 kind 3, was cut) is created by no file and ties this
            // dispatcher to files with own errors: cut.
            // Id 13 (the book reader controls' shown counter, owner BookReaderViewModel) is created by no
            // file and ties this dispatcher to files with own errors: cut.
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
            // Id 17 (the custom tab address bar content) moved to
            // ComposeCustomTabAddressBarProvider$BarContent, its only creator's package.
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
            // Id 21 (the tap that collapses the bottom sheet) moved to BottomSheetStateController$CollapseOnOutsideTap.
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
            // Id 26 (the yandex_rid cookie change callback) moved to
            // BroGeoCookieSynchronizer$CookieChangedAction, its only creator's package.
            // Ids 27 and 28 (the change-auth message text and the suggest balloon icon) are created by no
            // file and tie this dispatcher to files with own errors: cut.
            // The default kind (the edge-to-edge loading screen with an optional message, using the
            // profile login palette) is created by no file and ties this dispatcher to files with own
            // errors: cut.
            else -> throw IllegalStateException("kind ${`$r8$classId`}: created by no file")
        }
    }
}
