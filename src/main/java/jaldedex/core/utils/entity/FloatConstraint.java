package jaldedex.core.utils.entity;

import java.util.ArrayList;

/**
 * Define constraints to validate a float.
 */
public class FloatConstraint extends AbstractConstraint {

    /**
     * Minimum value of the float.
     */
    private Float min;
    /**
     * Indicate if the minimum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMin;
    /**
     * Maximum value of the float.
     */
    private Float max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;
    /**
     * List of values that are valid.
     */
    private ArrayList<Float> allowedValues;

    /**
     * Constructor specifying all the constraint constants.
     * 
     * @param isRequired See {@link AbstractConstraint#isRequired}
     * @param min See {@link #min}
     * @param canBeEqualToMin See {@link #canBeEqualToMin}
     * @param max See {@link #max}
     * @param canBeEqualToMax See {@link #canBeEqualToMax}
     * @param allowedValues See {@link #allowedValues}
     */
    public FloatConstraint(Boolean isRequired, Float min, Boolean canBeEqualToMin, Float max, Boolean canBeEqualToMax,
            ArrayList<Float> allowedValues) {
        super(isRequired);
        this.min = min;
        this.canBeEqualToMin = canBeEqualToMin;
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
        this.allowedValues = allowedValues;
    }// FloatConstraint

    /**
     * Returns the {@link #max}.
     * 
     * @return
     */
    public Float getMax() {
        return max;
    }

    /**
     * Returns the {@link #min}.
     * 
     * @return
     */
    public Float getMin() {
        return min;
    }

    /**
     * Returns {@link #canBeEqualToMax}.
     * 
     * @return Returns {@link #canBeEqualToMax}
     */
    public Boolean getCanBeEqualToMax() {
        return canBeEqualToMax;
    }

    /**
     * Returns the {@link #canBeEqualToMin}.
     * 
     * @return {@link #canBeEqualToMin}
     */
    public Boolean getCanBeEqualToMin() {
        return canBeEqualToMin;
    }

    /**
     * Returns the {@link #allowedValues}.
     * 
     * @return {@link #allowedValues}
     */
    public ArrayList<Float> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Set {@link #allowedValues}.
     * 
     * @param allowedValues
     */
    public void setAllowedValues(ArrayList<Float> allowedValues) {
        this.allowedValues = allowedValues;
    }

}// FloatConstraint
