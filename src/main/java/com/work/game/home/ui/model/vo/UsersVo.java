/*
 * Carries a nickname change together with the caller's token. setToken RSA-encrypts any non-empty
 * token before storing it, so getToken returns the encrypted form, not the text that was passed
 * in.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

import app.util.RsaEncrypt;

import util.StringUtil;

/**
 * Nickname update request.
 */
public class UsersVo implements Serializable {
    private String token; // token
    private String nickname; // 昵称

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setToken(String token) {
        if (StringUtil.isNotEmpty(token)){
            this.token = RsaEncrypt.encrypt(token);
        }else{
            // A null or empty token is stored as given, without encryption.
            this.token=token;
        }
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
