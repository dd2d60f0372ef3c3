package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * One invited friend: member id and the time (epoch milliseconds) they joined.
 */
public class InviteRecord implements Serializable {
    private String id; // 会员ID
    private String createTime; // 注册时间

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
