/*
 * One Dagger factory class hands out any of ten fields of a SlothUiDependencies module, chosen by
 * the integer given at construction. get switches on that id, casts the stored field to the type
 * the id stands for, passes it through checkNotNullFromProvides and returns it as Object, so the
 * caller must cast it back to the matching type. Each instance keeps its id and module for its
 * whole life, and every get call reads the field afresh rather than caching it.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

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
  /**
   * Ids 0 to 8 map to fixed fields; any other value, negative or above 8, selects the wish
   * consumer.
   */
  public final int classId;
  /**
   * The switch fixes which field backs each dependency; for example, case 3 reads the network
   * status.
   */
  public final SlothUiDependencies module;

  public SlothUiDependencies_GetActivityFactory(SlothUiDependencies module, int classId) {
    this.classId = classId;
    this.module = module;
  }

  @Override
  public Object get() {
    // Each id returns one module field as the provided type.
    switch (classId) {
      case 0: {
        // If the field holds an object of another type, this cast throws ClassCastException before
        // checkNotNullFromProvides is reached.
        Activity activity = (Activity) module.activity;
        UtilsKt.checkNotNullFromProvides(activity);
        return activity;
      }
      case 1: {
        ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) module.applicationDetailsProvider;
        UtilsKt.checkNotNullFromProvides(applicationDetailsProvider);
        return applicationDetailsProvider;
      }
      case 2: {
        SlothDebugInformationDelegate debugInformationDelegate = (SlothDebugInformationDelegate) module.debugInformationDelegate;
        UtilsKt.checkNotNullFromProvides(debugInformationDelegate);
        return debugInformationDelegate;
      }
      case 3: {
        SlothNetworkStatus networkStatus = (SlothNetworkStatus) module.networkStatus;
        UtilsKt.checkNotNullFromProvides(networkStatus);
        return networkStatus;
      }
      case 4: {
        SlothUiSettings uiSettings = (SlothUiSettings) module.uiSettings;
        UtilsKt.checkNotNullFromProvides(uiSettings);
        return uiSettings;
      }
      case 5: {
        // For example, an id of 5 yields module.urlProvider typed as SlothUrlProvider.
        SlothUrlProvider urlProvider = (SlothUrlProvider) module.urlProvider;
        UtilsKt.checkNotNullFromProvides(urlProvider);
        return urlProvider;
      }
      case 6: {
        SlothWebViewSettings webViewSettings = (SlothWebViewSettings) module.webViewSettings;
        UtilsKt.checkNotNullFromProvides(webViewSettings);
        return webViewSettings;
      }
      case 7: {
        SlothStringRepository stringRepository = (SlothStringRepository) module.stringRepository;
        UtilsKt.checkNotNullFromProvides(stringRepository);
        return stringRepository;
      }
      case 8: {
        WebViewSslErrorHandler sslErrorHandler = (WebViewSslErrorHandler) module.sslErrorHandler;
        UtilsKt.checkNotNullFromProvides(sslErrorHandler);
        return sslErrorHandler;
      }
      // Reached for id 9 and for every unmapped id, so ids 9 and 42 both return the wish consumer.
      default: {
        SlothWishConsumer wishConsumer = (SlothWishConsumer) module.wishConsumer;
        UtilsKt.checkNotNullFromProvides(wishConsumer);
        return wishConsumer;
      }
    }
  }
}
