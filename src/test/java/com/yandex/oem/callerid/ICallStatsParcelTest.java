package com.yandex.oem.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ICallStatsParcelTest {

    @Test
    public void aCallRecordWithItsCallerInfoCrossesAParcelAndTheReaderLandsAfterIt() {
        ICallerIdInfo info = new ICallerIdInfo();
        info.reqid = "req-1";
        info.polarity = "spam";
        info.phonenum = "+70000000001";
        info.description = "Delivery";
        info.source = "db";
        ICallStats call = new ICallStats();
        call.callId = "call-7";
        call.infoResult = info;
        call.receiveTimestamp = 1000L;
        call.answeredTimestamp = 2000L;
        call.endTimestamp = 3000L;
        call.isOutgoing = true;

        Parcel parcel = Parcel.obtain();
        call.writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);
        ICallStats read = ICallStats.CREATOR.createFromParcel(parcel);

        assertEquals("call-7", read.callId);
        assertEquals("req-1", read.infoResult.reqid);
        assertEquals("spam", read.infoResult.polarity);
        assertEquals("+70000000001", read.infoResult.phonenum);
        assertEquals("Delivery", read.infoResult.description);
        assertEquals("db", read.infoResult.source);
        assertEquals(1000L, read.receiveTimestamp);
        assertEquals(2000L, read.answeredTimestamp);
        assertEquals(3000L, read.endTimestamp);
        assertFalse(read.rejected);
        assertTrue(read.isOutgoing);
        assertFalse(read.isKnown);
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }

    @Test
    public void aShorterPayloadKeepsTheDefaultsOfTheFieldsItLacks() {
        // An older writer's record: only the call id lies inside its size header.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0);
        parcel.writeString("old-call");
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        parcel.writeInt(end);
        parcel.setDataPosition(end);
        parcel.writeInt(1);
        parcel.writeLong(99L);
        parcel.setDataPosition(0);

        ICallStats read = ICallStats.CREATOR.createFromParcel(parcel);

        assertEquals("old-call", read.callId);
        assertNull(read.infoResult);
        assertEquals(0L, read.receiveTimestamp);
        assertFalse(read.rejected);
        assertEquals(1, parcel.readInt());
        assertEquals(99L, parcel.readLong());
        parcel.recycle();
    }

    @Test
    public void aSizeHeaderSmallerThanItselfIsRefused() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(3);
        parcel.writeString("x");
        parcel.setDataPosition(0);

        assertThrows(BadParcelableException.class, () -> ICallStats.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
