/*
 * A PathArtist whose shape can be replaced at runtime from parsed path nodes. It reuses the
 * inherited Path object and does not allocate a new one.
 */
package com.yandex.alicekit.core.artist;

import android.graphics.Path;

import com.yandex.quark.oknyx.PathArtist;
import com.yandex.quark.oknyx.PathParser$PathDataNode;

public class MorphablePathArtist extends PathArtist {
    public void setPathData(PathParser$PathDataNode[] nodes) {
        Path path = this.mPath;
        // The path must be reset first, or the new nodes would be added after the old contours.
        path.reset();
        PathParser$PathDataNode.nodesToPath(nodes, path);
        initBounds();
        // The path is marked as changed only after it and its bounds have been rebuilt.
        this.mIsPathDirty = true;
    }

    public MorphablePathArtist(int flags) {
        super(flags);
    }
}
