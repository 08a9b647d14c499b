/*
 * Provides static entry points for book detection and MIME refinement. On each call they forward
 * to a delegate chosen from the installed component: a SafePdfLoader when the book reader feature
 * is enabled, otherwise EmptyImageCache(3).
 */
package com.yandex.browser.bookreader;

import androidx.annotation.NonNull;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.images.EmptyImageCache;

import yads.ErrorUtils;

public final class BookFilesUtil {

  /**
   * A new delegate is built on every call; nothing is cached between isBook and refineMimeType.
   */
  public static BookFilesUtil$Delegate getDelegate() {
    BookFilesUtil$Delegate delegate = null;

    if (BookReaderNativeDelegatesFactory.sProvider != null) {
      Yatagan$YazekaAppMainApplicationComponent component =
          (Yatagan$YazekaAppMainApplicationComponent) BookReaderNativeDelegatesFactory.sProvider;
      if (component.mFeaturesBOOK_READER_isEnabled) {
        delegate = new SafePdfLoader(component.cacheBooksLibBridge());
      } else {
        delegate = new EmptyImageCache(3);
      }
    } else {
      // With no provider set, the error is reported and null is returned.
      ErrorUtils.error("BookReaderNativeDelegatesProvider is not set");
    }

    return delegate;
  }

  public static boolean isBook(@NonNull String title, @NonNull String uriString) {
    return getDelegate().isBook(title, uriString);
  }

  @NonNull
  public static String refineMimeType(@NonNull String mime) {
    return getDelegate().refineMimeType(mime);
  }
}
