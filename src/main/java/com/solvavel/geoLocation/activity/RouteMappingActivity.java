package com.solvavel.geoLocation.activity;

import android.os.Bundle;

import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

/**
 * The route screen as the appointment list starts it: the same screen as
 * com.solvavel.ecollectCF.activity.RouteMappingActivity, which reads its points as
 * com.solvavel.ecollectCF.pojo.GeoLocationResultPojo, so the points sent here are handed on as those.
 */
public class RouteMappingActivity extends com.solvavel.ecollectCF.activity.RouteMappingActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ArrayList<com.solvavel.ecollectCF.pojo.GeoLocationResultPojo> points = new ArrayList<>();
		for (GeoLocationResultPojo p : (ArrayList<GeoLocationResultPojo>) getIntent().getSerializableExtra("geotagResultsList")) {
			points.add(new com.solvavel.ecollectCF.pojo.GeoLocationResultPojo(p.getLatitude(), p.getLocationName(),
					p.getLongitude(), p.getCreatedBy(), p.getCreatedDate(), p.getDistance()));
		}
		getIntent().putExtra("geotagResultsList", points);
		super.onCreate(savedInstanceState);
	}
}
