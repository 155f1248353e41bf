/*
 * Lists three colour constants; their ordinals follow declaration order, so BLUE is 0.
 */
package com.github.pelbera.atb.util;

public enum BouncyMatColor {
    BLUE,
    PURPLE,
    YELLOW,
}
