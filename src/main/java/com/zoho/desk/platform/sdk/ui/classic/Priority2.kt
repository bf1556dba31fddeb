/*
 * Defines three priority levels, each pairing a display label with a numeric weight, from HIGH at
 * 3 down to LOW at 1.
 */
package com.zoho.desk.platform.sdk.ui.classic

enum class Priority2(val label: String, val weight: Int) {
    HIGH("High", 3),
    MEDIUM("Medium", 2),
    LOW("Low", 1);
}
