/*
 * A single wallet movement as Gson parses it; fields missing in the JSON stay null, and the class
 * offers only getters.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One movement of the customer's wallet (users/mywallet "Wallet"), filled by Gson. */
public class WalletListModel {

    @SerializedName("amount_type")
    @Expose
    private String amountType;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * Boxed Double, so a movement without an amount key returns null, not 0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getAmountType() {
        return amountType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Double getAmount() {
        return amount;
    }
}
