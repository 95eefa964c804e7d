/*
 * Holds a role's id, description and deleted flag as strings, with accessors and a toString.
 */
package com.solvavel.commons.pojo;

import unnamed.HelperUtils;

public class RoleInfo {
  private String description;
  private String id;
  /**
   * A string, not a boolean; nothing here interprets it, and an unset flag is null.
   */
  private String isDeleted;


   public String getDescription() {
      return this.description;
  }

  public String getId() {
      return this.id;
  }

  public String getIsDeleted() {
      return this.isDeleted;
  }

  public void setDescription(String description) {
      this.description = description;
  }

  public void setId(String id) {
      this.id = id;
  }

  public void setIsDeleted(String isDeleted) {
      this.isDeleted = isDeleted;
  }

  @Override
  public String toString() {
      // The builder ends with ", isDeleted=" when appendTwoStrings receives the flag and the
      // closing bracket; a null id or description prints as "null".
      return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("RoleInfo [id=").append(this.id).append(", description=")
              .append(this.description).append(", isDeleted="), this.isDeleted, "]");
  }
}
