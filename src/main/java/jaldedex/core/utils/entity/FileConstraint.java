package jaldedex.core.utils.entity;

/**
 * Define constraints for a file.
 */
public class FileConstraint extends AbstractConstraint {

    /**
     * Maximum size of the file.
     */
    private Long max;
    /**
     * Indicate if the maximum value is included into the intervales [min,max].
     */
    private Boolean canBeEqualToMax;

    /**
     * Constructor with the mandatory arguments.
     * 
     * @param isRequired See {@link AbstractConstraint#isRequired}
     */
    public FileConstraint(Boolean isRequired) {
        // max and canBeEqualToMax stay null, so validate checks no size limit.
        super(isRequired);
    }// FileConstraint

    /**
     * Constructor specifying all the constraint constants.
     * 
     * @param isRequired See {@link AbstractConstraint#isRequired}
     * @param max See {@link #max}
     * @param canBeEqualToMax See {@link #canBeEqualToMax}
     */
    public FileConstraint(Boolean isRequired, Long max, Boolean canBeEqualToMax) {
        // A max given with a null canBeEqualToMax is accepted here, but makes validate throw
        // IllegalArgumentException.
        super(isRequired);
        this.max = max;
        this.canBeEqualToMax = canBeEqualToMax;
    }// FileConstraint

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FileConstraint other = (FileConstraint) obj;
        if ((this.isIsRequired() != other.isIsRequired()) && ((this.isIsRequired() == null) || !this.isIsRequired().equals(other.isIsRequired()))) {
            return false;
        }
        if ((this.max != other.max) && ((this.max == null) || !this.max.equals(other.max))) {
            return false;
        }
        if ((this.canBeEqualToMax != other.canBeEqualToMax)
                && ((this.canBeEqualToMax == null) || !this.canBeEqualToMax.equals(other.canBeEqualToMax))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since equal objects always share it.
        return 7;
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
     * Returns the {@link #max}.
     * 
     * @return
     */
    public Long getMax() {
        return max;
    }

    /**
     * Set the {@link #max}: the maximum size of the file.
     * 
     * @param max
     */
    public void setMax(Long max) {
        this.max = max;
    }

}// FileConstraint
