/*
 * Builds Android view animations and starts them on a view the caller passes in. Each of the four
 * methods creates one translate, rotate, scale or fade animation and gives it the same duration,
 * repeat count and repeat mode. Each also sets fill-after, so the view stays at the end state when
 * the animation finishes. No state is kept between calls, so each call stands alone.
 */
package com.torvotor.connel.gpaimt;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class Animations {

    /**
     * Package-private constructor, so instances are made only inside this package.
     */
    Animations() {}

    public void Translate(float fromX, float toX, float fromY, float toY,
                          long durationMillis, int repeatCount, int repeatMode, View img){
        TranslateAnimation animation =new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        // Fill-after keeps the final offset visible; without it the view snaps back to its start.
        // A repeatCount of 1 plays the motion twice, and with REVERSE mode the second pass runs
        // backward.
        animation.setFillAfter(true);
        img.startAnimation(animation);
    }

    public void Rotate(float fromDegrees, float toDegrees, float pivotXValue,
                       float pivotYValue, long durationMillis, int repeatCount,
                       int repeatMode, View img){
        // This four-argument form takes the pivot as absolute pixel offsets from the view's left
        // and top edges, unlike Scale, which takes a pivot type for each axis.
        RotateAnimation animation =new RotateAnimation(fromDegrees, toDegrees,
                pivotXValue, pivotYValue);
        animation.setDuration(durationMillis);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        animation.setFillAfter(true);
        img.startAnimation(animation);

    }


    public void Scale(float fromX, float toX, float fromY, float toY, int pivotXType,
                             float pivotXValue,int pivotYType, float pivotYValue,
                             long durationMillis, int repeatCount,
                             int repeatMode, View img){
        ScaleAnimation animation =new ScaleAnimation(fromX, toX, fromY, toY, pivotXType,
                pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(durationMillis);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        animation.setFillAfter(true);
        img.startAnimation(animation);

    }


    void Alpha(float fromAlpha, float toAlpha,
               long durationMillis, int repeatCount, int repeatMode,
               long startOffset, View img){
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        // The start offset delays the first frame; for example, 500 waits half a second before the
        // fade begins.
        animation.setStartOffset(startOffset);
        animation.setFillAfter(true);
        img.startAnimation(animation);

    }
}
