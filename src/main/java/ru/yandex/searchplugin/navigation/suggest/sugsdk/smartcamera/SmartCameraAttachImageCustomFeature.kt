/*
 * Shows one of four child views of an omnibox custom feature for attaching an image, chosen by the
 * current `state`. configureView makes the container itself unclickable and then calls
 * updateViewState. That method hides every child, looks up the stub for the state and, on first
 * use, inflates it and wires its click handlers to the controller reached through `listener`. It
 * then applies the color fields and design variants, and in the success state loads the state's
 * uri through `imageManager`. The color and tint fields are read on each update, so they must be
 * set before configureView for them to take effect.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.iterator

import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.images.utils.ScaleMode
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.yazeka.R

import coil.util._Collections

import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.searchplugin.smartcamera.attachimage.AttachImageState
import ru.yandex.searchplugin.smartcamera.attachimage.`AttachImageState$Button`
import ru.yandex.searchplugin.smartcamera.attachimage.`AttachImageState$Error`
import ru.yandex.searchplugin.smartcamera.attachimage.`AttachImageState$Success`
import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`

class SmartCameraAttachImageCustomFeature(featureId: Int, buttonConfiguration: OmniboxButtonConfiguration, featureOrder: Int, featureEnabled: Boolean) :
        OmniboxCustomFeature(featureId, buttonConfiguration, featureOrder, featureEnabled) {
    /**
     * Holds the controller, reached through its `a` field and cast in every click handler; while
     * this is null, clicks do nothing.
     */
    var listener: b? = null
    var imageManager: ImageManagerImpl? = null
    /**
     * Picks the stub to show; null or any value outside the four handled ones makes
     * updateViewState throw NoWhenBranchMatchedException.
     */
    var state: AttachImageState? = null
    /**
     * Used for the button text, its compound drawables and the loading text.
     */
    var defaultTextColor = 0
    var buttonRippleColorStateList: ColorStateList? = null
    /**
     * Shared tint for the button background, the loading layout and the error text background.
     */
    var defaultBackgroundColorTintList: ColorStateList? = null
    var loadingProgressBarTintList: ColorStateList? = null
    var errorTextColor = 0
    var closeIconTintList: ColorStateList? = null
    var closeIconBackgroundTintList: ColorStateList? = null

    override fun configureView(view: View) {
        super.configureView(view)
        // Only the inflated child views react to taps; the container itself takes none.
        view.setClickable(false)
        updateViewState(view)
    }

    /**
     * Loading, success and error layouts each hold a close button with this id; it is styled on
     * every update of those states.
     */
    private fun styleCloseButton(view: View) {
        val closeButtonView: ImageButton = view.findViewById(R.id.suggest_omnibox_attach_image_close_button)
        closeButtonView.setBackgroundTintList(closeIconBackgroundTintList)
        closeButtonView.setImageTintList(closeIconTintList)
    }

    private fun updateViewState(view: View) {
        // The cast requires the configured view to be a ViewGroup, otherwise a ClassCastException
        // is thrown.
        val group = view as ViewGroup
        // Hiding all children first means only the current state's view stays visible after a
        // state change.
        for (child in group.iterator()) {
            child.visibility = View.GONE
        }
        val stubId: Int = when (state) {
            `AttachImageState$Button`.INSTANCE -> R.id.suggest_omnibox_attach_image_button
            `AttachImageState$Error`.INSTANCE_1 -> R.id.suggest_omnibox_attach_image_loading
            is `AttachImageState$Success` -> R.id.suggest_omnibox_attach_image_success
            `AttachImageState$Error`.INSTANCE -> R.id.suggest_omnibox_attach_image_error
            else -> throw NoWhenBranchMatchedException()
        }
        // On the first update for a state this finds the ViewStub; later lookups with the same id
        // are expected to find the view it was replaced by.
        var resultView = group.findViewById<View>(stubId)
        // Inflation and listener wiring happen only while the view is still a stub, so each
        // state's handlers are attached once, not on every update.
        if (resultView is ViewStub) {
            // With the attachments panel enabled, the button state inflates a different layout
            // than the stub's default.
            if (state is `AttachImageState$Button` && Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()) {
                resultView.setLayoutResource(R.layout.suggest_omnibox_attach_options_button)
            }
            resultView = resultView.inflate()
            when (state) {
                // Tapping the button asks the controller to open the image provider dialog.
                `AttachImageState$Button`.INSTANCE -> resultView.setOnClickListener(AsmOnClick.wrapClickListener(object: View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.let {
                            (it.a as SmartCameraAttachImageController).openImageProviderDialog()
                        }
                    }
                }))
                `AttachImageState$Error`.INSTANCE_1 -> resultView.findViewById<ImageButton>(R.id.suggest_omnibox_attach_image_close_button)
                        .setOnClickListener(AsmOnClick.wrapClickListener(object: View.OnClickListener {
                            override fun onClick(v: View) {
                                listener?.let {
                                    val controller = it.a as SmartCameraAttachImageController
                                    // Closing during loading first cancels any running upload and
                                    // drops the job reference, then sets the same controller state
                                    // the other close buttons set.
                                    controller.uploadJob?.cancel()
                                    controller.uploadJob = null
                                    controller.currentState = `State$Error`.INSTANCE_1
                                }
                            }
                        }))
                is `AttachImageState$Success` -> resultView.findViewById<ImageButton>(R.id.suggest_omnibox_attach_image_close_button)
                        .setOnClickListener(AsmOnClick.wrapClickListener(object: View.OnClickListener {
                            override fun onClick(v: View) {
                                listener?.let {
                                    val controller = it.a as SmartCameraAttachImageController
                                    // Closing a shown image also logs IMAGE_SEARCH_PHOTO_DROP
                                    // after resetting the state.
                                    controller.currentState = `State$Error`.INSTANCE_1
                                    controller.analytics.reporter.logEvent("IMAGE_SEARCH_PHOTO_DROP")
                                }
                            }
                        }))
                // Closing the error only resets the controller state, with no logging.
                `AttachImageState$Error`.INSTANCE -> resultView.findViewById<ImageButton>(R.id.suggest_omnibox_attach_image_close_button)
                        .setOnClickListener(AsmOnClick.wrapClickListener(object: View.OnClickListener {
                            override fun onClick(v: View) {
                                listener?.let {
                                    (it.a as SmartCameraAttachImageController).currentState = `State$Error`.INSTANCE_1
                                }
                            }
                        }))
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Runs for both freshly inflated and previously inflated views.
        resultView.visibility = View.VISIBLE
        // Styling is reapplied on every update, so changes to the color fields show on the next
        // configureView.
        when (state) {
            // Only the default layout is restyled; the panel layout used when the feature is
            // enabled keeps its own look.
            `AttachImageState$Button`.INSTANCE -> if (Features.OMNIBOX_ATTACHMENTS_PANEL.isDisabled()) {
                val buttonView = resultView.findViewById<Button>(R.id.suggest_omnibox_attach_image_button)
                // The design_v2 param, false unless configured, makes the button icon-only: empty
                // text, no drawable padding, and the label moved to the content description for
                // accessibility.
                if (ConfigCore.getParam(Features.SMART_CAMERA_OMNIBOX_ATTACH_IMAGE, "design_v2", false)) {
                    buttonView.setBackgroundResource(R.drawable.suggest_omnibox_attach_image_button_background_v2)
                    buttonView.text = ""
                    buttonView.compoundDrawablePadding = 0
                    _Collections.setContentDescription(R.string.suggest_omnibox_attach_image_button_text, buttonView)
                }
                // The cast expects whichever background is set to be a RippleDrawable; its ripple
                // color and its tint are set separately.
                val backgroundDrawable = buttonView.background as RippleDrawable
                backgroundDrawable.setColor(buttonRippleColorStateList)
                backgroundDrawable.setTintList(defaultBackgroundColorTintList)
                // compoundDrawables always has four slots, and unused ones are null, hence the
                // check.
                for (drawable in buttonView.compoundDrawables) {
                    if (drawable != null) {
                        drawable.setTint(defaultTextColor)
                    }
                }
                buttonView.setTextColor(defaultTextColor)
            }
            `AttachImageState$Error`.INSTANCE_1 -> {
                val loadingLayout = resultView
                        .findViewById<View>(R.id.suggest_omnibox_attach_image_loading_layout)
                val loadingText = loadingLayout.findViewById<TextView>(R.id.suggest_omnibox_attach_image_loading_text)
                // Under design_v2 the loading text is hidden and its string becomes the layout's
                // content description.
                if (ConfigCore.getParam(Features.SMART_CAMERA_OMNIBOX_ATTACH_IMAGE, "design_v2", false)) {
                    loadingLayout.setBackgroundResource(R.drawable.suggest_omnibox_attach_image_simple_background_v2)
                    loadingText.visibility = View.GONE
                    _Collections.setContentDescription(R.string.suggest_omnibox_attach_image_loading_text, loadingLayout)
                }
                val progressBar = loadingLayout
                        .findViewById<ProgressBar>(R.id.suggest_omnibox_attach_image_loading_progress_bar)
                progressBar.indeterminateTintList = loadingProgressBarTintList
                loadingLayout.backgroundTintList = defaultBackgroundColorTintList
                loadingText.setTextColor(defaultTextColor)
                styleCloseButton(resultView)
            }
            is `AttachImageState$Success` -> styleCloseButton(resultView)
            `AttachImageState$Error`.INSTANCE -> {
                val errorTextView = resultView.findViewById<TextView>(R.id.suggest_omnibox_attach_image_error_text)
                errorTextView.backgroundTintList = defaultBackgroundColorTintList
                errorTextView.setTextColor(errorTextColor)
                styleCloseButton(resultView)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (state == `AttachImageState$Button`.INSTANCE || state == `AttachImageState$Error`.INSTANCE_1 || state == `AttachImageState$Error`.INSTANCE) {
            // only the success state shows an image
        } else if (state is `AttachImageState$Success`) {
            val imageView = resultView
                    .findViewById<ImageView>(R.id.suggest_omnibox_attach_image_success_image)
            // The same pixel size is used for width and height, so the image is loaded as a square
            // and center-cropped into it.
            val imageSize = resultView.getResources()
                    .getDimensionPixelSize(R.dimen.suggest_omnibox_attach_image_button_height)
            // Clearing first keeps a previous image from showing while the new one loads, or at
            // all when no imageManager is set.
            imageView.setImageDrawable(null)
            if (imageManager != null) {
                val netImageCreator = NetImageCreator((state as `AttachImageState$Success`).uri.toString(), imageManager!!)
                val netImage = netImageCreator.mNetImage
                netImage.mWidth = imageSize
                netImage.mHeight = imageSize
                netImage.mScaleMode = ScaleMode.CENTER_CROP
                // The transformation is built from the container's resources.
                netImage.mTransformation = ImageHandlerManagerImpl(group.getResources())
                netImageCreator.intoImpl(imageView, null)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

}
