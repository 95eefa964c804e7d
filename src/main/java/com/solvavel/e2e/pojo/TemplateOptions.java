/*
 * Carries the display and validation settings for one template input: a label, length limits, a
 * required flag and selectable options.
 */
package com.solvavel.e2e.pojo;

public class TemplateOptions {

  private String label;

  /**
   * Length limits are primitive ints that default to 0, and nothing here checks that minlength
   * stays at or below maxlength.
   */
  private int maxlength;

  private int minlength;

  private Options[] options;

  private boolean required;

  public String getLabel()
  {
      return label;
  }

  public int getMaxlength()
  {
      return maxlength;
  }

  public int getMinlength()
  {
      return minlength;
  }

  public Options[] getOptions()
  {
      return options;
  }

  public boolean isRequired()
  {
      return required;
  }

  public void setLabel(String label)
  {
      this.label=label;
  }

  public void setMaxlength(int maxlength)
  {
      this.maxlength=maxlength;
  }

  public void setMinlength(int minlength)
  {
      this.minlength=minlength;
  }

  public void setOptions(Options[] options)
  {
      this.options=options;
  }

  public void setRequired(boolean required)
  {
      this.required=required;
  }

  /**
   * Shows only label and required.
   */
  public String toString()
  {
      return "ClassPojo [label = "+label+", required = "+required+"]";
  }
}
