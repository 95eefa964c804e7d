/*
 * Holds the data for one lead: applicant names and contacts, branch, the product hierarchy,
 * workflow and sales states, audit fields and coordinates. It is a Serializable set of values with
 * a getter and setter per field and no logic. Two fields, leadStatusTSA and salesStageTSA, are
 * reachable through two accessor pairs each, and both spellings read and write the same field. No
 * toString is declared, so printing an instance gives Object's class-and-hash text.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class SearchMyLead implements Serializable {

  /**
   * applicationNumber and leadId are independent values; nothing here ties one to the other.
   */
  private String applicationNumber;

  private String applicationStatus;

  private String branchId;

  private String branchName;

  /**
   * Creation and last-modification audit values each come as an id and a display name;
   * lastModifiedBy and lastModifiedName are set separately.
   */
  private String createdById;

  private String createdByName;

  /**
   * Dates and times are kept as Strings, so no format is enforced, and ordering or comparing them
   * means parsing the text first.
   */
  private String createdDate;

  private String dispositionCode;

  private String documentStatus;

  /**
   * emailId and primaryEMail are separate fields with no link between them; setting one leaves the
   * other unchanged.
   */
  private String emailId;

  private String firstName;

  private String lastModifiedBy;

  private String lastModifiedDate;

  private String lastModifiedName;

  private String lastName;

  /**
   * Latitude and longitude are boxed Doubles, so they stay null until set; unboxing an unset value
   * into a double throws NullPointerException.
   */
  private Double latitude;

  /**
   * Lead and lead-document workflow states are separate Strings and are set independently.
   */
  private String leadDocumentWorkflowState;

  private String leadId;

  /**
   * Backs both getLeadStatusTSA and getleadStatusTSA, and both setters write here, so a value set
   * through either spelling is read back through both.
   */
  private String leadStatusTSA;

  private String leadWorkflowState;

  private Double longitude;

  private String middleName;

  private String mobileNumber;

  private String nextActionDateTime;

  private String primaryEMail;

  /**
   * Each product level keeps an id and a name as separate fields; changing an id does not update
   * its name.
   */
  private String productGroupId;

  private String productGroupName;

  private String productId;

  private String productName;

  /**
   * Shared in the same way by the SalesStageTSA and salesStageTSA accessor pairs.
   */
  private String salesStageTSA;

  private String subProductName;

  private String subproductId;

  private String xPegaApplicationId;

  public String getApplicationNumber()
  {
      return applicationNumber;
  }

  public String getApplicationStatus()
  {
      return applicationStatus;
  }

  public String getBranchId()
  {
      return branchId;
  }

  public String getBranchName()
  {
      return branchName;
  }

  public String getCreatedById()
  {
      return createdById;
  }

  public String getCreatedByName()
  {
      return createdByName;
  }

  public String getCreatedDate()
  {
      return createdDate;
  }

  public String getDispositionCode()
  {
      return dispositionCode;
  }

  public String getDocumentStatus()
  {
      return documentStatus;
  }

  public String getEmailId()
  {
      return emailId;
  }

  public String getFirstName()
  {
      return firstName;
  }

  public String getLastModifiedBy()
  {
      return lastModifiedBy;
  }

  public String getLastModifiedDate()
  {
      return lastModifiedDate;
  }

  public String getLastModifiedName()
  {
      return lastModifiedName;
  }

  public String getLastName()
  {
      return lastName;
  }

  public Double getLatitude()
  {
      return latitude;
  }

  public String getLeadDocumentWorkflowState()
  {
      return leadDocumentWorkflowState;
  }

  public String getLeadId()
  {
      return leadId;
  }

  public String getLeadStatusTSA()
  {
      return leadStatusTSA;
  }

  public String getLeadWorkflowState()
  {
      return leadWorkflowState;
  }

  public Double getLongitude()
  {
      return longitude;
  }

  public String getMiddleName()
  {
      return middleName;
  }

  public String getMobileNumber()
  {
      return mobileNumber;
  }

  public String getNextActionDateTime()
  {
      return nextActionDateTime;
  }

  public String getPrimaryEMail()
  {
      return primaryEMail;
  }

  public String getProductGroupId()
  {
      return productGroupId;
  }

  public String getProductGroupName()
  {
      return productGroupName;
  }

  public String getProductId()
  {
      return productId;
  }

  public String getProductName()
  {
      return productName;
  }

  public String getSalesStageTSA()
  {
      return salesStageTSA;
  }

  public String getSubProductName()
  {
      return subProductName;
  }

  public String getSubproductId()
  {
      return subproductId;
  }

  /**
   * Returns the same field as getLeadStatusTSA.
   */
  public String getleadStatusTSA()
  {
      return leadStatusTSA;
  }

  /**
   * Returns the same field as getSalesStageTSA.
   */
  public String getsalesStageTSA()
  {
      return salesStageTSA;
  }

  public String getxPegaApplicationId()
  {
      return xPegaApplicationId;
  }

  /**
   * Parameters are capitalized so they don't shadow the fields, which lets these setters assign
   * without this; renaming a parameter to the field's own name without adding this would turn the
   * line into a self-assignment and drop the value.
   */
  public void setApplicationNumber(String ApplicationNumber)
  {
      applicationNumber=ApplicationNumber;
  }

  public void setApplicationStatus(String ApplicationStatus)
  {
      applicationStatus=ApplicationStatus;
  }

  public void setBranchId(String BranchId)
  {
      branchId=BranchId;
  }

  public void setBranchName(String BranchName)
  {
      branchName=BranchName;
  }

  public void setCreatedById(String CreatedById)
  {
      createdById=CreatedById;
  }

  public void setCreatedByName(String CreatedByName)
  {
      createdByName=CreatedByName;
  }

  public void setCreatedDate(String CreatedDate)
  {
      createdDate=CreatedDate;
  }

  public void setDispositionCode(String DispositionCode)
  {
      dispositionCode=DispositionCode;
  }

  public void setDocumentStatus(String DocumentStatus)
  {
      documentStatus=DocumentStatus;
  }

  public void setEmailId(String EmailId)
  {
      emailId=EmailId;
  }

  public void setFirstName(String FirstName)
  {
      firstName=FirstName;
  }

  public void setLastModifiedBy(String LastModifiedBy)
  {
      lastModifiedBy=LastModifiedBy;
  }

  public void setLastModifiedDate(String LastModifiedDate)
  {
      lastModifiedDate=LastModifiedDate;
  }

  public void setLastModifiedName(String LastModifiedName)
  {
      lastModifiedName=LastModifiedName;
  }

  public void setLastName(String LastName)
  {
      lastName=LastName;
  }

  /**
   * Accepts null, which clears the coordinate.
   */
  public void setLatitude(Double Latitude)
  {
      latitude=Latitude;
  }

  public void setLeadDocumentWorkflowState(String LeadDocumentWorkflowState)
  {
      leadDocumentWorkflowState=LeadDocumentWorkflowState;
  }

  public void setLeadId(String LeadId)
  {
      leadId=LeadId;
  }

  public void setLeadStatusTSA(String LeadStatusTSA)
  {
      leadStatusTSA=LeadStatusTSA;
  }

  public void setLeadWorkflowState(String LeadWorkflowState)
  {
      leadWorkflowState=LeadWorkflowState;
  }

  public void setLongitude(Double Longitude)
  {
      longitude=Longitude;
  }

  public void setMiddleName(String MiddleName)
  {
      middleName=MiddleName;
  }

  public void setMobileNumber(String MobileNumber)
  {
      mobileNumber=MobileNumber;
  }

  public void setNextActionDateTime(String NextActionDateTime)
  {
      nextActionDateTime=NextActionDateTime;
  }

  public void setPrimaryEMail(String PrimaryEMail)
  {
      primaryEMail=PrimaryEMail;
  }

  public void setProductGroupId(String ProductGroupId)
  {
      productGroupId=ProductGroupId;
  }

  public void setProductGroupName(String ProductGroupName)
  {
      productGroupName=ProductGroupName;
  }

  public void setProductId(String ProductId)
  {
      productId=ProductId;
  }

  public void setProductName(String ProductName)
  {
      productName=ProductName;
  }

  /**
   * Writes the field that getsalesStageTSA also returns.
   */
  public void setSalesStageTSA(String SalesStageTSA)
  {
      salesStageTSA=SalesStageTSA;
  }

  public void setSubProductName(String SubProductName)
  {
      subProductName=SubProductName;
  }

  public void setSubproductId(String SubproductId)
  {
      subproductId=SubproductId;
  }

  /**
   * Here the parameter shares the field's name, so this. is what makes the assignment reach the
   * field.
   */
  public void setleadStatusTSA(String leadStatusTSA)
  {
      this.leadStatusTSA=leadStatusTSA;
  }

  public void setsalesStageTSA(String salesStageTSA)
  {
      this.salesStageTSA=salesStageTSA;
  }

  public void setxPegaApplicationId(String xPegaApplicationId)
  {
      this.xPegaApplicationId=xPegaApplicationId;
  }
}
