/*
 * Supplies the expandable custom-tab omnibar to the base address-bar provider. It places the
 * omnibar in the root layout's omnibar container and inflates it directly from a layout, not from
 * a stub. doCreate inflates the title bar stub and the optional Alice button. The getters then
 * find the title, tray and background views, and most of them cache what they find.
 */
package com.yandex.browser.customtab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.browser.omnibar.menu.items.AliceMenuItemController$$ExternalSyntheticLambda2;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.ui.SizeChangeListenable;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

/**
 * Omnibar address bar for custom tab
 *
 * Contains expandable omnibar
 */
public final class CustomTabAddressBarViewProvider extends AddressBarViewProvider {

    /**
     * Looked up once in the constructor. Both getRoot overloads return it, so the bar is added to
     * this container whatever activity is passed.
     */
    public final ViewGroup mParent;

    public final VoiceAbilitiesDispatcher mVoiceAbilitiesDispatcher;

    /**
     * These views are found on first access and then cached. The title view and title layout are
     * searched for inside the title bar, so they need inflateTitleBar to have run.
     */
    public TitleView mTitleView;

    public View mTitleViewLayout;

    public View mTitleBackgroundView;

    public ViewGroup mTitleBar;

    public CustomTabAddressBarViewProvider(
            PhoneRootLayout phoneRootLayout,
            CustomTabActivity activity,
            VoiceAbilitiesDispatcher voiceAbilitiesDispatcher
    ) {
        super(activity, 0);
        mParent = (ViewGroup) phoneRootLayout.getViewGroup().findViewById(R.id.bro_omnibar);
        mVoiceAbilitiesDispatcher = voiceAbilitiesDispatcher;
    }

    @Override
    public ViewGroup getRoot() {
        return mParent;
    }

    @Override
    @NonNull
    public ViewGroup getRoot(@NonNull Activity activity) {
        return mParent;
    }

    @Override
    public int getLayoutResource() {
        Config.isBrowser();
        return R.layout.bro_customtab_omnibar_address_expandable;
    }

    // Inflated without a stub (class id 0), so it names none.
    @Override
    public int getViewStubResource() {
        return 0;
    }

    @NonNull
    @Override
    public View getVoiceSearchButton() {
        return getView().findViewById(R.id.bro_omnibox_button_alice);
    }

    @NonNull
    @Override
    public TitleView getTitleView() {
        if (mTitleView == null) {
            mTitleView = getTitleBar().findViewById(R.id.bro_omnibar_address_title_view);
        }
        return mTitleView;
    }

    @NonNull
    @Override
    public View getTitleViewLayout() {
        if (mTitleViewLayout == null) {
            mTitleViewLayout = getTitleBar().findViewById(R.id.bro_omnibar_address_title_layout);
        }

        return mTitleViewLayout;
    }

    @NonNull
    @Override
    public SizeChangeListenable getTitleViewLayoutSizeChangeListenable() {
        // The title layout view must itself implement SizeChangeListenable, or this cast throws
        // ClassCastException.
        return (SizeChangeListenable) getTitleViewLayout();
    }

    @Override
    public View getTitleViewBackground() {
        if (mTitleBackgroundView == null) {
            mTitleBackgroundView = findViewById(R.id.ios_like_title_view_background);
        }
        return mTitleBackgroundView;
    }

    @NonNull
    @Override
    public TrayView getTrayView() {
        // Unlike the title views, the tray is not cached, so each call searches the title bar
        // again.
        return getTitleBar().findViewById(R.id.bro_omnibar_address_tray);
    }

    @Override
    public View getPromptTitleViewLayout() {
        return getView().findViewById(R.id.bro_omnibar_neuro_prompt_title_layout);
    }

    @NonNull
    @Override
    public View doCreate() {
        // The title bar is inflated right after the base view exists, so later getTitleBar calls
        // find mTitleBar already set.
        View view = super.doCreate();
        inflateTitleBar(view);

        // The Alice button stub may be missing from the layout. When present, its layout is chosen
        // by the LARGE_ALICE_BOTTOM_BAR_BUTTON feature before inflate, because ViewStub takes its
        // layout resource at the moment it inflates.
        ViewStub aliceButtonStub = (ViewStub) view.findViewById(R.id.bro_omnibox_button_alice_stub);
        if (aliceButtonStub != null) {
            aliceButtonStub.setLayoutResource(
                    Features.LARGE_ALICE_BOTTOM_BAR_BUTTON.isEnabled()
                            ? R.layout.bro_omnibox_alice_large_button
                            : R.layout.bro_omnibox_alice_button
            );
            aliceButtonStub.inflate();
        }
        return view;
    }

    @NonNull
    @Override
    public ViewGroup getTitleBar() {
        if (mTitleBar != null) {
            return mTitleBar;
        }

        // If doCreate has not set the title bar, it is inflated from the current view. The assert
        // then reports an illegal state if mTitleBar is still null.
        View view = getView();
        if (mTitleBar == null) {
            inflateTitleBar(view);
        }

        UtilsKt.assertNotNull(mTitleBar, "Illegal state");
        return mTitleBar;
    }

    /**
     * Call this once per view. Inflating replaces the stub in the hierarchy, so a later lookup by
     * this id no longer finds a ViewStub.
     */
    public void inflateTitleBar(View view) {
        ViewStub titleViewStub = (ViewStub) view.findViewById(
                R.id.bro_omnibar_address_title);
        mTitleBar = (ViewGroup) titleViewStub.inflate();
        mTitleBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ImageButton microphoneButton
                = (ImageButton) view.findViewById(R.id.bro_omnibox_button_microphone_inactive);
        // The inactive microphone button is optional. Without it, no observer is registered with
        // the voice-abilities dispatcher.
        if (microphoneButton == null) {
            return;
        }
        // The listener is bound to this provider and the button, so changes in voice abilities are
        // passed on to that button.
        AliceMenuItemController$$ExternalSyntheticLambda2 listener = new AliceMenuItemController$$ExternalSyntheticLambda2(this, microphoneButton);
        mVoiceAbilitiesDispatcher.addObserver(listener);
    }
}
