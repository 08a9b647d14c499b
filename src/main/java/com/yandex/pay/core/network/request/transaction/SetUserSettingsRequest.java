/*
 * Builds a request that sends a UserSettingsDto to api/mobile/v1/user_settings. The constructor
 * fixes the name, method code 3, the path and Body encoding, and the getters return them
 * unchanged. params() serialises the settings into the JsonObject handed to the Request base type.
 */
package com.yandex.pay.core.network.request.transaction;

import com.yandex.pay.core.network.models.UserSettingsDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;

public final class SetUserSettingsRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final UserSettingsDto userSettings;

    public final RequestEncoding$Body requestEncoding;

    public SetUserSettingsRequest(
            @NotNull UserSettingsDto userSettings
    ) {
        super(null);

        this.userSettings = userSettings;

        requestName = "set_user_settings";
        // Method code 3 is shared with UpdateUserContactRequest. The other Body requests shown use
        // 2.
        method = 3;
        // This is the only path here under api/mobile/v1 rather than api/v1, and it carries no id.
        requestPath = "api/mobile/v1/user_settings";
        requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    @NotNull
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    @NotNull
    public String getRequestName() {
        return requestName;
    }

    @Override
    @NotNull
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    @NotNull
    public JsonObject params() {
        // The settings are encoded with the default Json configuration. If the result is not an
        // object, getJsonObject throws IllegalArgumentException.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(UserSettingsDto.Companion.serializer(), userSettings));
    }
}
