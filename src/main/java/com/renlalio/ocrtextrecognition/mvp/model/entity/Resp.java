/*
 * Flat reply holder covering many kinds of result: message and code, order and prepay ids, status,
 * token, task and cost figures, an image, and state flags. Gson fills it by reflection, writing
 * private fields directly, so most fields have only getters and a few also have setters. A reply
 * fills whichever fields it carries; the rest stay null, or 0 for code.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class Resp {

    /**
     * msg : 发送成功
     * code : 200
     */
    /**
     * msg : success
     * code : 200
     */
    @SerializedName("CreateState")
    private String createState;
    private String msg;
    /**
     * Int, so a reply without code reads 0 and does not cause a failure.
     */
    private int code;
    private String message;
    private String order_no;
    private String body;
    private String prepay_id;
    private String status;
    private String token;
    private String returnmsg;
    private String result;
    private String error_code;
    private String day;
    private String taskid;
    private String expenses;
    private String remaining;
    private String sendtime;
    private String img;
    private String zt;

    /**
     * Maps the key State to state in the same way. Every other field uses its own name as the key;
     * order_no, for example, is keyed as order_no even though its getter is named getOrderNo.
     */
    @SerializedName("State")
    private String state;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return order_no;
    }

    public String getBody() {
        return body;
    }

    public String getPrepayId() {
        return prepay_id;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getReturnmsg() {
        return returnmsg;
    }

    public String getResult() {
        return result;
    }

    public String getError_code() {
        return error_code;
    }

    public String getDay() {
        return day;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getExpenses() {
        return expenses;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getImg() {
        return img;
    }

    public String getState() {
        return state;
    }

    public String getCreateState() {
        return createState;
    }

    public String getZt() {
        return zt;
    }

    /**
     * Lists most fields for logging but leaves out token, result and day.
     */
    @Override
    public String toString() {
        return "Resp{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", order_no='" + order_no + '\'' +
                ", body='" + body + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", status='" + status + '\'' +
                ", returnmsg='" + returnmsg + '\'' +
                ", taskid='" + taskid + '\'' +
                ", expenses='" + expenses + '\'' +
                ", remaining='" + remaining + '\'' +
                ", sendtime='" + sendtime + '\'' +
                ", img='" + img + '\'' +
                ", error_code='" + error_code + '\'' +
                ", state='" + state + '\'' +
                ", createState='" + createState + '\'' +
                ", zt='" + zt + '\'' +
                '}';
    }

    /**
     * Setters exist only for day, error_code, result, status and token. Every other field can
     * change only through deserialization.
     */
    public void setDay(String day) {
        this.day = day;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
