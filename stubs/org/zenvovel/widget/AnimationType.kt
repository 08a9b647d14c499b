// Stand-in for the e-book engine's page-turning animations.
package org.zenvovel.widget

enum class AnimationType { none, slideOldStyle }
