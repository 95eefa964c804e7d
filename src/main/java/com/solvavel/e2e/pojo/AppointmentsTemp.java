/*
 * Holds a first name, a last name and a product as text, all null until set. firstName is written
 * only through setFirdstname, whose name does not mirror getFirstName.
 */
package com.solvavel.e2e.pojo;

public class AppointmentsTemp {
    private String firstName, lastname, product;

    public String getFirstName() {
        return firstName;
    }

    public String getLastname() {
        return lastname;
    }

    public String getProduct() {
        return product;
    }

    public void setFirdstname( final String firstName ) {
        this.firstName = firstName;
    }

    public void setLastname( final String lastname ) {
        this.lastname = lastname;
    }

    public void setProduct( final String product ) {
        this.product = product;
    }

}
