/*
 * Mutable holder of FirstName, LastName, Age, Occupation and RelationShip, each a String set and
 * read only through its accessor pair. Nothing is validated or defaulted, so every unset field
 * stays null.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDDependentDetails {
    private String Age;

    private String FirstName;

    private String LastName;

    private String Occupation;

    private String RelationShip;

    public String getAge ()
    {
        return Age;
    }

    public void setAge (String Age)
    {
        this.Age = Age;
    }

    public String getFirstName ()
    {
        return FirstName;
    }

    public void setFirstName (String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getOccupation ()
    {
        return Occupation;
    }

    public void setOccupation (String Occupation)
    {
        this.Occupation = Occupation;
    }

    /**
     * The accessor keeps the field's capital S: the method is getRelationShip, not
     * getRelationship.
     */
    public String getRelationShip ()
    {
        return RelationShip;
    }

    public void setRelationShip (String RelationShip)
    {
        this.RelationShip = RelationShip;
    }

    @Override
    public String toString()
    {
        // Starts with RelationShip under the "ClassPojo" label, so the printed order differs from
        // the declaration order; a new object prints every value as null.
        return "ClassPojo [RelationShip = "+RelationShip+", Age = "+Age+", Occupation = "+Occupation+", FirstName = "+FirstName+", LastName = "+LastName+"]";
    }
}
