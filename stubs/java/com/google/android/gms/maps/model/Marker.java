// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, refused by the registry):
// a marker placed on the stand-in GoogleMap; showInfoWindow asks the map's InfoWindowAdapter for the
// window's view as the real map does.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private View infoWindow;
    private boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /** Renders the info window through the map's adapter: getInfoWindow first, then getInfoContents. */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) {
                view = adapter.getInfoContents(this);
            }
        }
        infoWindow = view;
        infoWindowShown = true;
        map.invalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindow = null;
        map.invalidate();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
