// Stand-in for the browser engine's StaticResourceLoader.1 (its native library is not available).
package org.chromium.ui.resources.statics;

public class StaticResourceLoader$1 implements com.yandex.app.lib.preferences.categories.CategoryAppearance {
    public String getTitle() {
        return null;
    }
}
