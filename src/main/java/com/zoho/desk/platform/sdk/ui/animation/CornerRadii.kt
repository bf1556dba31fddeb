/*
 * Holds four mutable corner radii that compare by value, and can be built from one shared radius,
 * from four values, or from a float array via fromArray.
 */
package com.zoho.desk.platform.sdk.ui.animation

class CornerRadii(
    var topLeft: Float,
    var topRight: Float,
    var bottomRight: Float,
    var bottomLeft: Float,
) {
    constructor(cornerRadius: Float) : this(
        topLeft = cornerRadius, topRight = cornerRadius,
        bottomRight = cornerRadius, bottomLeft = cornerRadius
    )

    /**
     * -0f compares equal to 0f here, so a negated zero radius still counts as zero.
     */
    val isZero: Boolean
        get() = topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f

    override fun equals(other: Any?): Boolean {
        // A null or non-CornerRadii argument gives false; otherwise all four corners must match
        // pairwise.
        val radii = other as? CornerRadii ?: return false
        return topLeft == radii.topLeft && topRight == radii.topRight &&
                bottomLeft == radii.bottomLeft && bottomRight == radii.bottomRight
    }

    // Built from the four radii; adding 0f folds -0f into 0f so it agrees with equals.
    override fun hashCode(): Int =
        listOf(topLeft, topRight, bottomRight, bottomLeft).map { it + 0f }.hashCode()

    override fun toString(): String =
        "ZPlatformCornerRadii(topLeft=$topLeft, topRight=$topRight, bottomRight=$bottomRight, bottomLeft=$bottomLeft)"

    companion object {
        /**
         * Four entries are read in order as topLeft, topRight, bottomRight, bottomLeft; with eight
         * entries only indexes 0, 2, 4 and 6 are used and the odd ones are ignored; any other
         * size, including empty, yields all zeros.
         */
        fun fromArray(radii: FloatArray): CornerRadii = when (radii.size) {
            4 -> CornerRadii(
                topLeft = radii[0],
                topRight = radii[1],
                bottomRight = radii[2],
                bottomLeft = radii[3]
            )
            8 -> CornerRadii(
                topLeft = radii[0],
                topRight = radii[2],
                bottomRight = radii[4],
                bottomLeft = radii[6]
            )
            else -> CornerRadii(0f, 0f, 0f, 0f)
        }
    }
}
