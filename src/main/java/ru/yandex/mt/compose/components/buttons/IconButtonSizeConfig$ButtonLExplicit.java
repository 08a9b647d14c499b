package ru.yandex.mt.compose.components.buttons;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class IconButtonSizeConfig$ButtonLExplicit implements IconButtonSizeConfig {
    public static final IconButtonSizeConfig$ButtonLExplicit INSTANCE;
    public static final Modifier sizeModifier;

    static {
        IconButtonSizeConfig$ButtonLExplicit instance = new IconButtonSizeConfig$ButtonLExplicit();
        INSTANCE = instance;
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        // The same 40 dp square as ButtonL, with width and height equal.
        sizeModifier = SizeKt.size_3ABfNKs(companion, 40);
        OffsetKt.PaddingValues_YgX7TsA(0, 0);
    }

    @Override
    public final Modifier getSizeModifier() {
        return sizeModifier;
    }
}
