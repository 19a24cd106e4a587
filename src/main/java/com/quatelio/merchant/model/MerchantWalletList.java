/*
 * Gson fills these private fields by reflection from the snake_case keys named in each annotation;
 * there are no setters, and any key missing from the JSON leaves its field null.
 */
package com.quatelio.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One movement of the merchant's wallet (merchants/mywallet "Wallet"), filled by Gson. */
public class MerchantWalletList {

    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * A boxed Double, so an entry without "amount" makes getAmount return null rather than 0, and
     * unboxing it would throw.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Double getAmount() {
        return amount;
    }
}
