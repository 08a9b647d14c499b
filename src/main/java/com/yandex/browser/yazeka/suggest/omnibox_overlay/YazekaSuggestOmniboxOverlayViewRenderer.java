/*
 * Holds what an omnibox edit text overlay renderer draws from: a provider of the overlay view, the
 * optional voice input state provider, the dark theme and the incognito state helper. The
 * constructor only stores these in final fields.
 */
package com.yandex.browser.yazeka.suggest.omnibox_overlay;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.suggest.omnibox.OmniboxEditTextOverlayViewRenderer;
import com.yandex.yatagan.Optional;

public final class YazekaSuggestOmniboxOverlayViewRenderer implements OmniboxEditTextOverlayViewRenderer {
    
    /**
     * Resolved through get when the overlay view is needed, not at construction.
     */
    public final DoubleCheckProvider yazekaSuggestOmniboxOverlayViewProvider;
    
    /**
     * Like the controller's field, its wrapped value may be null when no voice input provider
     * exists.
     */
    public final Optional yazekaSuggestVoiceInputStateProvider;
    
    /**
     * Held directly, not through a provider, so the same instance is used for this renderer's
     * lifetime.
     */
    public final DarkTheme darkTheme;
    
    public final IncognitoStateHelperImpl incognitoStateHelper;

    public YazekaSuggestOmniboxOverlayViewRenderer(
            DoubleCheckProvider yazekaSuggestOmniboxOverlayViewProvider,
            Optional yazekaSuggestVoiceInputStateProvider,
            DarkTheme darkTheme,
            IncognitoStateHelperImpl incognitoStateHelper) {
        this.yazekaSuggestOmniboxOverlayViewProvider = yazekaSuggestOmniboxOverlayViewProvider;
        this.yazekaSuggestVoiceInputStateProvider = yazekaSuggestVoiceInputStateProvider;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
    }
}
