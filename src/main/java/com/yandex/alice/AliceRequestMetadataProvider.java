/*
 * Holds two insertion-ordered sets of supported and unsupported features, both empty and mutable
 * at the start.
 */
package com.yandex.alice;

import java.util.LinkedHashSet;

public final class AliceRequestMetadataProvider {
    public final LinkedHashSet _supportedFeatures = new LinkedHashSet();
    public final LinkedHashSet _unsupportedFeatures = new LinkedHashSet();
}
