/*
 * Carries seven String properties with plain getters and setters and no logic of its own.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

/**
 * Declares Serializable without a serialVersionUID, so the runtime computes one from the class
 * structure. Adding, removing or retyping a field changes that id, and earlier serialized
 * instances then fail to deserialize.
 */
public class AppInfoVo implements Serializable {
    private String aiLogo;
    private String aiName;
    private String aiPackage;
    private String aiPingtai;
    private String aiUrl;
    private String createTime;
    /**
     * isInstall is a String rather than a boolean, so callers compare its text. Its bean property
     * name is isInstall, matching getIsInstall.
     */
    private String isInstall;

    public String getAiLogo() {
        return aiLogo;
    }

    public String getAiName() {
        return aiName;
    }

    public String getAiPackage() {
        return aiPackage;
    }

    public String getAiPingtai() {
        return aiPingtai;
    }

    public String getAiUrl() {
        return aiUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsInstall() {
        return isInstall;
    }

    public void setAiLogo(String aiLogo) {
        this.aiLogo = aiLogo;
    }

    public void setAiName(String aiName) {
        this.aiName = aiName;
    }

    public void setAiPackage(String aiPackage) {
        this.aiPackage = aiPackage;
    }

    public void setAiPingtai(String aiPingtai) {
        this.aiPingtai = aiPingtai;
    }

    public void setAiUrl(String aiUrl) {
        this.aiUrl = aiUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsInstall(String isInstall) {
        this.isInstall = isInstall;
    }
}
