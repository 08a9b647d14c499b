/*
 * Holds 36 named theme colours, each in its own MutableState so that Compose readers see changes.
 * fromThemeProvider reads every colour from an AndroidPaletteColorsProvider as an ARGB int. It
 * packs each int into a long with argb and passes the longs to the constructor in a fixed order,
 * and the constructor wraps each one. Colours are then read either as packed longs through the
 * nine _0d7_KjU getters or as Color objects through the getter and setter pairs. Both kinds read
 * the same state field, so a setter changes what either getter returns.
 */
package com.yandex.smartcamera.compose.kit;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import com.yandex.smartcam.tracking.ResetReason$EnumUnboxingLocalUtility;
import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider;

public final class SmartCameraColors {

    /**
     * The delegate fields are final: the reference never changes, only the value inside it. Code
     * holding a field keeps seeing updates made through the setters.
     */
    public final MutableState accentBlue$delegate;
    public final MutableState accentGreen$delegate;
    public final MutableState accentOrange$delegate;
    public final MutableState accentPurple$delegate;
    public final MutableState accentRed$delegate;
    public final MutableState accentYellow$delegate;
    public final MutableState accentsBlueViolet$delegate;
    public final MutableState accentsLightGreen$delegate;
    public final MutableState accentsPink$delegate;
    public final MutableState accentsNewRed$delegate;
    public final MutableState appliedHover$delegate;
    public final MutableState appliedImageFill$delegate;
    public final MutableState appliedOverlay$delegate;
    public final MutableState appliedSeparator$delegate;
    public final MutableState appliedStroke$delegate;
    public final MutableState backgroundOverflow$delegate;
    /**
     * backgroundTetriary keeps this spelling in the field, the parameter, the palette getter and
     * the accessors; renaming one means renaming all of them.
     */
    public final MutableState backgroundPrimary$delegate;
    public final MutableState backgroundSecondary$delegate;
    public final MutableState backgroundTetriary$delegate;
    public final MutableState brandAlice$delegate;
    /**
     * The fill fields run 12, 18, 24, 30, 5, 6, not in numeric order; the constructor parameters
     * and the fromThemeProvider arguments follow this same order.
     */
    public final MutableState fill12$delegate;
    public final MutableState fill18$delegate;
    public final MutableState fill24$delegate;
    public final MutableState fill30$delegate;
    public final MutableState fill5$delegate;
    public final MutableState fill6$delegate;
    /**
     * GradientEnd is declared, passed and assigned before GradientStart everywhere in this class;
     * keep that order when adding or moving colours.
     */
    public final MutableState specificBrandAliceGradientEnd$delegate;
    public final MutableState specificBrandAliceGradientStart$delegate;
    public final MutableState specificBrandYandex$delegate;
    public final MutableState specificBrandFuturis$delegate;
    public final MutableState specificShortcutColour$delegate;
    public final MutableState textAndIconsDisabled$delegate;
    public final MutableState textAndIconsPrimary$delegate;
    public final MutableState textAndIconsSecondary$delegate;
    public final MutableState textAndIconsTertiary$delegate;
    public final MutableState textAndIconsQuaternary$delegate;

    /**
     * All 36 parameters are long, so the compiler cannot catch two swapped arguments.
     * fromThemeProvider matches them purely by position, so a swap would silently exchange two
     * colours.
     */
    public SmartCameraColors(long accentBlue,
                             long accentGreen,
                             long accentOrange,
                             long accentPurple,
                             long accentRed,
                             long accentYellow,
                             long accentsBlueViolet,
                             long accentsLightGreen,
                             long accentsPink,
                             long accentsNewRed,
                             long appliedHover,
                             long appliedImageFill,
                             long appliedOverlay,
                             long appliedSeparator,
                             long appliedStroke,
                             long backgroundOverflow,
                             long backgroundPrimary,
                             long backgroundSecondary,
                             long backgroundTetriary,
                             long brandAlice,
                             long fill12,
                             long fill18,
                             long fill24,
                             long fill30,
                             long fill5,
                             long fill6,
                             long specificBrandAliceGradientEnd,
                             long specificBrandAliceGradientStart,
                             long specificBrandYandex,
                             long specificBrandFuturis,
                             long specificShortcutColour,
                             long textAndIconsDisabled,
                             long textAndIconsPrimary,
                             long textAndIconsSecondary,
                             long textAndIconsTertiary,
                             long textAndIconsQuaternary) {

        // Each colour is wrapped in a MutableState by the same helper. The getters below expect a
        // Color in that state, so the helper must keep storing Color values or every getter throws
        // ClassCastException.
        this.accentBlue$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentBlue);
        this.accentGreen$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentGreen);
        this.accentOrange$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentOrange);
        this.accentPurple$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentPurple);
        this.accentRed$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentRed);
        this.accentYellow$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentYellow);
        this.accentsBlueViolet$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentsBlueViolet);
        this.accentsLightGreen$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentsLightGreen);
        this.accentsPink$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentsPink);
        this.accentsNewRed$delegate = ResetReason$EnumUnboxingLocalUtility.m(accentsNewRed);
        this.appliedHover$delegate = ResetReason$EnumUnboxingLocalUtility.m(appliedHover);
        this.appliedImageFill$delegate = ResetReason$EnumUnboxingLocalUtility.m(appliedImageFill);
        this.appliedOverlay$delegate = ResetReason$EnumUnboxingLocalUtility.m(appliedOverlay);
        this.appliedSeparator$delegate = ResetReason$EnumUnboxingLocalUtility.m(appliedSeparator);
        this.appliedStroke$delegate = ResetReason$EnumUnboxingLocalUtility.m(appliedStroke);
        this.backgroundOverflow$delegate = ResetReason$EnumUnboxingLocalUtility.m(backgroundOverflow);
        this.backgroundPrimary$delegate = ResetReason$EnumUnboxingLocalUtility.m(backgroundPrimary);
        this.backgroundSecondary$delegate = ResetReason$EnumUnboxingLocalUtility.m(backgroundSecondary);
        this.backgroundTetriary$delegate = ResetReason$EnumUnboxingLocalUtility.m(backgroundTetriary);
        this.brandAlice$delegate = ResetReason$EnumUnboxingLocalUtility.m(brandAlice);
        this.fill12$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill12);
        this.fill18$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill18);
        this.fill24$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill24);
        this.fill30$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill30);
        this.fill5$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill5);
        this.fill6$delegate = ResetReason$EnumUnboxingLocalUtility.m(fill6);
        // End precedes Start here as well, matching the parameter positions.
        this.specificBrandAliceGradientEnd$delegate = ResetReason$EnumUnboxingLocalUtility.m(specificBrandAliceGradientEnd);
        this.specificBrandAliceGradientStart$delegate = ResetReason$EnumUnboxingLocalUtility.m(specificBrandAliceGradientStart);
        this.specificBrandYandex$delegate = ResetReason$EnumUnboxingLocalUtility.m(specificBrandYandex);
        this.specificBrandFuturis$delegate = ResetReason$EnumUnboxingLocalUtility.m(specificBrandFuturis);
        this.specificShortcutColour$delegate = ResetReason$EnumUnboxingLocalUtility.m(specificShortcutColour);
        this.textAndIconsDisabled$delegate = ResetReason$EnumUnboxingLocalUtility.m(textAndIconsDisabled);
        this.textAndIconsPrimary$delegate = ResetReason$EnumUnboxingLocalUtility.m(textAndIconsPrimary);
        this.textAndIconsSecondary$delegate = ResetReason$EnumUnboxingLocalUtility.m(textAndIconsSecondary);
        this.textAndIconsTertiary$delegate = ResetReason$EnumUnboxingLocalUtility.m(textAndIconsTertiary);
        this.textAndIconsQuaternary$delegate = ResetReason$EnumUnboxingLocalUtility.m(textAndIconsQuaternary);
    }

    /**
     * Each of these nine getters unwraps the stored Color back to its packed long, so the returned
     * value is the same encoding the constructor took.
     */
    public final long getAccentRed_0d7_KjU() {
        // This reads the same state as getAccentRed, so after setAccentRed it returns the new
        // colour's packed value.
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.accentRed$delegate);
    }

    public final long getAccentsNewRed_0d7_KjU() {
        // accentsNewRed is a separate state from accentRed; changing one leaves the other as it
        // was.
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.accentsNewRed$delegate);
    }

    public final long getAppliedStroke_0d7_KjU() {
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.appliedStroke$delegate);
    }

    public final long getBackgroundPrimary_0d7_KjU() {
        // Of the four background colours, only backgroundPrimary has a long-returning getter;
        // backgroundSecondary, backgroundTetriary and backgroundOverflow are read only as Color.
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.backgroundPrimary$delegate);
    }

    public final long getFill6_0d7_KjU() {
        // Of the six fill colours, only fill6 has a packed getter; the others are reachable only
        // through their Color getters.
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.fill6$delegate);
    }

    public final long getTextAndIconsDisabled_0d7_KjU() {
        // Four of the five textAndIcons colours have packed getters; textAndIconsSecondary is read
        // only as a Color.
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.textAndIconsDisabled$delegate);
    }

    public final long getTextAndIconsPrimary_0d7_KjU() {
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.textAndIconsPrimary$delegate);
    }

    public final long getTextAndIconsQuaternary_0d7_KjU() {
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.textAndIconsQuaternary$delegate);
    }

    public final long getTextAndIconsTertiary_0d7_KjU() {
        return ResetReason$EnumUnboxingLocalUtility.unbox(this.textAndIconsTertiary$delegate);
    }

    /**
     * Colours of the palette's current theme; each ARGB int is packed the way Color(Int) packs it.
     */
    public static SmartCameraColors fromThemeProvider(AndroidPaletteColorsProvider palette) {
        // Every palette getter is called once, at this moment, and the ints are copied into longs.
        // Later palette changes therefore do not reach the returned object; following a theme
        // switch needs a new instance or the setters.
        return new SmartCameraColors(
                argb(palette.getAccentBlue()),
                argb(palette.getAccentGreen()),
                argb(palette.getAccentOrange()),
                argb(palette.getAccentPurple()),
                argb(palette.getAccentRed()),
                argb(palette.getAccentYellow()),
                argb(palette.getAccentsBlueViolet()),
                argb(palette.getAccentsLightGreen()),
                argb(palette.getAccentsPink()),
                argb(palette.getAccentsNewRed()),
                argb(palette.getAppliedHover()),
                argb(palette.getAppliedImageFill()),
                argb(palette.getAppliedOverlay()),
                argb(palette.getAppliedSeparator()),
                argb(palette.getAppliedStroke()),
                argb(palette.getBackgroundOverflow()),
                argb(palette.getBackgroundPrimary()),
                argb(palette.getBackgroundSecondary()),
                argb(palette.getBackgroundTetriary()),
                argb(palette.getBrandAlice()),
                argb(palette.getFill12()),
                argb(palette.getFill18()),
                argb(palette.getFill24()),
                argb(palette.getFill30()),
                argb(palette.getFill5()),
                argb(palette.getFill6()),
                argb(palette.getSpecificBrandAliceGradientEnd()),
                argb(palette.getSpecificBrandAliceGradientStart()),
                argb(palette.getSpecificBrandYandex()),
                argb(palette.getSpecificBrandFuturis()),
                argb(palette.getSpecificShortcutColour()),
                argb(palette.getTextAndIconsDisabled()),
                argb(palette.getTextAndIconsPrimary()),
                argb(palette.getTextAndIconsSecondary()),
                argb(palette.getTextAndIconsTertiary()),
                argb(palette.getTextAndIconsQuaternary()));
    }

    /**
     * Moves the 32-bit ARGB value into the upper half and leaves the lower 32 bits zero. Example:
     * 0xFF336699 arrives as a negative int, widens to 0xFFFFFFFFFF336699, is masked to
     * 0x00000000FF336699 and is shifted to 0xFF33669900000000.
     */
    private static long argb(int color) {
        return ((long) color & 0xffffffffL) << 32;
    }

    // Property accessors for Kotlin callers: each reads or writes the colour's MutableState.
    public final Color getAccentBlue() { return (Color) this.accentBlue$delegate.getValue(); }
    /**
     * Writing through setValue notifies Compose snapshot readers, so composables that read
     * getAccentBlue during composition recompose with the new colour.
     */
    public final void setAccentBlue(Color value) { this.accentBlue$delegate.setValue(value); }
    public final Color getAccentGreen() { return (Color) this.accentGreen$delegate.getValue(); }
    /**
     * Setters take a Color object, not a packed long. A value obtained from a _0d7_KjU getter has
     * to be turned back into a Color before it is written here.
     */
    public final void setAccentGreen(Color value) { this.accentGreen$delegate.setValue(value); }
    public final Color getAccentOrange() { return (Color) this.accentOrange$delegate.getValue(); }
    public final void setAccentOrange(Color value) { this.accentOrange$delegate.setValue(value); }
    public final Color getAccentPurple() { return (Color) this.accentPurple$delegate.getValue(); }
    public final void setAccentPurple(Color value) { this.accentPurple$delegate.setValue(value); }
    public final Color getAccentRed() { return (Color) this.accentRed$delegate.getValue(); }
    /**
     * setAccentRed also changes what getAccentRed_0d7_KjU returns, because both go through
     * accentRed$delegate.
     */
    public final void setAccentRed(Color value) { this.accentRed$delegate.setValue(value); }
    public final Color getAccentYellow() { return (Color) this.accentYellow$delegate.getValue(); }
    public final void setAccentYellow(Color value) { this.accentYellow$delegate.setValue(value); }
    public final Color getAccentsBlueViolet() { return (Color) this.accentsBlueViolet$delegate.getValue(); }
    public final void setAccentsBlueViolet(Color value) { this.accentsBlueViolet$delegate.setValue(value); }
    public final Color getAccentsLightGreen() { return (Color) this.accentsLightGreen$delegate.getValue(); }
    public final void setAccentsLightGreen(Color value) { this.accentsLightGreen$delegate.setValue(value); }
    public final Color getAccentsPink() { return (Color) this.accentsPink$delegate.getValue(); }
    public final void setAccentsPink(Color value) { this.accentsPink$delegate.setValue(value); }
    /**
     * This reads accentsNewRed$delegate, not accentRed$delegate, despite the similar name.
     */
    public final Color getAccentsNewRed() { return (Color) this.accentsNewRed$delegate.getValue(); }
    public final void setAccentsNewRed(Color value) { this.accentsNewRed$delegate.setValue(value); }
    /**
     * The cast requires the state to hold a Color. Anything else written through the public
     * delegate field would make this getter throw ClassCastException.
     */
    public final Color getAppliedHover() { return (Color) this.appliedHover$delegate.getValue(); }
    public final void setAppliedHover(Color value) { this.appliedHover$delegate.setValue(value); }
    public final Color getAppliedImageFill() { return (Color) this.appliedImageFill$delegate.getValue(); }
    public final void setAppliedImageFill(Color value) { this.appliedImageFill$delegate.setValue(value); }
    public final Color getAppliedOverlay() { return (Color) this.appliedOverlay$delegate.getValue(); }
    public final void setAppliedOverlay(Color value) { this.appliedOverlay$delegate.setValue(value); }
    public final Color getAppliedSeparator() { return (Color) this.appliedSeparator$delegate.getValue(); }
    public final void setAppliedSeparator(Color value) { this.appliedSeparator$delegate.setValue(value); }
    public final Color getAppliedStroke() { return (Color) this.appliedStroke$delegate.getValue(); }
    public final void setAppliedStroke(Color value) { this.appliedStroke$delegate.setValue(value); }
    public final Color getBackgroundOverflow() { return (Color) this.backgroundOverflow$delegate.getValue(); }
    public final void setBackgroundOverflow(Color value) { this.backgroundOverflow$delegate.setValue(value); }
    /**
     * This pairs with getBackgroundPrimary_0d7_KjU, since both read backgroundPrimary$delegate.
     */
    public final Color getBackgroundPrimary() { return (Color) this.backgroundPrimary$delegate.getValue(); }
    public final void setBackgroundPrimary(Color value) { this.backgroundPrimary$delegate.setValue(value); }
    public final Color getBackgroundSecondary() { return (Color) this.backgroundSecondary$delegate.getValue(); }
    public final void setBackgroundSecondary(Color value) { this.backgroundSecondary$delegate.setValue(value); }
    public final Color getBackgroundTetriary() { return (Color) this.backgroundTetriary$delegate.getValue(); }
    public final void setBackgroundTetriary(Color value) { this.backgroundTetriary$delegate.setValue(value); }
    public final Color getBrandAlice() { return (Color) this.brandAlice$delegate.getValue(); }
    public final void setBrandAlice(Color value) { this.brandAlice$delegate.setValue(value); }
    /**
     * Each fill colour is its own state; in this class no fill value is derived from another, so
     * changing fill12 leaves fill18 through fill6 untouched.
     */
    public final Color getFill12() { return (Color) this.fill12$delegate.getValue(); }
    public final void setFill12(Color value) { this.fill12$delegate.setValue(value); }
    public final Color getFill18() { return (Color) this.fill18$delegate.getValue(); }
    public final void setFill18(Color value) { this.fill18$delegate.setValue(value); }
    public final Color getFill24() { return (Color) this.fill24$delegate.getValue(); }
    public final void setFill24(Color value) { this.fill24$delegate.setValue(value); }
    public final Color getFill30() { return (Color) this.fill30$delegate.getValue(); }
    public final void setFill30(Color value) { this.fill30$delegate.setValue(value); }
    public final Color getFill5() { return (Color) this.fill5$delegate.getValue(); }
    public final void setFill5(Color value) { this.fill5$delegate.setValue(value); }
    /**
     * setFill6 also changes what getFill6_0d7_KjU returns.
     */
    public final Color getFill6() { return (Color) this.fill6$delegate.getValue(); }
    public final void setFill6(Color value) { this.fill6$delegate.setValue(value); }
    /**
     * Gradient end and start are separate states; setting one end of the gradient leaves the other
     * unchanged.
     */
    public final Color getSpecificBrandAliceGradientEnd() { return (Color) this.specificBrandAliceGradientEnd$delegate.getValue(); }
    public final void setSpecificBrandAliceGradientEnd(Color value) { this.specificBrandAliceGradientEnd$delegate.setValue(value); }
    public final Color getSpecificBrandAliceGradientStart() { return (Color) this.specificBrandAliceGradientStart$delegate.getValue(); }
    public final void setSpecificBrandAliceGradientStart(Color value) { this.specificBrandAliceGradientStart$delegate.setValue(value); }
    public final Color getSpecificBrandYandex() { return (Color) this.specificBrandYandex$delegate.getValue(); }
    public final void setSpecificBrandYandex(Color value) { this.specificBrandYandex$delegate.setValue(value); }
    public final Color getSpecificBrandFuturis() { return (Color) this.specificBrandFuturis$delegate.getValue(); }
    public final void setSpecificBrandFuturis(Color value) { this.specificBrandFuturis$delegate.setValue(value); }
    public final Color getSpecificShortcutColour() { return (Color) this.specificShortcutColour$delegate.getValue(); }
    public final void setSpecificShortcutColour(Color value) { this.specificShortcutColour$delegate.setValue(value); }
    /**
     * This shares textAndIconsDisabled$delegate with getTextAndIconsDisabled_0d7_KjU.
     */
    public final Color getTextAndIconsDisabled() { return (Color) this.textAndIconsDisabled$delegate.getValue(); }
    public final void setTextAndIconsDisabled(Color value) { this.textAndIconsDisabled$delegate.setValue(value); }
    public final Color getTextAndIconsPrimary() { return (Color) this.textAndIconsPrimary$delegate.getValue(); }
    public final void setTextAndIconsPrimary(Color value) { this.textAndIconsPrimary$delegate.setValue(value); }
    /**
     * textAndIconsSecondary has no packed getter, so this Color getter is its only read path in
     * this class.
     */
    public final Color getTextAndIconsSecondary() { return (Color) this.textAndIconsSecondary$delegate.getValue(); }
    public final void setTextAndIconsSecondary(Color value) { this.textAndIconsSecondary$delegate.setValue(value); }
    public final Color getTextAndIconsTertiary() { return (Color) this.textAndIconsTertiary$delegate.getValue(); }
    public final void setTextAndIconsTertiary(Color value) { this.textAndIconsTertiary$delegate.setValue(value); }
    /**
     * This is the last of the 36 colours, matching the last constructor parameter and the last
     * fromThemeProvider argument.
     */
    public final Color getTextAndIconsQuaternary() { return (Color) this.textAndIconsQuaternary$delegate.getValue(); }
    public final void setTextAndIconsQuaternary(Color value) { this.textAndIconsQuaternary$delegate.setValue(value); }
}
