package com.work.game.home.ui.model.statistics;

import java.io.Serializable;

/**
 * One ranking row: place, member id and money (in units of 1/10000 yuan).
 */
public class RankingList implements Serializable {
    private String index; // 排名
    private String id; // 会员ID
    private String money; // 金额

    public String getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
