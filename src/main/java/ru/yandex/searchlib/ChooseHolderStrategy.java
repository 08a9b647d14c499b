package ru.yandex.searchlib;

/**
 * The strategy the clid manager is given for choosing the clid holder. No caller reads a member
 * of it: it is only created, stored and passed on.
 */
public final class ChooseHolderStrategy {
}
