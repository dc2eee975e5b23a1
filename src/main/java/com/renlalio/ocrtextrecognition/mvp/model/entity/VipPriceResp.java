package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * VIP prices. The nested class is named List, so java.util.List is written in full here.
 */
public class VipPriceResp {

    /**
     * Null when the key is absent, not an empty list.
     */
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }

    public static class List {

        /**
         * Entries of other apps come in the same list; callers keep those whose appname is theirs.
         */
        private String appname;
        private String price;
        private String day;

        public String getAppname() {
            return appname;
        }

        public String getPrice() {
            return price;
        }

        public String getDay() {
            return day;
        }
    }
}
