/*
 * Holds common request fields: id, token, two third-party info strings, an activation id and an
 * oaid. Only setToken transforms its input.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

public class BaseVo implements Serializable {

    private String id; // id
    private String token; // token
    private String info; // 穿山甲 info
    private String umToken; // 阿里巴巴的 info
    private String transId; // 激活id

    public String getId() {
        return id;
    }


    public String getInfo() {
        return info;
    }

    public String getOaid() {
        return oaid;
    }

    public String getToken() {
        return token;
    }

    public String getTransId() {
        return transId;
    }

    public String getUmToken() {
        return umToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setToken(String token) {
        // A token that StringUtil.isNotEmpty accepts is replaced by RsaEncrypt.encrypt output, so
        // getToken then returns the encrypter's result rather than the raw token. Any other value
        // is stored as given.
        if (StringUtil.isNotEmpty(token)){
            this.token = RsaEncrypt.encrypt(token);
        }else{
            this.token=token;
        }
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUmToken(String umToken) {
        this.umToken = umToken;
    }

    /**
     * Declared after its accessors; field order in the class body does not affect them.
     */
    private String oaid; // oaid

}
