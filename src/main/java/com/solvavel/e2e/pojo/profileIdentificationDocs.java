/*
 * A Serializable holder for a file's id, path, name and int tracking state, with a toString built
 * through HelperUtils.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class profileIdentificationDocs implements Serializable {

	private String FileName;
	private String Id;
	private String Path;
	/**
	 * A primitive int, so a tracking state that was never set reads as 0.
	 */
	private int TrackingState;

	public String getFileName() {
		return FileName;
	}

	public String getId() {
		return Id;
	}

	public String getPath() {
		return Path;
	}

	public int getTrackingState() {
		return TrackingState;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setPath(String path) {
		Path = path;
	}

	public void setTrackingState(int trackingState) {
		TrackingState = trackingState;
	}

	@Override
	public String toString() {
		// The builder already ends at the TrackingState label, and HelperUtils.appendIntAndString
		// receives the int value and the closing bracket as separate arguments.
		return HelperUtils.appendIntAndString(
				HelperUtils.newStringBuilder( "profileIdentificationDocs [Id=" ).append( Id ).append( ", Path=" )
						.append( Path ).append( ", FileName=" ).append( FileName ).append( ", TrackingState=" ),
				TrackingState, "]" );
	}

}
