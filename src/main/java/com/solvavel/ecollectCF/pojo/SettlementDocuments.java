/*
 * Holds three string identifiers for one document attached to a settlement request: the document's
 * own id, its document type and the settlement type. Getters and setters store and return the
 * values unchanged with no validation, and toString prints all three for logging.
 */
package com.solvavel.ecollectCF.pojo;

public class SettlementDocuments{
	private String settlementDocId;
	private String settlementDocTypeId;
	private String settlementTypeId;

	public String getSettlementDocId ()
	{
		return settlementDocId;
	}

	public String getSettlementDocTypeId ()
	{
		return settlementDocTypeId;
	}

	public String getSettlementTypeId ()
	{
		return settlementTypeId;
	}

	public void setSettlementDocId (String settlementDocId)
	{
		this.settlementDocId = settlementDocId;
	}

	public void setSettlementDocTypeId (String settlementDocTypeId)
	{
		this.settlementDocTypeId = settlementDocTypeId;
	}

	public void setSettlementTypeId (String settlementTypeId)
	{
		this.settlementTypeId = settlementTypeId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SettlementDocuments{");
		sb.append("settlementDocId='").append(settlementDocId).append('\'');
		sb.append(", settlementTypeId='").append(settlementTypeId).append('\'');
		sb.append(", settlementDocTypeId='").append(settlementDocTypeId).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
