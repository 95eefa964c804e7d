/*
 * Mutable bean for one card: a name, a code and a checked flag.
 */
package com.solvavel.e2e.pojo.creditCards;

public class EligibleCardsPojo {
    private String name;
    private String code;
    /**
     * A primitive boolean, so every new instance starts unchecked (false) until setChecked is
     * called.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
