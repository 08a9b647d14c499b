/*
 * Parcelable carrying five caller id strings, written in a fixed order after a size prefix; its
 * CREATOR comes from ICallStatsCreator.
 */
package com.yandex.oem.callerid;

import android.os.Parcel;
import android.os.Parcelable;

public class ICallerIdInfo implements Parcelable {
  public String reqid;
  public String polarity;
  public String phonenum;
  public String description;
  public String source;

  public ICallerIdInfo() {
  }

  public int describeContents() {
    return 0;
  }

  // The leading int is patched afterwards with the total size written.
  public void writeToParcel(Parcel out, int flags) {
    int startPos = out.dataPosition();
    out.writeInt(0);
    // The strings follow the prefix in this order: reqid, polarity, phonenum, description, source.
    out.writeString(this.reqid);
    out.writeString(this.polarity);
    out.writeString(this.phonenum);
    out.writeString(this.description);
    out.writeString(this.source);
    int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // The stored size covers the 4-byte prefix plus all five strings.
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  /**
   * Uses the same creator class as ICallStatsResult, built with a different argument.
   */
  public static final Creator<ICallerIdInfo> CREATOR = (Creator) new ICallStatsCreator(4);
}
