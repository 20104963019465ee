package jaldedex.core.utils.entity;

import java.util.ArrayList;

/**
 * Define constraints to validate a double.
 */
public class DoubleConstraint extends AbstractConstraint {

    /**
     * Minimum value of the double.
     */
    private Double min;
    /**
     * Indicate if the minimum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMin;
    /**
     * Maximum value of the double.
     */
    private Double max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;
    /**
     * List of values that are valid.
     */
    private ArrayList<Double> allowedValues;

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
    public DoubleConstraint(Boolean isRequired, Double min, Boolean canBeEqualToMin, Double max, Boolean canBeEqualToMax,
            ArrayList<Double> allowedValues) {
        // Values are stored as given with no consistency check; ConstraintUtils.validate rejects a
        // bad mix later, such as min set with canBeEqualToMin null. The list is kept by reference,
        // not copied.
        super(isRequired);
        this.min = min;
        this.canBeEqualToMin = canBeEqualToMin;
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
        this.allowedValues = allowedValues;
    }// DoubleConstraint

    /**
     * Returns the {@link #max}.
     * 
     * @return
     */
    public Double getMax() {
        return max;
    }

    /**
     * Set the {@link #max}: the maximum value of the double.
     * 
     * @param max
     */
    public void setMax(Double max) {
        this.max = max;
    }

    /**
     * Returns the {@link #min}.
     * 
     * @return
     */
    public Double getMin() {
        return min;
    }

    /**
     * Set the {@link #min}: the minimum value of the double.
     * 
     * @param min
     */
    public void setMin(Double min) {
        this.min = min;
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
     * Set the {@link #canBeEqualToMax}.
     * 
     * @param canBeEqualToMax
     */
    public void setCanBeEqualToMax(Boolean canBeEqualToMax) {
        this.canBeEqualToMax = canBeEqualToMax;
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
     * Set {@link #canBeEqualToMin}.
     * 
     * @param canBeEqualToMin
     */
    public void setCanBeEqualToMin(Boolean canBeEqualToMin) {
        this.canBeEqualToMin = canBeEqualToMin;
    }

    /**
     * Returns the {@link #allowedValues}.
     * 
     * @return {@link #allowedValues}
     */
    public ArrayList<Double> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Set {@link #allowedValues}.
     * 
     * @param allowedValues
     */
    public void setAllowedValues(ArrayList<Double> allowedValues) {
        this.allowedValues = allowedValues;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DoubleConstraint other = (DoubleConstraint) obj;
        // Each field test is null-safe. Identical references, including both null, pass at once;
        // otherwise a null here means unequal, and equals decides the rest.
        if ((this.min != other.min) && ((this.min == null) || !this.min.equals(other.min))) {
            return false;
        }
        // isRequired is compared through the accessor inherited from AbstractConstraint.
        if ((this.isIsRequired() != other.isIsRequired()) && ((this.isIsRequired() == null) || !this.isIsRequired().equals(other.isIsRequired()))) {
            return false;
        }
        if ((this.canBeEqualToMin != other.canBeEqualToMin)
                && ((this.canBeEqualToMin == null) || !this.canBeEqualToMin.equals(other.canBeEqualToMin))) {
            return false;
        }
        if ((this.max != other.max) && ((this.max == null) || !this.max.equals(other.max))) {
            return false;
        }
        if ((this.canBeEqualToMax != other.canBeEqualToMax)
                && ((this.canBeEqualToMax == null) || !this.canBeEqualToMax.equals(other.canBeEqualToMax))) {
            return false;
        }
        // ArrayList equality is element-wise and in order, so the same values in another order
        // make the constraints unequal.
        if ((this.allowedValues != other.allowedValues) && ((this.allowedValues == null) || !this.allowedValues.equals(other.allowedValues))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses a subset of the fields that equals compares (isRequired is left out),
        // which still gives equal constraints equal hashes.
        int hash = 7;
        hash = 17 * hash + (this.min != null ? this.min.hashCode() : 0);
        hash = 17 * hash + (this.canBeEqualToMin != null ? this.canBeEqualToMin.hashCode() : 0);
        hash = 17 * hash + (this.max != null ? this.max.hashCode() : 0);
        hash = 17 * hash + (this.canBeEqualToMax != null ? this.canBeEqualToMax.hashCode() : 0);
        hash = 17 * hash + (this.allowedValues != null ? this.allowedValues.hashCode() : 0);
        return hash;
    }// hashCode

}// DoubleConstraint
