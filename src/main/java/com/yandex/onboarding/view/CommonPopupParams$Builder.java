/*
 * Collects the settings for one popup in public mutable fields, then turns them into a
 * CommonPopupParams. The constructor fills every field with a starting value, including a callable
 * object for each callback slot. Callers then assign fields directly or use the small setters at
 * the end. build() first passes the builder to onReadyToBuild so that callback can still change
 * fields. It then reads every field and hands the values, with the id from popupIdentity, to the
 * CommonPopupParams constructor.
 */
package com.yandex.onboarding.view;

import android.view.ViewStub;

import com.yandex.browser.config.Features;
import com.yandex.browser.datausage.AggregatedBucketLazyFactory;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.onboarding.popups.TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1;
import com.yandex.lib.listvideoplayer.MergedLambda;
import com.yandex.music.view.DefaultMusicBarSwitchLambda0;
import com.yandex.onboarding.PopupIdentity;
import com.yandex.onboarding.PopupProviderLambda2;
import com.yandex.onboarding.PopupRegistryLambda0;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.passport.common.network.BackendError$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.stories.StoriesPagerKt$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonPopupParams$Builder {
    /**
     * Receives this builder at the start of each build() call, before any field is read, so
     * whatever it assigns ends up in the result; it is invoked again on every call.
     */
    public final Function1 onReadyToBuild;
    /**
     * Only its getId() is read, and only inside build(), so the id reflects the identity's state
     * at build time, not at construction.
     */
    public final PopupIdentity popupIdentity;

    public Function0 title;
    public Function0 titleProvider;
    public Function0 descriptionProvider;
    public Function1 onDescriptionInflated;
    public ViewStub.OnInflateListener imageInflateListener;
    public ViewStub.OnInflateListener customViewLayoutInflateListener;
    public Function0 positiveText;
    public Function0 positiveTextString;
    public Function0 secondaryActionText;
    public Function0 negativeText;
    public Function0 negativeTextString;
    public Function0 positiveAction;
    public Function0 secondaryAction;
    public Function0 negativeAction;
    /**
     * Starts as the same object the default prepareAction wraps, so assigning a new skipCondition
     * later leaves the default prepareAction holding the original.
     */
    public Function0 skipCondition;
    public Function1 prepareAction;
    public Function0 onShow;
    public Function2 onDismiss;
    public Function0 onClosed;
    /**
     * A color resource id chosen in the constructor from neurobrowserDesign; changing
     * neurobrowserDesign afterwards does not update it.
     */
    public Integer backgroundColor;
    public boolean crossIcon;
    public boolean crossIconBlurred;
    public boolean disposable;
    public boolean outboundTapEnabled;
    public boolean enablePromoLogging;
    public boolean verticalButtons;
    public Function1 checkBoxValueChanged;
    public CharSequence checkBoxText;
    public boolean checkBoxValue;
    public boolean textCenterGravity;
    public boolean forceDarkOverride;
    public boolean bottomSheetStyle;
    public boolean shouldShowAfterQueueProcessingByTrigger;
    public boolean neurobrowserDesign;
    public CommonPopupParams$SystemLikeDesignConfig systemLikeDesign;

    /**
     * Both start null and are passed to the params unchanged when no caller sets them.
     */
    public Integer layoutGravity;
    public Integer layoutMaxWidth;
    /**
     * Final and set to null in the constructor, so every params built here carries null for layout
     * width and elevation.
     */
    public final Integer layoutWidth;
    public final Integer elevationRes;

    /**
     * Final and set to -1 in the constructor, so these two values are -1 in every built params.
     */
    public final int darkImageBackground;
    public final int darkNegativeButtonLayout;

    /**
     * Every int field in this group starts at -1 except crossTheme, which starts at 3.
     */
    public int image;
    public int darkImage;
    public int negativeButtonLayout;
    public int description;
    public int rootLayoutWidth;
    public int darkPositiveButtonLayout;
    public int positiveButtonLayout;
    public int viewLayout;
    public int darkImageLayout;
    public int imageLayout;
    public int crossTheme;

    /**
     * Stays null until addRestriction runs; build() passes null through when no restriction was
     * added.
     */
    public TriggerRestrictions restrictions;

    /**
     * Final and empty at first, with no adder in this class, so entries come only from callers
     * working on the list directly; build() passes this same list object, not a copy made here.
     */
    public final ArrayList ignoreRestrictions;

    public CommonPopupParams$Builder(Function1 onReadyToBuild, PopupIdentity popupIdentity) {
        // Kept in a local so the same instance can serve as skipCondition and also be wrapped into
        // prepareAction below.
        AggregatedBucketLazyFactory defaultSkipCondition = new AggregatedBucketLazyFactory(22);
        this.onReadyToBuild = onReadyToBuild;
        this.popupIdentity = popupIdentity;
        this.title = new MergedLambda(27);
        this.titleProvider = new GdprPopupFactoryLambda1(17);
        this.description = -1;
        this.descriptionProvider = new GdprPopupFactoryLambda1(17);
        this.onDescriptionInflated = new PopupProviderLambda2(27);
        this.image = -1;
        this.darkImage = -1;
        this.imageLayout = -1;
        this.darkImageLayout = -1;
        this.darkImageBackground = -1;
        this.positiveButtonLayout = -1;
        this.darkPositiveButtonLayout = -1;
        this.negativeButtonLayout = -1;
        this.darkNegativeButtonLayout = -1;
        this.rootLayoutWidth = -1;
        this.textCenterGravity = false;
        this.imageInflateListener = new TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1();
        this.viewLayout = -1;
        this.customViewLayoutInflateListener = new TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1();
        this.checkBoxText = null;
        this.checkBoxValue = false;
        this.checkBoxValueChanged = new PopupProviderLambda2(28);
        this.positiveText = new GdprPopupFactoryLambda1(17);
        this.positiveTextString = new GdprPopupFactoryLambda1(17);
        this.secondaryActionText = new GdprPopupFactoryLambda1(17);
        this.negativeText = new GdprPopupFactoryLambda1(17);
        this.negativeTextString = new GdprPopupFactoryLambda1(17);
        this.positiveAction = new MergedLambda(28);
        this.secondaryAction = new MergedLambda(29);
        this.negativeAction = new BackendError$$ExternalSyntheticLambda0(1);
        this.skipCondition = defaultSkipCondition;
        // Wraps the very skipCondition instance assigned just above, tying the default prepare
        // step to the default skip check.
        this.prepareAction = new PopupProviderLambda2(defaultSkipCondition);
        this.onShow = new BackendError$$ExternalSyntheticLambda0(2);
        this.crossIconBlurred = false;
        this.onDismiss = new DefaultMusicBarSwitchLambda0(1);
        this.onClosed = new BackendError$$ExternalSyntheticLambda0(3);
        this.verticalButtons = false;
        // crossIcon, disposable, outboundTapEnabled and enablePromoLogging start true; the other
        // boolean flags start false, except neurobrowserDesign, which comes from the feature flag.
        this.crossIcon = true;
        this.crossTheme = 3;
        this.disposable = true;
        this.shouldShowAfterQueueProcessingByTrigger = false;
        this.restrictions = null;
        this.ignoreRestrictions = new ArrayList();
        this.outboundTapEnabled = true;
        this.layoutWidth = null;
        this.layoutGravity = null;
        this.elevationRes = null;
        this.enablePromoLogging = true;
        this.bottomSheetStyle = false;
        this.forceDarkOverride = false;
        // Must run before the backgroundColor line, which reads this flag to pick between the two
        // color resources.
        this.neurobrowserDesign = Features.NEUROBROWSER_POPUP_DESIGN.isEnabled();
        this.systemLikeDesign = null;
        // With the flag enabled the neurobrowser background color resource is used; otherwise the
        // common one is.
        this.backgroundColor = Integer.valueOf(this.neurobrowserDesign ? R.color.bro_common_popup_background_color_neurobrowser : R.color.bro_common_popup_background_color);
        this.layoutMaxWidth = null;
    }

    public final CommonPopupParams build() {
        // Runs before the fields are read so that changes the callback makes are captured;
        // reversing the order would build from stale values.
        this.onReadyToBuild.invoke(this);
        // Throws if popupIdentity is null, since the constructor stores it without a check.
        String id = this.popupIdentity.getId();
        Function0 title = this.title;
        Function0 titleProvider = this.titleProvider;
        int description = this.description;
        Function0 descriptionProvider = this.descriptionProvider;
        Function1 onDescriptionInflated = this.onDescriptionInflated;
        int image = this.image;
        int darkImage = this.darkImage;
        int imageLayout = this.imageLayout;
        int darkImageLayout = this.darkImageLayout;
        int positiveButtonLayout = this.positiveButtonLayout;
        Function0 positiveTextString = this.positiveTextString;
        int darkPositiveButtonLayout = this.darkPositiveButtonLayout;
        int negativeButtonLayout = this.negativeButtonLayout;
        Function0 negativeTextString = this.negativeTextString;
        int rootLayoutWidth = this.rootLayoutWidth;
        boolean textCenterGravity = this.textCenterGravity;
        ViewStub.OnInflateListener imageInflateListener = this.imageInflateListener;
        int viewLayout = this.viewLayout;
        ViewStub.OnInflateListener customViewLayoutInflateListener = this.customViewLayoutInflateListener;
        CharSequence checkBoxText = this.checkBoxText;
        boolean checkBoxValue = this.checkBoxValue;
        Function1 checkBoxValueChanged = this.checkBoxValueChanged;
        Function0 positiveText = this.positiveText;
        Function0 positiveAction = this.positiveAction;
        Function0 secondaryActionText = this.secondaryActionText;
        Function0 secondaryAction = this.secondaryAction;
        Function0 negativeText = this.negativeText;
        Function0 negativeAction = this.negativeAction;
        Function0 skipCondition = this.skipCondition;
        Function1 prepareAction = this.prepareAction;
        Function0 onShow = this.onShow;
        boolean crossIconBlurred = this.crossIconBlurred;
        Function2 onDismiss = this.onDismiss;
        Function0 onClosed = this.onClosed;
        boolean verticalButtons = this.verticalButtons;
        boolean crossIcon = this.crossIcon;
        int crossTheme = this.crossTheme;
        boolean disposable = this.disposable;
        boolean shouldShowAfterQueueProcessingByTrigger = this.shouldShowAfterQueueProcessingByTrigger;
        TriggerRestrictions restrictions = this.restrictions;
        boolean outboundTapEnabled = this.outboundTapEnabled;
        Integer layoutGravity = this.layoutGravity;
        boolean enablePromoLogging = this.enablePromoLogging;
        boolean bottomSheetStyle = this.bottomSheetStyle;
        boolean forceDarkOverride = this.forceDarkOverride;
        Integer backgroundColor = this.backgroundColor;
        boolean neurobrowserDesign = this.neurobrowserDesign;
        CommonPopupParams$SystemLikeDesignConfig systemLikeDesign = this.systemLikeDesign;
        Integer layoutMaxWidth = this.layoutMaxWidth;
        // Arguments are positional, and several neighbours share a type: forceDarkOverride comes
        // before bottomSheetStyle, and checkBoxValue comes before checkBoxText. Swapping the two
        // booleans would still compile but would set the wrong flag.
        return new CommonPopupParams(id, title, titleProvider, description, descriptionProvider, onDescriptionInflated, image, darkImage, imageLayout, darkImageLayout, this.darkImageBackground, positiveButtonLayout, darkPositiveButtonLayout, negativeButtonLayout, this.darkNegativeButtonLayout, rootLayoutWidth, textCenterGravity, imageInflateListener, viewLayout, customViewLayoutInflateListener, checkBoxValue, checkBoxValueChanged, checkBoxText, positiveText, positiveTextString, positiveAction, secondaryActionText, secondaryAction, negativeText, negativeTextString, negativeAction, skipCondition, prepareAction, onShow, crossIconBlurred, onDismiss, onClosed, verticalButtons, crossIcon, crossTheme, disposable, shouldShowAfterQueueProcessingByTrigger, restrictions, this.ignoreRestrictions, outboundTapEnabled, this.layoutWidth, layoutGravity, this.elevationRes, enablePromoLogging, forceDarkOverride, bottomSheetStyle, backgroundColor, neurobrowserDesign, systemLikeDesign, layoutMaxWidth);
    }

    /**
     * Adds a restriction to those the built params carry: with none set it stands alone, else the
     * set ones and it are joined under the set ones' name (active when any is).
     */
    public final void addRestriction(ShowRestriction restriction) {
        // Example: adding r1 named "a" gives TriggerRestrictions("a", r1); adding r2 next gives
        // TriggerRestrictions("a", previous, r2). Each further call wraps the previous object, so
        // the first restriction's name is kept throughout.
        this.restrictions = this.restrictions == null
                ? new TriggerRestrictions(restriction.name, restriction)
                : new TriggerRestrictions(this.restrictions.name, this.restrictions, restriction);
    }

    public final void negativeText(Integer value) {
        // Replaces the negativeText callback with a new Function0 capturing value;
        // negativeTextString is left as it was, and a null value is captured as is.
        this.negativeText = new PopupRegistryLambda0(value, 18);
    }

    public final void positiveText(Integer value) {
        // Same pattern as negativeText: only positiveText is replaced, and positiveTextString
        // keeps its current callback.
        this.positiveText = new PopupRegistryLambda0(value, 18);
    }

    public final void title(int value) {
        // Replaces the title callback with a Function0 capturing the int value; titleProvider is
        // not touched.
        this.title = new StoriesPagerKt$$ExternalSyntheticLambda0(value, 2);
    }
}
