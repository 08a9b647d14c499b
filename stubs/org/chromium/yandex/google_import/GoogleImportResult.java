// Stand-in for the browser engine's GoogleImportResult (its native library is not available).
package org.chromium.yandex.google_import;

public class GoogleImportResult {
}
