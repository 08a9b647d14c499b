// Stand-in for the e-book engine's page index relative to the current page.
package org.zenvovel.util

enum class PageIndex { previous, current, next }
