// Stand-in for the e-book engine's setting with enum values, kept in memory.
package org.zenvovel.config

class EnumOption<T : Enum<T>>(var value: T)
