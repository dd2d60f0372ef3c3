/*
 * Holds one content item: text, a nickname, two int fields, two boolean flags and a public
 * transient string. All access is plain get and set.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

public class HomeContent implements Serializable
{
    /**
     * Java serialization skips transient fields, so this one is null after deserializing, whatever
     * was set. Being public, it can also be read directly.
     */
    public transient String nonSerializedField;
    private String content;
    /**
     * image and type are ints and default to 0 until set.
     */
    private int image;
    /**
     * The accessor pairs isFlag/setFlag and isLoadflag/setLoadflag mean bean tools see properties
     * named flag and loadflag. Both default to false.
     */
    private boolean isFlag;
    private boolean isLoadflag;
    private String nickname;
    private int type;

    public String getContent()
    {
        return this.content;
    }

    public int getImage()
    {
        return this.image;
    }

    public String getNickname()
    {
        return this.nickname;
    }

    public String getNonSerializedField()
    {
        return this.nonSerializedField;
    }

    public int getType()
    {
        return this.type;
    }

    public boolean isFlag()
    {
        return this.isFlag;
    }

    public boolean isLoadflag()
    {
        return this.isLoadflag;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setFlag(boolean isFlag)
    {
        this.isFlag = isFlag;
    }

    public void setImage(int image)
    {
        this.image = image;
    }

    public void setLoadflag(boolean isLoadflag)
    {
        this.isLoadflag = isLoadflag;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setNonSerializedField(String nonSerializedField)
    {
        this.nonSerializedField = nonSerializedField;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
