package com.solvavel.e2e.helper;

public class MobileNoValidateHelper {
	
	public static boolean validateMobilleNo (String celNo , int outletId){
		if(celNo.startsWith("0")){
			
		}
		// True means the length is anything other than outletId.
		if(celNo.length()<outletId || celNo.length()>outletId){
			return true;
		}
		else{
		
			return false;
		}
	
	}
}
