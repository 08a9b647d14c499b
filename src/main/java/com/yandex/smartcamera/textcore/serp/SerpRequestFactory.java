/*
 * Creates a SerpRequest for one group of OCR blocks, given a context, a user info provider and
 * application info.
 */
package com.yandex.smartcamera.textcore.serp;

import android.content.Context;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcamera.textcore.text.ocr.BlocksGroup;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public interface SerpRequestFactory {
    SerpRequest create(Context context, BlocksGroup group, UserInfoProviderImpl provider, ApplicationInfoProviderImpl appInfo);
}
