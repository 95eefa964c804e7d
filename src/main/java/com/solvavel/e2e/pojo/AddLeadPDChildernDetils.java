/*
 * Mutable holder of Name, Age, Occupation and OccupationPlace, all as strings, so an age such as
 * "12" or "twelve" is stored without checks. Fields start null and are read and written only
 * through their accessor pairs.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDChildernDetils {
    private String Age;

    private String Name;

    private String Occupation;

    private String OccupationPlace;

    public String getAge ()
    {
        return Age;
    }

    public void setAge (String Age)
    {
        this.Age = Age;
    }

    public String getName ()
    {
        return Name;
    }

    public void setName (String Name)
    {
        this.Name = Name;
    }

    public String getOccupation ()
    {
        return Occupation;
    }

    public void setOccupation (String Occupation)
    {
        this.Occupation = Occupation;
    }

    public String getOccupationPlace ()
    {
        return OccupationPlace;
    }

    public void setOccupationPlace (String OccupationPlace)
    {
        this.OccupationPlace = OccupationPlace;
    }

    @Override
    public String toString()
    {
        // Prints a fixed "ClassPojo" label instead of the class name, with the fields in a
        // different order from their declarations.
        return "ClassPojo [Name = "+Name+", Age = "+Age+", OccupationPlace = "+OccupationPlace+", Occupation = "+Occupation+"]";
    }
}
