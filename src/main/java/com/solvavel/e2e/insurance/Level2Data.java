package com.solvavel.e2e.insurance;

/**
 * All answers are held as plain text. With no toString override, printing an instance shows only
 * the class name and hash code.
 */
public class Level2Data {

	/**
	 * @return the alternativeNumber
	 */
	public String getAlternativeNumber() {
		return alternativeNumber;
	}

	/**
	 * @return the bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @return the currentLocation
	 */
	public String getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * @return the noOfYearsInHome
	 */
	public String getNoOfYearsInHome() {
		return noOfYearsInHome;
	}

	/**
	 * @return the proofIncome
	 */
	public String getProofIncome() {
		return proofIncome;
	}

	/**
	 * @return the salariedNameOfEmployee
	 */
	public String getSalariedNameOfEmployee() {
		return salariedNameOfEmployee;
	}

	/**
	 * @return the typeOfResidence
	 */
	public String getTypeOfResidence() {
		return typeOfResidence;
	}

	/**
	 * @return the yearsSinceCurrentJob
	 */
	public String getYearsSinceCurrentJob() {
		return yearsSinceCurrentJob;
	}

	/**
	 * @param alternativeNumber
	 *            the alternativeNumber to set
	 */
	public void setAlternativeNumber(String alternativeNumber) {
		this.alternativeNumber = alternativeNumber;
	}

	/**
	 * @param bankName
	 *            the bankName to set
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @param currentLocation
	 *            the currentLocation to set
	 */
	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}

	/**
	 * @param noOfYearsInHome
	 *            the noOfYearsInHome to set
	 */
	public void setNoOfYearsInHome(String noOfYearsInHome) {
		this.noOfYearsInHome = noOfYearsInHome;
	}

	/**
	 * @param proofIncome
	 *            the proofIncome to set
	 */
	public void setProofIncome(String proofIncome) {
		this.proofIncome = proofIncome;
	}

	/**
	 * @param salariedNameOfEmployee
	 *            the salariedNameOfEmployee to set
	 */
	public void setSalariedNameOfEmployee(String salariedNameOfEmployee) {
		this.salariedNameOfEmployee = salariedNameOfEmployee;
	}

	/**
	 * @param typeOfResidence
	 *            the typeOfResidence to set
	 */
	public void setTypeOfResidence(String typeOfResidence) {
		this.typeOfResidence = typeOfResidence;
	}

	/**
	 * @param yearsSinceCurrentJob
	 *            the yearsSinceCurrentJob to set
	 */
	public void setYearsSinceCurrentJob(String yearsSinceCurrentJob) {
		this.yearsSinceCurrentJob = yearsSinceCurrentJob;
	}

	/**
	 * Declared after the accessors, which Java allows without affecting them. Counts such as years
	 * are Strings, so "3" and "three" are both accepted without checks.
	 */
	private String typeOfResidence, currentLocation, noOfYearsInHome, salariedNameOfEmployee, yearsSinceCurrentJob, bankName,
			proofIncome, alternativeNumber;

	/**
	 * Leaves every field null until a setter runs.
	 */
	public Level2Data() {
		super();
	}

	/**
	 * Argument order matters: all eight are Strings, so swapping two compiles silently and stores
	 * them in the wrong fields.
	 */
	public Level2Data(String typeOfResidence, String currentLocation, String noOfYearsInHome, String salariedNameOfEmployee,
			String yearsSinceCurrentJob, String bankName, String proofIncome, String alternativeNumber) {
		super();
		this.typeOfResidence = typeOfResidence;
		this.currentLocation = currentLocation;
		this.noOfYearsInHome = noOfYearsInHome;
		this.salariedNameOfEmployee = salariedNameOfEmployee;
		this.yearsSinceCurrentJob = yearsSinceCurrentJob;
		this.bankName = bankName;
		this.proofIncome = proofIncome;
		this.alternativeNumber = alternativeNumber;
	}
}
