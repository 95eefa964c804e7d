/*
 * Payment methods; only CHEQUE_OR_DD overrides toString, giving the slash form.
 */
package com.solvavel.ecollectCF.enums;

public enum PaymentMode {
	 
	CASH, CHEQUE_OR_DD {
        @Override
        public String toString() {
            return "CHEQUE/DD";
        }
    },
	 CHEQUE,
	 DD,
	 NEFT,
	 RTGS,
	 IMPS

}
