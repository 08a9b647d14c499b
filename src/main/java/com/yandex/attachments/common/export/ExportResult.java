/*
 * Mutable holder whose only field is one raw, untyped map.
 */
package com.yandex.attachments.common.export;

import java.util.HashMap;

public final class ExportResult {
    public HashMap mValue;
}
