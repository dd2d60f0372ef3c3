/*
 * Holds seven String properties with plain getters and setters and no other logic, serializable
 * under a fixed version id.
 */
package com.work.game.home.ui.model;

import java.io.Serializable;

public class AdXcxGoods
  implements Serializable
{
  /**
   * Fixing the id keeps previously serialized instances readable after compatible changes, such as
   * adding a field. Without it, the runtime derives an id from the class shape.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Every field is a String, axgCount, axgMoney and count included, so callers must parse values
   * before arithmetic. Each field is null until its setter runs.
   */
  private String axgCount;
  private String axgMoney;
  private String axgName;
  private String axgShareUrl;
  private String count;
  private String id;
  private String state;
  
  public String getAxgCount()
  {
    return this.axgCount;
  }
  
  public String getAxgMoney()
  {
    return this.axgMoney;
  }
  
  public String getAxgName()
  {
    return this.axgName;
  }
  
  public String getAxgShareUrl()
  {
    return this.axgShareUrl;
  }
  
  public String getCount()
  {
    return this.count;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getState()
  {
    return this.state;
  }
  
  public void setAxgCount(String axgCount)
  {
    this.axgCount = axgCount;
  }
  
  public void setAxgMoney(String axgMoney)
  {
    this.axgMoney = axgMoney;
  }
  
  public void setAxgName(String axgName)
  {
    this.axgName = axgName;
  }
  
  public void setAxgShareUrl(String axgShareUrl)
  {
    this.axgShareUrl = axgShareUrl;
  }
  
  public void setCount(String count)
  {
    this.count = count;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setState(String state)
  {
    this.state = state;
  }
}
