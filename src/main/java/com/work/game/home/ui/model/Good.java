/*
 * Carries eleven String properties with plain getters and setters. No parsing happens here, so
 * count, money and id fields all stay text.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the runtime derives one from the fields. Changing
 * the field set breaks deserialization of older copies.
 */
public class Good implements Serializable {
    private String id;
    private String pgContent;
    /**
     * pgCount, pgCountLike and pgMoney are Strings, so convert them before comparing: as text,
     * "10" sorts before "9".
     */
    private String pgCount;
    private String pgCountLike;
    private String pgMoney;
    private String pgTitle;
    private String pgUrl;
    private String pgWx;
    /**
     * userIdLikes, userIdOrders and userIds have plural names but hold single String values. This
     * class defines no format for splitting them.
     */
    private String userIdLikes;
    private String userIdOrders;
    private String userIds;

    public String getId() {
        return id;
    }

    public String getPgContent() {
        return pgContent;
    }

    public String getPgCount() {
        return pgCount;
    }

    public String getPgCountLike() {
        return pgCountLike;
    }

    public String getPgMoney() {
        return pgMoney;
    }

    public String getPgTitle() {
        return pgTitle;
    }

    public String getPgUrl() {
        return pgUrl;
    }

    public String getPgWx() {
        return pgWx;
    }

    public String getUserIdLikes() {
        return userIdLikes;
    }

    public String getUserIdOrders() {
        return userIdOrders;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPgContent(String pgContent) {
        this.pgContent = pgContent;
    }

    public void setPgCount(String pgCount) {
        this.pgCount = pgCount;
    }

    public void setPgCountLike(String pgCountLike) {
        this.pgCountLike = pgCountLike;
    }

    public void setPgMoney(String pgMoney) {
        this.pgMoney = pgMoney;
    }

    public void setPgTitle(String pgTitle) {
        this.pgTitle = pgTitle;
    }

    public void setPgUrl(String pgUrl) {
        this.pgUrl = pgUrl;
    }

    public void setPgWx(String pgWx) {
        this.pgWx = pgWx;
    }

    public void setUserIdLikes(String userIdLikes) {
        this.userIdLikes = userIdLikes;
    }

    public void setUserIdOrders(String userIdOrders) {
        this.userIdOrders = userIdOrders;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
