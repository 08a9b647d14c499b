/*
 * Empty abstract base that the Success and Error outcome classes extend.
 */
package com.yandex.payment.sdk.core.data;

abstract public class Result {
}
