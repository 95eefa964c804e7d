package com.solvavel.geoLocation.activity;

/**
 * The route screen as the appointment and PTP lists start it: the same screen as
 * com.solvavel.ecollectCF.activity.RouteMappingActivity.
 */
public class RouteMappingActivity extends com.solvavel.ecollectCF.activity.RouteMappingActivity {
}
