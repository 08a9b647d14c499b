/*
 * Immutable settings for the online detector and for the image upload: URLs, JPEG quality
 * percentages, maximum image side sizes and a flag. Three further settings are fixed for every
 * instance and appear only as constants in hashCode and toString. Because those constants are the
 * same for every instance, equality rests on the seven stored fields alone.
 */
package com.yandex.smartcamera.search.detection.online;

final public class OnlineDetectorParams {
  final public String detectorUrl;
  final public int detectorJpegQualityPercent;
  final public int detectorMaxImageSideSize;
  final public String uploadImageUrl;
  final public int searchJpegQualityPercent;
  final public int searchMaxImageSideSize;
  final public boolean useDetectorCompressQuality;

  public OnlineDetectorParams(
      String detectorUrl,
      int detectorJpegQualityPercent,
      int detectorMaxImageSideSize,
      String uploadImageUrl,
      int searchJpegQualityPercent,
      int searchMaxImageSideSize,
      boolean useDetectorCompressQuality) {
    this.detectorUrl = detectorUrl;
    this.detectorJpegQualityPercent = detectorJpegQualityPercent;
    this.detectorMaxImageSideSize = detectorMaxImageSideSize;
    this.uploadImageUrl = uploadImageUrl;
    this.searchJpegQualityPercent = searchJpegQualityPercent;
    this.searchMaxImageSideSize = searchMaxImageSideSize;
    this.useDetectorCompressQuality = useDetectorCompressQuality;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnlineDetectorParams)) {
      return false;
    }
    OnlineDetectorParams params = (OnlineDetectorParams) obj;
    // Both URLs are dereferenced, so they must be non-null for equals and hashCode to work. Every
    // other field is compared by value.
    return detectorUrl.equals(params.detectorUrl)
        && detectorJpegQualityPercent == params.detectorJpegQualityPercent
        && detectorMaxImageSideSize == params.detectorMaxImageSideSize
        && uploadImageUrl.equals(params.uploadImageUrl)
        && searchJpegQualityPercent == params.searchJpegQualityPercent
        && searchMaxImageSideSize == params.searchMaxImageSideSize
        && useDetectorCompressQuality == params.useDetectorCompressQuality;
  }

  @Override
  public int hashCode() {
    // Fixed values take part in the hash: detectorSendPreviousDetections (true),
    // resetDetectionsOnClose (false) and forcedCbirPage (null)
    int result = detectorUrl.hashCode() * 31;
    // Each step adds the next value and multiplies by 31. An int contributes its own value, and
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = (result + Integer.hashCode(detectorJpegQualityPercent)) * 31;
    result = (result + Integer.hashCode(detectorMaxImageSideSize)) * 31;
    // The fixed true value is mixed in at this point in the order, between the detector size and
    // the upload URL, which matches the field order in toString.
    result = (result + Boolean.hashCode(true)) * 31;
    result = (result + uploadImageUrl.hashCode()) * 31;
    result = (result + Integer.hashCode(searchJpegQualityPercent)) * 31;
    result = (result + Integer.hashCode(searchMaxImageSideSize)) * 31;
    result = (result + Boolean.hashCode(useDetectorCompressQuality)) * 31;
    // The final multiplication adds nothing, and this stands for the null forcedCbirPage
    // contributing 0.
    return (result + Boolean.hashCode(false)) * 31;
  }

  @Override
  public String toString() {
    // The fixed values are written into the string literally, so every instance prints the same
    // true, false and null for them.
    return "OnlineDetectorParams(detectorUrl=" + detectorUrl
        + ", detectorJpegQualityPercent=" + detectorJpegQualityPercent
        + ", detectorMaxImageSideSize=" + detectorMaxImageSideSize
        + ", detectorSendPreviousDetections=true, uploadImageUrl=" + uploadImageUrl
        + ", searchJpegQualityPercent=" + searchJpegQualityPercent
        + ", searchMaxImageSideSize=" + searchMaxImageSideSize
        + ", useDetectorCompressQuality=" + useDetectorCompressQuality
        + ", resetDetectionsOnClose=false, forcedCbirPage=null)";
  }
}
