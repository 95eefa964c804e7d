/*
 * Describes a form template at its top level: an id, a name, a workflow name, and arrays of
 * fields, groups and sections, where each section holds fields and groups in turn.
 */
package com.solvavel.e2e.pojo;

public class TemplateData {

  private Fields[] fields;

  private Groups[] groups;

  private String name;

  private Sections[] sections;

  private String templateId;

  /**
   * Unlike the other fields, this one starts with a capital; the accessors still expose it as
   * workflowName.
   */
  private String WorkflowName;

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

  public Sections[] getSections()
  {
      return sections;
  }

  public String getTemplateId()
  {
      return templateId;
  }

  public String getWorkflowName()
  {
      return WorkflowName;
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

  public void setSections(Sections[] sections)
  {
      this.sections=sections;
  }

  public void setTemplateId(String templateId)
  {
      this.templateId=templateId;
  }

  public void setWorkflowName(String WorkflowName)
  {
      this.WorkflowName=WorkflowName;
  }

  /**
   * Omits templateId and WorkflowName, and prints the arrays as identity text rather than their
   * elements.
   */
  public String toString()
  {
      return "ClassPojo [sections = "+sections+", name = "+name+", groups = "+groups+", fields = "+fields+"]";
  }
}
