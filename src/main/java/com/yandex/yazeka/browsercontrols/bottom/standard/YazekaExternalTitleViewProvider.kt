/*
 * Inflates the page-title bar from a ViewStub in the phone root layout and keeps its title text in
 * step with YazekaTitleViewController.titleFlow. Once the bar is built, it registers a listener on
 * the bottom control provider. When that provider creates its view, the listener adds a global
 * layout listener to it that carries this provider. The title collection runs in the activity
 * coroutine scope.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.omnibar.bars.address.tray.TrayView
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.yazeka.databinding.YazekaExternalPageTitleBinding
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.common.YazekaTitleData
import com.yandex.yazeka.browsercontrols.common.YazekaTitleViewController
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class YazekaExternalTitleViewProvider(
    private val rootLayoutHolder: PhoneRootLayout,
    private val bottomControlViewProvider: YazekaBottomControlViewProvider,
    private val yazekaTitleViewController: YazekaTitleViewController,
    private val coroutineScope: ActivityCoroutineScope,
) : BaseViewProvider() {

    private lateinit var _binding: YazekaExternalPageTitleBinding

    /**
     * _binding is set only in doCreate, so prepareView runs before the property is read.
     */
    val binding: YazekaExternalPageTitleBinding
        get() {
            prepareView()
            return _binding
        }

    override fun doCreate(): View? {
        val externalToolbarStub = rootLayoutHolder.viewGroup.findViewById<ViewStub>(R.id.yazeka_title_view_stub)
        externalToolbarStub.layoutResource = R.layout.yazeka_external_page_title
        // A ViewStub removes itself from its parent when it inflates. After that, a second lookup
        // of R.id.yazeka_title_view_stub finds nothing.
        val externalToolbarView = externalToolbarStub.inflate()

        // missingId follows the lookup in progress, so the thrown message names the first required
        // child that is absent.
        var missingId = R.id.address_title_view
        val addressTitleView = findChildViewById(R.id.address_title_view, externalToolbarView) as TextView?
        if (addressTitleView != null) {
            missingId = R.id.address_tray
            val addressTray = findChildViewById(R.id.address_tray, externalToolbarView) as TrayView?
            if (addressTray != null) {
                _binding = YazekaExternalPageTitleBinding(externalToolbarView as LinearLayout, addressTitleView, addressTray)

                // With kind 0, this listener adds a GlobalLayoutListener to the bottom control's
                // view once that view is created, passing this provider along.
                val externalPageTitleLayoutListener = YazekaExternalTitleViewProviderOnCreateListener(this, 0)
                bottomControlViewProvider.addListener(externalPageTitleLayoutListener)

                // asStateFlow needs titleFlow to be a MutableStateFlow. Because a StateFlow gives
                // its current value to each new collector, the title is filled in as soon as
                // collection starts.
                yazekaTitleViewController.titleFlow
                    .asStateFlow()
                    .onEach {
                        // A null value clears the text. Any other value must be a YazekaTitleData,
                        // or the cast throws.
                        if (it == null) {
                            binding.addressTitleView.text = null
                        } else {
                            binding.addressTitleView.text = (it as YazekaTitleData).title
                        }
                    }
                    .launchIn(coroutineScope)

                return externalToolbarView
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + externalToolbarView.resources.getResourceName(missingId)
        )
    }
}
