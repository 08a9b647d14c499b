// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveRedirectParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams {
}
