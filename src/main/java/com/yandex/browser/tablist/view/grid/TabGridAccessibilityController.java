/*
 * Computes position pairs for moving a tab one step forward or back in the grid, fetching the
 * adapter through adapterProvider on each call. Each method returns (current, neighbour), or (-1,
 * -1) when the tab is not in the adapter or has no neighbour in that direction.
 */
package com.yandex.browser.tablist.view.grid;

import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

public final class TabGridAccessibilityController {

    public final Lazy adapterProvider;
    public final Optional tabGridFolderMergingAdapter;
    public final Optional exclusionController;
    public final LinkedHashMap<UUID, List<Integer>> accessibilityActions;

    public TabGridAccessibilityController(Lazy adapterProvider, Optional tabGridFolderMergingAdapter,
            Optional exclusionController) {
        this.adapterProvider = adapterProvider;
        this.tabGridFolderMergingAdapter = tabGridFolderMergingAdapter;
        this.exclusionController = exclusionController;
        this.accessibilityActions = new LinkedHashMap<>();
    }

    public final TabsGridAdapter getAdapter() {
        return (TabsGridAdapter) this.adapterProvider.get();
    }

    public final Pair getTabPositionWithNext(UUID uuid) {
        int positionById = getAdapter().getPositionById(uuid);
        Integer noPosition = Integer.valueOf(-1);
        // With 5 items, position 2 gives (2, 3); position 4 is last and gives (-1, -1).
        return positionById == -1 ? new Pair(noPosition, noPosition)
                : positionById == getAdapter().getItemCount() - 1 ? new Pair(noPosition, noPosition)
                        : new Pair(Integer.valueOf(positionById),
                                Integer.valueOf(positionById + 1));
    }

    public final Pair getTabPositionWithPrevious(UUID uuid) {
        int positionById = getAdapter().getPositionById(uuid);
        Integer noPosition = Integer.valueOf(-1);
        // Position 0 has no previous item, so it gives (-1, -1); position 3 gives (3, 2).
        return positionById == -1 ? new Pair(noPosition, noPosition)
                : positionById == 0 ? new Pair(noPosition, noPosition)
                        : new Pair(Integer.valueOf(positionById),
                                Integer.valueOf(positionById - 1));
    }
}
