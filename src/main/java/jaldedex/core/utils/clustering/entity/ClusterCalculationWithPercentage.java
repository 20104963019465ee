/*
 * Sets the value range for clustering as a percentage of the spread between the smallest and
 * largest point values. In high-pass mode the range runs from the threshold up to the largest
 * value; otherwise it runs from the smallest value up to the threshold. The base class filters the
 * points on that range before clustering, and a percentage of 0 keeps no points at all.
 */
package jaldedex.core.utils.clustering.entity;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.clustering.DistanceTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

public class ClusterCalculationWithPercentage extends AbstractClusterCalculation
{

    // I18N
    private static IMessage coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    @NotNull(message = "{ClusterCalculationWithPercentage.percentage.notNull}")
    @Min(0)
    @Max(100)
    private Double percentage;

    @NotNull(message = "{ClusterCalculationWithPercentage.isHighPass.notNull}")
    private boolean isHighPass;

    public ClusterCalculationWithPercentage(final List<ClusterPoint> pointsList, final DistanceTypeEnum distanceType, final Double maxDistance, final int minClusterSize,
            final Double percentage, final boolean isHighPass)
    {
        super(pointsList, distanceType, maxDistance, minClusterSize);
        this.percentage = percentage;
        this.isHighPass = isHighPass;
    }

    public Double getPercentage()
    {
        return percentage;
    }

    public void setPercentage(final Double percentage)
    {
        this.percentage = percentage;
    }

    public boolean isIsHighPass()
    {
        return isHighPass;
    }

    public void setIsHighPass(final boolean isHighPass)
    {
        this.isHighPass = isHighPass;
    }

    @Override
    public Double getMax()
    {
        if (isHighPass)
        {
            return getMaxValueInClusterPointsList();
        }
        return getThreshold();
    }

    @Override
    public Double getMin()
    {
        if (isHighPass)
        {
            return getThreshold();
        }
        return getMinValueInClusterPointsList();
    }

    /**
     * The threshold lies percentage % of the spread in from the end that is kept. Example: values
     * 10 to 50 with percentage 25 give 50 − 40 × 0.25 = 40 in high-pass mode, keeping 40 to 50.
     * Otherwise they give 10 + 10 = 20, keeping 10 to 20. Percentage 100 keeps the whole range.
     */
    @Override
    public Double getThreshold()
    {
        final List<Double> values = new ArrayList<Double>();
        for (final ClusterPoint point : getClusterPointsList())
        {
            values.add(point.getValue());
        }
        // An empty list yields 0.0 before any element is read.
        if (values.isEmpty())
        {
            return 0.0;
        }

        // Sorting only serves to read the smallest and largest values.
        Collections.sort(values);
        final double min = values.get(0);
        final double max = values.get(values.size() - 1);

        if (isHighPass)
        {
            return max - (max - min) * percentage / 100.0;
        }
        return min + (max - min) * percentage / 100.0;
    }

    @Override
    protected List<ClusterPoint> getSublistFromCriteria()
    {
        // Without this check, percentage 0 would put the threshold on the kept end. The inclusive
        // range would then still keep the points with exactly that value.
        if (percentage == 0)
        {
            return new ArrayList<ClusterPoint>();
        }
        return super.getSublistFromCriteria();
    }
}
