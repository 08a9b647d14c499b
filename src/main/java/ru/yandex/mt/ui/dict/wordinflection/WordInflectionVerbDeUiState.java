/*
 * Immutable UI state for a tabbed verb view: the selected tab index plus lists of data and tabs,
 * compared and hashed by value across all three fields.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import kotlinx.collections.immutable.ImmutableList;

public final class WordInflectionVerbDeUiState {
    public final int selectedTab;
    public final ImmutableList data;
    public final ImmutableList tabs;

    public WordInflectionVerbDeUiState(
            int selectedTab,
            ImmutableList data,
            ImmutableList tabs
    ) {
        this.selectedTab = selectedTab;
        this.data = data;
        this.tabs = tabs;
    }

    /**
     * Two states are equal when the tab indexes match and both lists compare equal; a null or
     * differently typed argument yields false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof WordInflectionVerbDeUiState) {
                WordInflectionVerbDeUiState otherData = (WordInflectionVerbDeUiState) other;
                boolean equal;
                if ((this.selectedTab == otherData.selectedTab)
                        && this.data.equals(otherData.data)
                        && this.tabs.equals(otherData.tabs)) {
                    equal = true;
                } else {
                    equal = false;
                }
                return equal;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (tab*31 + data)*31 + tabs; e.g. tab 1, data hash 2 and tabs hash
        // 3 give (31+2)*31+3 = 1026.
        int i = Integer.hashCode(this.selectedTab);
        int fieldHash = this.data.hashCode();
        i = ((i * 31) + fieldHash) * 31;
        fieldHash = this.tabs.hashCode();
        return i + fieldHash;
    }
}
