/*
 * Embeds an image search fragment in a container screen and drives it through its own lifecycle
 * registry. createView inflates the layout, and initialize must then run before any other method:
 * it finds the fragment, keeps a weak reference to it, forwards host lifecycle events into the
 * registry, and hands the fragment its intent parameters, configuration and a delegate. show and
 * hide push resume and pause into that registry, while back and key events go to the fragment.
 * Each callback of the second class does nothing, so search events raised by the fragment are
 * dropped.
 */
package ru.yandex.searchplugin.smartcamera.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import com.yandex.imagesearch.ImageSearchConfigurationProvider
import com.yandex.imagesearch.ImageSearchDelegate
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.yazeka.R
import ru.yandex.mt.translate.ocr.ui.OcrActionReference
import java.lang.ref.WeakReference

class AliceKitImageSearchDelegate() : ImageSearchContainerFragmentDelegate {

    /**
     * Assigned only in initialize; reading it earlier throws, and a cleared reference makes
     * requireNotNull throw in onBackPressed and dispatchKeyEvent.
     */
    lateinit var weakFragment: WeakReference<ImageSearchFragment>
    /**
     * Null until initialize runs, so show and hide called before it have no effect.
     */
    var overriddenLifecycle: LifecycleRegistry? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        return inflater.inflate(R.layout.image_search_container_fragment, container, false)
    }

    override fun initialize(
        fragmentManager: FragmentManager,
        intent: Intent,
        lifecycle: Lifecycle,
        view: View,
        ocrViewDelegate: OcrActionReference?
    ) {
        val fragment = fragmentManager.findFragmentById(R.id.image_search_fragment)
                as ImageSearchFragment
        weakFragment = WeakReference(fragment)
        // This registry is separate from the fragment's own lifecycle, and it receives both the
        // host's events and those sent by show and hide.
        val registry = LifecycleRegistry(fragment)

        // Forward host lifecycle events to the fragment's own registry
        lifecycle.addObserver(LifecycleEventObserver { _, event -> registry.handleLifecycleEvent(event) })
        overriddenLifecycle = registry

        // requireActivity throws if the fragment is not yet attached to an activity.
        val configuration = ImageSearchConfigurationProvider(fragment.requireActivity()).configuration
        val delegate = AliceKitMultipartImageSearch(fragment)
        val parameters = ImageSearchIntentParameters.fromIntent(intent)

        fragment.apply {
            parametersUnsafe = parameters
            configurationUnsafe = configuration
            this.delegate = delegate
        }
    }

    override fun show() {
        // Host events also reach this registry, so its state is whichever event arrived last.
        overriddenLifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun hide() {
        overriddenLifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onBackPressed(): Boolean {
        return requireNotNull(weakFragment.get()).run {
            // Drops every pending callback and message on the help animator's handler before the
            // UI state handles back.
            imageSearchHelpController?.let { (it.animator as Handler).removeCallbacksAndMessages(null) }

            // Its result is returned to the caller as whether the press was consumed.
            controller.mUiState.onBackPressed()
        }
    }

    /**
     * Always false, whatever the intent.
     */
    override fun reactivate(intent: Intent) = false

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return requireNotNull(weakFragment.get()).dispatchKeyEvent(event)
    }

    override fun onClose() = false
}


class AliceKitMultipartImageSearch(
    private val fragment: ImageSearchFragment
) : ImageSearchDelegate {

    override fun onImageSearched() = Unit

    /**
     * Empty body, so a requested new search starts nothing here.
     */
    override fun newSearch(
        urlParameters: String,
        configuration: ConfigurationSnapshot,
        source: String,
        isPartner: Boolean,
        cropRect: Rect?
    ) {}

    override fun onOAuthLoginSuccessful(
        fragment: ImageSearchFragment,
        callerId: String?,
        oauthToken: String?
    ) = Unit

    override fun onOverlayUserInteraction(action: String) = Unit

    override fun onDisplaySearchPageResult(query: String) = Unit

    override fun onShowFragmentIfHidden(manager: FragmentManager) = Unit

    override fun onResult(returnData: Bundle) = Unit

    override fun onImageSearchPoweredOffLayoutClick() = Unit

    override fun onQrCodeConfigurationEvent(event: LaunchConf) = Unit
}
