package com.yandex.experiments;

import java.util.HashMap;

/**
 * Told, after a downloaded config is applied, which studies will run another group on the next
 * launch (study name to that group).
 */
public interface ExperimentsManager$NextLaunchEventListener {
    void onNextLaunchGroupsChanged(HashMap changedGroups);
}
