/*
 * Declares an empty class, with no fields or methods to carry data.
 */
package com.solvavel.e2e.pojo.creditCards;

public class CoApplicantRequest {
}
