/*
 * Runs on-device OCR through native JNI bindings, either as one detect-and-recognize call or as
 * two calls with the detected data handed to a listener in between. Both paths share one lazily
 * created image crop. Each native result is checked for an error and deleted, and a failure throws
 * RuntimeException carrying the result's data. The static recognizer and loadedLang hold the
 * loaded recognizer and its language, and unload releases them under the class lock.
 */
package ru.yandex.mt.translate.offline;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.dict.mt.libs.mobile.android.MTMobileCommonJNI;
import ru.yandex.dict.mt.libs.mobile.android.MTMobileOCRJNI;
import ru.yandex.dict.mt.libs.mobile.android.TImageCrop;
import ru.yandex.dict.mt.libs.mobile.android.TOcrMobile;
import ru.yandex.dict.mt.libs.mobile.android.TOcrMobileResult;
import ru.yandex.dict.mt.libs.mobile.android.TOperationResult;
import ru.yandex.dict.mt.libs.mobile.android.TRGBImage;


public abstract class TranslateNativeImageRecognizer {
  public static TOcrMobile recognizer;
  public static String loadedLang;

  public static final  int CORE_NUM;

  public static final Lazy IMAGE_CROP$delegate;

  static {
    // With 8 processors this gives 6; with 4 or fewer, the floor of 2 applies.
    int numCores = Runtime.getRuntime().availableProcessors() - 2;
    CORE_NUM = Math.max(numCores, 2);
    // The image crop is created on first use and shared by every OCR call. LazyKt.lazy
    // makes that first creation thread-safe.
    IMAGE_CROP$delegate = LazyKt.lazy(TrackerLambda.Companion.getInstance());
  }


  /**
   * Does nothing when no recognizer is loaded; otherwise it frees the native object before
   * clearing both fields, so later readers see null for each.
   */
  public static final synchronized void unload() {
    TOcrMobile current = recognizer;
    if(current != null) {
      current.delete();
      loadedLang = null;
      recognizer = null;
    }

  }

  /**
   * Uses the recognizer parameter, not the static field. A null image or crop is passed to native
   * code as pointer 0. The result is deleted on both the success and error paths once its data has
   * been read.
   */
  public static final String singleStageOCR(TOcrMobile recognizer, TRGBImage rgbImage, String region) {
    TImageCrop imageCrop = (TImageCrop) IMAGE_CROP$delegate.getValue();
    TOcrMobileResult result = new TOcrMobileResult(MTMobileOCRJNI.TOcrMobile_DetectAndRecognize__SWIG_1(recognizer.swigCPtr, recognizer, rgbImage == null ? 0L : rgbImage.swigCPtr, rgbImage, region, imageCrop != null?imageCrop.swigCPtr:0L, imageCrop, true));
    boolean isError = MTMobileCommonJNI.TOperationResult_IsError(((TOperationResult)result).swigCPtr, result);
    if(!isError) {
      String data = MTMobileCommonJNI.TOperationResult_GetData(((TOperationResult)result).swigCPtr, result);
      result.delete();
      return data;
    }
    String data = MTMobileCommonJNI.TOperationResult_GetData(((TOperationResult)result).swigCPtr, result);
    RuntimeException error = new RuntimeException("Error in " + result + ": " + data);
    result.delete();
    throw error;
  }

  /**
   * The thread is checked for interruption both before and after the listener receives the
   * detection data. An interrupt therefore stops the run before the Recognize call starts.
   */
  public static final String twoStageOCR(TOcrMobile recognizer, TRGBImage rgbImage, String region, Function1<? super String, ?> listener) throws java.io.InterruptedIOException {
    TImageCrop imageCrop = (TImageCrop) IMAGE_CROP$delegate.getValue();
    TOcrMobileResult result = new TOcrMobileResult(MTMobileOCRJNI.TOcrMobile_Detect__SWIG_1(recognizer.swigCPtr, recognizer, rgbImage == null ? 0L : rgbImage.swigCPtr, rgbImage, region, imageCrop != null?imageCrop.swigCPtr:0L, imageCrop));
    handleNativeError(result);
    String detected = MTMobileCommonJNI.TOperationResult_GetData(((TOperationResult)result).swigCPtr, result);
    NetworkUtils.throwIfInterrupted();
    listener.invoke(detected);
    result.delete();
    NetworkUtils.throwIfInterrupted();
    TOcrMobileResult recognizeResult = new TOcrMobileResult(MTMobileOCRJNI.TOcrMobile_Recognize(recognizer.swigCPtr, recognizer, true));
    handleNativeError(recognizeResult);
    String recognized = MTMobileCommonJNI.TOperationResult_GetData(((TOperationResult)recognizeResult).swigCPtr, recognizeResult);
    recognizeResult.delete();
    return recognized;
  }

  /** Throws for a failed native operation, as singleStageOCR does, after releasing the result. */
  private static void handleNativeError(TOperationResult result) {
    if (MTMobileCommonJNI.TOperationResult_IsError(result.swigCPtr, result)) {
      String data = MTMobileCommonJNI.TOperationResult_GetData(result.swigCPtr, result);
      RuntimeException error = new RuntimeException("Error in " + result + ": " + data);
      result.delete();
      throw error;
    }
  }
}
