// Stand-in for com.google.android.gms.maps.MapFragment (play-services-maps, refused by the registry):
// a framework Fragment whose view draws the stand-in GoogleMap (polylines as lines, markers as pins)
// and which hands that map to each getMapAsync callback on the main thread.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    /** The surface the map draws on. */
    static final class MapCanvas extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xe5, 0xe3, 0xdf));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (map == null) {
                return;
            }
            Projection projection = map.getProjection();
            paint.setStyle(Paint.Style.STROKE);
            for (Polyline line : map.getPolylines()) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                Point prev = null;
                for (LatLng p : line.getPoints()) {
                    Point cur = projection.toScreenLocation(p);
                    if (prev != null) {
                        canvas.drawLine(prev.x, prev.y, cur.x, cur.y, paint);
                    }
                    prev = cur;
                }
            }
            paint.setStyle(Paint.Style.FILL);
            // Only pins and bitmaps are drawn: a shown info window never appears on screen, unlike
            // the real map.
            for (Marker marker : map.getMarkers()) {
                Point p = projection.toScreenLocation(marker.getPosition());
                float hue = marker.getIcon() == null ? 0f : Math.max(0f, marker.getIcon().getHue());
                if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                    // The bitmap is placed bottom-centred whatever the marker's anchor says, while
                    // the real map honours MarkerOptions.anchor.
                    canvas.drawBitmap(marker.getIcon().getBitmap(), p.x - marker.getIcon().getBitmap().getWidth() / 2f,
                            p.y - marker.getIcon().getBitmap().getHeight(), paint);
                } else {
                    paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
                    canvas.drawCircle(p.x, p.y - 12, 12, paint);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvas canvas = new MapCanvas(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(canvas);
        }
        canvas.map = map;
        return canvas;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    /**
     * The real getMapAsync throws off the main thread; this one takes any thread and posts each
     * delivery to the main looper.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
