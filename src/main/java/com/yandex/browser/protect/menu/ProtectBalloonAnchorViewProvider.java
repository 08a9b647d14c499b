/*
 * Supplies the view that a clicked protect feature anchors its balloon to.
 */
package com.yandex.browser.protect.menu;

import android.view.View;

public interface ProtectBalloonAnchorViewProvider {
    View getAnchorView();
}
