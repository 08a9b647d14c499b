package com.yandex.browser.dashboard.dashboardservice.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bundle's data checks, and the request's exclude against a bundle. Check mode 1 is assigned, 2 non-null. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DashboardInfoBundleImplTest {
    private final DashboardInfoBundleImpl bundle = new DashboardInfoBundleImpl();
    private final UnifiedHost host = new UnifiedHost("a.com");
    private final UnifiedUrl url = new UnifiedUrl("https://www.a.com/x");
    private final UnifiedUrl target = new UnifiedUrl("https://b.com/y");

    @Test
    public void hostDataNeedsEveryRequestedFieldInTheMode() {
        bundle.setTitle(host, "T");
        bundle.setMainLogo(host, null);
        assertTrue(bundle.hasHostData(host, 256, 2));
        assertFalse(bundle.hasHostData(host, 256 | 1, 2));
        assertTrue(bundle.hasHostData(host, 256 | 1, 1));
        assertFalse(bundle.hasHostData(new UnifiedHost("b.com"), 0, 1));
    }

    @Test
    public void appendAllKeepsOwnValuesAndFillsNullOnes() {
        bundle.setTitle(host, "mine");
        bundle.setTitleMobile(host, null);
        DashboardInfoBundleImpl other = new DashboardInfoBundleImpl();
        other.setTitle(host, "theirs");
        other.setTitleMobile(host, "mobile");
        bundle.appendAll(other);
        DashboardInfoBundleImpl$HostData data = bundle.unifiedHostData.get(host);
        assertEquals("mine", data._title);
        assertEquals("mobile", data._titleMobile);
        assertEquals(256 | 1024, data.nonNullFieldFlags);
    }

    @Test
    public void markHasAllDataCoversTargetsAndTheirHosts() {
        bundle.getExistingOrCreate(url)._targetUrl = target;
        DashboardInfoRequestImpl request = new DashboardInfoRequestImpl();
        request.get_unifiedUrls().put(url, UrlSourceType.GENERAL_URL);
        request.addUrlField(1);
        request.addHostField(256);
        bundle.markHasAllData(request);
        assertTrue(bundle.hasUrlData(target, 1, 1));
        assertTrue(bundle.hasHostData(target.unifiedHost, 256, 1));
        assertTrue(bundle.hasAllRequestedData(request, 1));
        assertFalse(bundle.hasAllRequestedData(request, 2));
    }

    @Test
    public void excludeDropsCoveredUrlsAndClearsFieldsAllRemainingHave() {
        bundle.getExistingOrCreate(url).processFlags(1 | 2, "data");
        bundle.getExistingOrCreate(target).processFlags(1, "data");
        DashboardInfoRequestImpl request = new DashboardInfoRequestImpl();
        request.get_unifiedUrls().put(url, UrlSourceType.GENERAL_URL);
        request.get_unifiedUrls().put(target, UrlSourceType.GENERAL_URL);
        request.addUrlField(1 | 2);
        DashboardInfoRequestImpl rest = request.exclude(bundle, 1);
        assertEquals(Collections.singleton(target), rest.getUnifiedUrls());
        assertEquals(2, rest.urlFields);
        assertEquals(3, request.urlFields);
        assertEquals(2, request.getUnifiedUrls().size());
    }

    @Test
    public void excludeOfKindTwoKeepsUrlsWhoseDataIsOnlyAssigned() {
        bundle.getExistingOrCreate(url).processFlags(1, null);
        DashboardInfoRequestImpl request = new DashboardInfoRequestImpl();
        request.get_unifiedUrls().put(url, UrlSourceType.GENERAL_URL);
        request.addUrlField(1);
        assertTrue(request.exclude(bundle, 1).isEmpty());
        DashboardInfoRequestImpl rest = request.exclude(bundle, 2);
        assertEquals(Collections.singleton(url), rest.getUnifiedUrls());
        assertFalse(rest.isEmpty());
    }
}
