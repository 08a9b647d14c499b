/*
 * Holds the inputs for a story view in one of two shapes, chosen by constructor. With $r8$classId
 * 0 it keeps a Div2Context, a container id string and DivData; with 1 it keeps a NodeChain, a
 * Div2Context and a DivStoryWithData. $containerId and $divData are typed Object, so readers must
 * check $r8$classId before casting.
 */
package ru.yandex.searchplugin.stories;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.tutorial.video.div.stories.DivStoryWithData;
import com.yandex.div.core.Div2Context;
import com.yandex.div2.DivData;

public final class DivStoriesProviderFactory$viewCreator$1 {
    public final int $r8$classId;
    public final Object $containerId;
    public final Div2Context $divContext;
    public final Object $divData;

    public DivStoriesProviderFactory$viewCreator$1(Div2Context div2Context, String str, DivData divData) {
        this.$r8$classId = 0;
        this.$divContext = div2Context;
        this.$containerId = str;
        this.$divData = divData;
    }

    public DivStoriesProviderFactory$viewCreator$1(NodeChain nodeChain, Div2Context div2Context, DivStoryWithData divStoryWithData) {
        this.$r8$classId = 1;
        this.$containerId = nodeChain;
        this.$divContext = div2Context;
        this.$divData = divStoryWithData;
    }
}
