package com.solvavel.e2e.helper;

public class MobileNoValidateHelper {
	
	public static boolean hasWrongLength (String celNo , int expectedLength){
		if(celNo.startsWith("0")){
			
		}
		// True means the length is anything other than expectedLength.
		if(celNo.length()<expectedLength || celNo.length()>expectedLength){
			return true;
		}
		else{
		
			return false;
		}
	
	}
}
