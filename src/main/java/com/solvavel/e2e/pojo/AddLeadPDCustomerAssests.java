/*
 * Mutable holder of one asset entry: investment amount, owner name, proof, asset type and purchase
 * year. All five are strings with no parsing, so "10,000" and "10000" are stored alike, and a
 * field never set stays null.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDCustomerAssests {
    /**
     * A String amount must be parsed by any caller doing arithmetic; Double.parseDouble throws on
     * an empty or comma-grouped value such as "10,000".
     */
    private String InvestmentAmount;

    private String AssetOwnerName;

    private String Proof;

    private String AssestsType;

    private String PurchaseYear;

    public String getInvestmentAmount ()
    {
        return InvestmentAmount;
    }

    public void setInvestmentAmount (String InvestmentAmount)
    {
        this.InvestmentAmount = InvestmentAmount;
    }

    public String getAssetOwnerName ()
    {
        return AssetOwnerName;
    }

    public void setAssetOwnerName (String AssetOwnerName)
    {
        this.AssetOwnerName = AssetOwnerName;
    }

    public String getProof ()
    {
        return Proof;
    }

    public void setProof (String Proof)
    {
        this.Proof = Proof;
    }

    public String getAssestsType ()
    {
        return AssestsType;
    }

    public void setAssestsType (String AssestsType)
    {
        this.AssestsType = AssestsType;
    }

    public String getPurchaseYear ()
    {
        return PurchaseYear;
    }

    public void setPurchaseYear (String PurchaseYear)
    {
        this.PurchaseYear = PurchaseYear;
    }

    @Override
    public String toString()
    {
        // Uses the "ClassPojo" label with the fields in declaration order; unset fields print as
        // null.
        return "ClassPojo [InvestmentAmount = "+InvestmentAmount+", AssetOwnerName = "+AssetOwnerName+", Proof = "+Proof+", AssestsType = "+AssestsType+", PurchaseYear = "+PurchaseYear+"]";
    }
}
