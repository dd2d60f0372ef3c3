/*
 * Holds one record of four String properties with plain accessors, serializable under the fixed
 * version id 1.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

public class RewardRecord
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String createTime;
  /**
   * rrMoney is a String, so amounts must be parsed before summing. createTime is likewise plain
   * text with no format enforced.
   */
  private String rrMoney;
  private String rrSourceType;
  private String usId;
  
  public String getCreateTime()
  {
    return this.createTime;
  }
  
  public String getRrMoney()
  {
    return this.rrMoney;
  }
  
  public String getRrSourceType()
  {
    return this.rrSourceType;
  }
  
  public String getUsId()
  {
    return this.usId;
  }
  
  public void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }
  
  public void setRrMoney(String rrMoney)
  {
    this.rrMoney = rrMoney;
  }
  
  public void setRrSourceType(String rrSourceType)
  {
    this.rrSourceType = rrSourceType;
  }
  
  public void setUsId(String usId)
  {
    this.usId = usId;
  }
}
