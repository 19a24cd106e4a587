/*
 * Gson target for one order entry. Each annotated field takes the JSON key named in its
 * @SerializedName, and the getters and setters only read and write those fields. @Expose matters
 * only when the Gson instance is built to exclude unexposed fields. Nothing is computed or
 * checked, so an absent key leaves its field null.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerOrderListModel  {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("voucher_number")
    @Expose
    private String voucherNumber;
    /**
     * Kept as the raw string from the JSON key is_voucher_redeemed; nothing here turns it into a
     * boolean, so callers compare the text themselves.
     */
    @SerializedName("is_voucher_redeemed")
    @Expose
    private String isVoucherRedeemed;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Boxed Double, so a missing or null amount stays null, and unboxing it in arithmetic would
     * throw NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    private String customer_name;


    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The orderNumber
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     *
     * @param orderNumber
     * The order_number
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     *
     * @return
     * The voucherNumber
     */
    public String getVoucherNumber() {
        return voucherNumber;
    }

    /**
     *
     * @param voucherNumber
     * The voucher_number
     */
    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    /**
     *
     * @return
     * The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     *
     * @param amount
     * The amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     *
     * @return
     * The isVoucherRedeemed
     */
    public String getIsVoucherRedeemed() {
        return isVoucherRedeemed;
    }

    /**
     *
     * @param isVoucherRedeemed
     * The is_voucher_redeemed
     */
    public void setIsVoucherRedeemed(String isVoucherRedeemed) {
        this.isVoucherRedeemed = isVoucherRedeemed;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
