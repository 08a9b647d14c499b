/*
 * Holds the current tab fragment, read by StandaloneTabManager.getCurrentTab.
 */
package ru.yandex.searchplugin.morda.standalone;

import androidx.fragment.app.Fragment;

public final class StandaloneMordaFragmentProvider {
    public Fragment currentTab;
}
