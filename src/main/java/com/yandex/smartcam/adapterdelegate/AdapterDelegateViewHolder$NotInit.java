/*
 * Holds one shared marker instance, which AdapterDelegateViewHolder uses as the starting value of
 * mItem.
 */
package com.yandex.smartcam.adapterdelegate;

public final class AdapterDelegateViewHolder$NotInit {
    public static final AdapterDelegateViewHolder$NotInit INSTANCE
            = new AdapterDelegateViewHolder$NotInit();
}
