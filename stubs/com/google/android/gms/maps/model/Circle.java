/*
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Circle, written from this
 * app's calls alone: a circle on the map stand-in, reporting the center and radius (metres) it
 * was given.
 */
package com.google.android.gms.maps.model;

public final class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
