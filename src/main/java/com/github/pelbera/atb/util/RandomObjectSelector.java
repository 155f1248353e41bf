package com.github.pelbera.atb.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a structured, guaranteed random selection of Objects based on probability.
 */
public class RandomObjectSelector {

    /**
     * Chooses a random Object stored in the list of choices
     * @param choices the weighted choices
     * @param <T> the generic object type
     * @return a random object,
     */
    public static <T> T selectObject(List<ObjectProbability<T>> choices) {

        // r is in [0, 1). The first entry whose threshold exceeds r wins, so thresholds must be
        // cumulative and ascending.
        double r = Math.random();

        // An empty list skips this loop, and the fallback get(-1) then throws.
        for (ObjectProbability<T> op : choices) {
            if(r < op.getProbability()) {
                return op.getObject();
            }
        }

        // Should not be possible to fail, but in case no item is chosen, just gets the last one and returns it
        return choices.get(choices.size()-1).getObject();
    }

    /**
     * Creates a list with equal probability for choices
     * @param objects the objects that will have equal probability
     * @param <T> the generic object type
     * @return the list of choices with equal probability
     */
    public static <T> List<ObjectProbability<T>> generateChoicesWithEqualProbability(List<T> objects) {

        List<ObjectProbability<T>> choices = new ArrayList<>();
        // The 1f literal makes the division float. For 3 objects, step is about 0.333.
        double step = (1f / objects.size());
        for (int i = 1; i <= objects.size(); i++) {
            // This builds cumulative thresholds: 4 objects give 0.25, 0.5, 0.75, 1.0. Float
            // rounding can leave the last one just under 1.
            choices.add(new ObjectProbability<>(i * step, objects.get(i - 1)));
        }
        return choices;
    }
}
