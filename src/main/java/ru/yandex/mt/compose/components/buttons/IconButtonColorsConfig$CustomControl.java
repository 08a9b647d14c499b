/*
 * Wraps four fixed colours supplied by the caller and returns them as icon button colours,
 * ignoring hover and press state and reading nothing from the theme.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class IconButtonColorsConfig$CustomControl implements IconButtonColorsConfig {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    /**
     * Parameter order puts disabled content before disabled container, the reverse of the
     * iconButtonColors call below; callers must follow this constructor's order.
     */
    public IconButtonColorsConfig$CustomControl(long containerColor, long contentColor, long disabledContentColor, long disabledContainerColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledContainerColor = disabledContainerColor;
    }

    @Override
    public final IconButtonColors buttonColors(boolean hovered, boolean pressed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Paired with the end call below so the group stays balanced.
        impl.startReplaceableGroup(-1308362387);
        IconButtonColors colors = ButtonShapes.iconButtonColors(this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor);
        impl.endReplaceableGroup();
        return colors;
    }
}
