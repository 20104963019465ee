package jaldedex.core.utils.entity;

import java.util.ArrayList;

/**
 * Define constraints to validate an integer.
 */
public class IntegerConstraint extends AbstractConstraint {

    /**
     * Minimum value of the integer.
     */
    private Integer min;
    /**
     * Indicate if the minimum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMin;
    /**
     * Maximum value of the integer.
     */
    private Integer max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;
    /**
     * List of values that are valid.
     */
    private ArrayList<Integer> allowedValues;
    /**
     * The integer must be a multiple of this value.
     */
    private Integer multiple;

    /**
     * Constructor specifying all the constraint constants.
     * 
     * @param isRequired See {@link AbstractConstraint#isRequired}
     * @param min See {@link #min}
     * @param canBeEqualToMin See {@link #canBeEqualToMin}
     * @param max See {@link #max}
     * @param canBeEqualToMax See {@link #canBeEqualToMax}
     * @param allowedValues See {@link #allowedValues}
     * @param multiple See {@link #multiple}
     */
    public IntegerConstraint(Boolean isRequired, Integer min, Boolean canBeEqualToMin, Integer max, Boolean canBeEqualToMax,
            ArrayList<Integer> allowedValues, Integer multiple) {
        super(isRequired);
        this.min = min;
        this.canBeEqualToMin = canBeEqualToMin;
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
        this.allowedValues = allowedValues;
        this.multiple = multiple;
    }// IntegerConstraint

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
    public ArrayList<Integer> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Set {@link #allowedValues}.
     * 
     * @param allowedValues
     */
    public void setAllowedValues(ArrayList<Integer> allowedValues) {
        this.allowedValues = allowedValues;
    }

    /**
     * Returns the {@link #multiple}.
     * 
     * @return {@link #multiple}
     */
    public Integer getMultiple() {
        return multiple;
    }

}// IntegerConstraint
