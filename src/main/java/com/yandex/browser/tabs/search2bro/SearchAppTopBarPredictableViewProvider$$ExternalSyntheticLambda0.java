/*
 * Builds one of three top-bar adapters over the same NodeChain, chosen by $r8$classId. Id 0 wraps
 * the YazekaTopControlViewProvider from head, and id 1 wraps the OmnibarViewProvider from
 * outerCoordinator. Any other id wraps the turbo-app header container unwrapped from
 * innerCoordinator. Each adapter gets the same id, and that id selects its height rule.
 */
package com.yandex.browser.tabs.search2bro;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderViewContainer;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.browsercontrols.top.integration.YazekaTopControlViewProvider;

import kotlin.jvm.functions.Function0;

public final class SearchAppTopBarPredictableViewProvider$$ExternalSyntheticLambda0 implements Function0 {
    public final int $r8$classId;
    public final NodeChain f$0;

    public SearchAppTopBarPredictableViewProvider$$ExternalSyntheticLambda0(NodeChain nodeChain, int i) {
        this.$r8$classId = i;
        this.f$0 = nodeChain;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        NodeChain nodeChain = this.f$0;
        switch (i) {
            case 0:
                Optional optional = (Optional) nodeChain.head;
                // Id 0 returns null when head holds no provider, so callers of invoke must handle
                // a null result.
                if (optional.isPresent()) {
                    return new SearchAppTopBarPredictableViewProvider$yazekaTopBar$2$1(nodeChain, (YazekaTopControlViewProvider) optional.get(), 0);
                }
                return null;
            case 1:
                // The omnibar provider is fetched from its Lazy only when this case runs.
                return new SearchAppTopBarPredictableViewProvider$yazekaTopBar$2$1(nodeChain, (OmnibarViewProvider) ((Lazy) nodeChain.outerCoordinator).get(), 1);
            default:
                return new SearchAppTopBarPredictableViewProvider$yazekaTopBar$2$1(nodeChain, (BrowserTurboAppHeaderViewContainer) DaggerKt.unwrap((Optional) nodeChain.innerCoordinator), 2);
        }
    }
}
