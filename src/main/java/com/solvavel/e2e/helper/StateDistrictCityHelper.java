/*
 * Loads the bundled state_district_city.json asset and flattens its city records into five static
 * lookup maps keyed by index. readJson reads the whole asset as text and parses it with Gson
 * through SDCObject, ListSDC and SDC. It then sorts the records by state and walks them once,
 * opening a new state group or district group whenever the name changes. Callers should read the
 * public maps only after readJson has returned. The maps keep their contents between calls.
 */
package com.solvavel.e2e.helper;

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
	/**
	 * LinkedHashMap keeps insertion order, so iterating yields keys 0, 1, 2 and so on. State
	 * indices key stateMap, stateAndDistrictMap and stateAndCityMap. District indices key
	 * districtMap and districtAndCityMap, and they run across all states rather than restarting
	 * for each state.
	 */
	public static Map<Integer, String>			stateMap            = new LinkedHashMap<Integer, String>();
	public static Map<Integer, List<String>>	stateAndDistrictMap	= new LinkedHashMap<Integer, List<String>>();
	public static Map<Integer, String>			districtMap         = new LinkedHashMap<Integer, String>();
	public static Map<Integer, List<String>>	districtAndCityMap	= new LinkedHashMap<Integer, List<String>>();
	public static Map<Integer, List<String>> stateAndCityMap     = new LinkedHashMap<Integer, List<String>>();

	// this method read json from assets and sort it
	public static void readJson(final Context context) {
		try {

			AssetManager am = context.getAssets();
			InputStream is = am.open("state_district_city.json");

			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuffer jsonString = new StringBuffer();
			String currentString;
			try {
				while ((currentString = br.readLine()) != null) {
					// readLine drops line breaks, so the lines are joined with nothing between
					// them, which only removes whitespace between JSON tokens.
					jsonString.append(currentString);
				}
			} finally {
				br.close();
			}
			GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
			Gson gson = builder.create();

			// No naming policy is set, so Gson matches JSON keys to the Java field names exactly,
			// such as vvki_in_civicrm, civicrm_cities, state, district_name and city.
			SDCObject sdcObject = gson.fromJson(jsonString.toString(),
					SDCObject.class);

			List<SDC> lastList = sdcObject.getVvki_in_civicrm()
					.getCivicrm_cities();
			// Orders by state name only, using case-sensitive String.compareTo. The sort is
			// stable, so within a state the records keep their file order and districts are not
			// sorted. A district whose cities are not next to each other is therefore entered
			// again under a new district index.
			Collections.sort(lastList);

			// group the sorted cities by state and district
			String stateName = "";
			String districtName = "";
			int count = lastList.size();
			List<String> districtList = null;
			List<String> cityList = null;
			List<String> stateCityList = null;
			int stateCounter = 0;
			int districtCounter = 0;
			// For sorted records (A,d1,c1), (A,d1,c2), (A,d2,c3), (B,d3,c4), the loop yields
			// stateMap {0:A, 1:B} and stateAndDistrictMap {0:[d1,d2], 1:[d3]}. It also yields
			// districtMap {0:d1, 1:d2, 2:d3}, districtAndCityMap {0:[c1,c2], 1:[c3], 2:[c4]} and
			// stateAndCityMap {0:[c1,c2,c3], 1:[c4]}.
			for (int i = 0; i < count; ++i) {
				SDC sdc = lastList.get(i);
				String stateTemp = sdc.getState();

				if (!stateName.equalsIgnoreCase(stateTemp)) {
					districtList = new ArrayList<String>();
					stateCityList = new ArrayList<String>();
					// The lists go into the maps before they are filled, so the later adds land
					// directly in the mapped lists.
					stateAndDistrictMap.put(stateCounter, districtList);
					stateAndCityMap.put(stateCounter, stateCityList);
					stateMap.put(stateCounter, stateTemp);
					stateCounter = stateCounter + 1;
					stateName = stateTemp;
					// Resetting districtName makes the next check open a new district, so a
					// district name repeated in the next state still gets its own group.
					districtName = "";
				}
				String districtTemp = sdc.getDistrict();

				if (!districtName.equalsIgnoreCase(districtTemp)) {
					cityList = new ArrayList<String>();
					districtAndCityMap.put(districtCounter, cityList);
					districtMap.put(districtCounter, districtTemp);
					districtList.add(sdc.getDistrict());
					districtCounter = districtCounter + 1;
					districtName = districtTemp;
				}
				String cityTemp = sdc.getCity();
				cityList.add(cityTemp);
				stateCityList.add(cityTemp);

			}
		} catch (IOException e) {
			// an unreadable asset leaves the maps empty
		}
	}

	public class SDCObject {
		private SDCObject() {
		}

		public ListSDC getVvki_in_civicrm() {
			return vvki_in_civicrm;
		}

		public void setVvki_in_civicrm(final ListSDC vvki_in_civicrm) {
			this.vvki_in_civicrm = vvki_in_civicrm;
		}

		@Override
		public String toString() {
			return "SDCObject [vvki_in_civicrm=" + vvki_in_civicrm + "]";
		}

		private ListSDC	vvki_in_civicrm;
	}

	public class ListSDC {

		private ListSDC() {
		}

		public List<SDC> getCivicrm_cities() {
			return civicrm_cities;
		}

		public void setCivicrm_cities(final List<SDC> civicrm_cities) {
			this.civicrm_cities = civicrm_cities;
		}

		@Override
		public String toString() {
			return "ListSDC [civicrm_cities=" + civicrm_cities + "]";
		}

		private List<SDC> civicrm_cities;

	}

	public class SDC implements Comparable<SDC> {
		private String	state;
		private String	district_name;
		private String	city;

		private SDC() {
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district_name;
		}

		public String getState() {
			return state;
		}

		public void setCity(final String city) {
			this.city = city;
		}

		public void setDistrict(final String district_name) {
			this.district_name = district_name;
		}

		public void setState(final String state) {
			this.state = state;
		}

		@Override
		public String toString() {
			return "SDC [state=" + state + ", district=" + district_name
					+ ", city=" + city + "]";
		}

		@Override
		public int compareTo(final SDC another) {
			return this.getState().compareTo(another.getState());
		}

	}

}
