/*
 * Holds one lead's PD record as a tree of plain holders: a lead id, one salaried-employment block,
 * one self-employment block, and lists of dependent, asset, children, reference-check and
 * co-applicant entries. Callers fill it through the setters and read it back through the getters.
 * No method checks, copies or links the parts, so every field stays null until it is set and any
 * mix of filled and empty blocks is accepted. toString walks the whole tree by calling each nested
 * object's own toString.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class AddLeadPDJsonPojo
{
	/**
	 * Each field has exactly the name of its type, which Java allows. Inside this class a bare use
	 * of that name in an expression means the field, not the type, so static members of these
	 * types must be reached through a qualified name here.
	 */
	private ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails;

	private ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests;

	private ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils;

	/**
	 * This type resolves to the static nested class declared further down in this file.
	 */
	private AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee;

	private AddLeadPDSelfEmployed AddLeadPDSelfEmployed;
	
	private ArrayList<AddLeadPDReferenceChecks> AddLeadPDReferenceChecks;

	private ArrayList<AddLeadPDPDCoApplicantBackground> AddLeadPDPDCoApplicantBackground;

	private String LeadId;

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the returned list
	 * changes this object; it returns null until the setter has run.
	 */
	public ArrayList<AddLeadPDDependentDetails> getAddLeadPDDependentDetails ()
	{
		return AddLeadPDDependentDetails;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
	 * The this. prefix is required because the parameter has the field's name; without it the
	 * parameter would be assigned to itself and the field would stay null.
	 */
	public void setAddLeadPDDependentDetails (ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails)
	{
		this.AddLeadPDDependentDetails = AddLeadPDDependentDetails;
	}

	public ArrayList<AddLeadPDCustomerAssests> getAddLeadPDCustomerAssests ()
	{
		return AddLeadPDCustomerAssests;
	}

	public void setAddLeadPDCustomerAssests (ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests)
	{
		this.AddLeadPDCustomerAssests = AddLeadPDCustomerAssests;
	}

	public ArrayList<AddLeadPDChildernDetils> getAddLeadPDChildernDetils ()
	{
		return AddLeadPDChildernDetils;
	}

	public void setAddLeadPDChildernDetils (ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils)
	{
		this.AddLeadPDChildernDetils = AddLeadPDChildernDetils;
	}

	public AddLeadPDSalariedEmployee getAddLeadPDSalariedEmployee ()
	{
		return AddLeadPDSalariedEmployee;
	}

	public void setAddLeadPDSalariedEmployee (AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee)
	{
		this.AddLeadPDSalariedEmployee = AddLeadPDSalariedEmployee;
	}

	public ArrayList<AddLeadPDPDCoApplicantBackground> getAddLeadPDPDCoApplicantBackground() {
		return AddLeadPDPDCoApplicantBackground;
	}

	public void setAddLeadPDPDCoApplicantBackground(ArrayList<AddLeadPDPDCoApplicantBackground> addLeadPDPDCoApplicantBackground) {
		// No this. is needed because the lower-case parameter does not hide the field; giving it
		// the field's exact name would turn this line into a self-assignment.
		AddLeadPDPDCoApplicantBackground = addLeadPDPDCoApplicantBackground;
	}

	public AddLeadPDSelfEmployed getAddLeadPDSelfEmployed() {
		return AddLeadPDSelfEmployed;
	}

	public void setAddLeadPDSelfEmployed(AddLeadPDSelfEmployed addLeadPDSelfEmployed) {
		AddLeadPDSelfEmployed = addLeadPDSelfEmployed;
	}

	public ArrayList<AddLeadPDReferenceChecks> getAddLeadPDReferenceChecks() {
		return AddLeadPDReferenceChecks;
	}

	public void setAddLeadPDReferenceChecks(ArrayList<AddLeadPDReferenceChecks> addLeadPDReferenceChecks) {
		AddLeadPDReferenceChecks = addLeadPDReferenceChecks;
	}

	public String getLeadId() {
		return LeadId;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	/**
	 * Fields print under the label ClassPojo, in an order unlike their declarations. Lists print
	 * element by element through ArrayList's format, and unset fields print as null, so a fresh
	 * object gives ClassPojo [AddLeadPDDependentDetails = null, ...].
	 */
	@Override
	public String toString() {
		return "ClassPojo [AddLeadPDDependentDetails = "+AddLeadPDDependentDetails+", AddLeadPDSalariedEmployee = "+AddLeadPDSalariedEmployee+", LeadId = "+LeadId+", AddLeadPDCustomerAssests = "+AddLeadPDCustomerAssests+", AddLeadPDPDCoApplicantBackground = "+AddLeadPDPDCoApplicantBackground+", AddLeadPDSelfEmployed = "+AddLeadPDSelfEmployed+", AddLeadPDReferenceChecks = "+AddLeadPDReferenceChecks+", AddLeadPDChildernDetils = "+AddLeadPDChildernDetils+"]";
	}



	/**
	 * Being static, it can be created without an outer instance, as new
	 * AddLeadPDJsonPojo.AddLeadPDSalariedEmployee(). All fourteen fields are text, so salary, date
	 * and experience values keep whatever format the caller supplies.
	 */
	public static class AddLeadPDSalariedEmployee
	{
		private String CompnayName;

		private String Constitution;

		private String CurrentJobStability;

		private String DateOfJoining;

		private String Designation;

		private String EmployeeStrength;

		private String EmployerContactNo;

		private String EmployerName;

		/**
		 * GrossSalary and NetSalary are strings and nothing ties net to gross, so arithmetic needs
		 * parsing first; compared as text, "900" sorts after "1000".
		 */
		private String GrossSalary;

		private String NetSalary;

		private String OfficeAddress;

		private String Remarks;

		private String SalaryMode;

		private String TotalWorkingExperience;

		public String getCompnayName ()
		{
			return CompnayName;
		}

		public void setCompnayName (String CompnayName)
		{
			this.CompnayName = CompnayName;
		}

		public String getConstitution ()
		{
			return Constitution;
		}

		public void setConstitution (String Constitution)
		{
			this.Constitution = Constitution;
		}

		public String getCurrentJobStability ()
		{
			return CurrentJobStability;
		}

		public void setCurrentJobStability (String CurrentJobStability)
		{
			this.CurrentJobStability = CurrentJobStability;
		}

		public String getDateOfJoining ()
		{
			return DateOfJoining;
		}

		public void setDateOfJoining (String DateOfJoining)
		{
			this.DateOfJoining = DateOfJoining;
		}

		public String getDesignation ()
		{
			return Designation;
		}

		public void setDesignation (String Designation)
		{
			this.Designation = Designation;
		}

		public String getEmployeeStrength ()
		{
			return EmployeeStrength;
		}

		public void setEmployeeStrength (String EmployeeStrength)
		{
			this.EmployeeStrength = EmployeeStrength;
		}

		public String getEmployerContactNo ()
		{
			return EmployerContactNo;
		}

		public void setEmployerContactNo (String EmployerContactNo)
		{
			this.EmployerContactNo = EmployerContactNo;
		}

		public String getEmployerName ()
		{
			return EmployerName;
		}

		public void setEmployerName (String EmployerName)
		{
			this.EmployerName = EmployerName;
		}

		public String getGrossSalary ()
		{
			return GrossSalary;
		}

		public void setGrossSalary (String GrossSalary)
		{
			this.GrossSalary = GrossSalary;
		}

		public String getNetSalary ()
		{
			return NetSalary;
		}

		public void setNetSalary (String NetSalary)
		{
			this.NetSalary = NetSalary;
		}

		public String getOfficeAddress ()
		{
			return OfficeAddress;
		}

		public void setOfficeAddress (String OfficeAddress)
		{
			this.OfficeAddress = OfficeAddress;
		}

		public String getRemarks ()
		{
			return Remarks;
		}

		public void setRemarks (String Remarks)
		{
			this.Remarks = Remarks;
		}

		public String getSalaryMode ()
		{
			return SalaryMode;
		}

		public void setSalaryMode (String SalaryMode)
		{
			this.SalaryMode = SalaryMode;
		}

		public String getTotalWorkingExperience ()
		{
			return TotalWorkingExperience;
		}

		public void setTotalWorkingExperience (String TotalWorkingExperience)
		{
			this.TotalWorkingExperience = TotalWorkingExperience;
		}

		/**
		 * Prints all fourteen fields under the same ClassPojo label the outer class uses, so in
		 * logged output the label alone does not tell the two apart.
		 */
		@Override
		public String toString()
		{
			return "ClassPojo [CurrentJobStability = "+CurrentJobStability+", CompnayName = "+CompnayName+", Constitution = "+Constitution+", TotalWorkingExperience = "+TotalWorkingExperience+", GrossSalary = "+GrossSalary+", OfficeAddress = "+OfficeAddress+", Remarks = "+Remarks+", EmployeeStrength = "+EmployeeStrength+", NetSalary = "+NetSalary+", EmployerName = "+EmployerName+", DateOfJoining = "+DateOfJoining+", SalaryMode = "+SalaryMode+", Designation = "+Designation+", EmployerContactNo = "+EmployerContactNo+"]";
		}
	}
}
