// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveEarlyHintsParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams {
    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams(int p0) {
    }

    public boolean abortedSuccessfully;

    public org.chromium.payments.mojom.PaymentAddress address;

    public org.chromium.mojo.system.DataPipe$ConsumerHandle body;

    public org.chromium.mojo_base.mojom.BigBuffer cachedMetadata;

    public Object client;

    public Object config;

    public long currentPosition;

    public org.chromium.payments.mojom.PayerDetail detail;

    public Object details;

    public Object didFollowRedirect;

    public org.chromium.network.mojom.EarlyHints earlyHints;

    public Object error;

    public Object errorMessage;

    public Object hadUserActivation;

    public Object interfaceName;

    public boolean isPowerEfficient;

    public Object methodData;

    public String methodName;

    public Object options;

    public Object overlay;

    public Object pipe;

    public Object receiver;

    public org.chromium.network.mojom.UrlRequestRedirectInfo redirectInfo;

    public int result;

    public String shippingOptionId;

    public Object source;

    public org.chromium.network.mojom.UrlLoaderCompletionStatus status;

    public String stringifiedDetails;

    public long surfaceKey;

    public Object theme;

    public long totalSize;

    public int transferSizeDiff;

    public Object url;

    public Object urlBeforeRedirects;

    public Object waitForUpdatedDetails;

    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
