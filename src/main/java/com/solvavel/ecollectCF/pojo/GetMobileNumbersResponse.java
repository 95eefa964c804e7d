/*
 * Holds thirteen string fields describing the phone and mobile numbers on record for one
 * agreement, together with agreementid, id and two reference-contact values. Every member is a
 * plain getter or setter that stores or returns the value as given, with no validation, trimming
 * or formatting, so any field may be null until its setter runs. The mixed-case field names are
 * used unchanged by the accessors and by toString, so renaming one means renaming its getter,
 * setter and label together. toString chains every field into one builder and hands that builder,
 * the last field and a closing bracket to HelperUtils.appendTwoStrings.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null and
 * instances are filled one setter at a time.
 */
public class GetMobileNumbersResponse {
	private String agreementid;
	private String id;
	/**
	 * latestMobileNo is stored on its own; nothing here derives it from the mailing or non-mailing
	 * numbers, so callers must set it themselves.
	 */
	private String latestMobileNo;
	private String mailingmobile;
	private String mailingphonE1;
	private String mailingphonE2;
	private String nonmailingmobilE1;
	private String nonmailingmobilE2;
	private String nonmailingmobile;
	private String nonmailingphonE1;
	private String nonmailingphonE2;
	private String reF1_CONTACT;
	private String reF2_CONTACT;


	public String getAgreementid() {
		return agreementid;
	}

	public String getId() {
		return id;
	}

	public String getLatestMobileNo() {
		return latestMobileNo;
	}

	public String getMailingmobile() {
		return mailingmobile;
	}

	public String getMailingphonE1() {
		return mailingphonE1;
	}

	public String getMailingphonE2() {
		return mailingphonE2;
	}

	public String getNonmailingmobilE1() {
		return nonmailingmobilE1;
	}

	public String getNonmailingmobilE2() {
		return nonmailingmobilE2;
	}

	public String getNonmailingmobile() {
		return nonmailingmobile;
	}

	public String getNonmailingphonE1() {
		return nonmailingphonE1;
	}

	public String getNonmailingphonE2() {
		return nonmailingphonE2;
	}

	public String getReF1_CONTACT() {
		return reF1_CONTACT;
	}

	public String getReF2_CONTACT() {
		return reF2_CONTACT;
	}

	public void setAgreementid(String agreementid) {
		this.agreementid = agreementid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatestMobileNo(String latestMobileNo) {
		this.latestMobileNo = latestMobileNo;
	}

	public void setMailingmobile(String mailingmobile) {
		this.mailingmobile = mailingmobile;
	}

	public void setMailingphonE1(String mailingphonE1) {
		this.mailingphonE1 = mailingphonE1;
	}

	public void setMailingphonE2(String mailingphonE2) {
		this.mailingphonE2 = mailingphonE2;
	}

	public void setNonmailingmobilE1(String nonmailingmobilE1) {
		this.nonmailingmobilE1 = nonmailingmobilE1;
	}

	public void setNonmailingmobilE2(String nonmailingmobilE2) {
		this.nonmailingmobilE2 = nonmailingmobilE2;
	}

	public void setNonmailingmobile(String nonmailingmobile) {
		this.nonmailingmobile = nonmailingmobile;
	}

	public void setNonmailingphonE1(String nonmailingphonE1) {
		this.nonmailingphonE1 = nonmailingphonE1;
	}

	public void setNonmailingphonE2(String nonmailingphonE2) {
		this.nonmailingphonE2 = nonmailingphonE2;
	}

	public void setReF1_CONTACT(String reF1_CONTACT) {
		this.reF1_CONTACT = reF1_CONTACT;
	}

	public void setReF2_CONTACT(String reF2_CONTACT) {
		this.reF2_CONTACT = reF2_CONTACT;
	}

	/**
	 * The output order differs from the declaration order, and nonmailingmobile is not appended in
	 * the chain but passed as the middle argument of appendTwoStrings, so changing which field
	 * comes last means editing both the chain and that call.
	 */
	@Override
	public String toString() {
		return HelperUtils.appendTwoStrings(
				HelperUtils.newStringBuilder("ClassPojo [nonmailingphonE1 = ").append(nonmailingphonE1)
						.append(", nonmailingphonE2 = ").append(nonmailingphonE2)
						.append(", nonmailingmobilE1 = ").append(nonmailingmobilE1).append(", reF1_CONTACT = ")
						.append(reF1_CONTACT).append(", nonmailingmobilE2 = ").append(nonmailingmobilE2)
						.append(", mailingmobile = ").append(mailingmobile).append(", mailingphonE2 = ")
						.append(mailingphonE2).append(", mailingphonE1 = ").append(mailingphonE1)
						.append(", agreementid = ").append(agreementid).append(", latestMobileNo = ").append(latestMobileNo)
						.append(", id = ").append(id).append(", reF2_CONTACT = ")
						.append(reF2_CONTACT).append(", nonmailingmobile = "),
				nonmailingmobile, "]");
	}



}
