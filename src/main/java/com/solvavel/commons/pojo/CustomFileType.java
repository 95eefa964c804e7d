/*
 * Enumerates two file categories, in declaration order PAYERIMAGE then PAYERDOCUMENT.
 */
package com.solvavel.commons.pojo;

public enum CustomFileType {

	PAYERIMAGE, PAYERDOCUMENT, 
	

}
