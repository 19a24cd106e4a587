// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

/** Options for the payment sheet; the stand-in shows none, so they are accepted and unused. */
public class DropInRequest {

    public void setPayPalRequest(PayPalVaultRequest payPalRequest) {
    }

    public void setCustomUrlScheme(String customUrlScheme) {
    }
}
