package ru.yandex.mt.compose.components.buttons;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import ru.yandex.mt.compose.components.Space$S;
import ru.yandex.mt.compose.components.Space$Xl;

public final class IconButtonSizeConfig$ButtonL implements IconButtonSizeConfig {
    public static final IconButtonSizeConfig$ButtonL INSTANCE;
    public static final Modifier sizeModifier;

    static {
        IconButtonSizeConfig$ButtonL instance = new IconButtonSizeConfig$ButtonL();
        INSTANCE = instance;
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        // A 40 dp square: size sets both the width and the height.
        sizeModifier = SizeKt.size_3ABfNKs(companion, 40);
        OffsetKt.PaddingValues_YgX7TsA(Space$Xl.dp24, Space$S.dp12);
    }

    @Override
    public final Modifier getSizeModifier() {
        return sizeModifier;
    }
}
