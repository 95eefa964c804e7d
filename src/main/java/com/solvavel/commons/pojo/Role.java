/*
 * Describes a role by id, name, department id and designation id, all stored as strings with no
 * checks.
 */
package com.solvavel.commons.pojo;

import unnamed.HelperUtils;

public class Role {
    private String id;
  private String name;
  private String departmentId;
  private String designationId;


  

  public String getDepartmentId() {
      return this.departmentId;
  }

  public String getDesignationId() {
      return this.designationId;
  }

  public String getId() {
      return this.id;
  }

  public String getName() {
      return this.name;
  }

  public void setDepartmentId(String departmentId) {
      this.departmentId = departmentId;
  }

  public void setDesignationId(String designationId) {
      this.designationId = designationId;
  }

  public void setId(String id) {
      this.id = id;
  }

  public void setName(String name) {
      this.name = name;
  }

  @Override
  public String toString() {
      // Only id and name reach the text, so two roles that differ only in departmentId or
      // designationId print the same. Example: id "7" gives "Role [id=7, name=" before
      // appendTwoStrings adds the name and "]".
      return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("Role [id=").append(this.id).append(", name="), this.name, "]");
  }
}
