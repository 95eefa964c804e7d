/*
 * Tells apart the two kinds of payer file this enum offers: an image and a document.
 */
package com.solvavel.ecollectCF.pojo;

public enum CustomFileType {
    PAYERIMAGE,
    PAYERDOCUMENT
}
