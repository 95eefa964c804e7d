/*
 * Wraps a list of PreviewDocProfile entries together with an id. Only the list has accessors in
 * this class, and toString prints both.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocMain implements Serializable {
private String id;
private List<PreviewDocProfile> profileIdentifications;

public List<PreviewDocProfile> getProfileIdentifications() {
	return profileIdentifications;
}
public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
	this.profileIdentifications = profileIdentifications;
}

/**
 * The list's own toString calls each PreviewDocProfile.toString, so the result nests the full text
 * of every profile. A null list prints as null.
 */
@Override
public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("PreviewDocMain [");
	builder.append("id=").append(id);
	builder.append(", profileIdentifications=").append(profileIdentifications);
	builder.append("]");
	return builder.toString();
}

}
