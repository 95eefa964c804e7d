// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, refused by the registry).
// A map is a renderer: this one keeps the markers, polylines and camera the code sets (readable by
// tests through getMarkers/getPolylines/getCameraTarget/getZoom) and its MapFragment view draws them.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2f;
    private View view;

    GoogleMap(View view) {
        this.view = view;
    }

    /**
     * No thread check here, unlike the real GoogleMap, which throws when called off the main
     * thread.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(2f, Math.min(21f, update.zoom));
        }
        invalidate();
    }

    /** Applied at once: the stand-in has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public Projection getProjection() {
        int w = view == null ? 0 : view.getWidth();
        int h = view == null ? 0 : view.getHeight();
        return new Projection(cameraTarget, zoom, w, h);
    }

    /**
     * The real GoogleMap has no public invalidate; here markers and the fragment call it, and
     * postInvalidate lets it redraw from any thread.
     */
    public void invalidate() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }
}
