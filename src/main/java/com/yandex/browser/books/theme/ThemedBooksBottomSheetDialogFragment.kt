/*
 * Keeps the books dark-theme flag in step with system night mode. When the view is created, and
 * again on each configuration change, isDark is computed from uiMode and assigned to
 * themeResolver's mManager, cast to MutableLiveData<Boolean>. Subclasses inherit themeResolver,
 * which is fetched from the root component at construction.
 */
package com.yandex.browser.books.theme

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.config.FeaturesCommon

open class ThemedBooksBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val themeResolver: FeaturesCommon =
        (RootComponent.getInstance() as `Yatagan$RootComponent`).cacheBooksThemeResolver()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        themeResolver.run {
            // With uiMode 0x21, the 0x30 mask leaves 0x20, which is UI_MODE_NIGHT_YES, so isDark
            // is true. Night-no and undefined both give false.
            val isDark = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            (mManager as MutableLiveData<Boolean>).value = isDark
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        themeResolver.run {
            val isDark = (view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            (mManager as MutableLiveData<Boolean>).value = isDark
        }
    }
}
