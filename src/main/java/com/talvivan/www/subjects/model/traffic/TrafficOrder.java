/*
 * Describes one row of a paged traffic order list and the reply that carries a page of them.
 * TrafficOrder is a Serializable bean with string fields only, so every value, status included, is
 * kept exactly as given and compared as text. TrafficOrderListResp adds the list, the total count
 * and the page number to CommonSimpleData's fields.
 */
package com.talvivan.www.subjects.model.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import java.io.Serializable;
import java.util.List;

/**
 * One traffic order in the list: status 0 communicating, 1 to pay, 2 cooperating, 3 finished, 4 cancelled.
 */
public class TrafficOrder implements Serializable {

    private String id;
    private String pno;
    private String type;
    private String title;
    /**
     * A string; parse it before summing or comparing amounts.
     */
    private String price;
    private String image_url;
    /**
     * Held as text, so the codes 0 to 4 must be matched as the strings "0" to "4", or parsed
     * first; any other value is kept as is.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reply of Taoke.list: one page of orders and the total.
     */
    public static class TrafficOrderListResp extends CommonSimpleData {

        /**
         * Null when never set; a page with no orders may come as null or as an empty list, so
         * check both.
         */
        private List<TrafficOrder> list;
        /**
         * total and page are strings as well and must be parsed before working out whether more
         * pages remain; for example, if each page holds ten orders, a total of "25" means three
         * pages.
         */
        private String total;
        private String page;

        public List<TrafficOrder> getList() {
            return list;
        }

        public void setList(List<TrafficOrder> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
