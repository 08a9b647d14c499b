/*
 * Describes one fixed event source. toString always renders event Application, source Software and
 * type Voice, with id, endpointId and name shown as null. equals treats every EventSource as equal
 * to every other. The class holds no fields, so hashCode uses only constants and all instances
 * behave identically.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

/**
 * The class has no fields or explicit constructor, so the default constructor is the only way to
 * create one.
 */
public final class EventSource {

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EventSource(event=");
        // Event, source and type are fixed values
        String event;
        // The selector is the literal 15, so this always yields "Application" and no other branch
        // can run.
        switch (15) {
            case 1:
                event = "UnknownEvent";
                break;
            case 2:
                event = "Spotter";
                break;
            case 3:
                event = "Directive";
                break;
            case 4:
                event = "AutoDirective";
                break;
            case 5:
                event = "AutoListen";
                break;
            case 6:
                event = "Click";
                break;
            case 7:
                event = "DoubleClick";
                break;
            case 8:
                event = "Remote";
                break;
            case 9:
                event = "Keyboard";
                break;
            case 10:
                event = "Camera";
                break;
            case 11:
                event = "Gesture";
                break;
            case 12:
                event = "External";
                break;
            case 13:
                event = "Push";
                break;
            case 14:
                event = "Scheduler";
                break;
            case 15:
                event = "Application";
                break;
            case 16:
                event = "ZoomIn";
                break;
            case 17:
                event = "ZoomOut";
                break;
            case 18:
                event = "ScrollVertical";
                break;
            case 19:
                event = "ScrollHorizontal";
                break;
            case 20:
                event = "HandleDivAction";
                break;
            case 21:
                event = "Bluetooth";
                break;
            case 22:
                event = "RcuHold";
                break;
            case 23:
                event = "RcuClick";
                break;
            default:
                event = "null";
                break;
        }
        builder.append(event).append(", source=");
        String source;
        // The literal 4 always selects "Software".
        switch (4) {
            case 1:
                source = "UnknownSource";
                break;
            case 2:
                source = "UserInterface";
                break;
            case 3:
                source = "Hardware";
                break;
            case 4:
                source = "Software";
                break;
            case 5:
                source = "TWS";
                break;
            case 6:
                source = "OverlayedUI";
                break;
            default:
                source = "null";
                break;
        }
        builder.append(source).append(", type=");
        String type;
        // The literal 3 always selects "Voice".
        switch (3) {
            case 1:
                type = "UnknownType";
                break;
            case 2:
                type = "Text";
                break;
            case 3:
                type = "Voice";
                break;
            case 4:
                type = "Music";
                break;
            case 5:
                type = "VoiceprintMatch";
                break;
            case 6:
                type = "Recognize";
                break;
            default:
                type = "null";
                break;
        }
        // id, endpointId and name are written as the literal text null because no fields supply
        // them. The full result is EventSource(event=Application, source=Software, type=Voice,
        // id=null, endpointId=null, name=null).
        return builder.append(type).append(", id=null, endpointId=null, name=null)").toString();
    }

    /**
     * Every argument is a constant and no field is read, so the result does not depend on the
     * instance. This keeps it consistent with equals treating all EventSource objects as equal.
     */
    @Override
    public int hashCode() {
        // Hash of the fixed event, source and type; 29791 = 31^3 for the three null fields
        return PendingValue$$ExternalSyntheticOutline0.m(3,
                PendingValue$$ExternalSyntheticOutline0.m(4, ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(15) * 31,
                        31), 29791);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EventSource matches any other, since there is no state to compare; null and other
        // types give false through instanceof.
        return (obj instanceof EventSource);
    }
}
