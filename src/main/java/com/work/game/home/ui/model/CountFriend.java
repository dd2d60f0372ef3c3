/*
 * Holds three String counters, count, noCount and yesCount, with plain accessors. Nothing here
 * computes one from the others or checks that they add up.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

public class CountFriend implements Serializable {
    private String count;
    private String noCount;
    private String yesCount;

    public String getCount() {
        return this.count;
    }

    public String getNoCount() {
        return this.noCount;
    }

    public String getYesCount() {
        return this.yesCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setNoCount(String noCount) {
        this.noCount = noCount;
    }

    public void setYesCount(String yesCount) {
        this.yesCount = yesCount;
    }
}
