/*
 * Labels each screen subtype with a type name and packs the screen's id, that label and an
 * optional preview title into a ScreenInfo. The title is null whenever the viewer-specific data or
 * its preview is absent.
 */
package com.yandex.divpro.data;

import com.yandex.divpro.ScreenInfo;
import com.yandex.divpro.model.ScreenBase;
import com.yandex.divpro.model.ScreenPreview;
import com.yandex.divpro.model.ViewerSpecificData;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class ScreenData {
    public final ScreenBase screenBase;

    public ScreenData(ScreenBase screenBase) {
        this.screenBase = screenBase;
    }

    public final ScreenInfo getInfo() {
        String type;
        // The checks run in the order DivKit, Flex, Story. An instance matching none of them gets
        // no ScreenInfo: the method makes the call below and returns null.
        if (this instanceof ScreenData$DivKit) {
            type = "fullscreen";
        } else if (this instanceof ScreenData$Flex) {
            type = "flex";
        } else if (this instanceof ScreenData$Story) {
            type = "story";
        } else {
            // Unknown subtype: no matching branch
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }

        ScreenBase screen = this.screenBase;
        ViewerSpecificData viewerSpecific = screen.getViewerSpecific();
        ScreenPreview preview;
        String title;
        if (viewerSpecific != null && (preview = viewerSpecific.preview) != null) {
            title = preview.getTitle();
        } else {
            title = null;
        }
        return new ScreenInfo(screen.getId(), type, title);
    }
}
