/*
 * An OnPaintListener that, depending on kind, routes paint either to a SwitchThemeController or to
 * a Search2BroBrowserControlsViewController.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;

public final class SwitchThemeController$$ExternalSyntheticLambda0 implements OnPaintListener {
    // 0: target is a SwitchThemeController, otherwise a Search2BroBrowserControlsViewController
    public final int kind;
    public final Object target;

    public SwitchThemeController$$ExternalSyntheticLambda0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPaint(PaintData paintData, boolean animated) {
        switch (kind) {
            case 0: {
                SwitchThemeController controller = (SwitchThemeController) target;
                // Only the theme matters here. Two paints with different colors that map to the
                // same ColorTheme, such as two dark colors with no explicit theme, both give Dark
                // and notify nobody.
                ColorTheme colorTheme = paintData.getColorTheme();
                if (controller.mCurrentTheme != colorTheme) {
                    controller.mCurrentTheme = colorTheme;
                    for (ThemeController$OnThemeUpdateListener listener : controller.mListeners) {
                        listener.onThemeUpdate(controller.mCurrentTheme, animated);
                    }
                }
                return;
            }
            default:
                ((Search2BroBrowserControlsViewController) target).paint(paintData);
                return;
        }
    }
}
