/*
 * Groups five strings for one trail entry: an account number, a text value named json that this
 * class never parses, a trail type and two picture values. All five are filled through setters
 * after the implicit no-argument constructor and are null until set.
 */
package com.solvavel.ecollectCF.pojo;

public class OfflineTrailData {

    private String accountNumber;
    private String json;
    private String trailType;
    private String documentPic;
    private String profilePic;


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDocumentPic() {
        return documentPic;
    }

    public String getJson() {
        return json;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getTrailType() {
        return trailType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDocumentPic(String documentPic) {
        this.documentPic = documentPic;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setTrailType(String trailType) {
        this.trailType = trailType;
    }

    @Override
    public String toString() {
        // Prints every field in full, including the json text and both picture strings, so long
        // values make the result equally long; a null field prints as 'null' inside the quotes.
        return "OfflineTrailData{" +
                "accountNumber='" + accountNumber + '\'' +
                ", json='" + json + '\'' +
                ", trailType='" + trailType + '\'' +
                ", documentPic='" + documentPic + '\'' +
                ", profilePic='" + profilePic + '\'' +
                '}';
    }

}
