package com.yandex.browser.brandpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.chromium.base.Log;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CorporateBrandConfigTest {

    @Test
    public void aCorporatePartnerConfigReplacesTheLastOneAndKeepsTheRegistrationHostOnlyWithoutItsOwn() throws Exception {
        Log.sApplicationContext = RuntimeEnvironment.getApplication();
        CorporateBrandConfig config = CorporateBrandConfig.get();
        assertEquals("gp_review", config.getPartnerId());

        config.loadJson(new JSONObject("{\"partner_id\":\"corp1\",\"cloud_device_management_server_host\":\"cdm.example\","
                + "\"anti_tracking_file_checking_period_in_minutes\":30,\"cloud_management_invalidation_url\":null}"));
        assertEquals("corp1", config.getPartnerId());
        assertEquals("cdm.example", config.getCloudDeviceManagementServerHost());
        assertEquals(30, config.getAntiTrackingFileCheckingPeriod());
        assertEquals("", config.getCloudManagementInvalidationUrl());
        assertFalse(config.saveCDMSHFromRegistrationUrl("reg.example"));

        // A new config drops every value the last one set.
        config.loadJson(new JSONObject("{\"partner_id\":\"corp2\"}"));
        assertEquals("", config.getCloudDeviceManagementServerHost());
        assertEquals(0, config.getAntiTrackingFileCheckingPeriod());
        assertTrue(config.saveCDMSHFromRegistrationUrl("reg.example"));
        assertEquals("reg.example", config.getCDMHFromRegistrationUrl());
    }
}
