/*
 * Tracks the device location and asks the user to turn on location and automatic date and time. It
 * extends Service and implements LocationListener, but it is built with a plain constructor. The
 * given Context serves for system services, settings reads and dialogs. getLocation registers this
 * object for GPS and network updates and seeds latitude and longitude from the last known fixes;
 * onLocationChanged then keeps those fields current. checkGpsAndTimeEnable drives these checks,
 * and close unregisters the listener and drops the manager.
 */
package id.app.ekiatguru.utils;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import id.app.ekiatguru.R;

public class GPSManager extends Service implements LocationListener {

    /**
     * Used for the content resolver, for building dialogs and for starting settings screens.
     * Dialogs built on it need an Activity context.
     */
    private final Context mContext;
    /**
     * These hold the latest coordinates and stay 0.0 until a fix or a setter supplies one.
     */
    double latitude;
    double longitude;
    // flag for GPS status
    boolean isGPSEnabled = false;
    /**
     * Set by checkGpsAndTimeEnable from isTimeAutomatic.
     */
    boolean isTimeEnabled = false;
    // flag for network status
    boolean isNetworkEnabled = false;
    // flag for passive status
    boolean isPassiveEnabled = false;
    /**
     * The last known fix stored by getLocation. onLocationChanged never writes it, because its
     * parameter of the same name shadows this field.
     */
    Location location;
    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 150; // 150 meters
    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 10000; // 10 seconds
    // Declaring a Location Manager
    protected LocationManager locationManager;

    public GPSManager(Context context) {
        this.mContext = context;
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

    }

    /**
     * Unregisters this listener and nulls the manager, and a second call does nothing. getLocation
     * and checkGpsAndTimeEnable use locationManager without a null check, so they must not run
     * after this.
     */
    public void close() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    /**
     * Reads the AUTO_TIME setting, defaulting to 0 when it is absent. Only the value 1 counts as
     * automatic.
     */
    public boolean isTimeAutomatic() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1)
                return true;
            else
                return false;
        }else{
            if(Settings.System.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1)
                return true;
            else
                return false;
        }

    }

    /**
     * If GPS is on it fetches a location; if GPS is off it shows the high-accuracy dialog.
     * Separately it shows the time dialog when automatic time is off, so one call can open both
     * dialogs.
     */
    public void checkGpsAndTimeEnable(){
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            isTimeEnabled = isTimeAutomatic();
        }else{
            isTimeEnabled = isTimeAutomatic();
        }
        if (isGPSEnabled) {
            getLocation();
        } else {
            showHighAccuracySettingsAlert();
        }

        if (!isTimeEnabled){
            showTimeSettingsAlert();
        }
    }

    /**
     * The GPS branch runs only while location is null, so repeated calls do not register for GPS
     * again. The network branch runs on every call where that provider is on. It overwrites
     * location with the network last-known fix, which may be null, while latitude and longitude
     * keep their earlier values. Example: with both providers on, the first call stores the GPS
     * fix, then replaces it with the network fix.
     */
    public Location getLocation() {
        try {

            // getting GPS status
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled) {
                if (location == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Log.d("GPS", "GPS");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
            }
            // if Network Enabled get lat/long using Network
            if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Log.d("Network", "Network");
                if (locationManager != null) {
                    location = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }

            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return location;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * The stored fix wins over values from setLatitude or onLocationChanged. Once getLocation has
     * stored a non-null location, this returns that fix's latitude every time.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }

        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as getLatitude, applied to the longitude.
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        return longitude;
    }

    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("GPS Settings");
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    public void showTimeSettingsAlert() {
        CustomAlert customAlert = new CustomAlert(mContext);
        customAlert.setTitle("Pengaturan Tanggal & Waktu")
                .setMessage("Tanggal & waktu Otomatis, Zona waktu otomatis tidak Diaktifkan. Anda harus mengaktifkan pengaturan ini")
                .setDrawableImage(R.drawable.ic_access_time_black_24dp)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                })
                .build();

    }

    public void showHighAccuracySettingsAlert() {
        CustomAlert customAlert = new CustomAlert(mContext);
        customAlert.setTitle("Pengaturan Mode GPS")
                .setMessage("Untuk mendapatkan alamat yang tepat, Anda harus mengaktifkan pengaturan mode High Accuracy")
                .setDrawableImage(R.drawable.ic_my_location_black_24dp)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                })
                .build();

    }

    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();

        // A coordinate of exactly 0 on either axis counts as no usable fix.
        if (lat == 0 || lon == 0) {
            // no usable fix, fall back to the last known location
            getLocation();
        } else {
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Returning null means this service cannot be bound; here the class is used as a plain object.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
