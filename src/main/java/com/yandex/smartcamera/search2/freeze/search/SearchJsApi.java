/*
 * Connects a web page's script to the native search screen. Page script calls the
 * @JavascriptInterface methods, which either read or change the drawer's bottom sheet or send a
 * SearchFeature action to a Store. callSmartCameraFun works the other way and runs a
 * window.SmartCamera function in the page. The handler and webView fields are assigned from
 * outside and may be null; each method that reads one checks it first and does nothing when it is
 * unset.
 */
package com.yandex.smartcamera.search2.freeze.search;

import android.webkit.JavascriptInterface;


import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;
import com.yandex.iot.web.presentation.webinterface.WebContentsScriptRunner;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;

import flex.parser.DecoderError;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.yandex.searchplugin.smartcamera.BroWebViewProvider$BroWebViewWebContentView;
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda3;

import yads.AliceTabComponent;

public final class SearchJsApi {
    /**
     * Receives the multimodal calls; onChangeInstructPrompt and onChangeNeuroPrompt delegate to
     * it, and the neuro input, voice and vibro methods use its handler field.
     */
    public final ImageSearchMultimodalJsApiImpl multimodalJsApi;
    /**
     * Its cause is cast to FreezeResultsViewHolder for bottom sheet access, and its message is
     * cast to Store for sending actions.
     */
    public DecoderError handler;
    /**
     * When null, callSmartCameraFun returns without running anything.
     */
    public BroWebViewProvider$BroWebViewWebContentView webView;

    public SearchJsApi(final ImageSearchMultimodalJsApiImpl multimodalJsApi) {
        this.multimodalJsApi = multimodalJsApi;
    }

    /**
     * args goes into the call text unchanged, so it must already be a valid JavaScript argument
     * list. For example, name "open" and args "1" give "window.SmartCamera.open(1);". If webView
     * is unset, the method returns early and callback is never invoked.
     */
    public final void callSmartCameraFun(String name, String args, Function1 callback) {
        BroWebViewProvider$BroWebViewWebContentView webView = this.webView;
        if(webView == null) {
            return;
        }

        String script = "window.SmartCamera." + name + "(" + args + ");";
        BroWebViewPageApi pageApi = webView.webViewImpl;
        AliceTabComponent safeWrapper = pageApi.mWebContentsSafeWrapper;
        // callback is wrapped twice before the runner gets it, so script results reach it only
        // through these adapters.
        BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda3 resultCallback = new BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda3(callback);
        CameraSurfaceController$$ExternalSyntheticLambda2 valueCallback = new CameraSurfaceController$$ExternalSyntheticLambda2(resultCallback, 4);
        safeWrapper.runOrPostpone(new WebContentsScriptRunner(script, valueCallback));
    }

    @JavascriptInterface
    public boolean isDrawerExpanded() {
        DecoderError handler = this.handler;
        boolean expanded;
        // The drawer counts as expanded only when the sheet state equals 3, the same value
        // onDrawerExpand sets for "full".
        if(handler != null && ((FreezeResultsViewHolder) handler.cause).getBottomSheetBehavior().getState() == 3) {
            expanded = true;
        } else {
            expanded = false;
        }

        return expanded;
    }

    @JavascriptInterface
    public void onActivateNeuroVoiceInput() {
        AdvanceViewPool handler = this.multimodalJsApi.handler;
        if(handler != null) {
            ((Store) handler.viewCreator).send(SearchFeature.Action.OnActivateNeuroVoiceInput.INSTANCE);
        }
    }

    @JavascriptInterface
    public void onActivateVibro() {
        AdvanceViewPool handler = this.multimodalJsApi.handler;
        if(handler != null) {
            ((Store) handler.viewCreator).send(SearchFeature.Action.OnActivateVibro.INSTANCE);
        }
    }

    @JavascriptInterface
    public void onChangeCurrentCbirPage(@NotNull final String page) {
        DecoderError handler = this.handler;
        if(handler != null) {
            ((Store) handler.message).send(new SearchFeature.Action.ChangeTabFromWeb(page));
        }
    }

    @JavascriptInterface
    public void onChangeDrawerLock(boolean locked) {
        DecoderError handler = this.handler;
        if(handler != null) {
            ((FreezeResultsViewHolder) handler.cause).getBottomSheetBehavior().setDraggable(locked ^ true);
        }
    }

    @JavascriptInterface
    public void onChangeInstructPrompt(@Nullable String prompt) {
        this.multimodalJsApi.onChangeInstructPrompt(prompt);
    }

    @JavascriptInterface
    public void onChangeNeuroInputVisibility(boolean visible) {
        AdvanceViewPool handler = this.multimodalJsApi.handler;
        if(handler != null) {
            ((Store) handler.viewCreator).send(new SearchFeature.Action.OnChangeNeuroInputVisibility(visible));
        }
    }

    @JavascriptInterface
    public void onChangeNeuroPrompt(@Nullable String prompt) {
        this.multimodalJsApi.onChangeInstructPrompt(prompt);
    }

    @JavascriptInterface
    public void onDrawerExpand(@NotNull final String state) {
        DecoderError handler = this.handler;
        if(handler != null) {
            // Maps "full", "half" and "hide" to bottom sheet states
            int code = state.hashCode();
            // Each hash branch is confirmed with equals, so a colliding string is ignored. Any
            // value other than "full", "half" or "hide" leaves the sheet unchanged.
            if(code != 3154575) {
                if(code != 3194931) {
                    if(code == 3202370) {
                        if(state.equals("hide")) {
                            // A "hide" request moves the sheet to state 5.
                            code = 5;
                            ((FreezeResultsViewHolder) handler.cause).getBottomSheetBehavior().setState(code);
                        }
                    }
                } else if(state.equals("half")) {
                    // A "half" request moves the sheet to state 4.
                    code = 4;
                    ((FreezeResultsViewHolder) handler.cause).getBottomSheetBehavior().setState(code);
                }
            } else if(state.equals("full")) {
                // A "full" request moves the sheet to state 3, which isDrawerExpanded then reports
                // as expanded.
                code = 3;
                ((FreezeResultsViewHolder) handler.cause).getBottomSheetBehavior().setState(code);
            }
        }

    }

    @JavascriptInterface
    public void setTopBarVisibility(boolean visible) {
        DecoderError handler = this.handler;
        // The toolbar change is sent as a Store action instead of changing the view directly.
        if(handler != null) {
            ((Store) handler.message).send(new SearchFeature.Action.SetToolbarVisibility(visible));
        }
    }
}
