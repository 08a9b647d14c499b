/*
 * Plain mutable holder for the camera preview layout, the title id and the clickable preview ids,
 * with no behavior.
 */
package com.yandex.attachments.chooser.config;

import java.util.List;

public final class ChooserAppearanceConfig {
    public int mCameraPreviewLayout;
    public int mTitleId;
    public List mClickablePreviewIds;
}
