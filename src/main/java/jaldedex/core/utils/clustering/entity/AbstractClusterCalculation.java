/*
 * Finds clusters among points whose value lies in a range that subclasses supply through getMin
 * and getMax, often derived from getThreshold. getClusters first keeps only the points inside that
 * range. It then groups the kept points by single linkage: two points end up together when a chain
 * of points joins them, with each step no longer than maxDistance under the chosen distance type.
 * Clusters with fewer than minClusterSize points are dropped last. validate checks each point
 * against its own constraints, and distance validates both points again at each comparison.
 */
package jaldedex.core.utils.clustering.entity;

import jaldedex.core.utils.clustering.ClusterException;
import jaldedex.core.utils.clustering.DistanceTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.messageinterpolation.ResourceBundleMessageInterpolator;
import org.hibernate.validator.resourceloading.PlatformResourceBundleLocator;

/**
 * This class is defined by 4 parameters which influence result. To know which calculation must used
 * you need to read description of subclasses.
 */
public abstract class AbstractClusterCalculation
{
    /** Validator containing a ResourceBundle */
    private static Validator validator = Validation.byProvider(HibernateValidator.class).configure()
            .messageInterpolator(new ResourceBundleMessageInterpolator(new PlatformResourceBundleLocator("jaldedex.core.i18n.ValidationMessage_en_US"))).buildValidatorFactory().getValidator();

    @NotNull(message = AbstractClusterCalculation.MSG_KEY_PREFIX + "clusterPointsList.notNull}")
    @Valid
    private List<ClusterPoint> clusterPointsList;

    @NotNull(message = AbstractClusterCalculation.MSG_KEY_PREFIX + "distanceType.notNull}")
    private DistanceTypeEnum distanceType;

    /**
     * Both minimums are 1, so a maxDistance below 1 or a minClusterSize of 0 counts as a violation
     * when this object is validated.
     */
    @NotNull(message = AbstractClusterCalculation.MSG_KEY_PREFIX + "maxDistance.notNull}")
    @Min(value = 1, message = AbstractClusterCalculation.MSG_KEY_PREFIX + "maxDistance.min}")
    private Double maxDistance;

    @NotNull(message = AbstractClusterCalculation.MSG_KEY_PREFIX + "minClusterSize.notNull}")
    @Min(value = 1, message = AbstractClusterCalculation.MSG_KEY_PREFIX + "minClusterSize.min}")
    private Integer minClusterSize;

    /**
     * The message key prefix of the validation message
     */
    private static final String MSG_KEY_PREFIX = "{AbstractClusterCalculation.";

    /**
     * Stores the arguments as given, with no checks.
     */
    public AbstractClusterCalculation(final List<ClusterPoint> clusterPointsList, final DistanceTypeEnum distanceType, final Double maxDistance, final Integer minClusterSize)
    {
        this.clusterPointsList = clusterPointsList;
        this.distanceType = distanceType;
        this.maxDistance = maxDistance;
        this.minClusterSize = minClusterSize;
    }

    public abstract Double getMin();

    public abstract Double getMax();

    /**
     * @return the clusterPointsList
     */
    public List<ClusterPoint> getClusterPointsList()
    {
        return clusterPointsList;
    }

    /**
     *
     * @param clusterPointsList
     */
    public void setClusterPointsList(final List<ClusterPoint> clusterPointsList)
    {
        this.clusterPointsList = clusterPointsList;
    }

    /**
     *
     * @param distanceType
     */
    public void setDistanceType(final DistanceTypeEnum distanceType)
    {
        this.distanceType = distanceType;
    }

    /**
     *
     * @param maxDistance
     */
    public void setMaxDistance(final Double maxDistance)
    {
        this.maxDistance = maxDistance;
    }

    /**
     *
     * @param minClusterSize
     */
    public void setMinClusterSize(final Integer minClusterSize)
    {
        this.minClusterSize = minClusterSize;
    }

    /**
     *
     * @return the distanceType
     */
    public DistanceTypeEnum getDistanceType()
    {
        return distanceType;
    }

    /**
     * @return the maxDistance
     */
    public Double getMaxDistance()
    {
        return maxDistance;
    }

    /**
     * @return the minClusterSize
     */
    public Integer getMinClusterSize()
    {
        return minClusterSize;
    }

    /**
     *
     * @return List of List of ClusterPoint
     * @throws ClusterException
     */
    public List<List<ClusterPoint>> getClusters() throws ClusterException
    {
        // Filtering by value comes first, so distances are only computed between points inside the
        // range.
        return determinateClusters(getSublistFromCriteria());
    }

    /**
     * Keeps, in list order, the points whose value lies in [getMin(), getMax()], both ends
     * included. Example: min 2 and max 5 over values 1, 2, 5 and 6 keep the points valued 2 and 5.
     * A min above the max keeps nothing.
     */
    protected List<ClusterPoint> getSublistFromCriteria()
    {
        final Double min = getMin();
        final Double max = getMax();
        final List<ClusterPoint> pointSubList = new ArrayList<ClusterPoint>();
        for (final ClusterPoint point : clusterPointsList)
        {
            if (point.getValue() >= min && point.getValue() <= max)
            {
                pointSubList.add(point);
            }
        }

        return pointSubList;
    }

    /**
     * Return list of clusters
     *
     * @param clusterPointsList
     * @return List of clusters, each a List of ClusterPoint
     * @throws ClusterException
     */

    private List<List<ClusterPoint>> determinateClusters(final List<ClusterPoint> clusterPointsList) throws ClusterException
    {
        // Each point, taken in order, is marked used and then merged with every existing cluster
        // that contains it. Every not-yet-used point within maxDistance of it is then appended. A
        // later point can be appended to several clusters, and these merge when its own turn
        // comes, so the result is the connected components. Example: with maxDistance 1, A–B 1,
        // B–C 1 and A–C 2, A gives [A, B], B merges that and adds C, and C leaves [A, B, C]
        // unchanged.
        final List<List<ClusterPoint>> clusters = new ArrayList<List<ClusterPoint>>();
        /* element treated */
        final List<ClusterPoint> usedElement = new ArrayList<ClusterPoint>();

        for (final ClusterPoint point : clusterPointsList)
        {
            // Add in used elements.
            usedElement.add(point);

            final List<ClusterPoint> clusterForThisElement = new ArrayList<ClusterPoint>();
            final Iterator<List<ClusterPoint>> entries = clusters.iterator();
            while (entries.hasNext())
            {
                final List<ClusterPoint> entry = entries.next();
                // contains and the used-point check rely on ClusterPoint.equals.
                if (entry.contains(point))
                {
                    clusterForThisElement.addAll(entry);
                    entries.remove();
                }
            }

            // A point that no earlier point reached starts its own cluster.
            if (clusterForThisElement.isEmpty())
            {
                clusterForThisElement.add(point);
            }

            // Add all non duplicated elements
            final Set<ClusterPoint> hs = new LinkedHashSet<ClusterPoint>(clusterForThisElement);
            // A point appended to two clusters appears twice after merging. The LinkedHashSet
            // drops the repeats and keeps first-seen order.
            clusterForThisElement.clear();
            clusterForThisElement.addAll(hs);

            // The list is registered before its neighbours are appended; since the same object is
            // stored, the appends below land in the registered cluster.
            clusters.add(clusterForThisElement);

            // Only unused points are tested, so each pair's distance is computed once, when the
            // earlier point is processed. distance may throw ClusterException here.
            for (final ClusterPoint pointToTest : clusterPointsList)
            {
                // If point isn't already used and distance is lower than
                // maxDistance, add pointToTest in clusterForThisElement.
                if (!usedElement.contains(pointToTest) && distanceType.distance(point, pointToTest) <= maxDistance)
                {
                    clusterForThisElement.add(pointToTest);
                }
            }
        }

        // Size filtering runs on the merged clusters. With minClusterSize 2 isolated points are
        // dropped, while with 1 each stays as a singleton.
        final Iterator<List<ClusterPoint>> entries = clusters.iterator();
        while (entries.hasNext())
        {
            final List<ClusterPoint> entry = entries.next();
            if (entry.size() < minClusterSize)
            {
                entries.remove();
            }
        }

        return clusters;
    }

    /**
     * @return maximum value from the clusterPointsList
     */
    protected Double getMaxValueInClusterPointsList()
    {
        // Scans the full list, not the range-filtered one, and returns null for an empty list.
        Double max = null;
        for (final ClusterPoint entity : clusterPointsList)
        {
            if (max == null)
            {
                max = entity.getValue();
            }
            else
            {
                max = Math.max(max, entity.getValue());
            }
        }
        return max;
    }

    /**
     * @return minimum value from the clusterPointsList
     */
    protected Double getMinValueInClusterPointsList()
    {
        // Mirrors the maximum scan with Math.min, and also returns null for an empty list.
        Double min = null;
        for (final ClusterPoint entity : clusterPointsList)
        {
            if (min == null)
            {
                min = entity.getValue();
            }
            else
            {
                min = Math.min(min, entity.getValue());
            }
        }
        return min;
    }

    /**
     * Validates values with JSR-303
     */
    public void validate() throws ClusterException
    {
        // Stops at the first point with violations and throws a ClusterException holding only that
        // point's messages. The calculation's own fields are not checked here.
        for (final ClusterPoint point : clusterPointsList)
        {
            final Set<ConstraintViolation<ClusterPoint>> validateElement = validator.validate(point);
            if (!validateElement.isEmpty())
            {
                final ClusterException fe = new ClusterException();
                for (final ConstraintViolation<ClusterPoint> constraintViolation : validateElement)
                {
                    fe.addMessage(constraintViolation.getMessage());
                }
                throw fe;
            }
        }
    }

    /**
     * Among the shown subclasses, those with no threshold throw UnsupportedOperationException.
     */
    public abstract Double getThreshold();
}
