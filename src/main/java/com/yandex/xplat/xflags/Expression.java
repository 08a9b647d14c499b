package com.yandex.xplat.xflags;

import java.util.Map;

/** A node of a flag condition, evaluated against the variables it may read, by name. */
public interface Expression {
    Variable execute(Map<String, Variable> map);
}
