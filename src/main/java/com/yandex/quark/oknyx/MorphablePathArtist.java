/*
 * Replaces a PathArtist's shape with parsed path-data nodes.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;

public class MorphablePathArtist
extends PathArtist {
    public void setPathData(PathParser$PathDataNode[] path) {
        Path mPath = this.mPath;
        // The reset makes the nodes replace the old shape rather than append to it.
        mPath.reset();
        PathParser$PathDataNode.nodesToPath(path, mPath);
        this.initBounds();
        this.mIsPathDirty = true;
    }

    public MorphablePathArtist(int n) {
        super(n);
    }
}
