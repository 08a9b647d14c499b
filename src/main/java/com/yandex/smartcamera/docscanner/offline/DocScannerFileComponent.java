/*
 * File component entry for the document scanner's offline files. The constructor passes all
 * metadata to FileComponentAbs unchanged. The only override names the scanner's configuration
 * file, joined under a scanner directory.
 */
package com.yandex.smartcamera.docscanner.offline;

import androidx.annotation.NonNull;
import androidx.room.RoomApp;

import ru.yandex.mt.file_repository.FileComponentAbs;

public final class DocScannerFileComponent extends FileComponentAbs {

  public DocScannerFileComponent(
      long size, long id, @NonNull String component, @NonNull String checksum, @NonNull String netFileName,
      @NonNull String filePath,
      @NonNull String version,
      @NonNull String lang,
      boolean isDefault
  ) {
    super(
        size, id, component, checksum, netFileName, filePath, version, lang, isDefault);
  }

  /**
   * Returns a fixed relative path from two constants; it ignores the filePath, version and lang
   * passed in.
   */
  @Override
  @NonNull
  public final String getExecutableFileName() {
    return RoomApp.joinFilePath("scanner", "docscanner_version.cfg");
  }
}
