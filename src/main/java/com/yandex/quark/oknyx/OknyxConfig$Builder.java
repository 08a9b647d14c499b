/*
 * Carries editable copies of OknyxConfig's eight settings, and its two methods reuse those fields
 * for a vertical cross-check of bit-matrix runs. They read mFillStrategy as a BitMatrix,
 * mErrorStrategy as a list of AlignmentPattern candidates, oknyxStyle as a three-slot int scratch
 * array and mTransitionAnimationScale as the expected run length. handlePossibleCenter fills the
 * scratch counts, checks them with foundPatternCross, then merges the result with a stored
 * candidate or stores it as a new one.
 */
package com.yandex.quark.oknyx;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;

public final class OknyxConfig$Builder {

    public Object mErrorStrategy;

    public Object mFillStrategy;

    public int mFpsLimit;

    public int mIconColor;

    public int mIdlerAnimationType;

    public int mIdlerType;

    public float mTransitionAnimationScale;

    public Object oknyxStyle;

    /**
     * True only when all three counts differ from the expected run length by less than half of it.
     * Example: a length of 4 allows differences under 2, so 3, 5 and 4 pass and a count of 6
     * fails.
     */
    public boolean foundPatternCross(int[] stateCount) {
        float mTransitionAnimationScale = this.mTransitionAnimationScale;
        float maxVariance = mTransitionAnimationScale / 2.0F;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(mTransitionAnimationScale - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    public AlignmentPattern handlePossibleCenter(int row, int endColumn, int[] stateCount) {
        ArrayList mErrorStrategy = (ArrayList) this.mErrorStrategy;
        int index = 0;
        int leftCount = stateCount[0];
        int centerCount = stateCount[1];
        int rightCount = stateCount[2];
        int stateCountTotal = leftCount + centerCount + rightCount;
        // Horizontal center of the middle run. Example: endColumn 20 with counts 3, 4, 3 gives 20
        // - 3 - 2 = 15.
        float centerColumn = endColumn - rightCount - centerCount / 2.0F;
        int column = (int) centerColumn;
        // Each vertical run stops growing once it exceeds twice the horizontal center count, and a
        // run over that cap rejects the candidate.
        int maxCount = centerCount * 2;
        BitMatrix mFillStrategy = (BitMatrix) this.mFillStrategy;
        int height = mFillStrategy.height;
        int[] oknyxStyle = (int[]) this.oknyxStyle;
        oknyxStyle[0] = 0;
        oknyxStyle[1] = 0;
        oknyxStyle[2] = 0;
        int scanRow;
        // Count the center run upwards from the starting row.
        for (scanRow = row; scanRow >= 0 && mFillStrategy.get(column, scanRow); scanRow--) {
            int count = oknyxStyle[1];
            if (count > maxCount) {
                break;
            }
            count++;
            oknyxStyle[1] = count;
        }
        float centerRow = Float.NaN;
        // A center run that reaches the top edge or passes the cap leaves centerRow NaN; the
        // bottom edge is handled the same way further down.
        if (scanRow >= 0 && oknyxStyle[1] <= maxCount) {
            for (; scanRow >= 0 && !mFillStrategy.get(column, scanRow); scanRow--) {
                int count = oknyxStyle[0];
                if (count > maxCount) {
                    break;
                }
                count++;
                oknyxStyle[0] = count;
            }
            if (oknyxStyle[0] <= maxCount) {
                int lowerRow;
                for (lowerRow = row + 1; lowerRow < height && mFillStrategy.get(column, lowerRow); lowerRow++) {
                    int count = oknyxStyle[1];
                    if (count > maxCount) {
                        break;
                    }
                    count++;
                    oknyxStyle[1] = count;
                }
                if (lowerRow != height && oknyxStyle[1] <= maxCount) {
                    for (; lowerRow < height && !mFillStrategy.get(column, lowerRow); lowerRow++) {
                        int count = oknyxStyle[2];
                        if (count > maxCount) {
                            break;
                        }
                        count++;
                        oknyxStyle[2] = count;
                    }
                    int lowerCount = oknyxStyle[2];
                    // The vertical total must be within 40% of the horizontal one: counts 3, 4, 3
                    // total 10, so a vertical total from 7 to 13 passes.
                    if (lowerCount <= maxCount && Math.abs(oknyxStyle[0] + oknyxStyle[1] + lowerCount - stateCountTotal) * 5 < stateCountTotal * 2
                            && foundPatternCross(oknyxStyle)) {
                        centerRow = lowerRow - oknyxStyle[2] - oknyxStyle[1] / 2.0F;
                    }
                }
            }
        }
        if (!Float.isNaN(centerRow)) {
            float moduleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;
            int size = mErrorStrategy.size();
            while (index < size) {
                Object element = mErrorStrategy.get(index);
                index++;
                AlignmentPattern pattern = (AlignmentPattern) element;
                float patternModuleSize = pattern.estimatedModuleSize;
                float x = pattern.x;
                float y = pattern.y;
                // A stored candidate within one module size on both axes, and whose estimated size
                // differs by at most 1 or by at most its own size, is averaged with this one and
                // returned; a nearby one that fails the size test is skipped.
                if (Math.abs(centerRow - y) <= moduleSize && Math.abs(centerColumn - x) <= moduleSize) {
                    float abs = Math.abs(moduleSize - patternModuleSize);
                    if (!(abs <= 1.0F) && !(abs <= patternModuleSize)) {
                        continue;
                    }
                    float combinedX = (x + centerColumn) / 2.0F;
                    float combinedY = (y + centerRow) / 2.0F;
                    float combinedModuleSize = (pattern.estimatedModuleSize + moduleSize) / 2.0F;
                    return new AlignmentPattern(combinedX, combinedY, combinedModuleSize);
                }
            }
            // When nothing matches, the candidate is stored and null is returned, so a non-null
            // result needs a second sighting near a stored one.
            mErrorStrategy.add(new AlignmentPattern(centerColumn, centerRow, moduleSize));
        }
        return null;
    }
}
