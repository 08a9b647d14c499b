/*
 * Copies a Builder's fields into final fields and puts a stub or a fresh default in place of most
 * parts left null. The image loader, the state change listener and the image stub provider are
 * copied as given and may stay null. The two listener lists are copied into new ArrayLists, so
 * later Builder changes don't reach a built configuration. The typeface map is kept by reference.
 * The Builder's fields are public and only some have setters; each build call makes a new
 * configuration from the values set at that moment.
 */
package com.yandex.div.core;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.div.core.font.DivTypefaceProvider;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPreloader;
import com.yandex.div.state.DivStateCache;
import com.yandex.div.state.InMemoryDivStateCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The parts and switches that div views of a context share; made by {@link Builder}. */
public class DivConfiguration {
    public final DivImageLoader mImageLoader;
    public final DivActionHandler mActionHandler;
    public final Div2Logger mDiv2Logger;
    public final DivTypefaceProvider mTypefaceProvider;
    /**
     * Kept by reference when given, so later changes to the caller's map show here; otherwise an
     * immutable empty map.
     */
    public final Map<String, DivTypefaceProvider> mAdditionalTypefaceProviders;
    public final DivCustomContainerViewAdapter mDivCustomContainerViewAdapter;
    public final DivDownloader mDivDownloader;
    public final DivErrorsReporter mDivErrorsReporter;
    public final DivPlayerFactory mDivPlayerFactory;
    public final DivPlayerPreloader mDivPlayerPreloader;
    /**
     * By default each configuration gets its own InMemoryDivStateCache, so two configurations
     * built without a cache share no state.
     */
    public final DivStateCache mDivStateCache;
    public final DivStateChangeListener mDivStateChangeListener;
    public final List<DivVisibilityChangeListener> mDivVisibilityChangeListeners;
    public final List<DivExtensionHandler> mExtensionHandlers;
    public final DivTooltipRestrictor mTooltipRestrictor;
    public final Div2ImageStubProvider mDiv2ImageStubProvider;
    /**
     * By default a new controller per configuration; configurations share variables only when the
     * same controller is passed to each builder.
     */
    public final DivVariableController mDivVariableController;
    public final boolean mLongtapActionsPassToChild;
    public final boolean mPermanentDebugPanelEnabled;
    public final boolean mSupportHyphenation;
    public final boolean mTapBeaconsEnabled;
    public final boolean mVisualErrors;
    public final boolean mAccessibilityEnabled;

    DivConfiguration(Builder b) {
        mImageLoader = b.mImageLoader;
        // The default DivActionHandler acts only on div-action urls and returns false for all
        // others.
        mActionHandler = b.mActionHandler != null ? b.mActionHandler : new DivActionHandler();
        mDiv2Logger = b.mDiv2Logger != null ? b.mDiv2Logger : Div2Logger.STUB;
        mTypefaceProvider = b.mTypefaceProvider != null ? b.mTypefaceProvider : DivTypefaceProvider.DEFAULT;
        mAdditionalTypefaceProviders = b.mAdditionalTypefaceProviders != null
                ? b.mAdditionalTypefaceProviders : Collections.emptyMap();
        mDivCustomContainerViewAdapter = b.mDivCustomContainerViewAdapter != null
                ? b.mDivCustomContainerViewAdapter : DivCustomContainerViewAdapter.STUB;
        mDivDownloader = b.mDivDownloader != null ? b.mDivDownloader : DivDownloader.STUB;
        mDivErrorsReporter = b.mDivErrorsReporter != null ? b.mDivErrorsReporter : DivErrorsReporter.STUB;
        mDivPlayerFactory = b.mDivPlayerFactory != null ? b.mDivPlayerFactory : DivPlayerFactory.STUB;
        // The default preloader comes from mDivPlayerFactory, so that field has to be assigned
        // first; with no factory given, the stub factory makes it.
        mDivPlayerPreloader = b.mDivPlayerPreloader != null ? b.mDivPlayerPreloader : mDivPlayerFactory.makePreloader();
        mDivStateCache = b.mDivStateCache != null ? b.mDivStateCache : new InMemoryDivStateCache();
        // No default and no Builder setter, so this stays null unless the Builder field is
        // assigned directly.
        mDivStateChangeListener = b.mDivStateChangeListener;
        // Copied, so listeners added to the Builder after build don't reach this configuration.
        mDivVisibilityChangeListeners = new ArrayList<>(b.mDivVisibilityChangeListeners);
        mExtensionHandlers = new ArrayList<>(b.mExtensionHandlers);
        mTooltipRestrictor = b.mTooltipRestrictor != null ? b.mTooltipRestrictor : DivTooltipRestrictor.STUB;
        mDiv2ImageStubProvider = b.mDiv2ImageStubProvider;
        mDivVariableController = b.mDivVariableController != null ? b.mDivVariableController : new DivVariableController();
        // Every boolean switch is false unless set on the Builder, as Java boolean fields start
        // out false.
        mLongtapActionsPassToChild = b.mLongtapActionsPassToChild;
        mPermanentDebugPanelEnabled = b.mPermanentDebugPanelEnabled;
        mSupportHyphenation = b.mSupportHyphenation;
        mTapBeaconsEnabled = b.mTapBeaconsEnabled;
        mVisualErrors = b.mVisualErrors;
        mAccessibilityEnabled = b.mAccessibilityEnabled;
    }

    public DivActionHandler getActionHandler() {
        return mActionHandler;
    }

    public DivImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** Collects the parts of a configuration; the fields may also be set directly. */
    public static class Builder {
        /**
         * The only part the constructor requires; it is stored without a null check.
         */
        public final DivImageLoader mImageLoader;
        public DivActionHandler mActionHandler;
        public Div2Logger mDiv2Logger;
        public DivTypefaceProvider mTypefaceProvider;
        public Map<String, DivTypefaceProvider> mAdditionalTypefaceProviders;
        public DivCustomContainerViewAdapter mDivCustomContainerViewAdapter;
        public DivDownloader mDivDownloader;
        public DivErrorsReporter mDivErrorsReporter;
        public DivPlayerFactory mDivPlayerFactory;
        public DivPlayerPreloader mDivPlayerPreloader;
        public DivStateCache mDivStateCache;
        public DivStateChangeListener mDivStateChangeListener;
        /**
         * Created empty and final; with no setter, visibility listeners are added to this list
         * directly.
         */
        public final List<DivVisibilityChangeListener> mDivVisibilityChangeListeners = new ArrayList<>();
        public final List<DivExtensionHandler> mExtensionHandlers = new ArrayList<>();
        public DivTooltipRestrictor mTooltipRestrictor;
        public Div2ImageStubProvider mDiv2ImageStubProvider;
        public DivVariableController mDivVariableController;
        public boolean mLongtapActionsPassToChild;
        public boolean mPermanentDebugPanelEnabled;
        public boolean mSupportHyphenation;
        public boolean mTapBeaconsEnabled;
        public boolean mVisualErrors;
        public boolean mAccessibilityEnabled;

        public Builder(DivImageLoader imageLoader) {
            mImageLoader = imageLoader;
        }

        /**
         * Duplicates are kept, so adding the same handler twice lists it twice.
         */
        public Builder extension(DivExtensionHandler handler) {
            mExtensionHandlers.add(handler);
            return this;
        }

        public Builder actionHandler(DivActionHandler handler) {
            mActionHandler = handler;
            return this;
        }

        public Builder typefaceProvider(DivTypefaceProvider provider) {
            mTypefaceProvider = provider;
            return this;
        }

        /**
         * The map is stored, not copied.
         */
        public Builder additionalTypefaceProviders(Map<String, DivTypefaceProvider> providers) {
            mAdditionalTypefaceProviders = providers;
            return this;
        }

        public Builder divDownloader(DivDownloader downloader) {
            mDivDownloader = downloader;
            return this;
        }

        public Builder tooltipRestrictor(DivTooltipRestrictor restrictor) {
            mTooltipRestrictor = restrictor;
            return this;
        }

        public Builder divVariableController(DivVariableController controller) {
            mDivVariableController = controller;
            return this;
        }

        public Builder permanentDebugPanelEnabled(boolean enabled) {
            mPermanentDebugPanelEnabled = enabled;
            return this;
        }

        public Builder visualErrorsEnabled(boolean enabled) {
            mVisualErrors = enabled;
            return this;
        }

        /**
         * The Builder stays usable, so later calls build again from its values at that moment.
         */
        public DivConfiguration build() {
            return new DivConfiguration(this);
        }
    }
}
