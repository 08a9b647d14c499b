/*
 * Gives a view alpha 0.3 while a div popup is visible and points at a button other than this
 * decorator's tag. The popup state is read afresh from the provider on each isEnabled call, so the
 * decorator keeps no state of its own beyond the tag.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.decorator;

import android.view.View;

import com.yandex.browser.lib.ProductSpecificBindingsModule$2;
import com.yandex.browser.popup.div.DivPopupDataHolder;

import ru.yandex.searchplugin.MainActivityProvider;

public final class DivPopupOpenedAlphaDecorator implements AlphaDecorator {
    public final MainActivityProvider mDivPopupStateProvider;
    /**
     * Compared by equals with the popup's target button to leave the targeted button undimmed.
     */
    public final Object mTag;

    public DivPopupOpenedAlphaDecorator(MainActivityProvider divPopupStateProvider, Object obj) {
        this.mDivPopupStateProvider = divPopupStateProvider;
        this.mTag = obj;
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final boolean isEnabled(View view) {
        DivPopupDataHolder divPopupDataHolder = ((ProductSpecificBindingsModule$2) this.mDivPopupStateProvider.get()).val$dataHolder;
        String str = divPopupDataHolder.targetButton;
        // All three must hold, checked left to right: the popup is visible, a target is set, and
        // the target differs from mTag. For example, target a with tag b applies 0.3, while target
        // a with tag a does not.
        return ((Boolean) divPopupDataHolder.visibility.getValue()).booleanValue() && str != null && !str.equals(this.mTag);
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final float getValue() {
        return 0.3f;
    }
}
