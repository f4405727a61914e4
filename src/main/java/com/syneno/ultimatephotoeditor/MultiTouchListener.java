/*
 * Lets a finger drag a view and two fingers pinch and twist it. One finger's moves shift the
 * translation by raw screen deltas. When a second finger lands, the current gap, angle, scale and
 * rotation are stored, and later moves set scale and rotation relative to them. The fields hold
 * one gesture's state, so each view needs its own listener.
 */
package com.syneno.ultimatephotoeditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view with one finger and scales and rotates it about its centre with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    /**
     * Stays true from the second finger landing until the whole gesture ends, so a finger left
     * after a pinch does not drag.
     */
    private boolean twoFingers;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baseline; a third leaves it alone.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // E.g. start scale 1 with fingers 100 apart, now 150 apart: scale 1.5.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!twoFingers) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                twoFingers = false;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
