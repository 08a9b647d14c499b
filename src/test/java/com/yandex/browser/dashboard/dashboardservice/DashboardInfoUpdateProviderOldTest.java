package com.yandex.browser.dashboard.dashboardservice;

import static org.junit.Assert.assertArrayEquals;

import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DashboardInfoUpdateProviderOldTest {
    private final DashboardInfoUpdateProviderOld provider = new DashboardInfoUpdateProviderOld(new AliasesMemCache());
    private final int[] calls = new int[2];
    private final DashboardUrl exampleUrl = DashboardUrl.createForUrl("https://www.example.com/a");
    private final DashboardUrl otherUrl = DashboardUrl.createForUrl("https://other.org/b");

    private void subscribeBoth() {
        provider.subscribe(exampleUrl, () -> calls[0]++);
        provider.subscribe(otherUrl, () -> calls[1]++);
    }

    @Test
    public void hostAndUrlChangesReachTheirSubscribers() {
        subscribeBoth();
        DashboardInfoBundleImpl hostChange = new DashboardInfoBundleImpl();
        hostChange.setTitle(new UnifiedHost("example.com"), "Example");
        provider.notifyDataUpdated(hostChange);
        assertArrayEquals(new int[] {1, 0}, calls);

        DashboardInfoBundleImpl urlChange = new DashboardInfoBundleImpl();
        urlChange.getExistingOrCreate(otherUrl.mUnifiedUrl).processFlags(16, "icon");
        provider.notifyDataUpdated(urlChange);
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    @Test
    public void onlyNonNullDataCountsAsChange() {
        subscribeBoth();
        DashboardInfoBundleImpl bundle = new DashboardInfoBundleImpl();
        bundle.setTitle(new UnifiedHost("example.com"), null);
        bundle.getExistingOrCreate(otherUrl.mUnifiedUrl).processFlags(16, null);
        provider.notifyDataUpdated(bundle);
        assertArrayEquals(new int[] {0, 0}, calls);
    }

    @Test
    public void unsubscribeLeavesHostChangesUnheard() {
        DashboardUrlUpdateListener listener = () -> calls[0]++;
        provider.subscribe(exampleUrl, listener);
        provider.unsubscribe(exampleUrl, listener);
        DashboardInfoBundleImpl bundle = new DashboardInfoBundleImpl();
        bundle.setTitle(new UnifiedHost("example.com"), "Example");
        provider.notifyDataUpdated(bundle);
        assertArrayEquals(new int[] {0, 0}, calls);
    }
}
