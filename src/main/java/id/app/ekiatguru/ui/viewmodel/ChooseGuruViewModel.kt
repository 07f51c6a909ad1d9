package id.app.ekiatguru.ui.viewmodel

import androidx.lifecycle.ViewModel
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.ucFirst

class ChooseGuruViewModel(sm: SessionManager) : ViewModel()
{
    /**
     * Property initializers run before init, so guru is loaded and guruList is empty before
     * populateData fills it.
     */
    var guru = GuruRepo().getGuruByUserId(sm.id)
    var upperCaseGuruList: List<String> = emptyList()
    var guruIdDipilih: Long = 0L
    var guruList: MutableList<Guru> = ArrayList()

    init {
        sm.removeChooseGuruId()
        populateData()
        // Must follow populateData, since it maps the finished guruList into display labels.
        reformatData()
    }

    fun populateData(){

        // Placeholder entry shown as the default selection
        val blankItem = Guru()
        blankItem.nama = "Pilih Guru"
        blankItem.id = 0

        guruList.add(blankItem)
        // An operator without a Guru record has no school, so only the placeholder is listed.
        guru?.let { guruList.addAll(GuruRepo().getGuruBySekolahId(it.sekolahId)) }
    }

    private fun reformatData()
    {
        upperCaseGuruList = guruList.map { guru ->
            when (guru.id) {
                // Id 0 marks the placeholder.
                0L -> guru.nama.ucFirst()
                else -> when(guru.user.target.role){
                    "operator_sekolah" -> guru.nama + " (Operator)"
                    else -> guru.nama
                }
            }
        }
    }
}
