// Stand-in for the browser engine's LoadingView.2.1 (its native library is not available).
package org.chromium.ui.widget;

public class LoadingView$2$1 {
}
