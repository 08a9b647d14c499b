/*
 * Shows a snackbar-style infobar for text the user long-tapped, and sends the text either to an
 * Alice chat or to a regular search. The controller is reached by casting the delegate's
 * mPreferences to LongTapInfoBarController; a wrong type there throws ClassCastException. That
 * controller supplies the last selection and the search-side controllers. createContent wires the
 * views once the layout exists, onButtonClicked consumes the selection, and onCloseButtonClicked
 * hands cancellation back to the controller.
 */
package com.yandex.browser.infobars.longtap

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.sync.SyncInfoServiceImplFunction
import com.yandex.yazeka.R

import org.chromium.chrome.browser.infobar.SnackbarInfoBar
import org.chromium.components.infobars.IInfoBarLayout

/**
 * The button label is resolved from mButtonTextID through the context and passed to the
 * superclass; createContent sets it again from the same ID and adds mButtonTextColorID.
 */
class LongTapInfoBar(
    @JvmField val mLongTapInfoBarDelegate: Storage,
    context: Context,
    text: String?,
    @param:StringRes @JvmField var mButtonTextID: Int,
    @param:ColorRes @JvmField var mButtonTextColorID: Int
) : SnackbarInfoBar(mLongTapInfoBarDelegate, text, context.getString(mButtonTextID)) {

    @JvmField
    var mText: String? = null

    @JvmField
    var mMessageText: TextView? = null

    @JvmField
    var mSearchInYandexButton: Button? = null

    @JvmField
    var mContent: View? = null

    /**
     * The message view and accept button are looked up in the layout, so the superclass must build
     * it first. The message shows mText, which the constructor never sets, so it stays null unless
     * assigned earlier.
     */
    override fun createContent(layout: IInfoBarLayout) {
        super.createContent(layout)
        mContent = layout.asView()
        mMessageText = layout.asView().findViewById(R.id.bro_infobar_message_text)
        mMessageText!!.text = mText
        mSearchInYandexButton = layout.asView().findViewById(R.id.bro_infobar_button_accept)
        mSearchInYandexButton!!.isAllCaps = true
        mSearchInYandexButton!!.setText(mButtonTextID)
        mSearchInYandexButton!!.setTextColor(ContextCompat.getColor(layout.asView().context, mButtonTextColorID))
    }

    override fun getInfoBarIdentifier(): Int {
        return 8201
    }

    /**
     * The boolean argument is not read. With no stored selection nothing happens, not even
     * dismissal. Otherwise the bar is dismissed first. The text goes to Alice only when the Alice
     * controller exists and accepts it; in every other case it goes to a search tagged "longtap
     * snackbar".
     */
    override fun onButtonClicked(button: Boolean) {
        val controller = mLongTapInfoBarDelegate.mPreferences as LongTapInfoBarController
        if (controller.mLastSelection == null) {
            return
        }
        controller.dismissInfoBar()
        val searchController = controller.mSearchSelectionController
        val currentSelection = controller.mLastSelection
        val aliceController = searchController.longTapOpenAliceController
        if (aliceController.isPresent) {
            val aliceOpener = aliceController.get()
            if (LongTapOpenAliceController.shouldHandleSelectedText(currentSelection)) {
                searchController.tapReportManager.onOpenAlice(currentSelection)
                val uri = aliceOpener.aliceWebUriHelper.getUri(
                    AliceWebOpenSource.ContextSearch,
                    text = currentSelection,
                    textAsDeeplink = false
                )
                aliceOpener.aliceChatTabOpener.openChatInTab(
                    uri,
                    PageScenario.UNKNOWN,
                    AliceWebOpenSource.ContextSearch,
                    true,
                    SyncInfoServiceImplFunction(5) as (LoadUriParams) -> Unit
                )
            } else {
                searchController.searchModeResolver.get().mSearchMode = "longtap snackbar"
                searchController.searchController.onSearchPerformed(currentSelection)
            }
        } else {
            searchController.searchModeResolver.get().mSearchMode = "longtap snackbar"
            searchController.searchController.onSearchPerformed(currentSelection)
        }

        // Runs after either branch, so the selection and the search proposal are cleared however
        // the text was handled.
        searchController.selectionPopupController?.clearSelection()
        searchController.dismissSearchProposal()
    }

    override fun onCloseButtonClicked() {
        val controller = mLongTapInfoBarDelegate.mPreferences as LongTapInfoBarController
        LongTapInfoBarController.cancelInfoBar(controller, 2)
    }

    /**
     * Reports the bar as active for any collection, null included.
     */
    override fun checkIsActive(collection: MutableCollection<*>?): Boolean {
        return true
    }
}
