/*
 * Names how the payer is related to the customer, from five choices.
 */
package com.solvavel.commons.enums;

public enum RelationWithCustomer
{ 
	SELF,
	BROTHER,
	HUSBAND,
	OTHER,
    FATHER;
}
