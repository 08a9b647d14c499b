/*
 * Sends a protect info click to the features tied to the current protection status.
 * onProtectInfoClick reads the identifier of the last published status from
 * ProtectStatusObservable and walks the features in ProtectFeatureRepository. Each clickable
 * feature whose status identifier occurs in that identifier gets onClick with the entry point and
 * the anchor view.
 */
package com.yandex.browser.protect.menu;

import com.yandex.browser.protect.feature.FeatureWithClickableIcon;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.feature.ProtectFeatureRepository;
import com.yandex.browser.protect.status.ProtectStatusObservable;

public final class ProtectStatusPopupViewController {

    public final ProtectFeatureRepository mFeatureRepository;
    public final ProtectStatusObservable mProtectStatusObservable;
    public final ProtectBalloonAnchorViewProvider mProtectBalloonAnchorViewProvider;

    public ProtectStatusPopupViewController(ProtectStatusObservable protectStatusObservable,
                                            ProtectFeatureRepository protectFeatureRepository,
                                            ProtectBalloonAnchorViewProvider anchorViewProvider) {
        mProtectStatusObservable = protectStatusObservable;
        mFeatureRepository = protectFeatureRepository;
        mProtectBalloonAnchorViewProvider = anchorViewProvider;
    }

    /**
     * Matching uses String.contains, a substring test rather than equality. The loop does not stop
     * at the first match, so every matching clickable feature receives the click, and the anchor
     * view is fetched again for each one.
     */
    public final void onProtectInfoClick(int entryPoint) {
        String currentProtectStatus = mProtectStatusObservable.mLastProtectStatus.mIdentifier;
        for (ProtectFeature feature : mFeatureRepository.mFeatures) {
            if (feature instanceof FeatureWithClickableIcon) {
                FeatureWithClickableIcon icon = (FeatureWithClickableIcon) feature;
                if (currentProtectStatus.contains(icon.getProtectStatus().mIdentifier)) {
                    icon.onClick(entryPoint, mProtectBalloonAnchorViewProvider.getAnchorView());
                }
            }
        }
    }
}
