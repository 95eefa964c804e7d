/*
 * Holds an agency's code, type, city, first name and String id as mutable fields with plain
 * getters and setters, and toString renders them on one bracketed line.
 */
package com.solvavel.commons.pojo;

public class AgencyDetails {

  private String agencyCode;
  private String agencyType;
  private String city;
  private String firstName;
  private String id;

  public String getAgencyCode (){
    return agencyCode ;
  }

  public String getAgencyType (){
    return agencyType ;
  }

  public String  getCity (){
    return  city ;
  }

  public String getFirstName (){
    return  firstName ;
  }

  public String getId (){
    return  id ;
  }

  public void setAgencyCode (String agencyCode){
    this.agencyCode = agencyCode;
  }

  public void setAgencyType (String agencyType){
    this.agencyType = agencyType;
  }

  public void setCity (String city){
    this.city = city;
  }

  public void setFirstName (String firstName){
    this.firstName = firstName;
  }

  public void setId (String id){
    this.id = id;
  }

  /**
   * Prints in the order id, agencyCode, firstName, city, agencyType, not in declaration order, and
   * null fields show as the text null, e.g. AgencyDetails [id=7, agencyCode=null, ...].
   */
  @Override
  public String toString() {
    return "AgencyDetails [id=" + id + ", agencyCode=" + agencyCode + ", firstName=" + firstName + ", city=" + city + ", agencyType=" + agencyType + "]";
  }

}
