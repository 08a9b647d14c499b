/*
 * Adapts SimpleUrlLoader to the UrlFetcher interface. Setters and addExtraHeaders stage a request
 * while no loader is held. start copies that state into a new SimpleUrlLoader, starts it with the
 * timeout and incognito flag, and keeps it in mUrlLoader. The getters read mResponse and call
 * UrlFetchStateErrors.failInvalidState when it is null. cancel stops the loader and clears both
 * fields.
 */
package com.yandex.browser.net;

import J.N;

import com.yandex.browser.lib.net.UrlFetcher;
import com.yandex.browser.lib.net.UrlFetcherDelegate;
import com.yandex.browser.lib.net.UrlLoader$Response;
import com.yandex.browser.offline.UrlLoaderFetcherAdapterCallback;
import com.yandex.browser.root.CommonInitPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import melvirix.render.Measures;

import yads.UrlFetchStateErrors;

/** An UrlFetcher implementation that wraps a SimpleUrlLoader. */
public final class UrlLoaderFetcherAdapter implements UrlFetcher {
  public final UrlLoaderFactoryImpl mLoaderFactory;

  /**
   * Non-null from a successful start until cancel, which is the only place it is cleared. Setters
   * and start refuse to run while it is set, so a second start requires cancel first.
   */
  public SimpleUrlLoader mUrlLoader;
  /**
   * Cleared by start and by cancel; the getters treat null as no result yet.
   */
  public UrlLoader$Response mResponse;

  public UrlFetcherDelegate mDelegate;
  public String mUrl;
  public int mMethod = 0;
  public int mLoadFlags = 0;
  /**
   * Case-insensitive, so adding Accept after accept replaces the value instead of sending both.
   */
  public final TreeMap mHeaders =
          new TreeMap(String.CASE_INSENSITIVE_ORDER);
  public String mContentType;
  public byte[] mBody;
  /**
   * Stays -1 unless setTimeout changes it, and is passed straight to N.MO1K72bF.
   */
  public int mTimeoutMs = -1;

  public boolean mStopOnRedirect;

  /**
   * Nothing in this class sets it. start passes it as the last argument of N.MO1K72bF.
   */
  public boolean mIsIncognito;

  public UrlLoaderFetcherAdapter(UrlLoaderFactoryImpl loaderFactory) {
    this.mLoaderFactory = loaderFactory;
  }

  public final void addExtraHeaders(Map map) {
    ensureNotRunning();
    mHeaders.putAll(map);
  }

  /**
   * Returns the adapter to idle, where the setters and start are allowed again. On an adapter that
   * is already idle it only clears mResponse.
   */
  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final void cancel() {
    SimpleUrlLoader simpleUrlLoader = mUrlLoader;
    if (simpleUrlLoader != null) {
      simpleUrlLoader.stop();
      mUrlLoader = null;
    }
    mResponse = null;
  }

  /**
   * Calls failInvalidState when a loader is held and then returns. If that call returns normally,
   * the caller goes on to make its change anyway.
   */
  public final void ensureNotRunning() {
    if (mUrlLoader == null) {
      return;
    }
    UrlFetchStateErrors.failInvalidState();
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final Measures getRequestStatus() {
    int requestStatus;
    UrlLoader$Response responseHeaders = mResponse;
    if (responseHeaders != null) {
      // Maps the net error code to a status: 0 gives 1, -3 gives 2, and any other code gives 3.
      // For example, -13 from a failed body allocation yields status 3 with error -13.
      switch (responseHeaders.mNetErrorCode) {
        case 0:
          requestStatus = 1;
          break;
        case -3:
          requestStatus = 2;
          break;
        default:
          requestStatus = 3;
          break;
      }
      return new Measures(requestStatus, responseHeaders.mNetErrorCode, 15);
    }
    // Without a response this reports an invalid state and, if that call returns, yields null. The
    // other getters below follow the same pattern.
    UrlFetchStateErrors.failInvalidState();
    return null;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final byte[] getResponse() {
    UrlLoader$Response responseHeaders = mResponse;
    if (responseHeaders != null) {
      return responseHeaders.mResponseData;
    }
    UrlFetchStateErrors.failInvalidState();
    return null;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final int getResponseCode() {
    UrlLoader$Response responseHeaders = mResponse;
    if (responseHeaders != null) {
      return responseHeaders.mResponseCode;
    }
    UrlFetchStateErrors.failInvalidState();
    return 0;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final Map getResponseHeaders() {
    UrlLoader$Response responseHeaders = mResponse;
    if (responseHeaders != null) {
      return responseHeaders.mResponseHeaders;
    }
    UrlFetchStateErrors.failInvalidState();
    return null;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final String getResponseStatusLine() {
    UrlLoader$Response responseHeaders = mResponse;
    if (responseHeaders != null) {
      return responseHeaders.mStatusLine;
    }
    UrlFetchStateErrors.failInvalidState();
    return null;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final String getUrl() {
    return mUrl;
  }

  public final void setBody(String contentType, byte[] body) {
    ensureNotRunning();
    mContentType = contentType;
    mBody = body;
  }

  public final void setDelegate(UrlFetcherDelegate urlFetcherDelegate) {
    ensureNotRunning();
    mDelegate = urlFetcherDelegate;
  }

  public final void setLoadFlags(int loadFlags) {
    ensureNotRunning();
    mLoadFlags = loadFlags;
  }

  public final void setMethod(int method) {
    ensureNotRunning();
    mMethod = method;
  }

  public final void setStopOnRedirect(boolean stopOnRedirect) {
    ensureNotRunning();
    mStopOnRedirect = stopOnRedirect;
  }

  public final void setTimeout(int timeout) {
    ensureNotRunning();
    mTimeoutMs = timeout;
  }

  public final void setUrl(String url) {
    ensureNotRunning();
    mUrl = url;
  }

  @Override // com.yandex.browser.lib.net.UrlFetcher
  public final void start() {
    ensureNotRunning();
    if (mUrl == null) {
      UrlFetchStateErrors.failMissingUrl();
      return;
    }
    UrlLoaderFactoryImpl urlLoaderFactoryImpl = mLoaderFactory;
    // getClass serves only as a null check on the factory; no factory method is used.
    urlLoaderFactoryImpl.getClass();
    Map hashMap = new HashMap();
    int i = mMethod;
    // Headers go into a new HashMap, which SimpleUrlLoader flattens into arrays. So header changes
    // after a cancel don't affect this request.
    hashMap.putAll(mHeaders);
    boolean z = mStopOnRedirect;
    int i2 = mTimeoutMs;
    int i3 = mLoadFlags;
    boolean z2 = mIsIncognito;
    String str = mContentType;
    byte[] bArr = mBody;
    // A body needs both a type and bytes. If either is missing, the request sends no body with the
    // default type. Otherwise the bytes are copied, so later edits to the caller's array don't
    // change this load.
    if (str == null || bArr == null) {
      str = "application/octet-stream";
      bArr = null;
    } else {
      bArr = Arrays.copyOf(bArr, bArr.length);
    }
    // Clears any earlier result, so the getters report an invalid state instead of returning stale
    // data.
    mResponse = null;
    UrlLoaderFetcherAdapterCallback urlLoaderFetcherAdapterCallback = new UrlLoaderFetcherAdapterCallback(this, 9);
    // In the Builder's parameter order, false, true, true set take-redirect-headers off and
    // allow-HTTP-error-results and same-site cookies on. No delegate is given, so handleRedirect
    // returns false. A MalformedURLException here leaves mUrlLoader null, with mResponse already
    // cleared.
    SimpleUrlLoader simpleUrlLoader = new SimpleUrlLoader(mUrl, i, i3, (HashMap) hashMap, str, bArr, z, false, true, true, new CommonInitPreferences(), null, urlLoaderFetcherAdapterCallback);
    SimpleUrlLoaderBridge simpleUrlLoaderBridge = simpleUrlLoader.mSimpleUrlLoaderBridge;
    N.MO1K72bF(simpleUrlLoaderBridge.mNativeURLLoaderWrapper, simpleUrlLoaderBridge, i2, z2);
    // Assigned only after N.MO1K72bF has been called. So a throw during construction leaves the
    // adapter idle and able to start again.
    mUrlLoader = simpleUrlLoader;
  }
}
