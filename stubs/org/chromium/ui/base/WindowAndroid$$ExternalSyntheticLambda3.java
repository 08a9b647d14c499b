// Stand-in for the browser engine's WindowAndroid..ExternalSyntheticLambda3 (its native library is not available).
package org.chromium.ui.base;

public class WindowAndroid$$ExternalSyntheticLambda3 {
}
