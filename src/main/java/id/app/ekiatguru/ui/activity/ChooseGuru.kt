/*
 * Lets the user pick a guru from a searchable spinner and then opens Home. The spinner shows the
 * view model's upper-cased list, and each selection stores the matching Guru id in the view model.
 * Pressing the button runs signIn. signIn refuses to continue while no id is chosen, and it only
 * writes to the session when the choice differs from the current guru.
 */
package id.app.ekiatguru.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.ui.viewmodel.ChooseGuruViewModel
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.SessionManager

class ChooseGuru : AppCompatActivity() {

    private val masuk by lazy { findViewById<Button>(R.id.chooseGuruMasuk) }
    private val searchGuru by lazy { findViewById<SearchableSpinner>(R.id.chooseGuruSpinner) }
    /**
     * The same session instance goes to the view model factory and to signIn's setChooseGuruId
     * call.
     */
    internal val session by lazy { SessionManager.getInstance(this) }
    private val viewModel by lazy {
        // A custom factory is needed because ChooseGuruViewModel takes the session as a
        // constructor argument, which the default provider cannot supply.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ChooseGuruViewModel(session) as T
            }
        }).get(ChooseGuruViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_guru)
        // setInit must run after setContentView, because the lazy spinner is looked up with
        // findViewById on first access.
        setInit()
        searchGuru.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position indexes guruList while the adapter displays upperCaseGuruList, so
                // both lists must keep the same order and length.
                viewModel.guruIdDipilih = (viewModel.guruList[position] as Guru).id
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        masuk.setOnClickListener {
            signIn()
        }
    }

    private fun setInit() {
        val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                viewModel.upperCaseGuruList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        searchGuru.adapter = adapter
    }

    fun signIn() {
        // An id of 0 counts as no guru chosen, so an alert is shown and Home is not opened.
        if (viewModel.guruIdDipilih == 0L) {
            CustomAlert(this)
                    .setTitle("Info")
                    .setDrawableImage(R.drawable.icon_login_sekolah)
                    .setMessage("Silahkan pilih guru terlebih dahulu...")
                    .setPositiveButton("Ok", null)
                    .build()
            return
        }
        // If the chosen id equals viewModel.guru.id, the session write is skipped, but Home still
        // opens.
        if (viewModel.guruIdDipilih != viewModel.guru.id) {
            session.setChooseGuruId(viewModel.guruIdDipilih)
        }
        startActivity(Intent(this, Home::class.java))
    }
}
