package com.quatelio.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.quatelio.LoginScreenActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

/** Dialogs and small helpers shared by the screens. */
public class Utils {

    /** A message with an OK button that only closes it. */
    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Same as showDialog; the screens use both names. */
    public static void dialog(Context context, String message) {
        showDialog(context, message);
    }

    /** A message whose OK button closes it and then runs onOk. */
    public static void showDialogAction(Context context, String message, final View.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }

    /** A question: OK runs onConfirm, Cancel runs onCancel. */
    public static void showDialogActionDeals(Context context, String message, final View.OnClickListener onConfirm,
                                             final View.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancel.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }

    /**
     * Asks to sign out. On OK it forgets what login saved (the "PMANG" file, Preference and both
     * tokens) and opens the login screen as a new task, so Back cannot return to the account.
     */
    public static void showDialogSignOut(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.getSharedPreferences("PMANG", Context.MODE_PRIVATE).edit().clear().commit();
                        Preference.getInstance(context).clear();
                        HomeActivity.TOKEN = "";
                        MerchantHomeActivity.TOKEN = "";
                        context.startActivity(new Intent(context, LoginScreenActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows a message for a failed request; error is the VolleyError's toString(). */
    public static void getErrors(Context context, String error) {
        if (error.contains("NoConnectionError") || error.contains("NetworkError")) {
            showDialog(context, "No internet connection. Please check your connection and try again.");
        } else if (error.contains("TimeoutError")) {
            showDialog(context, "The server took too long to answer. Please try again.");
        } else {
            showDialog(context, "Something went wrong on the server. Please try again later.");
        }
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isValidEmail(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
