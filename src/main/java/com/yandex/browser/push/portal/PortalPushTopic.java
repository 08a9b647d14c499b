/*
 * Value object for one push topic: descriptive strings, notification-channel settings and a
 * mutable enabled flag. Equality and hashing use only mId. The copy constructor produces an
 * independent instance whose mEnabled can change without touching the original.
 */
package com.yandex.browser.push.portal;

import android.text.TextUtils;

public final class PortalPushTopic {

    public final String mId;

    public final String mTitle;

    public final String mDescription;

    public final String mGroup;

    public final String mSound;

    public final String mImportance;

    public final boolean mShowBadge;

    public final boolean mEnableLights;

    public final boolean mEnableVibration;

    /**
     * The only non-final field, so it is the one piece of state that can change after
     * construction.
     */
    public boolean mEnabled;

    public PortalPushTopic(
            String id,
            String title,
            String description,
            boolean enabled,
            String group,
            String sound,
            String importance,
            boolean showBadge,
            boolean enableLights,
            boolean enableVibration) {
        mId = id;
        mTitle = title;
        mDescription = description;
        mGroup = group;
        mSound = sound;
        mShowBadge = showBadge;
        mEnableLights = enableLights;
        mEnableVibration = enableVibration;
        mEnabled = enabled;
        mImportance = importance;
    }

    public PortalPushTopic(PortalPushTopic topic) {
        mId = topic.mId;
        mTitle = topic.mTitle;
        mDescription = topic.mDescription;
        mEnabled = topic.mEnabled;
        mImportance = topic.mImportance;
        mGroup = topic.mGroup;
        mSound = topic.mSound;
        mShowBadge = topic.mShowBadge;
        mEnableLights = topic.mEnableLights;
        mEnableVibration = topic.mEnableVibration;
    }

    /**
     * Requires the exact class and compares only ids; TextUtils.equals treats two null ids as
     * equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != PortalPushTopic.class) {
            return false;
        }
        PortalPushTopic topic = (PortalPushTopic) o;
        return TextUtils.equals(this.mId, topic.mId);
    }

    /**
     * Consistent with equals because both use only mId. mId must be non-null here, since calling
     * hashCode on null throws.
     */
    @Override
    public final int hashCode() {
        return mId.hashCode();
    }

    /**
     * Prints only the id and the enabled flag, for example {id='news', enabled=true}.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{id='");
        sb.append(mId);
        sb.append("', enabled=");
        sb.append(mEnabled);
        sb.append('}');
        return sb.toString();
    }
}
