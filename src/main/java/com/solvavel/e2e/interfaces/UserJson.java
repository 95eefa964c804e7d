/*
 * Nested interfaces mirror the JSON nesting: user keys sit at the top level, then the keys inside
 * each responsibilityInfos entry, then the keys inside its roleInfo object.
 */
package com.solvavel.e2e.interfaces;

/**
 * Interface which holds the json keys of user.
 */
public interface UserJson {

    public static final String 				FIRSTNAME 										= "firstName";
    public static final String 				LASTNAME 										= "lastName";
    public static final String 				RESPONSIBILITYINFO 								= "responsibilityInfos";

    public interface ResposibilityInfo{
        public static final String 			ROLEINFO 										= "roleInfo";
        public interface RoleInfo{
            public static final String 			VALUE 										= "value";
        }
    }

}
