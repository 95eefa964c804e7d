/*
 * Static lookup of fixed role names offered as targets for each role, plus the three assignment
 * group names. Each method builds and returns a new ArrayList on every call, so callers may add,
 * remove or sort entries without affecting later calls. The order of the adds is the order a list
 * built from them shows. There is no shared state and no required call order.
 */
package com.solvavel.ecollectCF.helper;

import java.util.ArrayList;

public class AssignHelper {
	
	/**
	 * Three entries; a new list is built per call, so edits by one caller never reach another.
	 */
	public static ArrayList<String > getFloorMgr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency Operations Head");
		list.add("Chief Manager at BCC");
		list.add("Branches Chief");
		
		return list;
		
	}
	public static ArrayList<String > getagencyOprMgr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency General Manager");
		list.add("Agency Assistant Manager");
		
		return list;
		
	}
	/**
	 * Six entries; equals() treats the lower-case 'Chief manager' here as different from 'Chief
	 * Manager' in getagencyfieldSupervisor.
	 */
	public static ArrayList<String > getagencyGeneralMgr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Chief manager");
		list.add("Asst. General Manager");		
		list.add("Deputy General Manager");
		list.add("Branch Head");
		list.add("Agency Operations Manager");
		list.add("Floor Manager");
		
		return list;
		
	}
	
	/**
	 * Three entries; shares 'Agency Operations Manager' and 'Branch Head' with
	 * getagencyGeneralMgr.
	 */
	public static ArrayList<String > getagencyfieldSupervisor(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency Operations Manager");
		list.add("Chief Manager");
		list.add("Branch Head");
		
		return list;
		
	}
	
	/**
	 * Five entries; the third holds its parenthesised note in the same string, so it appears as a
	 * single option.
	 */
	public static ArrayList<String > getagencyOprHead(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Chief manager at BCC");
		list.add("AGM/DGM at BCC");
		list.add("Branch (Support needed cases, Dispute cases and Bad Number)");
		list.add("Agency Operations manager");
		list.add("Floor Manager");
		
		return list;
		
	}
	
	/**
	 * Same three entries in the same order as getDgmAtBcc; the two are built separately, so
	 * changing one does not change the other.
	 */
	public static ArrayList<String > getAgmAtBcc(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("National Collection Head (GM)");
		list.add("Deputy Zonal Head");
		list.add("Deputy Regional Head");
		
		return list;
		
	}
	public static ArrayList<String > getDgmAtBcc(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("National Collection Head (GM)");
		list.add("Deputy Zonal Head");
		list.add("Deputy Regional Head");	
		
		return list;
		
	}
	
	
	/**
	 * Content identical to getAgmDgmBcc, entry for entry.
	 */
	public static ArrayList<String > getchiefMgrBcc(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branches");
		list.add("Regional war room Incharge");
		list.add("Zonal Recovery Incharge");
		list.add("Agency Operations Head");
		list.add("BCC Task Force");
			
		return list;
		
	}
	public static ArrayList<String > getAgmDgmBcc(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branches");
		list.add("Regional war room Incharge");
		list.add("Zonal Recovery Incharge");
		list.add("Agency Operations Head");
		list.add("BCC Task Force");
			
		return list;
		
	}
	
	
	
	
	
	
	
	/**
	 * Like getDgmAtBcc, but 'General Manager' replaces the first entry.
	 */
	public static ArrayList<String > getDgm(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("General Manager");
		list.add("Deputy Zonal Head");
		list.add("Deputy Regional Head");	
		
		return list;
		
	}
	
	public static ArrayList<String > getRO(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branch Head");
		list.add("Regional Recovery officer");
		
		return list;
		
	}
	
	/**
	 * Five entries; 'BCC Taskforce Member' is also returned by getRegionaltaskForceMem.
	 */
	public static ArrayList<String > getAsstGenMngr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Chief Manager");
		list.add("Regional Recovery officer");
		list.add("Zonal Recovery officer");
		list.add("Agency Operations Manager");	
		list.add("BCC Taskforce Member");	
		
		return list;
		
	}
	
	
	/**
	 * Single-entry list, so a picker built from it offers one choice.
	 */
	public static ArrayList<String > getBranchRecoverAgent(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branch Head");
		
		return list;
		
	}
	
	public static ArrayList<String > getAsstMgr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency operations manager");
		list.add("Agency Team Lead");
		list.add("Agency Field Supervisor");
		
		return list;
		
	}
	
	/**
	 * Seven entries, the longest list here; the sixth entry's trailing space is part of the stored
	 * text.
	 */
	public static ArrayList<String > getRegionalWarRoomincharge(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Regional Recovery officer");
		list.add("Deputy General Manager");
		list.add("Asst. General Manager");
		list.add("Branch Head");
		list.add("Zonal Recovery officer");
		list.add("Regional Recovery Agent ");
		list.add("Regional Repossession Agent");
		
		return list;
		
	}
	
	
	/**
	 * The first three entries match the opening of getRegionalWarRoomincharge; the last keeps the
	 * same trailing space.
	 */
	public static ArrayList<String > getZonalRecoveryOfficer(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Regional Recovery officer");
		list.add("Deputy General Manager");
		list.add("Asst. General Manager");
		list.add("Regional Recovery Agent ");
		
		return list;
		
	}
	
	/**
	 * Same two entries as getRecoveryAgent.
	 */
	public static ArrayList<String > getRepositionAgent(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branch");
		list.add("Regional War room Incharge");		
		
		return list;
		
	}
	
	/**
	 * 'DGM at BCC' and 'AGM at BCC' are plain strings with no link to getDgmAtBcc or getAgmAtBcc.
	 */
	public static ArrayList<String > getZonalRecoveryIncharge(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Regional Task Force Member");
		list.add("DGM at BCC");
		list.add("AGM at BCC");
		list.add("Regional War room incharge");
		
		return list;
		
	}
	
	public static ArrayList<String > getRegionaltaskForceMem(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Regional Recovery officer");
		list.add("BCC Taskforce Member");
		list.add("Branch Head");
		
		return list;
		
	}
	
	
	
	
	/**
	 * Single entry, the first of getRecoveryAgent's two.
	 */
	public static ArrayList<String > getRecoverAgent(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branch");
		
		return list;
		
	}
	
	
	public static ArrayList<String > getRecoveryAgent(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Branch");
		list.add("Regional War room Incharge");
		
		return list;
		
	}
	
	
	public static ArrayList<String > getTeleCaller(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency Team Lead");
		
		return list;
		
	}
	
	
	public static ArrayList<String > getTeamLeader(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency Assistant Manager");
		list.add("FOS");
		list.add("Tele-caller");
		
		return list;
		
	}
	
	
	/**
	 * Single entry that ends with a space, which equals() counts.
	 */
	public static ArrayList<String > getFosdetails(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Agency Field Supervisor ");
		
		return list;
		
	}
	
	
	public static ArrayList<String > getCollectionBackEndMgr(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Regional Manager");
		
		return list;
		
	}
	
	/**
	 * Five entries, ending with a catch-all entry rather than a single role.
	 */
	public static ArrayList<String > getGm(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Deputy General Manager");
		list.add("Asst. General Manager");
		list.add("Zonal Head");
		list.add("Regional Head");
		list.add("All functionaries up to end user");
	
		
		return list;
		
	}
	
	/**
	 * Shares its last three entries with getGm; only the first two differ.
	 */
	public static ArrayList<String > getNationalCollectionHead(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("DGM at BCC");
		list.add("AGM at BCC");
		list.add("Zonal Head");
		list.add("Regional Head");
		list.add("All functionaries up to end user");
	
		
		return list;
		
	}
	
	/**
	 * Returns group names rather than role titles, with the same fresh-list behaviour as the
	 * others.
	 */
	public static ArrayList<String > getAssignTOValues(){
		ArrayList<String > list=new ArrayList<String>();
		list.add("Call Group");
		list.add("Field-Early Debt Group");
		list.add("Field-Bad Debt Group");
		
		return list;
		
	}

}
