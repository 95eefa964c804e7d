/*
 * Holds one personal-discussion record for a lead as plain strings and arrays: a lead id, a
 * personal discussion id, one self-employed section, one salaried section, and arrays of
 * dependents, customer assets, reference checks, co-applicant backgrounds and children. Data
 * enters only through the setters and leaves only through the getters. No method parses, validates
 * or cross-checks anything, so ages, amounts, dates and ids stay exactly as given. All seven
 * section types are non-static inner classes, so each section object belongs to an enclosing
 * GetPDJsonPojo instance from the moment it is created.
 */
package com.solvavel.e2e.pojo;

/**
 * The class declares no constructor, so Java supplies a public no-argument one and every field
 * starts as null. It overrides neither equals nor hashCode, so two instances with identical values
 * compare unequal and hash by identity.
 */
public class GetPDJsonPojo
{
	 /**
	  * The field and its element type share the name getLeadPDDependentDetails. Java keeps type
	  * names and variable names in separate namespaces, so this compiles, but renaming either one
	  * means finding every use of both.
	  */
	 private getLeadPDDependentDetails[] getLeadPDDependentDetails;
			    
	 private getLeadPDCustomerAssests[] getLeadPDCustomerAssests;
			    
	 /**
	  * The id is kept as a string, so leading zeros and non-digit characters pass through
	  * unchanged. Nothing compares it with any id held in the nested sections.
	  */
	 private String leadId;
			    
	 /**
	  * This is a single object rather than an array, unlike most sections. It stays null until its
	  * setter runs.
	  */
	 private getLeadPDSelfEmployed getLeadPDSelfEmployed;
			    
	 private GetLeadPDReferenceChecks[] getLeadPDReferenceChecks;
	 
	 /**
	  * Nothing here stops both this and the self-employed section from being set at once, or both
	  * from being left null.
	  */
	 private GetLeadPDSalariedEmployee getLeadPDSalariedEmployee;
	 
	 /**
	  * Every nested section carries its own personal discussion id field. No code copies this
	  * value into them or compares it with theirs, so whoever fills the object must keep them
	  * equal.
	  */
	 private String personalDiscussionId;
	 
	 private GetLeadPDPDCoApplicantBackground[]  getLeadPDPDCoApplicantBackground;
	 
	 private GetLeadPDChildernDetils[] getLeadPDChildernDetils;

    /**
     * Returns the stored array itself, not a copy, so changing an element changes this record. The
     * result is null if the setter was never called.
     */
    public GetLeadPDChildernDetils[] getGetLeadPDChildernDetils ()
    {
        return getLeadPDChildernDetils;
    }
    
    

    /**
     * Under JavaBeans naming, getGetLeadPDPDCoApplicantBackground yields the property
     * getLeadPDPDCoApplicantBackground: "get" is stripped and the single leading capital is
     * lowered. That name matches the field.
     */
    public GetLeadPDPDCoApplicantBackground[] getGetLeadPDPDCoApplicantBackground ()
    {
        return getLeadPDPDCoApplicantBackground;
    }

    /**
     * Returns null until a salaried section has been set. Callers that read its fields directly
     * must check for that.
     */
    public GetLeadPDSalariedEmployee getGetLeadPDSalariedEmployee ()
    {
        return getLeadPDSalariedEmployee;
    }

    public String getPersonalDiscussionId ()
    {
        return personalDiscussionId;
    }
    

    /**
     * The property name is derived from the method name, not the field. For example,
     * "GetLeadPDDependentDetails" starts with only one capital, so it is decapitalized to
     * getLeadPDDependentDetails.
     */
    public getLeadPDDependentDetails[] getGetLeadPDDependentDetails ()
    {
        return getLeadPDDependentDetails;
    }

    public getLeadPDCustomerAssests[] getGetLeadPDCustomerAssests ()
    {
        return getLeadPDCustomerAssests;
    }

    public String getLeadId ()
    {
        return leadId;
    }

    /**
     * This may return null. The self-employed and salaried sections are independent, and either,
     * both or neither may be present.
     */
    public getLeadPDSelfEmployed getGetLeadPDSelfEmployed ()
    {
        return getLeadPDSelfEmployed;
    }

    /**
     * Returns the same array reference the setter received. Reordering or nulling its slots
     * through this reference alters the stored record.
     */
    public GetLeadPDReferenceChecks[] getGetLeadPDReferenceChecks ()
    {
        return getLeadPDReferenceChecks;
    }

    
    
    /**
     * The caller's array is stored without copying, so later writes by the caller show through the
     * getter. Passing null clears the section.
     */
    public void setGetLeadPDDependentDetails(getLeadPDDependentDetails[] GetLeadPDDependentDetails)
    {
        this.getLeadPDDependentDetails = GetLeadPDDependentDetails;
    }

    public void setGetLeadPDCustomerAssests(getLeadPDCustomerAssests[] GetLeadPDCustomerAssests)
    {
        this.getLeadPDCustomerAssests = GetLeadPDCustomerAssests;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required. Without it
     * the value would be assigned to the parameter itself, and the field would keep its old value.
     */
    public void setLeadId(String leadId)
    {
        this.leadId = leadId;
    }

    /**
     * The parameter name differs from the field only in its capital G, so the this. prefix is not
     * strictly needed here. The value is stored as given, with no null check.
     */
    public void setGetLeadPDSelfEmployed(getLeadPDSelfEmployed GetLeadPDSelfEmployed)
    {
        this.getLeadPDSelfEmployed = GetLeadPDSelfEmployed;
    }

    /**
     * Replacing the array drops the old reference. Any section objects held only by that array are
     * then unreachable from this record.
     */
    public void setGetLeadPDReferenceChecks(GetLeadPDReferenceChecks[] GetLeadPDReferenceChecks)
    {
        this.getLeadPDReferenceChecks = GetLeadPDReferenceChecks;
    }
    
    
    

    /**
     * Stores the section object as given. The object must already have been created against some
     * GetPDJsonPojo instance, but not necessarily this one.
     */
    public void setGetLeadPDSalariedEmployee(GetLeadPDSalariedEmployee GetLeadPDSalariedEmployee) {
		this.getLeadPDSalariedEmployee = GetLeadPDSalariedEmployee;
	}



	/**
	 * Setting this does not update the personal discussion id held inside any section already
	 * stored.
	 */
	public void setPersonalDiscussionId(String PersonalDiscussionId) {
		this.personalDiscussionId = PersonalDiscussionId;
	}



	/**
	 * The array is kept by reference, as in the other array setters. An empty array and null are
	 * both stored as given and are not treated alike by the getter.
	 */
	public void setGetLeadPDPDCoApplicantBackground(
			GetLeadPDPDCoApplicantBackground[] GetLeadPDPDCoApplicantBackground) {
		this.getLeadPDPDCoApplicantBackground = GetLeadPDPDCoApplicantBackground;
	}



	/**
	 * The parameter name differs from the field only in case, so the value reaches the field even
	 * without the this. prefix.
	 */
	public void setGetLeadPDChildernDetils(GetLeadPDChildernDetils[] GetLeadPDChildernDetils) {
		this.getLeadPDChildernDetils = GetLeadPDChildernDetils;
	}



	@Override
    public String toString()
    {
        // Arrays joined with + use the array's default toString, so each array prints as its type
        // name and hash code, never its elements. A null field prints as "null". The two single
        // sections print through their own toString overrides. Labels from
        // GetLeadPDReferenceChecks onward start with a capital even though the fields do not.
        return "ClassPojo [getLeadPDDependentDetails = "+getLeadPDDependentDetails+", getLeadPDCustomerAssests = "+getLeadPDCustomerAssests+", leadId = "+leadId+", getLeadPDSelfEmployed = "+getLeadPDSelfEmployed+", GetLeadPDReferenceChecks = "+getLeadPDReferenceChecks+", GetLeadPDSalariedEmployee = "+getLeadPDSalariedEmployee+", PersonalDiscussionId = "
				+ personalDiscussionId
				+ ", GetLeadPDPDCoApplicantBackground = "
				+ getLeadPDPDCoApplicantBackground
				+ ", GetLeadPDChildernDetils = "
				+ getLeadPDChildernDetils
				+ "]";
    }

	/* **************************************************************************************************
	   **************************************************************************************************
	   **************************************    Start PD  Dependent Details  ***************************
	   **************************************************************************************************/
public class getLeadPDDependentDetails
    {
        /**
         * One dependent entry. Creating one needs an enclosing record, as in outer.new
         * getLeadPDDependentDetails(). Age is a string, so "42", "" and "unknown" are all stored
         * alike, and any arithmetic needs parsing by the caller.
         */
        private String Age;

        private String FirstName;

        private String LastName;

        private String Occupation;

        /**
         * This is the entry's own id. It is separate from the personal discussion id below, and
         * nothing checks that it is unique within the array.
         */
        private String PDDependentDetailId;

        /**
         * The entry keeps its own copy of this id. Although an inner class could read the
         * enclosing record's field, none of the code here does.
         */
        private String PersonalDiscussionId;

        private String RelationShip;

        public String getAge ()
        {
            return Age;
        }

        public String getFirstName ()
        {
            return FirstName;
        }

        public String getLastName ()
        {
            return LastName;
        }

        public String getOccupation ()
        {
            return Occupation;
        }

        /**
         * Because "PDDependentDetailId" begins with two capitals, JavaBeans naming keeps the
         * property name as PDDependentDetailId and does not lower the first letter.
         */
        public String getPDDependentDetailId ()
        {
            return PDDependentDetailId;
        }

        public String getPersonalDiscussionId ()
        {
            return PersonalDiscussionId;
        }

        public String getRelationShip ()
        {
            return RelationShip;
        }

        /**
         * The parameter shadows the field Age, so this. is what makes the store reach the field.
         * The same holds for every setter in this class.
         */
        public void setAge(String Age)
        {
            this.Age = Age;
        }

        public void setFirstName(String FirstName)
        {
            this.FirstName = FirstName;
        }

        public void setLastName(String LastName)
        {
            this.LastName = LastName;
        }

        public void setOccupation(String Occupation)
        {
            this.Occupation = Occupation;
        }

        public void setPDDependentDetailId(String PDDependentDetailId)
        {
            this.PDDependentDetailId = PDDependentDetailId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setRelationShip(String RelationShip)
        {
            this.RelationShip = RelationShip;
        }

        @Override
        public String toString()
        {
            // Fields are printed in an order different from their declaration order. Anything that
            // matches on this text depends on that order and on the "ClassPojo" label.
            return "ClassPojo [RelationShip = "+RelationShip+", Age = "+Age+", Occupation = "+Occupation+", PersonalDiscussionId = "+PersonalDiscussionId+", FirstName = "+FirstName+", LastName = "+LastName+", PDDependentDetailId = "+PDDependentDetailId+"]";
        }
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  Dependent Details  ***************************
	   **************************************************************************************************/

 /* **************************************************************************************************
   **************************************************************************************************
   **************************************    Start PD  Customer Assests  ***************************
   **************************************************************************************************/
    public class getLeadPDCustomerAssests
    {
        /**
         * One asset row, created through an enclosing record like the other sections. Field names
         * keep their spelling, and each getter and setter repeats it, so a rename has to change
         * all three places and the toString label.
         */
        private String AssestsType;

        private String AssetOwnerName;

        /**
         * The amount is held as a string, so "150000" and "150,000.00" are kept exactly as typed.
         * Sums or comparisons need the caller to parse them first.
         */
        private String InvestmentAmount;

        private String PDCustomerAssestsId;

        private String PersonalDiscussionId;

        private String Proof;

        /**
         * The year is a string with no range or format check, so two-digit and four-digit years
         * are both accepted.
         */
        private String PurchaseYear;

        public String getAssestsType ()
        {
            return AssestsType;
        }

        public String getAssetOwnerName ()
        {
            return AssetOwnerName;
        }

        public String getInvestmentAmount ()
        {
            return InvestmentAmount;
        }

        public String getPDCustomerAssestsId ()
        {
            return PDCustomerAssestsId;
        }

        public String getPersonalDiscussionId ()
        {
            return PersonalDiscussionId;
        }

        public String getProof ()
        {
            return Proof;
        }

        public String getPurchaseYear ()
        {
            return PurchaseYear;
        }

        /**
         * The parameter shadows the field, so the this. prefix is needed for the value to be
         * stored.
         */
        public void setAssestsType(String AssestsType)
        {
            this.AssestsType = AssestsType;
        }

        public void setAssetOwnerName(String AssetOwnerName)
        {
            this.AssetOwnerName = AssetOwnerName;
        }

        public void setInvestmentAmount(String InvestmentAmount)
        {
            this.InvestmentAmount = InvestmentAmount;
        }

        public void setPDCustomerAssestsId(String PDCustomerAssestsId)
        {
            this.PDCustomerAssestsId = PDCustomerAssestsId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setProof(String Proof)
        {
            this.Proof = Proof;
        }

        public void setPurchaseYear(String PurchaseYear)
        {
            this.PurchaseYear = PurchaseYear;
        }

        @Override
        public String toString()
        {
            // Prints all seven fields in a fixed order that differs from their declaration order.
            // A null value prints as "null".
            return "ClassPojo [InvestmentAmount = "+InvestmentAmount+", PDCustomerAssestsId = "+PDCustomerAssestsId+", AssetOwnerName = "+AssetOwnerName+", PersonalDiscussionId = "+PersonalDiscussionId+", Proof = "+Proof+", AssestsType = "+AssestsType+", PurchaseYear = "+PurchaseYear+"]";
        }
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  Customer Assests  ***************************
	   **************************************************************************************************/
 /* **************************************************************************************************
   **************************************************************************************************
   ****************************************    Start PD  REference Checks  ***************************
   **************************************************************************************************/

    public class GetLeadPDReferenceChecks
    {
        /**
         * One reference-check row. All six fields are strings, set and read independently, with no
         * required field.
         */
        private String Feedback;

        private String FirstName;

        private String LastName;

        /**
         * A string keeps leading zeros and a leading plus sign, which a numeric type would drop.
         * Nothing checks the length or the characters.
         */
        private String MobileNo;

        /**
         * The row's own id, separate from the discussion id.
         */
        private String PDReferenceCheckId;

        private String PersonalDiscussionId;

        public String getFeedback ()
        {
            return Feedback;
        }

        public String getFirstName ()
        {
            return FirstName;
        }

        public String getLastName ()
        {
            return LastName;
        }

        public String getMobileNo ()
        {
            return MobileNo;
        }

        public String getPDReferenceCheckId ()
        {
            return PDReferenceCheckId;
        }

        public String getPersonalDiscussionId ()
        {
            return PersonalDiscussionId;
        }

        public void setFeedback(String Feedback)
        {
            this.Feedback = Feedback;
        }

        public void setFirstName(String FirstName)
        {
            this.FirstName = FirstName;
        }

        public void setLastName(String LastName)
        {
            this.LastName = LastName;
        }

        /**
         * Stores the number as given. An empty string and null stay different values.
         */
        public void setMobileNo(String MobileNo)
        {
            this.MobileNo = MobileNo;
        }

        public void setPDReferenceCheckId(String PDReferenceCheckId)
        {
            this.PDReferenceCheckId = PDReferenceCheckId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        @Override
        public String toString()
        {
            // The string starts with PersonalDiscussionId, not the row id. This order is
            // independent of both the field order and the accessor order.
            return "ClassPojo [PersonalDiscussionId = "+PersonalDiscussionId+", FirstName = "+FirstName+", Feedback = "+Feedback+", PDReferenceCheckId = "+PDReferenceCheckId+", LastName = "+LastName+", MobileNo = "+MobileNo+"]";
        }
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  REference Checks  ***************************
	   **************************************************************************************************/
 /* **************************************************************************************************
   **************************************************************************************************
   ****************************************    Start PD  SELF Employed Checks  ***************************
   **************************************************************************************************/

    public class getLeadPDSelfEmployed
    {
        /**
         * One self-employed section. Some field names begin lower case (businessName,
         * businessType, constitution, productName) and the rest upper case. Their getters and
         * setters capitalize all of them alike, so callers see uniform names.
         */
        private String BusinessAddress;

        private String businessName;

        private String BusinessOtherAddress;

        private String BusinessProofDate;

        private String BusinessStabilityProof;

        private String businessType;

        private String constitution;

        /**
         * Both credit-day values are strings. Nothing compares allowed days with availed days.
         */
        private String CreditAllowedDays;

        private String CreditAvailedDays;

        /**
         * The stock amount is a string with no numeric parsing.
         */
        private String InHandStockAmount;

        private String PDSelfEmployedId;

        private String PersonalDiscussionId;

        private String PreviousBusiness;

        private String productName;

        private String RawMaterials;

        private String Remarks;

        private String ShopOwnerShip;

        private String StockValueJustification;

        private String TotalBusinessYear;

        public String getBusinessAddress ()
        {
            return BusinessAddress;
        }

        /**
         * The field is lower case but the accessor capitalizes it, so the bean property is
         * businessName.
         */
        public String getBusinessName ()
        {
            return businessName;
        }

        public String getBusinessOtherAddress ()
        {
            return BusinessOtherAddress;
        }

        public String getBusinessProofDate ()
        {
            return BusinessProofDate;
        }

        public String getBusinessStabilityProof ()
        {
            return BusinessStabilityProof;
        }

        public String getBusinessType ()
        {
            return businessType;
        }

        public String getConstitution ()
        {
            return constitution;
        }

        public String getCreditAllowedDays ()
        {
            return CreditAllowedDays;
        }

        public String getCreditAvailedDays ()
        {
            return CreditAvailedDays;
        }

        public String getInHandStockAmount ()
        {
            return InHandStockAmount;
        }

        /**
         * This section's own id, kept apart from PersonalDiscussionId.
         */
        public String getPDSelfEmployedId ()
        {
            return PDSelfEmployedId;
        }

        public String getPersonalDiscussionId ()
        {
            return PersonalDiscussionId;
        }

        public String getPreviousBusiness ()
        {
            return PreviousBusiness;
        }

        public String getProductName ()
        {
            return productName;
        }

        public String getRawMaterials ()
        {
            return RawMaterials;
        }

        public String getRemarks ()
        {
            return Remarks;
        }

        public String getShopOwnerShip ()
        {
            return ShopOwnerShip;
        }

        public String getStockValueJustification ()
        {
            return StockValueJustification;
        }

        public String getTotalBusinessYear ()
        {
            return TotalBusinessYear;
        }

        public void setBusinessAddress(String BusinessAddress)
        {
            this.BusinessAddress = BusinessAddress;
        }

        /**
         * The parameter shadows the field, so this. is required. The same holds for all nineteen
         * setters in this class.
         */
        public void setBusinessName(String businessName)
        {
            this.businessName = businessName;
        }

        public void setBusinessOtherAddress(String BusinessOtherAddress)
        {
            this.BusinessOtherAddress = BusinessOtherAddress;
        }

        public void setBusinessProofDate(String BusinessProofDate)
        {
            this.BusinessProofDate = BusinessProofDate;
        }

        public void setBusinessStabilityProof(String BusinessStabilityProof)
        {
            this.BusinessStabilityProof = BusinessStabilityProof;
        }

        public void setBusinessType(String businessType)
        {
            this.businessType = businessType;
        }

        public void setConstitution(String constitution)
        {
            this.constitution = constitution;
        }

        public void setCreditAllowedDays(String CreditAllowedDays)
        {
            this.CreditAllowedDays = CreditAllowedDays;
        }

        public void setCreditAvailedDays(String CreditAvailedDays)
        {
            this.CreditAvailedDays = CreditAvailedDays;
        }

        public void setInHandStockAmount(String InHandStockAmount)
        {
            this.InHandStockAmount = InHandStockAmount;
        }

        public void setPDSelfEmployedId(String PDSelfEmployedId)
        {
            this.PDSelfEmployedId = PDSelfEmployedId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setPreviousBusiness(String PreviousBusiness)
        {
            this.PreviousBusiness = PreviousBusiness;
        }

        public void setProductName(String productName)
        {
            this.productName = productName;
        }

        public void setRawMaterials(String RawMaterials)
        {
            this.RawMaterials = RawMaterials;
        }

        public void setRemarks(String Remarks)
        {
            this.Remarks = Remarks;
        }

        public void setShopOwnerShip(String ShopOwnerShip)
        {
            this.ShopOwnerShip = ShopOwnerShip;
        }

        public void setStockValueJustification(String StockValueJustification)
        {
            this.StockValueJustification = StockValueJustification;
        }

        public void setTotalBusinessYear(String TotalBusinessYear)
        {
            this.TotalBusinessYear = TotalBusinessYear;
        }

        @Override
        public String toString()
        {
            // The labels capitalize the lower-case fields, for example "BusinessName" for
            // businessName. The labels therefore do not always match the field names.
            return "ClassPojo [BusinessStabilityProof = "+BusinessStabilityProof+", CreditAllowedDays = "+CreditAllowedDays+", CreditAvailedDays = "+CreditAvailedDays+", Constitution = "+constitution+", RawMaterials = "+RawMaterials+", PreviousBusiness = "+PreviousBusiness+", BusinessType = "+businessType+", Remarks = "+Remarks+", BusinessName = "+businessName+", BusinessProofDate = "+BusinessProofDate+", TotalBusinessYear = "+TotalBusinessYear+", InHandStockAmount = "+InHandStockAmount+", PDSelfEmployedId = "+PDSelfEmployedId+", ShopOwnerShip = "+ShopOwnerShip+", BusinessOtherAddress = "+BusinessOtherAddress+", PersonalDiscussionId = "+PersonalDiscussionId+", ProductName = "+productName+", StockValueJustification = "+StockValueJustification+", BusinessAddress = "+BusinessAddress+"]";
        }
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  SELF Employed Checks  ***************************
	   **************************************************************************************************/
 /* **************************************************************************************************
   **************************************************************************************************
   ****************************************    Start PD  Salaried EMployee  ***************************
   **************************************************************************************************/

    public class GetLeadPDSalariedEmployee
    {
        /**
         * One salaried section. Fields are declared in one order, the accessors are arranged
         * alphabetically, and toString follows the declaration order.
         */
        private String CurrentJobStability;

        /**
         * The getter, setter and toString label all repeat this exact spelling. A rename has to
         * update all four places together.
         */
        private String compnayName;

        private String constitution;

        private String TotalWorkingExperience;

        /**
         * Gross and net salary are both strings. No code checks that they are numbers or that net
         * does not exceed gross.
         */
        private String GrossSalary;

        private String officeAddress;

        private String Remarks;

        private String EmployeeStrength;

        private String PDSalariedEmployeeId;

        private String NetSalary;

        private String EmployerName;

        /**
         * A date kept as a string with no format check, so any date layout is stored unchanged.
         */
        private String DateOfJoining;

        private String SalaryMode;

        private String PersonalDiscussionId;

        /**
         * A string, so leading zeros and a plus sign survive.
         */
        private String EmployerContactNo;

        private String designation;

        public String getCompnayName ()
        {
            return compnayName;
        }

        public String getConstitution ()
        {
            return constitution;
        }

        public String getCurrentJobStability ()
        {
            return CurrentJobStability;
        }
        /**
         * Unlike most getters in this file, this one has no blank line before it, but it behaves
         * the same way.
         */
        public String getDateOfJoining ()
        {
            return DateOfJoining;
        }
        public String getDesignation ()
        {
            return designation;
        }
        public String getEmployeeStrength ()
        {
            return EmployeeStrength;
        }

        public String getEmployerContactNo ()
        {
            return EmployerContactNo;
        }

        public String getEmployerName ()
        {
            return EmployerName;
        }
        public String getGrossSalary ()
        {
            return GrossSalary;
        }
        public String getNetSalary ()
        {
            return NetSalary;
        }
        public String getOfficeAddress ()
        {
            return officeAddress;
        }
        public String getPDSalariedEmployeeId ()
        {
            return PDSalariedEmployeeId;
        }
        public String getPersonalDiscussionId ()
        {
            return PersonalDiscussionId;
        }
        public String getRemarks ()
        {
            return Remarks;
        }
        public String getSalaryMode ()
        {
            return SalaryMode;
        }
        public String getTotalWorkingExperience ()
        {
            return TotalWorkingExperience;
        }
        /**
         * The parameter shadows the field, so the this. prefix is needed for the value to be
         * stored.
         */
        public void setCompnayName(String compnayName)
        {
            this.compnayName = compnayName;
        }
        public void setConstitution(String constitution)
        {
            this.constitution = constitution;
        }
        public void setCurrentJobStability(String CurrentJobStability)
        {
            this.CurrentJobStability = CurrentJobStability;
        }
        public void setDateOfJoining(String DateOfJoining)
        {
            this.DateOfJoining = DateOfJoining;
        }
        public void setDesignation(String designation)
        {
            this.designation = designation;
        }
        public void setEmployeeStrength(String EmployeeStrength)
        {
            this.EmployeeStrength = EmployeeStrength;
        }
        public void setEmployerContactNo(String EmployerContactNo)
        {
            this.EmployerContactNo = EmployerContactNo;
        }
        public void setEmployerName(String EmployerName)
        {
            this.EmployerName = EmployerName;
        }
        public void setGrossSalary(String GrossSalary)
        {
            this.GrossSalary = GrossSalary;
        }
        public void setNetSalary(String NetSalary)
        {
            this.NetSalary = NetSalary;
        }
        public void setOfficeAddress(String officeAddress)
        {
            this.officeAddress = officeAddress;
        }
        public void setPDSalariedEmployeeId(String PDSalariedEmployeeId)
        {
            this.PDSalariedEmployeeId = PDSalariedEmployeeId;
        }
        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }
        public void setRemarks(String Remarks)
        {
            this.Remarks = Remarks;
        }
        public void setSalaryMode(String SalaryMode)
        {
            this.SalaryMode = SalaryMode;
        }
        public void setTotalWorkingExperience(String TotalWorkingExperience)
        {
            this.TotalWorkingExperience = TotalWorkingExperience;
        }
        @Override
        public String toString()
        {
            // Prints all sixteen fields in declaration order, with lower-case fields relabelled in
            // capitals.
            return "ClassPojo [CurrentJobStability = "+CurrentJobStability+", CompnayName = "+compnayName+", Constitution = "+constitution+", TotalWorkingExperience = "+TotalWorkingExperience+", GrossSalary = "+GrossSalary+", OfficeAddress = "+officeAddress+", Remarks = "+Remarks+", EmployeeStrength = "+EmployeeStrength+", PDSalariedEmployeeId = "+PDSalariedEmployeeId+", NetSalary = "+NetSalary+", EmployerName = "+EmployerName+", DateOfJoining = "+DateOfJoining+", SalaryMode = "+SalaryMode+", PersonalDiscussionId = "+PersonalDiscussionId+", EmployerContactNo = "+EmployerContactNo+", Designation = "+designation+"]";
        }
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  Salaried EMployee  ***************************
	   **************************************************************************************************/
 /* **************************************************************************************************
   **************************************************************************************************
   ****************************************    Start PD  CoApplicant Background  ***************************
   **************************************************************************************************/

    public class GetLeadPDPDCoApplicantBackground
    {
        /**
         * One co-applicant background row. This class does not override toString, so printing one
         * directly gives Object's class-name-and-hash form. Inside the outer record it never
         * prints its contents anyway, because it lives in an array.
         */
        private String currentResidenceType;

        private String education;

        private String firstName;

        private String lastName;

        private String nativeCity;

        /**
         * The accessors are named getPDCoApplicantBackgroundId and setPDCoApplicantBackgroundId.
         * With two leading capitals, the JavaBeans property is PDCoApplicantBackgroundId, not this
         * field's lower-case name.
         */
        private String pdCoApplicantBackgroundId;

        private String personalDiscussionId;

        /**
         * Both stability values are strings with no unit or range check.
         */
        private String yearResidenceStability;

        private String yearStabilityInCity;

        public String getCurrentResidenceType ()
        {
            return currentResidenceType;
        }

        public String getEducation ()
        {
            return education;
        }

        public String getFirstName ()
        {
            return firstName;
        }

        public String getLastName ()
        {
            return lastName;
        }

        public String getNativeCity ()
        {
            return nativeCity;
        }

        public String getPDCoApplicantBackgroundId ()
        {
            return pdCoApplicantBackgroundId;
        }

        public String getPersonalDiscussionId ()
        {
            return personalDiscussionId;
        }

        public String getYearResidenceStability ()
        {
            return yearResidenceStability;
        }

        public String getYearStabilityInCity ()
        {
            return yearStabilityInCity;
        }

        public void setCurrentResidenceType(String currentResidenceType)
        {
            this.currentResidenceType = currentResidenceType;
        }

        public void setEducation(String education)
        {
            this.education = education;
        }

        public void setFirstName(String firstName)
        {
            this.firstName = firstName;
        }

        public void setLastName(String lastName)
        {
            this.lastName = lastName;
        }

        public void setNativeCity(String nativeCity)
        {
            this.nativeCity = nativeCity;
        }

        /**
         * The parameter shadows the field, so the this. prefix is required for the assignment to
         * reach the field.
         */
        public void setPDCoApplicantBackgroundId (String pdCoApplicantBackgroundId)
        {
            this.pdCoApplicantBackgroundId = pdCoApplicantBackgroundId;
        }

        public void setPersonalDiscussionId(String personalDiscussionId)
        {
            this.personalDiscussionId = personalDiscussionId;
        }

        public void setYearResidenceStability(String yearResidenceStability)
        {
            this.yearResidenceStability = yearResidenceStability;
        }

        public void setYearStabilityInCity(String yearStabilityInCity)
        {
            this.yearStabilityInCity = yearStabilityInCity;
        }

       

       
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  CoApplicant Background  ***************************
	   **************************************************************************************************/
 /* **************************************************************************************************
   **************************************************************************************************
   ****************************************    Start PD  Childern Details  ***************************
   **************************************************************************************************/

    public class GetLeadPDChildernDetils
    {
        /**
         * One child row. Like the co-applicant row, it inherits Object's toString. Age is a
         * string, as in the dependent rows.
         */
        private String age;

        private String name;

        private String occupation;

        private String occupationPlace;

        /**
         * The accessors spell this as PDChildernDetialId. Following JavaBeans naming, that is also
         * the property name.
         */
        private String pdChildernDetialId;

        private String personalDiscussionId;

        public String getAge ()
        {
            return age;
        }

        public String getName ()
        {
            return name;
        }

        public String getOccupation ()
        {
            return occupation;
        }

        public String getOccupationPlace ()
        {
            return occupationPlace;
        }

        public String getPDChildernDetialId ()
        {
            return pdChildernDetialId;
        }

        public String getPersonalDiscussionId ()
        {
            return personalDiscussionId;
        }

        public void setAge(String age)
        {
            // The this. prefix is required because the parameter shadows the field.
            this.age= age;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setOccupation(String occupation)
        {
            this.occupation = occupation;
        }

        public void setOccupationPlace(String occupationPlace)
        {
            this.occupationPlace = occupationPlace;
        }

        public void setPDChildernDetialId(String pdChildernDetialId)
        {
            this.pdChildernDetialId = pdChildernDetialId;
        }

        /**
         * Stores this row's copy of the discussion id. Nothing compares it with the enclosing
         * record's personalDiscussionId.
         */
        public void setPersonalDiscussionId(String personalDiscussionId)
        {
            this.personalDiscussionId = personalDiscussionId;
        }

        
    }
	/* **************************************************************************************************
	   **************************************************************************************************
	   ******************************************    End PD  Childern Details  ***************************
	   **************************************************************************************************/
}
