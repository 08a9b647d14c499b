/*
 * Declares the composition local that hands YazekaAttachmentsThemeColors down the Compose tree,
 * using structural equality so that providing an equal palette does not count as a change.
 */
package com.yandex.browser.yazeka.attachments.presentation.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.yandex.bubbles.PopupBubble$Builder$$ExternalSyntheticLambda0;

public abstract class YazekaAttachmentsThemeColorsKt {
    public static final ProvidableCompositionLocal<YazekaAttachmentsThemeColors> LocalYazekaAttachmentsThemeColors = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new PopupBubble$Builder$$ExternalSyntheticLambda0(8));
}
