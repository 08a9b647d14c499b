/*
 * Immutable chooser settings: selection, gallery and file MIME masks, multiple choice, media mode,
 * appearance, camera backend, GIF support and whether to use open-document. They are copied once
 * from a ChooserConfigBuilder.
 */
package com.yandex.attachments.chooser.config;

import com.yandex.attachments.base.config.Selection;

public final class ChooserConfig {
    public final Selection mSelection;
    public final String[] mGalleryMimeTypesMasks;
    public final String[] mFilesMimeTypesMasks;
    public final boolean mMultiple;
    public final int mMediaMode;
    public final ChooserAppearanceConfig mChooserAppearanceConfig;
    public final ChooserConfig$CameraBackend mCameraBackend;
    public final boolean mGifSupported;
    public final boolean mUseOpenDocument;

    /**
     * Each builder field is cast to the config's type, so a builder that holds a value of the
     * wrong type fails here with ClassCastException.
     */
    public ChooserConfig(ChooserConfigBuilder builder) {
        mSelection = (Selection) builder.svgDocument;
        mGalleryMimeTypesMasks = (String[]) builder.currentElement;
        mFilesMimeTypesMasks = (String[]) builder.metadataTag;
        mMultiple = builder.ignoring;
        mMediaMode = builder.ignoreDepth;
        mChooserAppearanceConfig = (ChooserAppearanceConfig) builder.metadataElementContents;
        mCameraBackend = (ChooserConfig$CameraBackend) builder.styleElementContents;
        mGifSupported = builder.inStyleElement;
        mUseOpenDocument = builder.inMetadataElement;
    }
}
