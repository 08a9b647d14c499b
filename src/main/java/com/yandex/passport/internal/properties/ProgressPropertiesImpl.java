/*
 * Holds the four progress indicator settings as an immutable value, set once in the constructor,
 * with equality and hashing over all four fields so that equal settings compare and hash alike.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.api.PassportProgressProperties;
import com.yandex.passport.api.ProgressAnimation;
import com.yandex.passport.api.ProgressBackground;
import com.yandex.passport.api.ProgressSize;

import java.util.Objects;

/** The progress indicator settings that an application hands to passport. */
public final class ProgressPropertiesImpl implements PassportProgressProperties {
    private final ProgressAnimation animation;
    private final ProgressSize size;
    private final ProgressBackground background;
    private final boolean showCancelButton;

    public ProgressPropertiesImpl(ProgressAnimation animation, ProgressSize size, ProgressBackground background, boolean showCancelButton) {
        this.animation = animation;
        this.size = size;
        this.background = background;
        this.showCancelButton = showCancelButton;
    }

    @Override
    public ProgressAnimation getAnimation() {
        return animation;
    }

    @Override
    public ProgressSize getSize() {
        return size;
    }

    @Override
    public ProgressBackground getBackground() {
        return background;
    }

    @Override
    public boolean getShowCancelButton() {
        return showCancelButton;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also fails for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof ProgressPropertiesImpl)) {
            return false;
        }
        ProgressPropertiesImpl other = (ProgressPropertiesImpl) obj;
        // Each field's own equals is called on this instance's values, so a null animation, size
        // or background here throws NullPointerException.
        return animation.equals(other.animation) && size.equals(other.size)
                && background.equals(other.background) && showCancelButton == other.showCancelButton;
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the same four fields, boxing the boolean and hashing a null as 0,
        // which keeps hashCode consistent with equals.
        return Objects.hash(animation, size, background, showCancelButton);
    }
}
