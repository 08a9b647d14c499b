package com.yandex.pay.core.network.request.sdkconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.pay.core.network.models.trust.ServiceToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class GetAnonymousInternalSdkConfigRequestTest {

    @Test
    public void theAnonymousConfigIsAskedWithoutTheUsersToken() {
        GetAnonymousInternalSdkConfigRequest request =
                new GetAnonymousInternalSdkConfigRequest(new ServiceToken("st-1"), "m-1", "app.example", 0);

        assertFalse(request.configuration.useAuth);
        assertEquals("pay/v1/public/configuration/android", request.getRequestPath());
        assertEquals("st-1", request.additionalHeaders().get("X-Service-Token"));
    }

    @Test
    public void theAuthorizedConfigKeepsTheToken() {
        GetAnonymousInternalSdkConfigRequest request =
                new GetAnonymousInternalSdkConfigRequest(new ServiceToken("st-1"), "m-1", "app.example", 1);

        assertTrue(request.configuration.useAuth);
        assertEquals("pay/v1/internal-config/android", request.getRequestPath());
    }
}
