/*
 * Error type for the billing service, passing its codes and the service name to
 * ExternalConvertibleError.
 */
package com.yandex.xplat.payment.sdk;

/**
 * Billing service error
 */
final public class BillingServiceError extends ExternalConvertibleError {

    public BillingServiceError(String serviceName, int httpCode) {
       // httpCode 4 maps to code 3 and any other value to 19, with error type 1 and no error code
       // or domain; 500 gives 19.
       super(httpCode == 4 ? 3 : 19, 1, null, null, serviceName);
    }

    public BillingServiceError(int httpCode, int errorType, Integer errorCode, String errorDomain, String serviceName) {
        super(httpCode, errorType, errorCode, errorDomain, serviceName);
    }

}
