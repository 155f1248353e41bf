package com.github.pelbera.atb.util;

/**
 * RandomObjectSelector reads the probability as a cumulative upper bound, not as a standalone
 * weight, so entries must ascend.
 */
public final class ObjectProbability<T> {

    private double probVal;
    private T objVal;

    /**
     * Constructs a record
     * @param prob the probability [0 1]
     * @param obj the object to offer if chosen
     */
    public ObjectProbability(double prob, T obj) {
        this.probVal = prob;
        this.objVal = obj;
    }

    /**
     * The probability of this choice
     * @return the probability [0 1]
     */
    public double getProbability() {
        return this.probVal;
    }

    /**
     * The object offered by this probability
     * @return the object
     */
    public T getObject() {
        return this.objVal;
    }
}
