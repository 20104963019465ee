package jaldedex.core.utils.clustering.entity;

import jaldedex.core.utils.clustering.DistanceTypeEnum;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * Min is unset and Max was entered by user. Display values according to min value and max value :
 * <li>If min value : we take minimum in currently selected ResultViewer
 * <li>If max value : we take the max value recorded by user
 * </ul>
 */
public class ClusterCalculationWithMax extends AbstractClusterCalculation
{

    @NotNull(message = "{ClusterCalculationWithMax.max.notNull}")
    private Double max;

    /**
     *
     * @param pointsList
     * @param distanceType
     * @param maxDistance
     * @param minClusterSize
     * @param max
     */
    public ClusterCalculationWithMax(final List<ClusterPoint> pointsList, final DistanceTypeEnum distanceType, final Double maxDistance, final Integer minClusterSize, final Double max)
    {
        // max is stored unchecked. It must be non-null before getClusters runs on a non-empty
        // list.
        super(pointsList, distanceType, maxDistance, minClusterSize);
        this.max = max;
    }

    /**
     *
     * @param max
     */
    public void setMax(final Double max)
    {
        this.max = max;
    }

    /**
     * @return max maxValue entered by user
     */
    @Override
    public Double getMax()
    {
        return max;
    }

    /**
     * The lower bound is the smallest value in the whole list, so every point up to the user's max
     * is kept. A max below all values keeps nothing.
     */
    @Override
    public Double getMin()
    {
        return getMinValueInClusterPointsList();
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
