package com.yandex.passport.internal.ui.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import org.robolectric.RuntimeEnvironment;
import com.yandex.passport.R;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerDelegateTest {

    @Test
    public void resendFiresOnlyAfterTheDenialEndsAndTheCounterGivesWayToTheLabel() {
        Context context = RuntimeEnvironment.getApplication();
        Button button = new Button(context);
        int[] resends = {0};
        CountDownTimerDelegate delegate = new CountDownTimerDelegate(button, () -> {
            resends[0]++;
            return Unit.INSTANCE;
        });
        delegate.denyResendUntil = System.currentTimeMillis() + 60_000;

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, resends[0]);
        assertEquals(context.getString(R.string.passport_sms_resend_button_placeholder),
                button.getText().toString());

        delegate.denyResendUntil = 0;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(context.getString(R.string.passport_sms_resend_button), button.getText().toString());

        button.performClick();
        assertEquals(1, resends[0]);
    }
}
