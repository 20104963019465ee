/*
 * Computes the distance between two cluster points from their X and Y positions, using one of
 * three metrics chosen by enum constant. Each constant first validates both points with a shared
 * Bean Validation validator and only then reads coordinates. A point that breaks its constraints
 * therefore raises ClusterException carrying the violation messages instead of reaching the
 * arithmetic. The clustering calculation calls distance on its configured constant and compares
 * the result with its maximum distance.
 */
package jaldedex.core.utils.clustering;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.clustering.entity.ClusterPoint;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.messageinterpolation.ResourceBundleMessageInterpolator;
import org.hibernate.validator.resourceloading.PlatformResourceBundleLocator;

/**
 * Distance types used to compare two cluster points: Manhattan, Euclidean and Chebyshev.
 *
 */
public enum DistanceTypeEnum
{

    /**
     * Sum of the absolute differences of the coordinates
     */
    MANHATTAN
    {
        /**
         * @throws ClusterException
         * @see jaldedex.core.utils.clustering.DistanceTypeEnum#distance(jaldedex.core.utils.clustering.entity.ClusterPoint,
         *      jaldedex.core.utils.clustering.entity.ClusterPoint)
         */
        @Override
        public Double distance(final ClusterPoint element1, final ClusterPoint element2) throws ClusterException
        {
            // Validation runs on every call, so each pair compared during clustering is validated
            // again.
            validate(element1, element2);

            // Running example for all three metrics: points (1, 2) and (4, 6) give xDist 3 and
            // yDist 4.
            final double xDist = Math.abs(element1.getXPos().doubleValue() - element2.getXPos().doubleValue());
            final double yDist = Math.abs(element1.getYPos().doubleValue() - element2.getYPos().doubleValue());

            // Manhattan adds the gaps: 3 + 4 = 7 for the example points.
            return xDist + yDist;
        }

        @Override
        public String toString()
        {
            // toString gives the display name; name() still returns the constant name, as for any
            // enum.
            return "Manhattan";
        }
    },
    /**
     * Straight-line distance
     */
    EUCLIDEAN
    {
        /**
         * @throws ClusterException
         * @see jaldedex.core.utils.clustering.DistanceTypeEnum#distance(jaldedex.core.utils.clustering.entity.ClusterPoint,
         *      jaldedex.core.utils.clustering.entity.ClusterPoint)
         */
        @Override
        public Double distance(final ClusterPoint element1, final ClusterPoint element2) throws ClusterException
        {
            validate(element1, element2);

            final double xDist = Math.abs(element1.getXPos().doubleValue() - element2.getXPos().doubleValue());
            final double yDist = Math.abs(element1.getYPos().doubleValue() - element2.getYPos().doubleValue());

            // sqrt(9 + 16) = 5 for the example points.
            return Math.sqrt((xDist * xDist) + (yDist * yDist));
        }

        @Override
        public String toString()
        {
            return "Euclidean";
        }
    },
    /**
     * Greatest absolute difference of the coordinates
     */
    CHEBYSHEV
    {
        /**
         * @throws ClusterException
         * @see jaldedex.core.utils.clustering.DistanceTypeEnum#distance(jaldedex.core.utils.clustering.entity.ClusterPoint,
         *      jaldedex.core.utils.clustering.entity.ClusterPoint)
         */
        @Override
        public Double distance(final ClusterPoint element1, final ClusterPoint element2) throws ClusterException
        {
            validate(element1, element2);

            final double xDist = Math.abs(element1.getXPos().doubleValue() - element2.getXPos().doubleValue());
            final double yDist = Math.abs(element1.getYPos().doubleValue() - element2.getYPos().doubleValue());

            // max(3, 4) = 4 for the example points. For any pair, Chebyshev ≤ Euclidean ≤
            // Manhattan.
            return Math.max(xDist, yDist);
        }

        @Override
        public String toString()
        {
            return "Chebyshev";
        }
    };

    private static IMessage coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    /**
     * Built once when the enum class loads and shared by all constants. Message templates in the
     * point constraints are resolved from the named resource bundle, so violations carry bundle
     * text rather than raw keys.
     */
    private static Validator validator = Validation.byProvider(HibernateValidator.class).configure()
            .messageInterpolator(new ResourceBundleMessageInterpolator(new PlatformResourceBundleLocator("jaldedex.core.i18n.ValidationMessage_en_US"))).buildValidatorFactory().getValidator();

    /**
     * Calculate distance between two ClusterPoint
     *
     * @param element1
     * @param element2
     * @return distance
     * @throws ClusterException
     */
    public abstract Double distance(final ClusterPoint element1, final ClusterPoint element2) throws ClusterException;

    /**
     * Both points are checked in full before anything is thrown. The exception lists the first
     * point's violations followed by the second's, and ClusterException.getMessage joins them with
     * no separator.
     */
    private static void validate(final ClusterPoint element1, final ClusterPoint element2) throws ClusterException
    {
        final Set<ConstraintViolation<ClusterPoint>> validateElement1 = validator.validate(element1);
        final Set<ConstraintViolation<ClusterPoint>> validateElement2 = validator.validate(element2);
        if (!validateElement1.isEmpty() || !validateElement2.isEmpty())
        {
            // The no-argument constructor starts with an empty message list, so only violation
            // messages end up in it.
            final ClusterException fe = new ClusterException();
            for (final ConstraintViolation<ClusterPoint> constraintViolation : validateElement1)
            {
                fe.addMessage(constraintViolation.getMessage());
            }
            for (final ConstraintViolation<ClusterPoint> constraintViolation : validateElement2)
            {
                fe.addMessage(constraintViolation.getMessage());
            }
            throw fe;
        }
    }
}
