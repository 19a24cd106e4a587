/*
 * Holds one merchant deal, filled from JSON through the annotated fields and carried between
 * Android components as a Parcelable, with Serializable as a second route. Besides the JSON fields
 * it keeps unannotated cart-style state: a quantity, prices, totals, names and a position, which
 * change only through setters or the Parcel constructor. writeToParcel and the Parcel constructor
 * must handle the same fifteen values in the same order, because a Parcel is read back in sequence
 * with no field names. getVoucherPriceFinal derives a line total from voucherPrice and count.
 */
package com.quatelio.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantDealsModel implements Serializable, Parcelable {

    /**
     * CREATOR is the static factory Android looks up to rebuild instances. It delegates to the
     * Parcel constructor and sizes arrays for typed array reads.
     */
    public static final Creator<MerchantDealsModel> CREATOR = new Creator<MerchantDealsModel>() {
        @Override
        public MerchantDealsModel createFromParcel(Parcel in) {
            return new MerchantDealsModel(in);
        }

        @Override
        public MerchantDealsModel[] newArray(int size) {
            return new MerchantDealsModel[size];
        }
    };

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("deal_name")
    @Expose
    private String dealName;
    @SerializedName("voucher_price")
    @Expose
    private Float voucherPrice;
    @SerializedName("final_price")
    @Expose
    private Float finalPrice;
    @SerializedName("valid_for")
    @Expose
    private String validFor;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("deal_start_time")
    @Expose
    private String dealStartTime;
    @SerializedName("deal_end_time")
    @Expose
    private String dealEndTime;
    /**
     * These defaults apply only when a constructor runs. The single constructor reads from a
     * Parcel, and when Gson builds an instance of a class with no no-argument constructor it skips
     * field initializers, so count would start at 0 and the Doubles at null.
     */
    int count = 1;
    String deals;
    Double dealPrice = 0.0;
    Double GrandTotal = 0.0;
    String dealsName;
    String position;
    Double finalAmount = 0.0;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each nullable number is preceded
     * by a flag byte, and 0 means it was null, in which case a default is stored instead. A null
     * id therefore comes back as -1, and null prices and totals come back as zero rather than
     * null. Strings need no flag because Parcel writes and reads null strings itself.
     */
    protected MerchantDealsModel(Parcel in) {
        if (in.readByte() == 0) {
            id = -1;
        } else {
            id = in.readInt();
        }
        dealName = in.readString();
        if (in.readByte() == 0) {
            voucherPrice = 0.0f;
        } else {
            voucherPrice = in.readFloat();
        }
        if (in.readByte() == 0) {
            finalPrice = 0.0f;
        } else {
            finalPrice = in.readFloat();
        }
        validFor = in.readString();
        description = in.readString();
        dealStartTime = in.readString();
        dealEndTime = in.readString();
        // count is a primitive int, so it is written with no flag byte.
        count = in.readInt();
        deals = in.readString();
        if (in.readByte() == 0) {
            dealPrice = 0.0;
        } else {
            dealPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            GrandTotal = 0.0;
        } else {
            GrandTotal = in.readDouble();
        }
        dealsName = in.readString();
        position = in.readString();
        if (in.readByte() == 0) {
            finalAmount = 0.0;
        } else {
            finalAmount = in.readDouble();
        }
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The dealName
     */
    public String getDealName() {
        return dealName;
    }

    /**
     * @param dealName The deal_name
     */
    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    /**
     * @return The voucherPrice
     */
    public Float getVoucherPrice() {
        return voucherPrice;
    }

    /**
     * Multiplies the unit voucher price by count in float arithmetic, then widens the result to
     * double. For example, 12.5f with count 3 gives 37.5. A null voucherPrice throws
     * NullPointerException on unboxing.
     */
    public Double getVoucherPriceFinal() {

        return (double) (voucherPrice * count);
    }

    /**
     * @param voucherPrice The voucher_price
     */
    public void setVoucherPrice(Float voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    /**
     * @return The finalPrice
     */
    public Float getFinalPrice() {
        return finalPrice;
    }

    /**
     * @param finalPrice The final_price
     */
    public void setFinalPrice(Float finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * @return The validFor
     */
    public String getValidFor() {
        return validFor;
    }

    /**
     * @param validFor The valid_for
     */
    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The dealStartTime
     */
    public String getDealStartTime() {
        return dealStartTime;
    }

    /**
     * @param dealStartTime The deal_start_time
     */
    public void setDealStartTime(String dealStartTime) {
        this.dealStartTime = dealStartTime;
    }

    /**
     * @return The dealEndTime
     */
    public String getDealEndTime() {
        return dealEndTime;
    }

    /**
     * @param dealEndTime The deal_end_time
     */
    public void setDealEndTime(String dealEndTime) {
        this.dealEndTime = dealEndTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeals() {
        return deals;
    }

    public void setDeals(String deals) {
        this.deals = deals;
    }

    public Double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(Double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public Double getGrandTotal() {
        return GrandTotal;
    }

    /**
     * Assigns the capitalised GrandTotal field; the parameter name differs from it only in case.
     */
    public void setGrandTotal(Double grandTotal) {
        GrandTotal = grandTotal;
    }

    public String getDealsName() {
        return dealsName;
    }

    public void setDealsName(String dealsName) {
        this.dealsName = dealsName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Unlike the other getters, this one guards against a null passed to setFinalAmount and
     * returns 0.0 instead.
     */
    public Double getFinalAmount() {
        if (finalAmount != null)
            return finalAmount;
        return 0.0;
    }

    public void setFinalAmount(Double finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boxed number as a flag byte of 1 followed by the value, or as a single 0 byte
     * when it is null. Any change here must be mirrored at the same position in the Parcel
     * constructor, or every later value is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(dealName);
        if (voucherPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(voucherPrice);
        }
        if (finalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(finalPrice);
        }
        dest.writeString(validFor);
        dest.writeString(description);
        dest.writeString(dealStartTime);
        dest.writeString(dealEndTime);
        dest.writeInt(count);
        dest.writeString(deals);
        if (dealPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dealPrice);
        }
        if (GrandTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(GrandTotal);
        }
        dest.writeString(dealsName);
        dest.writeString(position);
        if (finalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(finalAmount);
        }
    }
}
