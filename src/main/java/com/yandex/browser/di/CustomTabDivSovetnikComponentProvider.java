/*
 * Supplies a DivSovetnikComponent that is built lazily on the first getComponent call and reused
 * afterwards. The first build fills the shared DateFormatter passed in as builder with optionals
 * wrapping the single tab layout view and with the slide panel component. It then constructs the
 * component implementation from that builder's fields. getCreatedComponent reports only what has
 * already been built and never triggers creation.
 */
package com.yandex.browser.di;

import androidx.media3.extractor.text.cea.CeaSubtitle;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.ecom.EcomComponentProvider;
import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent;
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.singletab.SingleTabLayoutView;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.camera.CameraApi;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CustomTabDivSovetnikComponentProvider implements EcomComponentProvider {
    /**
     * Stays null until the lazy initializer first runs, and is then set to the same instance that
     * the lazy holds.
     */
    public DivSovetnikComponent createdComponent;
    /**
     * Used as a mutable holder for the component's inputs: its fields are overwritten on the first
     * build and read back as the constructor arguments.
     */
    public final DateFormatter builder;
    public final SingleTabLayoutView singleTabLayoutView;
    public final CameraApi scopedActionsPerformer;
    public final PreferencesManager preferencesManager;
    public final Optional accessibilityManagerController;
    public final CustomTabSlidePanelComponentProvider slidePanelComponentProvider;
    /**
     * A kotlin Lazy stored as Object and cast back to Lazy on each access.
     */
    public final Object component$delegate;

    public CustomTabDivSovetnikComponentProvider(DateFormatter dateFormatter,
                                                 SingleTabLayoutView singleTabLayoutView,
                                                 CameraApi cameraApi,
                                                 PreferencesManager preferencesManager,
                                                 Optional accessibilityManagerController,
                                                 CustomTabSlidePanelComponentProvider slidePanelProvider) {
        this.builder = dateFormatter;
        this.singleTabLayoutView = singleTabLayoutView;
        this.scopedActionsPerformer = cameraApi;
        this.preferencesManager = preferencesManager;
        this.accessibilityManagerController = accessibilityManagerController;
        this.slidePanelComponentProvider = slidePanelProvider;
        // NONE mode takes no lock, so the single run of the initializer is only guaranteed when
        // every call comes from one thread.
        component$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> {
                    DateFormatter componentBuilder = this.builder;
                    // The single tab layout view is wrapped twice, first in Optional and then in
                    // ExternalOptional, before it is stored on the builder.
                    componentBuilder.mShortDateFormat = new ExternalOptional(new Optional(this.singleTabLayoutView));
                    componentBuilder.mShortDateWithTimeFormat = DaggerKt.empty();
                    PreferencesManager preferences = this.preferencesManager;
                    new CeaSubtitle(preferences.split, preferences.ecomPromocodes,
                            preferences.ecomCashback, preferences.priceComparison);
                    new DataUsageStorage(preferences.reviewsLowRating);
                    new TabSyncerReporter(preferences.cheaper);
                    new ExternalOptional(this.accessibilityManagerController);
                    componentBuilder.mDayFormat = DaggerKt.empty();
                    // Calling getComponent on the slide panel provider forces that provider's own
                    // lazy component, so building this component always builds the slide panel
                    // component first.
                    componentBuilder.mToday = this.slidePanelComponentProvider.getComponent();
                    componentBuilder.mYesterday = DaggerKt.empty();
                    // Assigning createdComponent inside the initializer lets getCreatedComponent
                    // return the instance after the first build. mFullDateFormat and mTimeFormat
                    // are not set here and are cast exactly as the builder holds them.
                    return createdComponent = new Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl(
                            (Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) componentBuilder.mFullDateFormat,
                            (Yatagan$YazekaAppMainApplicationComponent) componentBuilder.mTimeFormat,
                            (ExternalOptional) componentBuilder.mShortDateFormat,
                            (ExternalOptional) componentBuilder.mShortDateWithTimeFormat,
                            (ExternalOptional) componentBuilder.mDayFormat,
                            (SlidePanelComponent) componentBuilder.mToday,
                            (ExternalOptional) componentBuilder.mYesterday);
                }
        );
    }

    @Override
    public final DivSovetnikComponent getComponent() {
        // The first call runs the initializer; later calls return the cached component.
        return (DivSovetnikComponent) ((Lazy) component$delegate).getValue();
    }

    @Override
    public final DivSovetnikComponent getCreatedComponent() {
        // Returns null if getComponent has never been called.
        return createdComponent;
    }
}
