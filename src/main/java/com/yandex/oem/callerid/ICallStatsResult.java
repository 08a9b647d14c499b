/*
 * Parcelable holding a request id and a status string, written as a size-prefixed record; its
 * CREATOR comes from ICallStatsCreator.
 */
package com.yandex.oem.callerid;

import android.os.Parcel;
import android.os.Parcelable;

public class ICallStatsResult implements Parcelable {
  public String reqid;
  public String status;

  public ICallStatsResult() {
  }

  public int describeContents() {
    return 0;
  }

  // The leading int is patched afterwards with the total size written.
  public void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    out.writeInt(0);
    out.writeString(this.reqid);
    out.writeString(this.status);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // endPos - startPos counts the prefix's own 4 bytes plus both strings.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  public static final Creator<ICallStatsResult> CREATOR = (Creator) new ICallStatsCreator(3);
}
