package flex.utils.android

import com.yandex.mobile.ads.common.AdRequestError

/** This ad failure as an exception carrying its description, as NativeAdsLoaderCallback builds it. */
fun AdRequestError.toException(): Exception = Exception(description)
