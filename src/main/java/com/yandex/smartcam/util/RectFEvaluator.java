/*
 * Linearly interpolates animation values of one kind, picked by classId: 0 for RectF, 1 for Rect,
 * and any other value for arrays of path data nodes. Each branch writes into the single object
 * held in rect and returns it. The RectF and Rect constructors supply that object; the int
 * constructor leaves rect null, and only the path-node branch creates its own.
 */
package com.yandex.smartcam.util;

import android.animation.TypeEvaluator;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yandex.quark.oknyx.PathDataNodesKt;
import com.yandex.quark.oknyx.PathParser$PathDataNode;

/**
 * Caution: This evaluator produces the same object for every invocation
 */
public final class RectFEvaluator implements TypeEvaluator {

    public final int classId;
    /**
     * Shared output, one of a RectF, a Rect or a PathDataNode array, reused across calls.
     */
    public Object rect;

    public RectFEvaluator(int classId) {
        this.classId = classId;
    }

    /**
     * Every result is written into the given RectF, and that RectF is returned.
     */
    public RectFEvaluator(RectF result) {
        classId = 0;
        this.rect = result;
    }

    public RectFEvaluator(Rect result) {
        classId = 1;
        this.rect = result;
    }

    @Override
    public final Object evaluate(float fraction, Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                RectF start = (RectF) obj;
                RectF end = (RectF) obj2;
                // Each edge moves linearly, so left going from 0 to 100 at fraction 0.25 gives 25.
                // A fraction outside 0..1 extrapolates past the ends.
                float left = start.left + ((end.left - start.left) * fraction);
                float ltop = start.top + ((end.top - start.top) * fraction);
                float right = start.right + ((end.right - start.right) * fraction);
                float bottom = start.bottom + ((end.bottom - start.bottom) * fraction);
                ((RectF) this.rect).set(left, ltop, right, bottom);
                return this.rect;
            case 1:
                Rect start2 = (Rect) obj;
                Rect end2 = (Rect) obj2;
                // Only the delta is cast, and the cast truncates toward zero. Left going from 10
                // to 15 at 0.5 gives 10 + (int) 2.5 = 12, while going from 15 to 10 gives 15 +
                // (int) -2.5 = 13.
                int left2 = start2.left + ((int) ((end2.left - start2.left) * fraction));
                int top = start2.top + ((int) ((end2.top - start2.top) * fraction));
                int right2 = start2.right + ((int) ((end2.right - start2.right) * fraction));
                int bottom2 = start2.bottom + ((int) ((end2.bottom - start2.bottom) * fraction));
                ((Rect) this.rect).set(left2, top, right2, bottom2);
                return this.rect;
            default:
                PathParser$PathDataNode[] nodeArray = (PathParser$PathDataNode[]) obj;
                PathParser$PathDataNode[] nodeArray2 = (PathParser$PathDataNode[]) obj2;
                int i = 0;
                // The start nodes are deep-copied when no cached nodes exist yet or canMorph
                // rejects them, so the cached array takes the shape of the start value; otherwise
                // it is reused.
                if (((PathParser$PathDataNode[]) this.rect) == null
                        || !PathDataNodesKt.canMorph((PathParser$PathDataNode[]) this.rect, nodeArray)) {
                    this.rect = PathDataNodesKt.deepCopyNodes(nodeArray);
                }
                while (true) {
                    // The loop runs over the start array's length and indexes the end array at the
                    // same positions, so the end array needs at least as many nodes.
                    if (i < nodeArray.length) {
                        ((PathParser$PathDataNode[]) this.rect)[i].interpolatePathDataNode(nodeArray[i], nodeArray2[i],
                                fraction);
                        i++;
                    } else {
                        return this.rect;
                    }
                }
        }
    }
}
