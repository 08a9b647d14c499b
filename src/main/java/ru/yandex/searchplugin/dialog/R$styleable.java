package ru.yandex.searchplugin.dialog;

/**
 * An attribute's value is read by its index in its array, so the order matters.
 */
public abstract class R$styleable {

    /**
     * Attribute ids used with an AvatarImageView.
     */
    public static final int[] AvatarImageView = {
            0x7f040084, 0x7f040085, 0x7f040086, 0x7f0400cd,
            0x7f0400d0, 0x7f0407e0
    };

}
