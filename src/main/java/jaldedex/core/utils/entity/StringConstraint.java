package jaldedex.core.utils.entity;

import java.util.ArrayList;

/**
 * Define constraints to validate a string.
 */
public class StringConstraint extends AbstractConstraint {

    /**
     * Minimum number of characters of the string.
     */
    private Integer min;
    /**
     * Indicate if the minimum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMin;
    /**
     * Maximum number of characters of the string.
     */
    private Integer max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;
    /**
     * List of values that are valid.
     */
    private ArrayList<String> allowedValues;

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
    public StringConstraint(Boolean isRequired, Integer min, Boolean canBeEqualToMin, Integer max, Boolean canBeEqualToMax,
            ArrayList<String> allowedValues) {
        super(isRequired);
        this.min = min;
        this.canBeEqualToMin = canBeEqualToMin;
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
        this.allowedValues = allowedValues;
    }// StringConstraint

    /**
     * Returns the {@link #max}.
     * 
     * @return
     */
    public Integer getMax() {
        return max;
    }

    /**
     * Returns the {@link #min}.
     * 
     * @return
     */
    public Integer getMin() {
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
    public ArrayList<String> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Set {@link #allowedValues}.
     * 
     * @param allowedValues
     */
    public void setAllowedValues(ArrayList<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

}// StringConstraint
