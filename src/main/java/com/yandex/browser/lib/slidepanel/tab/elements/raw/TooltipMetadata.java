/*
 * A serializable type with no fields, whose Companion returns its serializer instance.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class TooltipMetadata {
    @NotNull
    public static final TooltipMetadata$Companion Companion = new TooltipMetadata$Companion();
}
