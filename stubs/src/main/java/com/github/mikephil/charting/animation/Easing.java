// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the
// members the app calls. The stand-in draws without animating, so an easing is only a curve.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInSine =
            input -> (float) (1 - Math.cos(input * Math.PI / 2));
}
