/*
 * Supplies the ScarabSerializerImpl used for session logging.
 */
package ru.yandex.common.session;

import com.yandex.android.log.ScarabSerializerImpl;

public interface ScarabSerializerFactory {
    ScarabSerializerImpl getSerializer();
}
