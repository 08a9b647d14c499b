/*
 * Builds a SectionsContentController on every getContentController call by combining values read
 * from FeedSdkConfiguration, parts of the per-call EngineContext, and collaborators captured once
 * at construction. The section controller factory is fetched through the holder's get() on each
 * call and cast to SectionControllerFactoryAdapter, so a holder returning another type fails with
 * ClassCastException at that point. The sections list and the context are wrapped together in a
 * new ItemAdapterFactoryAdapter per call.
 */
package com.yandex.feedsdk.internal;

import com.yandex.feedsdk.ContentControllerFactory;
import com.yandex.feedsdk.FeedSdkConfiguration;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.internal.adapters.ItemAdapterFactoryAdapter;
import com.yandex.feedsdk.internal.adapters.SectionControllerFactoryAdapter;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import flex.core.model.Content;
import flex.core.velocity.VelocityMonitoringProxy;
import flex.engine.EngineContext;
import flex.engine.section.SectionContentSettings;
import flex.engine.section.SectionsContentController;
import flex.engine.section.SwipeRefreshConfigurator;
import flex.engine.section.recycler.RecyclerViewConfigurator;
import flex.engine.ui.content.ContentController;
import flex.theme.ThemeController;
import flex.theme.ThemedColorResolver;

import java.util.ArrayList;

public final class SectionContentControllerFactory
implements ContentControllerFactory {
    public final FeedSdkConfiguration feedSdkConfiguration;
    /**
     * Raw list handed to every ItemAdapterFactoryAdapter this factory creates; it is shared by
     * reference, not copied here.
     */
    public final ArrayList sections;
    public final Yatagan$FeedSdkComponent$DoubleCheck sectionControllerFactoryAdapter;
    public final SafeAudioTrackWrapper sectionErrorHandler;
    public final ThemeController themeController;
    public final ThemedColorResolver colorResolver;

    /**
     * Stores all nine collaborators as given, with no null checks, so a null only surfaces when
     * getContentController passes it on.
     */
    public SectionContentControllerFactory(FeedSdkConfiguration feedSdkConfiguration,
                                           ArrayList sections,
                                           Yatagan$FeedSdkComponent$DoubleCheck sectionControllerFactoryAdapter,
                                           SafeAudioTrackWrapper sectionErrorHandler,
                                           ThemeController themeController,
                                           ThemedColorResolver colorResolver,
                                           SwipeRefreshConfigurator swipeRefreshConfigurator,
                                           RecyclerViewConfigurator recyclerViewConfigurator,
                                           VelocityMonitoringProxy velocityMonitoringProxy) {
        this.feedSdkConfiguration = feedSdkConfiguration;
        this.sections = sections;
        this.sectionControllerFactoryAdapter = sectionControllerFactoryAdapter;
        this.sectionErrorHandler = sectionErrorHandler;
        this.themeController = themeController;
        this.colorResolver = colorResolver;
        this.swipeRefreshConfigurator = swipeRefreshConfigurator;
        this.recyclerViewConfigurator = recyclerViewConfigurator;
        this.velocityMonitoringProxy = velocityMonitoringProxy;
    }

    /**
     * These fields are declared after the constructor but still assigned inside it, because they
     * have no initializers and declaration order does not matter for final fields.
     */
    public final SwipeRefreshConfigurator swipeRefreshConfigurator;
    public final RecyclerViewConfigurator recyclerViewConfigurator;
    public final VelocityMonitoringProxy velocityMonitoringProxy;

    /**
     * The three SectionContentSettings values are read from the configuration on each call, and
     * the action dispatcher, command channel and animation player come from the context passed in,
     * so each controller is bound to its own engine context.
     */
    @Override
    public final ContentController getContentController(EngineContext context, Content content) {
        // The velocity monitoring proxy is passed twice: as monitor and as view holder lifecycle listener
        return new SectionsContentController(
                new SectionContentSettings(feedSdkConfiguration.initialFetchCountForSections,
                        feedSdkConfiguration.enableDebugSections,
                        feedSdkConfiguration.enableStickySnippets),
                context.actionDispatcher,
                context.commandChannel,
                (SectionControllerFactoryAdapter) sectionControllerFactoryAdapter.get(),
                new ItemAdapterFactoryAdapter(context, sections),
                swipeRefreshConfigurator,
                recyclerViewConfigurator,
                sectionErrorHandler,
                velocityMonitoringProxy,
                themeController,
                colorResolver,
                context.animationPlayer,
                velocityMonitoringProxy);
    }
}
