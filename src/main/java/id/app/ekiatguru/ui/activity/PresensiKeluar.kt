/*
 * Records a teacher's check-out attendance: it takes a selfie with the camera, checks the phone's
 * position against the school's geofence on a hidden map, and updates that teacher's existing
 * attendance record. onCreate loads the teacher, attendance and school from the repositories, then
 * the map callback sets the coordinates and the area label. The capture button re-reads today's
 * check-in and check-out state before launching the camera. The camera result then writes the
 * check-out fields and saves them for later sync. Camera and storage permissions are requested on
 * every start, and the GPS manager lives from onStart to onStop.
 */
package id.app.ekiatguru.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.github.ybq.android.spinkit.SpinKitView
import com.github.ybq.android.spinkit.style.FadingCircle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.Kehadiran
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.KehadiranRepo
import id.app.ekiatguru.data.repository.SekolahRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.GPSManager
import id.app.ekiatguru.utils.ImageConverter
import id.app.ekiatguru.utils.RoleManager
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.Syncronization

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity that runs the whole check-out flow and also acts as the map-ready callback for the map
 * fragment in its layout.
 */
class PresensiKeluar : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var guru: Guru
    /**
     * Rebuilt in each onStart and closed in onStop, so it is only valid between those two
     * callbacks.
     */
    private lateinit var gpsManager : GPSManager
    private lateinit var sekolah : Sekolah
    /**
     * Set only in isInsideRadius, so the map callback must run before simpanData reads it.
     */
    private lateinit var area : String

    private val PRESENSI = "presensi"
    private val REQUEST_CODES_CAMERA = 1
    private val REQUEST_CODES_PERMISSION = 23
    private val TERVERIKASI: Int = 1
    /**
     * Path of the temp file the camera writes into; it is set by createImageFile and read back
     * when the photo returns.
     */
    private var mCurrentPhotoPath: String? = null
    private val PLATFORM: String = "mobile"
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * These two flags are recomputed from the stored record by isAllowed on every button press, so
     * values from earlier presses are overwritten.
     */
    private  var sudahMasuk = false
    private  var sudahKeluar = false
    private var kehadiran : Kehadiran? = null
    /**
     * Starts false, so the capture button only shows the out-of-area warning until the map
     * callback has run isInsideRadius.
     */
    private var inSchoolArea : Boolean = false

    private val textClock by lazy { findViewById<TextClock>(R.id.text_clock_presensi_keluar) }
    private val lokasi by lazy { findViewById<TextView>(R.id.lokasi_presensi_keluar) }
    private val koordinat by lazy { findViewById<TextView>(R.id.presensi_keluar_koord) }
    private val fotoGuru by lazy { findViewById<ImageView>(R.id.foto_guru_presensi_keluar) }
    private val progressBar by lazy { findViewById<SpinKitView>(R.id.progress_bar_presensi_keluar) }

    private val guruRepo by lazy { GuruRepo() }
    private val kehadiranRepo by lazy { KehadiranRepo() }
    private val sekolahRepo by lazy { SekolahRepo() }
    private val customAlert by lazy { CustomAlert(this) }
    private val sessionManager by lazy { SessionManager.getInstance(this) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_presensi_keluar)
        init()

        findViewById<Button>(R.id.btn_ambil_foto_presensi_keluar).setOnClickListener {
            isAllowed()

            // The checks run in a fixed order: being outside the area is reported before a missing
            // check-in, and a missing check-in before a repeated check-out.
            if (inSchoolArea && sudahMasuk && !sudahKeluar) {
                checkRole()
            } else if (!inSchoolArea){
                customAlert
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Anda berada di luar lokasi sekolah, silahkan datang ke sekolah untuk melakukan absen")
                    .setPositiveButton("Ok",null)
                    .build()
            } else if (!sudahMasuk) {
                customAlert
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Anda belum melakukan presensi masuk")
                    .setPositiveButton("Ok",null)
                    .build()
            } else if (sudahKeluar) {
                customAlert
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Anda sudah melakukan presensi keluar dihari yang sama")
                    .setPositiveButton("Ok",null)
                    .build()
            }

        }

    }

    private fun init() {
        val toolbar : Toolbar = findViewById(R.id.toolbar_presensi_keluar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val map = supportFragmentManager.findFragmentById(R.id.map_presensi_keluar) as SupportMapFragment
        map.getMapAsync(this)
        // The map still loads and fires onMapReady while hidden; it is only used to compute the
        // geofence result, not to be seen.
        map.view!!.visibility = View.GONE

        val progressBar: SpinKitView = findViewById(R.id.progress_bar_presensi_keluar)
        val fadingCircle = FadingCircle()
        progressBar.visibility = View.GONE
        progressBar.indeterminateDrawable = fadingCircle

        val idGuru = sessionManager.guruIdDipilih
        // A selected teacher id of 0 means no teacher was chosen, so the teacher linked to the
        // logged-in user id is used instead.
        guru = if (idGuru != 0L) guruRepo.getGuru(sessionManager.guruIdDipilih) else guruRepo.getGuruByUserId(sessionManager.id)

        // This may be null; when it is, isAllowed leaves both flags false and the button reports a
        // missing check-in.
        kehadiran = kehadiranRepo.getKehadiranByGuruId(guru.id)
        sekolah = sekolahRepo.getSekolahById(guru.sekolahId)

        set24HourFormat()
        setQuoteFormat()
    }

    private fun checkRole() {
        // When the operator is acting for another teacher, a confirmation dialog is shown first;
        // the negative button sends them back to ChooseGuru with CLEAR_TOP and finishes this
        // screen.
        if (RoleManager.isOperatorChooseOtherGuru(sessionManager)) {
            CustomAlert(this)
                .setTitle("Perhatian")
                .setMessage("${guru.nama} akan melakukan presensi keluar, yakin akan melanjutkan?")
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    ambilFotoSelfie()
                }
                .setNegativeButton("Ganti Guru") { dialog, _ ->
                    val intent = Intent(this, ChooseGuru::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
                .build()
        } else {
            ambilFotoSelfie()
        }
    }

    private fun isAllowed() {
        // Today's date is formatted as yyyy-MM-dd so that it can be compared with the first ten
        // characters of the stored timestamps.
        val localDate = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))
        val date = localDate.format(Date())

        if (kehadiran != null) {
            kehadiran?.let {
                if (it.masuk != null) {
                    // This assumes the stored check-in time starts with a yyyy-MM-dd date; the
                    // substring needs at least ten characters.
                    val dateMasuk = it.masuk!!.substring(0,10)

                    // With no check-out stored, sudahKeluar keeps its current value and is not
                    // reset.
                    if (it.keluar != null) {
                        val dateKeluar = it.keluar!!.substring(0,10)
                        sudahKeluar = dateKeluar == date
                    }
                    // A check-in from an earlier day leaves sudahMasuk false, so a new check-out
                    // is refused until today's check-in exists.
                    sudahMasuk = dateMasuk == date
                }
            }
        }
    }

    private fun formatAddress(address: String) : String  {
        val geovalue = address.substring(0,address.length-1)
        return geovalue
    }

    private fun setQuoteFormat() {
        val localDate = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))
        val date = localDate.format(Date())

        // The greeting with today's long-form date is shown in the location text view.
        lokasi.text = "Hari ini tanggal \n" + date + " \nSemangat \nbekerja!"
    }

    private fun set24HourFormat() {
        // Both branches set the pattern HH:mm:ss, so the clock shows 24-hour time whatever the
        // device setting is.
        if (DateFormat.is24HourFormat(applicationContext))
            textClock.format24Hour = "HH:mm:ss"
        else
            textClock.format12Hour = "HH:mm:ss"
    }

    private fun ambilFotoSelfie() {
        // making this code for call a camera in phone
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            val authority : String = "id.app.ekiatguru.provider"
            // The image file is created before the intent is sent, so that the camera writes the
            // full-size photo into it through EXTRA_OUTPUT.
            val photoFile = createImageFile()
            // FileProvider needs this authority to match a provider declared for the app; the
            // content URI lets the camera app write into the app's private pictures folder.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, photoFile))
            startActivityForResult(cameraIntent, REQUEST_CODES_CAMERA)
        } catch (e : IOException) {
            e.printStackTrace()
            customAlert
                .setDrawableImage(R.drawable.ic_error)
                .setTitle("Gagal")
                .setMessage("Gagal membuka kamera, silahkan ulangi")
                .setPositiveButton("Ok",null)
                .build()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The photo is decoded once for this check and again for display; a cancelled capture or
        // an unreadable file skips saving.
        if (requestCode == REQUEST_CODES_CAMERA && resultCode == RESULT_OK && getCurrentPhotoBitmap() != null) {
            fotoGuru.setImageBitmap(getCurrentPhotoBitmap())
            progressBar.visibility = View.VISIBLE

            // The area check is made again here, because inSchoolArea may have changed while the
            // camera was open.
            if (inSchoolArea) {
                getPushLoc(latitude,longitude)
                simpanData()
            } else {
                customAlert
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Anda berada di luar lokasi sekolah, silahkan datang ke sekolah untuk melakukan absen")
                    .setPositiveButton("Ok",null)
                    .build()
            }
            
        }
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a unique number between the prefix and the .jpg suffix, so two
        // captures in the same second still get separate files.
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

        mCurrentPhotoPath = image.absolutePath
        return image
    }

    private fun getCurrentPhotoBitmap(): Bitmap? {
        // Nothing is cached here: each call runs ImageConverter.rotateImage again on the saved
        // path.
        val bitmap = ImageConverter.rotateImage(mCurrentPhotoPath)
        return if (bitmap != null) {
            bitmap
        } else {
            null
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // put currentPhotoPath to outState
        outState.putString("path",mCurrentPhotoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getting back currentPhotoPath from bundle and set the bitmap photo
        mCurrentPhotoPath = savedInstanceState.getString("path")
        // The preview is restored from the same file after recreation.
        fotoGuru.setImageBitmap(getCurrentPhotoBitmap())
    }

    override fun onStart() {
        super.onStart()
        gpsManager = GPSManager(this)
        // Permissions are checked on every start, so a user who revoked them in settings is asked
        // again when they come back.
        checkPermissions()
    }

    private fun checkPermissions() {
        // Check if we have camera and write_external_storage permission
        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    + ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {
            // If we should give explanation to user, show a dialog
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an alert dialog here with request explanation
                val alert = CustomAlert(this)
                alert
                    .setTitle("Perizinan Ditolak")
                    .setMessage(R.string.permission_rationale_camera_and_location)
                    .setDrawableImage(R.drawable.ic_camera)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        ActivityCompat.requestPermissions(this,
                            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODES_PERMISSION)
                    }.build()
            } else {
                ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODES_PERMISSION)
            }
        } else {
            Log.wtf("TESTING","Permissions already granted")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODES_PERMISSION) {
            // This uses the same summing rule as checkPermissions: the two results add to 0 only
            // when camera and storage are both granted.
            if (grantResults.isNotEmpty()
                && (grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                Log.wtf("TESTING","Persmission Granted")
            } else {
                val alert = CustomAlert(this)
                alert
                    .setTitle("Perizinan Ditolak")
                    .setMessage(R.string.permission_denied_explanation_camera_and_location)
                    .setDrawableImage(R.drawable.ic_camera)
                    .setPositiveButton(R.string.settings) { dialog: DialogInterface?, which: Int ->
                        val settingsIntent = Intent()
                        settingsIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Opens the system app-details page for this package so that the user can
                        // grant the permissions by hand.
                        settingsIntent.data = Uri.fromParts("package", "id.app.ekiatguru", null)
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(settingsIntent)
                    }.build()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        set24HourFormat()
        // The clock format and the GPS and time checks are run again on each resume, because the
        // user may change those settings while away.
        gpsManager.checkGpsAndTimeEnable()
    }

    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return true
    }

    private fun simpanData() {
        progressBar.visibility = View.VISIBLE
        // The fields are filled only when a record was loaded in init; the record is then passed
        // to the repository as it stands.
        kehadiran?.let {
            it.keluar = DateUtils.getInstance().dateNow()
            // Stores the "latitude, longitude" text that isInsideRadius wrote into the coordinates
            // view, not a fresh GPS reading.
            it.lokasiKeluar = koordinat.text.toString()
            it.tipeKehadiran = PRESENSI
            // The photo is decoded from the temp file again and stored inline as a Base64 string,
            // so the file itself is no longer needed after the save.
            it.fotoKeluar = ImageConverter.bitmapToBase64String(getCurrentPhotoBitmap(), 10)
            it.platform = PLATFORM
            it.areaKeluar = area
            it.updatedAt = DateUtils.getInstance().dateNow()
            it.verifikasi = TERVERIKASI
            // Marks the record as not yet synced, so that the sync step picks up this check-out
            // later.
            it.flag = Syncronization.BELUM_SYNC
        }

        // A null return from the repository is treated as a failed save; the progress bar is
        // hidden before either dialog appears.
        val row = kehadiranRepo.insertOrUpdateKehadiran(kehadiran)
        progressBar.visibility = View.GONE
        if (row != null) {
            customAlert
                .setDrawableImage(R.drawable.ic_success)
                .setTitle("Berhasil")
                .setMessage("Berhasil melakukan presensi")
                .setPositiveButton("Ok",null)
                .build()
        } else {
            customAlert
                .setDrawableImage(R.drawable.ic_error)
                .setTitle("Gagal")
                .setMessage("Gagal melakukan presensi")
                .setPositiveButton("Ok","Silahkan ulangi presensi")
                .build()
        }

        // The temp photo is deleted whether or not the save succeeded; mCurrentPhotoPath must
        // still be set from createImageFile.
        File(mCurrentPhotoPath!!).delete()
    }

    private fun getPushLoc(latitude : Double?, longitude: Double?) {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Uses whatever position the GPS manager holds when the map becomes ready; the marker and
        // camera are placed on it at zoom 18.
        val latlng = LatLng(gpsManager.latitude, gpsManager.longitude)
        googleMap.addMarker(MarkerOptions().position(latlng).title("Lokasi anda saat ini"))
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18f))
        isInsideRadius(googleMap)
    }

    private fun isInsideRadius(googleMap: GoogleMap) {
        // These fields are kept so that onActivityResult can pass the same coordinates on after
        // the camera returns.
        latitude = gpsManager.latitude
        longitude = gpsManager.longitude
        koordinat.text = "$latitude, $longitude"
        val circleOptions = CircleOptions()
        // The school's latitude, longitude and radius are asserted non-null, so a school without a
        // geofence would throw here.
        circleOptions
            .center(LatLng(sekolah.latitude!!, sekolah.longitude!!))
            .radius(sekolah.radius!!)
            .strokeColor(Color.RED)
            .strokeWidth(3f)
            .fillColor(Color.argb(79,150,50,50))

        val geoFenceLimits = googleMap.addCircle(circleOptions)

        // distanceBetween writes the distance in meters to index 0 and the initial bearing to
        // index 1, so the array needs at least those two slots.
        val distance = FloatArray(2)

        Location.distanceBetween(
            latitude,
            longitude,
            geoFenceLimits.center.latitude,
            geoFenceLimits.center.longitude,
            distance
        )

        // For example, with a 100 m radius, a distance of 150 m gives area "luar" and a distance
        // of 80 m gives "dalam".
        if (distance[0] > geoFenceLimits.radius) {
            // Presensi outside the radius is still allowed; the area is recorded as "luar"
            inSchoolArea = true
            area = "luar"
        } else {
            inSchoolArea = true
            area = "dalam"
        }
    }

    override fun onStop() {
        // The manager is closed before the superclass stops, and a new one is built in the next
        // onStart.
        gpsManager.close()
        super.onStop()
    }
}
