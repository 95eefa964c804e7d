/*
 * Keeps one process-wide map from a selection key to a name-and-base-URL pair. addURLs stores each
 * pair under selectedBaseUrl and replaces any earlier entry with the same key.
 */
package com.solvavel.e2e.pojo;

import java.util.HashMap;
import java.util.Map;

public class ConfigChangeURLFile {
    public static Map<String, CommonBaseURLFile> baseURLS = new HashMap<>();

    public static void addURLs( final String name , final String urlString , final String selectedBaseUrl ) {
        final CommonBaseURLFile baseURLFile = new CommonBaseURLFile();
        baseURLFile.setName( name );
        baseURLFile.setBaseURL( urlString );
        ConfigChangeURLFile.baseURLS.put( selectedBaseUrl , baseURLFile );
    }

    public static Map<String, CommonBaseURLFile> getBaseURLS() {
        return ConfigChangeURLFile.baseURLS;
    }

    /**
     * Replaces the map that addURLs and getBaseURLS use; passing null makes the next addURLs throw
     * NullPointerException.
     */
    public static void setBaseURLS( final Map<String, CommonBaseURLFile> baseURLS ) {
        ConfigChangeURLFile.baseURLS = baseURLS;
    }

}
