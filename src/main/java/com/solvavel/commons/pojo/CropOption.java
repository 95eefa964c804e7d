package com.solvavel.commons.pojo;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * Public fields with no accessors; any of them may be null until assigned.
 */
public class CropOption {
	
	/**
	 * description
	 */
	public CharSequence title;
	
	/**
	 * graphic icon
	 */
	public Drawable icon;
	
	/**
	 * Intent call back
	 */
	public Intent appIntent;

}
