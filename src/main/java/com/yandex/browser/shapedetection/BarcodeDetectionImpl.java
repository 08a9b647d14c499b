/*
 * Serves barcode detection requests by translating between integer format codes and ZXing
 * BarcodeFormat values and handing bitmaps to a background job. The static block builds a
 * code-to-format map, its inverse, and an int array of the supported codes. The constructor turns
 * the requested codes into a format list and gives it to the recognizer field. detect answers at
 * once with an empty result for a null bitmap; otherwise it queues a job that receives the bitmap,
 * the responder and this instance.
 */
package com.yandex.browser.shapedetection;

import com.google.zxing.BarcodeFormat;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.sync.SyncInfoServiceImplFunction;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.chromium.mojo.system.MojoException;
import org.chromium.shape_detection.mojom.BarcodeDetection;
import org.chromium.shape_detection.mojom.BarcodeDetectionResult;
import org.chromium.shape_detection.mojom.BarcodeDetectorOptions;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;

public final class BarcodeDetectionImpl implements BarcodeDetection {

    public final BarrierHolder recognizer;
    /**
     * Keyed by integer format code and typed as Object, so every reader casts it to Map. Code 11
     * has no entry, so it is neither accepted here nor listed in SUPPORTED_FORMATS.
     */
    public static final Object mojoToZXingCodes;
    public static final Map zXingToMojoCodes;
    public static final int[] SUPPORTED_FORMATS;

    static {
        // Mojo barcode format codes mapped to ZXing formats.
        mojoToZXingCodes = MapsKt.mapOf(new Pair[]{
                new Pair<>(0, BarcodeFormat.AZTEC),
                new Pair<>(4, BarcodeFormat.CODABAR),
                new Pair<>(1, BarcodeFormat.CODE_128),
                new Pair<>(2, BarcodeFormat.CODE_39),
                new Pair<>(3, BarcodeFormat.CODE_93),
                new Pair<>(5, BarcodeFormat.DATA_MATRIX),
                new Pair<>(6, BarcodeFormat.EAN_13),
                new Pair<>(7, BarcodeFormat.EAN_8),
                new Pair<>(8, BarcodeFormat.ITF),
                new Pair<>(9, BarcodeFormat.PDF_417),
                new Pair<>(10, BarcodeFormat.QR_CODE),
                new Pair<>(12, BarcodeFormat.UPC_A),
                new Pair<>(13, BarcodeFormat.UPC_E)
        });
        // Inverts the map entry by entry. Each ZXing format appears once, so the inverse loses
        // nothing and gives back the code for a detected format, for example QR_CODE to 10.
        Map codes = (Map) mojoToZXingCodes;
        ArrayList invertedPairs = new ArrayList<>(codes.size());
        for (Map.Entry entry : (Set<Map.Entry>) codes.entrySet()) {
            Object value = entry.getValue();
            Object key = entry.getKey();
            invertedPairs.add(new Pair(value, key));
        }

        zXingToMojoCodes = MapsKt.toMap(invertedPairs);
        // Built from the keys, so the array holds exactly the codes the map knows, in the map's
        // iteration order.
        SUPPORTED_FORMATS = CollectionsKt.toIntArray((Collection) codes.keySet());
    }

    public BarcodeDetectionImpl(BarcodeDetectorOptions options) {
        List formats;
        // With no options, every mapped format is searched for.
        if (options == null) {
            formats = CollectionsKt.toList((Iterable) ((Map) mojoToZXingCodes).values());
        } else {
            int[] requestedFormats = options.formats;
            // Each requested code goes through the mapper and null results are dropped, so the
            // list holds only the codes the mapper resolved. An empty request gives an empty list,
            // not the full set that null options give.
            Sequence sequence = requestedFormats.length == 0
                    ? SequencesKt.emptySequence()
                    : ArraysKt.asSequence(requestedFormats);
            SyncInfoServiceImplFunction mapper = new SyncInfoServiceImplFunction(3);
            formats = SequencesKt.toList(
                    SequencesKt.filterNotNull(SequencesKt.map(sequence, mapper)));
        }
        this.recognizer = new BarrierHolder(formats);
    }

    @Override
    public final void detect(BitmapN32 bitmapData, final ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder response) {
        // A null bitmap still gets a reply, with zero results and without queuing a job.
        if (bitmapData == null) {
            response.call(new BarcodeDetectionResult[0]);
        } else {
            BarcodeDetectionImpl$DetectJob jobBody = new BarcodeDetectionImpl$DetectJob(bitmapData, response, this);
            YPay.runAsync(jobBody::invoke, 2);
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onConnectionError(MojoException e) {
        if (Log.isEnabled()) {
            e.toString();
        }
    }
}
