/*
 * Holds a Context field and declares no other state or behaviour.
 */
package id.app.ekiatguru.utils;

import android.content.Context;

public class PermissionManager {

    private Context context;

}
