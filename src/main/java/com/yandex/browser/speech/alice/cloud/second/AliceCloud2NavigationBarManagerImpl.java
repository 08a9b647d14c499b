/*
 * Applies a white navigation bar override under the ALICE_CLOUD source while the offset ratio
 * grows, and removes it once the ratio falls below 0.05. overrideExists stops the override from
 * being put twice, and lastProgress remembers the previous ratio so that growing can be told apart
 * from shrinking.
 */
package com.yandex.browser.speech.alice.cloud.second;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.ui.NavigationBarManagerImpl;

public final class AliceCloud2NavigationBarManagerImpl implements AliceCloud2NavigationBarManager {
    @NonNull
    public final NavigationBarManagerImpl navigationBarManager;
    public boolean overrideExists;
    public float lastProgress;

    public AliceCloud2NavigationBarManagerImpl(@NonNull NavigationBarManagerImpl navigationBarManager) {
        this.navigationBarManager = navigationBarManager;
    }

    @Override
    public void putOverride(float offsetRatio) {
        // Negative ratios are ignored and do not update lastProgress.
        if (offsetRatio < 0) {
            return;
        }
        if (offsetRatio > lastProgress) {
            if (!overrideExists) {
                navigationBarManager.putOverride(Color.WHITE, NavigationBarColorSource.ALICE_CLOUD, (NavigationBarColorOverride) navigationBarManager.defaultColorController.getDefaultState().getValue());
                overrideExists = true;
            }
        } else if (offsetRatio < .05f) {
            removeOverride();
        }
        lastProgress = offsetRatio;
    }

    @Override
    public void removeOverride() {
        navigationBarManager.removeOverride(NavigationBarColorSource.ALICE_CLOUD);
        overrideExists = false;
        lastProgress = 0;
    }
}
