/*
 * Supplies the texture view and the all-text result view for realtime OCR.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

import android.view.TextureView;

public interface RealtimeOcrViewProvider {


   TextureView getTextureView();

   AllTextResultView getAllTextResultView();
}
