// Stand-in for the e-book engine's colour setting, kept in memory; the value is an ARGB Long (see ColorUtil).
package org.zenvovel.config

class RGBOption(var value: Long)
