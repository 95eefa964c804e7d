/*
 * Loads a bundled JSON asset of state, district and city records with Gson and indexes them into
 * five static maps keyed by sequential integer ids. Callers must run readJson before reading the
 * maps. The three nested classes mirror the JSON's nesting: a root object holding a wrapper that
 * holds the list of city records.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateDistrictCityHelper {
	
	public static Map<Integer, String> stateMap = new LinkedHashMap<Integer, String>();
	public static Map<Integer, List<String>> stateAndDistrictMap = new LinkedHashMap<Integer, List<String>>();
	
	public static Map<Integer, String> districtMap = new LinkedHashMap<Integer, String>();
	public static Map<Integer, List<String>> districtAndCityMap = new LinkedHashMap<Integer, List<String>>();
	public static Map<Integer, List<String>> stateAndCityMap = new LinkedHashMap<Integer, List<String>>();
	

	public static void readJson(Context context) {
		try {
			AssetManager assetManager = context.getAssets();
			InputStream inputStream = assetManager.open("state_district_city.json");
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					stringBuilder.append(line);
				}
			} finally {
				reader.close();
			}
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			SDCObject createListFromJson = gson.fromJson(stringBuilder.toString(), SDCObject.class);
			List<SDC> sdcList = createListFromJson.getVvki_in_civicrm().getCivicrm_cities();
			
			// compareTo looks only at the state, and this sort is stable, so the records of each
			// state become contiguous while keeping their file order. Districts are not sorted, so
			// a district split across two runs within one state gets two ids.
			Collections.sort(sdcList);

			String stateName = "";
			String district = "";
			// Ids restart at zero on every call, so a second call reuses the same keys in the
			// shared maps.
			int stateid = 0,districtid = 0; 
			List<String> srcdList =null, scdList =null, dcList =null;
			
			for (SDC sdc : sdcList) {
				
				String currentState = sdc.getState();
				// Example: (A,d1,c1), (A,d1,c2), (A,d2,c3), (B,d1,c4) gives stateMap {0:A, 1:B},
				// districtMap {0:d1, 1:d2, 2:d1} and stateAndDistrictMap {0:[d1,d2], 1:[d1]}.
				if(!stateName.equalsIgnoreCase(currentState)){
					srcdList =new ArrayList<String>();
					scdList = new ArrayList<String>();
					
					// The empty lists go into the maps first and are filled later through the
					// srcdList and scdList references.
					stateAndDistrictMap.put(stateid, srcdList);
					stateAndCityMap.put(stateid, scdList);
					stateMap.put(stateid, currentState);
					stateid++;
					stateName = currentState;
					// Clearing the district forces a new district id at each state boundary, even
					// when the next district has the same name as the previous one.
					district = "";
				}
				String currentDistrict = sdc.getDistrict();
				if(!district.equalsIgnoreCase(currentDistrict)){
					dcList = new ArrayList<String>();
					
					districtAndCityMap.put(districtid, dcList);
					districtMap.put(districtid, currentDistrict);
					srcdList.add(sdc.getDistrict());
					districtid++;
					district = currentDistrict;
				}
				dcList.add(sdc.getCity());
				scdList.add(sdc.getCity());
			}
			
		} catch (IOException e) {
		}
	}

	public class SDCObject {
		private ListSDC vvki_in_civicrm;

		private SDCObject() {}

		public ListSDC getVvki_in_civicrm() {
			return vvki_in_civicrm;
		}

		public void setVvki_in_civicrm(ListSDC vvki_in_civicrm) {
			this.vvki_in_civicrm = vvki_in_civicrm;
		}

		@Override
		public String toString() {
			return "SDCObject [vvki_in_civicrm=" + vvki_in_civicrm + "]";
		}

	}

	public class ListSDC {
		private List<SDC> civicrm_cities;

		private ListSDC() {}

		public List<SDC> getCivicrm_cities() {
			return civicrm_cities;
		}

		public void setCivicrm_cities(List<SDC> civicrm_cities) {
			this.civicrm_cities = civicrm_cities;
		}

		@Override
		public String toString() {
			return "ListSDC [civicrm_cities=" + civicrm_cities + "]";
		}

	}
	
	public class SDC implements Comparable<SDC> {
		private String state;
		/**
		 * Gson matches JSON keys to field names, so these fields keep the JSON spelling.
		 */
		private String district_name;
		private String city;

		private SDC() {}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district_name;
		}

		public String getState() {
			return state;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setDistrict(String district_name) {
			this.district_name = district_name;
		}

		public void setState(String state) {
			this.state = state;
		}

		@Override
		public String toString() {
			return "SDC [state=" + state + ", district=" + district_name
					+ ", city=" + city + "]";
		}

		@Override
		public int compareTo(SDC sdc) {
			// A record whose state is null throws a NullPointerException during the sort.
			return this.getState().compareTo(sdc.getState());
		}

	}
}
