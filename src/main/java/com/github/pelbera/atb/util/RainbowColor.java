/*
 * Lists seven colour constants, RED through PURPLE, with ordinals 0 to 6.
 */
package com.github.pelbera.atb.util;

public enum RainbowColor {
    RED,
    ORANGE,
    YELLOW,
    GREEN,
    AZURE,
    BLUE,
    PURPLE,
}
