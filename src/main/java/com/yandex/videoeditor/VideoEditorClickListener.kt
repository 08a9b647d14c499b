/*
 * Dispatches clicks for many unrelated screens through one View.OnClickListener: the classId fixed
 * at construction picks a branch, and first and second carry the two objects that branch casts to
 * concrete types and acts on. Branches save an edited video on a background executor, copy text to
 * the clipboard, report analytics before forwarding a click, select payment methods, page promo
 * popups, forward list items to actions, build history and overflow menus, and expand or filter
 * dictionary example lists. Each branch depends on the caller pairing classId with arguments of
 * the expected types, since the casts run only when a click arrives. Branch 19 creates further
 * instances with classId 20, so one branch installs listeners that another branch handles.
 */
package com.yandex.videoeditor

import com.yandex.alice.contextmenu.popup.`ContextMenuSource$User`
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.`FeaturesFeedAction$ItemClicked`
import ru.yandex.searchplugin.dialog.ui.`DialogItemAssistViewHolder$ButtonViewHolder`
import ru.yandex.searchplugin.dialog.ui.`DialogToolbarController$Info$MenuItem`
import android.animation.LayoutTransition
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.evraro.visum.ViewHelpersLongClick
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.contextmenu.Alice2ContextMenuItem
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem
import com.yandex.alice.contextmenu.AliceContextMenuHolder
import com.yandex.alice.contextmenu.MenuItemInfoHolder
import com.yandex.alice.contextmenu.popup.ContextMenuSource
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.DialogAction
import com.yandex.browser.theme.dark.popup.WidgetPromoViewHolder
import com.yandex.bubbles.PopupBubbleDismiss
import com.yandex.lib.islandbottombar.IslandBottomBarAction
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorFragment
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorUiState
import com.yandex.pay.widgets.button.stickybutton.YPayStickyButton
import com.yandex.pay.widgets.button.stickybutton.metrica.StickyMetricaHolder
import com.yandex.payment.sdk.EventListenersHolder
import com.yandex.payment.sdk.ui.bind.AdditionalVerifyCardActivity
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import com.yandex.payment.sdk.ui.newbind.NewBindFragmentAction
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter
import com.yandex.promopopup.PromoPopupView
import com.yandex.promopopup.PromoPopupViewController
import com.yandex.promopopup.pages.PromoPopupAdapter
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.adapterdelegate.BaseListDelegatesAdapter
import com.yandex.smartcam.analytics.LogsProviderAction
import com.yandex.smartcam.menu.MenuDelimiterDelegate
import com.yandex.smartcam.menu.MenuItemAction
import com.yandex.smartcam.menu.MenuPopupWrapper
import com.yandex.smartcam.menu.TextMenuItem
import com.yandex.smartcam.menu.TextWithCheckboxMenuItem
import com.yandex.smartcam.menu.UpdatableMenuItem
import com.yandex.smartcam.screen.gallery.promo.GalleryPromoBottomSheet
import com.yandex.smartcam.screen.mode.ScreenV2CaptureButtonProvider
import com.yandex.smartcam.screen.mode.switcher.ModeListModel
import com.yandex.smartcam.view.CheckableImageButtonDelegate
import com.yandex.smartcamera.compose.kit.UtilsAction
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedAction
import com.yandex.smartcamera.multiplatform.featuresfeed.ui.FeaturesFeedAndroidViewItem
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureAction
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureController
import com.yandex.smartcamera.multiplatform.history.arch.HistoryState
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.smartcamera.search.SearchCameraModeFacadeAction
import com.yandex.smartcamera.search2.di.TcaMenuClickListener
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import com.yandex.smartcamera.text.view.EntityUi
import com.yandex.smartcamera.text.view.TextEntityView
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.CutViewHolder
import com.yandex.suggest.richview.view.BackgroundViewSpecProvider
import com.yandex.voicereader.service.VoiceReaderServiceAction
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import jason.statham.JasonCodeRunner

import okhttp3.ConnectionPoolApp as ConnectionPool
import okhttp3.internal.http.StatusLine

import org.chromium.content.browser.selection.`SelectionPopupControllerImpl$3`
import org.chromium.content.browser.selection.SelectionPopupControllerImpl

import ru.rustore.sdk.pushclient.n.e
import ru.yandex.mt.collections.Maps
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrSnackbarImpl
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.MtUiDictAdapter
import ru.yandex.mt.ui.dict.examples.ExamplesTabFilterAdapter
import ru.yandex.mt.ui.dict.examples.viewholder.ExampleTabViewHolder
import ru.yandex.mt.ui.dict.examples.viewholder.ExamplesFilterHeaderViewHolder
import ru.yandex.mt.ui.dict.examples.viewholder.ExamplesShowMoreViewHolder
import ru.yandex.mt.ui.dict.items.ExamplesItem
import ru.yandex.searchplugin.dialog.alicev2.`Alice2OverflowMenuController$makeMenuItems$alice2DescriptionItems$1$1` as Alice2DescriptionItem
import ru.yandex.searchplugin.dialog.alicev2.Alice2PopupWindowFactory
import com.yandex.alice.contextmenu.popup.Alice2PopupContent
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogToolbarController

import yads.AliceMenuActionsHandler
import yads.ExamplesAdapterDelegate

/**
 * Holds no state beyond its three constructor values, so an instance stays bound to one branch and
 * one pair of arguments for its whole life; first and second are exposed as public JVM fields.
 */
class VideoEditorClickListener(
    private val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : View.OnClickListener {
    /**
     * Every branch returns as soon as its work is done, so only one branch runs per click; any
     * classId outside 0 to 28 falls to the else branch, which treats the pair as an assist button
     * holder and a dialog action.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val activity = first as VideoEditorActivity
                // A null URI or an activity that is not yet prepared makes the click do nothing;
                // none of the saving steps below run then.
                val sourceUri = second as Uri?
                if (sourceUri != null && activity.mPrepared) {
                    // Playback stops and the clicked button disables itself before the save is
                    // queued, so the button stops taking taps while the saving indicator is shown.
                    activity.mVideoView.stopPlayback()
                    view.isEnabled = false
                    activity.findViewById<View>(R.id.saving_indicator).visibility = View.VISIBLE
                    // Both checkbox states are read here on the click and passed as plain
                    // booleans, so toggling them afterwards does not change a save that has
                    // already started.
                    val addPhoto = activity.mAddImageView.isChecked
                    val muteAudio = activity.mRemoveAudioView.isChecked
                    // The save runs on the shared background executor; the task takes the mute
                    // flag before the add-photo flag, the reverse of the order in which they were
                    // read.
                    VideoEditExecutorsProvider.BACKGROUND_EXECUTOR.execute(
                        VideoEditorSaveTask(
                            activity,
                            sourceUri,
                            muteAudio,
                            addPhoto,
                        )
                    )
                }
                return
            }

            1 -> {
                val fragment = first as PaymentResultErrorFragment
                val uiState = second as PaymentResultErrorUiState
                // The error's session id is copied as an unlabeled plain-text clip; the !! turns a
                // missing clipboard service into a NullPointerException.
                val clipboardManager = fragment.binding.rootView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboardManager!!.setPrimaryClip(ClipData.newPlainText("", uiState.sessionId))
                // A snackbar confirms the copy through the view model's snackbar emitter.
                fragment.viewModel.snackbarDataEmitter.emitSnackbarData(
                    SnackbarEvent.Show(R.string.ypay_payment_result_error_copy_code)
                )
                return
            }

            2 -> {
                val stickyButton = first as YPayStickyButton
                val listener = second as View.OnClickListener?
                val metrica = StickyMetricaHolder.metrica(stickyButton.context)
                // host_sdk is always present; when receivedData is null the safe call yields null
                // and toString turns it into the text "null".
                val map = mapOf("host_sdk" to stickyButton.receivedData?.hostLibrary.toString())
                val data = stickyButton.receivedData
                val sessionKey = data?.sessionKey
                // Entries go in as session_id (only when a session key exists), then description,
                // then host_sdk; putAll runs last, so its key wins over any earlier one of the
                // same name.
                val params = buildMap {
                    sessionKey?.let { put("session_id", it) }
                    // The description is a fixed text literal sent with every click.
                    put("description", "\u041a\u043b\u0438\u043a \u043f\u043e \u0441\u0442\u0438\u043a\u0438 \u043a\u043d\u043e\u043f\u043a\u0435")
                    putAll(map)
                }
                // The event is reported before the wrapped listener runs, so the click is recorded
                // even when no listener was supplied and reporting is the whole effect.
                metrica.reporter.reportEvent("pay_sticky_button_clicked", params)
                listener?.onClick(view)
                return
            }

            3 -> {
                // Copies the string given at construction, not the TextView's current text; the
                // view only supplies a Context for looking up the clipboard service.
                val textView = first as TextView
                val clippedText = second as String
                val componentManager = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                componentManager!!.setPrimaryClip(ClipData.newPlainText("", clippedText))
                return
            }

            4 -> {
                // Runs the bind action handed in at construction, then looks up the event listener
                // by the activity's key; branch 5 does the same for the card binding activity.
                val runnable = first as NewBindFragmentAction
                val activity = second as AdditionalVerifyCardActivity
                runnable.invoke()
                EventListenersHolder.getListener(activity.baseComponent.eventListenerKey())
                return
            }

            5 -> {
                val action = first as NewBindFragmentAction
                val bindCardActivity = second as BindCardActivity
                action.invoke()
                EventListenersHolder.getListener(bindCardActivity.baseComponent.eventListenerKey())
                return
            }

            6 -> {
                val methodsViewHolder = first as SelectPaymentAdapter.BaseCardViewHolder
                val paymentAdapter = second as SelectPaymentAdapter
                // Clicks on a detached holder (NO_POSITION) or on the row that is already selected
                // are ignored, so reselecting the current method does not fire
                // onSelectPaymentMethod again.
                if (methodsViewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION || methodsViewHolder.isItemSelected(methodsViewHolder.bindingAdapterPosition)
                ) {
                    return
                }

                // The soft keyboard is hidden using the clicked view's window token before the
                // selection changes.
                val componentManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                componentManager!!.hideSoftInputFromWindow(view.windowToken, 0)

                val clickedPosition = methodsViewHolder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    // The adapter stores the selected method object, rebinds every row with
                    // notifyDataSetChanged so both old and new selection redraw, and then tells
                    // its listener the position.
                    paymentAdapter.selectedMethod = paymentAdapter.methods[clickedPosition]
                    paymentAdapter.notifyDataSetChanged()
                    paymentAdapter.listener.onSelectPaymentMethod(clickedPosition)
                }
                return
            }

            7 -> {
                // Unlike branch 6, an already selected row is not skipped, so clicking it notifies
                // the listener again; the keyboard is hidden through the holder's textUi window
                // token instead of the clicked view.
                val viewHolder = first as SelectPaymentAdapter.BaseCardViewHolder
                val paymentAdapter = second as SelectPaymentAdapter
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return
                }

                val componentManager = viewHolder.textUi.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                componentManager!!.hideSoftInputFromWindow(viewHolder.textUi.windowToken, 0)

                val clickedPosition = viewHolder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    paymentAdapter.selectedMethod = paymentAdapter.methods[clickedPosition]
                    paymentAdapter.notifyDataSetChanged()
                    paymentAdapter.listener.onSelectPaymentMethod(clickedPosition)
                }
                return
            }

            8 -> {
                val pageAdapter = first as PromoPopupAdapter
                val viewHolder = second as WidgetPromoViewHolder
                val listener = pageAdapter.pageClickListener as ConnectionPool
                val position = viewHolder.bindingAdapterPosition
                val controller: StatusLine = (listener.delegate as PromoPopupView).controller
                // A first fully visible position of -1 finishes the promo at once instead of
                // scrolling.
                val firstAlignedItemPosition = (controller.message as PromoPopupViewController).firstCompletelyVisiblePosition
                if (firstAlignedItemPosition == -1) {
                    (controller.protocol as PromoPopupView.OnPromoFinishedListener).onPromoFinished()
                    return
                }

                // A click on or after the aligned page moves forward, a click before it moves
                // back: with the aligned page at 2, a click on page 3 gives 3, a click on page 2
                // also gives 3, and a click on page 1 gives 1.
                val nextPosition = if (position >= firstAlignedItemPosition) firstAlignedItemPosition + 1 else firstAlignedItemPosition - 1
                // A target at or beyond controller.code finishes the promo; a negative target, as
                // when moving back from page 0, does nothing.
                if (nextPosition >= controller.code) {
                    (controller.protocol as PromoPopupView.OnPromoFinishedListener).onPromoFinished()
                } else if (nextPosition >= 0) {
                    (controller.message as PromoPopupViewController).scrollToPosition(nextPosition)
                }
                return
            }

            9 -> {
                val holder = first as GalleryPromoBottomSheet.ViewHolder
                val promoAdapter = second as GalleryPromoBottomSheet.Adapter
                val position = holder.bindingAdapterPosition
                val action = promoAdapter.itemClick
                val list = promoAdapter.items
                // An out-of-range position, including NO_POSITION (-1) for a detached holder,
                // yields a null item, but itemClick is still called with that position.
                val clickedItem = if (position >= 0 && position < list.size) list.get(position) else null
                action.invoke(clickedItem, position)
                return
            }

            10 -> {
                val action = first as LogsProviderAction
                val holder = second as AdapterDelegateViewHolder<*>
                // The holder's bound item is read at click time, so the action gets whatever item
                // the row holds now, not the one it held when the listener was set.
                val item = holder.mItem
                action.invoke(item)
                return
            }

            11 -> {
                val captureMode = first as SmartCameraScreenMode
                val provider = second as ScreenV2CaptureButtonProvider
                val logger = provider.screenLogger.logsProvider
                // The tap is logged for every mode, and the capture callback, which may be null,
                // then runs with the mode bound at construction.
                logger.reportEvent("IMAGE_SEARCH_CAPTURE_BUTTON_TAP")
                val listener = provider.onModeCaptureClick
                listener?.invoke(captureMode)
                return
            }

            12 -> {
                val holder = first as AdapterDelegateViewHolder<*>
                val action = second as IslandBottomBarAction
                // Passes both the adapter position and the mode; the cast requires the row's item
                // to be a ModeListModel.
                action.invoke(holder.bindingAdapterPosition, (holder.mItem as ModeListModel).mode)
                return
            }

            13 -> {
                val actionHandler = first as AliceMenuActionsHandler
                val holder = second as AdapterDelegateViewHolder<*>
                val store = actionHandler.feature as JasonCodeRunner
                val item = holder.mItem
                // The click is not handled here: the item's id is wrapped in an ItemClicked action
                // and sent to the store.
                val action = `FeaturesFeedAction$ItemClicked`((item as FeaturesFeedAndroidViewItem).id)
                (store.debugger as Store).send(action)
                return
            }

            14 -> {
                val feature = first as HistoryFeatureController
                val context = second as Context
                // A fresh adapter and popup are built on every click, so the menu text and
                // checkbox state follow the current history state each time the menu opens.
                val adapter = BaseListDelegatesAdapter<Any>(
                    SvgConfig(arrayOf<AdapterDelegate>()), UtilsAction(7)
                )
                val manager = feature.themeProvider
                // Two delegates are registered, one with the plain text row layout and one with
                // the text-with-checkbox layout, each with its own MenuItemAction variant.
                val delegate = AdapterDelegate(
                    R.layout.smartcam_menu_item_text_view,
                    MenuDelimiterDelegate.INSTANCE1,
                    MenuItemAction(manager, 1)
                )
                val delegatesManager = adapter.delegatesManager
                // Each delegate is registered only once
                if (!delegatesManager.defs.contains(delegate)) {
                    delegatesManager.defs.add(delegate)
                }
                val manager2 = feature.themeProvider
                val delegate2 = AdapterDelegate(
                    R.layout.smartcam_menu_item_text_with_checkbox,
                    MenuDelimiterDelegate.INSTANCE2,
                    MenuItemAction(manager2, 3)
                )
                if (!delegatesManager.defs.contains(delegate2)) {
                    delegatesManager.defs.add(delegate2)
                }
                // The popup is anchored to the feature's menu button, and its item clicks go
                // through a TcaMenuClickListener bound to the popup.
                val popup = MenuPopupWrapper(feature.menuButton, adapter, manager2)
                popup.menuItemClickListener = TcaMenuClickListener(popup, 3)
                val clearText = context.getString(R.string.smartcamera_history_menu_clear)
                val textAction = HistoryFeatureAction(feature, 1)
                val textWithCheckbox = TextMenuItem(clearText, null, textAction)
                val checkboxText = context.getString(R.string.smartcamera_history_menu_save)
                // The checkbox starts from the saved setting only when the state is Authorized;
                // any other state shows it as checked (true).
                val state = (feature.feature.metricaEnvironment as Store).mutableState.value as HistoryState
                var authorizedState = if (state is HistoryState.Authorized) state else null
                var saveHistoryEnabled = if (authorizedState != null) authorizedState.historySettings.saveHistoryEnabled else true
                val checkboxAction = HistoryFeatureAction(feature, 2)
                // Two rows in fixed order, clear first and the save-history checkbox second; items
                // is cleared before the add, so the list holds only these two.
                val menuItems = listOf<UpdatableMenuItem>(textWithCheckbox, TextWithCheckboxMenuItem(checkboxText, saveHistoryEnabled, checkboxAction))
                adapter.items.clear()
                adapter.items.addAll(menuItems)
                adapter.notifyDataSetChanged()
                // The popup opens only after its items are set and the adapter is notified.
                popup.show()
                return
            }

            15 -> {
                // Branches 15 and 16 do the same thing: the holder's current item is passed to the
                // HistoryFeatureAction given at construction.
                val action = first as HistoryFeatureAction
                val holder = second as AdapterDelegateViewHolder<*>
                val item = holder.mItem
                action.invoke(item)
                return
            }

            16 -> {
                val action = first as HistoryFeatureAction
                val holder = second as AdapterDelegateViewHolder<*>
                val item = holder.mItem
                action.invoke(item)
                return
            }

            17 -> {
                val action = first as SearchCameraModeFacadeAction
                val holder = second as AdapterDelegateViewHolder<*>
                // Forwards the holder's bound item, read at click time, to the search camera mode
                // action.
                val item = holder.mItem
                action.invoke(item)
                return
            }

            18 -> {
                val containerManager = first as EntitiesTextBottomSheetResultsViewHolder
                val listener = second as Function0<*>
                // The speak button is logged before the callback runs, so the log entry is written
                // whatever the callback does.
                containerManager.logButtonAction("speak")
                listener.invoke()
                return
            }

            19 -> {
                val textEntityView = first as TextEntityView
                val entities = second as List<EntityUi?>
                val layoutManager = textEntityView.moreEntitiesContainer
                // The extra container is revealed and the show-more label hidden; the new
                // LayoutTransition animates added rows, but with CHANGE_APPEARING disabled the
                // existing children do not animate their shift as rows arrive.
                layoutManager.visibility = View.VISIBLE
                val transition = LayoutTransition()
                transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                layoutManager.setLayoutTransition(transition)
                textEntityView.showMoreTextView.visibility = View.GONE
                // Starts from index 1, so the first entity never gets a row here: a list of 3
                // entities adds 2 rows, and a list of 1 adds none.
                for (index in 1 until entities.size) {
                    val inflatedView = textEntityView.layoutInflater.inflate(R.layout.smartcamera_text_entity_textonly_layout, layoutManager, false) as TextView
                    val entity = entities.get(index)
                    val themeTextColorRes = textEntityView.themeTextColorRes
                    themeTextColorRes?.let { inflatedView.setTextColor(it) }
                    // entity!! throws on a null element, even though the list type allows nulls.
                    inflatedView.text = entity!!.text
                    val checkableAction = CheckableImageButtonDelegate(entity, 17)
                    ViewCompat.setAccessibilityDelegate(inflatedView, checkableAction)
                    // Each row gets a branch 20 click listener bound to its own entity, and a
                    // long-click handler built from the same view and entity.
                    inflatedView.setOnClickListener(VideoEditorClickListener(20, textEntityView, entity))
                    inflatedView.setOnLongClickListener(ViewHelpersLongClick(4, textEntityView, entity))
                    layoutManager.addView(inflatedView)
                }
                return
            }

            20 -> {
                val textEntityView = first as TextEntityView
                val entity = second as EntityUi
                val listener = textEntityView.onClick
                // The view's onClick callback is read at click time; if it is unset, the click is
                // ignored.
                listener?.invoke(entity)
                return
            }

            21 -> {
                val viewHolder = first as CutViewHolder
                val item = second as SuggestPosition
                // Hands the holder's action listener the action code 8 and the suggest position,
                // with null for the other two arguments.
                viewHolder.mActionListener.onSuggestAction(8, null, item, null)
                return
            }

            22 -> {
                val bubble = first as BackgroundViewSpecProvider
                val lifo = second as View.OnClickListener
                // The wrapped listener runs only while shouldFill is false; otherwise the click is
                // swallowed.
                if (!bubble.shouldFill) {
                    lifo.onClick(view)
                }
                return
            }

            23 -> {
                val runnable = first as Runnable
                val overlay = second as View
                // The runnable runs, and then the overlay's click listener is removed.
                runnable.run()
                overlay.setOnClickListener(null)
                return
            }

            24 -> {
                val action = first as VoiceReaderServiceAction
                val textEntity = second as Intent
                val callback = action.first as SelectionPopupControllerImpl
                Maps.record("MobileActionMode.ProcessTextIntent")
                // The last selected text goes through sanitizeQuery with a limit of 100000; an
                // empty result means no intent is sent.
                val sanitizedSelectedText = SelectionPopupControllerImpl.sanitizeQuery(100000, callback.mLastSelectedText)
                if (!TextUtils.isEmpty(sanitizedSelectedText)) {
                    // The text is placed in the PROCESS_TEXT extra, the standard Android key for
                    // text-processing activities.
                    textEntity.putExtra("android.intent.extra.PROCESS_TEXT", sanitizedSelectedText)
                    try {
                        // If no activity handles the intent, the ActivityNotFoundException is
                        // caught and the click ends without any effect.
                        callback.mWindowAndroid.showIntent(textEntity, `SelectionPopupControllerImpl$3`(callback, 0), null as Int?)
                    } catch (exception: ActivityNotFoundException) {
                    }

                }
                return
            }

            25 -> {
                val runnable = first as RealtimeOcrSnackbarImpl
                val entity = second as Runnable?
                runnable.dismiss()
                entity?.run()
                return
            }

            26 -> {
                val holder = first as ExampleTabViewHolder
                val adapter = second as ExamplesTabFilterAdapter
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // The tab adapter's listener leads to the filter header holder, whose listener is
                // the examples delegate that owns the shared items list and the dictionary
                // adapter.
                val viewHolder = (adapter.listener as e).b as ExamplesFilterHeaderViewHolder
                val delegate = viewHolder.listener
                val sourcePosition = viewHolder.bindingAdapterPosition
                // Tab 0 gives -1 and takes the show-all path below; tab k keeps only type 13 rows
                // whose index is k - 1.
                val lastVisiblePosition = position - 1
                // The adapter position just after the header, where all the range notifications
                // below begin.
                val firstHiddenPosition = sourcePosition + 1
                val items = delegate.items as ArrayList<ExamplesItem>
                // Counts the rows shown before the change: visible type 13 rows plus a visible
                // type 14 row.
                var itemsVisibleCount = 0
                for (item2 in items) {
                    if ((item2.itemViewType == 13 || item2.itemViewType == 14) && item2.visible) {
                        itemsVisibleCount++
                    }
                }

                // Show-all path: the first 10 type 13 rows are made visible and the rest hidden;
                // if any were hidden, a show-more row is appended, or an existing trailing type 14
                // row is reused with index i + 1 and made visible.
                val newItemsVisibleCount = if (lastVisiblePosition < 0) {
                    var i = 0
                    var maxItemsShown = false
                    for (item3 in items) {
                        if (item3.itemViewType == 13) {
                            if (i < 10) {
                                item3.visible = true
                                i++
                            } else {
                                item3.visible = false
                                maxItemsShown = true
                            }
                        }
                    }

                    val i2 = i + 1
                    if (maxItemsShown) {
                        val items1 = delegate.items as ArrayList<ExamplesItem>
                        if (items1.isEmpty() || items1.last().itemViewType != 14) {
                            items.add(delegate.createShowMoreItem(i2))
                        } else {
                            val item4 = items.last()
                            item4.index = i2
                            item4.visible = true
                        }
                    }

                    // The result includes the show-more row: with 15 type 13 rows it is 10 + 1 =
                    // 11 and the show-more index is 11; with 7 rows it is 7.
                    i + ((if (maxItemsShown) 1 else 0))
                } else {
                    // Filter path: only type 13 rows whose index equals lastVisiblePosition stay
                    // visible, every type 14 row is hidden, and shown counts the matches.
                    var shown = 0
                    for (item5 in items) {
                        val equal = item5.itemViewType == 13
                        if (equal) {
                            if (item5.index == lastVisiblePosition) {
                                shown++
                            }
                            item5.visible = item5.index == lastVisiblePosition
                        }
                        if (item5.itemViewType == 14) {
                            item5.visible = false
                        }
                    }

                    shown
                }

                val adapter2 = delegate.adapter as MtUiDictAdapter?
                if (itemsVisibleCount > newItemsVisibleCount) {
                    adapter2?.notifyItemRangeChanged(firstHiddenPosition, newItemsVisibleCount)
                    val adapter = delegate.adapter as MtUiDictAdapter?
                    adapter?.notifyItemRangeRemoved(firstHiddenPosition + newItemsVisibleCount, itemsVisibleCount - newItemsVisibleCount)
                } else if (itemsVisibleCount < newItemsVisibleCount) {
                    adapter2?.notifyItemRangeChanged(firstHiddenPosition, itemsVisibleCount)
                    val adapter = delegate.adapter as MtUiDictAdapter?
                    adapter?.notifyItemRangeInserted(firstHiddenPosition + itemsVisibleCount, newItemsVisibleCount - itemsVisibleCount)
                } else {
                    adapter2?.notifyItemRangeChanged(firstHiddenPosition, newItemsVisibleCount)
                }

                (delegate.dialog as NewTranslateDialog).requirePresenter().model.trackExamplesGroupToggled()
                // The checked tab moves to the clicked one; only the tab that was checked before
                // is refreshed here.
                val previousPosition = adapter.checkedPosition
                adapter.checkedPosition = position
                adapter.notifyItemChanged(previousPosition)
                return
            }

            27 -> {
                val holder = first as ExamplesShowMoreViewHolder
                val delegate = second as ExamplesAdapterDelegate
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                val items = delegate.items as ArrayList<ExamplesItem>
                val adapter = delegate.adapter as MtUiDictAdapter?
                val dictItem = adapter?.getDictItem(position) as? ExamplesItem ?: return

                val hiddenItemIndex = dictItem.index
                var newVisibleItemsCount = 0
                // Reveals up to 12 hidden type 13 rows, scanning forward from that index; with 20
                // hidden rows at or after index 11, exactly 12 become visible.
                for (i in hiddenItemIndex until items.size) {
                    val item = items.get(i)
                    if (!item.visible && item.itemViewType == 13) {
                        newVisibleItemsCount++
                        item.visible = true
                    }
                    if (newVisibleItemsCount == 12) {
                        break
                    }
                }

                val items2 = delegate.items as ArrayList<ExamplesItem>
                val isShowMoreItem = !items2.isEmpty() && items2.last().itemViewType == 14
                // If only one row was revealed and the list ends with a type 14 row, the row at
                // this position is rebound, the last item is removed from the list, and the branch
                // ends without tracking the toggle.
                if (newVisibleItemsCount == 1 && isShowMoreItem) {
                    (delegate.adapter as MtUiDictAdapter?)?.notifyItemChanged(position)
                    items.removeAt(items.size - 1)
                    return
                }
                (delegate.adapter as MtUiDictAdapter?)?.notifyItemRangeInserted(position, newVisibleItemsCount)
                // Counts the rows left past the revealed block: with 30 items, index 11, 12
                // revealed and a trailing show-more row, 30 - 11 - 12 - 1 = 6 remain, so the row
                // stays and its index moves to 23.
                val remainingItemsCount = items.size - hiddenItemIndex - newVisibleItemsCount - ((if (isShowMoreItem) 1 else 0))
                // When nothing remains, the last item is removed and its adapter slot just after
                // the inserted block is notified as removed.
                if (remainingItemsCount == 0) {
                    items.removeAt(items.size - 1)
                    (delegate.adapter as MtUiDictAdapter?)?.notifyItemRemoved(position + newVisibleItemsCount)
                } else {
                    dictItem.index += newVisibleItemsCount
                }

                (delegate.dialog as NewTranslateDialog).requirePresenter().model.trackExamplesGroupToggled()
                return
            }

            28 -> {
                val count = first as ExamplesAdapterDelegate
                val adapter = second as ImageView
                val manager = count.logger as AliceDialogLogger
                val parent = count.container as ViewGroup
                // The menu opening is logged before the item list is built.
                manager.log(DialogStage.TOOLBAR_MENU_OPENED)
                // Starts from the holder's overflow items; description items may be appended to
                // this list further down.
                var contextMenuItems: List<Alice2ContextMenuItem> = ((count.dialog as `Yatagan$WowComponent$CachingProviderImpl`).get() as AliceContextMenuHolder).overflowMenuItems
                val dialogInfo = (count.toolbarInfo as Optional<*>).value as DialogToolbarController?
                if (dialogInfo != null) {
                    // Only text items take part in the title comparison; items of any other kind
                    // are left out of it.
                    val destination = ArrayList<Alice2ContextMenuTextItem>()
                    for (item2 in contextMenuItems) {
                        if (item2 is Alice2ContextMenuTextItem) {
                            destination.add(item2)
                        }
                    }

                    val itemTitles = ArrayList<String?>(destination.size)
                    for (item3 in destination) {
                        // Each title is resolved from its string resource so it can be compared
                        // with the ref titles as plain strings.
                        itemTitles.add(parent.context.getString(item3.title))
                    }

                    // Description items are added only when the leading menu titles differ from the dialog's refs
                    var titlesChanged = false
                    val menuInfo = dialogInfo.mDialogInfo
                    // The comparison runs only when refs exist and there are at least as many text
                    // titles as refs; it walks the first refs.size titles in order and stops at
                    // the first mismatch.
                    if (menuInfo != null && !menuInfo.refs.isEmpty() && itemTitles.size >= menuInfo.refs.size) {
                        for (index in 0 until menuInfo.refs.size) {
                            val string = itemTitles.get(index)
                            val item = menuInfo.refs.get(index) as `DialogToolbarController$Info$MenuItem`
                            if (string != item.title) {
                                titlesChanged = true
                                break
                            }
                        }
                    }

                    val refs = dialogInfo.mDialogInfo?.refs ?: emptyList<Any?>()
                    // On a mismatch, one description item per ref is appended after the existing
                    // items, in ref order.
                    if (titlesChanged && !refs.isEmpty()) {
                        val descriptionItems = ArrayList<Alice2DescriptionItem>(refs.size)
                        for (ref in refs) {
                            descriptionItems.add(Alice2DescriptionItem(count, ref as `DialogToolbarController$Info$MenuItem`))
                        }
                        contextMenuItems = contextMenuItems + descriptionItems
                    }
                }

                // The popup content combines the root and parent views as its source, the menu
                // items, and the dialog id used for item info.
                val contextMenuSource = `ContextMenuSource$User`(count.root as ViewGroup, parent, 2)
                val dialogId = (count.items as AliceHost).mAliceDependencies as DialogId
                val menuItemInfoHolder = MenuItemInfoHolder.DialogHolder(dialogId)
                val popupContent = Alice2PopupContent(contextMenuSource, contextMenuItems, menuItemInfoHolder)
                val popupWindow = (count.popupFactory as Alice2PopupWindowFactory).create(popupContent)
                popupWindow.showBelowAnchor(popupContent)
                // The dismiss listener is set after the popup is shown, and its handler gets the
                // ImageView passed as second.
                popupWindow.setOnDismissListener(PopupBubbleDismiss(adapter, 8))
                return
            }

            else -> {
                val viewHolder = first as `DialogItemAssistViewHolder$ButtonViewHolder`
                val action = second as DialogAction
                (viewHolder.outer.mLogger as AliceDialogLogger).log(DialogStage.ACTION_CLICK)
                viewHolder.mDirectivePerformer.cancelCurrentOperationAndHandleDirectives(action.directives)
                return
            }
        }
    }
}
