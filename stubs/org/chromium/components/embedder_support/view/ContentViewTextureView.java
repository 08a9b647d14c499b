// Stand-in for the browser engine's ContentViewTextureView (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentViewTextureView {
}
