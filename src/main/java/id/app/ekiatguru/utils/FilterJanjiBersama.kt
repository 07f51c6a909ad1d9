/*
 * Tests whether a date string lies inside a JanjiBersama's period, with both bounds inclusive.
 */
package id.app.ekiatguru.utils

import id.app.ekiatguru.data.model.JanjiBersama

class FilterJanjiBersama {

    companion object {

        @JvmStatic
        fun isInPeriode(tanggalPeriode: String, janjiBersama: JanjiBersama):Boolean {

            // Uses plain string comparison, so all three dates must share one sortable format, and
            // a null bound throws.
            return janjiBersama.periodeMulai!! <= tanggalPeriode && janjiBersama.periodeSelesai!!>=tanggalPeriode

        }

    }
}
