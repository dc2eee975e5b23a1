/*
 * Serializable holder of an id, a TransferNum count, the pair Baidu_ak/Baidu_sk and a state flag,
 * exposed through getters and setters with no logic.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class BaiduASKBean implements Serializable {

    /**
     * Id : 1
     * TransferNum : 974900
     * Baidu_ak :
     * Baidu_sk : <BAIDU_SECRET_KEY>
     * state : 1
     */

    private int Id;
    /**
     * Int-valued, so it cannot hold a count above 2,147,483,647. The 974900 shown above fits
     * easily.
     */
    private int TransferNum;
    private String Baidu_ak;
    private String Baidu_sk;
    /**
     * Unset ints such as state read 0, the same as an explicit 0.
     */
    private int state;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getTransferNum() {
        return TransferNum;
    }

    public void setTransferNum(int TransferNum) {
        this.TransferNum = TransferNum;
    }

    public String getBaidu_ak() {
        return Baidu_ak;
    }

    public void setBaidu_ak(String Baidu_ak) {
        this.Baidu_ak = Baidu_ak;
    }

    public String getBaidu_sk() {
        return Baidu_sk;
    }

    public void setBaidu_sk(String Baidu_sk) {
        this.Baidu_sk = Baidu_sk;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
