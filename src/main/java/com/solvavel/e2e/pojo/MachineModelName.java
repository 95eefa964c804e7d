/*
 * Pairs an id with a machine model name. It can be built empty or built through the two-argument
 * constructor, which takes id first, then name. Both are Strings, so swapped arguments still
 * compile.
 */
package com.solvavel.e2e.pojo;

public class MachineModelName {

	private String id;
	private String machineModelName;

	public MachineModelName() {

	}

	public String getId() {
		return id;
	}

	public String getMachineModelName() {
		return machineModelName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMachineModelName(String machineModelName) {
		this.machineModelName = machineModelName;
	}

	@Override
	public String toString() {
		return "MachineModelName [id=" + id + ", machineModelName="
				+ machineModelName + "]";
	}

	public MachineModelName(String id, String machineModelName) {
		super();
		this.id = id;
		this.machineModelName = machineModelName;
	}
}
