/*
 * Does the same night-mode sync for a plain Fragment. isDark is derived from uiMode when the view
 * is created and recomputed on every configuration change, then written to themeResolver's
 * mManager as a MutableLiveData<Boolean>.
 */
package com.yandex.browser.books.theme

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.config.FeaturesCommon

/**
 * A [Fragment] which can subscribe to Books dark theme changes
 */
open class ThemedBooksFragment : Fragment() {

    val themeResolver: FeaturesCommon =
        (RootComponent.getInstance() as `Yatagan$RootComponent`).cacheBooksThemeResolver()

    /**
     * Lifecycle callbacks run on the main thread, which LiveData's value setter requires, so
     * active observers get the new flag at once.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        themeResolver.run {
            val isDark = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            (mManager as MutableLiveData<Boolean>).value = isDark
        }
    }

    /**
     * Without this first push, the flag would change only after the first configuration change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        themeResolver.run {
            val isDark = (view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            (mManager as MutableLiveData<Boolean>).value = isDark
        }
    }
}
