/*
 * Five relation values; ordinal() follows this declaration order, ending with FATHER.
 */
package com.solvavel.ecollectCF.enums;

public enum RelationWithCustomer {
	 
	SELF,
	BROTHER,
	HUSBAND,
	OTHER,
	FATHER;
    
}
