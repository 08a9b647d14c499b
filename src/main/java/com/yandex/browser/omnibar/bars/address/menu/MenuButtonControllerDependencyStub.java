/*
 * Implements the tab dependency creation hook for three cases selected by classId. The int
 * constructor only stores the id. The other constructor fixes the id at 1 and builds the custom
 * tab address bar layout: it inflates a vertical container, adds it to the omnibar view and puts
 * the provider's lazily created view inside it. onTabDependenciesCreate dispatches on classId to
 * one of three private methods, all empty, so the hook itself changes nothing.
 */
package com.yandex.browser.omnibar.bars.address.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.customtab.omnibar.compose.ComposeCustomTabAddressBarProvider;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class MenuButtonControllerDependencyStub
    implements TabDependenciesCreate
{

    public final int classId;

    public MenuButtonControllerDependencyStub(int i)
    {
        classId = i;
    }

    public MenuButtonControllerDependencyStub(OmnibarViewProvider omnibarviewprovider, Context context, ComposeCustomTabAddressBarProvider dialoginfoprovider)
    {
        classId = 1;
        Config.isBrowser();
        // The omnibar view serves as parent only for layout params; with attachToRoot false the
        // container is returned unattached, and the next line adds it.
        ViewGroup group = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.bro_omnibox_custom_tab_vertical_container, (ViewGroup)omnibarviewprovider.getView(), false);
        ((ViewGroup)omnibarviewprovider.getView()).addView(group);
        // getValue forces the Lazy, creating the view on first access before it is added to the
        // container.
        group.addView((View)((Lazy)dialoginfoprovider.dialogUpdateObserver).getValue());
    }

    private void onTabDependenciesCreate$com$yandex$browser$lib$customtab$omnibar$compose$ComposeCustomTabPhoneAddressBarController()
    {
    }

    private void onTabDependenciesCreate$com$yandex$browser$omnibar$bars$address$menu$MenuButtonControllerDependencyStub()
    {
    }

    private void onTabDependenciesCreate$com$yandex$browser$omnibar$bars$address$phone$AddressBarAccessibilityControllerStub()
    {
    }

    public final void onTabDependenciesCreate()
    {
        // Ids 0, 1 and 2 each reach an empty method, and any other id returns at once, so no
        // classId has an effect.
        switch (classId)
        {
        default:
            return;

        case 0:
            onTabDependenciesCreate$com$yandex$browser$omnibar$bars$address$menu$MenuButtonControllerDependencyStub();
            return;

        case 1:
            onTabDependenciesCreate$com$yandex$browser$lib$customtab$omnibar$compose$ComposeCustomTabPhoneAddressBarController();
            return;

        case 2:
            onTabDependenciesCreate$com$yandex$browser$omnibar$bars$address$phone$AddressBarAccessibilityControllerStub();
            break;
        }
    }
}
