/*
 * Holds one payment record as the server sends it; Gson maps each JSON key named in
 * @SerializedName onto a field, and the getters only read.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One payment of users/mypayments, filled by Gson. */
public class PaymentListModel {

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * Kept as the server's text; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("merchant_name")
    @Expose
    private String merchantName;
    /**
     * Boxed, so a payment without an amount key yields null rather than 0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Double getAmount() {
        return amount;
    }
}
