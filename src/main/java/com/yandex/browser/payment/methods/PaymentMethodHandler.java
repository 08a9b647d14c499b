package com.yandex.browser.payment.methods;

import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;

import org.chromium.payments.mojom.PaymentMethodData;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy;

/**
 * One payment method's lifecycle: init receives the request client and method data, and destroy
 * releases it.
 */
public interface PaymentMethodHandler {
    void init(PaymentRequestClient_Internal$Proxy paymentRequestClient, PaymentMethodData paymentMethodData);

    void setOnErrorListener(PdfViewerFragmentDispatch pdfViewerFragment$$ExternalSyntheticLambda1);

    void show();

    void destroy();
}
