/*
 * Shows the feedback feature's snackbar and its form bottom sheet over parentView by following
 * FeedbackFeature's view states. Collection starts in init on the lifecycle's coroutine scope. A
 * single ComposeView is added to parentView once either a snackbar or a form state appears. A
 * sheet built from FlavorConfig opens when a form state appears and none is open. Both UIs reach
 * the store through scoped stores, which use a Lens and a Prism to read, write and send only their
 * own part. When the flow ends, the view is removed, the sheet is dismissed and form is cleared.
 */
package com.yandex.smartcamera.multiplatform.feedback

import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$Action$PositiveSnackbarClickedForFeedback`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$Action$SnackbarDismissed`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$Action$StartSnackbarClickedNegative`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$Action$StartSnackbarClickedPositive`
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.compose.kit.SmartCameraTheme
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackEnvironment
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarViewState
import com.yandex.smartcamera.multiplatform.feedback.ui.FeedbackSnackbar
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts collecting as soon as it is constructed, so the lifecycle and parentView must be usable
 * at that point.
 */
public class FeedbackFeatureController(
    lifecycle: Lifecycle,
    environment: FeedbackEnvironment,
    private val themeProvider: ThemeProvider,
    val parentView: ViewGroup,
) {
    /**
     * The feature runs in the lifecycle scope's context. When that scope is cancelled, collection
     * of viewStates stops and the onCompletion cleanup runs.
     */
    internal val feature = FeedbackFeature(
        coroutineContext = lifecycle.coroutineScope.coroutineContext,
        environment = environment,
    )

    /**
     * Non-null exactly while the snackbar ComposeView made in onEach is attached to parentView.
     */
    private var feedbackComposeView: ComposeView? = null

    /**
     * Holds the open form sheet. Null means no sheet is open, and the next state with a form state
     * builds a new one.
     */
    var form: FlavorConfig? = null

    /** Detaches the feedback view, as the end of the state flow does; the next state makes a new one. */
    fun removeFeedbackView() {
        feedbackComposeView?.also(parentView::removeView)
        feedbackComposeView = null
    }

    /**
     * Read while the snackbar composes. It is a plain field, not Compose state, so a change shows
     * only when the snackbar next recomposes.
     */
    public var bottomOffset: Int = 0

    init {
        lifecycle.coroutineScope.launch {
            // onCompletion also runs when collection is cancelled, so the view and sheet are torn
            // down with the lifecycle scope.
            feature.viewStates.onCompletion {
                feedbackComposeView?.also(parentView::removeView)
                feedbackComposeView = null
                (form?.captiveUrl as BottomSheetDialog?)?.dismiss()
                form = null
            }.onEach { state ->
                if (feedbackComposeView == null && (state.snackbarState != null || state.formState != null)) {
                    // Inflated without attaching, then added by hand. Once made, the view stays
                    // through later states whose snackbar state is null, and the snackbar then
                    // receives a null view state.
                    feedbackComposeView = (
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.smartcamera_feedback_compose_view, parentView, false) as ComposeView
                        ).apply {
                        parentView.addView(this)
                        // setContent waits until the view has been laid out in parentView.
                        doOnLayout {
                            setContent {
                                // remember keeps one scoped snackbar store per composition of this
                                // view instead of building a new one on each recomposition.
                                val snackbarStore = remember {
                                    // The lens reads and replaces snackbarState inside the parent
                                    // state. getOptional turns a parent value into the snackbar's
                                    // sub-value or null, and getSuper wraps a snackbar value back
                                    // up for the parent.
                                    feature.store.scope(
                                        lens = Lens(
                                            get = { it.snackbarState!! },
                                            set = { state, snackbarState -> state.copy(snackbarState = snackbarState) },
                                        ),
                                        prism = Prism(
                                            getOptional = { superStateFeature ->
                                                SnackbarFeature.getStateFeatureOrNull(superStateFeature)?.subState
                                            },
                                            getSuper = { snackbarStateFeature -> snackbarStateFeature.superState },
                                        ),
                                        scope = feature.coroutineScope,
                                    )
                                }
                                SmartCameraTheme(themeProvider) {
                                    // Each snackbar state is mapped to a SnackbarViewState, and
                                    // null stays null. The initial value comes from mutableState,
                                    // so the first frame shows the current snackbar rather than
                                    // nothing.
                                    val snackbarState = snackbarStore.states
                                        .map { snackbar -> snackbar?.let { SnackbarViewState(it.type) } }
                                        .collectAsStateWithLifecycle(
                                            initialValue = snackbarStore.mutableState.value?.let { SnackbarViewState(it.type) },
                                        )

                                    // The four callbacks send the start-positive, start-negative,
                                    // feedback-positive and dismissed snackbar actions, in that
                                    // order.
                                    FeedbackSnackbar(
                                        bottomOffset,
                                        snackbarState,
                                        { snackbarStore.send(`SnackbarFeature$Action$StartSnackbarClickedPositive`.INSTANCE) },
                                        { snackbarStore.send(`SnackbarFeature$Action$StartSnackbarClickedNegative`.INSTANCE) },
                                        { snackbarStore.send(`SnackbarFeature$Action$PositiveSnackbarClickedForFeedback`.INSTANCE) },
                                        { snackbarStore.send(`SnackbarFeature$Action$SnackbarDismissed`.INSTANCE) },
                                    )
                                }
                            }
                        }
                    }
                }

                // captiveUrl holds the bottom sheet dialog of the form
                if (state.formState == null) {
                    (form?.captiveUrl as BottomSheetDialog?)?.dismiss()
                }

                // Both checks stop a second sheet from opening while one is shown, even though
                // every state with a form state passes through here.
                if (state.formState != null && form == null) {
                    // Same lens and prism pattern as the snackbar store, but for formState and
                    // FormFeature. It is built once per sheet and captured by the sheet's content.
                    val formStore = feature.store.scope(
                        lens = Lens(
                            get = { it.formState!! },
                            set = { state, formState -> state.copy(formState = formState) },
                        ),
                        prism = Prism(
                            getOptional = { superStateFeature ->
                                FormFeature.getStateFeatureOrNull(superStateFeature)?.subState
                            },
                            getSuper = { formStateFeature -> formStateFeature.superState },
                        ),
                        scope = feature.coroutineScope,
                    )

                    form = FlavorConfig(parentView.context, themeProvider).apply {
                        // Clearing form before sending FormBsDismissed lets a later state with a
                        // form state open a fresh sheet instead of treating this one as still
                        // open.
                        quasarCloudUrl = {
                            form = null
                            formStore.send(FormFeature.Action.FormBsDismissed)
                        }

                        setContent(
                            NestedScrollView(parentView.context).apply {
                                // When the form is shorter than the sheet, the scroll view
                                // stretches it to fill the viewport.
                                isFillViewport = true
                                // parentView is given only so the inflated view gets layout
                                // params. The view is attached to the scroll view, not to
                                // parentView.
                                addView(
                                    (
                                        LayoutInflater.from(parentView.context)
                                            .inflate(R.layout.smartcamera_feedback_compose_view, parentView, false) as ComposeView
                                        ).apply {
                                        doOnLayout {
                                            setContent {
                                                // Keeps the formStore captured when this sheet was
                                                // built, across recompositions.
                                                val store = remember { formStore }
                                                SmartCameraTheme(themeProvider) {
                                                    FeedbackBsContent(store = store)
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        )
                    }
                    form?.apply {
                        // ensureDialog is called before captiveUrl is read and shown.
                        ensureDialog()
                        (captiveUrl as BottomSheetDialog?)?.show()
                    }
                }
            }.launchIn(this)
        }
    }
}
