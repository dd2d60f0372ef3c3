/*
 * Carries a password reset together with the caller's token; setName stores the new password as
 * given. setToken RSA-encrypts any non-empty token, so getToken returns the encrypted form.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

/**
 * Password reset request: the new password travels in name.
 */
public class ZfInfoVo implements Serializable {
    private String token; // token
    private String name; // 名称

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setToken(String token) {
        if (StringUtil.isNotEmpty(token)){
            this.token = RsaEncrypt.encrypt(token);
        }else{
            // A null or empty token is stored unchanged, since only non-empty text is encrypted.
            this.token=token;
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
