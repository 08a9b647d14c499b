/*
 * Locates the folder used for external cache speed tests and clears it when the browser starts in
 * deferred mode. getDirForTests builds the cache variant list once, through the controller's path
 * manager, and returns "test_files_dir" under the first variant's path. onDeferredBrowserStart
 * deletes the files in that folder unless mCurrentlyTesting is set, and
 * ExternalCacheSpeedTester.startTest sets that flag before it writes.
 */
package com.yandex.browser.externalcache;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.lib.LibBroHost;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class ExternalCacheTestDirController implements DeferredActivityStartWithoutDestroy {

  public final ExternalCacheController mExternalCacheController;
  public boolean mCurrentlyTesting;

  public ExternalCacheTestDirController(ExternalCacheController externalCacheController) {
    mExternalCacheController = externalCacheController;
  }

  @Override
  public final void onDeferredBrowserStart() {
    if (!mCurrentlyTesting) {
      File testDirPath = this.getDirForTests();
      if (testDirPath != null && testDirPath.exists()) {
        File[] filesInTestDir = testDirPath.listFiles();
        // listFiles returns null when the path is not a directory or an I/O error occurs, and then
        // nothing is deleted.
        if (filesInTestDir != null) {
          File[] numFiles = filesInTestDir;
          int fileCount = filesInTestDir.length;
          // Only direct children are deleted. File.delete fails on non-empty subfolders, and its
          // result is ignored.
          for (int index = 0; index < fileCount; ++index) {
            File file = numFiles[index];
            file.delete();
          }
        }
      }
    }
  }

  public final File getDirForTests() {
    ExternalCachePathManager externalCachePathManager = mExternalCacheController.mExternalCachePathManager;
    // The list is created on the first call and cached as unmodifiable on the shared path manager,
    // so later calls reuse it.
    if (externalCachePathManager.mExternalCacheVariants == null) {
      externalCachePathManager.mExternalCacheVariants = Collections
          .unmodifiableList(LibBroHost
          .createVariants(externalCachePathManager.mContext));
    }

    List externalCacheVariants = externalCachePathManager.mExternalCacheVariants;
    String externalCachePath;
    // With no variants there is no test folder, and the method returns null.
    if (externalCacheVariants.isEmpty()) {
      externalCachePath = null;
    } else {
      // Only the first variant is used. For example, with two variants, the test folder is
      // "test_files_dir" inside the first one's path.
      PathVariant variant = (PathVariant) externalCacheVariants.get(0);
      boolean primary = variant.primary;
      externalCachePath = variant.path;
    }

    return externalCachePath == null ? null : new File(externalCachePath, "test_files_dir");
  }
}
