/*
 * Renders a DivKit custom element of type "feed_advertising_post" as a native ad view. createView
 * wraps the child built from the "ad_post_template" item in a NativeAdView. bindView reads the
 * custom properties, binds that template and then picks an ad in a fixed order: the ad already
 * assigned to the post id, a queued ad when both a unit id and a ready response are given, the
 * next unused ad, and finally a direct load. bindNativeAd publishes per-post availability
 * variables, hooks the tagged template views into a NativeAdViewBinder and sets the post's state
 * variable to completed or failed. Cleanup closures and queue jobs gather in two shared
 * collections, which release runs, cancels and empties.
 */
package com.yandex.browser.lib.morda.feed.ads

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.media3.ui.HtmlUtilsApp
import androidx.room.util.DBUtilApp
import coil.util._Collections
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.flexntp.FlexNtpCoroutineScope
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.yatagan.Lazy
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.tabs.fab.scroll.FabScroll
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`
import com.yandex.div.core.expression.local.ChildPathUnitCache
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import com.yandex.div2.DivState
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.NativeAdsClickHandler
import com.yandex.yazeka.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import yads.iu3
import yads.vc0
import yads.wt3
import java.util.concurrent.TimeUnit

/**
 * One instance keeps its job and cleanup state for every view it binds, so release of any view
 * cancels the pending work and observers of all of them.
 */
class DivMordaFeedAdPostViewAdapter(
    activity: YandexBrowserMainActivity,
    private val divContext: Lazy<*>,
    private val flexNtpCoroutineScope: FlexNtpCoroutineScope,
    private val mordaFeedAdsViewModel: MordaFeedAdsViewModel,
    mordaFeedAdsDispatchers: MergedHelpers,
    internal val mordaFeedAdsErrorReporter: Storage,
    private val mordaFeedNativeAdViewBinderAssembler: MordaFeedNativeAdViewBinderAssembler,
    private val mordaFeedNativeAdVariablesController: FabScroll,
    private val nativeAdsClickHandler: NativeAdsClickHandler,
    private val darkTheme: DarkTheme,
    private val histogramReporter: vc0,
) : DivCustomContainerViewAdapter {

    /**
     * Kept as AppCompatActivity and used only as the context of the NativeAdView built in
     * createView.
     */
    private val activity: AppCompatActivity = activity
    /**
     * Holds job cancellations from bindView and theme-observer removals from bindNativeAd. Only
     * release runs and clears them.
     */
    private val invokeOnReleaseView = mutableListOf<() -> Unit>()
    /**
     * Queue-path jobs keyed by binding attributes. bindView checks this map so it does not start a
     * second job for a key whose job is still active.
     */
    private val loadReadyJobs = mutableMapOf<AdPostBindingAttributes, Job>()

    /**
     * Only an exact match is supported. createView, bindView and release each check the same
     * string again.
     */
    override fun isCustomTypeSupported(customType: String): Boolean {
        return customType == "feed_advertising_post"
    }

    override fun createView(
        custom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath,
    ): View {
        with(mordaFeedAdsErrorReporter) {
            if (custom.customType != "feed_advertising_post") {
                reportUnexpectedCustomTypeError()
                // Unlike bindView and release, createView does not return here, so a mismatched
                // type still produces a NativeAdView.
                DBUtilApp.assertsAreIgnored()
            }
            // Only the first item with id ad_post_template is used, and any other items are
            // ignored.
            val adPostTemplateDiv = custom.items?.firstOrNull {
                it.value().id == "ad_post_template"
            }
            if (adPostTemplateDiv == null) {
                RedirLogReporter.logServiceError(
                    "morda_feed_ads",
                    "morda_feed_ads_error",
                    "morda_feed_ads: ad post template is missing",
                )
                // A missing template is logged but creation continues and yields an empty
                // NativeAdView. bindView then stops at its own template check.
                DBUtilApp.assertsAreIgnored()
            }
            val adPostTemplateView = adPostTemplateDiv?.let {
                // The child is created with a new path that holds only the current state id, not
                // the path passed to createView.
                val childView = divView.customContainerChildFactory.createChildView(
                    it,
                    DivStatePath(divView.currentStateId, mutableListOf()),
                    divView,
                )
                // This fixed id is how bindView finds the template child again with findViewById.
                childView.id = R.id.feed_ad_post_template
                childView
            }
            return NativeAdView(activity).apply {
                // Takes the full parent width, and the height follows the template content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                adPostTemplateView?.let(::addView)
            }
        }
    }

    override fun bindView(
        view: View,
        divCustom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath,
    ) {
        with(mordaFeedAdsErrorReporter) {
            // Parse the ad post attributes from the custom div, stop binding on any missing part.
            val attributes = run {
                if (divCustom.customType != "feed_advertising_post") {
                    reportUnexpectedCustomTypeError()
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                if (view !is NativeAdView) {
                    reportUnexpectedViewTypeError()
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                val customProps = divCustom.customProps
                if (customProps == null) {
                    RedirLogReporter.logServiceError(
                        "morda_feed_ads",
                        "morda_feed_ads_error",
                        "morda_feed_ads: custom properties not set",
                    )
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                // optString returns an empty string for an absent key, and takeIf turns empty into
                // null, so a missing id and an empty id are rejected alike.
                val postId = customProps.optString("ad_post_id_param").takeIf { it.isNotEmpty() }
                if (postId == null) {
                    RedirLogReporter.logServiceError(
                        "morda_feed_ads",
                        "morda_feed_ads_error",
                        "morda_feed_ads: ad post id is missing",
                    )
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                // The unit id is optional. When it is null the queue path is skipped, and the null
                // is passed on to getNextUnusedNativeAd.
                val unitId = customProps.optString("ad_unit_id_param").takeIf { it.isNotEmpty() }
                val stateVariableName = customProps.optString("ad_state_variable_name").takeIf { it.isNotEmpty() }
                if (stateVariableName == null) {
                    RedirLogReporter.logServiceError(
                        "morda_feed_ads",
                        "morda_feed_ads_error",
                        "morda_feed_ads: ad post state variable name is missing",
                    )
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                // A new string variable with an empty default. It is declared below only if the
                // controller has no variable by this name yet.
                val stateVariable = Variable.StringVariable(stateVariableName, "")
                val templateDiv = divCustom.items?.firstOrNull {
                    it.value().id == "ad_post_template"
                }
                if (templateDiv == null) {
                    RedirLogReporter.logServiceError(
                        "morda_feed_ads",
                        "morda_feed_ads_error",
                        "morda_feed_ads: ad post template is missing",
                    )
                    DBUtilApp.assertsAreIgnored()
                    return
                }
                // Relies on the id set in createView. release removes this child, so the lookup
                // depends on createView having run for this view.
                val templateView = view.findViewById<View>(R.id.feed_ad_post_template)
                // Optional. Together with the unit id it selects the queue path below.
                val readyResponse = customProps.optString("ad_ready_response").takeIf { it.isNotEmpty() }
                AdPostBindingAttributes(
                    divView,
                    view,
                    postId,
                    unitId,
                    stateVariable,
                    templateDiv,
                    templateView,
                    readyResponse,
                )
            }

            val adPostId = attributes.adPostId
            val adUnitId = attributes.adUnitId
            val adReadyResponse = attributes.adReadyResponse
            val adPostStateVariable = attributes.adPostStateVariable
            val adPostStateVariableName = adPostStateVariable.name
            // Declares the state variable once, so the later get calls by name can find it and set
            // its value.
            HtmlUtilsApp.declareIfNotExists(
                /* target = */ getVariableController(),
                /* variable = */ adPostStateVariable,
            )

            val adPostTemplateDiv = attributes.adPostTemplateDiv
            val adPostTemplateView = attributes.adPostTemplateView
            val rootDivView = attributes.divView
            // bind the view first
            val templatePath = DivStatePath(rootDivView.currentStateId, mutableListOf())
            val templateResolver = rootDivView.expressionResolver
            // The cast gives access to cacheDivBinder, which binds the template div into the
            // existing child view.
            val divBinder = (rootDivView.div2Component as `Yatagan$DivKitComponent`.Div2ComponentImpl)
                .cacheDivBinder()
            val templateBindingContext = rootDivView.bindingContext.getFor(templateResolver)
            val templateBase = adPostTemplateDiv.value()
            // A DivState template is addressed by divId, then id, then an empty string. Any other
            // div uses its id, or else the value ChildPathUnitCache holds for index 0.
            val templateId = if (templateBase is DivState) {
                templateBase.divId ?: templateBase.id ?: ""
            } else {
                templateBase.id ?: ChildPathUnitCache.getValue(0)
            }
            // The template is bound on every bindView call, before any of the ad-selection paths
            // below run.
            divBinder.bind(
                templateBindingContext,
                adPostTemplateView,
                adPostTemplateDiv,
                templatePath.appendDiv(templateId),
            )
            // Passes the template div to the runtime store's showWarningIfNeeded after binding.
            rootDivView.runtimeStore.showWarningIfNeeded(adPostTemplateDiv.value())
            // Check if we have view model ready native ad by ad post id, use it first
            val readyToUseNativeAd = mordaFeedAdsViewModel.usedNativeAds[adPostId]
            // Reusing the ad already assigned to this post id means that rebinding the same post
            // shows the same ad.
            if (readyToUseNativeAd != null) {
                bindNativeAd(
                    nativeAd = readyToUseNativeAd,
                    bindingAttributes = attributes,
                )
                return
            }

            // The queue path needs both values. If either is null, control falls through to the
            // unused-ad and direct-load paths.
            if (adUnitId != null && adReadyResponse != null) {
                val existJob = loadReadyJobs[attributes]
                // Example: bindView runs twice with equal attributes while the first queue read is
                // still pending. The second call returns here and lets the first job finish.
                if (existJob?.isActive == true) {
                    // do nothing, wait until this one finishes
                    return
                }
                // If there is existing job, some ad data is pending for specified view, cancel these jobs and start a new one.
                loadReadyJobs.asSequence()
                    .filter { it.key.nativeAdView == attributes.nativeAdView }
                    .forEach { it.value.cancel() }

                // This is null when no variable has the name. The safe calls then leave the UI
                // state untouched, and the coroutine gets null as well.
                val adUiState = getVariableController().get(adPostStateVariableName)
                adUiState?.set("ad_post_loading_in_progress")

                // Runs on the main dispatcher because bindNativeAd is marked @MainThread.
                val job = flexNtpCoroutineScope.launch(Dispatchers.Main) {
                    bindAdFromQueueOrFallbackToDirectLoad(
                        adUnitId = adUnitId,
                        adReadyResponse = adReadyResponse,
                        adUiState = adUiState,
                        attributes = attributes,
                    )
                }
                // The job is recorded twice: by attributes, for the duplicate check above, and as
                // a release closure.
                loadReadyJobs[attributes] = job
                invokeOnReleaseView.add {
                    job.cancel()
                }
                return
            }

            // The cast exposes recordBooleanHistogram. The histogram below records whether an
            // unused ad was available at bind time.
            val histograms = histogramReporter.e as RecordHistogramProxyImpl
            // Otherwise take the next unused ad.
            val unusedNativeAd = mordaFeedAdsViewModel.getNextUnusedNativeAd(adUnitId)
            if (unusedNativeAd != null) {
                histograms.recordBooleanHistogram("ABRO.Ads.MordaFeed.AdPost.HasNativeAdAtBindTime", true)
                bindNativeAd(
                    nativeAd = unusedNativeAd,
                    bindingAttributes = attributes,
                )
                // Assigns the ad to this post so the reuse check above returns it on the next
                // bind. Removing it from the unused pool keeps other posts from taking it.
                mordaFeedAdsViewModel.usedNativeAds[adPostId] = unusedNativeAd
                mordaFeedAdsViewModel.unusedNativeAds.remove(unusedNativeAd)
                return
            }

            // Marks the post as loading before the direct load starts, just as the queue path
            // does.
            getVariableController().get(adPostStateVariableName)?.set("ad_post_loading_in_progress")
            // Stores the current uptime on the reporter before the direct load is launched.
            histogramReporter.c = SystemClock.uptimeMillis()
            histograms.recordBooleanHistogram("ABRO.Ads.MordaFeed.AdPost.HasNativeAdAtBindTime", false)
            // Lastly directly fetch ad content as last resort
            val job = flexNtpCoroutineScope.launch(Dispatchers.Main) {
                // This job is not added to loadReadyJobs, so only the release closure added next
                // can cancel it.
                directLoadNativeAd(
                    adPostId = attributes.adPostId,
                    bindingAttributes = attributes,
                )
            }

            invokeOnReleaseView.add {
                job.cancel()
            }
            return
        }
    }

    override fun release(view: View, divCustom: DivCustom) {
        with(mordaFeedAdsErrorReporter) {
            if (divCustom.customType != "feed_advertising_post") {
                reportUnexpectedCustomTypeError()
                DBUtilApp.assertsAreIgnored()
                return
            }
            if (view !is NativeAdView) {
                reportUnexpectedViewTypeError()
                DBUtilApp.assertsAreIgnored()
                return
            }
            // Runs every stored closure, including those added for other views bound by this
            // adapter.
            invokeOnReleaseView.forEach { releaseAction -> releaseAction.invoke() }
            invokeOnReleaseView.clear()
            // Cancels every queue job, whichever view it belongs to.
            loadReadyJobs.forEach { entry ->
                entry.value.cancel()
            }
            loadReadyJobs.clear()
            // Removes the template child, so a later bindView on this view no longer finds
            // R.id.feed_ad_post_template.
            view.removeAllViews()
        }
    }

    /**
     * Suspends until the callbacks finish. It resumes at once when no binder is assembled, or
     * otherwise after the requested ad, if any, has been bound on the main dispatcher. A null ad
     * leaves the state variable as it was.
     */
    private suspend fun directLoadNativeAd(
        adPostId: String,
        bindingAttributes: AdPostBindingAttributes,
    ) {
        // The isActive checks below skip resuming once the coroutine has been cancelled or already
        // resumed.
        suspendCancellableCoroutine<Unit> { cont ->
            mordaFeedNativeAdViewBinderAssembler.assembleBinderForAdPost(
                adPostId = adPostId,
                onBinderAssembled = { nativeAdViewBinder ->
                    if (nativeAdViewBinder != null) {
                        // The view model receives the attributes together with the assembled
                        // binder, and reports back through onRequestCompleted.
                        mordaFeedAdsViewModel.requestNativeAd(
                            bindingAttributes = bindingAttributes,
                            adViewBinder = nativeAdViewBinder,
                            onRequestCompleted = { nativeAd ->
                                flexNtpCoroutineScope.launch(Dispatchers.Main) {
                                    // A null ad skips binding, but the continuation is still
                                    // resumed so the caller does not hang.
                                    if (nativeAd != null) {
                                        bindNativeAd(
                                            nativeAd = nativeAd,
                                            bindingAttributes = bindingAttributes,
                                        )
                                    }
                                    if (cont.isActive) {
                                        cont.resume(Unit) {}
                                    }
                                }
                            },
                        )
                    } else {
                        if (cont.isActive) {
                            cont.resume(Unit) {}
                        }
                    }
                },
            )
        }
    }

    /**
     * Tries the view model's queue first. Success binds the ad. PREFETCH_NOT_INITIALISED and ERROR
     * go on to a direct load. The other two reasons end the attempt.
     */
    private suspend fun bindAdFromQueueOrFallbackToDirectLoad(
        adUnitId: String,
        adReadyResponse: String,
        adUiState: Variable?,
        attributes: AdPostBindingAttributes,
    ) {
        val adPostId = attributes.adPostId
        // An error while reading the queue is treated as a failed read, so direct loading takes over.
        val result = mordaFeedAdsViewModel.getAdFromQueue(
            adPostId = adPostId,
            adUnitId = adUnitId,
            adReadyResponse = adReadyResponse,
        ).getOrElse {
            // An exception wrapped in the Result is mapped to ERROR, so it takes the direct-load
            // route.
            AdReadyFromQueueResult.Failure(reason = FailureReason.ERROR)
        }
        when (result) {
            is AdReadyFromQueueResult.Success -> {
                bindNativeAd(
                    nativeAd = result.nativeAd,
                    bindingAttributes = attributes,
                )
            }

            is AdReadyFromQueueResult.Failure -> {
                when (result.reason) {
                    // Goes on to the direct load without changing the UI state.
                    FailureReason.PREFETCH_NOT_INITIALISED -> Unit

                    // These reasons end the attempt with no direct load. The state variable keeps
                    // the ad_post_loading_in_progress value that bindView set.
                    FailureReason.LOADING_CALLED_WITH_LOWER_RESPONSE_HASH, FailureReason.QUEUE_IS_EMPTY -> {
                        return
                    }

                    FailureReason.ERROR -> {
                        // Marks failed before the direct load. A later successful bind overwrites
                        // this with completed.
                        adUiState?.set("ad_post_loading_failed")
                    }
                }
                directLoadNativeAd(
                    adPostId = adPostId,
                    bindingAttributes = attributes,
                )
            }
        }
    }

    /**
     * Publishes the ad's availability flags, builds a view binder from the tagged template views,
     * binds the ad and sets the state variable. It returns the bind attempt's Result, and the
     * theme observer calls it again with the same arguments.
     */
    @MainThread
    fun bindNativeAd(
        nativeAd: NativeAd,
        bindingAttributes: AdPostBindingAttributes,
    ): Result<Unit> {
        val adPostId = bindingAttributes.adPostId
        val adPostStateVariableName = bindingAttributes.adPostStateVariable.name
        // The availability flags below and the visibility checks further down read asset fields
        // through this cast.
        val adAssets = nativeAd.adAssets as wt3
        // Every variable name comes from getVariableNameByPostId with the post id, so posts keep
        // separate flags. A flag is true when its asset value is non-null, or non-blank for
        // strings. The feedback flag copies a boolean as it is.
        val adAssetVariables = listOf<Variable>(
            Variable.StringVariable(
                getVariableNameByPostId(adPostId, "native_ad_type_var"),
                nativeAd.adType.value,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_title_available_var"),
                !adAssets.a.n.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_domain_available_var"),
                !adAssets.a.i.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_fav_icon_available_var"),
                adAssets.favicon != null,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_warning_available_var"),
                !adAssets.a.o.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_label_available_var"),
                !adAssets.a.m.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_feedback_available_var"),
                adAssets.a.p,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_call_to_action_available_var"),
                !adAssets.a.h.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_media_available_var"),
                adAssets.a.a?.let { iu3(it) } != null,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_body_available_var"),
                !adAssets.a.g.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_app_icon_available_var"),
                adAssets.icon != null,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_app_price_available_var"),
                !adAssets.a.j.isNullOrBlank(),
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_rating_available_var"),
                adAssets.a.k != null,
            ),
            Variable.BooleanVariable(
                getVariableNameByPostId(adPostId, "native_ad_review_count_available_var"),
                !adAssets.a.l.isNullOrBlank(),
            ),
        )
        (mordaFeedNativeAdVariablesController.mViewProvider.get() as Div2Context).div2Component
            .mDivVariableController.putOrUpdate(*adAssetVariables.toTypedArray())

        // The binder targets the NativeAdView that createView produced.
        val binder = NativeAdViewBinder.Builder(bindingAttributes.nativeAdView)
        // Every view lookup below searches by tag inside the bound template, and a missing tag
        // gives null.
        with(bindingAttributes.adPostTemplateView) {
            binder.setTitleView(findViewWithTag<TextView>("native_ad_title"))
            binder.setDomainView(findViewWithTag<TextView>("native_ad_domain"))
            // Each call adds a new MediaView that fills the container. Without a tagged container
            // the binder gets a null media view.
            val mediaView = findViewWithTag<ViewGroup>("native_ad_media_container")?.let { container ->
                MediaView(mordaFeedNativeAdViewBinderAssembler.activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    container.addView(this)
                }
            }
            binder.setMediaView(mediaView)
            binder.setWarningView(findViewWithTag<TextView>("native_ad_warning"))
            binder.setSponsoredView(findViewWithTag<TextView>("native_ad_label"))
            binder.setCallToActionView(findViewWithTag<TextView>("native_ad_call_to_action"))
            val feedbackView = findViewWithTag<ImageView>("native_ad_feedback")
            val fabIconView = findViewWithTag<ImageView>("native_ad_fav_icon")
            val appIconView = findViewWithTag<ImageView>("native_ad_app_icon")
            val priceView = findViewWithTag<TextView>("native_ad_app_price")
            val bodyView = findViewWithTag<TextView>("native_ad_body")
            // The feedback view is shown and bound only when the same boolean used for the
            // feedback flag is true. Otherwise it is hidden.
            if ((nativeAd.adAssets as wt3).a.p) {
                feedbackView?.isVisible = true
                binder.setFeedbackView(feedbackView)
            } else {
                feedbackView?.let { _Collections.gone(it) }
            }
            // APP_INSTALL ads show and bind the app icon and price and hide the favicon. Every
            // other type hides those two and shows the favicon only when one exists.
            when (nativeAd.adType) {
                NativeAdType.APP_INSTALL -> {
                    fabIconView?.let { _Collections.gone(it) }
                    appIconView?.isVisible = true
                    priceView?.isVisible = true
                    binder.setIconView(appIconView)
                    binder.setPriceView(priceView)
                }

                else -> {
                    appIconView?.let { _Collections.gone(it) }
                    priceView?.let { _Collections.gone(it) }
                    if ((nativeAd.adAssets as wt3).favicon != null) {
                        fabIconView?.isVisible = true
                        binder.setFaviconView(fabIconView)
                    }
                }
            }
            // The body is bound only when its text is non-blank, which matches the body flag
            // published above.
            if ((nativeAd.adAssets as wt3).a.g?.isNotBlank() == true) {
                bodyView?.isVisible = true
                binder.setBodyView(bodyView)
            } else {
                bodyView?.let { _Collections.gone(it) }
            }
        }
        val nativeAdViewBinder = binder.build()

        // Ad clicks are passed as a URI to the Div view's own URI handling.
        nativeAdsClickHandler.setupAdClickHandler(
            /* clickHandler = */ { uri: Uri ->
                bindingAttributes.divView.handleUri(uri)
            },
            /* nativeAd = */ nativeAd,
        )
        // The event listener is given both the binding attributes and the ad.
        val adEventsListener = TabSyncNewTabInfo()
        adEventsListener.syncId = bindingAttributes
        adEventsListener.state = nativeAd
        // Rebinds the ad when the theme changes.
        val themeObserver: () -> Unit = {
            bindNativeAd(
                nativeAd = nativeAd,
                bindingAttributes = bindingAttributes,
            )
        }
        // An exception from listener setup, binding, timing or observer registration is caught
        // into the Result that is returned.
        val result = runCatching<Unit> {
            nativeAd.setNativeAdEventListener(adEventsListener)
            // Stores the current uptime on the reporter just before binding.
            histogramReporter.b = SystemClock.uptimeMillis()
            nativeAd.bindNativeAd(nativeAdViewBinder)
            // If the stored mark reads -1 after binding, nothing is recorded. Otherwise the
            // elapsed uptime is recorded in milliseconds, for example 1040 minus 1000 gives 40 ms.
            if (histogramReporter.b == -1L) {
                DBUtilApp.assertsAreIgnored()
            } else {
                (histogramReporter.e as RecordHistogramProxyImpl).recordTimesHistogram(
                    "ABRO.Ads.MordaFeed.AdPost.BindTime",
                    SystemClock.uptimeMillis() - histogramReporter.b,
                    TimeUnit.MILLISECONDS,
                )
            }
            // The observer is removed only by the release closure added next, and each successful
            // rebind registers one more observer.
            darkTheme.addObserver(themeObserver)
            invokeOnReleaseView.add {
                darkTheme.removeObserver(themeObserver)
            }
        }
        // Success sets the state to completed. Failure sets it to failed and logs the caught
        // exception.
        if (result.isSuccess) {
            getVariableController().get(adPostStateVariableName)?.set("ad_post_loading_completed")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            getVariableController().get(adPostStateVariableName)?.set("ad_post_loading_failed")
            RedirLogReporter.logServiceError(
                "morda_feed_ads",
                "morda_feed_ads_error",
                "morda_feed_ads: ad post failed to binding",
                null,
            ) { error }
        }
        return result
    }

    /**
     * Reads the controller from divContext on every call. The asset flags above go through the
     * controller reached from mordaFeedNativeAdVariablesController instead.
     */
    fun getVariableController(): DivVariableController {
        return (divContext.get() as Div2Context).div2Component.mDivVariableController
    }
}
