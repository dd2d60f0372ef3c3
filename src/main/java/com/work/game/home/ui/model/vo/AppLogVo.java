/*
 * Carries one app log entry together with the device's Android value, brand and system version
 * code. All are text, with plain accessors and no checks.
 */
package com.work.game.home.ui.model.vo;

import java.io.Serializable;

public class AppLogVo implements Serializable {

    /**
     * Free-form content; no length limit or format is applied here.
     */
    private String alContent;
    private String alAndroid;
    private String alBrand;
    private String alSystemVersionCode;

    public String getAlAndroid() {
        return alAndroid;
    }

    public String getAlBrand() {
        return alBrand;
    }

    public String getAlContent() {
        return alContent;
    }

    public String getAlSystemVersionCode() {
        return alSystemVersionCode;
    }

    public void setAlAndroid(String alAndroid) {
        this.alAndroid = alAndroid;
    }

    public void setAlBrand(String alBrand) {
        this.alBrand = alBrand;
    }

    public void setAlContent(String alContent) {
        this.alContent = alContent;
    }

    public void setAlSystemVersionCode(String alSystemVersionCode) {
        this.alSystemVersionCode = alSystemVersionCode;
    }
}
