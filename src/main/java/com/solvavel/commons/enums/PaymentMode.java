/*
 * Lists the two ways a payment can be made: cash or cheque.
 */
package com.solvavel.commons.enums;

public enum PaymentMode
{
	CASH,
	CHEQUE;
}
