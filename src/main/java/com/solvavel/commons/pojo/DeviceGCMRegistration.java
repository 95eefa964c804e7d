/*
 * Pairs a registration id with a boolean status flag, which start as null and false until set;
 * toString prints the flag first.
 */
package com.solvavel.commons.pojo;

public class DeviceGCMRegistration {
	
	private String registrationId;
    
    private boolean registrationStatus;

    public String getRegistrationId() {
        return this.registrationId;
    }

    /**
     * Uses the is prefix for the boolean, so bean tools see the property as registrationStatus.
     */
    public boolean isRegistrationStatus() {
        return this.registrationStatus;
    }

    public void setRegistrationId(final String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRegistrationStatus(final boolean registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    @Override
    public String toString() {
        return "DeviceGCMRegistration [registrationStatus=" + this.registrationStatus + ", registrationId=" + this.registrationId + "]";
    }

}
