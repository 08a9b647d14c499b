package org.chromium.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.Log;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class RoamingNotifierTest {

    private Context context;
    private final List<Boolean> seen = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Log.sApplicationContext = context;
    }

    @After
    public void tearDown() {
        Log.sApplicationContext = null;
    }

    private void mock(Boolean roaming) {
        Intent intent = new Intent(RoamingNotifier.ACTION_MOCK_ROAMING);
        if (roaming != null) {
            intent.putExtra(RoamingNotifier.KEY_MOCK_ROAMING_ENABLED, true);
            intent.putExtra(RoamingNotifier.KEY_MOCK_ROAMING_STATUS, roaming.booleanValue());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
    }

    @Test
    public void storedEmulationSeedsStateAndOnlyChangesAreSent() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("roaming_emulation", 2).commit();
        RoamingNotifier notifier = new RoamingNotifier();
        notifier.addObserver(seen::add);
        mock(true);
        mock(false);
        assertEquals(Arrays.asList(true, false), seen);
    }

    @Test
    public void clearedMockFallsBackToNetworkAndNewObserverGetsState() {
        RoamingNotifier notifier = new RoamingNotifier();
        notifier.addObserver(seen::add);
        mock(true);
        mock(null);
        notifier.addObserver(seen::add);
        assertEquals(Arrays.asList(false, true, false, false), seen);
    }
}
