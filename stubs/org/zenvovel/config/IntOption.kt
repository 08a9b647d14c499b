// Stand-in for the e-book engine's whole-number setting, kept in memory.
package org.zenvovel.config

class IntOption(var value: Int)
