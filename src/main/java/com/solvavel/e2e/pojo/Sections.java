/*
 * Describes one named section of a template, holding its own arrays of fields and groups.
 */
package com.solvavel.e2e.pojo;

public class Sections {

  private Fields[] fields;

  private Groups[] groups;

  private String name;

  public Fields[] getFields()
  {
      return fields;
  }

  public Groups[] getGroups()
  {
      return groups;
  }

  public String getName()
  {
      return name;
  }

  public void setFields(Fields[] fields)
  {
      this.fields=fields;
  }

  public void setGroups(Groups[] groups)
  {
      this.groups=groups;
  }

  public void setName(String name)
  {
      this.name=name;
  }

  /**
   * Concatenates the arrays directly, so they print as array identity text, not their elements.
   */
  public String toString()
  {
      return "ClassPojo [name = "+name+", groups = "+groups+", fields = "+fields+"]";
  }
}
