// Stand-in for Ease of EasingInterpolator (com.daasuu:EasingInterpolator), which ShineButton needs and no reachable registry serves.
package com.daasuu.ei;

/**
 * Only QUART_OUT here; the library's Ease lists many curves.
 */
public enum Ease {
    QUART_OUT
}
