package ru.yandex.searchplugin.permission;

/**
 * Which system permission dialogs the startup request showed, so that their answers get logged:
 * hasLeftEyeView for location, hasRightEyeView for the microphone, eyeViewsReversed for
 * notifications. All start false.
 */
public final class InitialPermissionLogger {
    public boolean hasLeftEyeView;
    public boolean hasRightEyeView;
    public boolean eyeViewsReversed;
}
