package com.yandex.imagesearch;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.util.TypedValue;

import androidx.camera.core.LoggerApp;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;
import com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent;
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory$InstanceHolder;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.yandex.browser.lib.slidepanel.teaser.view.CollapsedTeaserViewProvider;
import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.browser.tutorial.fullscreen.FullscreenTutorialKzPromoViewProvider;
import com.yandex.images.EmptyImageCache;
import com.yandex.qrscanner.QrRecognizerReporter;
import com.yandex.qrscanner.google.GoogleQrRecognizer;
import com.yandex.qrscanner.google.GoogleQrRecognizerKt;
import com.yandex.qrscanner.model.QrRecognizer;
import com.yandex.smartcamera.textcore.view.crop.ResultStringsProvider;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Provider;

import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchplugin.assistant.receivers.AssistantBroadcastReceiver;

/**
 * One class serves several unrelated interfaces. classId, fixed by whichever constructor ran,
 * selects the branch in build(MultiModelLoaderFactory). Most methods read context, which is null
 * after the no-argument constructor.
 */
public final class QrRecognizerFactoryImpl implements ModelLoaderFactory, GlideSupplier, QrRecognizerFactory, ResultStringsProvider {

    public final int classId;

    public QrRecognizerFactoryImpl(Context context, StoryViewProvider storyViewProvider, CollapsedTeaserViewProvider collapsedTeaserViewProvider, FullscreenTutorialKzPromoViewProvider fullscreenTutorialKzPromoViewProvider, FullscreenTutorialKzPromoViewProvider fullscreenTutorialKzPromoViewProvider2) {
        classId = 7;

        this.context = context;
    }

    /**
     * Leaves context null, so build() then throws IllegalStateException.
     */
    public QrRecognizerFactoryImpl() {
        classId = 5;
    }

    public QrRecognizerFactoryImpl(Context context, int classId) {
        this.classId = classId;

        this.context = context;
    }

    @Override
    public final QrRecognizer createQrRecognizer(QrRecognizerReporter qrRecognizerReporter) {
        // Uses the library's default formats. context must have been set by one of the
        // constructors that take it.
        return new GoogleQrRecognizer(this.context, GoogleQrRecognizerKt.DEFAULT_FORMATS, qrRecognizerReporter);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // classId 2 makes this instance the resource opener. Any other id delegates to the loader
        // the factory builds for Integer to AssetFileDescriptor.
        switch (classId) {
            case 2:
            return new AssetUriLoader(this.context, this);
            default:
            return new AssetUriLoader(this.context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
        }
    }
    public Context context;

    public QrRecognizerFactoryImpl(BaseSplashActivity context) {
        classId = 9;

        // Keeps the application context rather than the activity, so this factory holds no
        // reference to the activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Expects the InputStream returned by open; any other type throws ClassCastException.
     */
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Returns null for a null intent. Otherwise the given intent is changed in place to target
     * AssistantBroadcastReceiver and is wrapped with request code 0.
     */
    public final PendingIntent createPendingIntent(Intent intent) {

        if (intent == null) {
            return null;
        }
        intent.setComponent(new ComponentName(this.context, AssistantBroadcastReceiver.class));
        return LoggerApp.getBroadcast(this.context, 0, intent, 134217728);
    }

    /**
     * Wires the transport runtime graph by hand. Each provider wrapped in DoubleCheck yields one
     * cached instance, so provider4, the event store, is shared by the scheduler, uploader and
     * work initializer. Without a context this throws IllegalStateException naming the Context
     * class.
     */
    public final DaggerTransportRuntimeComponent build() {
        if (this.context != null) {
            DaggerTransportRuntimeComponent newInstance = new DaggerTransportRuntimeComponent();
            newInstance.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory$InstanceHolder.INSTANCE);
            InstanceFactory contextFactory = new InstanceFactory(this.context, 0);
            newInstance.setApplicationContextProvider = contextFactory;
            InstanceFactory wrappedContextFactory = new InstanceFactory(contextFactory, 1);
            newInstance.metadataBackendRegistryProvider = DoubleCheck.provider(new MetadataBackendRegistry_Factory(contextFactory, wrappedContextFactory, 0));
            // setApplicationContextProvider must be assigned above before these reads; moving them
            // earlier would pass null into the factories.
            InstanceFactory instanceFactory = newInstance.setApplicationContextProvider;
            newInstance.schemaManagerProvider = new SchemaManager_Factory(instanceFactory, 0);
            Provider provider3 = DoubleCheck.provider(new SchemaManager_Factory(instanceFactory, 1));
            // schemaManagerProvider was assigned just above. Unlike its neighbours, it is not
            // wrapped in DoubleCheck.
            SchemaManager_Factory schemaManager_Factory2 = newInstance.schemaManagerProvider;
            Provider provider4 = DoubleCheck.provider(new MetadataBackendRegistry_Factory(schemaManager_Factory2, provider3, 1));
            newInstance.sQLiteEventStoreProvider = provider4;
            ExecutionModule_ExecutorFactory executionModule_ExecutorFactory = new ExecutionModule_ExecutorFactory(1);
            InstanceFactory applicationContextProvider = newInstance.setApplicationContextProvider;
            TransportRuntime_Factory transportRuntime_Factory = new TransportRuntime_Factory(applicationContextProvider, provider4, executionModule_ExecutorFactory, 1);
            Provider provider5 = newInstance.executorProvider;
            Provider provider6 = newInstance.metadataBackendRegistryProvider;
            DefaultScheduler_Factory defaultScheduler_Factory = new DefaultScheduler_Factory(provider5, provider6, transportRuntime_Factory, provider4, provider4);
            Uploader_Factory uploader_Factory = new Uploader_Factory(applicationContextProvider, provider6, provider4, transportRuntime_Factory, provider5, provider4, provider4);
            WorkInitializer_Factory workInitializer_Factory = new WorkInitializer_Factory(provider5, provider4, transportRuntime_Factory, provider4);
            newInstance.transportRuntimeProvider = DoubleCheck.provider(new TransportRuntime_Factory(defaultScheduler_Factory, uploader_Factory, workInitializer_Factory, 0));
            return newInstance;
        }
            String canonicalName = Context.class.getCanonicalName();
            throw new IllegalStateException(canonicalName + " must be set");
    }

    @Override
    public final QrRecognizer createQrRecognizer(List patterns, QrRecognizerReporter qrRecognizerReporter) {
        // An empty pattern list yields EmptyImageCache(22) instead of a Google recognizer. A null
        // list throws NullPointerException here.
        if (patterns.isEmpty()) {
            return new EmptyImageCache(22);
        }
        return new GoogleQrRecognizer(this.context, patterns, qrRecognizerReporter);
    }

    public final Object open(int i, Resources.Theme theme, Resources resources) {
        // The theme is ignored. The returned stream is a raw resource with this id and is released
        // through close().
        return resources.openRawResource(i);
    }

    /**
     * Resolves the attribute through references. A non-zero resourceId points to a color resource;
     * zero means the color is stored inline in data.
     */
    public final int getColorFromAttributes() {
        TypedValue outValue = new TypedValue();
        this.context.getTheme().resolveAttribute(R.attr.tutorialFortunePromoBackgroundColor, outValue, true);
        int i = outValue.resourceId;
        return i != 0 ? ContextCompat.getColor(this.context, i) : outValue.data;
    }

    public final Class getDataClass() {
        // Matches the InputStream type returned by open and expected by close.
        return InputStream.class;
    }

    @Override
    public final String getErrorNetworkDescription() {
        // Each error string below comes from the context's resources, so it follows the current
        // locale.
        return this.context.getString(R.string.smartcamera_error_network_description);
    }

    @Override
    public final String getErrorNetworkTitle() {
        return this.context.getString(R.string.smartcamera_error_network_title);
    }

    @Override
    public final String getErrorNoSelectionDescription() {
        return this.context.getString(R.string.smartcamera_homework_error_no_selection_description);
    }

    @Override
    public final String getErrorNoSelectionTitle() {
        return this.context.getString(R.string.smartcamera_homework_error_no_selection_title);
    }

    @Override
    public final String getErrorNoTextButtonText() {
        return this.context.getString(R.string.smartcamera_homework_error_no_text_button_text);
    }

    @Override
    public final String getErrorNoTextDescription() {
        return this.context.getString(R.string.smartcamera_homework_error_no_text_description);
    }

    @Override
    public final String getErrorNoTextTitle() {
        return this.context.getString(R.string.smartcamera_homework_error_no_text_title);
    }

    @Override
    public final String getErrorUnknownDescription() {
        return this.context.getString(R.string.smartcamera_error_unknown_description);
    }

    @Override
    public final String getErrorUnknownTitle() {
        return this.context.getString(R.string.smartcamera_error_unknown_title);
    }

    @Override
    public final Object get() {
        // Returns the system ConnectivityManager; the cast does not guard against a null service.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
