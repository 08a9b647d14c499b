package com.yandex.attachments.chooser.config;

import com.yandex.attachments.base.config.Selection;

/**
 * The settings ChooserActivity gathers before it builds a ChooserConfig from them.
 */
public final class ChooserConfigBuilder {
    /** Gallery selection. */
    public Selection svgDocument;
    /** Gallery mime type masks. */
    public String[] currentElement;
    /** File mime type masks. */
    public String[] metadataTag;
    /** Multiple choice. */
    public boolean ignoring;
    /** Media mode. */
    public int ignoreDepth;
    /** Appearance. */
    public ChooserAppearanceConfig metadataElementContents;
    /** Camera backend. */
    public ChooserConfig$CameraBackend styleElementContents;
    /** GIF support. */
    public boolean inStyleElement;
    /** Use the open-document picker. */
    public boolean inMetadataElement;
}
