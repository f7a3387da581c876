/*
 * Holds one product's id, title, price and image as text, with a nested reply type whose info
 * field carries it.
 */
package com.talvivan.www.subjects.model.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import java.io.Serializable;

/**
 * A product behind a shop link (Taoke.getPyData).
 */
public class CommodityInfo implements Serializable {

    private String id;
    private String title;
    /**
     * price is a String, so arithmetic or comparison needs parsing first, e.g. "19.90" to a
     * BigDecimal.
     */
    private String price;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Reply of Taoke.getPyData.
     */
    public static class CommodityResp extends CommonSimpleData {

        /**
         * Null when the reply carried no product; whatever else the reply holds comes from
         * CommonSimpleData.
         */
        private CommodityInfo info;

        public CommodityInfo getInfo() {
            return info;
        }

        public void setInfo(CommodityInfo info) {
            this.info = info;
        }
    }
}
