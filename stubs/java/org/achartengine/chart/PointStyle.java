// Stand-in for org.achartengine.chart.PointStyle (achartengine, refused by the registry).
package org.achartengine.chart;

public enum PointStyle {
    X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT
}
