// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

/** Asks the payment sheet to offer PayPal. */
public class PayPalVaultRequest {
}
