package jaldedex.core.utils.clustering.entity;

import jaldedex.core.utils.clustering.DistanceTypeEnum;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * Min was entered by user and Max is unset. Display values according to min value and max value :
 * <li>If max value : we take the maximum in currently selected ResultViewer
 * <li>If min value : we take the min value recorded by user
 * </ul>
 */
public class ClusterCalculationWithMin extends AbstractClusterCalculation
{
    @NotNull(message = "{ClusterCalculationWithMin.min.notNull}")
    private Double min;

    public ClusterCalculationWithMin(final List<ClusterPoint> pointsList, final DistanceTypeEnum distanceType, final Double maxDistance, final Integer minClusterSize, final Double min)
    {
        super(pointsList, distanceType, maxDistance, minClusterSize);
        this.min = min;
    }

    /**
     *
     * @param min
     */
    public void setMin(final double min)
    {
        this.min = min;
    }

    /**
     * The upper bound is the largest value in the whole list, so every point from the user's min
     * upward is kept.
     */
    @Override
    public Double getMax()
    {
        return getMaxValueInClusterPointsList();
    }

    @Override
    public Double getMin()
    {
        return min;
    }

    /**
     * This calculation uses no threshold, and calling it always throws.
     */
    @Override
    public Double getThreshold()
    {
        throw new UnsupportedOperationException("Must not be implemented");
    }

}
