// Stand-in for the browser engine's SelectFileDialog.GetCameraIntentTask (its native library is not available).
package org.chromium.ui.base;

public class SelectFileDialog$GetCameraIntentTask {
}
