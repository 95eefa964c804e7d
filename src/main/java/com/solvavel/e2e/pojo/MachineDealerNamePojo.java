/*
 * Pairs an id with a dealer name. It can be built empty and filled by setters, or built from the
 * two-argument constructor. That constructor takes id first, then name; both are Strings, so a
 * swap compiles unnoticed.
 */
package com.solvavel.e2e.pojo;

public class MachineDealerNamePojo {
	private String id;
	private String machineDealerName;

	public MachineDealerNamePojo() {

	}

	public String getId() {
		return id;
	}

	public String getMachineDealerName() {
		return machineDealerName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMachineDealerName(String machineDealerName) {
		this.machineDealerName = machineDealerName;
	}

	@Override
	public String toString() {
		return "MachineDealerNamePojo [id=" + id + ", machineDealerName="
				+ machineDealerName + "]";
	}

	public MachineDealerNamePojo(String id, String machineDealerName) {
		super();
		this.id = id;
		this.machineDealerName = machineDealerName;
	}

}
