package com.yandex.browser.lib.slidepanel.div

import android.app.Activity
import android.net.Uri
import android.view.View
import coil.size.Dimension
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.div.core.view2.Div2View
import com.yandex.yazeka.R
import flex.utils.android.dpToPx
import flex.utils.android.parseInt
import kotlinx.coroutines.flow.StateFlow
import ru.rustore.sdk.pushclient.credentials.d

/**
 * Обработчик события изменения высоты контента в карточке.
 */
internal class SetContentHeightActionHandler(
    activity: BaseBrowserActivity,
    private val errorReporter: SlidePanelErrorReporter,
    private val contentHeightHolder: DatasetBuilder,
    private val activeDetailsStateController: ActiveDetailsStateController
) : CustomDivActionHandler {

    private val activity: Activity = activity

    override fun handle(
        url: Uri,
        view: Div2View,
    ): Boolean {
        if (url.scheme != "slidepanel" || url.host != "set_content_height") return false

        val detailsState = activeDetailsStateController.currentDetailsViewState
        // Without a visible details state there is no stack to resize, so the action is dropped
        // but still consumed.
        val visibleState = detailsState as? DetailsViewState.Visible ?: return true

        val fragmentId =
            Dimension.extractFlexDocumentId(visibleState.uri, visibleState.from.screenId)

        // Walks up from the div view through its parents until an ancestor tagged with a stack id
        // is found or the root is passed. For example, a card in stack A while the visible
        // fragment is B is ignored.
        var divView: View? = view.view
        var stackId: String?

        do {
            stackId = divView!!.getTag(R.id.bro_sovetnik_fragment_details_root) as? String
            divView = divView.parent as? View
        } while (divView != null && stackId == null)

        // Игнорирует запросы от элементов других стеков.
        if (stackId == null || stackId != fragmentId) return true

        url.parseInt().onSuccess {
            val dp = it ?: return true
            val height = activity.dpToPx(dp)

            // The height is keyed by the document currently held in the state flow; with no
            // document, nothing is stored or published.
            val lastState = ((contentHeightHolder.mContext as d).f as StateFlow<*>).value as DocumentStackController.DetailsDocument?
                ?: return true

            (contentHeightHolder.mClientConfigData as HashMap<DocumentStackController.DetailsDocument, Int>)[lastState] = height
            (contentHeightHolder.mClientMetadata as ContentHeightProvider)._height.value = height
        }.onFailure {
            errorReporter.reportError("Cannot update height from $url", null, it, null)
        }

        return true
    }
}
