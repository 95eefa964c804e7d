/*
 * Carries one identification-document record for a profile as a flat, Serializable set of String
 * values, with a getter and setter per field. Nothing is parsed or checked: flags, ids, dates and
 * paths go in and come out exactly as the text that was set, including null.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class ProfileIdentifications implements Serializable {

  /**
   * Field names start with a capital, while the getters imply lower-case bean properties (getId
   * gives id), so field-based and accessor-based mappers see different key names for the same
   * value.
   */
  private String DeferredTillDate;

  private String FileName;

  private String Id;

  private String IdentificationDocId;

  private String IdentificationDocTypeId;

  private String IdentificationTypeId;

  /**
   * The three flags are Strings rather than booleans, so no true/false conversion happens here; a
   * caller comparing them must match whatever exact text was stored.
   */
  private String IsDeferred;

  private String IsDelete;

  private String IsWavedOff;

  private String Path;

  private String TflexId;

  public String getDeferredTillDate()
  {
      return DeferredTillDate;
  }

  public String getFileName()
  {
      return FileName;
  }

  public String getId()
  {
      return Id;
  }

  public String getIdentificationDocId()
  {
      return IdentificationDocId;
  }

  public String getIdentificationDocTypeId()
  {
      return IdentificationDocTypeId;
  }

  public String getIdentificationTypeId()
  {
      return IdentificationTypeId;
  }

  public String getIsDeferred()
  {
      return IsDeferred;
  }

  public String getIsDelete()
  {
      return IsDelete;
  }

  public String getIsWavedOff()
  {
      return IsWavedOff;
  }

  public String getPath()
  {
      return Path;
  }

  public String getTflexId()
  {
      return TflexId;
  }

  public void setDeferredTillDate(String DeferredTillDate)
  {
      this.DeferredTillDate=DeferredTillDate;
  }

  public void setFileName(String FileName)
  {
      this.FileName=FileName;
  }

  public void setId(String Id)
  {
      this.Id=Id;
  }

  public void setIdentificationDocId(String IdentificationDocId)
  {
      this.IdentificationDocId=IdentificationDocId;
  }

  public void setIdentificationDocTypeId(String IdentificationDocTypeId)
  {
      this.IdentificationDocTypeId=IdentificationDocTypeId;
  }

  public void setIdentificationTypeId(String IdentificationTypeId)
  {
      this.IdentificationTypeId=IdentificationTypeId;
  }

  public void setIsDeferred(String IsDeferred)
  {
      this.IsDeferred=IsDeferred;
  }

  public void setIsDelete(String IsDelete)
  {
      this.IsDelete=IsDelete;
  }

  public void setIsWavedOff(String IsWavedOff)
  {
      this.IsWavedOff=IsWavedOff;
  }

  public void setPath(String Path)
  {
      this.Path=Path;
  }

  public void setTflexId(String TflexId)
  {
      this.TflexId=TflexId;
  }

  /**
   * Lists every field under the label ClassPojo, in an order that differs from the declarations;
   * null fields print as the word null.
   */
  public String toString()
  {
      return "ClassPojo [IsDeferred = "+IsDeferred+", TflexId = "+TflexId+", IdentificationDocTypeId = "+IdentificationDocTypeId+", IdentificationTypeId = "+IdentificationTypeId+", IdentificationDocId = "+IdentificationDocId+", FileName = "+FileName+", IsDelete = "+IsDelete+", DeferredTillDate = "+DeferredTillDate+", Id = "+Id+", Path = "+Path+", IsWavedOff = "+IsWavedOff+"]";
  }
}
