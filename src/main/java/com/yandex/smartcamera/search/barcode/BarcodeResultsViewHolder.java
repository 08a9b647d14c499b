/*
 * Holds the barcode result and error views of a smart camera bottom sheet and colors them from a
 * theme provider. The root results view is resolved lazily from the container passed to the
 * constructor. Every child view (image, title, description, action button, error texts and button,
 * and the two layout groups) is resolved lazily from that root by resource id on first use.
 * applyTheme paints the texts and buttons with the provider's current colors and, on its first
 * call only, starts collecting a dark-theme flow in the given coroutine scope. The lazies use
 * LazyThreadSafetyMode.NONE, so concurrent access from several threads is not synchronized.
 */
package com.yandex.smartcamera.search.barcode;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.promo.impl.OnStartCoroutine;
import com.yandex.smartcamera.search.SearchCameraModeFacade$$ExternalSyntheticLambda4;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.internal.ContextScope;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class BarcodeResultsViewHolder {

    public final SearchCameraModeFacade$$ExternalSyntheticLambda4 viewTypeProvider;
    public final SearchAppBrowserLauncher externalBrowserLauncher;
    /**
     * Set by the first applyTheme call. It guards the flow subscription, so later calls only
     * recolor the views and never start another collector in coroutineScope.
     */
    public boolean themeAppliedOnce;
    public final ContextScope coroutineScope;
    public final ThemeProvider themeProvider;
    public final LogsProviderImpl logsProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManagerProvider;
    /**
     * Each of these fields holds a kotlin Lazy typed as Object. Readers cast it to Lazy and call
     * getValue, which runs the initializer once and returns the cached view on every later call.
     */
    public final Object resultsView$delegate;
    public final Object imageView$delegate;
    public final Object titleView$delegate;
    public final Object descriptionView$delegate;
    public final Object actionBtn$delegate;
    public final Object errorTitle$delegate;
    public final Object errorDescription$delegate;
    public final Object errorBtn$delegate;
    public final Object resultGroup$delegate;
    public final Object errorGroup$delegate;

    public BarcodeResultsViewHolder(
            SmartCameraBottomSheetContainer smartCameraBottomSheetContainer,
            ContextScope coroutineScope,
            ThemeProvider themeProvider,
            SearchCameraModeFacade$$ExternalSyntheticLambda4 viewTypeProvider,
            LogsProviderImpl logsProvider,
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManagerProvider,
            SearchAppBrowserLauncher externalBrowserLauncher
    ) {

        super();
        this.coroutineScope = coroutineScope;
        this.themeProvider = themeProvider;
        this.viewTypeProvider = viewTypeProvider;
        this.logsProvider = logsProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.externalBrowserLauncher = externalBrowserLauncher;
        // The root view comes from a lambda bound to the container. Each child lookup below calls
        // getResultsView first, so touching any child view also resolves the root.
        this.resultsView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SmartCameraBottomSheetContainer$$ExternalSyntheticLambda0(smartCameraBottomSheetContainer, 1));
        this.imageView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                // findViewById searches only within the results view, so these ids must be in that
                // subtree. The cast fixes the expected widget type for each id.
                return (ImageView) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_result_image);
            }
        });
        this.titleView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_result_title);
            }
        });
        this.descriptionView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_result_description);
            }
        });
        this.actionBtn$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (Button) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_result_button);
            }
        });
        this.errorTitle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_error_title);
            }
        });
        this.errorDescription$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_error_description);
            }
        });
        this.errorBtn$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (Button) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_error_button);
            }
        });
        this.resultGroup$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (Group) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_result_group);
            }
        });
        this.errorGroup$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (Group) BarcodeResultsViewHolder.this.getResultsView().findViewById(R.id.barcode_error_group);
            }
        });
    }

    /**
     * Colors are read from themeProvider on every call, so calling again picks up the provider's
     * current values. Each getValue here forces its view to be resolved if it was not already.
     */
    public final void applyTheme() {
        ((TextView) ((Lazy) this.titleView$delegate).getValue()).setTextColor(this.themeProvider.getTextAndIconsPrimary());
        ((TextView) ((Lazy) this.descriptionView$delegate).getValue()).setTextColor(this.themeProvider.getTextAndIconsPrimary());
        ((Button) ((Lazy) this.actionBtn$delegate).getValue()).setTextColor(-1);
        ((Button) ((Lazy) this.actionBtn$delegate).getValue()).setBackgroundTintList(ColorStateList.valueOf(this.themeProvider.getAccentsNewRed()));
        ((TextView) ((Lazy) this.errorTitle$delegate).getValue()).setTextColor(this.themeProvider.getTextAndIconsPrimary());
        ((TextView) ((Lazy) this.errorDescription$delegate).getValue()).setTextColor(this.themeProvider.getTextAndIconsPrimary());
        ((Button) ((Lazy) this.errorBtn$delegate).getValue()).setTextColor(this.themeProvider.getTextAndIconsPrimary());
        ((Button) ((Lazy) this.errorBtn$delegate).getValue()).setBackgroundTintList(ColorStateList.valueOf(this.themeProvider.getFill6()));
        // Without this flag, every applyTheme call would launch one more collector, and each
        // collector would live as long as coroutineScope.
        if (!this.themeAppliedOnce) {
            this.themeAppliedOnce = true;
            // Each value from the dark-theme flow built from themeProvider is handed to an
            // OnStartCoroutine callback bound to this holder. launchIn starts the collection in
            // coroutineScope, so it ends when that scope is cancelled. The returned Job is not
            // kept.
            FlowKt.launchIn(
                FlowKt.onEach(
                    ZoomUtilsApp.darkThemeState(
                        this.themeProvider), 
                    (Function2) new OnStartCoroutine(
                        this, 
                        16
                    )
                ), 
                this.coroutineScope
            );
        }
    }

    /**
     * Casts the lazily resolved root to View. The first call runs the container lambda, and later
     * calls return the same instance.
     */
    public final View getResultsView() {
        return (View)((Lazy)(this.resultsView$delegate)).getValue();
    }
}
