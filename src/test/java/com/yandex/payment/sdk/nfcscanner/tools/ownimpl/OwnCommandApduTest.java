/*
 * Checks the bytes that OwnCommandApdu.toBytes builds for each command kind: a four-byte header,
 * then, when there is data, a length byte and the data, and in some forms a trailing byte. The
 * first constructor argument picks the command kind, and the constructor fails on a kind it does
 * not know.
 */
package com.yandex.payment.sdk.nfcscanner.tools.ownimpl;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class OwnCommandApduTest {

    @Test
    public void selectsACardApplicationByItsName() {
        byte[] aid = {(byte) 0xA0, 0, 0, 0, 0x04, 0x10, 0x10};

        byte[] apdu = new OwnCommandApdu(1, 0, aid).toBytes();

        // The fifth byte, 0x07, is the length of the 7-byte aid, and the aid follows it unchanged,
        // with a trailing 0x00.
        assertArrayEquals(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
                (byte) 0xA0, 0, 0, 0, 0x04, 0x10, 0x10, 0x00}, apdu);
    }

    @Test
    public void buildsTheOtherCommandsOfACardRead() {
        assertArrayEquals(new byte[] {0x00, (byte) 0xB2, 0x01, 0x0C, 0x00},
                new OwnCommandApdu(1, 0x0C, 0, 0).toBytes());
        // Two bytes of data give a length byte of 0x02; this header starts with 0x80 rather than
        // 0x00.
        assertArrayEquals(new byte[] {(byte) 0x80, (byte) 0xA8, 0x00, 0x00, 0x02, (byte) 0x83, 0x00, 0x00},
                new OwnCommandApdu(3, 1, new byte[] {(byte) 0x83, 0x00}).toBytes());
        // This form ends after the four header bytes, with no trailing byte.
        assertArrayEquals(new byte[] {0x00, (byte) 0xB2, 0x02, 0x14},
                new OwnCommandApdu(2, 0x14, -1, 0).toBytes());
    }

    /**
     * An unknown kind fails with NullPointerException in the constructor itself, before toBytes is
     * ever called.
     */
    @Test(expected = NullPointerException.class)
    public void refusesAnUnknownCommandKind() {
        new OwnCommandApdu(5, 0, new byte[0]);
    }
}
