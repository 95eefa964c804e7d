/*
 * Holds a set of application settings (idle time, allowed incorrect password attempts, hours to
 * lock an account, password reset interval, id) as Strings with getters and setters. It implements
 * Serializable, and since every field is a String, default Java serialization covers the whole
 * object.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

public class AppSettings implements Serializable{

	/**
	 * The spelling idelTime carries into getIdelTime and setIdelTime, so a search for an accessor
	 * must use the same spelling.
	 */
	private String idelTime;
	/**
	 * Counts and durations are kept as text, so a caller that needs a number must parse it and
	 * handle null or non-numeric values itself.
	 */
	private String incorrectPasswordAttempt;
	private String hoursToLockAccount;
	private String passwordResetScheduledAfter;
	private String id;

	public String getHoursToLockAccount ()
	{
		return hoursToLockAccount;
	}

	public String getId ()
	{
		return id;
	}

	public String getIdelTime ()
	{
		return idelTime;
	}

	public String getIncorrectPasswordAttempt ()
	{
		return incorrectPasswordAttempt;
	}

	public String getPasswordResetScheduledAfter ()
	{
		return passwordResetScheduledAfter;
	}

	public void setHoursToLockAccount (String hoursToLockAccount)
	{
		this.hoursToLockAccount = hoursToLockAccount;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public void setIdelTime (String idelTime)
	{
		this.idelTime = idelTime;
	}

	public void setIncorrectPasswordAttempt (String incorrectPasswordAttempt)
	{
		this.incorrectPasswordAttempt = incorrectPasswordAttempt;
	}

	public void setPasswordResetScheduledAfter (String passwordResetScheduledAfter)
	{
		this.passwordResetScheduledAfter = passwordResetScheduledAfter;
	}

	/**
	 * Labels the output ClassPojo instead of AppSettings, so a log search for the class name will
	 * not find these lines; null fields print as null.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [idelTime = "+idelTime+", incorrectPasswordAttempt = "+incorrectPasswordAttempt+", hoursToLockAccount = "+hoursToLockAccount+", passwordResetScheduledAfter = "+passwordResetScheduledAfter+", id = "+id+"]";
	}
}
