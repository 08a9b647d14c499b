/*
 * Regroups OCR text boxes across blocks. patchBlocks walks copies of the incoming blocks and, for
 * each box, asks findConcatenableBoxPath for a box in an already kept block that it lines up with,
 * judged by canConcatBoxesByThreshold. A match splices the box into that block next to its
 * neighbour. Unmatched boxes stay in their own block, which is kept only if any remain, and the
 * kept blocks then pass through a chain of sequence transforms.
 */
package ru.yandex.mt.translate.ocr;

import jason.statham.tools.JasonNodeFormatterKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.LinesSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import ru.rustore.sdk.pushclient.y.b$e;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

import yads.NullChecks$$ExternalSyntheticLambda0;
import yads.ResultCallback;
import yads.TrackerSummary;

public final class OcrResultPatcherImpl {
    /**
     * Every condition must hold: left starts and ends strictly before right does, tops and bottoms
     * each differ by at most y_threshold, and right begins inside left or at most x_threshold past
     * left's end. Example: left x=10, w=50 ends at 60, and right x=70 leaves a gap of 10, which
     * passes (0,16) with equal tops and bottoms but fails (4,8).
     */
    public static boolean canConcatBoxesByThreshold(ImageRecognizerResult.Box left, ImageRecognizerResult.Box right, int y_threshold, int x_threshold) {
        return left.x < right.x
                && left.x + left.w < right.x + right.w
                && Math.abs(left.y - right.y) <= y_threshold
                && Math.abs((left.y + left.h) - (right.y + right.h)) <= y_threshold
                && (right.x < left.x + left.w || right.x - (left.x + left.w) <= x_threshold);
    }

    // With isCurrentBoxRight set, the current box is tested as the right neighbour of an already placed box.
    public static TrackerSummary findConcatenableBoxPath(ArrayList<ImageRecognizerResult.Block> proceededBlocks, ImageRecognizerResult.Box currentBox, boolean isCurrentBoxRight) {
        // Returns at the first hit in block order, then box order; the counters are positions in
        // proceededBlocks and in that block's box list.
        int blockNumber = 0;
        for (ImageRecognizerResult.Block block : proceededBlocks) {
            int boxNumber = 0;
            List<ImageRecognizerResult.Box> list = block.boxes;
            if (list == null) {
                // After the helper call, a block without boxes ends the search with null, the same
                // result as no match.
                NullChecks$$ExternalSyntheticLambda0.m$1("Required value was null.");
                return null;
            }
            for (ImageRecognizerResult.Box box : list) {
                ImageRecognizerResult.Box left = isCurrentBoxRight ? box : currentBox;
                ImageRecognizerResult.Box right = isCurrentBoxRight ? currentBox : box;

                // Exact vertical alignment with a gap of up to 16 is tried before a 4-unit
                // vertical tolerance with a gap of up to 8.
                if (canConcatBoxesByThreshold(left, right, 0, 16)) {
                    return new TrackerSummary(boxNumber, blockNumber, isCurrentBoxRight);
                }

                if (canConcatBoxesByThreshold(left, right, 4, 8)) {
                    return new TrackerSummary(boxNumber, blockNumber, isCurrentBoxRight);
                }

                boxNumber += 1;
            }
            blockNumber += 1;
        }

        return null;
    }

    public final List<ImageRecognizerResult.Block> patchBlocks(List<ImageRecognizerResult.Block> rawBlocks) {
        List<ImageRecognizerResult.Block> mappedBlocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawBlocks, 10));

        for (ImageRecognizerResult.Block rawBlock : rawBlocks) {
            mappedBlocks.add(JasonNodeFormatterKt.copyBlock(rawBlock));
        }

        ArrayList<ImageRecognizerResult.Block> proceededBlocks = new ArrayList<>();

        // Boxes are compared only with blocks kept so far, and the source block joins them after
        // its loop, so boxes of one block never merge with each other here.
        for (ImageRecognizerResult.Block source : mappedBlocks) {
            List<ImageRecognizerResult.Box> unopenedBoxes = source.boxes;
            if (unopenedBoxes == null) {
                NullChecks$$ExternalSyntheticLambda0.m$1("Required value was null.");
                return null;
            }

            ArrayList<ImageRecognizerResult.Box> restBoxes = new ArrayList<>();

            for (ImageRecognizerResult.Box unopenedBox : unopenedBoxes) {
                TrackerSummary path = findConcatenableBoxPath(proceededBlocks, unopenedBox, true);
                if (path == null) {
                    path = findConcatenableBoxPath(proceededBlocks, unopenedBox, false);
                }

                if (path != null) {
                    ImageRecognizerResult.Block block = proceededBlocks.get(path.blockIndex);
                    // With kept boxes [A,B], a box right of B (boxIndex 1) goes to index 2, giving
                    // [A,B,C]; a box left of A goes to index 0, giving [C,A,B].
                    int index = path.boxIndex + (path.insertAfter ? 1 : 0);
                    List<ImageRecognizerResult.Box> boxes = block.boxes;
                    if (boxes == null) {
                        NullChecks$$ExternalSyntheticLambda0.m$1("Required value was null.");
                        return null;
                    }
                    ArrayList<ImageRecognizerResult.Box> mb = new ArrayList<>(boxes);
                    mb.add(index, unopenedBox);
                    block.boxes = mb;
                    proceededBlocks.set(path.blockIndex, block);
                } else {
                    restBoxes.add(unopenedBox);
                }
            }

            // A block whose boxes all merged elsewhere is dropped; otherwise it keeps only its
            // unmatched boxes and can receive later boxes.
            if (!restBoxes.isEmpty()) {
                source.boxes = restBoxes;
                proceededBlocks.add(source);
            }
        }

        // The innermost TransformingSequence's transform runs on each element first; each wrapper
        // gets a reference object naming a method of this class, and toList forces the whole
        // chain.
        return SequencesKt.toList(
                new TransformingSequence<>(
                        new TransformingSequence<>(
                                new TransformingSequence<>(
                                        new TransformingSequence<>(
                                                new LinesSequence(proceededBlocks, 5),
                                                new b$e(1, this, OcrResultPatcherImpl.class, "concatBlockBoxes", "concatBlockBoxes(Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;)Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;", 0, 28)
                                        ),
                                        new b$e(1, this, OcrResultPatcherImpl.class, "extendBlockBoxes", "extendBlockBoxes(Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;)Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;", 0, 29)
                                ),
                                new ResultCallback(1, this, OcrResultPatcherImpl.class, "measureBlockBounds", "measureBlockBounds(Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;)Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;", 0, 1)
                        ),
                        new ResultCallback(1, this, OcrResultPatcherImpl.class, "translateBlockText", "translateBlockText(Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;)Lru/yandex/mt/image_recognizer/ImageRecognizerResult$Block;", 0, 2)
                )
        );
    }
}
