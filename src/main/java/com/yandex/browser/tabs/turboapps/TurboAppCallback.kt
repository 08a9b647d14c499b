/*
 * Turns a turbo-app tab's metadata results into its title and wow header text, with the state
 * number given at construction choosing the branch. State 0 handles fetched metadata. State 1
 * handles a failed fetch by making a native request whose answer arrives in a new state-2
 * instance. State 2 stores the client info and picks a title. Each branch that reaches the header
 * copies the name into its title view when a wow facade exists, and redraws only when the text
 * changed.
 */
package com.yandex.browser.tabs.turboapps

import J.N
import android.text.TextUtils
import com.yandex.browser.turboapps.TurboAppClientInfo
import com.yandex.browser.turboapps.wow.WowMetadataProvider
import org.chromium.base.Callback

/**
 * Any state other than 0 or 1 takes the client-info branch. The controller creates instances with
 * 0 and 1, and state 1 creates one with 2.
 */
class TurboAppCallback(private val controller: TurboAppTabController, private val state: Int) :
    Callback<Any?> {

    override fun onResult(value: Any?) {
        when (state) {
            0 -> {
                // Without a name, the metadata is rebuilt with the title's description in its
                // place, keeping rating and review count. The tab title is then left unchanged,
                // and only the header shows the description.
                var metadata = value as WowMetadataProvider.Metadata
                val name = metadata.name
                val title = controller.mTitle
                if (name != null) {
                    title.mTitle = name.toString()
                } else {
                    metadata = WowMetadataProvider.Metadata(
                        title.mDescription,
                        metadata.rating,
                        metadata.reviewsCount
                    )
                }
                val wowFacade = controller.mWowFacade
                if (wowFacade != null) {
                    val metadataName = metadata.name
                    if (metadataName != null) {
                        val headerViewController = wowFacade.headerViewController
                        val titleView = headerViewController.wowViewProvider.titleView
                        // Comparing first avoids invalidating the native texture when the header
                        // already shows this name.
                        if (titleView.text != metadataName) {
                            titleView.text = metadataName
                            headerViewController.invalidateNativeTexture()
                        }
                    }
                }
                return
            }

            1 -> {
                // The fallback request is skipped once the tab is destroyed, before its
                // ChromiumTab is initialized, or without a profile. In those cases the title keeps
                // its earlier value.
                if (!controller.mIsDestroyed) {
                    val chromiumTab = controller.mChromiumTab
                    if (chromiumTab.mIsInitialized) {
                        val profile = chromiumTab.profile
                        if (profile != null) {
                            N.Mf9xqq8k(
                                profile,
                                controller.mBaseUrl,
                                TurboAppCallback(controller, 2)
                            )
                        }
                    }
                }
                return
            }

            else -> {
                // The info may be null. It still overwrites mClientInfo, so turboAppTitle then
                // falls back to the "title" metadata field.
                val info = value as TurboAppClientInfo?
                val title = controller.mTitle
                controller.mClientInfo = info
                val turboAppTitle = controller.turboAppTitle
                if (!TextUtils.isEmpty(turboAppTitle)) {
                    title.mTitle = turboAppTitle.toString()
                    // Queued name callbacks run once with the chosen title. If the title is empty
                    // and there is no client info, they stay queued until onCloseRequested runs
                    // them with null.
                    controller.runGetTurboAppNameCallbacks(turboAppTitle)
                } else {
                    val clientInfo = controller.mClientInfo
                    if (clientInfo != null) {
                        val name = clientInfo.name
                        if (name != null) {
                            title.mTitle = name.toString()
                        }
                        // Runs even when the client info has no name, passing null to every queued
                        // callback.
                        controller.runGetTurboAppNameCallbacks(clientInfo.name)
                    }
                }
                val wowFacade = controller.mWowFacade
                if (wowFacade != null) {
                    val titleText = title.mTitle
                    val headerViewController = wowFacade.headerViewController
                    val titleView = headerViewController.wowViewProvider.titleView
                    if (titleView.text != titleText) {
                        titleView.text = titleText
                        headerViewController.invalidateNativeTexture()
                    }
                }
                return
            }
        }
    }
}
