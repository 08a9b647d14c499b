/*
 * Combines several small roles in one class: a Glide ModelLoaderFactory and stream opener, a
 * supplier of the connectivity service, a QR recognizer factory, a source of error strings for the
 * text crop screen, and helpers for a broadcast PendingIntent and a theme color. Every role except
 * build, open, close and getDataClass reads the shared context field, so those methods need an
 * instance built by a constructor that sets it. classId is set by each constructor, but only build
 * reads it.
 */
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

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;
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

import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchplugin.assistant.receivers.AssistantBroadcastReceiver;

public final class QrRecognizerFactoryImpl implements ModelLoaderFactory, GlideSupplier, QrRecognizerFactory, ResultStringsProvider {

    /**
     * Constructors set it to 7, 5 or 9, or to any value passed in. In build, 2 selects the direct
     * raw-resource loader, and every other value selects the URI loader.
     */
    public final int classId;

    /**
     * Only the context is kept; the three provider arguments are not stored.
     */
    public QrRecognizerFactoryImpl(Context context, StoryViewProvider storyViewProvider, CollapsedTeaserViewProvider collapsedTeaserViewProvider, FullscreenTutorialKzPromoViewProvider fullscreenTutorialKzPromoViewProvider, FullscreenTutorialKzPromoViewProvider fullscreenTutorialKzPromoViewProvider2) {
        classId = 7;

        this.context = context;
    }

    /**
     * Leaves context null, so any method that reads it throws NullPointerException on this
     * instance.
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
        // Uses GoogleQrRecognizerKt.DEFAULT_FORMATS as the format list, unlike the overload that
        // takes patterns.
        return new GoogleQrRecognizer(this.context, GoogleQrRecognizerKt.DEFAULT_FORMATS, qrRecognizerReporter);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // classId 2 opens raw resources as streams, as open() does. Any other id loads resource
        // URIs through the loader the factory builds for Integer to AssetFileDescriptor.
        switch (classId) {
            case 2:
            return DirectResourceLoader.inputStreamFactory(this.context).build(multiFactory);
            default:
            return ResourceUriLoader.newAssetFileDescriptorFactory(this.context).build(multiFactory);
        }
    }
    /**
     * Public and mutable, so it can be replaced after construction, and the next call then uses
     * the new context.
     */
    public Context context;

    public QrRecognizerFactoryImpl(BaseSplashActivity context) {
        classId = 9;

        // Keeps the activity's application context instead of the activity itself.
        this.context = context.getApplicationContext();
    }

    /**
     * Counterpart to open: the object must be the InputStream open returned, or the cast throws
     * ClassCastException.
     */
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Returns null for a null intent. Otherwise it changes the caller's intent in place by
     * pointing its component at AssistantBroadcastReceiver before wrapping it.
     */
    public final PendingIntent createPendingIntent(Intent intent) {

        if (intent == null) {
            return null;
        }
        intent.setComponent(new ComponentName(this.context, AssistantBroadcastReceiver.class));
        // Passes request code 0 and the given flag value through unchanged.
        return LoggerApp.getBroadcast(this.context, 0, intent, 134217728);
    }

    // The transport runtime's component builder (a dead copy of the datatransport library's
    // generated code, merged under this name) is cut: no file calls it, and the library builds
    // its own runtime.

    @Override
    public final QrRecognizer createQrRecognizer(List patterns, QrRecognizerReporter qrRecognizerReporter) {
        // An empty list returns an EmptyImageCache built with 22 instead of a GoogleQrRecognizer.
        // A null list throws NullPointerException here.
        if (patterns.isEmpty()) {
            return new EmptyImageCache(22);
        }
        return new GoogleQrRecognizer(this.context, patterns, qrRecognizerReporter);
    }

    /**
     * The theme is ignored, and the raw resource stream is returned as an Object for close to
     * release.
     */
    public final Object open(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResource(i);
    }

    /**
     * Resolves the attribute with reference following enabled. If it points at a color resource,
     * resourceId is nonzero and that color is loaded. If the attribute holds an inline color
     * literal, resourceId is 0 and data already contains the packed ARGB value.
     */
    public final int getColorFromAttributes() {
        TypedValue outValue = new TypedValue();
        this.context.getTheme().resolveAttribute(R.attr.tutorialFortunePromoBackgroundColor, outValue, true);
        int i = outValue.resourceId;
        return i != 0 ? ContextCompat.getColor(this.context, i) : outValue.data;
    }

    @Override
    public final void teardown() {
        // Holds nothing that needs releasing.
    }

    /**
     * Matches the type of stream that open returns.
     */
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * This getter and the ones below each load one string resource through context, so the text
     * follows the context's current locale and needs a non-null context.
     */
    @Override
    public final String getErrorNetworkDescription() {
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
        // The "connectivity" key is the value of Context.CONNECTIVITY_SERVICE. The cast passes a
        // null result through as null.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
