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
 * removes them from there). The other arguments are what its creator hands in; no file reads them back.
 */
class SovetnikFragmentBasedFlexDocumentView(
    scope: SlidePanelCoroutineScope,
    flexComponentProvider: SovetnikDetailsFlexComponentProvider,
    val activity: CustomTabActivity,
    container: SovetnikDetailsViewProvider,
    errorReporterResolver: ErrorReporterResolver,
    detailsViewStateController: DetailsViewStateController,
    documentViewStateController: MapiClientImpl,
    errorViewInflater: `MainRoot$3`,
    themeStateProvider: ThemeStateProvider,
    clock: SystemClock,
)
