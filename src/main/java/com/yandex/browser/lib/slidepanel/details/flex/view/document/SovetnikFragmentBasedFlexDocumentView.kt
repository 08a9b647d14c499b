package com.yandex.browser.lib.slidepanel.details.flex.view.document

import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.utils.SystemClock

/**
 * The details document view: its documents' fragments live in [activity] (FlexDetailsCloseHandler
 * removes them from there).
 */
class SovetnikFragmentBasedFlexDocumentView(
    val scope: SlidePanelCoroutineScope,
    val flexComponentProvider: SovetnikDetailsFlexComponentProvider,
    val activity: CustomTabActivity,
    val container: SovetnikDetailsViewProvider,
    val errorReporterResolver: ErrorReporterResolver,
    val detailsViewStateController: DetailsViewStateController,
    val documentViewStateController: MapiClientImpl,
    val errorViewInflater: `MainRoot$3`,
    val themeStateProvider: ThemeStateProvider,
    val clock: SystemClock,
)
