// Stand-in for the browser engine's MaterialProgressDrawable (its native library is not available).
package org.chromium.third_party.android.swiperefresh;

public abstract class MaterialProgressDrawable extends android.graphics.drawable.Drawable {
}
