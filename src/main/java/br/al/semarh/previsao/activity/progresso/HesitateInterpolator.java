/*
 * Eases animation progress with mirrored square-root curves, steep near 0 and 1 with slope 0.5 at
 * the midpoint; for example, 0.125 maps to 0.25.
 */
package br.al.semarh.previsao.activity.progresso;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    private static double POW = 0.5d;
    @Override
    public float getInterpolation(float input) {
        return input < 0.5f?
            (float)Math.pow(input * 2, POW) * 0.5f
            :
            (float)Math.pow((1 - input) * 2, POW) * (-0.5f) + 1.0f;
    }
}
