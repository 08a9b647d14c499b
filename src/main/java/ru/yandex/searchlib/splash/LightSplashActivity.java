/*
 * Light splash screen with a single layout. After the base onCreate it finds the preview container
 * and registers a global layout listener on it. That listener wraps a second GlobalLayoutListener
 * built with the activity and the container. The activity then applies
 * Uris.preventLandscapeOnPhones.
 */
package ru.yandex.searchlib.splash;

import android.os.Bundle;
import android.view.View;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.util.GlobalLayoutListener;

public class LightSplashActivity extends CommonSplashActivity {

    public LightSplashActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        final View previewContainer = findViewById(R.id.preview_container);
        Uris.nonNullView(previewContainer);
        final GlobalLayoutListener layoutCallback = new GlobalLayoutListener(4, this, previewContainer);
        // The inner listener is created first and handed to the one actually registered on the
        // container's view tree.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(0, previewContainer, layoutCallback));
        Uris.preventLandscapeOnPhones(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.searchlib_splashscreen_light;
    }

}
