/*
 * A tracker result view that also accepts placeholder tracking results, an OCR result drawer and a
 * camera preview.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

import ru.yandex.mt.camera.CameraPreview;
import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.mt.translate.ocr.OcrResultDrawer;

public interface AllTextResultView extends TrackerResultView {

   void setPlaceholders(TrackingResult placeholders);

   void setResultDrawer(OcrResultDrawer resultDrawer);

   void setCameraPreview(CameraPreview cameraPreview);
}
