// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/** Opens the payment sheet; here every attempt ends as canceled by the user. */
public class DropInClient {
    private DropInListener listener;

    public DropInClient(FragmentActivity activity, String authorization) {
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main looper, as a sheet the user closed would. */
    public void launchDropIn(DropInRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDropInFailure(new Exception("User canceled the payment."));
            }
        });
    }
}
