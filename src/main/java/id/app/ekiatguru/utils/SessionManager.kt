/*
 * Keeps the logged-in user's id, name, email, photo, role and NIK, plus a separately chosen guru
 * id, in a private SharedPreferences file and reads them back. getInstance builds one shared
 * instance through init, which must run before any other member because both fields are lateinit.
 * Every write commits at once through the single editor kept from init.
 */
package id.app.ekiatguru.utils

import android.content.Context
import android.content.SharedPreferences
import id.app.ekiatguru.data.model.User

class SessionManager {
    private lateinit var sp: SharedPreferences
    private lateinit var spEditor: SharedPreferences.Editor

    /**
     * Opens the preferences file and the one editor used for all later writes, and returns this so
     * it can be chained after the constructor.
     */
    fun init(context: Context): SessionManager {
        this.sp = context.getSharedPreferences(SM_APP, Context.MODE_PRIVATE)
        this.spEditor = sp.edit()

        return this
    }

    /**
     * Stored under its own key, so createSession leaves it alone, but destroySession clears it
     * along with everything else.
     */
    fun setChooseGuruId(guruId: Long) {
        spEditor.putLong(SM_GURU_ID_DIPILIH, guruId)
        spEditor.commit()
    }

    fun removeChooseGuruId() {
        spEditor.remove(SM_GURU_ID_DIPILIH)
        spEditor.commit()
    }

    /**
     * Also sets the login flag that isLogin reads once every profile field passes its checks.
     */
    fun createSession(user: User) {
        spEditor.putLong(SM_ID, user.id)
        spEditor.putString(SM_NAMA, user.nama)
        spEditor.putString(SM_EMAIL, user.email)
        spEditor.putString(SM_FOTO, user.foto)
        spEditor.putBoolean(SM_STATUS_LOGIN, true)

        spEditor.putString(ROLE, user.role)
        spEditor.putString(SM_NIK, user.nik)

        spEditor.commit()
    }

    fun removeBy(idSession: String?) {
        spEditor.remove(idSession)
        spEditor.commit()
    }

    /**
     * Returns an empty string when the key is absent.
     */
    fun getSessionBy(sessionName: String?): String {
        return sp.getString(sessionName, "")!!
    }

    val id: Long get() {
        return sp.getLong(SM_ID, 0)
    }

    /**
     * 0 means no guru was chosen or the choice was removed.
     */
    val guruIdDipilih: Long get() {
        return sp.getLong(SM_GURU_ID_DIPILIH, 0)
    }

    /**
     * Falls back to guru when nothing is stored, yet isLogin treats a missing role as an
     * incomplete session.
     */
    val role: String get() {
        return sp.getString(ROLE, "guru")!!
    }

    fun getName(): String {
        return sp.getString(SM_NAMA, "")!!
    }

    // An incomplete session is cleared and treated as logged out
    fun isLogin(): Boolean {
        // The checks stop at the first failure: an id of 0, or a blank name, email, photo, role or
        // NIK.
        var allDataSession = true

        if (sp.getLong(SM_ID, 0) == 0.toLong()) {
            allDataSession = false
        } else if (sp.getString(SM_NAMA, "").isNullOrBlank()) {
            allDataSession = false
        } else if (sp.getString(SM_EMAIL, "").isNullOrBlank()) {
            allDataSession = false
        } else if (sp.getString(SM_FOTO, "").isNullOrBlank()) {
            allDataSession = false
        } else if (sp.getString(ROLE, "").isNullOrBlank()) {
            allDataSession = false
        }
        else if (sp.getString(SM_NIK, "").isNullOrBlank()) {
            allDataSession = false
        }

        if (!allDataSession) {
            destroySession()
            return false
        }

        // With complete data, the flag that createSession sets to true decides the result.
        return sp.getBoolean(SM_STATUS_LOGIN, false)
    }

    /**
     * Clears every key in the file, the chosen guru id included.
     */
    fun destroySession() {
        spEditor.clear()
        spEditor.commit()
    }

    companion object {
        const val SM_APP = "sessionKIATguru"

        const val SM_ID = "sessionId"
        const val SM_GURU_ID_DIPILIH = "sessionGuruIdDipilih"
        const val SM_NAMA = "sessionNama"
        const val SM_EMAIL = "sessionEmail"
        const val SM_FOTO = "sessionFoto"
        const val SM_STATUS_LOGIN = "sessionStatusLogin"
        const val ROLE = "sessionRole"
        const val SM_NIK = "sessionNIK"

        private var INSTANCE: SessionManager? = null

        @JvmStatic
        fun getInstance(context: Context?): SessionManager {
            var manager = INSTANCE
            if (manager == null) {
                manager = SessionManager().init(context!!)
                INSTANCE = manager
            }
            return manager
        }
    }

}
