/*
 * Callback receiving a DistanceMatrix result together with a source string.
 */
package com.solvavel.ecollectCF.helper;

import com.google.maps.model.DistanceMatrix;

public interface OnTaskDistanceAPICompleted {
	void OnTaskDistanceAPICompleted(DistanceMatrix distanceMatrix,String source);
}
