package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an AMap drive path (AMap's search library asks AMap's servers, which cannot be
 * reached here): its legs, the strategy name and the tolls.
 */
public class DrivePath extends Path {

    private String strategy = "";
    private float tolls;
    private List<DriveStep> steps = new ArrayList<DriveStep>();

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public float getTolls() {
        return tolls;
    }

    public void setTolls(float tolls) {
        this.tolls = tolls;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
