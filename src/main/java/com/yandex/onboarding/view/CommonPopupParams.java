/*
 * Immutable bundle of what a common popup needs: text and label suppliers, resource ids that use
 * -1 for unset, inflation listeners, button actions, lifecycle callbacks, restrictions and layout
 * options. CommonPopupParams$Builder.build() fills it through the long positional constructor. The
 * constructor stores each argument, then derives layout from getForceDark() and sets the two alias
 * fields. getHasImage() and getForceDark() read the -1 sentinels of the four image ids to decide
 * whether an image exists and whether the dark popup layout is required.
 */
package com.yandex.onboarding.view;

import android.view.ViewStub;

import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonPopupParams {

    // Common
    public final String id;
    public final boolean verticalButtons;
    public final boolean crossIcon;
    public final int crossTheme;
    public final boolean crossIconBlurred;
    public final boolean disposable;
    public final boolean shouldShowAfterQueueProcessingByTrigger;
    /**
     * Null when the builder had no restriction added.
     */
    public final TriggerRestrictions restrictions;
    /**
     * Same list object as the builder's ignoreRestrictions, not a copy.
     */
    public final List ignoreRestrictions;
    public final boolean outboundTapEnabled;
    public final boolean enablePromoLogging;

    // Title
    public final Function0<Integer> titleProvider;

    // Text
    public final Function0<CharSequence> titleTextProvider;
    /**
     * Resource id, -1 when unset; descriptionProvider is a separate text source.
     */
    public final int description;
    public final Function0<CharSequence> descriptionProvider;
    public final Function1 onDescriptionInflated;
    public final boolean textCenterGravity;

    /**
     * Color resource id; the builder presets one based on neurobrowserDesign.
     */
    public final Integer backgroundColor;
    /**
     * These four image fields use -1 for unset. getHasImage and getForceDark decide from them, and
     * the constructor picks layout from getForceDark.
     */
    public final int image;
    public final int darkImage;
    public final int imageLayout;
    public final int darkImageLayout;
    /**
     * Always -1 when built by CommonPopupParams$Builder, whose field is final.
     */
    public final int darkImageBackground;
    public final int rootLayoutWidth;
    public final ViewStub.OnInflateListener imageInflateListener;

    public final int viewLayout;
    public final ViewStub.OnInflateListener customViewLayoutInflateListener;
    public final CharSequence checkBoxText;
    public final boolean checkBoxValue;
    public final Function1 checkBoxValueChanged;

    public final int positiveButtonLayout;
    public final int darkPositiveButtonLayout;
    public final int negativeButtonLayout;
    public final int darkNegativeButtonLayout;
    /**
     * Integer supplier for the positive label, alongside a String supplier on the next line; the
     * negative label providers follow the same pairing.
     */
    public final Function0<Integer> positiveTextProvider;
    public final Function0<String> positiveTextStringProvider;
    public final Function0 positiveAction;
    public final Function0<Integer> secondaryActionTextProvider;
    public final Function0 secondaryAction;
    public final Function0<Integer> negativeTextProvider;
    public final Function0<String> negativeTextStringProvider;
    public final Function0 negativeAction;
    public final Function0 skipCondition;
    // Holds the same function as skipCondition
    public final Function0 skipConditionAlias;

    // Callbacks
    public final Function1 prepareAction;
    // Holds the same function as prepareAction
    public final Function1 prepareActionAlias;
    public final Function0 onShow;
    public final Function2 onDismiss;
    public final Function0 onClosed;

    public final boolean forceDarkOverride;

    /**
     * Derived in the constructor rather than passed in: the dark popup layout when getForceDark()
     * is true, otherwise the regular one.
     */
    public final int layout;
    public final boolean bottomSheetStyle;
    /**
     * Null when built by CommonPopupParams$Builder, as is elevationRes.
     */
    public final Integer layoutWidth;
    public final Integer layoutMaxWidth;
    public final Integer layoutGravity;
    public final Integer elevationRes;
    /**
     * Copied from the builder, where it starts as the feature flag's value.
     */
    public final boolean neurobrowserDesign;
    /**
     * Null unless the builder set a config.
     */
    public final CommonPopupParams$SystemLikeDesignConfig systemLikeDesign;

    /**
     * True on an explicit override, or when only a dark variant is given. Example: image -1 with
     * darkImage set yields true. With both image and darkImage set, and the same for the layouts,
     * it yields false unless forceDarkOverride is set.
     */
    public final boolean getForceDark() {
        return forceDarkOverride ||
            (darkImage != -1 && image == -1) ||
            (darkImageLayout != -1 && imageLayout == -1);
    }

    /**
     * True if any of the four image ids differs from -1; all four at -1 means no image.
     */
    public final boolean getHasImage() {
        return image != -1 || darkImage != -1 || imageLayout != -1 || darkImageLayout != -1;
    }

    /**
     * Stores every argument as given, with no checks or copies. Arguments are positional:
     * neighbors of the same type, such as the many Function0 ones, can be swapped without a
     * compile error, so callers must match this order.
     */
    public CommonPopupParams(String id, Function0 titleProvider, Function0 titleTextProvider, int description, Function0 descriptionProvider, Function1 onDescriptionInflated, int image, int darkImage, int imageLayout, int darkImageLayout, int darkImageBackground, int positiveButtonLayout, int darkPositiveButtonLayout, int negativeButtonLayout, int darkNegativeButtonLayout, int rootLayoutWidth, boolean textCenterGravity, ViewStub.OnInflateListener imageInflateListener, int viewLayout, ViewStub.OnInflateListener customViewLayoutInflateListener, boolean checkBoxValue, Function1 checkBoxValueChanged, CharSequence checkBoxText, Function0 positiveTextProvider, Function0 positiveTextStringProvider, Function0 positiveAction, Function0 secondaryActionTextProvider, Function0 secondaryAction, Function0 negativeTextProvider, Function0 negativeTextStringProvider, Function0 negativeAction, Function0 skipCondition, Function1 prepareAction, Function0 onShow, boolean crossIconBlurred, Function2 onDismiss, Function0 onClosed, boolean verticalButtons, boolean crossIcon, int crossTheme, boolean disposable, boolean shouldShowAfterQueueProcessingByTrigger, TriggerRestrictions restrictions, ArrayList ignoreRestrictions, boolean outboundTapEnabled, Integer layoutWidth, Integer layoutGravity, Integer elevationRes, boolean enablePromoLogging, boolean forceDarkOverride, boolean bottomSheetStyle, Integer backgroundColor, boolean neurobrowserDesign, CommonPopupParams$SystemLikeDesignConfig systemLikeDesign, Integer layoutMaxWidth) {
        this.id = id;
        this.titleProvider = titleProvider;
        this.titleTextProvider = titleTextProvider;
        this.description = description;
        this.descriptionProvider = descriptionProvider;
        this.onDescriptionInflated = onDescriptionInflated;
        this.image = image;
        this.darkImage = darkImage;
        this.imageLayout = imageLayout;
        this.darkImageLayout = darkImageLayout;
        this.darkImageBackground = darkImageBackground;
        this.positiveButtonLayout = positiveButtonLayout;
        this.darkPositiveButtonLayout = darkPositiveButtonLayout;
        this.negativeButtonLayout = negativeButtonLayout;
        this.darkNegativeButtonLayout = darkNegativeButtonLayout;
        this.rootLayoutWidth = rootLayoutWidth;
        this.textCenterGravity = textCenterGravity;
        this.imageInflateListener = imageInflateListener;
        this.viewLayout = viewLayout;
        this.customViewLayoutInflateListener = customViewLayoutInflateListener;
        this.checkBoxValue = checkBoxValue;
        this.checkBoxValueChanged = checkBoxValueChanged;
        this.checkBoxText = checkBoxText;
        this.positiveTextProvider = positiveTextProvider;
        this.positiveTextStringProvider = positiveTextStringProvider;
        this.positiveAction = positiveAction;
        this.secondaryActionTextProvider = secondaryActionTextProvider;
        this.secondaryAction = secondaryAction;
        this.negativeTextProvider = negativeTextProvider;
        this.negativeTextStringProvider = negativeTextStringProvider;
        this.negativeAction = negativeAction;
        this.skipCondition = skipCondition;
        this.prepareAction = prepareAction;
        this.onShow = onShow;
        this.crossIconBlurred = crossIconBlurred;
        this.onDismiss = onDismiss;
        this.onClosed = onClosed;
        this.verticalButtons = verticalButtons;
        this.crossIcon = crossIcon;
        this.crossTheme = crossTheme;
        this.disposable = disposable;
        this.shouldShowAfterQueueProcessingByTrigger = shouldShowAfterQueueProcessingByTrigger;
        this.restrictions = restrictions;
        this.ignoreRestrictions = ignoreRestrictions;
        this.outboundTapEnabled = outboundTapEnabled;
        this.layoutWidth = layoutWidth;
        this.layoutGravity = layoutGravity;
        this.elevationRes = elevationRes;
        this.enablePromoLogging = enablePromoLogging;
        this.forceDarkOverride = forceDarkOverride;
        this.bottomSheetStyle = bottomSheetStyle;
        this.backgroundColor = backgroundColor;
        this.neurobrowserDesign = neurobrowserDesign;
        this.systemLikeDesign = systemLikeDesign;
        this.layoutMaxWidth = layoutMaxWidth;
        // Must come after all the assignments, because getForceDark reads the fields. Before them
        // the ints would still be 0 and the flag false, so the regular layout would always be
        // chosen.
        this.layout = getForceDark() ? R.layout.dark_popup_layout : R.layout.popup_layout;
        this.skipConditionAlias = skipCondition;
        this.prepareActionAlias = prepareAction;
    }
}
