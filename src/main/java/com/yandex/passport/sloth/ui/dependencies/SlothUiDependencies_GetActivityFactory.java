package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import dagger.internal.Factory;

import ru.talnetro.webview.WebViewSslErrorHandler;

/**
 * Provides one of the module's dependencies, selected by classId.
 */
public final class SlothUiDependencies_GetActivityFactory implements Factory {
  public final int classId;
  /**
   * The switch fixes which field backs each dependency; for example, case 3 reads dialogInfo as
   * the network status.
   */
  public final DialogInfoProvider module;

  public SlothUiDependencies_GetActivityFactory(DialogInfoProvider module, int classId) {
    this.classId = classId;
    this.module = module;
  }

  @Override
  public Object get() {
    // Each id casts one module field to the provided type. A field of another type makes the cast
    // throw ClassCastException when get() runs.
    switch (classId) {
      case 0: {
        Activity activity = (Activity) module.idProvider;
        // Each branch null-checks the value before returning it.
        UtilsKt.checkNotNullFromProvides(activity);
        return activity;
      }
      case 1: {
        ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) module.dialogInfoJob;
        UtilsKt.checkNotNullFromProvides(applicationDetailsProvider);
        return applicationDetailsProvider;
      }
      case 2: {
        SlothDebugInformationDelegate debugInformationDelegate = (SlothDebugInformationDelegate) module.dialogsStorageV2;
        UtilsKt.checkNotNullFromProvides(debugInformationDelegate);
        return debugInformationDelegate;
      }
      case 3: {
        SlothNetworkStatus networkStatus = (SlothNetworkStatus) module.dialogInfo;
        UtilsKt.checkNotNullFromProvides(networkStatus);
        return networkStatus;
      }
      case 4: {
        SlothUiSettings uiSettings = (SlothUiSettings) module.dialogInfoStub;
        UtilsKt.checkNotNullFromProvides(uiSettings);
        return uiSettings;
      }
      case 5: {
        SlothUrlProvider urlProvider = (SlothUrlProvider) module.dialogUpdateObserver;
        UtilsKt.checkNotNullFromProvides(urlProvider);
        return urlProvider;
      }
      case 6: {
        SlothWebViewSettings webViewSettings = (SlothWebViewSettings) module.infoLoadedCallbacks;
        UtilsKt.checkNotNullFromProvides(webViewSettings);
        return webViewSettings;
      }
      case 7: {
        SlothStringRepository stringRepository = (SlothStringRepository) module.dialogsStorage;
        UtilsKt.checkNotNullFromProvides(stringRepository);
        return stringRepository;
      }
      case 8: {
        WebViewSslErrorHandler sslErrorHandler = (WebViewSslErrorHandler) module.infoUpdatedCallbacks;
        UtilsKt.checkNotNullFromProvides(sslErrorHandler);
        return sslErrorHandler;
      }
      // This branch is a default rather than case 9, so any id outside 0 to 8, negative ids
      // included, yields the wish consumer.
      default: {
        SlothWishConsumer wishConsumer = (SlothWishConsumer) module.backgroundDispatcher;
        UtilsKt.checkNotNullFromProvides(wishConsumer);
        return wishConsumer;
      }
    }
  }
}
