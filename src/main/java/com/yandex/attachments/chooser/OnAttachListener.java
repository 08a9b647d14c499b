/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.yandex.attachments.chooser;

public interface OnAttachListener {
}
