/*
 * Shows a date picker, optionally followed by a time picker, and writes the choice into a
 * TextView. The fluent setters for the text view, formatter and time option, and the constructor's
 * optional OnGetDate listener, set up the object before showDateDialog is called. When a date is
 * chosen, its formatted text goes to the view and to the listener. If dateWithTime is on, the time
 * picker then appends a time to whatever the view holds.
 */
package id.app.ekiatguru.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import id.app.ekiatguru.utils.interfaces.OnGetDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {

    public static DateTimePicker dateTimePicker;
    private Context context;
    private OnGetDate listener;
    private TextView textView;
    private Boolean dateWithTime = false;
    /**
     * The default output is day-month-year with two-digit day and month; for example, the fifth
     * day of the third month gives "05-03-" followed by the year.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));

    public DateTimePicker(Context context) {
        this.context = context;
    }

    public DateTimePicker(Context context, OnGetDate listener) {
        this.context = context;
        this.listener = listener;
    }

    public DateTimePicker setTextView(TextView tv){
        textView = tv;
        return this;
    }

    public DateTimePicker dateWithTime(Boolean types){
        this.dateWithTime = types;
        return this;
    }

    public DateTimePicker setFormatter(SimpleDateFormat formatter){
        this.dateFormatter = formatter;
        return this;
    }

    public DateTimePicker showDateDialog(){
        // The picker opens on the current date.
        final Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, the same as Calendar's, so it passes straight
                // through; the time fields keep the current time, which the date-only pattern
                // ignores.
                newDate.set(year, month, dayOfMonth);
                // setTextView must have been called first, because the view is written here
                // without a null check.
                textView.setText(dateFormatter.format(newDate.getTime()));
                if (listener != null) listener.onTaskCompleted(dateFormatter.format(newDate.getTime()));
                // The time picker opens only after the date text is written, so the appended time
                // comes after it.
                if (dateWithTime) showTimePicker();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        return this;
    }

    public DateTimePicker showTimePicker(){
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The existing text is kept and the time is appended to it; for example, text
                // "05-03-2024" with 9:07 chosen becomes "05-03-2024 09:07:00", and the seconds are
                // always 00.
                String oldData = textView.getText().toString();

                textView.setText(oldData + " "+ convertDate(hourOfDay) + ":" + convertDate(minute)+":00");
            }
        }, hour, minute, true);
        timePickerDialog.show();
        return this;
    }


    /**
     * Pads to two digits for values below 10, so 7 becomes "07" and 12 stays "12".
     */
    public String convertDate(int i){
        return (i >= 10)? i+"":"0"+i;
    }
}
