/*
 * Pairs an id with a machine type. The two-argument constructor takes id first, then the type,
 * both Strings, so their order is not checked by the compiler.
 */
package com.solvavel.e2e.pojo;

public class MachineTypePojo {
	private String id;
	private String machineType;

	public MachineTypePojo( String id,String macineType) {
		super();
		this.id = id;
		this.machineType = macineType;
	}

	public String getId() {
		return id;
	}

	public String getMachineType() {
		return machineType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMachineType(String macineType) {
		this.machineType = macineType;
	}

	@Override
	public String toString() {
		return "MachineTypePojo [id=" + id + ", machineType=" + machineType
				+ "]";
	}

	public MachineTypePojo() {

	}

}
