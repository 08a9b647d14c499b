package com.yandex.browser.download.manager.ui.menu;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.download.manager.DownloadsViewModel;

public final class ToolbarPopupMenu$$ExternalSyntheticLambda2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 each have their own case, and every other value falls
     * to the default settings action.
     */
    public final int classId;
    public final NodeChain chain;

    public ToolbarPopupMenu$$ExternalSyntheticLambda2(NodeChain nodeChain, int i) {
        this.classId = i;
        this.chain = nodeChain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch dismisses the popup before acting. The ids do not map to the same sort
        // numbers: id 0 sends 2, id 1 sends 0 and id 2 sends 1.
        switch (this.classId) {
            case 0:
                NodeChain nodeChain = this.chain;
                nodeChain.getPopupWindow().dismiss();
                ((DownloadsViewModel) nodeChain.innerCoordinator).onSortOrderClicked(2);
                return;
            case 1:
                NodeChain nodeChain2 = this.chain;
                nodeChain2.getPopupWindow().dismiss();
                ((DownloadsViewModel) nodeChain2.innerCoordinator).onSortOrderClicked(0);
                return;
            case 2:
                NodeChain nodeChain3 = this.chain;
                nodeChain3.getPopupWindow().dismiss();
                ((DownloadsViewModel) nodeChain3.innerCoordinator).onSortOrderClicked(1);
                return;
            case 3:
                NodeChain nodeChain4 = this.chain;
                nodeChain4.getPopupWindow().dismiss();
                // The launcher is read from mParamOverrideMap at click time; when it is null, the
                // click only closes the popup.
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) ((FeaturesCommon) nodeChain4.outerCoordinator).mParamOverrideMap;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch("*/*");
                    return;
                }
                return;
            default:
                NodeChain nodeChain5 = this.chain;
                nodeChain5.getPopupWindow().dismiss();
                ((FeaturesCommon) nodeChain5.outerCoordinator).openSettings();
                return;
        }
    }
}
