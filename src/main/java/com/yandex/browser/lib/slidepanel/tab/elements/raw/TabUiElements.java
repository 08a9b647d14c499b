/*
 * Holds the tab UI element payload read through kotlinx.serialization: tray buttons, two teasers,
 * autofill, variables, popup, split settings and tooltips. The constructor stores each argument
 * only when its bit in the presence mask is set and leaves the others null. The shared serializer
 * array is indexed in the same property order as those mask bits.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import com.yandex.browser.net.LazyValueProvider;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class TabUiElements {
    @NotNull
    public static final TabUiElements$Companion Companion = new TabUiElements$Companion();
    // Lazily built serializers for trayButtons (0), divVariables (4) and tooltips (8); other slots are unused.
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new LazyValueProvider(15)), null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueProvider(16)), null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueProvider(17))};
    /**
     * A field is null whenever its mask bit was clear, whatever value was passed for it.
     */
    public final AutofillResponse autofill;
    public final DivVariables divVariables;
    public final Boolean isSplitAllowed;
    public final DivPopup popup;
    public final SplitResponse split;
    public final DivTeaser teaser;
    public final DivTeaser teaserStubs;
    public final Map tooltips;
    public final Map trayButtons;

    // Each bit of seenMask tells whether the matching property was present in the input; absent ones stay null.
    public TabUiElements(int seenMask, Map trayButtons, DivTeaser teaser, DivTeaser teaserStubs, AutofillResponse autofill,
            DivVariables divVariables, DivPopup popup, SplitResponse split, Boolean isSplitAllowed, Map tooltips) {
        // Bits follow property order, from 1 for trayButtons up to 256 for tooltips. For example,
        // seenMask 259 (256+2+1) keeps trayButtons, teaser and tooltips and nulls the other six.
        if ((seenMask & 1) == 0) {
            this.trayButtons = null;
        } else {
            this.trayButtons = trayButtons;
        }
        if ((seenMask & 2) == 0) {
            this.teaser = null;
        } else {
            this.teaser = teaser;
        }
        if ((seenMask & 4) == 0) {
            this.teaserStubs = null;
        } else {
            this.teaserStubs = teaserStubs;
        }
        if ((seenMask & 8) == 0) {
            this.autofill = null;
        } else {
            this.autofill = autofill;
        }
        if ((seenMask & 16) == 0) {
            this.divVariables = null;
        } else {
            this.divVariables = divVariables;
        }
        if ((seenMask & 32) == 0) {
            this.popup = null;
        } else {
            this.popup = popup;
        }
        if ((seenMask & 64) == 0) {
            this.split = null;
        } else {
            this.split = split;
        }
        // isSplitAllowed is a boxed Boolean, so an absent value stays null rather than becoming
        // false.
        if ((seenMask & 128) == 0) {
            this.isSplitAllowed = null;
        } else {
            this.isSplitAllowed = isSplitAllowed;
        }
        // 256 is the highest bit checked, so any higher bits in seenMask have no effect.
        if ((seenMask & 256) == 0) {
            this.tooltips = null;
        } else {
            this.tooltips = tooltips;
        }
    }
}
