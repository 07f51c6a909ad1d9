/*
 * Converts date strings between the app's display form (dd-MM-yyyy) and its international form
 * (yyyy-MM-dd, optionally followed by HH:mm:ss). It also computes day and time differences,
 * compares dates and times, and reports values for the current month. Most methods detect a time
 * part by looking for a space. They hand the string to formatInternationalTimeToDate or
 * formatInternationalWithoutTimeToDate, then work on the resulting Date with Calendar or another
 * SimpleDateFormat. Parse failures are printed and usually become "", 0, false or null. Some
 * methods pass a null Date on, and it throws there. Many formatters use the Indonesian locale; the
 * rest use the device default.
 */
package id.app.ekiatguru.utils;

import android.util.Log;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Instance handed out by getInstance. Instance methods read no instance fields, so any
     * instance gives the same results, and the static methods need none.
     */
    public static DateUtils dateUtils;

    /**
     * Creates the instance on the first call and returns that same object afterwards, unless
     * something reassigns the public field.
     */
    public static DateUtils getInstance() {
        if (dateUtils == null) {
            dateUtils = new DateUtils();
            return dateUtils;
        }
        return dateUtils;
    }

    public String formatToInternational(String thisDate) {
        SimpleDateFormat sdf;
        // A space marks a trailing time part. The input and output patterns are chosen together,
        // so "dd-MM-yyyy HH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss" and a date alone stays date-only.
        boolean isTime = thisDate.contains(" ");
        SimpleDateFormat s;

        if (isTime)
            s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("in", "ID"));
        else
            s = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));

        try {
            // SimpleDateFormat parses leniently by default, so an out-of-range field such as month
            // 13 rolls into the next year instead of failing. Only text that cannot be read at all
            // reaches the catch and yields "".
            Date date = s.parse(thisDate);
            if (isTime)
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
            else
                sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));

            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String formatToReadable(String thisDate) {
        // Accepts only the full date-and-time international form. A date-only string fails here,
        // and the method returns "".
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
        try {
            Date date = s.parse(thisDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("in", "ID"));
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String formatToReadableWithoutTime(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        // A failed parse above leaves date null. format then throws, and this catch turns that
        // into "". Any time part is dropped by the output pattern.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Fungsi convert tanggal international (yyyy-MM-dd) ke tampil tanggal (dd-MM-yyyy)
    public String formatToReadableOnlyDate(String thisDate) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
        try {
            Date date = s.parse(thisDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String formatFromMonthYearToInternationalWithoutTime(String thisDate) {
        Date date;
        // The pattern has no day field, so parsing sets the day to 1. Month 03 of a year therefore
        // comes out as that year's "-03-01".
        SimpleDateFormat s = new SimpleDateFormat("MM/yyyy", new Locale("in", "ID"));
        try {
            date = s.parse(thisDate);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public Date formatInternationalWithoutTimeToDate(String date) {
        Date dateString = null;
        try {
            // No locale is given, so the device default is used. On unreadable text this returns
            // null instead of throwing, and a caller that uses the result without checking fails
            // later.
            dateString = new SimpleDateFormat("yyyy-MM-dd")
                    .parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public Date formatInternationalTimeToDate(String date) {
        Date dateString = null;
        try {
            dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Uses the same space test as the other methods. The returned Date is null when the text could
     * not be parsed.
     */
    public Date formatToDate(String date) {
        boolean isTime = date.contains(" ");
        Date dateString;
        if (isTime)
            dateString = formatInternationalTimeToDate(date);
        else
            dateString = formatInternationalWithoutTimeToDate(date);

        return dateString;
    }

    public String getLastDayOfMonthFromInternationalWithoutTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTake = formatInternationalWithoutTimeToDate(date);
        Calendar calendar = Calendar.getInstance();
        // A parse failure leaves dateTake null, and setTime throws because nothing here catches
        // it.
        calendar.setTime(dateTake);
        // getActualMaximum returns the real length of that month, from 28 to 31, so any date in a
        // leap-year February yields day 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfMonth = calendar.getTime();
        return formatter.format(lastDayOfMonth);
    }

    public String getDayFromInternationalTime(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        // "EEEE" prints the full weekday name in Indonesian. Input must parse, because a null date
        // reaches format outside any try.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", new Locale("in", "ID"));
        return dateFormat.format(date);
    }

    public long getDayNumericalFromInternationalTime(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Log.wtf("hariDariMingguTanggal", String.valueOf(date));
        Log.wtf("hariDariMinggu", String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)));

        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so a Monday returns 2.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public long getTanggalFromInternationalTime(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        // "d" prints the day of month without a leading zero. parseLong then turns it into a value
        // from 1 to 31.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d", new Locale("in", "ID"));

        return Long.parseLong(dateFormat.format(date));
    }

    public String dateTomorrow(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries into the month and year, so the last day of a month moves to the first day
        // of the next one.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date besok = calendar.getTime();

        // The output always has a time part. A date-only input comes out with 00:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(besok);
    }

    public String dateYesterday(String thisDate) {
        Date date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            date = formatInternationalTimeToDate(thisDate);
        else
            date = formatInternationalWithoutTimeToDate(thisDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Works like dateTomorrow but one day back, so the first of a month becomes the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date besok = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(besok);
    }

    public String dayDiff(String dateStart, String dateFinish) {
        try {
            Date d1, d2;
            boolean isTime = dateStart.contains(" ");

            if (isTime)
                d1 = formatInternationalTimeToDate(dateStart);
            else
                d1 = formatInternationalWithoutTimeToDate(dateStart);

            boolean isTime2 = dateFinish.contains(" ");

            if (isTime2)
                d2 = formatInternationalTimeToDate(dateFinish);
            else
                d2 = formatInternationalWithoutTimeToDate(dateFinish);

            // Two inputs two days apart at the same clock time give 172800000 ms. That becomes
            // 172800 s, then 2 days, then 3 after the +1, so the result is "3 hari". Integer
            // division drops a partial day, so 36 hours counts as 1 before the +1.
            long selisih = d2.getTime() - d1.getTime();
            selisih = selisih / 1000;
            selisih = selisih / (60 * 60 * 24); // detik dibagi 1 hari
            // The added day counts both endpoints, so equal inputs give "1 hari". A finish before
            // the start is not clamped, so the count can be zero or negative.
            selisih = selisih + 1;

            return selisih + " hari";


        } catch (Exception e) {
            // A parse failure leaves d1 or d2 null. The getTime call then throws, and this catch
            // returns "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Counts days from start to finish, both included, skipping Sundays. From a Monday to the
     * next Monday the loop visits 8 days, one of them a Sunday, which gives "7 hari". A finish
     * before the start gives "0 hari".
     */
    public String dayDiffExcludeSunday(String dateStart, String dateFinish) {
        try {
            Date d1, d2;
            boolean isTime = dateStart.contains(" ");

            if (isTime)
                d1 = formatInternationalTimeToDate(dateStart);
            else
                d1 = formatInternationalWithoutTimeToDate(dateStart);

            boolean isTime2 = dateFinish.contains(" ");

            if (isTime2)
                d2 = formatInternationalTimeToDate(dateFinish);
            else
                d2 = formatInternationalWithoutTimeToDate(dateFinish);

            long selisih;
            int i = 0;
            Calendar startCal, endCal;
            startCal = Calendar.getInstance();
            endCal = Calendar.getInstance();
            startCal.setTime(d1);
            endCal.setTime(d2);
            // The loop runs while start is not after finish, so equal start and finish count that
            // one day, unless it is a Sunday.
            while (!startCal.after(endCal)) {
                if (Calendar.SUNDAY != startCal.get(Calendar.DAY_OF_WEEK)) {
                    i++;
                }
                // Each step keeps the start's time of day. The finish day itself is counted only
                // when the finish time is not earlier than that time.
                startCal.add(Calendar.DAY_OF_MONTH, 1);
            }
            selisih = i;

            return selisih + " hari";


        } catch (Exception e) {
            // A null Date from a failed parse makes setTime throw, and the method ends here with
            // "".
            e.printStackTrace();
        }
        return "";
    }

    public String dateDiff(String dateStart, String dateFinish) {
        try {
            Date d1, d2;
            boolean isTime = dateStart.contains(" ");

            if (isTime)
                d1 = formatInternationalTimeToDate(dateStart);
            else
                d1 = formatInternationalWithoutTimeToDate(dateStart);

            boolean isTime2 = dateFinish.contains(" ");

            if (isTime2)
                d2 = formatInternationalTimeToDate(dateFinish);
            else
                d2 = formatInternationalWithoutTimeToDate(dateFinish);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // For 90061000 ms: seconds are 90061 % 60 = 1, minutes 1501 % 60 = 1, hours 25 % 24 =
            // 1 and days 1. The result is "1 hari, 1 jam, 1 Menit, 1 Detik".
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Under one full day the days part is left out. A negative difference also takes the
            // shorter form, with fields that are zero or negative.
            if (diffDays >= 1L) {
                return diffDays + " hari, " + diffHours + " jam, " + diffMinutes + " Menit, " + diffSeconds + " Detik";
            }

            return diffHours + " jam, " + diffMinutes + " Menit, " + diffSeconds + " Detik";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String dateDiffKehadiran(String dateStart, String dateFinish) {
        try {
            Date d1, d2;
            boolean isTime = dateStart.contains(" ");

            if (isTime)
                d1 = formatInternationalTimeToDate(dateStart);
            else
                d1 = formatInternationalWithoutTimeToDate(dateStart);

            boolean isTime2 = dateFinish.contains(" ");

            if (isTime2)
                d2 = formatInternationalTimeToDate(dateFinish);
            else
                d2 = formatInternationalWithoutTimeToDate(dateFinish);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // Splits the gap exactly as dateDiff does, in milliseconds truncated per unit.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // The parts are joined with colons, with no seconds and no zero padding. One day, one
            // hour and five minutes give "1:1:5"; five minutes alone give "0:5".
            if (diffDays >= 1L) {
                return diffDays + ":" + diffHours + ":" + diffMinutes;
            }

            return diffHours + ":" + diffMinutes;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public long dateDiffMinute(String dateStart, String dateFinish) {

        // Only a time of day is parsed, so both values fall on the same base day and the result is
        // the gap in clock time.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        try {
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateFinish);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // The division truncates, so 08:00:00 to 09:30:59 gives 90. A finish earlier than the
            // start gives a negative count. Parse failures return 0, the same value as equal
            // times.
            diff = diff / (60 * 1000);

            return diff;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public long dateDiffHour(String dateStart, String dateFinish) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        try {
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateFinish);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // Partial hours are dropped, so 08:00:00 to 09:59:00 gives 1.
            diff = diff / (60 * 60 * 1000);

            return diff;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public long dateDiffSize(String dateStart, String dateFinish) {
        try {
            Date d1, d2;
            boolean isTime = dateStart.contains(" ");

            if (isTime)
                d1 = formatInternationalTimeToDate(dateStart);
            else
                d1 = formatInternationalWithoutTimeToDate(dateStart);

            boolean isTime2 = dateFinish.contains(" ");

            if (isTime2)
                d2 = formatInternationalTimeToDate(dateFinish);
            else
                d2 = formatInternationalWithoutTimeToDate(dateFinish);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Returns whole days only, truncated toward zero, so 47 hours gives 1. A parse failure
            // leaves a null date, the subtraction throws, and the method returns 0.
            return diffDays;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public String dateNow() {
        // Uses the default locale and time zone. The string has the same yyyy-MM-dd HH:mm:ss form
        // the parsing methods here accept.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Accepts either international form, as getYear does.
     */
    public static String getMonth(String date) {
        SimpleDateFormat s = new SimpleDateFormat(date.contains(" ") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", new Locale("in", "ID"));

        try {
            Date thisDate = s.parse(date);
            // "MMM" gives the short month name in the Indonesian locale. A parse failure ends in
            // the catch with "".
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", new Locale("in", "ID"));
            return sdf.format(thisDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getFullMonth(String date) {

        String thisDate = date;
        boolean isTime = thisDate.contains(" ");
        Date d = null;
        SimpleDateFormat s;
        // If either parse fails, d stays null. format(null) in the next try then throws, and the
        // method returns "".
        if (isTime) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
            try {
                d = s.parse(thisDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            s = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
            try {
                d = s.parse(thisDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        try {
            // "MMMM" gives the full month name in Indonesian.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale("in", "ID"));
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    public static String getYear(String date) {
        String thisDate = date;
        boolean isTime = thisDate.contains(" ");
        Date d = null;
        SimpleDateFormat s;
        if (isTime) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
            try {
                d = s.parse(thisDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            s = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
            try {
                d = s.parse(thisDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Same parsing as getFullMonth, but the output is only the year digits. A null d likewise
        // leads to "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy", new Locale("in", "ID"));
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public long getMonthNumeric(String date) {
        Date d;
        String thisDate = date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            d = formatInternationalTimeToDate(date);
        else
            d = formatInternationalWithoutTimeToDate(date);

        // "MM" prints a two-digit month, so parseLong turns "03" into 3. The range is 1 to 12,
        // unlike the zero-based Calendar.MONTH.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM", new Locale("in", "ID"));
        return Long.parseLong(dateFormat.format(d));
    }

    public long getYearNumeric(String date) {
        Date d;
        String thisDate = date;
        boolean isTime = thisDate.contains(" ");

        if (isTime)
            d = formatInternationalTimeToDate(date);
        else
            d = formatInternationalWithoutTimeToDate(date);

        // Prints the year and parses it to a number. A null d from a failed parse makes format
        // throw, and nothing here catches it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", new Locale("in", "ID"));
        return Long.parseLong(dateFormat.format(d));
    }

    public long compareDates(String dateOne, String dateTwo) {
        long result = 0;
        Date date1;
        Date date2;
        if (dateOne.contains(" "))
            date1 = formatInternationalTimeToDate(dateOne);
        else
            date1 = formatInternationalWithoutTimeToDate(dateOne);

        if (dateTwo.contains(" "))
            date2 = formatInternationalTimeToDate(dateTwo);
        else
            date2 = formatInternationalWithoutTimeToDate(dateTwo);

        // For two non-null dates exactly one of after, before and equals holds. The result is 1
        // when the first is later, 2 when it is earlier, and 3 when both are the same millisecond.
        // A failed parse leaves a null date, and after throws uncaught.
        if (date1.after(date2)) {
            Log.wtf("compare date", "Date1 is after Date2");
            result = 1;
        }

        if (date1.before(date2)) {
            Log.wtf("compare date", "Date1 is before Date2");
            result = 2;
        }

        if (date1.equals(date2)) {
            Log.wtf("compare date", "Date1 is equal Date2");
            result = 3;
        }

        return result;
    }

    public long compareTime(String dateOne, String dateTwo) {

        long result = 0;

        try {
            // Only the time of day is parsed, so the comparison is by clock time alone. The codes
            // 1, 2 and 3 mean the same as in compareDates, and 0 is left when a parse fails.
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm:ss");
            Date time1 = parser.parse(dateOne);
            Date time2 = parser.parse(dateTwo);
            System.out.println("Time1 " + parser.format(time1));
            System.out.println("Time2 " + parser.format(time2));
            System.out.println();

            if (time1.after(time2)) {
                Log.wtf("Compare time", "Masuk lebih besar dari keluar");
                result = 1;
            }

            if (time1.before(time2)) {
                Log.wtf("compare date", "Masuk lebih kecil dari keluar");
                result = 2;
            }

            if (time1.equals(time2)) {
                Log.wtf("compare date", "Masuk sama dengan keluar");
                result = 3;
            }

            System.out.println();
        }catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean betweenDate(String dateKehadiran, String dateBegin, String dateFinish) {
        boolean res;

        Log.wtf("dateKehadiran", dateKehadiran);
        Log.wtf("dateBegin", dateBegin);
        Log.wtf("dateFinish", dateFinish);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        Date d, start, end;
        try {
            d = df.parse(dateKehadiran);
            start = df.parse(dateBegin);
            end = df.parse(dateFinish);

            // Both bounds are exclusive, so a date equal to dateBegin or dateFinish gives false.
            // All three inputs must be dd-MM-yyyy.
            res = d.after(start) && d.before(end);

            return res;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean betweenDateInternational(String dateKehadiran, String dateBegin, String dateFinish) {
        boolean res;

        Log.wtf("dateKehadiran", dateKehadiran);
        Log.wtf("dateBegin", dateBegin);
        Log.wtf("dateFinish", dateFinish);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d, start, end;
        try {
            d = df.parse(dateKehadiran);
            start = df.parse(dateBegin);
            end = df.parse(dateFinish);

            // Same strict check as betweenDate, for yyyy-MM-dd input. Unparseable text returns
            // false.
            res = d.after(start) && d.before(end);

            return res;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols(new Locale("in", "ID"));
        String[] months = dfs.getMonths();
        // num is zero-based, like Calendar.MONTH, so 0 gives the Indonesian name of the first
        // month. Any value outside 0 to 11 returns "wrong".
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    public static int getMonthFromDate() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so the first month of the year returns 0.
        int month = cal.get(Calendar.MONTH);

        return month;
    }

    public static String getMonthNameFromDate() {
        int monthNum = getMonthFromDate();
        String month = "wrong";
        // Unlike getMonthForInt, these symbols use the device default locale, so the name's
        // language follows the device setting.
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (monthNum >= 0 && monthNum <= 11) {
            month = months[monthNum];
        }
        return month;
    }

    public static int getYearFromDate() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);

        return year;
    }

    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Only the day changes; the current time of day stays, and the output prints the date
        // alone.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = calendar.getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
        return sdf1.format(firstDayOfMonth);
    }

    public static String getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum picks the current month's real length, from 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
        return sdf1.format(calendar.getTime());
    }

    public static String getActualDay() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
        return sdf1.format(calendar.getTime());
    }

    public static String getMonthYear() {
        Calendar calendar = Calendar.getInstance();
        // Produces the same MM/yyyy form that formatFromMonthYearToInternationalWithoutTime
        // parses.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/yyyy", new Locale("in", "ID"));
        return sdf1.format(calendar.getTime());
    }
}
