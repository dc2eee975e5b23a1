/*
 * Holds a list of entries, each an inner List object with an id, user phone, app name, create and
 * end times, a day count and a state. Callers iterate getList() and read each entry's getters;
 * there is no other logic.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

public class VipInfoResp {


    /**
     * Inside this class the simple name List means the inner class, so java.util.List must be
     * written in full. The list is null until set.
     */
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    /**
     * Non-static inner class named List, so creating one with new needs an enclosing VipInfoResp.
     * Its day and state fields are ints and read 0 when unset.
     */
    public class List {

        private int Id;
        private String UserPhone;
        private String App_Name;
        private String Create_Time;
        private String End_Time;
        private int day;
        private int state;

        public String getApp_Name() {
            return App_Name;
        }

        public String getCreate_Time() {
            return Create_Time;
        }

        public int getDay() {
            return day;
        }

        public String getEnd_Time() {
            return End_Time;
        }

        public int getId() {
            return Id;
        }

        public int getState() {
            return state;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setApp_Name(String app_Name) {
            App_Name = app_Name;
        }

        public void setCreate_Time(String create_Time) {
            Create_Time = create_Time;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setEnd_Time(String end_Time) {
            End_Time = end_Time;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserPhone(String userPhone) {
            UserPhone = userPhone;
        }
    }
}
