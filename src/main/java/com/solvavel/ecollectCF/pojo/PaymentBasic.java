/*
 * Carries payer details for a payment: an id, a RelationWithCustomer value, and the panNo,
 * mobileNo, eMailId and payorImageName strings. All of them are filled through setters on a
 * default-constructed instance. The class is Serializable, and Java writes the enum field by
 * constant name, so renaming a RelationWithCustomer constant stops older serialized forms from
 * reading back.
 */
package com.solvavel.ecollectCF.pojo;

import com.solvavel.ecollectCF.enums.RelationWithCustomer;

import java.io.Serializable;

public class PaymentBasic implements Serializable
{
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder("PaymentBasic [id=");
		builder.append(id);
		builder.append(", relationshipWithCustomer=");
		builder.append(relationshipWithCustomer);
		builder.append(", panNo=");
		builder.append(panNo);
		builder.append(", mobileNo=");
		builder.append(mobileNo);
		builder.append(", eMailId=");
		builder.append(eMailId);
		builder.append(", payorImageName=");
		builder.append(payorImageName);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * A primitive long that reads 0 until setId runs.
	 */
	private long id;
	private RelationWithCustomer relationshipWithCustomer;
	private String panNo;
	private String mobileNo;
	private String eMailId;
	private String payorImageName;

	public long getId()
	{
		return id;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getPanNo()
	{
		return panNo;
	}

	public String getPayorImageName()
	{
		return payorImageName;
	}

	public RelationWithCustomer getRelationshipWithCustomer()
	{
		return relationshipWithCustomer;
	}

	/**
	 * The accessors for eMailId keep the lowercase e, as geteMailId and seteMailId.
	 */
	public String geteMailId()
	{
		return eMailId;
	}

	public void setId(final long id)
	{
		this.id = id;
	}

	public void setMobileNo(final String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public void setPanNo(final String panNo)
	{
		this.panNo = panNo;
	}

	public void setPayorImageName(final String payorImageName)
	{
		this.payorImageName = payorImageName;
	}

	public void setRelationshipWithCustomer(final RelationWithCustomer relationshipWithCustomer)
	{
		this.relationshipWithCustomer = relationshipWithCustomer;
	}

	public void seteMailId(final String eMailId)
	{
		this.eMailId = eMailId;
	}
}
