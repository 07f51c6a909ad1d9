/*
 * Reformats an EditText's content with comma thousands separators as the user types.
 * afterTextChanged removes itself before changing the text, because setText would otherwise fire
 * this watcher again. It then rewrites the text through getDecimalFormat, moves the cursor to the
 * end and adds itself back. trimCommaOfString strips the separators to recover a plain number
 * string.
 */
package id.app.ekiatguru.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousand implements TextWatcher {

    EditText editText;

    public NumberTextWatcherForThousand(EditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try
        {
            editText.removeTextChangedListener(this);
            String value = editText.getText().toString();
            if (value != null && !value.equals(""))
            {
                // A leading dot becomes "0.", and a leading zero not followed by a dot clears the
                // field, so typing "05" empties it.
                if (value.startsWith("."))
                {
                    editText.setText("0.");
                }
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("");
                }
                // Reads the possibly changed text back and drops existing commas, so formatting
                // always starts from bare digits.
                String str = editText.getText().toString().replaceAll(",", "");
                if (!value.equals(""))
                {
                    editText.setText(getDecimalFormat(str));
                }
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
            return;
        }
        catch (Exception ex)
        {
            // Adding the listener back here keeps formatting active after a failure. An empty
            // string reaching getDecimalFormat throws StringIndexOutOfBoundsException and ends up
            // here.
            ex.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Splits on "." and walks the integer part right to left, putting a comma before every third
     * digit. Example: "1234567.89" gives "1,234,567" and then ".89". For "1234." the tokenizer
     * gives one token, so the trailing-dot branch keeps the dot, and the result is "1,234.".
     */
    public static String getDecimalFormat(String value)
    {
        StringTokenizer lst = new StringTokenizer(value, ".");
        String str1 = value;
        String str2 = "";
        if (lst.countTokens() > 1)
        {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }
        String str3 = "";
        int i = 0;
        int j = str1.length() - 1;
        if (str1.charAt(str1.length() - 1) == '.')
        {
            j--;
            str3 = ".";
        }
        for (int k = j; k >= 0; k--)
        {
            if (i == 3) {
                str3 = "," + str3;
                i = 0;
            }
            str3 = str1.charAt(k) + str3;
            i++;
        }
        if (str2.length() > 0) {
            str3 = str3 + '.' + str2;
        }
        return str3;
    }

    /**
     * Removes every comma, so "1,234,567" becomes "1234567"; text without commas is returned as
     * is.
     */
    public static String trimCommaOfString(String string) {
        if(string.contains(",")){
            return string.replace(",","");
        }else{
            return string;
        }
    }

}
