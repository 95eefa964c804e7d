/*
 * Groups a template name with arrays of Sections, Groups, Fields and TemplateData. Getters return
 * the stored array references and setters store the caller's arrays without copying. Writes into a
 * returned array are therefore seen by this object as well. Each array stays null until set.
 */
package com.solvavel.e2e.pojo;

public class LevelTemplateData {
	private Sections[] sections;

	private String name;

	private Groups[] groups;

	private Fields[] fields;

	private TemplateData[] templateData;

	public Fields[] getFields() {
		return fields;
	}

	public Groups[] getGroups() {
		return groups;
	}

	public String getName() {
		return name;
	}

	public Sections[] getSections() {
		return sections;
	}

	public TemplateData[] getTemplateData() {
		return templateData;
	}

	public void setFields(Fields[] fields) {
		this.fields = fields;
	}

	public void setGroups(Groups[] groups) {
		this.groups = groups;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSections(Sections[] sections) {
		this.sections = sections;
	}

	public void setTemplateData(TemplateData[] templateData) {
		this.templateData = templateData;
	}

	@Override
	public String toString() {
		return "ClassPojo [sections = " + sections + ", name = " + name
				+ ", groups = " + groups + ", fields = " + fields + "]";
	}
}
