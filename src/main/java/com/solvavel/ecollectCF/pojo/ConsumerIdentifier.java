package com.solvavel.ecollectCF.pojo;

/**
 * Identifies the consumer of a settlement request.
 */
public class ConsumerIdentifier {
}
