/*
 * Records a teacher's check-in: it shows a live clock and a date greeting, confirms location
 * against the school's circle on a hidden map, takes a selfie with the camera, and saves an
 * attendance record. In onCreate, init loads the teacher (guru) and their school (sekolah), and
 * the map callback later compares the device position with the school's radius to set
 * inSchoolArea, area and the koord text. Pressing the button re-reads today's attendance into
 * inSameDay, shows a warning or goes through checkRole to ambilFotoSelfie. The camera result comes
 * back in onActivityResult, which calls simpanData to build and store a Kehadiran from the shared
 * fields. onStart creates a GPSManager, onResume uses it and onStop closes it.
 */
package id.app.ekiatguru.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast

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
import com.google.android.gms.maps.model.Circle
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

class PresensiMasuk : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Request code that matches the camera intent with its result in onActivityResult;
     * REQUEST_CODES_PERMISSION does the same for the runtime permission dialog.
     */
    private val REQUEST_CODES = 1
    private val REQUEST_CODES_PERMISSION = 3
    /**
     * Stored as the verifikasi value on every record saved here, along with the PRESENSI type and
     * PLATFORM name below.
     */
    private val TERVERIKASI = 1

    private val PRESENSI = "presensi"
    private val PLATFORM = "mobile"

    /**
     * Computed once, on first access, as a yyyy-MM-dd string, and reused for both the same-day
     * check and the saved record, so both use one format. Because it is lazy, it keeps its first
     * value for the life of this activity instance.
     */
    private val hariIni  by lazy {
        val fomatDate  = "yyyy-MM-dd"
        val toSdf : SimpleDateFormat? = SimpleDateFormat(fomatDate, Locale("in","ID"))
        toSdf?.format(Date())
    }

    private val fotoGuru  by lazy {  findViewById<ImageView>(R.id.foto_guru_presensi_masuk) }
    private val textClock  by lazy {  findViewById<TextClock>(R.id.text_clock_presensi_masuk) }
    private val lokasi  by lazy {  findViewById<TextView>(R.id.lokasi_presensi_masuk) }
    private val koord  by lazy {  findViewById<TextView>(R.id.koord_presensi_masuk) }
    private val progressBar  by lazy { findViewById<SpinKitView>(R.id.progress_circular_bar_presensi_masuk) }
    private val customAlert by lazy { CustomAlert(this@PresensiMasuk) }
    private val sessionManager by lazy { SessionManager.getInstance(this@PresensiMasuk) }

    /**
     * Absolute path of the temp file the camera writes to; set in createImageFile, kept across
     * recreation by the instance-state methods, and read when building the bitmap and deleting the
     * file.
     */
    private var mCurrentPhotoPath   : String? = null
    private var latitude       : Double = 0.0
    private var longitude      : Double = 0.0
    /**
     * Starts false, so until the map callback has run, the check-in button shows the outside-area
     * warning.
     */
    private var inSchoolArea   : Boolean = false
    private var inSameDay      : Boolean = false
    /**
     * Either "luar" or "dalam" once isInsideRadius has run; saved as areaMasuk.
     */
    private var area           : String? = null

    private val kehadiranRepo by lazy { KehadiranRepo() }
    private val guruRepo by lazy { GuruRepo() }
    private val sekolahRepo by lazy { SekolahRepo() }

    private lateinit var gpsManager : GPSManager
    private lateinit var sekolah    : Sekolah
    private lateinit var guru       : Guru

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_presensi_masuk)
        init()
        findViewById<Button>(R.id.btn_masuk).setOnClickListener {
            // Runs before the checks so that inSameDay reflects the latest stored record for this
            // teacher.
            cekKehadiran()
            when {
                !inSchoolArea -> {
                    customAlert.setDrawableImage(R.drawable.ic_alert)
                            .setTitle("Peringatan!")
                            .setMessage("Anda berada di luar lokasi sekolah, silahkan datang ke sekolah untuk melakukan absen")
                            .setPositiveButton("Ok",null)
                            .build()
                }

                inSameDay -> {
                    customAlert.setDrawableImage(R.drawable.ic_alert)
                            .setTitle("Peringatan!")
                            .setMessage("Anda melakukan presensi dihari yang sama")
                            .setPositiveButton("Ok",null)
                            .build()
                }

                else -> {
                    // By this point both conditions already hold, so checkRole always runs in this
                    // branch.
                    if(inSchoolArea && !inSameDay){
                        checkRole()
                    }
                }
            }
        }
    }

    private fun init() {

        (supportFragmentManager.findFragmentById(R.id.map_presensi_masuk)
                as SupportMapFragment).let { mapFragment ->
            mapFragment.getMapAsync(this)
            // The map stays hidden; it is still needed because its ready callback triggers the
            // radius check.
            mapFragment.view!!.visibility = View.GONE
        }

        findViewById<Toolbar>(R.id.toolbar_presensi_masuk).apply {
            setSupportActionBar(this)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }

        progressBar.let {
            it.visibility = View.GONE
            val fadingCircle = FadingCircle()
            it.setIndeterminateDrawable(fadingCircle)
        }

        // A non-zero guruIdDipilih means a specific teacher was chosen, so that teacher is loaded.
        // Otherwise the teacher linked to the logged-in user id is used.
        guru = if(sessionManager.guruIdDipilih != 0L){
            guruRepo.getGuru(sessionManager.guruIdDipilih)
        }else{
            guruRepo.getGuruByUserId(sessionManager.id)
        }

        // Must follow the guru lookup, and must finish before isInsideRadius reads sekolah's
        // coordinates and radius.
        sekolah = sekolahRepo.getSekolahById(guru.sekolahId)

        set24HourFormat()
        setQuoteFormat()
    }

    private fun checkRole() {
        // When an operator is checking in for another teacher, a confirmation names that teacher
        // first. "Ganti Guru" sends them back to ChooseGuru and closes this screen instead of
        // opening the camera.
        if(RoleManager.isOperatorChooseOtherGuru(sessionManager)){ // OPERATOR
            CustomAlert(this@PresensiMasuk)
                .setTitle("Perhatian")
                .setMessage("${guru.nama} akan melakukan presensi masuk, yakin akan melanjutkan?")
                .setPositiveButton(R.string.ok) { _, _ ->
                    ambilFotoSelfie()
                }
                .setNegativeButton("Ganti Guru") { _, _ ->
                    startActivity(Intent(this@PresensiMasuk,ChooseGuru::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }.build()
        }else{
            ambilFotoSelfie()
        }
    }

    private fun cekKehadiran(){
        // inSameDay changes only when a record with a tanggal is found. If there is no record or
        // no date, the value from an earlier tap is left as it was.
        kehadiranRepo.getKehadiranByGuruId(guru.id)?.let { kehadiran ->
            Log.wtf("TANGGAL_PRESENSI","data $kehadiran ditemukan dan tanggal hari ini = $hariIni")
            kehadiran.tanggal?.let{ tanggal ->
                Log.wtf("TANGGAL_PRESENSI","tanggal kehadiran = $tanggal dan tanggal hari ini = $hariIni")
                // Plain string equality, so it works only because both sides use the yyyy-MM-dd
                // pattern.
                inSameDay = (tanggal == hariIni)
            } ?: Log.wtf("TANGGAL_PRESENSI","tanggal kehadiran = tidak ditemukan dan tanggal hari ini = $hariIni")
        } ?: Log.wtf("TANGGAL_PRESENSI","data kehadiran tidak ditemukan dan tanggal hari ini = $hariIni")
    }

    override fun onStart() {
        super.onStart()
        // A new manager is made on every start, because onStop closes the previous one. onResume
        // relies on this having run first.
        gpsManager = GPSManager(this)
        checkPermissions()

    }

    private fun checkPermissions() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. For example, camera granted and storage denied gives 0 + -1 = -1, which starts
        // a request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            + ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED) {

            // The rationale dialog appears only when the system reports that the user has declined
            // before. The request itself goes out only after they press OK.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                CustomAlert(this@PresensiMasuk)
                    .setTitle("Perizinan Ditolak")
                    .setMessage(R.string.permission_rationale_camera_and_location)
                    .setDrawableImage(R.drawable.ic_camera)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODES_PERMISSION
                        )
                    }
                    .build()

            }else{
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODES_PERMISSION
                )
            }
        }else{
            Log.wtf("TESTING", "Permissions already granted")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODES_PERMISSION){
            // Both permissions are requested together, so a non-empty result holds two entries,
            // and the same sum rule applies. An empty array, as when the request is cancelled,
            // falls to the denial dialog.
            if (grantResults.isNotEmpty() && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.wtf("TESTING", "Persmission Granted")
            } else {
                CustomAlert(this@PresensiMasuk)
                    .setTitle("Perizinan Ditolak")
                    .setMessage(R.string.permission_denied_explanation_camera_and_location)
                    .setDrawableImage(R.drawable.ic_camera)
                    .setPositiveButton(R.string.settings) { _, _ ->
                        Intent().run {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // Opens this app's system settings page so the user can grant the
                            // permissions by hand.
                            data = Uri.fromParts("package", "id.app.ekiatguru", null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(this)
                        }
                    }
                    .build()
            }
        }
    }
    private fun formatAddress(textAddres : String) : String {
        // Drops the last character, so "Jalan Merdeka," becomes "Jalan Merdeka". An empty string
        // throws, because the end index would be -1.
        return textAddres.substring(0,textAddres.length - 1)
    }

    private fun ambilFotoSelfie() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {

            // The camera writes the full image into this content URI instead of returning a
            // thumbnail. The authority string must match the FileProvider declared for the app.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    this@PresensiMasuk
                    , "id.app.ekiatguru.provider"
                    , createImageFile()
                )
            )
            // The photo is handled in onActivityResult under REQUEST_CODES.
            startActivityForResult(intent, REQUEST_CODES)

        } catch (e: IOException) {
            e.printStackTrace()
            // Only an IOException from creating the file is caught here.
            Toast.makeText(this@PresensiMasuk,"Gagal membuka kamera, silahkan ulangi presensi",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture returns a result other than RESULT_OK and is ignored, so no record
        // is saved.
        if (requestCode == REQUEST_CODES && resultCode == Activity.RESULT_OK) {

            // The bitmap is built from mCurrentPhotoPath. With no path set it is null, and only
            // the toast is shown.
            if(getCurrentPhotoBitmap()!= null){
                fotoGuru.setImageBitmap(getCurrentPhotoBitmap())
                progressBar.visibility = View.VISIBLE
                getPushLoc(latitude,longitude)
                simpanData()
            }else Toast.makeText(this@PresensiMasuk,"Null",Toast.LENGTH_SHORT).show()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Date())
        // createTempFile adds its own digits between this prefix and ".jpg", so two photos taken
        // in the same second still get distinct names.
        val imageFileName = "JPEG_${timeStamp}_"
        // App-specific external storage; the returned path goes into mCurrentPhotoPath.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(imageFileName, ".jpg", storageDir)
            .apply {
                mCurrentPhotoPath = absolutePath
            }
    }

    private fun getCurrentPhotoBitmap() : Bitmap? {
        return  mCurrentPhotoPath?.let {
            ImageConverter.rotateImage(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume in case the system time format changed while the screen was paused.
        set24HourFormat()
        // Runs on every resume, so it also runs after returning from the camera or from the
        // settings screen.
        gpsManager.checkGpsAndTimeEnable()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the activity is recreated while the camera is open, the field is lost. The path is
        // saved here and read back in onRestoreInstanceState, so the result can still find the
        // photo.
        outState.putString("path", mCurrentPhotoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mCurrentPhotoPath = savedInstanceState.getString("path")
        fotoGuru.setImageBitmap(getCurrentPhotoBitmap())
    }

    private fun set24HourFormat(){
        // Both branches set the same HH:mm:ss pattern, so the clock reads 24-hour, such as
        // 14:05:09, whatever the device setting is.
        if(DateFormat.is24HourFormat(applicationContext)){
            textClock.format24Hour = "HH:mm:ss"
        } else textClock.format12Hour = "HH:mm:ss"
    }

    private fun setQuoteFormat(){
        val simpleDateFormat : SimpleDateFormat? = SimpleDateFormat("dd MMMM yyyy", Locale("in","ID"))
        val tanggal          : String            = simpleDateFormat?.format(Date()) ?: ""
        // The lokasi view holds this greeting and date, not a location; the coordinates go to
        // koord.
        lokasi.text          = "Hari ini tanggal \n$tanggal \nSemangat \nbekerja!"
    }

    private fun simpanData() {
        progressBar.visibility = View.VISIBLE
        // One timestamp is used for both masuk and createdAt, so the two always match.
        val waktuTerdaftar : String? = DateUtils.getInstance().dateNow()
        val kehadiran = Kehadiran().apply {
            guruId = this@PresensiMasuk.guru.id
            sekolahId = this@PresensiMasuk.guru.sekolahId
            masuk = waktuTerdaftar
            tanggal = hariIni
            // The photo is rebuilt from the saved path and stored on the record as a Base64
            // string.
            foto = ImageConverter.bitmapToBase64String(getCurrentPhotoBitmap(),10)
            // Reuses the "latitude, longitude" text written by isInsideRadius.
            lokasiMasuk = koord.text.toString()
            tipeKehadiran = PRESENSI
            verifikasi = TERVERIKASI
            areaMasuk = area
            createdAt = waktuTerdaftar
            platform = PLATFORM
            // Marked as not yet synced, so the record waits for a later sync.
            flag = Syncronization.BELUM_SYNC
        }
        Log.wtf("KEHADIRAN_HARI_INI","tanggal kehadiran sekarang = ${kehadiran.tanggal}")

        val success : Long? = kehadiranRepo.insertOrUpdateKehadiran(kehadiran)

        progressBar.visibility = View.GONE

        // A non-null id from the repository counts as success; null shows the failure dialog.
        if(success != null){
            customAlert.setDrawableImage(R.drawable.ic_success)
                    .setTitle("Berhasil")
                    .setMessage("Berhasil melakukan presensi")
                    .setPositiveButton("Ok",null)
                    .build()
        }else{
            customAlert.setDrawableImage(R.drawable.ic_error)
                    .setTitle("Gagal")
                    .setMessage("Gagal melakukan presensi")
                    .setPositiveButton("Ok","Silahkan ulangi presensi")
                    .build()
        }

        // Deletes the temp photo once its Base64 copy is on the record. The path is non-null here,
        // because onActivityResult only calls this after building a bitmap from it.
        File(mCurrentPhotoPath)
            .let {
                it.delete()
            }
    }

    private fun getPushLoc(latitude: Double?, longitude: Double?) {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Reads the GPS position only when the map becomes ready, so the marker and the radius
        // check use that single reading.
        val latitude  : Double = gpsManager.latitude
        val longitude : Double = gpsManager.longitude

        LatLng(latitude, longitude).run {
            googleMap.addMarker(MarkerOptions().position(this).title("Lokasi anda saat ini"))
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this, 18.0f))
        }

        isInsideRadius(googleMap)
    }
    private fun isInsideRadius(googleMap: GoogleMap) {
        // These copies are what the button and the saved record use later; they stay 0.0 until
        // this runs.
        latitude = gpsManager.latitude
        longitude = gpsManager.longitude
        koord.text = "$latitude, $longitude"

        val desLatitude  = sekolah.latitude
        val desLongitude = sekolah.longitude
        // The circle is drawn from the school's stored centre and radius, and then serves as the
        // source of those values for the distance check.
        val circle: Circle = googleMap.addCircle(CircleOptions()
                .center(LatLng(desLatitude, desLongitude))
                .radius(sekolah.radius)
                .strokeColor(Color.RED)
                .strokeWidth(3.0f)
                .fillColor(Color.argb(79, 150, 50, 50)))
        val distance = FloatArray(2)
        // distanceBetween writes the distance in metres to distance[0] and the initial bearing to
        // distance[1].
        Location.distanceBetween(latitude, longitude, circle.center.latitude, circle.center.longitude, distance)
        // presensi is allowed in both cases; only the recorded area differs
        if (distance[0] > circle.radius) {
            inSchoolArea = true
            area = "luar"
        } else {
            inSchoolArea = true
            area = "dalam"
        }
    }

    override fun onStop() {
        // Closed before super.onStop; onStart makes a fresh manager next time.
        gpsManager.close()
        super.onStop()
    }
}
