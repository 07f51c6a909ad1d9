/*
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.OnMapReadyCallback (the SDK needs
 * Google Play services on the device to draw or call back). Written from this app's calls alone.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
