/*
 * Declares an empty serializable type with no fields, accessors or explicit constructors.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyCollectionsDataPojo implements Serializable {
}
