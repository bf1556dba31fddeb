/*
 * A GradientDrawable that keeps the last corner radius, corner radii and fill color set through
 * it, so getCornerRadii and bgColor can read them back.
 */
package com.zoho.desk.image

import android.graphics.drawable.GradientDrawable

class ZDGradientDrawable : GradientDrawable {
    
    private var localCornerRadius = 0F
    private var localCornerRadii = FloatArray(8) { 0F }
    var bgColor = 0
    
    constructor() : super()
    constructor(
        orientation: Orientation,
        colors: IntArray
    ) : super(orientation, colors)
    
    override fun getCornerRadius(): Float {
        return super.getCornerRadius()
    }
    
    override fun setCornerRadius(radius: Float) {
        // A single radius fills all eight entries, so 4f gives eight 4f values and getCornerRadii
        // also reflects a uniform radius.
        localCornerRadii = floatArrayOf(
            radius, radius, radius, radius, radius, radius, radius,
            radius
        )
        localCornerRadius = radius
        super.setCornerRadius(radius)
    }
    
    
    // set corner radii for all corners separately top left,top right,bottom right,bottom left
    override fun setCornerRadii(radii: FloatArray?) {
        // A null array leaves the stored radii unchanged, while the superclass still receives
        // null.
        radii.notNull {
            localCornerRadii = it
        }
        super.setCornerRadii(radii)
    }
    override fun getCornerRadii(): FloatArray {
        return localCornerRadii
    }
    
    override fun setColor(argb: Int) {
        bgColor = argb
        super.setColor(argb)
    }
}
