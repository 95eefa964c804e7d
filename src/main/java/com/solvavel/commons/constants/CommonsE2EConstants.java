package com.solvavel.commons.constants;

/**
 * 
 * @Description: 
 * Constants that are used across all the applications are placed here
 * 
 */
public class CommonsE2EConstants 
{
	/**
	 * This field is not final, so any code can reassign this shared key at runtime.
	 */
	public static String OTP_STATUS="otpStatus";
}
