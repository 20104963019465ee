package jaldedex.core.utils.clustering.entity;

import jaldedex.core.utils.clustering.DistanceTypeEnum;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * The threshold is computed from the mean and the standard deviation of the values :
 * <li>If high pass : values between the threshold and the maximum are kept
 * <li>Otherwise : values between the minimum and the threshold are kept
 * </ul>
 */
public class ClusterCalculationWithMeanAndStdDev extends AbstractClusterCalculation
{
    @NotNull(message = "{ClusterCalculationWithMeanAndStdDev.stdDevNumber.notNull}")
    private Double stdDevNumber;

    @NotNull(message = "{ClusterCalculationWithMeanAndStdDev.isHighPass.notNull}")
    private Boolean isHighPass;

    public ClusterCalculationWithMeanAndStdDev(final List<ClusterPoint> clusterPointsList, final DistanceTypeEnum distanceType, final Double maxDistance, final Integer minClusterSize,
            final Double stdDevNumber,final Boolean isHighPass)
    {
        super(clusterPointsList, distanceType, maxDistance, minClusterSize);
        this.stdDevNumber = stdDevNumber;
        this.isHighPass = isHighPass;
    }

    public Double getStdDevNumber()
    {
        return stdDevNumber;
    }

    public void setStdDevNumber(final Double stdDevNumber)
    {
        this.stdDevNumber = stdDevNumber;
    }

    public Boolean isIsHighPass()
    {
        return isHighPass;
    }

    public void setIsHighPass(final Boolean isHighPass)
    {
        this.isHighPass = isHighPass;
    }

    @Override
    public Double getMax()
    {
        // isHighPass must be non-null, because it is unboxed here.
        if(isHighPass){
            return getMaxValueInClusterPointsList();
        }
        return getThreshold();
    }

    @Override
    public Double getMin()
    {
        if(isHighPass){
        return getThreshold();
        }
        return getMinValueInClusterPointsList();
    }

    @Override
    public Double getThreshold()
    {
        // Population standard deviation, computed as sqrt(mean of squares − mean²). Example:
        // values 2, 4 and 6 give mean 4, mean of squares 56/3, variance 8/3 and stdDev ≈ 1.63. A
        // variance rounded below zero, as with equal values, counts as zero. An empty list gives NaN.
        Double mean = 0.0;
        Double stdDev = 0.0;
        for (final ClusterPoint clusterPoint : getClusterPointsList())
        {
            mean += clusterPoint.getValue();
            stdDev += clusterPoint.getValue() * clusterPoint.getValue();
        }

        mean = mean / getClusterPointsList().size();

        stdDev = Math.sqrt(Math.max(0.0, (stdDev / getClusterPointsList().size()) - (mean * mean)));

        // With stdDevNumber 1 and values 2, 4, 6, high pass gives about 5.63 and keeps 5.63..6.
        // Low pass gives about 2.37 and keeps 2..2.37.
        if(isHighPass){
            return mean + (stdDevNumber * stdDev);
        }

        return mean - (stdDevNumber * stdDev);
    }
}
