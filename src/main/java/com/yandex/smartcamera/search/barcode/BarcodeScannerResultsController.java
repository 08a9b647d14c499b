/*
 * Handles a failed barcode result by switching the bottom sheet to the barcode view, logging the
 * failure and showing the error state. It keeps no state beyond its three collaborators. The
 * bottom sheet holder controls progress and result visibility, and the content switcher swaps the
 * displayed view. BarcodeResultsViewHolder supplies views, logging and theming through its public
 * fields.
 */
package com.yandex.smartcamera.search.barcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.div.legacy.view.DivView$$ExternalSyntheticLambda0;
import com.yandex.qrscanner.model.BarcodeType;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.analytics.LogsProviderImpl$$ExternalSyntheticLambda30;
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetWebViewResultsViewHolder;
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback;
import com.yandex.smartcamera.search.view.bottomsheet.BottomSheetResultsViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BarcodeScannerResultsController implements BottomSheetCallback {
    public final BottomSheetResultsViewHolder bottomSheetResultsViewHolder;
    public final BarcodeResultsViewHolder barcodeResultsCallback;
    public final PrfHmacJce bottomSheetContentSwitcher;

    public BarcodeScannerResultsController(
            BottomSheetResultsViewHolder bottomSheetResultsViewHolder,
            BarcodeResultsViewHolder barcodeResultsCallback,
            PrfHmacJce bottomSheetContentSwitcher) {
        this.bottomSheetResultsViewHolder = bottomSheetResultsViewHolder;
        this.barcodeResultsCallback = barcodeResultsCallback;
        this.bottomSheetContentSwitcher = bottomSheetContentSwitcher;
    }

    public final void onBarcodeResultError(BarcodeType type, String errorCode) {
        Pair[] pairs ;
        BaseBottomSheetWebViewResultsViewHolder base = bottomSheetResultsViewHolder;
        base.hideProgress();
        base.showResultView();
        BarcodeResultsViewHolder resultsCallback = barcodeResultsCallback;
        // getResultsView resolves the lazy results view, so the same instance goes to the switcher
        // and hosts every child view used below.
        View view = resultsCallback.getResultsView();
        bottomSheetContentSwitcher.setContent(3, view);

        // Only the delegate is captured here; the title TextView itself is resolved lazily further
        // down.
        Object errorTitle = resultsCallback.errorTitle$delegate;
        int answerResult = 0;
        String barcodeType = type.toString();
        List answerButtons = Collections.singletonList("copy");
        pairs = new Pair[4];
        pairs[0] = new Pair<>("barcode_type", barcodeType);
        pairs[1] = new Pair<>("answer_result", answerResult);
        pairs[2] = new Pair<>("answer_buttons", answerButtons);
        pairs[3] = new Pair<>("code", errorCode);
        // mapOf over several pairs keeps insertion order, so the keys are logged as barcode_type,
        // answer_result (always 0 here), answer_buttons ([copy]) and code. The same map is also
        // handed to the error button listener.
        Map logsParams = MapsKt.mapOf(pairs);

        LogsProviderImpl logsProvider = resultsCallback.logsProvider;
        String viewType = (String) resultsCallback.viewTypeProvider.get();
        // getClass() throws NullPointerException if the provider is null, before reportEvent runs.
        logsProvider.getClass();
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_LOAD",
                new LogsProviderImpl$$ExternalSyntheticLambda30(
                        null,
                        null,
                        logsProvider,
                        null,
                        "barcode",
                        viewType,
                        logsParams,
                        null, null, null
                ));

        // Colors are set here only while the flag is still false, so after any applyTheme call
        // later errors skip it. Next, the Group toggles hide every result view and show every
        // error view together, and the error code itself becomes the focused title text.
        if (!resultsCallback.themeAppliedOnce) {
            resultsCallback.applyTheme();
        }
        ((Group) ((Lazy) resultsCallback.resultGroup$delegate).getValue()).setVisibility(View.GONE);
        ((Group) ((Lazy) resultsCallback.errorGroup$delegate).getValue()).setVisibility(View.VISIBLE);
        ((TextView) ((Lazy) errorTitle).getValue()).setText(errorCode);
        ((TextView) ((Lazy) errorTitle).getValue()).requestFocus();
        ((Button) ((Lazy) resultsCallback.errorBtn$delegate).getValue()).setOnClickListener(new DivView$$ExternalSyntheticLambda0(errorCode, resultsCallback, logsParams, 11));
    }
}
