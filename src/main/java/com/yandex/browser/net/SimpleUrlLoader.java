/*
 * Builds and starts URL loads that run through a loader handle. Builder collects the URL, method,
 * flags, headers, body and timeout. Its start constructs a SimpleUrlLoader, which flattens the
 * headers into parallel arrays and checks them. It then creates a SimpleUrlLoaderBridge holding
 * the mNativeURLLoaderWrapper handle and passes that handle to N.MO1K72bF with the timeout.
 * Results return through the bridge to mResponseCallback, and stop releases the bridge. Rejected
 * headers or a zero handle raise MalformedURLException unchecked.
 */
package com.yandex.browser.net;

import J.N;

import android.text.TextUtils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.media3.ui.HtmlUtilsApp;

import com.yandex.browser.popup.AliceChatListDelegate;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.report.ReportManager;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.base.Callback;

public final class SimpleUrlLoader {
  /**
   * Set once in the constructor and cleared by stop. The bridge's onUrlFetchComplete reads every
   * value through this field, so it calls stop only in its finally block.
   */
  public SimpleUrlLoaderBridge mSimpleUrlLoaderBridge;
  /**
   * Read by the bridge's handleRedirect. Both shown callers pass null, so handleRedirect returns
   * false for their loads.
   */
  public final AliceChatListDelegate mDelegate;
  public final Callback mResponseCallback;

  public SimpleUrlLoader(
          String str,
          int i,
          int i2,
          HashMap hashMap,
          String str2,
          byte[] bytes,
          boolean z,
          boolean z2,
          boolean z3,
          boolean z4,
          CommonInitPreferences commonInitPreferences,
          AliceChatListDelegate aliceChatListDelegate,
          Callback callback) {
    this.mDelegate = aliceChatListDelegate;
    this.mResponseCallback = callback;
    // Header keys and values become two parallel arrays of equal length, in the map's iteration
    // order. For example, {A=1, B=2} may yield [A,B] and [1,2], and index i of each array always
    // comes from the same entry.
    String[] strArr2 = new String[hashMap.size()];
    String[] strArr3 = new String[hashMap.size()];
    int i3 = 0;
    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
      strArr2[i3] = (String) entry.getKey();
      strArr3[i3] = (String) entry.getValue();
      i3++;
    }
    // Runs before the bridge is created, so rejected headers throw before any loader handle
    // exists.
    checkHeaders(str, strArr2, strArr3);
    this.mSimpleUrlLoaderBridge = new SimpleUrlLoaderBridge(this, str, i, i2, strArr2, strArr3, str2, bytes, z, z2, z3, z4);
    // A zero handle is treated as an invalid URL. The error is logged to the main reporter and
    // then rethrown as MalformedURLException. So every constructed SimpleUrlLoader has a nonzero
    // handle.
    if (this.mSimpleUrlLoaderBridge.mNativeURLLoaderWrapper == 0) {
      String invalidUrlErrorMessage = HtmlUtilsApp.getInvalidUrlErrorMessage(str);
      MalformedURLException malformedURLException = new MalformedURLException(invalidUrlErrorMessage);
      ReportManager.getReporter("main").logError(invalidUrlErrorMessage, str, malformedURLException);
      throw sneakyThrow(malformedURLException);
    }
  }

  /**
   * An empty or null result from N.MSPuUp7w means the headers passed. Any other text becomes part
   * of a message that also names the URL, and is thrown as an unchecked MalformedURLException.
   */
  public static void checkHeaders(String str, String[] strArr, String[] strArr2) {
    String str2 = (String) N.MSPuUp7w(strArr, strArr2);
    if (!TextUtils.isEmpty(str2)) {
      String concat = ZoomStateImpl$$ExternalSyntheticOutline0.m_2(
              "Fetch failed with error: ", str2, ". Url ", str, ".");
      throw sneakyThrow(new MalformedURLException(concat));
    }
  }

  /**
   * Nulls the bridge after handing it to N.MlgLn9nE, so a second call does nothing.
   */
  public final void stop() {
    SimpleUrlLoaderBridge simpleUrlLoaderBridge = this.mSimpleUrlLoaderBridge;
    if (simpleUrlLoaderBridge != null) {
      N.MlgLn9nE(simpleUrlLoaderBridge.mNativeURLLoaderWrapper, simpleUrlLoaderBridge);
      this.mSimpleUrlLoaderBridge = null;
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast a no-op, so any Throwable escapes without a throws clause.
    throw (T) thrown;
  }

  /**
   * A mutable request description. mTimeoutMs stays -1 and mAttachSameSiteCookies stays true
   * because both are final. The URL is also fixed at construction.
   */
  public static final class Builder {
    public final String mUrl;
    public boolean mAllowHttpErrorResults;
    public byte[] mBody;
    /**
     * Passed as the content type even when mBody is null.
     */
    public String mBodyContentType = "application/octet-stream";
    public boolean mStopOnRedirect = false;
    public final HashMap mHeaders;
    public final int mTimeoutMs;
    public int mLoadFlags;
    public int mMethod = 0;
    public boolean mTakeRedirectHeaders;
    public final boolean mAttachSameSiteCookies;

    public Builder(String str) {
      HashMap hashMap = new HashMap();
      // Final, so every Builder start passes -1 to N.MO1K72bF.
      this.mTimeoutMs = -1;
      this.mLoadFlags = 0;
      this.mTakeRedirectHeaders = false;
      this.mAttachSameSiteCookies = true;
      this.mHeaders = hashMap;
      this.mUrl = str;
    }

    /**
     * Each call creates a new loader from the current fields and may throw MalformedURLException.
     * The constructor copies mHeaders into arrays, so later edits to the map don't reach a started
     * loader. The final false differs from UrlLoaderFetcherAdapter, which passes its incognito
     * flag in that position.
     */
    public final SimpleUrlLoader start(Callback callback) {
      SimpleUrlLoader simpleUrlLoader =
              new SimpleUrlLoader(
                      this.mUrl,
                      this.mMethod,
                      this.mLoadFlags,
                      this.mHeaders,
                      this.mBodyContentType,
                      this.mBody,
                      this.mStopOnRedirect,
                      this.mTakeRedirectHeaders,
                      this.mAllowHttpErrorResults,
                      this.mAttachSameSiteCookies,
                      new CommonInitPreferences(),
                      null,
                      callback);
      SimpleUrlLoaderBridge simpleUrlLoaderBridge = simpleUrlLoader.mSimpleUrlLoaderBridge;
      N.MO1K72bF(
              simpleUrlLoaderBridge.mNativeURLLoaderWrapper, simpleUrlLoaderBridge, this.mTimeoutMs, false);
      return simpleUrlLoader;
    }
  }
}
