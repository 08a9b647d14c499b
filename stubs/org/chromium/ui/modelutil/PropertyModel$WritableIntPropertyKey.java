// Stand-in for the browser engine's PropertyModel.WritableIntPropertyKey (its native library is not available).
package org.chromium.ui.modelutil;

public class PropertyModel$WritableIntPropertyKey {
}
