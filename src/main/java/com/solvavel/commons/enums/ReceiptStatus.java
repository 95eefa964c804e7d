package com.solvavel.commons.enums;

/**
 * This class holds information regarding ReceiptStatus. 
 */
public enum ReceiptStatus {

	/**
	 * The Receipt is USED.
	 */
	USED,
	
	/**
	 * The Receipt is NOT_USED.
	 */
	NOT_USED
}
