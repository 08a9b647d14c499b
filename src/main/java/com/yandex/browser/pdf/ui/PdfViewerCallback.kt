/*
 * Bundles 30 small callbacks into one single-argument function object, and picks which one runs
 * from classId. The two captured values arg0 and arg1 have no fixed type. Each private handler
 * casts them, and the incoming p1, to the types it expects, so a classId paired with the wrong
 * captured values fails with ClassCastException when invoked, not when constructed. The handlers
 * touch PDF URL grants, link-to-text sharing, tray buttons, menu expansion events, personal-info
 * field actions, account JSON storage, language preferences and lifecycle observers. Most return
 * Unit; invoke3 returns a new TrayButtonsState, invoke5 returns true, and invoke14 and invoke29
 * return a disposal result.
 */
package com.yandex.browser.pdf.ui

import com.yandex.browser.report.MainReporter

import J.N

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.`NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`
import androidx.room.util.DBUtilApp

import coil.util._FileSystems
import coil.util._Lifecycles

import com.galraro.slab.SlabLifecycleObserver
import com.yandex.browser.preferences.language.ManualLanguageSelection
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.iot.IotSdkAuthorizationApiGetAccountByUidCoroutine
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCreator
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikDocumentRootFragment
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState
import com.yandex.browser.lib.slowvideo.SlowVideoNotificationController
import com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationCloseType
import com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.group.CloudyState
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupHolder
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tabui.group.TabManagerSyncPromoController
import com.yandex.browser.menu.divmenu.DivMenuEventDispatcher
import com.yandex.browser.morda.markdown.DivMarkdownExtensionHandler
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoDisplayer
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabPopup
import com.yandex.browser.newfavorites.NewFavoritesSnackbars
import com.yandex.browser.newfavorites.NewFavoritesSnackbarsActionListener
import com.yandex.browser.omnibar.bars.address.phone.`TitlePositionChangerBase$TrayObserver` as TrayObserver
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker
import com.yandex.browser.onboarding.PopupReportManager
import com.yandex.browser.personaldata.ui.view.`EditableTextView$Icon` as Icon
import com.yandex.browser.personalinfo.detail.fields.AddressFieldViewController
import com.yandex.browser.personalinfo.detail.fields.CompanyFieldViewController
import com.yandex.browser.personalinfo.detail.fields.EmailFieldViewController
import com.yandex.browser.personalinfo.detail.fields.GenderFieldViewController
import com.yandex.browser.personalinfo.detail.fields.name.OtherNameFieldViewController
import com.yandex.browser.personalinfo.detail.viewholder.AddressViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.NameViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.SingleClickableViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.SingleEditableViewHolder
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController.LoginCallback
import com.yandex.browser.portal.auth.impl.login.LoginFlowProcess.LoginFlowResult
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsViewModel
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileViewModel
import com.yandex.browser.singletab.UtilsKtCloseTypeCallback
import com.yandex.browser.tabs.DesktopModeByDefaultHelperChangeListener
import com.yandex.browser.tabs.TabControllerFragmentBasedLayoutFunctionReference
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.videotranslate.DismissDialogOnWebContentsHideObserverLifecycleObserver
import com.yandex.omnibarmenu.MenuEventObserver
import com.yandex.yazeka.R

import kotlinx.coroutines.launch

import org.chromium.url.GURL
import org.json.JSONException
import org.json.JSONObject

import ru.yandex.mt.collections.recordTimesHistogram
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.menu.ShowMenuAccess.ShowMenuState
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

/** Single-argument callback whose behaviour is selected by [classId]. */
class `PdfViewerFragment$$ExternalSyntheticLambda2`(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?,
) : Function1<Any?, Any?> {
    /**
     * Dispatch is by value alone: 0 through 28 map to their own handler, and any other value,
     * negative ones included, falls through to invoke29.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        4 -> invoke4(p1)
        5 -> invoke5(p1)
        6 -> invoke6(p1)
        7 -> invoke7(p1)
        8 -> invoke8(p1)
        9 -> invoke9(p1)
        10 -> invoke10(p1)
        11 -> invoke11(p1)
        12 -> invoke12(p1)
        13 -> invoke13(p1)
        14 -> invoke14(p1)
        15 -> invoke15(p1)
        16 -> invoke16(p1)
        17 -> invoke17(p1)
        18 -> invoke18(p1)
        19 -> invoke19(p1)
        20 -> invoke20(p1)
        21 -> invoke21(p1)
        22 -> invoke22(p1)
        23 -> invoke23(p1)
        24 -> invoke24(p1)
        25 -> invoke25(p1)
        26 -> invoke26(p1)
        27 -> invoke27(p1)
        28 -> invoke28(p1)
        else -> invoke29(p1)
    }

    /**
     * A null Uri does nothing. Otherwise the code asks for a persistable read grant, then reports
     * the URL string to the fragment's view model as a PdfUrlChanged event.
     */
    private fun invoke0(p1: Any?): Any? {
        val context = arg0 as Context
        val fragment = arg1 as PdfViewerFragment
        (p1 as Uri?)?.let { uri ->
            try {
                // Only RemoteException is swallowed here; any other exception from the grant
                // escapes before the view model hears of the URL.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (_: RemoteException) {
                // Ignored; the URL is still passed on to the view model.
            }
            val viewModel = fragment.viewModel as PdfViewerViewModel
            viewModel.onUiEvent(PdfViewerUiEvent.PdfUrlChanged(uri.toString()))
        }
        return Unit
    }

    private fun invoke1(p1: Any?): Any? {
        val creator = arg0 as LinkToTextCreator
        val str = arg1 as String
        val link = (p1 as GURL).spec
        // Elapsed generation time in milliseconds, measured from the creator's recorded start up
        // to the moment this result arrives.
        recordTimesHistogram(
            System.currentTimeMillis() - creator.startGenerationLinkTimeMs,
            "ABRO.Sharing.TimeToGenerateLinkToText"
        )
        val webContents = creator.webContents
        if (webContents != null) {
            N.MNJqVjyt(webContents)
        }

        // With no result callback no dialog is shown, but the cleanup below still runs.
        creator.resultCallback?.showShareDialog(
            Uri.parse(link).buildUpon().encodedFragment(":~:text=$str").toString()
        )

        // Cleanup order: the timeout task, then the receiver, then the callback, then the state.
        // The callback is nulled only after showShareDialog has used it.
        creator.timeoutTask?.mRunnable = null
        creator.timeoutTask = null

        creator.textFragmentReceiver?.close()
        creator.textFragmentReceiver = null

        creator.resultCallback = null
        // The state changes last, after every per-request field has been cleared.
        creator.linkGenerationState = 1

        return Unit
    }

    /**
     * A null LifecycleOwner registers nothing. Otherwise one observer built from the root and the
     * fragment is added to the owner's lifecycle.
     */
    private fun invoke2(p1: Any?): Any? {
        val root = arg0 as NodeChain
        val fragment = arg1 as SovetnikDocumentRootFragment

        (p1 as LifecycleOwner?)?.let { it ->
            it.lifecycle
                ?.addObserver(
                    DismissDialogOnWebContentsHideObserverLifecycleObserver(1, root, fragment)
                )
        }
        return Unit
    }

    /**
     * Rebuilds the tray state from the buttons _Lifecycles extracts from the incoming state, and
     * returns that new state. A null input yields an empty state and launches nothing.
     */
    private fun invoke3(p1: Any?): Any? {
        val client = arg0 as MapiClientImpl
        val downloadId = arg1 as String

        val source = p1 as TrayButtonsState?
        val source2 = source?.let { _Lifecycles.`_access$extractButtonsWithTtl`(it) }
            ?: emptyList()

        // toSet drops duplicates, so a list [a, b, a] gives the set {a, b}, and exactly two
        // coroutines start below.
        val newSet = source2.map { it as TrayButton }.toSet()
        val state = TrayButtonsState(newSet)

        for (button in newSet) {
            // The coroutine scope is taken from the client's mapiResponseMapper, and one coroutine
            // is launched per distinct button with the client and the download id.
            val scope = client.mapiResponseMapper as TabCoroutineScope
            scope.launch(block = IotSdkAuthorizationApiGetAccountByUidCoroutine(button, client, downloadId, null, 14))
        }

        return state
    }

    /**
     * A null close type is ignored. Otherwise the view is hidden before the close type is passed
     * on to the callback.
     */
    private fun invoke4(p1: Any?): Any? {
        val displayer = arg0 as SlowVideoNotificationController
        val dialog = arg1 as UtilsKtCloseTypeCallback
        val type = p1 as SlowVideoNotificationCloseType?
        if (type != null) {
            displayer.controller.hideView()
            dialog.invoke(type)
        }
        return Unit
    }

    /**
     * p1 is an index into the captured items; an index outside the list throws
     * IndexOutOfBoundsException. arg1 is another instance of this same class, so the close type is
     * routed through that instance's own classId. Returns true.
     */
    private fun invoke5(p1: Any?): Any? {
        val items = arg0 as List<SlowVideoNotificationDialogItem>
        val closeListener = arg1 as PdfViewerCallback
        val index = p1 as Int
        closeListener.invoke(items[index].closeType)
        return true
    }

    /**
     * Makes the group with the given id the active one. An id the controller cannot find returns
     * without touching the holder.
     */
    private fun invoke6(p1: Any?): Any? {
        val controller = arg0 as ActiveTabGroupController
        val activeTabGroupHolder = arg1 as ActiveTabGroupHolder
        val tabGroupId = p1 as TabGroupId

        val findGroupById = (controller.tabGroupController.get() as TabGroupControllerImpl)
            .groupById(tabGroupId)
        if (findGroupById == null) {
            if (!DBUtilApp.assertsAreIgnored()) {
                tabGroupId.toString()
            }
            return Unit
        }
        val liveData = activeTabGroupHolder.liveData
        // LiveData notifies observers on every setValue, even with an equal value, so the compare
        // keeps repeated selections of the same group silent. setValue also has to run on the main
        // thread.
        if (liveData.value != findGroupById) {
            liveData.value = findGroupById
        }
        return Unit
    }

    /**
     * Chooses between showing and hiding the sync promo, based only on canBeVisiblePromo; the
     * incoming cloudy state does not change the outcome.
     */
    private fun invoke7(p1: Any?): Any? {
        val controller = arg0 as TabManagerSyncPromoController
        val view = arg1 as View
        val cloudy = p1 as CloudyState?
        controller.canBeVisiblePromo().let {
            val promoBaseController = controller.tabManagerPromoBaseController
            if (it) {
                // Wires the promo's close and positive actions to the controller's closePromo and
                // positiveAction methods, each taking the View, as the JVM signatures name them.
                promoBaseController.setupPromo(
                    view,
                    TabControllerFragmentBasedLayoutFunctionReference(
                        1,
                        controller,
                        TabManagerSyncPromoController::class.java,
                        "closePromo",
                        "closePromo(Landroid/view/View;)V",
                        0,
                        10
                    ),
                    TabControllerFragmentBasedLayoutFunctionReference(
                        1,
                        controller,
                        TabManagerSyncPromoController::class.java,
                        "positiveAction",
                        "positiveAction(Landroid/view/View;)V",
                        0,
                        11
                    )
                )
            } else {
                // When hidden, the view is removed from layout and the base controller is marked,
                // so later checks see the promo as hidden.
                view.visibility = View.GONE
                promoBaseController.isPromoHidden = true
            }
        }
        return Unit
    }

    /**
     * Turns raw sheet states into collapse and expand events for every observer. It acts only
     * while the menu state is TAB_MENU, COMMON_MENU or HIDDEN. Trace from lastState null: state 3
     * fires onStartExpanding, then onExpanded, and sets wasExpanded. Then 4 fires nothing. Then 5
     * fires onCollapsed and clears wasExpanded. Then 2 fires only onStartExpanding.
     */
    private fun invoke8(p1: Any?): Any? {
        val showMenuAccess = arg0 as ShowMenuAccess
        val dispatcher = arg1 as DivMenuEventDispatcher
        val state = p1 as Int
        val value = showMenuAccess.stateLiveData.getValue()
        val stateLd = ShowMenuState.COMMON_MENU
        val stateHidden = ShowMenuState.HIDDEN
        if (value == ShowMenuState.TAB_MENU || value == stateLd || value == stateHidden) {
            // In the HIDDEN state, events are handled only once an earlier state has been
            // recorded.
            if (value != stateHidden || dispatcher.lastState != null) {
                val intValue = state
                val observers = dispatcher.observers
                if (intValue == 5) {
                    dispatcher.wasExpanded = false
                    val iterator = observers.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        (iterator.next() as MenuEventObserver).onCollapsed()
                    }
                }
                // onStartExpanding fires once on the first event, and then once each time the
                // state leaves 5.
                if (state != 5 && (dispatcher.lastState == 5 || dispatcher.lastState == null)) {
                    val iterator = observers.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        (iterator.next() as MenuEventObserver).onStartExpanding()
                    }
                }
                val intValue2 = state
                // onExpanded fires once per expansion; wasExpanded blocks a second call until a 5
                // resets it.
                if (!dispatcher.wasExpanded && (intValue2 == 3 || intValue2 == 4)) {
                    dispatcher.wasExpanded = true
                    val iterator2 = observers.iterator()
                    while (iterator2.hasNext()) {
                        (iterator2.next() as MenuEventObserver).onExpanded()
                    }
                }
                // Recorded last, so the checks above always compare against the previous state.
                dispatcher.lastState = state

            }
        }
        return Unit
    }

    /**
     * Parses and renders the whole string with the handler's Markwon instance, then sets the
     * result on the TextView. The view's whole text is replaced on each call.
     */
    private fun invoke9(p1: Any?): Any? {
        val handler = arg0 as DivMarkdownExtensionHandler
        val targetView = arg1 as TextView
        val text = p1 as String
        val markwon = handler.markwon
        val node = markwon.parse(text)
        val builder = markwon.render(node)
        markwon.setParsedMarkdown(targetView, builder)
        return Unit
    }

    /**
     * The popup tracker is told of the dismissal only when the promo had not already been shown.
     */
    private fun invoke10(p1: Any?): Any? {
        val popupWindowsTracker = arg0 as PopupWindowsTracker
        val welcomePromoDisplayer = arg1 as WelcomePromoDisplayer
        val promoAlreadyShown = p1 as Boolean

        if (!promoAlreadyShown) {
            popupWindowsTracker.onDismiss(welcomePromoDisplayer.tagWelcomeTab)
        }
        return Unit
    }

    /**
     * Removes the observer first so it gets no further navigation events, then logs a welcome
     * dismissal with the popup's show counter, the URL, the action mapped from dismiss source 4,
     * and the reason "queue".
     */
    private fun invoke11(p1: Any?): Any? {
        val popup = arg0 as WelcomeTabPopup
        val url = arg1 as String
        val observer = p1 as TabModelObserver
        (popup.tabNavigationEvents.get() as TabNavigationEvents).removeObserver(observer)

        val popupAction = LeftSheetDelegate.getPopupActionFromDismissSource(4)
        val showCounter = popup.showCounter

        PopupReportManager.logWelcomeDismissed(
            showCounter,
            url,
            popupAction,
            "queue"
        )
        return Unit
    }

    /**
     * Configures the snackbar builder in place: adds the change action, which wraps the captured
     * Runnable, and a tinted bookmark icon.
     */
    private fun invoke12(p1: Any?): Any? {
        val snackbarManager = arg0 as NewFavoritesSnackbars
        val listener = arg1 as Runnable
        val builder = p1 as SnackbarBuilder
        builder.setAction(
            R.string.bro_newfavorites_snackbar_change,
            NewFavoritesSnackbarsActionListener(listener, 1)
        )
        builder.setIcon(
            snackbarManager.tintIcon(R.drawable.bro_bookmark_pants_filled_white_icon)
        )
        return Unit
    }

    /**
     * Wraps each icon in a TrayIconElement in the same order, then hands that single list to every
     * listener in mStateListeners. A listener that is not a TrayObserver makes the cast throw
     * partway through the loop.
     */
    private fun invoke13(p1: Any?): Any? {
        val transitionsStateTracker = arg0 as TrayTransitionsStateTracker
        val icons = arg1 as List<TrayIcon>
        val animate = p1 as Boolean

        val trayIconElements = icons.map { TrayIconElement(it) }

        val observerIterator = transitionsStateTracker.mStateListeners.iterator()

        while (observerIterator.hasNext()) {
            val trayObserver = observerIterator.next() as TrayObserver
            trayObserver.onAllTransitionEnd(trayIconElements)
        }

        return Unit
    }

    /**
     * Body of a Compose DisposableEffect. It registers an observer built from the state on the
     * owner's lifecycle. It returns the result that Compose disposes when the effect leaves
     * composition or its keys change, built from the same owner and observer.
     */
    private fun invoke14(p1: Any?): Any? {
        val scope = arg0 as LifecycleOwner
        val stateLauncher = arg1 as MutableState<*>
        p1 as DisposableEffectScope
        val observer = SlabLifecycleObserver(
            stateLauncher,
            12
        )
        scope.lifecycle.addObserver(observer)
        return `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(
            15, scope, observer
        )
    }

    /**
     * A bindingAdapterPosition of -1 is RecyclerView.NO_POSITION, meaning the holder is not bound
     * to an item. Skipping that case keeps a stale click from deleting a wrong row.
     */
    private fun invoke15(p1: Any?): Any? {
        val addressViewHolder = arg0 as AddressViewHolder
        val addressFieldViewController = arg1 as AddressFieldViewController
        val icon = p1 as Icon?

        val position = addressViewHolder.bindingAdapterPosition
        if (position != -1) {
            addressFieldViewController.controller.onDeleteClicked(position)
        }

        return Unit
    }

    /**
     * Copies the text currently shown in the read-only field, read at click time, not a value
     * captured when the holder was bound.
     */
    private fun invoke16(p1: Any?): Any? {
        val addressFieldViewController = arg0 as AddressFieldViewController
        val holder = arg1 as ReadOnlyViewHolder
        val icon = p1 as Icon?
        val controller = addressFieldViewController.controller
        val textViewWithClickableSpan = holder.viewFieldView.textInputView
        val text = textViewWithClickableSpan.text.toString()
        controller.onCopyClicked(text)

        return Unit
    }

    /**
     * Deletes the company entry at the holder's current adapter position, and skips the click when
     * the holder has no position.
     */
    private fun invoke17(p1: Any?): Any? {
        val singleEditableHolder = arg0 as SingleEditableViewHolder
        val companyFieldController = arg1 as CompanyFieldViewController
        val icon = p1 as Icon?

        val index = singleEditableHolder.bindingAdapterPosition
        if (index != -1) {
            companyFieldController.controller.onDeleteClicked(index)
        }

        return Unit
    }

    /**
     * Deletes the email entry at the holder's current position, and skips the click when the
     * position is -1.
     */
    private fun invoke18(p1: Any?): Any? {
        val singleEditableViewHolder = arg0 as SingleEditableViewHolder
        val emailFieldViewController = arg1 as EmailFieldViewController
        val icon = p1 as Icon?

        val position = singleEditableViewHolder.bindingAdapterPosition
        if (position != -1) {
            emailFieldViewController.controller.onDeleteClicked(position)
        }

        return Unit
    }

    /**
     * Sets the gender on the shared person info object, then refreshes the clickable holder from
     * it. The write has to come first or the holder shows the old value.
     */
    private fun invoke19(p1: Any?): Any? {
        val genderController = arg0 as GenderFieldViewController
        val clickableHolder = arg1 as SingleClickableViewHolder
        val icon = p1 as Icon?

        val personInfo = genderController.personInfo
        personInfo.gender = 2
        GenderFieldViewController.invalidateClickableHolder(personInfo, clickableHolder)

        return Unit
    }

    /**
     * Copies whatever text the read-only gender field displays when it is clicked.
     */
    private fun invoke20(p1: Any?): Any? {
        val genderFieldViewController = arg0 as GenderFieldViewController
        val readOnlyViewHolder = arg1 as ReadOnlyViewHolder
        val icon = p1 as Icon?

        genderFieldViewController.controller.onCopyClicked(
            readOnlyViewHolder.viewFieldView.textInputView.text.toString()
        )
        return Unit
    }

    /**
     * Runs the same steps as invoke18: delete the email at the current position unless the holder
     * is unbound.
     */
    private fun invoke21(p1: Any?): Any? {
        val singleEditableViewHolder = arg0 as SingleEditableViewHolder
        val emailFieldViewController = arg1 as EmailFieldViewController
        val icon = p1 as Icon?

        val position = singleEditableViewHolder.bindingAdapterPosition
        if (position != -1) {
            emailFieldViewController.controller.onDeleteClicked(position)
        }

        return Unit
    }

    /**
     * Runs the same steps as invoke17 for the company field.
     */
    private fun invoke22(p1: Any?): Any? {
        val singleEditableViewHolder = arg0 as SingleEditableViewHolder
        val companyFieldController = arg1 as CompanyFieldViewController
        val icon = p1 as Icon?

        val position = singleEditableViewHolder.bindingAdapterPosition
        if (position != -1) {
            companyFieldController.controller.onDeleteClicked(position)
        }

        return Unit
    }

    /**
     * Copies the name string captured when this callback was made; the icon argument is not read.
     */
    private fun invoke23(p1: Any?): Any? {
        val nameFieldController = arg0 as OtherNameFieldViewController
        val str = arg1 as String
        val icon = p1 as Icon?

        nameFieldController.personInfoController.onCopyClicked(str)
        return Unit
    }

    /**
     * Deletes the name entry at the holder's current adapter position, guarded against -1 like the
     * other delete handlers.
     */
    private fun invoke24(p1: Any?): Any? {
        val viewHolder = arg0 as NameViewHolder
        val nameFieldViewController = arg1 as OtherNameFieldViewController
        val icon = p1 as Icon?

        val position = viewHolder.bindingAdapterPosition

        if (position != -1) {
            nameFieldViewController.personInfoController.onDeleteClicked(position)
        }

        return Unit
    }

    /**
     * Mutates the shared accounts JSONObject in place, keyed by account name. A null account info
     * removes that key, and otherwise the key is replaced with a fresh object. The uid is stored
     * as a string. With org.json, putting a null value removes the key, so an account with a null
     * email has no "email" entry.
     */
    private fun invoke25(p1: Any?): Any? {
        val accountInfo = arg0 as PortalAccountInfo?
        val accountName = arg1 as String
        val existingAccounts =
            p1 as JSONObject
        if (accountInfo == null) {
            existingAccounts.remove(accountName)
        } else {
            try {
                val accountData = JSONObject()
                accountData.put("uid", "${accountInfo.uid}")
                accountData.put("tld", accountInfo.passportTld)
                accountData.put("env", accountInfo.passportEnv)
                accountData.put("display_name", accountInfo.displayName)
                accountData.put("login", accountInfo.login)
                accountData.put("first_name", accountInfo.firstName)
                accountData.put("last_name", accountInfo.lastName)
                accountData.put("email", accountInfo.email)
                accountData.put("avatar_id", accountInfo.avatarId)
                accountData.put("has_plus", accountInfo.hasPlus)
                accountData.put("is_child", accountInfo.isChild)
                accountData.put("is_staff", accountInfo.isStaff)
                // Stored only after every field has been put, so a JSONException partway through
                // leaves the previous entry untouched, and the failure is only logged.
                existingAccounts.put(accountName, accountData)
            } catch (e: JSONException) {
                MainReporter.logError(
                    "PortalAccountPreferences",
                    "Unable to store account info for $accountName",
                    e
                )
            }
        }

        return Unit
    }

    /**
     * Passes the finished login flow's result and the captured account uid to the callback given
     * at call time. arg0 has to be a Finished result, or the cast throws.
     */
    private fun invoke26(p1: Any?): Any? {
        val flowResult = (arg0 as LoginFlowResult.Finished).result
        val accountUid = arg1 as AccountUid
        val baseTldCallback = p1 as LoginCallback

        baseTldCallback.onBaseTldAuthorizationResult(flowResult, accountUid)

        return Unit
    }

    /**
     * Unregisters the change listener whether the completion came with a Throwable or with null.
     */
    private fun invoke27(p1: Any?): Any? {
        val preferencesHolder = arg0 as PreferenceHolder
        val listener =
            arg1 as DesktopModeByDefaultHelperChangeListener
        val throwable = p1 as Throwable?

        preferencesHolder.removeChangeListener(listener)
        return Unit
    }

    /**
     * Acts only when p1 is exactly true (null and false are ignored) and a manual language tag is
     * saved. It then removes the saved selection, clears the selected locale and shows the reload
     * snackbar.
     */
    private fun invoke28(p1: Any?): Any? {
        val application = arg0 as Application
        val viewModel = arg1 as ManualLanguageSelectionSettingsViewModel
        val applied = p1 as Boolean?
        val savedTag = ManualLanguageSelection.getManualLanguageSelectionTag(application)

        if (applied == true && savedTag != null) {
            // The same key is removed through the captured application and again through the view
            // model's application. apply writes asynchronously, so a read right after may still
            // see the old value.
            _FileSystems.getInstance(application).edit()
                .remove("manual_language_selection").apply()
            _FileSystems.getInstance(viewModel.getApplication<Application>()).edit()
                .remove("manual_language_selection")
                .apply()
            viewModel._selectedLocale.value = null
            viewModel.snackbarController.showReloadSnackbar()
        }
        return Unit
    }

    /**
     * Same DisposableEffect pattern as invoke14, but the lifecycle observer is built from the
     * delete-profile view model. It is the target for every classId outside 0 through 28.
     */
    private fun invoke29(p1: Any?): Any? {
        p1 as DisposableEffectScope
        val deleteProfileViewModel = arg1 as DeleteProfileViewModel
        val observer = SlabLifecycleObserver(
            deleteProfileViewModel,
            13
        )
        val scope = arg0 as LifecycleOwner
        scope.lifecycle.addObserver(observer)

        return `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(
            16, scope, observer
        )
    }
}

/** The name the first-commit Kotlin callers use for this class. */
typealias PdfViewerCallback = `PdfViewerFragment$$ExternalSyntheticLambda2`
