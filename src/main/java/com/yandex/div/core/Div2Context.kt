package com.yandex.div.core

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`

/** The context of div views: a themed context that holds their shared configuration and parts. */
class Div2Context @JvmOverloads constructor(
    baseContext: Context,
    configuration: DivConfiguration,
    themeId: Int = 0,
    val lifecycleOwner: LifecycleOwner? = null,
) : ContextThemeWrapper(baseContext, themeId) {

    val divConfiguration: DivConfiguration = configuration

    private val ownTheme = themeId != 0

    @JvmField
    val div2Component = `Yatagan$DivKitComponent`.Div2ComponentImpl(divConfiguration)

    /** Without a theme of its own, the base context's theme is kept. */
    override fun getTheme(): android.content.res.Resources.Theme = if (ownTheme) super.getTheme() else baseContext.theme

    /** A context of the same parts for another lifecycle. */
    fun childContext(lifecycleOwner: LifecycleOwner?) = Div2Context(baseContext, divConfiguration, 0, lifecycleOwner)

    /** This context keeps no per-card state under any tag, so there is nothing to reset. */
    fun reset(tags: List<com.yandex.div.DivDataTag>) = Unit
}
