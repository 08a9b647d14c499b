/*
 * Describes a menu page: its items, the label reported as its statistics source, and how a click
 * listener is attached.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;

import java.util.List;

public interface ComposeMenuConfiguration {
    List getItems();

    String getStatSource();

    void setListener(CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 listener);
}
