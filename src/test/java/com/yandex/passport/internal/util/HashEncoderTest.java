package com.yandex.passport.internal.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class HashEncoderTest {

    @Test
    public void codeChallengeIsUrlSafeUnpaddedSha256() {
        assertEquals("EFqzDSWywLbGHCLTlEox0Ls6VslOu-wS3vF61Y_4Bkw", HashEncoder.base64sha256("verifier2"));
    }
}
