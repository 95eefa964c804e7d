/*
 * Serializable response pairing a distance with a list of geotag results.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFOSTRACKERPOJO implements Serializable {
    /**
     * This is a boxed Double, so it is null after the empty constructor, and unboxing it into a
     * double then throws NullPointerException.
     */
    private Double distance;
    /**
     * Held and returned by reference, and null until set.
     */
    private ArrayList<GeoLocationResultPojo> outputModel;

    public GetFOSTRACKERPOJO(Double distance, ArrayList<GeoLocationResultPojo> outputModel) {
        this.distance = distance;
        this.outputModel = outputModel;
    }
    public GetFOSTRACKERPOJO() {
        //Empty Constructor
    }

    public Double getDistance() {
        return distance;
    }

    public ArrayList<GeoLocationResultPojo> getOutputModel() {
        return outputModel;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setOutputModel(ArrayList<GeoLocationResultPojo> outputModel) {
        this.outputModel = outputModel;
    }

    /**
     * Prints the list through each element's own toString.
     */
    @Override
    public String toString() {
        return "GetFOSTRACKERPOJO {" +
                "distance=" + distance +
                ", outputModel=" + outputModel +
                '}';
    }
}
