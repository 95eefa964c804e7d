/*
 * Holds one lead request as a mutable bean made of three parts: top-level applicant fields, a
 * nested LeadData with a much wider set of application fields, and a list of CoApplicant entries
 * inside LeadData. Values enter only through setters and leave through getters, with no
 * constructor logic and no validation. The only behaviour beyond storage is the static
 * correctDateFormat. It cuts date-time strings down to the text before their last 'T', in place,
 * on both the top-level object and its LeadData, so leadData must be set before it is called.
 * Several LeadData values are kept in two fields that differ only by case or type. Some setters
 * write both copies and others write one, so what a getter returns depends on which setter was
 * used.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

/**
 * Top-level request object. Its fields are independent of the same-named fields in LeadData:
 * nothing copies values between the two levels, so a caller that needs a value at both levels must
 * set it on each.
 */
public class AddLeadRequestPojo {
	/**
	 * Boxed Integer, so an unset age reads back as null. The primitive int fields below read back
	 * as 0 instead.
	 */
	private Integer Age;
	private String ApplicationStatus;
	private String AverageBankBalance;
	private String CampaignName;
	/**
	 * Typed as Object, so any value type is accepted and returned unchanged. Callers must know
	 * what they stored when they read it back.
	 */
	private Object CampaignSource;
	private Integer ChargeBehaviorScore;
	private Object ContactId;
	/**
	 * Free-form string with no parsing. correctDateFormat trims it at its last 'T' when one is
	 * present.
	 */
	private String DateOfBirth;
	private String EmploymentType;
	private String FirstName;
	/**
	 * The lowercase 'd' in the name matters: it must match the accessors
	 * getIDExpirydate/setIDExpirydate, which correctDateFormat calls.
	 */
	private String IDExpirydate;
	private String IqamaNumber;
	/**
	 * Primitive boolean, read through isExistingCustomer and written through setExistingCustomer.
	 * It defaults to false, so "not set" and "false" cannot be told apart.
	 */
	private boolean IsExistingCustomer;
	private String LastName;
	/**
	 * Primitive int defaulting to 0. An unset value looks the same as a real 0.
	 */
	private int MonthOnBooks;
	private String MonthlySalary;
	private Integer MonthsAtEmployer;
	private String PrimaryEMail;
	private String PrimaryMobileNumber;
	private String PrimeAccountStatus;
	/**
	 * Primitive int. Like MonthOnBooks, it reads 0 until set.
	 */
	private int PrimeCurrentOverDueCycles;
	private String ProductId;
	/**
	 * Primitive int, whereas ChargeBehaviorScore is a boxed Integer. Only this score therefore has
	 * no null state.
	 */
	private int RevolveBehaviorScore;
	private String ServiceType;
	private Object StateId;
	private String SubProductId;
	private String WorkFlowName;
	/**
	 * Reached through two getter spellings, getXCardCode and getxCardCode, and two matching
	 * setters. All four read or write this one field.
	 */
	private String xCardCode;
	/**
	 * Like xCardCode, this field has an upper-case and a lower-case pair of accessors that share
	 * it.
	 */
	private String xCardName;
	private String validationContext;
	private String id;
	/**
	 * Shared by two accessor pairs, isExpats/setExpats and isIsExpats/setIsExpats. A write through
	 * either pair is seen by both getters.
	 */
	private boolean isExpats;
	private String applicationSourceCode;
	private String branchId;
	/**
	 * Null until setLeadData is called. correctDateFormat dereferences it without a check.
	 */
	private LeadData leadData;

	public Integer getAge() {
		return this.Age;
	}

	public String getApplicationSourceCode() {
		return this.applicationSourceCode;
	}

	public String getApplicationStatus() {
		return this.ApplicationStatus;
	}

	public String getAverageBankBalance() {
		return this.AverageBankBalance;
	}

	public String getBranchId() {
		return this.branchId;
	}

	public String getCampaignName() {
		return this.CampaignName;
	}

	public Object getCampaignSource() {
		return this.CampaignSource;
	}

	public Integer getChargeBehaviorScore() {
		return this.ChargeBehaviorScore;
	}

	public Object getContactId() {
		return this.ContactId;
	}

	/**
	 * Trims time parts from the date strings in place and returns the same instance it was given,
	 * so the return value and the argument are one object. For each date field it checks for a 'T'
	 * and keeps only the text before the last one. For example, "1990-05-12T00:00:00" becomes
	 * "1990-05-12", while "1990-05-12" has no 'T' and is left as is. A null argument throws
	 * NullPointerException at the first check. A null leadData throws at the first nested check,
	 * after the two top-level fields have already been changed.
	 */
	public static AddLeadRequestPojo correctDateFormat(AddLeadRequestPojo addLeadRequestPojo) {
		// The null check comes first so that contains is never called on null. The match is case
		// sensitive, so a lowercase 't' is not cut.
		if (addLeadRequestPojo.getDateOfBirth() != null && addLeadRequestPojo.getDateOfBirth().contains("T")) {
			// substring(0, lastIndexOf) drops the 'T' and everything after it. With more than one
			// 'T', only the text after the last one goes: "AT1T2" becomes "AT1". A 'T' at index 0
			// leaves an empty string.
			addLeadRequestPojo.setDateOfBirth(addLeadRequestPojo.getDateOfBirth().substring(0,
					addLeadRequestPojo.getDateOfBirth().lastIndexOf("T")));
		}

		// Same trim applied to the top-level expiry field. It runs on its own, whatever the
		// date-of-birth check decided.
		if (addLeadRequestPojo.getIDExpirydate() != null && addLeadRequestPojo.getIDExpirydate().contains("T")) {
			addLeadRequestPojo.setIDExpirydate(addLeadRequestPojo.getIDExpirydate().substring(0,
					addLeadRequestPojo.getIDExpirydate().lastIndexOf("T")));
		}

		// From here on every step goes through getLeadData, so leadData must not be null. Because
		// the changes are in place, a value trimmed here is seen by any other holder of the same
		// LeadData reference.
		if (addLeadRequestPojo.getLeadData().getDateOfBirth() != null
				&& addLeadRequestPojo.getLeadData().getDateOfBirth().contains("T")) {
			addLeadRequestPojo.getLeadData().setDateOfBirth(addLeadRequestPojo.getLeadData().getDateOfBirth()
					.substring(0, addLeadRequestPojo.getLeadData().getDateOfBirth().lastIndexOf("T")));
		}

		// Trims the LeadData field read by getIDExpirydate (lowercase 'd'). It is a separate field
		// from the one handled by the next two blocks.
		if (addLeadRequestPojo.getLeadData().getIDExpirydate() != null
				&& addLeadRequestPojo.getLeadData().getIDExpirydate().contains("T")) {
			addLeadRequestPojo.getLeadData().setIDExpirydate(addLeadRequestPojo.getLeadData().getIDExpirydate()
					.substring(0, addLeadRequestPojo.getLeadData().getIDExpirydate().lastIndexOf("T")));
		}

		// getiDExpiryDate and getIDExpiryDate both read the same LeadData field, iDExpiryDate.
		// This block and the next therefore act on one value.
		if (addLeadRequestPojo.getLeadData().getiDExpiryDate() != null
				&& addLeadRequestPojo.getLeadData().getiDExpiryDate().contains("T")) {
			addLeadRequestPojo.getLeadData().setiDExpiryDate(addLeadRequestPojo.getLeadData().getiDExpiryDate()
					.substring(0, addLeadRequestPojo.getLeadData().getiDExpiryDate().lastIndexOf("T")));
		}

		// This second pass on iDExpiryDate only changes the value if a 'T' is still left after the
		// previous block. For example, "2030-01-01T00:00" is already "2030-01-01" by now and stays
		// as it is, while "AT1T2" becomes "AT1" above and "A" here.
		if (addLeadRequestPojo.getLeadData().getIDExpiryDate() != null
				&& addLeadRequestPojo.getLeadData().getIDExpiryDate().contains("T")) {
			addLeadRequestPojo.getLeadData().setIDExpiryDate(addLeadRequestPojo.getLeadData().getIDExpiryDate()
					.substring(0, addLeadRequestPojo.getLeadData().getIDExpiryDate().lastIndexOf("T")));
		}

		// Returns the argument itself rather than a copy, which lets callers chain the call on the
		// object they already hold.
		return addLeadRequestPojo;
	}

	public String getDateOfBirth() {
		return this.DateOfBirth;
	}

	public String getEmploymentType() {
		return this.EmploymentType;
	}

	public String getFirstName() {
		return this.FirstName;
	}

	public String getIDExpirydate() {
		return this.IDExpirydate;
	}

	public String getId() {
		return this.id;
	}

	public String getIqamaNumber() {
		return this.IqamaNumber;
	}

	public String getLastName() {
		return this.LastName;
	}

	/**
	 * Returns the stored reference, so changes made through it alter this request's nested data
	 * directly.
	 */
	public LeadData getLeadData() {
		return this.leadData;
	}

	public int getMonthOnBooks() {
		return this.MonthOnBooks;
	}

	public String getMonthlySalary() {
		return this.MonthlySalary;
	}

	public Integer getMonthsAtEmployer() {
		return this.MonthsAtEmployer;
	}

	public String getPrimaryEMail() {
		return this.PrimaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return this.PrimaryMobileNumber;
	}

	public String getPrimeAccountStatus() {
		return this.PrimeAccountStatus;
	}

	public int getPrimeCurrentOverDueCycles() {
		return this.PrimeCurrentOverDueCycles;
	}

	public String getProductId() {
		return this.ProductId;
	}

	public int getRevolveBehaviorScore() {
		return this.RevolveBehaviorScore;
	}

	public String getServiceType() {
		return this.ServiceType;
	}

	public Object getStateId() {
		return this.StateId;
	}

	public String getSubProductId() {
		return this.SubProductId;
	}

	public String getValidationContext() {
		return this.validationContext;
	}

	public String getWorkFlowName() {
		return this.WorkFlowName;
	}

	/**
	 * Upper-case spelling. It returns the same field as getxCardCode.
	 */
	public String getXCardCode() {
		return this.xCardCode;
	}

	/**
	 * Returns the same field as getxCardName.
	 */
	public String getXCardName() {
		return this.xCardName;
	}

	/**
	 * Lower-case spelling of getXCardCode. Both return xCardCode.
	 */
	public String getxCardCode() {
		return this.xCardCode;
	}

	public String getxCardName() {
		return this.xCardName;
	}

	/**
	 * Getter for IsExistingCustomer. Its pair is setExistingCustomer, not setIsExistingCustomer.
	 */
	public boolean isExistingCustomer() {
		return this.IsExistingCustomer;
	}

	/**
	 * Returns the isExpats field, as isIsExpats does.
	 */
	public boolean isExpats() {
		return this.isExpats;
	}

	/**
	 * Second getter for isExpats. It is kept in step with isExpats because both read one field.
	 */
	public boolean isIsExpats() {
		return this.isExpats;
	}

	public void setAge(Integer age) {
		this.Age = age;
	}

	public void setApplicationSourceCode(String applicationSourceCode) {
		this.applicationSourceCode = applicationSourceCode;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.ApplicationStatus = applicationStatus;
	}

	public void setAverageBankBalance(String averageBankBalance) {
		this.AverageBankBalance = averageBankBalance;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setCampaignName(String campaignName) {
		this.CampaignName = campaignName;
	}

	public void setCampaignSource(Object campaignSource) {
		this.CampaignSource = campaignSource;
	}

	public void setChargeBehaviorScore(Integer chargeBehaviorScore) {
		this.ChargeBehaviorScore = chargeBehaviorScore;
	}

	public void setContactId(Object contactId) {
		this.ContactId = contactId;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.DateOfBirth = dateOfBirth;
	}

	public void setEmploymentType(String employmentType) {
		this.EmploymentType = employmentType;
	}

	/**
	 * Writes IsExistingCustomer. This is the only setter for that field.
	 */
	public void setExistingCustomer(boolean existingCustomer) {
		this.IsExistingCustomer = existingCustomer;
	}

	/**
	 * Writes the same field as setIsExpats. Whichever of the two is called last wins.
	 */
	public void setExpats(boolean isExpats) {
		this.isExpats = isExpats;
	}

	public void setFirstName(String firstName) {
		this.FirstName = firstName;
	}

	/**
	 * Stores the value as given. Any time part stays until correctDateFormat is run.
	 */
	public void setIDExpirydate(String iDExpirydate) {
		this.IDExpirydate = iDExpirydate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIqamaNumber(String iqamaNumber) {
		this.IqamaNumber = iqamaNumber;
	}

	/**
	 * Second setter for isExpats. It overwrites whatever setExpats stored.
	 */
	public void setIsExpats(boolean isExpats) {
		this.isExpats = isExpats;
	}

	public void setLastName(String lastName) {
		this.LastName = lastName;
	}

	/**
	 * Stores the reference as given. Passing null makes a later correctDateFormat call throw.
	 */
	public void setLeadData(LeadData leadData) {
		this.leadData = leadData;
	}

	public void setMonthOnBooks(int monthOnBooks) {
		this.MonthOnBooks = monthOnBooks;
	}

	public void setMonthlySalary(String monthlySalary) {
		this.MonthlySalary = monthlySalary;
	}

	public void setMonthsAtEmployer(Integer monthsAtEmployer) {
		this.MonthsAtEmployer = monthsAtEmployer;
	}

	public void setPrimaryEMail(String primaryEMail) {
		this.PrimaryEMail = primaryEMail;
	}

	public void setPrimaryMobileNumber(String primaryMobileNumber) {
		this.PrimaryMobileNumber = primaryMobileNumber;
	}

	public void setPrimeAccountStatus(String primeAccountStatus) {
		this.PrimeAccountStatus = primeAccountStatus;
	}

	public void setPrimeCurrentOverDueCycles(int primeCurrentOverDueCycles) {
		this.PrimeCurrentOverDueCycles = primeCurrentOverDueCycles;
	}

	public void setProductId(String productId) {
		this.ProductId = productId;
	}

	public void setRevolveBehaviorScore(int revolveBehaviorScore) {
		this.RevolveBehaviorScore = revolveBehaviorScore;
	}

	public void setServiceType(String serviceType) {
		this.ServiceType = serviceType;
	}

	public void setStateId(Object stateId) {
		this.StateId = stateId;
	}

	public void setSubProductId(String subProductId) {
		this.SubProductId = subProductId;
	}

	public void setValidationContext(String validationContext) {
		this.validationContext = validationContext;
	}

	public void setWorkFlowName(String workFlowName) {
		this.WorkFlowName = workFlowName;
	}

	/**
	 * Writes xCardCode, the same field as setxCardCode.
	 */
	public void setXCardCode(String xCardCode) {
		this.xCardCode = xCardCode;
	}

	public void setXCardName(String xCardName) {
		this.xCardName = xCardName;
	}

	/**
	 * Lower-case setter. It writes the same xCardCode field as setXCardCode.
	 */
	public void setxCardCode(String xCardCode) {
		this.xCardCode = xCardCode;
	}

	/**
	 * Writes the same xCardName field as setXCardName.
	 */
	public void setxCardName(String xCardName) {
		this.xCardName = xCardName;
	}

	/**
	 * Nested application data. Its date fields are trimmed by the outer correctDateFormat. Several
	 * values here exist as two fields, and the getters read only one of each pair, so the setter
	 * used decides whether a getter sees a value.
	 */
	public static class LeadData {
		/**
		 * Lower-case copy of ApplicationSourceCode. It is written together with it by
		 * setApplicationSourceCode, while getApplicationSourceCode returns the capitalised field.
		 */
		private String applicationSourceCode;
		private String areYouEmployed;
		/**
		 * String copy of the middle name. getMiddleName returns this field, and only
		 * setMiddleName(String) writes it.
		 */
		private String middleName;
		/**
		 * Object-typed age, written only by setAge(Object). getAge returns the Integer field age
		 * instead.
		 */
		private Object Age;
		private String ApplicationNumber;
		/**
		 * The capitalised field that getApplicationSourceCode returns.
		 */
		private String ApplicationSourceCode;
		private String ApplicationStatus;
		/**
		 * Object-typed balance, written only by setAverageBankBalance(Object).
		 * getAverageBankBalance returns the String field averageBankBalance.
		 */
		private Object AverageBankBalance;
		private String BankPostalCode;
		private String BankTelephoneNo;
		private String BranchId;
		/**
		 * Object-typed branch name, written only by setBranchName(Object). getBranchName reads the
		 * String field branchName.
		 */
		private Object BranchName;
		/**
		 * getCampaignName returns this field. setCampaignName writes it and its lower-case copy
		 * together.
		 */
		private String CampaignName;
		/**
		 * getCampaignSource returns this field. setCampaignSource writes it and campaignSource
		 * together.
		 */
		private Object CampaignSource;
		private Object ChargeBehaviorScore;
		private Object ContactId;
		private String ConvenientTimetoCallonMobile;
		private String DateOfApplicationDate;
		private Object DispositionCode;
		private Object DocumentNextActionDateTime;
		private String DocumentStatus;
		private String EmploymentType;
		/**
		 * Differs from iDExpiryDate only in letter case. These are two separate values, each with
		 * its own accessors, and correctDateFormat trims each one.
		 */
		private String IDExpirydate;
		private String IqamaNumber;
		private Object IsExistingCustomer;
		/**
		 * Primitive boolean shared by isExpats/isIsExpats and setExpats/setIsExpats. It defaults
		 * to false.
		 */
		private boolean IsExpats;
		private Object IsYakeenCheck;
		private String LeadOriginator;
		private String MainCardApplicationStatus;
		/**
		 * Object-typed middle name. setMiddleName(Object) writes only this field, and
		 * setMiddleName(String) writes it along with middleName.
		 */
		private Object MiddleName;
		private Object MonthOnBooks;
		/**
		 * Integer here, while the top-level MonthlySalary is a String. Nothing converts between
		 * the two.
		 */
		private Integer MonthlySalary;
		/**
		 * Separate from monthAtEmployer, which has its own getter and setter. Setting one leaves
		 * the other unchanged.
		 */
		private Integer MonthsAtEmployer;
		private Object MonthsInBusiness;
		private Object NextActionDateTime;
		private Object OfficeDetailsMarketingCommunicationsPreference;
		private Object PolicyFailureCode;
		private Object PolicyProductID;
		private String PrIntegeredOn;
		private Object PrimeAccountStatus;
		private Object PrimeCurrentOverDueCycles;
		private String ProductId;
		private String ProductName;
		private Object RegionId;
		private Object RegionName;
		private Object RevolveBehaviorScore;
		private String ServiceType;
		private Object StateId;
		private Object StateName;
		private String SubProductId;
		private String SubProductName;
		private Object SuppRelationship;
		private String anyAnticipatedSignificantExpenses;
		private String applicantOtherMonthlyIncomeInSar;
		private String areYouExistingSAUDIAAlfursanMember;
		private Object area;
		private String bankAccountNumber;
		private Object bankAccountType;
		private String bankAccountYearOpened;
		private String bankArea;
		private String bankBuildingNo;
		private String bankCity;
		private String bankName;
		private String bankPOBox;
		private String bankStreet;
		private Object bankfaxNo;
		private String businessEmailAddress;
		private String businessName;
		private Object city;
		private String commercialRegistrationNumberIfApplicable;
		private Object companionCard;
		private Object companyFormationDate;
		private String contactPersonInBank;
		private String contactPersonInOtherBank;
		private String convenientTimetoCallatWork;
		private String currentOrFormerAmericanExpressCardNumbers;
		private String customerType;
		private String dateOfBirth;
		private String email;
		private String employersName;
		private String existingCardCode;
		private String existingCardName;
		private Object faxNo;
		private String firstName;
		private String gender;
		private String houseOrFlatNo;
		/**
		 * Read by both getIDExpiryDate and getiDExpiryDate, and written by both setIDExpiryDate
		 * and setiDExpiryDate.
		 */
		private String iDExpiryDate;
		private String ifYesPleaseSpecify;
		private String ifYesPleaseSpecifyforexpenses;
		private String jobTitle;
		private String lastName;
		private String leadId;
		private String maritalStatus;
		private Object memberSince;
		private String mobileNo;
		/**
		 * Independent of MonthsAtEmployer despite the near-identical name.
		 */
		private Integer monthAtEmployer;
		private String monthlyIncomeInSAR;
		private String months;
		private String nameToBeAppearedOnTheCard;
		private String nationality;
		private String natureOfBusiness;
		private String noOfDependents;
		private String noOfYearsOtResidence;
		private String nonSaudisCountry;
		private String nonSaudisNoofYearsatPermanentAddress;
		private String nonSaudisPOBox;
		private String nonSaudisPermanentAddressCity;
		private String nonSaudisPermanentArea;
		private String nonSaudisPermanentHouseFlatNo;
		private String nonSaudisPermanentStreet;
		private String nonSaudisPostalCode;
		private String nonSaudisTelephoneNo;
		private String officeAddressArea;
		private String officeAddressBuildingNameNo;
		private String officeAddressCity;
		private String officeAddressFaxNo;
		private String officeAddressPOBox;
		private String officeAddressPostalCode;
		private String officeAddressStreet;
		private String officeAddressTelephoneNo;
		private String optForDirectDebit;
		private String organization;
		private String otherBankAccountNumber;
		private String otherBankName;
		private String otherMonthlyDebtObligationsPayable;
		private Object otherNationality;
		private String otherPassportNo;
		/**
		 * Shared by the getPOBox/getpOBox and setPOBox/setpOBox pairs.
		 */
		private Object pOBox;
		private String passportNo;
		private String placeOfBirth;
		private String postalCode;
		private String preferredMobileNumber;
		private String preferredWorkNumber;
		private Object purposeOfUsingtheCard;
		private String referenceName;
		private String referencetelephonenumber;
		private String region;
		private Object residenceAnnualRent;
		private Object residenceOwnership;
		private String residentialCity;
		private String sAUDIAAlfursanMemberNumber;
		private String selectService;
		private String selectedNewOrExistingCard;
		private String settlementAmountofoutstandingmonthlyamount;
		private String sourceOfOtherMonthlyIncome;
		private Object startDate;
		private Object state;
		private String street;
		private String telephoneNo;
		private String title;
		private String totalMonthlyWages;
		/**
		 * Object here, while the top-level xCardCode is a String. Values are not shared between
		 * the levels.
		 */
		private Object xCardCode;
		private Object xCardName;
		private Object xSIMAHScore;
		private String years;

		/**
		 * String branch name, set only by setBranchName(String). It is the field getBranchName
		 * returns.
		 */
		private String branchName;
		/**
		 * Lower-case copy written by setCampaignName together with CampaignName.
		 */
		private String campaignName;
		/**
		 * Lower-case copy written by setCampaignSource together with CampaignSource.
		 */
		private Object campaignSource;

		/**
		 * Integer age returned by getAge. Both setAge overloads write it, the Object one through a
		 * cast.
		 */
		private Integer age;
		/**
		 * String balance returned by getAverageBankBalance. Both setAverageBankBalance overloads
		 * write it.
		 */
		private String averageBankBalance;
		/**
		 * Null until setCoApplicant is called. The list is stored and returned by reference.
		 */
		private List<CoApplicant> coApplicant;

		public String getAreYouEmployed() {
			return areYouEmployed;
		}

		/**
		 * Shows only values passed through setMiddleName(String). A value sent through
		 * setMiddleName(Object) goes to MiddleName alone, and this returns the earlier string.
		 */
		public String getMiddleName() {
			return middleName;
		}

		/**
		 * Reads the Integer field, so it reflects either setAge overload, as long as the Object
		 * one did not throw on its cast.
		 */
		public Integer getAge() {
			return this.age;
		}

		public String getAnyAnticipatedSignificantExpenses() {
			return this.anyAnticipatedSignificantExpenses;
		}

		public String getApplicantOtherMonthlyIncomeInSar() {
			return this.applicantOtherMonthlyIncomeInSar;
		}

		public String getApplicationNumber() {
			return this.ApplicationNumber;
		}

		/**
		 * Returns the capitalised field. setApplicationSourceCode keeps it equal to the lower-case
		 * copy.
		 */
		public String getApplicationSourceCode() {
			return this.ApplicationSourceCode;
		}

		public String getApplicationStatus() {
			return this.ApplicationStatus;
		}

		public String getAreYouExistingSAUDIAAlfursanMember() {
			return this.areYouExistingSAUDIAAlfursanMember;
		}

		public Object getArea() {
			return this.area;
		}

		/**
		 * Reflects both setAverageBankBalance overloads, because each writes this String field.
		 */
		public String getAverageBankBalance() {
			return this.averageBankBalance;
		}

		public String getBankAccountNumber() {
			return this.bankAccountNumber;
		}

		public Object getBankAccountType() {
			return this.bankAccountType;
		}

		public String getBankAccountYearOpened() {
			return this.bankAccountYearOpened;
		}

		public String getBankArea() {
			return this.bankArea;
		}

		public String getBankBuildingNo() {
			return this.bankBuildingNo;
		}

		public String getBankCity() {
			return this.bankCity;
		}

		public String getBankName() {
			return this.bankName;
		}

		public String getBankPOBox() {
			return this.bankPOBox;
		}

		public String getBankPostalCode() {
			return this.BankPostalCode;
		}

		public String getBankStreet() {
			return this.bankStreet;
		}

		public String getBankTelephoneNo() {
			return this.BankTelephoneNo;
		}

		public Object getBankfaxNo() {
			return this.bankfaxNo;
		}

		public String getBranchId() {
			return this.BranchId;
		}

		/**
		 * Reads the String field only. setBranchName(Object) does not affect what this returns.
		 */
		public String getBranchName() {
			return this.branchName;
		}

		public String getBusinessEmailAddress() {
			return this.businessEmailAddress;
		}

		public String getBusinessName() {
			return this.businessName;
		}

		/**
		 * Returns CampaignName, which setCampaignName keeps equal to campaignName.
		 */
		public String getCampaignName() {
			return this.CampaignName;
		}

		/**
		 * Returns the capitalised field. setCampaignSource also writes the lower-case copy.
		 */
		public Object getCampaignSource() {
			return this.CampaignSource;
		}

		public Object getChargeBehaviorScore() {
			return this.ChargeBehaviorScore;
		}

		public Object getCity() {
			return this.city;
		}

		/**
		 * Returns the live list, so adding to or removing from it changes this LeadData's
		 * co-applicants.
		 */
		public List<CoApplicant> getCoApplicant() {
			return this.coApplicant;
		}

		public String getCommercialRegistrationNumberIfApplicable() {
			return this.commercialRegistrationNumberIfApplicable;
		}

		public Object getCompanionCard() {
			return this.companionCard;
		}

		public Object getCompanyFormationDate() {
			return this.companyFormationDate;
		}

		public Object getContactId() {
			return this.ContactId;
		}

		public String getContactPersonInBank() {
			return this.contactPersonInBank;
		}

		public String getContactPersonInOtherBank() {
			return this.contactPersonInOtherBank;
		}

		public String getConvenientTimetoCallatWork() {
			return this.convenientTimetoCallatWork;
		}

		public String getConvenientTimetoCallonMobile() {
			return this.ConvenientTimetoCallonMobile;
		}

		public String getCurrentOrFormerAmericanExpressCardNumbers() {
			return this.currentOrFormerAmericanExpressCardNumbers;
		}

		public String getCustomerType() {
			return this.customerType;
		}

		public String getDateOfApplicationDate() {
			return this.DateOfApplicationDate;
		}

		/**
		 * Returns the date of birth as stored, or as cut at its last 'T' if correctDateFormat has
		 * run.
		 */
		public String getDateOfBirth() {
			return this.dateOfBirth;
		}

		public Object getDispositionCode() {
			return this.DispositionCode;
		}

		public Object getDocumentNextActionDateTime() {
			return this.DocumentNextActionDateTime;
		}

		public String getDocumentStatus() {
			return this.DocumentStatus;
		}

		public String getEmail() {
			return this.email;
		}

		public String getEmployersName() {
			return this.employersName;
		}

		public String getEmploymentType() {
			return this.EmploymentType;
		}

		public String getExistingCardCode() {
			return this.existingCardCode;
		}

		public String getExistingCardName() {
			return this.existingCardName;
		}

		public Object getFaxNo() {
			return this.faxNo;
		}

		public String getFirstName() {
			return this.firstName;
		}

		public String getGender() {
			return this.gender;
		}

		public String getHouseOrFlatNo() {
			return this.houseOrFlatNo;
		}

		/**
		 * Returns iDExpiryDate, the same value as getiDExpiryDate, and not IDExpirydate.
		 */
		public String getIDExpiryDate() {
			return this.iDExpiryDate;
		}

		/**
		 * Returns IDExpirydate, the lowercase-'d' field, which is separate from iDExpiryDate.
		 */
		public String getIDExpirydate() {
			return this.IDExpirydate;
		}

		public String getIfYesPleaseSpecify() {
			return this.ifYesPleaseSpecify;
		}

		public String getIfYesPleaseSpecifyforexpenses() {
			return this.ifYesPleaseSpecifyforexpenses;
		}

		public String getIqamaNumber() {
			return this.IqamaNumber;
		}

		public Object getIsExistingCustomer() {
			return this.IsExistingCustomer;
		}

		public Object getIsYakeenCheck() {
			return this.IsYakeenCheck;
		}

		public String getJobTitle() {
			return this.jobTitle;
		}

		public String getLastName() {
			return this.lastName;
		}

		public String getLeadId() {
			return this.leadId;
		}

		public String getLeadOriginator() {
			return this.LeadOriginator;
		}

		public String getMainCardApplicationStatus() {
			return this.MainCardApplicationStatus;
		}

		public String getMaritalStatus() {
			return this.maritalStatus;
		}

		public Object getMemberSince() {
			return this.memberSince;
		}

		public String getMobileNo() {
			return this.mobileNo;
		}

		/**
		 * Reads monthAtEmployer, not MonthsAtEmployer.
		 */
		public Integer getMonthAtEmployer() {
			return this.monthAtEmployer;
		}

		public Object getMonthOnBooks() {
			return this.MonthOnBooks;
		}

		public String getMonthlyIncomeInSAR() {
			return this.monthlyIncomeInSAR;
		}

		/**
		 * Returns an Integer, so callers comparing it with the top-level String salary must
		 * convert one side.
		 */
		public Integer getMonthlySalary() {
			return this.MonthlySalary;
		}

		public String getMonths() {
			return this.months;
		}

		/**
		 * Reads MonthsAtEmployer, which is independent of monthAtEmployer.
		 */
		public Integer getMonthsAtEmployer() {
			return this.MonthsAtEmployer;
		}

		public Object getMonthsInBusiness() {
			return this.MonthsInBusiness;
		}

		public String getNameToBeAppearedOnTheCard() {
			return this.nameToBeAppearedOnTheCard;
		}

		public String getNationality() {
			return this.nationality;
		}

		public String getNatureOfBusiness() {
			return this.natureOfBusiness;
		}

		public Object getNextActionDateTime() {
			return this.NextActionDateTime;
		}

		public String getNoOfDependents() {
			return this.noOfDependents;
		}

		public String getNoOfYearsOtResidence() {
			return this.noOfYearsOtResidence;
		}

		public String getNonSaudisCountry() {
			return this.nonSaudisCountry;
		}

		public String getNonSaudisNoofYearsatPermanentAddress() {
			return this.nonSaudisNoofYearsatPermanentAddress;
		}

		public String getNonSaudisPOBox() {
			return this.nonSaudisPOBox;
		}

		public String getNonSaudisPermanentAddressCity() {
			return this.nonSaudisPermanentAddressCity;
		}

		public String getNonSaudisPermanentArea() {
			return this.nonSaudisPermanentArea;
		}

		public String getNonSaudisPermanentHouseFlatNo() {
			return this.nonSaudisPermanentHouseFlatNo;
		}

		public String getNonSaudisPermanentStreet() {
			return this.nonSaudisPermanentStreet;
		}

		public String getNonSaudisPostalCode() {
			return this.nonSaudisPostalCode;
		}

		public String getNonSaudisTelephoneNo() {
			return this.nonSaudisTelephoneNo;
		}

		public String getOfficeAddressArea() {
			return this.officeAddressArea;
		}

		public String getOfficeAddressBuildingNameNo() {
			return this.officeAddressBuildingNameNo;
		}

		public String getOfficeAddressCity() {
			return this.officeAddressCity;
		}

		public String getOfficeAddressFaxNo() {
			return this.officeAddressFaxNo;
		}

		public String getOfficeAddressPOBox() {
			return this.officeAddressPOBox;
		}

		public String getOfficeAddressPostalCode() {
			return this.officeAddressPostalCode;
		}

		public String getOfficeAddressStreet() {
			return this.officeAddressStreet;
		}

		public String getOfficeAddressTelephoneNo() {
			return this.officeAddressTelephoneNo;
		}

		public Object getOfficeDetailsMarketingCommunicationsPreference() {
			return this.OfficeDetailsMarketingCommunicationsPreference;
		}

		public String getOptForDirectDebit() {
			return this.optForDirectDebit;
		}

		public String getOrganization() {
			return this.organization;
		}

		public String getOtherBankAccountNumber() {
			return this.otherBankAccountNumber;
		}

		public String getOtherBankName() {
			return this.otherBankName;
		}

		public String getOtherMonthlyDebtObligationsPayable() {
			return this.otherMonthlyDebtObligationsPayable;
		}

		public Object getOtherNationality() {
			return this.otherNationality;
		}

		public String getOtherPassportNo() {
			return this.otherPassportNo;
		}

		/**
		 * Same field as getpOBox.
		 */
		public Object getPOBox() {
			return this.pOBox;
		}

		public String getPassportNo() {
			return this.passportNo;
		}

		public String getPlaceOfBirth() {
			return this.placeOfBirth;
		}

		public Object getPolicyFailureCode() {
			return this.PolicyFailureCode;
		}

		public Object getPolicyProductID() {
			return this.PolicyProductID;
		}

		public String getPostalCode() {
			return this.postalCode;
		}

		public String getPrIntegeredOn() {
			return this.PrIntegeredOn;
		}

		public String getPreferredMobileNumber() {
			return this.preferredMobileNumber;
		}

		public String getPreferredWorkNumber() {
			return this.preferredWorkNumber;
		}

		public Object getPrimeAccountStatus() {
			return this.PrimeAccountStatus;
		}

		public Object getPrimeCurrentOverDueCycles() {
			return this.PrimeCurrentOverDueCycles;
		}

		public String getProductId() {
			return this.ProductId;
		}

		public String getProductName() {
			return this.ProductName;
		}

		public Object getPurposeOfUsingtheCard() {
			return this.purposeOfUsingtheCard;
		}

		public String getReferenceName() {
			return this.referenceName;
		}

		public String getReferencetelephonenumber() {
			return this.referencetelephonenumber;
		}

		public String getRegion() {
			return this.region;
		}

		public Object getRegionId() {
			return this.RegionId;
		}

		public Object getRegionName() {
			return this.RegionName;
		}

		public Object getResidenceAnnualRent() {
			return this.residenceAnnualRent;
		}

		public Object getResidenceOwnership() {
			return this.residenceOwnership;
		}

		public String getResidentialCity() {
			return this.residentialCity;
		}

		public Object getRevolveBehaviorScore() {
			return this.RevolveBehaviorScore;
		}

		public String getSAUDIAAlfursanMemberNumber() {
			return this.sAUDIAAlfursanMemberNumber;
		}

		public String getSelectService() {
			return this.selectService;
		}

		public String getSelectedNewOrExistingCard() {
			return this.selectedNewOrExistingCard;
		}

		public String getServiceType() {
			return this.ServiceType;
		}

		public String getSettlementAmountofoutstandingmonthlyamount() {
			return this.settlementAmountofoutstandingmonthlyamount;
		}

		public String getSourceOfOtherMonthlyIncome() {
			return this.sourceOfOtherMonthlyIncome;
		}

		public Object getStartDate() {
			return this.startDate;
		}

		public Object getState() {
			return this.state;
		}

		public Object getStateId() {
			return this.StateId;
		}

		public Object getStateName() {
			return this.StateName;
		}

		public String getStreet() {
			return this.street;
		}

		public String getSubProductId() {
			return this.SubProductId;
		}

		public String getSubProductName() {
			return this.SubProductName;
		}

		public Object getSuppRelationship() {
			return this.SuppRelationship;
		}

		public String getTelephoneNo() {
			return this.telephoneNo;
		}

		public String getTitle() {
			return this.title;
		}

		public String getTotalMonthlyWages() {
			return this.totalMonthlyWages;
		}

		/**
		 * Same field as getxCardCode, returned as Object.
		 */
		public Object getXCardCode() {
			return this.xCardCode;
		}

		/**
		 * Same field as getxCardName.
		 */
		public Object getXCardName() {
			return this.xCardName;
		}

		/**
		 * Same field as getxSIMAHScore.
		 */
		public Object getXSIMAHScore() {
			return this.xSIMAHScore;
		}

		public String getYears() {
			return this.years;
		}

		/**
		 * Lower-case spelling of getIDExpiryDate. Both read iDExpiryDate.
		 */
		public String getiDExpiryDate() {
			return this.iDExpiryDate;
		}

		/**
		 * Same field as getPOBox.
		 */
		public Object getpOBox() {
			return this.pOBox;
		}

		public String getsAUDIAAlfursanMemberNumber() {
			return this.sAUDIAAlfursanMemberNumber;
		}

		public Object getxCardCode() {
			return this.xCardCode;
		}

		public Object getxCardName() {
			return this.xCardName;
		}

		public Object getxSIMAHScore() {
			return this.xSIMAHScore;
		}

		/**
		 * Reads IsExpats, as isIsExpats does.
		 */
		public boolean isExpats() {
			return this.IsExpats;
		}

		public boolean isIsExpats() {
			return this.IsExpats;
		}

		/**
		 * Writes only the Integer field. The Java compiler picks this overload for an argument
		 * whose static type is Integer and for a bare null literal, because Integer is more
		 * specific than Object. The Object-typed Age then keeps its earlier value.
		 */
		public void setAge(Integer age) {
			this.age = age;
		}

		public void setAnyAnticipatedSignificantExpenses(String anyAnticipatedSignificantExpenses) {
			this.anyAnticipatedSignificantExpenses = anyAnticipatedSignificantExpenses;
		}

		public void setApplicantOtherMonthlyIncomeInSar(String applicantOtherMonthlyIncomeInSar) {
			this.applicantOtherMonthlyIncomeInSar = applicantOtherMonthlyIncomeInSar;
		}

		public void setApplicationNumber(String applicationNumber) {
			this.ApplicationNumber = applicationNumber;
		}

		/**
		 * Keeps both copies equal. For example, passing "WEB" makes ApplicationSourceCode and
		 * applicationSourceCode both "WEB".
		 */
		public void setApplicationSourceCode(String applicationSourceCode) {
			this.ApplicationSourceCode = applicationSourceCode;
			this.applicationSourceCode = applicationSourceCode;
		}

		public void setApplicationStatus(String applicationStatus) {
			this.ApplicationStatus = applicationStatus;
		}

		public void setAreYouEmployed(String areYouEmployed) {
			this.areYouEmployed = areYouEmployed;
		}

		public void setAreYouExistingSAUDIAAlfursanMember(String areYouExistingSAUDIAAlfursanMember) {
			this.areYouExistingSAUDIAAlfursanMember = areYouExistingSAUDIAAlfursanMember;
		}

		public void setArea(Object area) {
			this.area = area;
		}

		/**
		 * Writes only the String field. It is chosen for String arguments and a bare null, so the
		 * Object-typed AverageBankBalance stays as it was.
		 */
		public void setAverageBankBalance(String averageBankBalance) {
			this.averageBankBalance = averageBankBalance;
		}

		public void setBankAccountNumber(String bankAccountNumber) {
			this.bankAccountNumber = bankAccountNumber;
		}

		public void setBankAccountType(Object bankAccountType) {
			this.bankAccountType = bankAccountType;
		}

		public void setBankAccountYearOpened(String bankAccountYearOpened) {
			this.bankAccountYearOpened = bankAccountYearOpened;
		}

		public void setBankArea(String bankArea) {
			this.bankArea = bankArea;
		}

		public void setBankBuildingNo(String bankBuildingNo) {
			this.bankBuildingNo = bankBuildingNo;
		}

		public void setBankCity(String bankCity) {
			this.bankCity = bankCity;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public void setBankPOBox(String bankPOBox) {
			this.bankPOBox = bankPOBox;
		}

		public void setBankPostalCode(String bankPostalCode) {
			this.BankPostalCode = bankPostalCode;
		}

		public void setBankStreet(String bankStreet) {
			this.bankStreet = bankStreet;
		}

		public void setBankTelephoneNo(String bankTelephoneNo) {
			this.BankTelephoneNo = bankTelephoneNo;
		}

		public void setBankfaxNo(Object bankfaxNo) {
			this.bankfaxNo = bankfaxNo;
		}

		public void setBranchId(String branchId) {
			this.BranchId = branchId;
		}

		/**
		 * Writes only the Object-typed BranchName. It is chosen when the argument's static type is
		 * not String, and getBranchName does not reflect it.
		 */
		public void setBranchName(Object branchName) {
			this.BranchName = branchName;
		}

		public void setBusinessEmailAddress(String businessEmailAddress) {
			this.businessEmailAddress = businessEmailAddress;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}

		/**
		 * Writes both campaign-name fields, so they never diverge through this setter.
		 */
		public void setCampaignName(String campaignName) {
			this.CampaignName = campaignName;
			this.campaignName = campaignName;
		}

		/**
		 * Writes both campaign-source fields in one call.
		 */
		public void setCampaignSource(Object campaignSource) {
			this.CampaignSource = campaignSource;
			this.campaignSource = campaignSource;
		}

		public void setChargeBehaviorScore(Object chargeBehaviorScore) {
			this.ChargeBehaviorScore = chargeBehaviorScore;
		}

		public void setCity(Object city) {
			this.city = city;
		}

		/**
		 * Stores the caller's list reference without copying it. Later changes to that list are
		 * visible through getCoApplicant.
		 */
		public void setCoApplicant(List<CoApplicant> coApplicant) {
			this.coApplicant = coApplicant;
		}

		public void setCommercialRegistrationNumberIfApplicable(String commercialRegistrationNumberIfApplicable) {
			this.commercialRegistrationNumberIfApplicable = commercialRegistrationNumberIfApplicable;
		}

		public void setCompanionCard(Object companionCard) {
			this.companionCard = companionCard;
		}

		public void setCompanyFormationDate(Object companyFormationDate) {
			this.companyFormationDate = companyFormationDate;
		}

		public void setContactId(Object contactId) {
			this.ContactId = contactId;
		}

		public void setContactPersonInBank(String contactPersonInBank) {
			this.contactPersonInBank = contactPersonInBank;
		}

		public void setContactPersonInOtherBank(String contactPersonInOtherBank) {
			this.contactPersonInOtherBank = contactPersonInOtherBank;
		}

		public void setConvenientTimetoCallatWork(String convenientTimetoCallatWork) {
			this.convenientTimetoCallatWork = convenientTimetoCallatWork;
		}

		public void setConvenientTimetoCallonMobile(String convenientTimetoCallonMobile) {
			this.ConvenientTimetoCallonMobile = convenientTimetoCallonMobile;
		}

		public void setCurrentOrFormerAmericanExpressCardNumbers(String currentOrFormerAmericanExpressCardNumbers) {
			this.currentOrFormerAmericanExpressCardNumbers = currentOrFormerAmericanExpressCardNumbers;
		}

		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}

		public void setDateOfApplicationDate(String dateOfApplicationDate) {
			this.DateOfApplicationDate = dateOfApplicationDate;
		}

		/**
		 * Stored as given. correctDateFormat later trims it at its last 'T'.
		 */
		public void setDateOfBirth(String dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
		}

		public void setDispositionCode(Object dispositionCode) {
			this.DispositionCode = dispositionCode;
		}

		public void setDocumentNextActionDateTime(Object documentNextActionDateTime) {
			this.DocumentNextActionDateTime = documentNextActionDateTime;
		}

		public void setDocumentStatus(String documentStatus) {
			this.DocumentStatus = documentStatus;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setEmployersName(String employersName) {
			this.employersName = employersName;
		}

		public void setEmploymentType(String employmentType) {
			this.EmploymentType = employmentType;
		}

		public void setExistingCardCode(String existingCardCode) {
			this.existingCardCode = existingCardCode;
		}

		public void setExistingCardName(String existingCardName) {
			this.existingCardName = existingCardName;
		}

		/**
		 * Writes IsExpats, the same field as setIsExpats.
		 */
		public void setExpats(boolean isExpats) {
			this.IsExpats = isExpats;
		}

		public void setFaxNo(Object faxNo) {
			this.faxNo = faxNo;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setHouseOrFlatNo(String houseOrFlatNo) {
			this.houseOrFlatNo = houseOrFlatNo;
		}

		/**
		 * Writes iDExpiryDate, the same field as setiDExpiryDate.
		 */
		public void setIDExpiryDate(String iDExpiryDate) {
			this.iDExpiryDate = iDExpiryDate;
		}

		/**
		 * Writes IDExpirydate, which is separate from iDExpiryDate.
		 */
		public void setIDExpirydate(String iDExpirydate) {
			this.IDExpirydate = iDExpirydate;
		}

		public void setIfYesPleaseSpecify(String ifYesPleaseSpecify) {
			this.ifYesPleaseSpecify = ifYesPleaseSpecify;
		}

		public void setIfYesPleaseSpecifyforexpenses(String ifYesPleaseSpecifyforexpenses) {
			this.ifYesPleaseSpecifyforexpenses = ifYesPleaseSpecifyforexpenses;
		}

		public void setIqamaNumber(String iqamaNumber) {
			this.IqamaNumber = iqamaNumber;
		}

		public void setIsExistingCustomer(Object isExistingCustomer) {
			this.IsExistingCustomer = isExistingCustomer;
		}

		/**
		 * Second setter for IsExpats. The last call to either setter wins.
		 */
		public void setIsExpats(boolean isExpats) {
			this.IsExpats = isExpats;
		}

		public void setIsYakeenCheck(Object isYakeenCheck) {
			this.IsYakeenCheck = isYakeenCheck;
		}

		public void setJobTitle(String jobTitle) {
			this.jobTitle = jobTitle;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public void setLeadId(String leadId) {
			this.leadId = leadId;
		}

		public void setLeadOriginator(String leadOriginator) {
			this.LeadOriginator = leadOriginator;
		}

		public void setMainCardApplicationStatus(String mainCardApplicationStatus) {
			this.MainCardApplicationStatus = mainCardApplicationStatus;
		}

		public void setMaritalStatus(String maritalStatus) {
			this.maritalStatus = maritalStatus;
		}

		public void setMemberSince(Object memberSince) {
			this.memberSince = memberSince;
		}

		/**
		 * Writes only the Object-typed MiddleName, so getMiddleName does not show this value. It
		 * is chosen when the argument's static type is not String.
		 */
		public void setMiddleName(Object middleName) {
			this.MiddleName = middleName;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		/**
		 * Writes monthAtEmployer only. MonthsAtEmployer is left as it was.
		 */
		public void setMonthAtEmployer(Integer monthAtEmployer) {
			this.monthAtEmployer = monthAtEmployer;
		}

		public void setMonthOnBooks(Object monthOnBooks) {
			this.MonthOnBooks = monthOnBooks;
		}

		public void setMonthlyIncomeInSAR(String monthlyIncomeInSAR) {
			this.monthlyIncomeInSAR = monthlyIncomeInSAR;
		}

		public void setMonthlySalary(Integer monthlySalary) {
			this.MonthlySalary = monthlySalary;
		}

		public void setMonths(String months) {
			this.months = months;
		}

		public void setMonthsAtEmployer(Integer monthsAtEmployer) {
			this.MonthsAtEmployer = monthsAtEmployer;
		}

		public void setMonthsInBusiness(Object monthsInBusiness) {
			this.MonthsInBusiness = monthsInBusiness;
		}

		public void setNameToBeAppearedOnTheCard(String nameToBeAppearedOnTheCard) {
			this.nameToBeAppearedOnTheCard = nameToBeAppearedOnTheCard;
		}

		public void setNationality(String nationality) {
			this.nationality = nationality;
		}

		public void setNatureOfBusiness(String natureOfBusiness) {
			this.natureOfBusiness = natureOfBusiness;
		}

		public void setNextActionDateTime(Object nextActionDateTime) {
			this.NextActionDateTime = nextActionDateTime;
		}

		public void setNoOfDependents(String noOfDependents) {
			this.noOfDependents = noOfDependents;
		}

		public void setNoOfYearsOtResidence(String noOfYearsOtResidence) {
			this.noOfYearsOtResidence = noOfYearsOtResidence;
		}

		public void setNonSaudisCountry(String nonSaudisCountry) {
			this.nonSaudisCountry = nonSaudisCountry;
		}

		public void setNonSaudisNoofYearsatPermanentAddress(String nonSaudisNoofYearsatPermanentAddress) {
			this.nonSaudisNoofYearsatPermanentAddress = nonSaudisNoofYearsatPermanentAddress;
		}

		public void setNonSaudisPOBox(String nonSaudisPOBox) {
			this.nonSaudisPOBox = nonSaudisPOBox;
		}

		public void setNonSaudisPermanentAddressCity(String nonSaudisPermanentAddressCity) {
			this.nonSaudisPermanentAddressCity = nonSaudisPermanentAddressCity;
		}

		public void setNonSaudisPermanentArea(String nonSaudisPermanentArea) {
			this.nonSaudisPermanentArea = nonSaudisPermanentArea;
		}

		public void setNonSaudisPermanentHouseFlatNo(String nonSaudisPermanentHouseFlatNo) {
			this.nonSaudisPermanentHouseFlatNo = nonSaudisPermanentHouseFlatNo;
		}

		public void setNonSaudisPermanentStreet(String nonSaudisPermanentStreet) {
			this.nonSaudisPermanentStreet = nonSaudisPermanentStreet;
		}

		public void setNonSaudisPostalCode(String nonSaudisPostalCode) {
			this.nonSaudisPostalCode = nonSaudisPostalCode;
		}

		public void setNonSaudisTelephoneNo(String nonSaudisTelephoneNo) {
			this.nonSaudisTelephoneNo = nonSaudisTelephoneNo;
		}

		public void setOfficeAddressArea(String officeAddressArea) {
			this.officeAddressArea = officeAddressArea;
		}

		public void setOfficeAddressBuildingNameNo(String officeAddressBuildingNameNo) {
			this.officeAddressBuildingNameNo = officeAddressBuildingNameNo;
		}

		public void setOfficeAddressCity(String officeAddressCity) {
			this.officeAddressCity = officeAddressCity;
		}

		public void setOfficeAddressFaxNo(String officeAddressFaxNo) {
			this.officeAddressFaxNo = officeAddressFaxNo;
		}

		public void setOfficeAddressPOBox(String officeAddressPOBox) {
			this.officeAddressPOBox = officeAddressPOBox;
		}

		public void setOfficeAddressPostalCode(String officeAddressPostalCode) {
			this.officeAddressPostalCode = officeAddressPostalCode;
		}

		public void setOfficeAddressStreet(String officeAddressStreet) {
			this.officeAddressStreet = officeAddressStreet;
		}

		public void setOfficeAddressTelephoneNo(String officeAddressTelephoneNo) {
			this.officeAddressTelephoneNo = officeAddressTelephoneNo;
		}

		public void setOfficeDetailsMarketingCommunicationsPreference(
				Object officeDetailsMarketingCommunicationsPreference) {
			this.OfficeDetailsMarketingCommunicationsPreference = officeDetailsMarketingCommunicationsPreference;
		}

		public void setOptForDirectDebit(String optForDirectDebit) {
			this.optForDirectDebit = optForDirectDebit;
		}

		public void setOrganization(String organization) {
			this.organization = organization;
		}

		public void setOtherBankAccountNumber(String otherBankAccountNumber) {
			this.otherBankAccountNumber = otherBankAccountNumber;
		}

		public void setOtherBankName(String otherBankName) {
			this.otherBankName = otherBankName;
		}

		public void setOtherMonthlyDebtObligationsPayable(String otherMonthlyDebtObligationsPayable) {
			this.otherMonthlyDebtObligationsPayable = otherMonthlyDebtObligationsPayable;
		}

		public void setOtherNationality(Object otherNationality) {
			this.otherNationality = otherNationality;
		}

		public void setOtherPassportNo(String otherPassportNo) {
			this.otherPassportNo = otherPassportNo;
		}

		/**
		 * Same field as setpOBox.
		 */
		public void setPOBox(Object pOBox) {
			this.pOBox = pOBox;
		}

		public void setPassportNo(String passportNo) {
			this.passportNo = passportNo;
		}

		public void setPlaceOfBirth(String placeOfBirth) {
			this.placeOfBirth = placeOfBirth;
		}

		public void setPolicyFailureCode(Object policyFailureCode) {
			this.PolicyFailureCode = policyFailureCode;
		}

		public void setPolicyProductID(Object policyProductID) {
			this.PolicyProductID = policyProductID;
		}

		public void setPostalCode(String postalCode) {
			this.postalCode = postalCode;
		}

		public void setPrIntegeredOn(String prIntegeredOn) {
			this.PrIntegeredOn = prIntegeredOn;
		}

		public void setPreferredMobileNumber(String preferredMobileNumber) {
			this.preferredMobileNumber = preferredMobileNumber;
		}

		public void setPreferredWorkNumber(String preferredWorkNumber) {
			this.preferredWorkNumber = preferredWorkNumber;
		}

		public void setPrimeAccountStatus(Object primeAccountStatus) {
			this.PrimeAccountStatus = primeAccountStatus;
		}

		public void setPrimeCurrentOverDueCycles(Object primeCurrentOverDueCycles) {
			this.PrimeCurrentOverDueCycles = primeCurrentOverDueCycles;
		}

		public void setProductId(String productId) {
			this.ProductId = productId;
		}

		public void setProductName(String productName) {
			this.ProductName = productName;
		}

		public void setPurposeOfUsingtheCard(Object purposeOfUsingtheCard) {
			this.purposeOfUsingtheCard = purposeOfUsingtheCard;
		}

		public void setReferenceName(String referenceName) {
			this.referenceName = referenceName;
		}

		public void setReferencetelephonenumber(String referencetelephonenumber) {
			this.referencetelephonenumber = referencetelephonenumber;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public void setRegionId(Object regionId) {
			this.RegionId = regionId;
		}

		public void setRegionName(Object regionName) {
			this.RegionName = regionName;
		}

		public void setResidenceAnnualRent(Object residenceAnnualRent) {
			this.residenceAnnualRent = residenceAnnualRent;
		}

		public void setResidenceOwnership(Object residenceOwnership) {
			this.residenceOwnership = residenceOwnership;
		}

		public void setResidentialCity(String residentialCity) {
			this.residentialCity = residentialCity;
		}

		public void setRevolveBehaviorScore(Object revolveBehaviorScore) {
			this.RevolveBehaviorScore = revolveBehaviorScore;
		}

		public void setSAUDIAAlfursanMemberNumber(String sAUDIAAlfursanMemberNumber) {
			this.sAUDIAAlfursanMemberNumber = sAUDIAAlfursanMemberNumber;
		}

		public void setSelectService(String selectService) {
			this.selectService = selectService;
		}

		public void setSelectedNewOrExistingCard(String selectedNewOrExistingCard) {
			this.selectedNewOrExistingCard = selectedNewOrExistingCard;
		}

		public void setServiceType(String serviceType) {
			this.ServiceType = serviceType;
		}

		public void setSettlementAmountofoutstandingmonthlyamount(
				String settlementAmountofoutstandingmonthlyamount) {
			this.settlementAmountofoutstandingmonthlyamount = settlementAmountofoutstandingmonthlyamount;
		}

		public void setSourceOfOtherMonthlyIncome(String sourceOfOtherMonthlyIncome) {
			this.sourceOfOtherMonthlyIncome = sourceOfOtherMonthlyIncome;
		}

		public void setStartDate(Object startDate) {
			this.startDate = startDate;
		}

		public void setState(Object state) {
			this.state = state;
		}

		public void setStateId(Object stateId) {
			this.StateId = stateId;
		}

		public void setStateName(Object stateName) {
			this.StateName = stateName;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public void setSubProductId(String subProductId) {
			this.SubProductId = subProductId;
		}

		public void setSubProductName(String subProductName) {
			this.SubProductName = subProductName;
		}

		public void setSuppRelationship(Object suppRelationship) {
			this.SuppRelationship = suppRelationship;
		}

		public void setTelephoneNo(String telephoneNo) {
			this.telephoneNo = telephoneNo;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTotalMonthlyWages(String totalMonthlyWages) {
			this.totalMonthlyWages = totalMonthlyWages;
		}

		/**
		 * Same field as setxCardCode.
		 */
		public void setXCardCode(Object xCardCode) {
			this.xCardCode = xCardCode;
		}

		public void setXCardName(Object xCardName) {
			this.xCardName = xCardName;
		}

		public void setXSIMAHScore(Object xSIMAHScore) {
			this.xSIMAHScore = xSIMAHScore;
		}

		public void setYears(String years) {
			this.years = years;
		}

		/**
		 * Lower-case spelling of setIDExpiryDate. Both write iDExpiryDate.
		 */
		public void setiDExpiryDate(String iDExpiryDate) {
			this.iDExpiryDate = iDExpiryDate;
		}

		public void setpOBox(Object pOBox) {
			this.pOBox = pOBox;
		}

		public void setsAUDIAAlfursanMemberNumber(String sAUDIAAlfursanMemberNumber) {
			this.sAUDIAAlfursanMemberNumber = sAUDIAAlfursanMemberNumber;
		}

		public void setxCardCode(Object xCardCode) {
			this.xCardCode = xCardCode;
		}

		public void setxCardName(Object xCardName) {
			this.xCardName = xCardName;
		}

		public void setxSIMAHScore(Object xSIMAHScore) {
			this.xSIMAHScore = xSIMAHScore;
		}

		/**
		 * Assigns the Object field first, then casts into the Integer field. A non-Integer
		 * argument, such as Long 30L, throws ClassCastException after Age is already set, leaving
		 * age unchanged. A null argument passes the cast and clears both fields.
		 */
		public void setAge(Object age) {
			this.Age = age;
			// The cast succeeds only for Integer or null. A Number of any other type fails here.
			this.age = (Integer) age;
		}

		/**
		 * Same two-step order as setAge(Object). Passing Integer 5000 sets AverageBankBalance and
		 * then throws ClassCastException, so averageBankBalance and getAverageBankBalance keep the
		 * old value.
		 */
		public void setAverageBankBalance(Object averageBankBalance) {
			this.AverageBankBalance = averageBankBalance;
			this.averageBankBalance = (String) averageBankBalance;
		}

		/**
		 * Writes only the String field that getBranchName reads. The Object-typed BranchName is
		 * untouched.
		 */
		public void setBranchName(String branchName) {
			this.branchName = branchName;
		}

		/**
		 * Writes both middle-name fields, so this is the only setter after which both hold the
		 * same value.
		 */
		public void setMiddleName(String middleName) {
			this.MiddleName = middleName;
			this.middleName = middleName;
		}

		/**
		 * One co-applicant entry in LeadData's list. Its date fields are plain strings, and
		 * correctDateFormat does not visit them, so any 'T' time part here stays as stored.
		 */
		public static class CoApplicant {
			/**
			 * Spelled with two capitals, which its accessors getIQamaNumber/setIQamaNumber follow.
			 */
			private String IQamaNumber;
			/**
			 * Not trimmed by correctDateFormat, unlike the LeadData date of birth.
			 */
			private String dateOfBirth;
			private String emailId;
			private String firstName;
			/**
			 * Kept as given, so a time part set here is not cut.
			 */
			private String idExpiryDate;
			private String jobTitle;
			private String lastName;
			private String middleName;
			private String mobileNumber;
			private String nameOnCard;
			private String nationality;
			private String otherNationality;
			private String otherPassportNo;
			private String passportNumber;
			private String placeOfBirth;
			private String relationshipWithMainApplicant;

			public String getDateOfBirth() {
				return this.dateOfBirth;
			}

			public String getEmailId() {
				return this.emailId;
			}

			public String getFirstName() {
				return this.firstName;
			}

			public String getIQamaNumber() {
				return this.IQamaNumber;
			}

			public String getIdExpiryDate() {
				return this.idExpiryDate;
			}

			public String getJobTitle() {
				return this.jobTitle;
			}

			public String getLastName() {
				return this.lastName;
			}

			public String getMiddleName() {
				return this.middleName;
			}

			public String getMobileNumber() {
				return this.mobileNumber;
			}

			public String getNameOnCard() {
				return this.nameOnCard;
			}

			public String getNationality() {
				return this.nationality;
			}

			public String getOtherNationality() {
				return this.otherNationality;
			}

			public String getOtherPassportNo() {
				return this.otherPassportNo;
			}

			public String getPassportNumber() {
				return this.passportNumber;
			}

			public String getPlaceOfBirth() {
				return this.placeOfBirth;
			}

			public String getRelationshipWithMainApplicant() {
				return this.relationshipWithMainApplicant;
			}

			public void setDateOfBirth(String dateOfBirth) {
				this.dateOfBirth = dateOfBirth;
			}

			public void setEmailId(String emailId) {
				this.emailId = emailId;
			}

			public void setFirstName(String firstName) {
				this.firstName = firstName;
			}

			public void setIQamaNumber(String iQamaNumber) {
				this.IQamaNumber = iQamaNumber;
			}

			/**
			 * Stores the expiry string unchanged, since no trimming happens on co-applicant dates.
			 */
			public void setIdExpiryDate(String idExpiryDate) {
				this.idExpiryDate = idExpiryDate;
			}

			public void setJobTitle(String jobTitle) {
				this.jobTitle = jobTitle;
			}

			public void setLastName(String lastName) {
				this.lastName = lastName;
			}

			public void setMiddleName(String middleName) {
				this.middleName = middleName;
			}

			public void setMobileNumber(String mobileNumber) {
				this.mobileNumber = mobileNumber;
			}

			public void setNameOnCard(String nameOnCard) {
				this.nameOnCard = nameOnCard;
			}

			public void setNationality(String nationality) {
				this.nationality = nationality;
			}

			public void setOtherNationality(String otherNationality) {
				this.otherNationality = otherNationality;
			}

			public void setOtherPassportNo(String otherPassportNo) {
				this.otherPassportNo = otherPassportNo;
			}

			public void setPassportNumber(String passportNumber) {
				this.passportNumber = passportNumber;
			}

			public void setPlaceOfBirth(String placeOfBirth) {
				this.placeOfBirth = placeOfBirth;
			}

			/**
			 * Stored as a free-form string. Nothing checks it against the main applicant's data.
			 */
			public void setRelationshipWithMainApplicant(String relationshipWithMainApplicant) {
				this.relationshipWithMainApplicant = relationshipWithMainApplicant;
			}
		}
	}
}
