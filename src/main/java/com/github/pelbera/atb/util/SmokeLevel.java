/*
 * Lists four constants MAX, HIGH, LOW, MIN, whose ordinals run 0 to 3.
 */
package com.github.pelbera.atb.util;

public enum SmokeLevel {
    MAX,
    HIGH,
    LOW,
    MIN,
}
