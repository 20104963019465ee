package jaldedex.core.utils.entity;

import java.util.ArrayList;

/**
 * Define constraints to validate a long.
 */
public class LongConstraint extends AbstractConstraint {

    /**
     * Minimum value of the long.
     */
    private Long min;
    /**
     * Indicate if the minimum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMin;
    /**
     * Maximum value of the long.
     */
    private Long max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;
    /**
     * List of values that are valid.
     */
    private ArrayList<Long> allowedValues;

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
    public LongConstraint(Boolean isRequired, Long min, Boolean canBeEqualToMin, Long max, Boolean canBeEqualToMax,
            ArrayList<Long> allowedValues) {
        super(isRequired);
        this.min = min;
        this.canBeEqualToMin = canBeEqualToMin;
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
        this.allowedValues = allowedValues;
    }// LongConstraint

    /**
     * Returns the {@link #max}.
     * 
     * @return
     */
    public Long getMax() {
        return max;
    }

    /**
     * Returns the {@link #min}.
     * 
     * @return
     */
    public Long getMin() {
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
    public ArrayList<Long> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Set {@link #allowedValues}.
     * 
     * @param allowedValues
     */
    public void setAllowedValues(ArrayList<Long> allowedValues) {
        this.allowedValues = allowedValues;
    }

}// LongConstraint
