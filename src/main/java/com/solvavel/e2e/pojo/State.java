/*
 * Holds one state record: its code and name, primary and secondary languages each as a name and an
 * id, the zone it belongs to, and creation and modification audit values. Every field is a plain
 * value with a getter and setter; nothing is derived, so related fields must be kept in step by
 * the caller.
 */
package com.solvavel.e2e.pojo;

public class State {

  private String createdBy;

  private String createdDate;

  private String id;

  private String lastModifiedBy;

  private String lastModifiedDate;

  private String name;

  /**
   * Each language is a name plus an id, set through separate setters, with no lookup linking them.
   */
  private String primaryLanguage;

  private String primaryLanguageId;

  private String secondaryLanguage;

  private String secondaryLanguageId;

  private String stateCode;

  /**
   * The zone is stored twice, as the nested Zone object and as zoneId; setZone does not touch
   * zoneId and setZoneId does not touch zone, so the two can disagree.
   */
  private Zone zone;

  private String zoneId;

  public String getCreatedBy()
  {
      return createdBy;
  }

  public String getCreatedDate()
  {
      return createdDate;
  }

  public String getId()
  {
      return id;
  }

  public String getLastModifiedBy()
  {
      return lastModifiedBy;
  }

  public String getLastModifiedDate()
  {
      return lastModifiedDate;
  }

  public String getName()
  {
      return name;
  }

  public String getPrimaryLanguage()
  {
      return primaryLanguage;
  }

  public String getPrimaryLanguageId()
  {
      return primaryLanguageId;
  }

  public String getSecondaryLanguage()
  {
      return secondaryLanguage;
  }

  public String getSecondaryLanguageId()
  {
      return secondaryLanguageId;
  }

  public String getStateCode()
  {
      return stateCode;
  }

  public Zone getZone()
  {
      return zone;
  }

  public String getZoneId()
  {
      return zoneId;
  }

  public void setCreatedBy(String CreatedBy)
  {
      createdBy=CreatedBy;
  }

  public void setCreatedDate(String CreatedDate)
  {
      createdDate=CreatedDate;
  }

  public void setId(String Id)
  {
      id=Id;
  }

  public void setLastModifiedBy(String LastModifiedBy)
  {
      lastModifiedBy=LastModifiedBy;
  }

  public void setLastModifiedDate(String LastModifiedDate)
  {
      lastModifiedDate=LastModifiedDate;
  }

  public void setName(String Name)
  {
      name=Name;
  }

  public void setPrimaryLanguage(String PrimaryLanguage)
  {
      primaryLanguage=PrimaryLanguage;
  }

  public void setPrimaryLanguageId(String PrimaryLanguageId)
  {
      primaryLanguageId=PrimaryLanguageId;
  }

  public void setSecondaryLanguage(String SecondaryLanguage)
  {
      secondaryLanguage=SecondaryLanguage;
  }

  public void setSecondaryLanguageId(String SecondaryLanguageId)
  {
      secondaryLanguageId=SecondaryLanguageId;
  }

  public void setStateCode(String StateCode)
  {
      stateCode=StateCode;
  }

  /**
   * The parameter Zone shares its type's name; in the assignment Java resolves it to the
   * parameter, so the field receives the argument.
   */
  public void setZone(Zone Zone)
  {
      zone=Zone;
  }

  public void setZoneId(String ZoneId)
  {
      zoneId=ZoneId;
  }

  /**
   * Prints all thirteen fields, with the nested zone shown through its own toString.
   */
  public String toString()
  {
      return "State [secondaryLanguageId="+secondaryLanguageId+", stateCode="+stateCode+", primaryLanguage="+primaryLanguage+", zoneId="+zoneId+", id="+id+", createdBy="+createdBy+", name="+name+", lastModifiedBy="+lastModifiedBy+", lastModifiedDate="+lastModifiedDate+", secondaryLanguage="+secondaryLanguage+", primaryLanguageId="+primaryLanguageId+", createdDate="+createdDate+", zone="+zone+"]";
  }
}
