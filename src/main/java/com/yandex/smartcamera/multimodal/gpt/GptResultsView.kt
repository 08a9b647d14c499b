/*
 * Shows neural-search results as a div layout inside a scrollable container. The lazy loader
 * fetches div data through an ImageSearchRepository, reports start, finish and error events, and
 * on success replaces the container's content with a fresh Div2View. The color variable names
 * found in the loaded data are used right away to apply the palette. They are also stored in
 * divColorVariables, which the coroutine started in init reads through its variable provider
 * lambda. resetGptView clears the container and those names, and the loader's reset simply calls
 * it.
 */
package com.yandex.smartcamera.multimodal.gpt

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.os.isNetworkError
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.yandex.smartcamera.palette.applyToDivView
import coil.decode.DecodeUtils
import com.yandex.div.DivDataTag
import com.yandex.div.DivPaddingModifier
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.ColorVariable
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.detection.online.BadResponseCodeException
import com.yandex.smartcam.div.`DaggerDivComponent$DivComponentImpl` as DivComponentImpl
import com.yandex.smartcam.div.DivParsingException
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.resultview.ResultLoader
import com.yandex.smartcam.resultview.ResultsView
import com.yandex.smartcam.util.dimenLazy
import com.yandex.smartcam.view.AutoScrollableNSV
import com.yandex.smartcamera.text.TextModeFacade.ReporterImpl
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import yads.ImageSearchRepository
import java.util.UUID

internal class GptResultsView(
    private val context: Context,
    private val divComponentProvider: () -> Any?,
    private val netClient: OkHttpNetworkClient,
    private val userInfoProvider: UserInfoProviderImpl,
    private val appInfoProvider: ApplicationInfoProviderImpl,
    private val sessionIdProvider: () -> Any?,
    private val searchContentFiltration: Int,
    private val mode: String,
    private val oauthTokenProvider: () -> Any?,
    val themeProvider: ThemeProvider,
    private val analytics: ReporterImpl,
    private val showHeader: Boolean,
    val lifecycle: Lifecycle,
    scope: CoroutineScope,
) : ResultsView {

    override val view: View
        get() = gptContainerView

    /**
     * Created lazily, so the repository is built on first access. goBack returns false on every
     * call, so this loader never handles a back press itself.
     */
    override val loader: ResultLoader<DivPaddingModifier> by lazy {
        object : ResultLoader<DivPaddingModifier> {

            private val divDataLoader = ImageSearchRepository(
                client = netClient,
                userInfoProvider = userInfoProvider,
                appInfoProvider = appInfoProvider,
                sessionIdProvider = sessionIdProvider,
                searchContentFiltration = searchContentFiltration,
                mode = mode,
                oauthTokenProvider = oauthTokenProvider,
            )

            override fun goBack(): Boolean = false

            /**
             * The size is read once and attached to every event reported for this request. On
             * success the result is an empty string, because the rendered Div2View is the real
             * output.
             */
            override suspend fun load(modifier: DivPaddingModifier): Result<String> {
                val size = modifier.size
                analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_NEURO_REQUEST_START") {
                    mapOf("size" to size)
                }

                return divDataLoader.load(modifier).fold(
                    onSuccess = { divData ->
                        analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_NEURO_REQUEST_FINISH") {
                            mapOf("size" to size)
                        }

                        val divView = Div2View(divComponent.divContextFactory.create())
                        gptContainerView.findViewById<ViewGroup>(R.id.gpt_div_container).run {
                            // Clearing first keeps at most one Div2View in the container. Without
                            // it, each successful load would stack its result below the previous
                            // one.
                            removeAllViews()
                            addView(
                                divView,
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // The snackbar offset dimension becomes the bottom margin, so
                                    // the end of the div content sits that far above the
                                    // container's bottom edge.
                                    bottomMargin = snackbarBottomOffset.toInt()
                                }
                            )
                        }
                        divView.setData(DivDataTag(UUID.randomUUID().toString()), divData)
                        val divVariables = divData.variables?.mapNotNull { variable ->
                            (variable.value() as? ColorVariable)?.name
                        }.orEmpty()
                        divComponent.divPaletteProvider.get().applyToDivView(
                            divView,
                            divVariables,
                        )
                        divColorVariables = divVariables

                        Result.success("")
                    },
                    onFailure = { error ->
                        // 1 = parsing, 2 = network, 3 = bad response code, 4 = other
                        val errorType = when {
                            // The when takes the first matching branch, so a
                            // BadResponseCodeException is classed as 3 even if it would also pass
                            // the later checks.
                            error is BadResponseCodeException -> 3
                            error is JSONException || error is DivParsingException -> 1
                            error.isNetworkError() -> 2
                            else -> 4
                        }

                        analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_NEURO_REQUEST_ERROR") {
                            mapOf("size" to size)
                        }
                        analytics.logsProvider.apply {
                            logError(DecodeUtils.toEventName(errorType), error)
                            // Only parsing errors (1) and bad response codes (3) are also sent to
                            // reportRtmError. Network and other errors are only logged.
                            if (errorType == 1 ||
                                errorType == 3
                            ) {
                                reportRtmError(DecodeUtils.toEventName(errorType), error)
                            }
                        }

                        Result.failure(error)
                    }
                )
            }

            override fun reset() {
                resetGptView()
            }
        }
    }

    /**
     * Header visibility is fixed once, at inflation, from showHeader.
     */
    val gptContainerView: AutoScrollableNSV by lazy {
        (View.inflate(context, R.layout.smartcamera_multimodal_results_gpt_layout, null) as AutoScrollableNSV).apply {
            findViewById<View>(R.id.gpt_header_layout).isVisible = showHeader
        }
    }

    private val snackbarBottomOffset
    by dimenLazy(context, R.dimen.smartcamera_multimodal_snackbar_bottom_offset)

    /**
     * Resolved from the provider on first use and cast to DivComponentImpl. That first use may
     * come from the loader or from the coroutine launched in init.
     */
    private val divComponent
    by lazy { divComponentProvider.invoke() as DivComponentImpl }

    /**
     * Null until the first successful load, and null again after a reset. The provider lambda in
     * init maps null to an empty list.
     */
    private var divColorVariables: List<String>? = null

    init {
        scope.launch {
            // The lambda reads the field on each call rather than copying it, so it sees later
            // loads and resets.
            divComponent.subscribeDiv2JsonOnExtensionsSafely(
                themeProvider = themeProvider,
                lifecycle = lifecycle,
                divVariableProvider = { divColorVariables.orEmpty() },
            )
        }
    }

    fun resetGptView() {
        // Resets the scroll container, removes the div view, and forgets the color names, undoing
        // what a successful load set up.
        gptContainerView.reset()
        gptContainerView.findViewById<ViewGroup>(R.id.gpt_div_container).removeAllViews()
        divColorVariables = null
    }
}
