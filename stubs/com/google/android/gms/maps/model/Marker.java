/*
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Marker, written from this
 * app's calls alone: a marker on the map stand-in, reporting the position and title it was given.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
