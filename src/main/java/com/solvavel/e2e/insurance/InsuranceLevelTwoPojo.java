package com.solvavel.e2e.insurance;

import java.io.Serializable;

/**
 * Form answers passed to InsuranceSuccess as a Serializable Intent extra under the key "PART_TWO".
 * Every field is a primitive or a String, so the whole object serializes without extra work.
 */
public class InsuranceLevelTwoPojo implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back, and a mismatch makes
	 * it throw InvalidClassException. Keep it fixed only while field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String physicianName;
	private String physicianAddress;
	/**
	 * Stored as typed, so a leading zero is kept; the form takes it only when it parses as a
	 * number once spaces and dashes are removed. An unset value reads as null.
	 */
	private String physicianTelephoneNum;
	private String physicianSeenReason;// why did u visit
	private String physiciansFinding; // what did the doc find u
	private String physiciansTreatment;
	/**
	 * This class fixes no units. Both floats default to 0.0 when never set.
	 */
	private float height;
	private float weight;
	/**
	 * Dates are free text with no format check, so any string or null is accepted.
	 */
	private String physicianLastSeen;
	private String pregnanceyDate;
	/**
	 * Booleans default to false, so an unset answer reads the same as "no".
	 */
	private boolean unexplainedFeverCB;
	private boolean hadXrays;
	private boolean surgicalOperation;

	/**
	 * @return the height
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * @return the physicianAddress
	 */
	public String getPhysicianAddress() {
		return physicianAddress;
	}

	/**
	 * @return the physicianLastSeen
	 */
	public String getPhysicianLastSeen() {
		return physicianLastSeen;
	}

	/**
	 * @return the physicianName
	 */
	public String getPhysicianName() {
		return physicianName;
	}

	/**
	 * @return the physicianSeenReason
	 */
	public String getPhysicianSeenReason() {
		return physicianSeenReason;
	}

	/**
	 * @return the physicianTelephoneNum
	 */
	public String getPhysicianTelephoneNum() {
		return physicianTelephoneNum;
	}

	/**
	 * @return the physiciansFinding
	 */
	public String getPhysiciansFinding() {
		return physiciansFinding;
	}

	/**
	 * @return the physiciansTreatment
	 */
	public String getPhysiciansTreatment() {
		return physiciansTreatment;
	}

	/**
	 * @return the pregnanceyDate
	 */
	public String getPregnanceyDate() {
		return pregnanceyDate;
	}

	/**
	 * @return the weight
	 */
	public float getWeight() {
		return weight;
	}

	/**
	 * @return the hadXrays
	 */
	public boolean isHadXrays() {
		return hadXrays;
	}

	/**
	 * @return the surgicalOperation
	 */
	public boolean isSurgicalOperation() {
		return surgicalOperation;
	}

	/**
	 * @return the unexplainedFeverCB
	 */
	public boolean isUnexplainedFeverCB() {
		return unexplainedFeverCB;
	}

	/**
	 * @param hadXrays
	 *            the hadXrays to set
	 */
	public void setHadXrays(boolean hadXrays) {
		this.hadXrays = hadXrays;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(float height) {
		this.height = height;
	}

	/**
	 * @param physicianAddress
	 *            the physicianAddress to set
	 */
	public void setPhysicianAddress(String physicianAddress) {
		this.physicianAddress = physicianAddress;
	}

	/**
	 * @param physicianLastSeen
	 *            the physicianLastSeen to set
	 */
	public void setPhysicianLastSeen(String physicianLastSeen) {
		this.physicianLastSeen = physicianLastSeen;
	}

	/**
	 * @param physicianName
	 *            the physicianName to set
	 */
	public void setPhysicianName(String physicianName) {
		this.physicianName = physicianName;
	}

	/**
	 * @param physicianSeenReason
	 *            the physicianSeenReason to set
	 */
	public void setPhysicianSeenReason(String physicianSeenReason) {
		this.physicianSeenReason = physicianSeenReason;
	}

	/**
	 * @param physicianTelephoneNum
	 *            the physicianTelephoneNum to set
	 */
	public void setPhysicianTelephoneNum(String physicianTelephoneNum) {
		this.physicianTelephoneNum = physicianTelephoneNum;
	}

	/**
	 * @param physiciansFinding
	 *            the physiciansFinding to set
	 */
	public void setPhysiciansFinding(String physiciansFinding) {
		this.physiciansFinding = physiciansFinding;
	}

	/**
	 * @param physiciansTreatment
	 *            the physiciansTreatment to set
	 */
	public void setPhysiciansTreatment(String physiciansTreatment) {
		this.physiciansTreatment = physiciansTreatment;
	}

	/**
	 * @param pregnanceyDate
	 *            the pregnanceyDate to set
	 */
	public void setPregnanceyDate(String pregnanceyDate) {
		this.pregnanceyDate = pregnanceyDate;
	}

	/**
	 * @param surgicalOperation
	 *            the surgicalOperation to set
	 */
	public void setSurgicalOperation(boolean surgicalOperation) {
		this.surgicalOperation = surgicalOperation;
	}

	/**
	 * @param unexplainedFeverCB
	 *            the unexplainedFeverCB to set
	 */
	public void setUnexplainedFeverCB(boolean unexplainedFeverCB) {
		this.unexplainedFeverCB = unexplainedFeverCB;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * Lists every field, including the medical answers. The telephone prints as plain digits and
	 * the floats with a decimal point, so 70 becomes 70.0.
	 */
	@Override
	public String toString() {
		return new StringBuilder("InsuranceLevelTwoPojo [physicianName=").append(physicianName).append(", physicianAddress=").append(physicianAddress)
				.append(", physicianTelephoneNum=").append(physicianTelephoneNum).append(", physicianSeenReason=")
				.append(physicianSeenReason).append(", physiciansFinding=").append(physiciansFinding).append(", physiciansTreatment=")
				.append(physiciansTreatment).append(", height=").append(height).append(", weight=").append(weight).append(", physicianLastSeen=")
				.append(physicianLastSeen).append(", pregnanceyDate=").append(pregnanceyDate).append(", unexplainedFeverCB=").append(unexplainedFeverCB)
				.append(", hadXrays=").append(hadXrays).append(", surgicalOperation=").append(surgicalOperation).append("]").toString();
	}

}
