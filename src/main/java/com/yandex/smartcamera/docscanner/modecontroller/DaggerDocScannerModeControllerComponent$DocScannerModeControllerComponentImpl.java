/*
 * Keeps the activity, lifecycle, analytics, session id, config and auth provider passed to the
 * constructor, and wraps several constructor arguments in instance providers. A logger factory is
 * assembled from the analytics and session id providers. docScannerLogger then builds a logger on
 * each call from the stored analytics and session id.
 */
package com.yandex.smartcamera.docscanner.modecontroller;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.room.RoomApp;

import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl;
import com.yandex.smartcamera.docscanner.DocScannerConfig;
import com.yandex.smartcamera.docscanner.impl.DocScannerLoggerImpl;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.io.File;

import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$create$3;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;

public final class DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl implements DocScannerModeControllerComponent {
    /**
     * Points back at this same instance.
     */
    public final DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl docScannerModeControllerComponentImpl =
        this;

    public final Activity activity;

    public final Lifecycle lifecycle;

    public final Analytics analytics;

    public final String sessionId;

    public final DocScannerConfig config;

    public final TranslateTtsListenerImpl authProvider;

    /**
     * Lets code that asks for a provider of the component receive this instance.
     */
    public final InstanceFactory docScannerModeControllerComponentProvider;

    public final InstanceFactory activityProvider;

    public final InstanceFactory analyticsProvider;

    public final StoryProgressBarProvider_Factory provideAbstractLoggerProvider;

    public final InstanceFactory nativeLibManagerProvider;

    public final InstanceFactory okHttpProvider;

    public DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl(Activity activityParam,
        Lifecycle lifecycleParam, SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0 okHttpParam,
        String sessionIdParam, TranslateTtsListenerImpl authProviderParam,
        DocScannerConfig configParam, SmartCameraDocScannerModeControllerFactory$create$3 nativeLibManagerParam,
        Analytics analyticsParam, DocScannerQrControllerProvider tileParam) {
      // Only these six arguments are kept as plain fields; the rest are reached through the
      // providers below.
      this.activity = activityParam;
      this.lifecycle = lifecycleParam;
      this.analytics = analyticsParam;
      this.sessionId = sessionIdParam;
      this.config = configParam;
      this.authProvider = authProviderParam;

      // InstanceFactory.create rejects null, so a null activity, analytics, native lib manager or
      // okHttp argument fails here during construction.
      this.docScannerModeControllerComponentProvider = (InstanceFactory) InstanceFactory.create(this);
      this.activityProvider = (InstanceFactory) InstanceFactory.create(activityParam);
      this.analyticsProvider = (InstanceFactory) InstanceFactory.create(analyticsParam);
      // The session id may be null, so it goes through createNullable instead of create.
      InstanceFactory sessionIdProvider = (InstanceFactory) InstanceFactory.createNullable(sessionIdParam);
      // Combines the analytics and session id providers into one factory; it is built once and
      // shared by later lookups.
      this.provideAbstractLoggerProvider = new StoryProgressBarProvider_Factory(
          (Provider) analyticsProvider, sessionIdProvider, 3);
      this.nativeLibManagerProvider = (InstanceFactory) InstanceFactory.create(nativeLibManagerParam);
      this.okHttpProvider = (InstanceFactory) InstanceFactory.create(okHttpParam);
    }

    /**
     * No result is cached, so each call returns a fresh logger.
     */
    public final DocScannerLoggerImpl docScannerLogger() {
      Context context = this.activity;
      File externalDir = null;
      // getExternalFilesDir can return null or throw when external storage is missing; either way
      // externalDir stays null and the internal files dir is chosen.
      try {
        externalDir = context.getExternalFilesDir(null);
      } catch (Throwable e) {
        // external storage is unavailable, the internal files dir is used instead
      }
      // log directory path; the logger below does not take it
      RoomApp.joinFilePath((externalDir == null ? context.getFilesDir() : externalDir).getAbsolutePath(), "doc_scanner");
      // Takes the stored fields directly; a null session id is passed through unchanged.
      DocScannerAbstractLoggerImpl abstractLogger = new DocScannerAbstractLoggerImpl(analytics, sessionId);
      return new DocScannerLoggerImpl(abstractLogger);
    }
  }
