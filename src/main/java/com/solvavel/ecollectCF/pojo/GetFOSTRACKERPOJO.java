/*
 * Pairs a distance value with a list of GeoLocationLeadPojo records. The list reference is kept as
 * given, so later changes to it show through getOutputModel.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFOSTRACKERPOJO implements Serializable {
    /**
     * A boxed Double, so it can be null, as it is after the no-argument constructor; unboxing a
     * null into a double throws NullPointerException.
     */
    private Double distance;
    private ArrayList<GeoLocationLeadPojo> outputModel;

    public GetFOSTRACKERPOJO(Double distance, ArrayList<GeoLocationLeadPojo> outputModel) {
        this.distance = distance;
        this.outputModel = outputModel;
    }

    public Double getDistance() {
        return distance;
    }

    public ArrayList<GeoLocationLeadPojo> getOutputModel() {
        return outputModel;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setOutputModel(ArrayList<GeoLocationLeadPojo> outputModel) {
        this.outputModel = outputModel;
    }

    @Override
    public String toString() {
        return "GetFOSTRACKERPOJO {" +
                "distance=" + distance +
                ", outputModel=" + outputModel +
                '}';
    }

    public GetFOSTRACKERPOJO(){

    }

}
