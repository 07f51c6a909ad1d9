/*
 * Static helpers that work out what the signed-in user may act as, from the role string and
 * selected guru id in SessionManager and from whether GuruRepo holds a Guru record for the user
 * id, and that fill the sidebar's name, title and photo views. The getInstance singleton is not
 * needed by any of the static helpers.
 */
package id.app.ekiatguru.utils;

import android.widget.ImageView;
import android.widget.TextView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.repository.GuruRepo;

public class RoleManager {
    public static final String OPERATOR_KABUPATEN = "operator_kabupaten";
    public static final String OPERATOR_SEKOLAH = "operator_sekolah";
    public static final String ADMINISTRATOR = "administrator";
    public static final String GURU = "guru";
    public static final String SUPERADMIN = "superadmin";

    /**
     * Created on the first getInstance call and reused afterwards; the static helpers below never
     * read it.
     */
    public static RoleManager roleManager;

    public static RoleManager getInstance() {
        if (roleManager == null) {
            roleManager = new RoleManager();
        }

        return roleManager;
    }

    /**
     * A superadmin returns before any lookup, so the views keep their layout values. A school
     * operator with a non-zero selected guru id sees that guru's data instead of their own record.
     */
    public static void setInfoSidebar(SessionManager sessionManager, TextView viewNamaLengkap, TextView viewGelar, ImageView viewPhoto) {
        if (RoleManager.isSuperAdmin(sessionManager)) return;

        Guru guruData = new GuruRepo().getGuruByUserId(sessionManager.getId());
        if (sessionManager.getRole().equals(OPERATOR_SEKOLAH)) {
            if (sessionManager.getGuruIdDipilih() != 0L)
                guruData = new GuruRepo().getGuru(sessionManager.getGuruIdDipilih());
        }
        // A user without a Guru record, such as a district operator, also keeps the views unchanged.
        if (guruData == null) return;

        viewNamaLengkap.setText(guruData.getNama());
        viewGelar.setText(guruData.getJenisFlg());

        //setup photo
        if (guruData.getFoto() != null && !guruData.getFoto().equals(""))
            viewPhoto.setImageBitmap(ImageConverter.base64ToBitmap(guruData.getFoto(), 100, 100));
        else
            viewPhoto.setImageResource(R.drawable.ic_profil);
    }

    /**
     * Only the selected guru id is checked, not the role, so any session with a non-zero selection
     * returns true.
     */
    public  static boolean isOperatorChooseOtherGuru(SessionManager sessionManager) {
        return sessionManager.getGuruIdDipilih() != 0L;
    }

    public static boolean isOperatorNotGuru(SessionManager sessionManager) {
        return new GuruRepo().getGuruByUserId(sessionManager.getId()) == null;
    }

    /**
     * Gives the opposite of isOperatorNotGuru, and each call does its own repository lookup by
     * user id.
     */
    public static boolean isOperatorAlsoAsAGuru(SessionManager sessionManager) {
        return new GuruRepo().getGuruByUserId(sessionManager.getId()) != null;
    }

    /**
     * True only for an operator_sekolah session acting as itself; once another guru is selected it
     * returns false.
     */
    public static boolean isOperator(SessionManager sessionManager) {
        return sessionManager.getRole().equals(OPERATOR_SEKOLAH) && !isOperatorChooseOtherGuru(sessionManager);
    }

    public  static boolean isGuru(SessionManager sessionManager) {
        Guru guruOperator = new GuruRepo().getGuruByUserId(sessionManager.getId());
        // Any one of three conditions is enough: the guru role, a selected guru, or a Guru record
        // for the user. An operator with their own record therefore also counts as a guru.
        return sessionManager.getRole().equals(GURU) || sessionManager.getGuruIdDipilih() != 0L || guruOperator != null;
    }

    public  static boolean isSuperAdmin(SessionManager sessionManager) {
        return sessionManager.getRole().equals(SUPERADMIN);
    }
}
