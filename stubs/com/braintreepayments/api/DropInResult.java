// Stand-in for the Braintree drop-in payment library, written for this project: it never takes a payment.
package com.braintreepayments.api;

import android.os.Parcel;
import android.os.Parcelable;

/** The outcome of a finished payment sheet; the stand-in's carries no nonce. */
public class DropInResult implements Parcelable {

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            return new DropInResult();
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };

    public DropInResult() {
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes nothing: no nonce exists to carry. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
