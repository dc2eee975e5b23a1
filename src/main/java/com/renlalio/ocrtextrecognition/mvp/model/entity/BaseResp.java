/*
 * Generic reply envelope. It has a numeric code and msg, alternate error code and message fields,
 * a payload of type T reachable as data or as list, and several string fields for order, status
 * and creation details. Nothing is computed: the fields the reply fills are set, and the rest keep
 * Java defaults.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * T is erased at runtime. A deserializer must therefore be given the full parameterized type, such
 * as BaseResp<UserBean>, for data and list to come back as that type.
 */
public class BaseResp<T> {

    /**
     * The int fields code, errocode and errocoe read 0 when absent, so a missing code cannot be
     * told apart from a code of 0.
     */
    private int code;
    private String msg;
    private int errocode;
    private String erromsg;
    private int errocoe;
    private T data;
    private String body;
    private String prepay_id;
    private String status;
    private String CreateState;
    /**
     * Shares type T with data, so one parameterization serves both. A caller that expects a
     * collection here needs T to be a collection type.
     */
    private T list;
    private String CreteUserTime;

    public String getCreteUserTime() {
        return CreteUserTime;
    }

    public void setCreteUserTime(String creteUserTime) {
        CreteUserTime = creteUserTime;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public String getCreateState() {
        return CreateState;
    }

    public void setCreateState(String createState) {
        CreateState = createState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public int getErrocoe() {
        return errocoe;
    }

    public void setErrocoe(int errocoe) {
        this.errocoe = errocoe;
    }

    public int getErrocode() {
        return errocode;
    }

    public void setErrocode(int errocode) {
        this.errocode = errocode;
    }

    public String getErromsg() {
        return erromsg;
    }

    public void setErromsg(String erromsg) {
        this.erromsg = erromsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
