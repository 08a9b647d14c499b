/*
 * Bundles six collaborators for a details fragment into one object, so they can be passed
 * together. Each value is set once in the constructor and never changed. No argument is checked
 * for null, so a null passed in stays null in its field.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view.document;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider;
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope;
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider;
import com.yandex.browser.root.MainRoot$3;

public final class SovetnikFragmentDependencies {
    /**
     * Used by callers to obtain flex components for the document view.
     */
    public final SovetnikDetailsFlexComponentProvider flexComponentProvider;
    /**
     * Typed as MapiClientImpl, even though the field is named as a view-state controller; callers
     * get only this concrete type.
     */
    public final MapiClientImpl documentViewStateController;
    public final DetailsViewStateController detailsStateController;
    /**
     * Typed as MainRoot$3; the shown code only stores it.
     */
    public final MainRoot$3 errorViewInflater;
    public final ThemeStateProvider themeStateProvider;
    /**
     * Coroutine scope handed through to the fragment; this holder neither starts nor cancels it.
     */
    public final SlidePanelCoroutineScope scope;

    public SovetnikFragmentDependencies(SovetnikDetailsFlexComponentProvider flexComponentProvider, MapiClientImpl documentViewStateController, DetailsViewStateController detailsStateController, MainRoot$3 errorViewInflater, ThemeStateProvider themeStateProvider, SlidePanelCoroutineScope scope) {
        this.flexComponentProvider = flexComponentProvider;
        this.documentViewStateController = documentViewStateController;
        this.detailsStateController = detailsStateController;
        this.errorViewInflater = errorViewInflater;
        this.themeStateProvider = themeStateProvider;
        this.scope = scope;
    }
}
