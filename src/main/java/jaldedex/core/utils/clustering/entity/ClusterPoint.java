/*
 * Holds a point's x and y position and a value, each a Double that bean validation marks as
 * required, and compares two points field by field.
 */
package jaldedex.core.utils.clustering.entity;

import javax.validation.constraints.NotNull;

public class ClusterPoint {

    @NotNull(message = "{ClusterPoint.xPos.notNull}")
    private Double xPos;

    @NotNull(message = "{ClusterPoint.yPos.notNull}")
    private Double yPos;
    
    @NotNull(message = "{ClusterPoint.value.notNull}")
    private Double value;

    public ClusterPoint(Double xPos, Double yPos, Double value) {
        super();
        this.xPos = xPos;
        this.yPos = yPos;
        this.value = value;
    }

    public Double getXPos() {
        return this.xPos;
    }

    public void setxPos(Double xPos) {
        this.xPos = xPos;
    }

    public Double getYPos() {
        return this.yPos;
    }

    public void setyPos(Double yPos) {
        this.yPos = yPos;
    }

    public Double getValue() {
        return this.value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Value and y are unboxed and compared exactly, so a null there throws NullPointerException; x
     * falls back to reference comparison when either side is null, so two null x positions match
     * while one null x does not.
     */
    public boolean equals(ClusterPoint clusterPoint) {
        return getValue().doubleValue() == clusterPoint.getValue().doubleValue()
                && getYPos().doubleValue() == clusterPoint.getYPos().doubleValue()
                && (getXPos() == null || clusterPoint.getXPos() == null
                        ? getXPos() == clusterPoint.getXPos()
                        : getXPos().doubleValue() == clusterPoint.getXPos().doubleValue());
    }


}
