/*
 * Plain Gson model for one item of the goods list returned by GoogleApi.goods, with fields mapped
 * by their JSON names and one getter and setter for each.
 */
package com.renlalio.ocrtextrecognition.app.google;

import com.google.gson.annotations.SerializedName;

public class Goods {
    /**
     * SerializedName keys must match the backend's JSON fields; the Java names may differ, as
     * productId shows.
     */
    @SerializedName("appname")
    private String appname;
    @SerializedName("day")
    private int day;
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private String price;
    @SerializedName("product_id")
    private String productId;

    public String getAppname() {
        return this.appname;
    }

    public int getDay() {
        return this.day;
    }

    public int getId() {
        return this.id;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setAppname(String str) {
        this.appname = str;
    }

    public void setDay(int i) {
        this.day = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setPrice(String str) {
        this.price = str;
    }

    public void setProductId(String str) {
        this.productId = str;
    }
}
