/*
 * Holds a country name, its country code and its international dialing prefix as public strings.
 * Setters take lower-case parameters and assign the capitalised fields without this.
 */
package com.solvavel.ecollectCF.pojo;

public class ContactNumber {

	public String Country;

	public String Countrycode;

	public String Internationaldialing;

	public String getCountry() {
		return Country;
	}

	public String getCountrycode() {
		return Countrycode;
	}

	public String getInternationaldialing() {
		return Internationaldialing;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public void setCountrycode(String countrycode) {
		Countrycode = countrycode;
	}

	public void setInternationaldialing(String internationaldialing) {
		Internationaldialing = internationaldialing;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so an unset field prints as 'null'.
		return "ContactNumber{" +
				"Country='" + Country + '\'' +
				", Countrycode='" + Countrycode + '\'' +
				", Internationaldialing='" + Internationaldialing + '\'' +
				'}';
	}
}
