/*
 * Static lookup from enum ordinals to switch case numbers, sized by the count of values returned
 * by values(1).
 */
package flex.feature.animation.content.transition;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public abstract class TransitionAnimatorFactory$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps enum ordinals to switch case indices
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            // Only ordinal zero is mapped, to case one; every other entry stays zero, which
            // matches no case.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
