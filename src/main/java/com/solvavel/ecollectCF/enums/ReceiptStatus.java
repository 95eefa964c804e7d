/*
 * Two-state flag telling whether a receipt is USED or NOT_USED.
 */
package com.solvavel.ecollectCF.enums;

public enum ReceiptStatus {
	 
	USED,
	NOT_USED;
    
}
