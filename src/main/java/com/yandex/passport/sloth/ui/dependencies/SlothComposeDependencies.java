package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.data.SlothVariant;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;
import com.yandex.passport.sloth.ui.SlothComposeUiReporter;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.SlothUiInteractor;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import ru.talnetro.webview.WebViewSslErrorHandler;

/**
 * Dependencies of the Sloth compose UI.
 */
public interface SlothComposeDependencies {
  /**
   * Delegate for the Sloth debug information.
   */
  SlothDebugInformationDelegate getSlothDebugInformationDelegate();

  SlothUiInteractor getSlothUiInteractor();

  /**
   * Module to control Sloth urls
   */
  SlothUrlProvider getSlothUrlProvider();

  /**
   * Variant of Sloth
   */
  SlothVariant getSlothVariant();

  /**
   * {@see SlothWebViewSettings}
   */
  SlothWebViewSettings getSlothWebViewSettings();

  /**
   * Wishes handler
   */
  SlothWishConsumer getSlothWishConsumer();

  /**
   * {@see ApplicationDetailsProvider}
   */
  ApplicationDetailsProvider getApplicationDetailsProvider();

  /**
   * Reporter for events raised by the compose UI.
   */
  SlothComposeUiReporter getSlothComposeUIReporter();

  /**
   * SlothNetworkStatus is an interface to provide Network status info for the Sloth
   */
  SlothNetworkStatus getSlothNetworkStatus();

  /**
   * Properties for the loader
   */
  ProgressProperties getProgressProperties();

  /**
   * Localized strings for the Sloth ui
   */
  SlothStringRepository getStringRepository();

  /**
   * Handler for SSL errors raised in the Sloth WebView.
   */
  WebViewSslErrorHandler getWebViewSslErrorHandler();
}
