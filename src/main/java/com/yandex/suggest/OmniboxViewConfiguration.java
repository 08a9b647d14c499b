/*
 * Holds an omnibox's settings as one set of final fields, filled only from a Builder. Callers set
 * the builder's public fields and then call build(), which copies each field into a new
 * configuration. The copy is by reference, so the builder's mutable objects, such as the
 * custom-features SparseArray, stay shared with every configuration built from it. Int settings
 * the builder never sets stay 0 and booleans stay false, so an untouched builder keeps the
 * omnibox's current values.
 */
package com.yandex.suggest;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.yandex.suggest.features.ButtonShowCondition;
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptorRegistry;
import com.yandex.suggest.omnibox.OmniboxActionButtonStyleController;
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration;
import com.yandex.suggest.omnibox.OmniboxEditTextOverlayViewRenderer;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentViewRenderer;
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature;
import com.yandex.suggest.omnibox.modes.OmniboxModesConfigurationProvider;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * How an omnibox is laid out and behaves. For the tri-state int settings 0 keeps the omnibox's
 * current value, 1 turns the setting off and 2 turns it on.
 */
public final class OmniboxViewConfiguration {
    public final SuggestFontProvider FontProvider;
    /**
     * Null when the builder never set it; the builder gives no default here.
     */
    public final SparseArray<OmniboxButtonConfiguration> ButtonFeatures;
    public final List<Integer> ButtonsLeftOrder;
    public final List<Integer> ButtonsRightOrder;
    public final int AlicePosition;
    public final int ViewMode;
    public final boolean ShowSeparator;
    public final int BlueLink;
    public final int Shadow;
    public final int ShowTextPlaceholder;
    public final ButtonShowCondition ActionButtonShowCondition;
    public final OmniboxActionButtonClickInterceptorRegistry ActionButtonClickInterceptorRegistry;
    /**
     * Null unless set on the builder.
     */
    public final Drawable ClearButtonDrawable;
    public final int ComplexQueries;
    public final int SmartCameraAttachImage;
    public final OmniboxModesConfigurationProvider OmniboxModesProvider;
    public final boolean EnableAttachments;
    public final OmniboxAttachmentViewRenderer<OmniboxAttachment> OmniboxAttachmentViewRenderer;
    public final OmniboxEditTextOverlayViewRenderer OmniboxEditTextOverlayViewRenderer;
    public final int TextInputAction;
    /** Gives the string ids of the hints that the empty input shows. */
    public final Supplier<int[]> TextInputHintListSupplier;
    public final SparseArray<OmniboxCustomFeature> CustomFeatures;
    public final int ClearButtonVisibility;
    public final int ActionButtonState;
    public final int ClipEditTextLastLine;
    /** The longest query that may be typed; 0 or less sets no limit. */
    public final int MaxTextLength;
    public final OmniboxActionButtonStyleController ActionButtonStyleController;
    public final int CustomStyle;
    public final int MicrophoneOpensCloud;

    /**
     * Package-private: outside this package, a configuration can only come from Builder.build().
     */
    OmniboxViewConfiguration(Builder builder) {
        FontProvider = builder.mFontProvider;
        ButtonFeatures = builder.mButtonFeatures;
        ButtonsLeftOrder = builder.mButtonsLeftOrder;
        ButtonsRightOrder = builder.mButtonsRightOrder;
        AlicePosition = builder.mAlicePosition;
        ViewMode = builder.mViewMode;
        ShowSeparator = builder.mShowSeparator;
        BlueLink = builder.mBlueLink;
        Shadow = builder.mShadow;
        ShowTextPlaceholder = builder.mShowTextPlaceholder;
        ActionButtonShowCondition = builder.mActionButtonShowCondition;
        ActionButtonClickInterceptorRegistry = builder.mActionButtonClickInterceptorRegistry;
        ClearButtonDrawable = builder.mClearButtonDrawable;
        ComplexQueries = builder.mComplexQueries;
        SmartCameraAttachImage = builder.mSmartCameraAttachImage;
        OmniboxModesProvider = builder.mOmniboxModesProvider;
        EnableAttachments = builder.mEnableAttachments;
        OmniboxAttachmentViewRenderer = builder.mOmniboxAttachmentViewRenderer;
        OmniboxEditTextOverlayViewRenderer = builder.mOmniboxEditTextOverlayViewRenderer;
        TextInputAction = builder.mTextInputAction;
        TextInputHintListSupplier = builder.mTextInputHintListSupplier;
        // Same SparseArray object as the builder's, not a copy.
        CustomFeatures = builder.mCustomFeatures;
        ClearButtonVisibility = builder.mClearButtonVisibility;
        ActionButtonState = builder.mActionButtonState;
        ClipEditTextLastLine = builder.mClipEditTextLastLine;
        MaxTextLength = builder.mMaxTextLength;
        ActionButtonStyleController = builder.mActionButtonStyleController;
        CustomStyle = builder.mCustomStyle;
        MicrophoneOpensCloud = builder.mMicrophoneOpensCloud;
    }

    /**
     * Collects the settings; unset ones keep the omnibox's defaults: no button features, an
     * always shown action button whose clicks nothing intercepts, and no custom features.
     */
    public static final class Builder {
        public SuggestFontProvider mFontProvider;
        public SparseArray<OmniboxButtonConfiguration> mButtonFeatures;
        /**
         * Collections.emptyList() is immutable, so an order is given by assigning a new list, not
         * by adding to this one.
         */
        public List<Integer> mButtonsLeftOrder = Collections.emptyList();
        public List<Integer> mButtonsRightOrder = Collections.emptyList();
        public int mAlicePosition;
        public int mViewMode;
        public boolean mShowSeparator;
        public int mBlueLink;
        public int mShadow;
        public int mShowTextPlaceholder;
        /**
         * Shared singleton condition, the same object in every builder that keeps the default.
         */
        public ButtonShowCondition mActionButtonShowCondition = ButtonShowCondition.Always.INSTANCE;
        /**
         * Default registry whose single method always returns false.
         */
        public OmniboxActionButtonClickInterceptorRegistry mActionButtonClickInterceptorRegistry = () -> false;
        public Drawable mClearButtonDrawable;
        public int mComplexQueries;
        public int mSmartCameraAttachImage;
        public OmniboxModesConfigurationProvider mOmniboxModesProvider;
        public boolean mEnableAttachments;
        public OmniboxAttachmentViewRenderer<OmniboxAttachment> mOmniboxAttachmentViewRenderer;
        public OmniboxEditTextOverlayViewRenderer mOmniboxEditTextOverlayViewRenderer;
        public int mTextInputAction;
        /**
         * Null unless set. The generated supplier class in this package wraps a fixed int[] and
         * returns that same array on every get().
         */
        public Supplier<int[]> mTextInputHintListSupplier;
        /**
         * Each builder starts with its own empty SparseArray. Features put into it after build()
         * also show up in configurations already built.
         */
        public SparseArray<OmniboxCustomFeature> mCustomFeatures = new SparseArray<>();
        public int mClearButtonVisibility;
        public int mActionButtonState;
        public int mClipEditTextLastLine;
        /**
         * Left at 0, the built configuration sets no length limit.
         */
        public int mMaxTextLength;
        /**
         * Null unless set, like the other object settings here that have no initializer.
         */
        public OmniboxActionButtonStyleController mActionButtonStyleController;
        public int mCustomStyle;
        public int mMicrophoneOpensCloud;

        /**
         * Each call makes a new configuration. Later assignments to builder fields don't reach it,
         * but changes made inside the shared collections do.
         */
        public OmniboxViewConfiguration build() {
            return new OmniboxViewConfiguration(this);
        }
    }
}
