/*
 * Builds and shows a filter dialog with month, year and item spinners, then hands the chosen
 * values to a FilterEvent listener. Callers chain setList and any visibility calls, then call
 * build last, because build reads listItem and shows the dialog. The month spinner starts on the
 * current month and the year spinner on the current year, while the listener picks the starting
 * item. On OK the listener receives a list indexed by the BULAN, YEAR and LIST constants.
 */
package id.app.ekiatguru.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import id.app.ekiatguru.R
import id.app.ekiatguru.utils.interfaces.FilterEvent

class FilterList<T>(context: Context, filterEvent: FilterEvent<T>){

    /**
     * Lazy because inflater is declared below, so the view is inflated on first use, after
     * construction.
     */
    private val mView by lazy { inflater.inflate(R.layout.dialog_filter_month, null) }
    private var listener: FilterEvent<T> = filterEvent
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var contextIn: Context = context
    /**
     * Current month as 1 to 12, which build turns into a zero-based spinner index.
     */
    private val bulanFilter: Long = DateUtils.dateUtils.getMonthNumeric(DateUtils.dateUtils.dateNow()).toLong()
    private var alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
    private var listItem: ArrayList<T> = ArrayList()

    fun setVisible(viewId: Int):FilterList<T>{
        mView.findViewById<LinearLayout>(viewId).visibility = View.VISIBLE
        return this
    }

    fun setVisibleGone(viewId: Int):FilterList<T> {
        mView.findViewById<Spinner>(viewId).visibility = View.GONE
        return this
    }

    fun setList(list: ArrayList<T>):FilterList<T>{
        listItem = list
        return this
    }

    fun build(): FilterList<T> {

        val spinnerBulan = mView.findViewById<Spinner>(R.id.search_bulan)
        val spinnerTahun = mView.findViewById<Spinner>(R.id.search_tahun)
        val spinnerList = mView.findViewById<Spinner>(R.id.search_guru)

        // For March, bulanFilter is 3, so index 2 selects "Maret".
        setAdapter(spinnerBulan, (bulanFilter - 1).toInt(), monthList())
        // Index 1 is the current year in yearList.
        setAdapter(spinnerTahun, 1, yearList())
        setAdapter(spinnerList, listener.setSelectedFilter(listItem),listItem)

        alertBuilder.setTitle("Filter")
        alertBuilder.setView(mView)
        // The month is sent as a zero-based position, the year as its string and the item as the
        // selected object.
        alertBuilder.setPositiveButton("OK") { _, _ ->
            val returnData = ArrayList<Any>()
            returnData.add(spinnerBulan.selectedItemPosition)
            returnData.add(spinnerTahun.selectedItem)
            returnData.add(spinnerList.selectedItem)
            listener.onClickFilter(returnData)
        }
        alertBuilder.show()

        return this
    }

    private fun setAdapter(spinner: Spinner, selectedId:Int, list:List<*>){
        val adapter = ArrayAdapter(contextIn, android.R.layout.simple_spinner_dropdown_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(selectedId)
    }

    private fun monthList():ArrayList<String>{
        val list = ArrayList<String>()
        list.add("Januari")
        list.add("Februari")
        list.add("Maret")
        list.add("April")
        list.add("Mei")
        list.add("Juni")
        list.add("Juli")
        list.add("Agustus")
        list.add("September")
        list.add("Oktober")
        list.add("November")
        list.add("Desember")
        return list
    }

    /**
     * Only the previous and current years are offered, in that order.
     */
    private fun yearList():ArrayList<String>{
        val year = DateUtils.getYear(DateUtils.dateUtils.dateNow()).toInt()
        val yearEpoch = ArrayList<String>()
        yearEpoch.add((year - 1).toString())
        yearEpoch.add(year.toString())
        return yearEpoch
    }

    /**
     * Positions of each value in the list passed to onClickFilter.
     */
    companion object{
        @JvmStatic
        val BULAN = 0
        @JvmStatic
        var YEAR = 1
            private set
        @JvmStatic
        var LIST = 2
            private set
    }

}
