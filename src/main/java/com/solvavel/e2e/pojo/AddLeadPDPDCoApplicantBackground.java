/*
 * Carries one co-applicant's background as seven text fields: name, education, native city,
 * current residence type and two stability periods. Each setter stores its argument as given and
 * each getter returns it, with null until set; nothing is validated or derived.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDPDCoApplicantBackground {
	
	private String CurrentResidenceType;
	private String Education;
	private String FirstName;
	private String LastName;
	private String NativeCity;
	/**
	 * Both stability fields are strings with no unit or range check, so the caller decides what a
	 * value such as "5" means.
	 */
	private String YearResidenceStability;
	private String YearStabilityInCity;
	
	public String getCurrentResidenceType() {
		return CurrentResidenceType;
	}
	public String getEducation() {
		return Education;
	}
	public String getFirstName() {
		return FirstName;
	}
	public String getLastName() {
		return LastName;
	}
	public String getNativeCity() {
		return NativeCity;
	}
	public String getYearResidenceStability() {
		return YearResidenceStability;
	}
	public String getYearStabilityInCity() {
		return YearStabilityInCity;
	}
	public void setCurrentResidenceType(String currentResidenceType) {
		CurrentResidenceType = currentResidenceType;
	}
	public void setEducation(String education) {
		Education = education;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	public void setNativeCity(String nativeCity) {
		NativeCity = nativeCity;
	}
	public void setYearResidenceStability(String yearResidenceStability) {
		YearResidenceStability = yearResidenceStability;
	}
	public void setYearStabilityInCity(String yearStabilityInCity) {
		YearStabilityInCity = yearStabilityInCity;
	}
	/**
	 * Lists all seven fields under the label ClassPojo, in an order that differs from the
	 * declarations.
	 */
	@Override
	public String toString() {
		return "ClassPojo [NativeCity = "+NativeCity+", Education = "+Education+", YearResidenceStability = "+YearResidenceStability+", YearStabilityInCity = "+YearStabilityInCity+", CurrentResidenceType = "+CurrentResidenceType+", FirstName = "+FirstName+", LastName = "+LastName+"]";
	}
}
