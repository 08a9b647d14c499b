// Stands in for the holder through which the app reaches Compose UI's materializeModifier.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class Modifier_jvmKt {

    private Modifier_jvmKt() {
    }

    /** The modifier with its composed elements and composition locals resolved by the composer. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
