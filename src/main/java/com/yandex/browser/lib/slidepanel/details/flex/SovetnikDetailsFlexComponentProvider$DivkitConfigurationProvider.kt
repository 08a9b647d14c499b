package com.yandex.browser.lib.slidepanel.details.flex

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider
import com.yandex.browser.lib.slidepanel.div.context.UseCase
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.feedsdk.DivkitConfiguration
import com.yandex.feedsdk.DivkitConfigurationProvider
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R

/**
 * The panel's DivKit configuration, themed by the current initiator's content context; moved, body
 * unchanged, out of com.yandex.alice.storage.DialogCache (kind 22). dialogItems is the lazy
 * SovetnikDivContextProvider and pages the initiator provider.
 */
class `SovetnikDetailsFlexComponentProvider$DivkitConfigurationProvider`(
    private val dialogItems: Any?,
    private val pages: Any?,
) : DivkitConfigurationProvider {
    override fun provide(service: Context, scheduler: Lifecycle): DivkitConfiguration {
        // With no initiator the Empty context is used, and only the Protect context selects the
        // neuroprotect theme.
        val initiator = (pages as Function0<*>).invoke() as Initiator?
        val template = initiator?.context ?: ContentContext.Empty
        val container = if (template == ContentContext.Protect)
            R.style.Component_DivTheme_Neuroprotect
        else
            R.style.Component_DivTheme
        val layout = ((dialogItems as Lazy<*>).get() as SovetnikDivContextProvider)
            .prepareDivConfiguration(template, UseCase.DETAILS)
        return DivkitConfiguration(layout, container)
    }
}
