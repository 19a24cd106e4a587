// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

import androidx.annotation.NonNull;

/** Receives the outcome of launchDropIn. */
public interface DropInListener {
    void onDropInSuccess(@NonNull DropInResult dropInResult);

    void onDropInFailure(@NonNull Exception error);
}
