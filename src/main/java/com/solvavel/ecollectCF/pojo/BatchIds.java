package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * A collection batch id listed on a deposit slip.
 */
public class BatchIds implements Serializable {
}
