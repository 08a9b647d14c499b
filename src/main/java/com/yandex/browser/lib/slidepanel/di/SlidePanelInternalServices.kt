package com.yandex.browser.lib.slidepanel.di

import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.details.view.BackPressHandler
import com.yandex.browser.lib.slidepanel.div.context.DivActionHandlerDecorators
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.yatagan.Lazy

/** The slide panel services shared with the components built on top of it, each made on first use. */
class SlidePanelInternalServices(
    @JvmField val scope: Lazy<SlidePanelCoroutineScope>,
    @JvmField val activeDetailsStateController: Lazy<ActiveDetailsStateController>,
    @JvmField val backPressHandler: Lazy<BackPressHandler>,
    @JvmField val slidePanelStateProvider: Lazy<SlidePanelStateProvider>,
    @JvmField val commonVariablesHolder: Lazy<CommonVariablesHolder>,
    @JvmField val detailsViewStateController: Lazy<DetailsViewStateController>,
    @JvmField val divConfigurationDecorators: Lazy<DivConfigurationDecorators>,
    @JvmField val divActionHandlerDecorators: Lazy<DivActionHandlerDecorators>,
    @JvmField val sovetnikDivContextProvider: Lazy<SovetnikDivContextProvider>,
)
