package flex.feature.flexoverlaycontroller.decorviewprovider

/** What happened to a decor view that overlays are attached to. */
enum class DecorViewLifecycle {
    DETACH,
}
