package com.solvavel.e2e.pojo.response;

import com.solvavel.e2e.pojo.AddContactPojo;

import java.io.Serializable;

/**
 * A contact as the server answers it: the fields of the add-contact request plus the two address lines.
 */
public class ContactDetailResponse extends AddContactPojo implements Serializable {
    private String address1;
    private String address2;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }
}
