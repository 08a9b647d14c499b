package com.yandex.browser.base.utils


import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import J.N

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.PersistableBundle
import android.os.RemoteException
import android.text.format.Formatter
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.foundation.`ScrollingLayoutNode$measure$1`
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.node.Snake
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode
import androidx.core.util.Consumer
import androidx.pdf.util.ZoomUtilsApp
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObserverWrapper

import coil.util._Collections

import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.rx.internal.BaseSubject
import com.arkivanov.mvikotlin.main.store.DefaultStore
import com.galraro.animations.`AnimatorDslKt$simpleActor$1`
import com.galraro.animations.DslAnimatorBuilder
import com.google.android.play.core.splitinstall.SplitInstallException
import com.yandex.alice.io.vins.IODirectiveConverter
import com.yandex.alice.io.vins.IODirectiveConverterKt
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda0`
import com.yandex.alice.ui.ads.SkillAdController
import com.yandex.alice.ui.ads.SkillAdDispatcher
import com.yandex.alice.vins.directives.StringBodyPostprocessor
import com.yandex.alice.vins.handlers.permissions.server.ServerPermissionsDirectiveLogger
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.common.logger.Log
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.cards.ui.`CardsAccessorySheetKt$$ExternalSyntheticLambda1`
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.passwords.data.Passwords
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.browser.books.reader.controls.DefaultTopControls
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
import com.yandex.browser.config.Features
import com.yandex.browser.dfm.SplitInstallManagerWrapper.InstallSessionHolder
import com.yandex.browser.dfm.session.AlreadyInstalledException
import com.yandex.browser.dfm.session.InstallSession.StartResult
import com.yandex.browser.dfm.session.PendingSplitInstallTask
import com.yandex.browser.div.profile.PassportAccountInfoProxyImpl
import com.yandex.browser.div.profile.extension.passport.DivPassportAccountInfo
import com.yandex.browser.download.manager.data.stats.DownloadMemoryStats
import com.yandex.browser.download.manager.ui.DownloadViewHolder
import com.yandex.browser.download.manager.ui.stats.DownloadMemoryStatsViewHolder
import com.yandex.browser.report.PassmanReportManager
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.util.Icons
import com.yandex.yazeka.R

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.common.util.Views
import ru.yandex.quasar.protobuf.Directive

/**
 * Bound function reference whose single-argument `invoke` picks a body by `id`. Each branch casts
 * `receiver` and the argument to the types that branch expects, so a reference built with one `id`
 * and another receiver type fails with a ClassCastException.
 */
class `Functions$wrap$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference stands for.
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Returns Unit for side-effect-only branches. Other branches return a Boolean "handled" flag,
     * a FocusRequester, a directive or null, a sequence, or a Passwords value.
     */
    override fun invoke(o: Any?): Any? {
        when (this.id) {
            0 -> {
                (receiver as Consumer<Any?>).accept(o)
                return Unit
            }

            1 -> {
                // Turns a Compose key event into a text commit, or into a mapped editing command
                // when it produces no printable character.
                val nativeKeyEvent = (o as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val keyInput = receiver as TextFieldKeyInput
                val preparedSelectionState = keyInput.preparedSelectionState
                val editable = keyInput.editable
                // A commit is built only for key-down events whose Unicode char is not an ISO
                // control char. Key-ups, control keys and a pending dead key yield null.
                val command: CommitTextCommand? =
                    if (nativeKeyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(nativeKeyEvent.unicodeChar)) {
                        val keyCombiner = keyInput.keyCombiner
                        val unicodeChar = nativeKeyEvent.unicodeChar
                        // The COMBINING_ACCENT bit marks a dead key. Only the accent part is
                        // stored, and no text is committed for this key.
                        val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // A dead key: remember it and wait for the next character.
                            keyCombiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            // A pending dead key is used once and cleared, whether or not it
                            // combines with this character.
                            val deadKeyCode = keyCombiner.deadKeyCode
                            if (deadKeyCode != null) {
                                keyCombiner.deadKeyCode = null
                                // For example, a dead acute followed by 'e' gives 'é'. If
                                // getDeadChar returns 0, meaning no combination exists, the plain
                                // character is committed and the accent is dropped.
                                val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                                if (deadChar != 0) deadChar else unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Stays false when a character was produced but the field is not editable. The key
                // is then reported as unhandled and nothing is inserted.
                var handled = false
                if (command != null) {
                    if (editable) {
                        keyInput.apply(listOf(command))
                        // cachedX is cleared after each committed character, so later selection
                        // moves do not reuse a value from before the edit.
                        preparedSelectionState.cachedX = null
                        handled = true
                    }
                } else if (Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 2) {
                    // 2 is the key-down event type.
                    val keyCommand = keyInput.keyMapping.map_ZmokQxo(nativeKeyEvent)
                    // A mapped command of 0 means the key has no editing meaning, so the event
                    // stays unhandled.
                    if (keyCommand != 0) {
                        // Commands that change the text are only run when the field is editable.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || editable) {
                            // Starts as true. The command body can set it to false to report the
                            // key as not consumed even though it ran.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val commandAction = `ScrollingLayoutNode$measure$1`(keyCommand, 1, consumed, keyInput)
                            val value = keyInput.value
                            val prepared = TextFieldPreparedSelection(
                                value,
                                keyInput.offsetMapping,
                                keyInput.state.layoutResult,
                                preparedSelectionState,
                            )
                            commandAction.invoke(prepared)
                            // onValueChange is called only when the selection or the text actually
                            // changed. A no-op command, such as moving left at offset 0, sends no
                            // update.
                            val selectionUnchanged = TextRange.equals_impl0(prepared.selection, value.selection)
                            val updatedText = prepared.annotatedString
                            if (!selectionUnchanged || updatedText != value.annotatedString) {
                                keyInput.onValueChange.invoke(
                                    TextFieldValue.`copy_3r_uNRQ$default_2`(
                                        value,
                                        updatedText,
                                        prepared.selection,
                                        4
                                    )
                                )
                            }
                            // Every executed command forces a new undo snapshot, so a command is
                            // never merged into the previous typing run.
                            val undoManager = keyInput.undoManager
                            if (undoManager != null) {
                                undoManager.forceNextSnapshot = true
                            }
                            // Non-editable fields still run navigation commands such as cursor
                            // moves. Editing commands are skipped there and leave `handled` false.
                            handled = consumed.element
                        }
                    }
                }
                return handled
            }

            2 -> {
                // Registers the listener at most once. A second registration of the same function
                // object is ignored.
                val listener = o as () -> Unit
                val endApplyChangesListeners = (receiver as AndroidComposeView).endApplyChangesListeners
                if (!endApplyChangesListeners.contains(listener)) {
                    endApplyChangesListeners.add(listener)
                }
                return Unit
            }

            3 -> {
                val focusDirection = (o as FocusDirection).value
                val composeView = receiver as AndroidComposeView
                var handled = false
                // Directions 7 and 8 are not moved through Android views.
                if (focusDirection != 7 && focusDirection != 8) {
                    // Any direction other than 7 or 8 must map to an Android focus direction. An
                    // unmapped one throws IllegalStateException.
                    val direction = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection)
                        ?: error("Invalid focus direction")
                    val focusedRect = composeView.onFetchFocusRect()?.let { ColorKt.toAndroidRect(it) }
                    val focusFinder = FocusFinder.getInstance()
                    // When Compose reports a focused rect, the search starts from that rect.
                    // Otherwise it starts from the Android view that currently holds focus.
                    val nextFocus = if (focusedRect == null) {
                        focusFinder.findNextFocus(composeView, composeView.findFocus(), direction)
                    } else {
                        focusFinder.findNextFocusFromRect(composeView, focusedRect, direction)
                    }
                    if (nextFocus != null) {
                        handled = FocusTraversalKt.requestInteropFocus(nextFocus, direction, focusedRect)
                    }
                }
                // False when no next view exists or when that view refuses focus.
                return handled
            }

            4 -> {
                val focusDirection = (o as FocusDirection).value
                val node = receiver as FocusGroupPropertiesNode
                val view = AndroidView_androidKt.`_access$getView`(node)
                // Entering the embedded view: if it or a descendant already has focus, nothing is
                // requested and the default traversal continues.
                val requester = if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = Snake.requireOwner(node).focusOwner
                    val hostView = Snake.requireOwner(node) as View
                    // If the embedded view refuses focus, Cancel stops Compose from moving focus
                    // onto the wrapper node.
                    if (FocusTraversalKt.requestInteropFocus(
                            view,
                            FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection),
                            AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(focusOwner, hostView, view)
                        )
                    ) {
                        FocusRequester.Default
                    } else {
                        FocusRequester.Cancel
                    }
                } else {
                    FocusRequester.Default
                }
                return requester
            }

            5 -> {
                val focusDirection = (o as FocusDirection).value
                val node = receiver as FocusGroupPropertiesNode
                val androidHost = AndroidView_androidKt.`_access$getView`(node)
                // Leaving the group when the embedded view holds no focus needs no Android-side
                // work.
                if (!androidHost.hasFocus()) {
                    return FocusRequester.Default
                }

                val focusOwner = Snake.requireOwner(node).focusOwner
                val androidHostView = Snake.requireOwner(node) as View
                // A plain View has no children to move between, so focus goes straight back to the
                // owner view. It is an error if the owner view refuses.
                if (androidHost !is ViewGroup) {
                    return if (androidHostView.requestFocus()) {
                        FocusRequester.Default
                    } else {
                        error("host view did not take focus")
                    }
                }

                val currentFocus =
                    AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(focusOwner, androidHostView, androidHost)
                // Directions without an Android equivalent fall back to FOCUS_DOWN instead of
                // failing, unlike the enter path.
                val direction = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection) ?: View.FOCUS_DOWN
                val focusFinder = FocusFinder.getInstance()
                val focusedChild = node.focusedChild
                // The search runs over the whole owner view. It starts from the focused child when
                // there is one, otherwise from the current focus rect.
                val nextView = if (focusedChild != null) {
                    focusFinder.findNextFocus(androidHostView as ViewGroup, focusedChild, direction)
                } else {
                    focusFinder.findNextFocusFromRect(androidHostView as ViewGroup, currentFocus, direction)
                }
                // If the next candidate is still inside the embedded view, focus moves there and
                // Cancel keeps Compose from leaving the group.
                if (nextView != null && AndroidView_androidKt.`_access$containsDescendant`(androidHost, nextView)) {
                    nextView.requestFocus(direction, currentFocus)
                    return FocusRequester.Cancel
                }

                // No candidate inside the embedded view remains, so focus returns to the owner
                // view and Compose continues its own traversal.
                return if (androidHostView.requestFocus()) {
                    FocusRequester.Default
                } else {
                    error("host view did not take focus")
                }
            }

            6 -> {
                // Forwards table invalidations to other instances through the multi-instance
                // service.
                val invalidatedIds = o as Set<Int>
                val invalidationTracker = receiver as InvalidationTracker
                val observerMapLock = invalidationTracker.observerMapLock
                observerMapLock.lock()
                // The observers are copied under the lock and the lock is released before any
                // broadcast, so remote calls never run while the map is locked.
                val observers = try {
                    invalidationTracker.observerMap.values.toList()
                } finally {
                    observerMapLock.unlock()
                }
                for (item in observers) {
                    val wrapper = item as ObserverWrapper
                    val tableIds = wrapper.tableIds
                    // For example, with tableIds [3, 7], tableNames [a, b] and invalidated {7},
                    // the set is {b}. A single-table observer reuses its prepared set instead of
                    // building a new one.
                    val invalidatedTables: Set<String> = when (tableIds.size) {
                        0 -> emptySet()
                        1 -> if (invalidatedIds.contains(tableIds[0])) wrapper.singleTableSet else emptySet()
                        else -> buildSet {
                            tableIds.forEachIndexed { index, tableId ->
                                if (invalidatedIds.contains(tableId)) {
                                    add(wrapper.tableNames[index])
                                }
                            }
                        }
                    }
                    if (invalidatedTables.isNotEmpty()) {
                        val client = wrapper.observer.`this$0` as MultiInstanceInvalidationClient
                        // Stopped clients are skipped but do not end the loop, so the remaining
                        // observers still broadcast.
                        if ((client.stopped as AtomicBoolean).get()) {
                            continue
                        }
                        // A missing service means nothing is sent. A RemoteException is swallowed
                        // so that one failed call does not stop the other observers.
                        try {
                            val invalidationService = client.invalidationService as IMultiInstanceInvalidationService?
                            invalidationService?.broadcastInvalidation(client.clientId, invalidatedTables.toTypedArray())
                        } catch (e: RemoteException) {
                        }
                    }
                }
                return Unit
            }

            7 -> {
                // Handles subject events one at a time. A null observer map means the subject has
                // completed.
                val subject = receiver as BaseSubject
                when (val event = o as BaseSubject.Event) {
                    is BaseSubject.Event.OnSubscribe -> {
                        val observer = event.observer
                        val disposable = event.disposable
                        val observers = subject.observers
                        // A subscriber that arrives after completion gets onComplete at once and
                        // its disposable is disposed. It is never stored.
                        if (observers == null) {
                            observer.onComplete()
                            disposable.dispose()
                        } else {
                            observers[disposable] = observer
                            subject.onAfterSubscribe(observer)
                        }
                    }

                    is BaseSubject.Event.OnNext -> {
                        val value = event.value
                        subject.onBeforeNext(value)
                        subject.observers?.values?.forEach {
                            (it as Observer).onNext(value)
                        }
                    }

                    is BaseSubject.Event.OnComplete -> {
                        // Each observer is completed and then disposed. Afterwards the map is set
                        // to null, so later OnNext events reach no one.
                        subject.observers?.forEach { (disposable, observer) ->
                            (observer as Observer).onComplete()
                            disposable.dispose()
                        }
                        subject.observers = null
                    }

                    is BaseSubject.Event.OnDispose -> {
                        // After completion the map is null and a dispose event has no effect.
                        subject.observers?.remove(event.disposable)
                    }
                }
                return Unit
            }

            8 -> {
                val store = receiver as DefaultStore
                // Intents that arrive after the store is disposed are dropped without error.
                if (!store.isDisposed) {
                    store.executor.executeIntent(o)
                }
                return Unit
            }

            9 -> {
                val store = receiver as DefaultStore
                // Actions that arrive after disposal are dropped the same way as intents.
                if (!store.isDisposed) {
                    store.executor.executeAction(o)
                }
                return Unit
            }

            10 -> {
                val actor = o as `AnimatorDslKt$simpleActor$1`
                (receiver as DslAnimatorBuilder).animationActorAccumulator.add(actor)
                return Unit
            }

            11 -> {
                val actor = o as com.evraro.animations.`AnimatorDslKt$simpleActor$1`
                (receiver as com.evraro.animations.DslAnimatorBuilder).animationActorAccumulator.add(actor)
                return Unit
            }

            12 -> {
                val directive = o as Directive
                val converter = receiver as IODirectiveConverter
                val type = directive.type
                val name = directive.name
                // A directive without type or name cannot be classified, so it is dropped.
                if (type == null || name == null) {
                    return null
                }

                val ignoreAnswer = directive.ignore_answer ?: false
                if (Log.isEnabled()) {
                    Objects.toString(directive)
                }

                // Malformed JSON is logged but does not drop the directive. It is then built with
                // a null payload.
                val jSONObject = directive.json_payload?.let {
                    val parsed = runCatching { JSONObject(it) }
                    if (parsed.isFailure) {
                        converter.dialogLogger.logDirectiveParsingError(
                            parsed.exceptionOrNull() ?: JSONException("Reason unknown")
                        )
                    }
                    parsed.getOrNull()
                }
                // A missing request id becomes an empty string, so the directive always carries a
                // non-null id.
                val requestId = directive.request_id ?: ""
                val directiveKind = VinsDirectiveKind.from(type, name)
                val vinsDirective = VinsDirective(
                    directiveKind,
                    type,
                    name,
                    ignoreAnswer,
                    jSONObject,
                    requestId
                )

                // Every postprocessor runs only for SHOW_VIEW directives, and it runs on the
                // payload in place before the directive is returned.
                for (postprocessor in converter.postprocessors) {
                    if (VinsDirectiveKind.SHOW_VIEW == directiveKind) {
                        (postprocessor as StringBodyPostprocessor).process(vinsDirective.mPayload)
                    }
                }
                // Server actions are never handed on.
                if (vinsDirective.mType != "server_action" &&
                    !IODirectiveConverterKt.DIRECTIVES_TO_SKIP_HANDLING.contains(directiveKind)
                ) {
                    if (Log.isEnabled()) {
                        vinsDirective.toString()
                    }
                    return vinsDirective
                }
                // Returned for server actions and skip-listed kinds, so the caller gets no
                // directive for them.
                return null
            }

            13 -> {
                val info = o as AliceDialogInfo
                val dispatcher = receiver as SkillAdDispatcher
                // The ad is marked as shown before show() is called, so later calls here do
                // nothing.
                if (!dispatcher.isAlreadyShown) {
                    var adBlockId = ""
                    if (adBlockId.isBlank()) {
                        adBlockId = info.adBlockId
                    }
                    // With no ad block id yet, the dispatcher subscribes to dialog-info updates so
                    // that it can try again once the info changes.
                    if (adBlockId.isBlank()) {
                        (dispatcher.dialogInfoProvider.infoUpdatedCallbacks as ObserverList).addObserver(
                            dispatcher.dialogInfoUpdatesListener
                        )
                    } else if (dispatcher.shouldShowAd()) {
                        dispatcher.isAlreadyShown = true
                        val controller = dispatcher.controller.get() as SkillAdController
                        dispatcher.currentSkillAdController = controller
                        controller.show(adBlockId)
                    }
                }
                return Unit
            }

            14 -> {
                val message = o as String
                val logger = (receiver as ServerPermissionsDirectiveLogger).logger
                (logger as AliceDialogLogger).logDirectiveError(VinsDirectiveKind.SERVER_REQUEST_PERMISSION, message)
                return Unit
            }

            15 -> {
                val actor = o as com.yandex.alicekit.core.views.animator.`AnimatorDslKt$simpleActor$1`
                (receiver as com.yandex.alicekit.core.views.animator.DslAnimatorBuilder).animationActorAccumulator
                    .add(actor)
                return Unit
            }

            16 -> {
                val cookies = o as String
                // Splits a cookie string on "; " into a lazy sequence. Each part is mapped only
                // when the sequence is consumed. For example, "a=1; b=2" yields two parts.
                return cookies.splitToSequence("; ").map(`AdViewController$$ExternalSyntheticLambda0`(18))
            }

            17 -> {
                val card = o as Card
                val viewModel = receiver as CardsAccessorySheetViewModel
                // The event is logged before unmasking, so it is recorded even when unmasking does
                // not finish.
                PassmanReportManager.logAccessorySheetEvent("my_data_copy_card_number", null, null)
                card.numberProvider.unmask(`CardsAccessorySheetKt$$ExternalSyntheticLambda1`(viewModel, 1))
                return Unit
            }

            18 -> {
                val query = o as String
                val state = (receiver as PasswordsAccessorySheetViewModel).dataState.value
                val loaded = state as? `AccessorySheetDataState$Loaded`
                // Both lists are filtered by the same query. A sheet that has not loaded yet gives
                // two empty lists instead of null.
                return if (loaded != null) {
                    val data = loaded.data as Passwords
                    Passwords(
                        Views.toImmutableList(ZoomUtilsApp.filterByQuery(data.sitePasswords, query)),
                        Views.toImmutableList(ZoomUtilsApp.filterByQuery(data.otherPasswords, query))
                    )
                } else {
                    Passwords(SmallPersistentVector.EMPTY, SmallPersistentVector.EMPTY)
                }
            }

            19 -> {
                val suggestion = o as AccessorySheetSuggestion
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                N.MKZEszr2(viewModel.webContents, suggestion.data)
                PassmanReportManager.logAccessorySheetEvent("my_data_select_data", suggestion.type, true)
                return Unit
            }

            20 -> {
                val suggestion = o as AccessorySheetSuggestion
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                val text = suggestion.data
                val isSensitive = suggestion.isSensitive
                val clipData = ClipData.newPlainText("text", text)
                // Sensitive values get the platform IS_SENSITIVE extra, which lets the system hide
                // the clip preview.
                if (isSensitive) {
                    val clipDescription = clipData.description
                    val persistableBundle = PersistableBundle()
                    persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
                    clipDescription.extras = persistableBundle
                }
                // Clipboard failures are swallowed, and the copy event below is logged either way.
                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                // The suggestion type is logged but the copied text is not.
                PassmanReportManager.logAccessorySheetEvent("my_data_longtap_copy", suggestion.type, true)
                return Unit
            }

            21 -> {
                val password = o as Password
                (receiver as PasswordsAccessorySheetViewModel).onEditItemClick(password, true)
                return Unit
            }

            22 -> {
                val userName = o as String
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                val clipData = ClipData.newPlainText("text", userName)
                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                PassmanReportManager.logAccessorySheetEvent("my_data_copy_username", null, true)
                return Unit
            }

            23 -> {
                val password = o as String
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                val clipData = ClipData.newPlainText("text", password)
                // Passwords are always flagged as sensitive. Usernames in the previous branch are
                // not.
                clipData.description.extras = PersistableBundle().apply {
                    putBoolean("android.content.extra.IS_SENSITIVE", true)
                }

                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                PassmanReportManager.logAccessorySheetEvent("my_data_copy_password", null, true)
                return Unit
            }

            24 -> {
                val theme = o as BooksTheme
                val topControls = receiver as DefaultTopControls
                val views = topControls.views
                _Collections.setBackgroundColorRes(theme.backgroundPrimary, views.rootView)
                val backButton = views.backButton as ImageButton
                _Collections.setImageTintColorRes(backButton, theme.textIconPrimary)
                val feature = Features.BOOK_READER
                backButton.setImageResource(
                    if (feature.showInDownloadManager()) R.drawable.ic_left_arrow else R.drawable.ic_close
                )
                _Collections.setTextColorRes(views.bookTitle as TextView, theme.textIconPrimary)
                _Collections.setTextColorRes(views.bookAuthor, theme.textIconQuaternary)
                val booksButton = views.booksButton as Button
                _Collections.setTextColorRes(booksButton, theme.textIconSecondary)
                _Collections.setBackgroundDrawableRes(booksButton, theme.booksButtonBackground)
                booksButton.setText(
                    if (feature.showInDownloadManager()) R.string.bro_book_reader_books_downloads_button_title else R.string.bro_book_reader_books_library_button_title
                )
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the button text scales with the user's
                // font size.
                booksButton.setTextSize(2, theme.booksButtonTextSizeSp.toFloat())
                // The placeholder cover is set only until book info is present, so a real cover is
                // never replaced by it.
                if (!topControls.bookInfoSet) {
                    val bookCoverImage = views.bookCoverImage
                    _Collections.setBackgroundDrawableRes(bookCoverImage, theme.backgroundPrimary)
                    bookCoverImage.setImageDrawable(
                        ColorDrawable(
                            _Collections.color(theme.fillAlpha6, bookCoverImage)
                        )
                    )
                }
                _Collections.setBackgroundDrawableRes(
                    views.bookAuthorLoading,
                    theme.loadingViewBackground
                )
                _Collections.setBackgroundDrawableRes(
                    views.bookTitleLoading,
                    theme.loadingViewBackground
                )
                return Unit
            }

            25 -> {
                val booksTheme = o as BooksTheme
                (receiver as BottomBarPlayerViewController).theme.value = booksTheme
                return Unit
            }

            26 -> {
                val result = o as StartResult
                val holder = receiver as InstallSessionHolder
                // A result that arrives after the holder has lost its session is ignored.
                val currentSession = holder.installSession ?: return Unit
                val resultCode = result.resultCode
                // Code 1 is reported below as "already installed". Code 2 is a failure. Any other
                // code leaves the session untouched.
                if (resultCode != 1) {
                    if (resultCode != 2) {
                        return Unit
                    }

                    val exception = result.exception
                        ?: Exception("Session ${currentSession.sessionDescription} failed for unknown reason")
                    // For error code -1, sessions other than class 0 queue their requested modules
                    // and languages as deferred installs. Empty lists are not queued.
                    if (exception is SplitInstallException && exception.errorCode == -1) {
                        val installManager = holder.`this$0`.instance
                        // Sessions backed by a pending split install task fall back to a deferred install.
                        when (currentSession.classId) {
                            0 -> {
                            }

                            else -> {
                                val request = (currentSession.sessionState as PendingSplitInstallTask).request
                                val modules = request.cues.takeIf { it.isNotEmpty() }
                                if (modules != null) {
                                    installManager.deferredInstall(modules)
                                }
                                val languages = request.cueTimesUs.takeIf { it.isNotEmpty() }
                                if (languages != null) {
                                    installManager.deferredLanguageInstall(languages)
                                }
                            }
                        }
                        // Even after deferral the session ends as failed, with the original error
                        // attached as the cause.
                        holder.onSessionFailed(AlreadyInstalledException("Deferred install started", exception))
                    } else {
                        holder.onSessionFailed(exception)
                    }
                    return Unit
                }
                // Already-installed splits are reported through the failure path with no cause.
                holder.onSessionFailed(
                    AlreadyInstalledException(
                        "Splits ${currentSession.sessionDescription} already installed",
                        null
                    )
                )
                return Unit
            }

            27 -> {
                val loginInfo = o as LoginInfo?
                val accountInfoProxy = receiver as PassportAccountInfoProxyImpl
                // A null login clears the account value instead of publishing an empty account.
                if (loginInfo == null) {
                    accountInfoProxy.setValue(null)
                } else {
                    accountInfoProxy.setValue(
                        DivPassportAccountInfo(
                            loginInfo.primaryDisplayName,
                            loginInfo.email, loginInfo.avatar,
                            loginInfo.isChild,
                            loginInfo.hasPlus,
                            false, false, false
                        )
                    )
                }
                return Unit
            }

            28 -> {
                val drawable = o as Drawable
                val downloadHolder = receiver as DownloadViewHolder
                downloadHolder.viewBinding.bannerRoot.setBackground(drawable)
                return Unit
            }

            else -> {
                val downloadMemoryStats = o as DownloadMemoryStats?
                val memoryStatsHolder = receiver as DownloadMemoryStatsViewHolder
                val downloadsActivity = memoryStatsHolder.activity

                // The stats view is inflated once, on the first non-null stats, and the binding is
                // cached on the holder.
                if (memoryStatsHolder.viewBinding == null && downloadMemoryStats != null) {
                    val itemView = memoryStatsHolder.itemView as ViewGroup
                    val view = downloadsActivity.layoutInflater.inflate(
                        R.layout.download_memory_stats_view,
                        itemView,
                        false
                    )
                    itemView.addView(view)
                    // missingId is updated before each lookup, so the exception names the child
                    // that was not found.
                    var missingId = R.id.memory_stats_progress
                    val progressBar = Icons.findChildViewById(R.id.memory_stats_progress, view) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    missingId = R.id.memory_stats_summary
                    val summary = Icons.findChildViewById(R.id.memory_stats_summary, view) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    missingId = R.id.memory_stats_title
                    val title = Icons.findChildViewById(R.id.memory_stats_title, view) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    memoryStatsHolder.viewBinding = LibraryBookBinding(view as LinearLayout, progressBar, summary, title, 1)
                }
                val viewBinding = memoryStatsHolder.viewBinding
                if (viewBinding != null) {
                    val linearLayout = viewBinding.rootView as LinearLayout
                    // Null stats hide the row. It reappears on the next non-null update because
                    // the cached binding is reused.
                    if (downloadMemoryStats == null) {
                        _Collections.gone(linearLayout)
                    } else {
                        // 0 is View.VISIBLE. The summary shows free and total size, each formatted
                        // as a short file size.
                        linearLayout.setVisibility(0)
                        (viewBinding.preview as ProgressBar).setProgress(downloadMemoryStats.usedSpaceProgress)
                        (viewBinding.previewTitle as TextView).setText(
                            downloadsActivity.getString(
                                if (downloadMemoryStats.isSdCard) R.string.bro_downloads_sd_card_memory_stats_title else R.string.bro_downloads_phone_memory_stats_title
                            )
                        )
                        (viewBinding.previewAuthor as TextView).setText(
                            downloadsActivity.getString(
                                R.string.bro_downloads_phone_memory_stats_summary_format,
                                Formatter.formatShortFileSize(
                                    downloadsActivity,
                                    downloadMemoryStats.freeSizeBytes
                                ),
                                Formatter.formatShortFileSize(
                                    downloadsActivity,
                                    downloadMemoryStats.totalSizeBytes
                                )
                            )
                        )
                    }
                }

                return Unit
            }
        }
    }
}

/** The name the Kotlin callers use. */
typealias FunctionsWrap1 = `Functions$wrap$1`
