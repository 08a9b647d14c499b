/*
 * Decides whether the attach-image suggest source runs for a request. It returns true only when
 * the query is empty and the attach-image controller currently reports a success state. The
 * position and suggest state arguments are not consulted.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.mvp.SuggestState;

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController;
import ru.yandex.searchplugin.smartcamera.attachimage.State$Success;

public final class SmartCameraAttachImagePredicate implements PredicateByStateSuggestsSource.Predicate {
    public final SmartCameraAttachImageController controller;

    public SmartCameraAttachImagePredicate(SmartCameraAttachImageController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean test(String currentQuery, int position, SuggestState suggestState) {
        // Both null and zero-length queries count as empty. A query of only spaces has a length
        // above zero, so it returns false even while the controller is in the success state.
        if (currentQuery == null || currentQuery.length() == 0) {
            if (this.controller.getCurrentState() instanceof State$Success) {
                return true;
            }
        }
        return false;
    }
}
