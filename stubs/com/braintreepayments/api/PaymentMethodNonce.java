// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

/** The one-time token a server charges; the stand-in makes none, so its text is null. */
public class PaymentMethodNonce {

    public String getString() {
        return null;
    }
}
