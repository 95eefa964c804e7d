/*
 * Mutable bean for one disposition code record with an id, a code, a name and a shortDescription,
 * all Strings.
 */
package com.solvavel.e2e.pojo;

public class DispositionCodePojo {
    private String id;
    /**
     * id and code are separate fields; setting one leaves the other as it was, so a caller must
     * fill both where both are needed.
     */
    private String code;
    private String name;
    private String shortDescription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
