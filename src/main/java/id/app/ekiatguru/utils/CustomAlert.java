/*
 * Builds and shows a modal AlertDialog around an inflated custom layout that holds a title, a
 * message and an image button. The constructor inflates that view and prepares a non-cancelable
 * builder. The fluent setters either fill the view's widgets or record buttons on the builder. A
 * chain ends with build(), which attaches the view and shows the dialog.
 */
package id.app.ekiatguru.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import id.app.ekiatguru.R;

public class CustomAlert {

    private Context context;
    private View view;
    private Dialog dialog;
    private AlertDialog.Builder builder;
    private static CustomAlert customAlert;
    private TextView title;
    private TextView message;
    private ImageButton imageButton;

    public CustomAlert(Context context){
        this.context    = context;
        builder         = new AlertDialog.Builder(context);
        // The dialog starts non-cancelable, so the back key won't close it unless
        // setCancelable(true) is called before build().
        builder.setCancelable(false);

        // The view is inflated with a null parent because the dialog becomes its parent in
        // build(); the String-based button handlers detach this same view again when clicked.
        view = LayoutInflater.from(context).inflate(R.layout.custom_alert, null);
        title   = view.findViewById(R.id.custom_alert_title);
        message = view.findViewById(R.id.custom_message);
        imageButton = view.findViewById(R.id.custom_image_btn);
        // This icon is the default until setDrawableImage replaces it.
        imageButton.setImageResource(R.drawable.icon_sync);
    }

    public CustomAlert setTitle(String s){
        title.setText(s);
        return this;
    }

    public CustomAlert setMessage(String s){
        message.setText(s);
        return this;
    }

    /**
     * This overload takes a string resource id and shows the text it points to, not the number
     * itself.
     */
    public CustomAlert setMessage(int message){
        this.message.setText(message);
        return this;
    }

    /**
     * The Integer is unboxed, so passing null throws a NullPointerException.
     */
    public CustomAlert setDrawableImage(Integer img){
        imageButton.setImageResource(img);
        return this;
    }

    public CustomAlert setPositiveButton(String s, final String toastMessage){
        builder.setPositiveButton(s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The toast appears only when toastMessage is non-null and non-empty; the dialog
                // closes either way.
                if (toastMessage != null && !toastMessage.isEmpty()){
                    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                }
                ((ViewGroup) view.getParent()).removeView(view);
                dialogInterface.dismiss();
            }
        });
        return this;
    }

    public CustomAlert setPositiveButton(int s, DialogInterface.OnClickListener onClickListener){
        builder.setPositiveButton(s,onClickListener);
        return this;
    }


    public CustomAlert setCancelable(boolean b){
        builder.setCancelable(b);
        return this;
    }

    public CustomAlert setNegativeButton(String s, final String toastMessage){
        builder.setNegativeButton(s, new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Here toastMessage must be non-null because equals is called on it; an empty
                // string skips the toast.
                if (!toastMessage.equals(""))
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                ((ViewGroup) view.getParent()).removeView(view);
                dialogInterface.dismiss();
            }
        });
        return this;
    }

    public CustomAlert setNegativeButton(String s, DialogInterface.OnClickListener onClickListener){
        builder.setNegativeButton(s, onClickListener);
        return this;
    }

    /**
     * Set buttons and cancelable before this, since create() builds the visible dialog from the
     * builder's state at that moment. The listener-based button overloads leave the view attached.
     */
    public CustomAlert build(){
        builder.setView(view);
        dialog = builder.create();
        // This blocks only a tap outside the dialog; whether the back key closes it still follows
        // the builder's cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return this;
    }
}
