package com.yandex.searchapp.flexntp.layout

import androidx.recyclerview.widget.RecyclerView

/**
 * Where [TornLayoutManager]'s layout pass is anchored: mType is the anchor position, mSubtype the
 * anchor offset, mConnected whether the layout goes from the end, mIsMetered whether span offsets
 * are invalidated, mIsPrivateDnsActive whether the anchor is valid and mNetworkIdentifier holds
 * the remembered span start lines; mPrivateDnsServerName is the layout manager it belongs to.
 */
class AnchorInfo(@JvmField val mPrivateDnsServerName: TornLayoutManager) {
    @JvmField var mType: Int = RecyclerView.NO_POSITION
    @JvmField var mSubtype: Int = Int.MIN_VALUE
    @JvmField var mConnected: Boolean = false
    @JvmField var mIsMetered: Boolean = false
    @JvmField var mIsPrivateDnsActive: Boolean = false
    @JvmField var mNetworkIdentifier: IntArray = IntArray(0)

    fun reset() {
        mType = RecyclerView.NO_POSITION
        mSubtype = Int.MIN_VALUE
        mConnected = false
        mIsMetered = false
        mIsPrivateDnsActive = false
        mNetworkIdentifier.fill(-1)
    }
}
