package com.yandex.passport.internal.ui.bouncer.model

/** What the master chooser hands on when a new profile is to be added; no caller reads it yet. */
internal class CreateProfileData
