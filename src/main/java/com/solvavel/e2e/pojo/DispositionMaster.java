package com.solvavel.e2e.pojo;

/**
 * The e2e screens' name for the disposition master: the same class as
 * com.solvavel.ecollectCF.pojo.DispositionMaster, which holds its fields.
 */
public class DispositionMaster extends com.solvavel.ecollectCF.pojo.DispositionMaster {

    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription) {
        super(dispositionCode, shortDescription, longDescription);
    }

    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription, String arType) {
        super(dispositionCode, shortDescription, longDescription, arType);
    }
}
