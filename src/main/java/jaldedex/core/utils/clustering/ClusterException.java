package jaldedex.core.utils.clustering;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Exception representing a functional error. A functional error is a normal error which just tell
 * that treatment can't continue because user input parameters are wrong. Thrown when a clustering
 * error arises.
 * </p>
 */
public class ClusterException extends Exception
{
    /**
     * List of messages to display (generally displayed in a pop-up)
     */
    private List<String> errorMessages = new ArrayList<String>();

    /**
     * Starts with an empty message list. Validation code fills it through addMessage.
     */
    public ClusterException()
    {

    }

    public ClusterException(final String message)
    {
        super(message);
        errorMessages.add(message);
    }

    public ClusterException(final String message, final Throwable thrwbl)
    {
        super(message, thrwbl);
        errorMessages.add(message);
    }

    /**
     * This constructor adds no message, so getMessage returns "" rather than the cause's text.
     */
    public ClusterException(final Throwable thrwbl)
    {
        super(thrwbl);
    }

    /**
     * Returns the live list, so changes made by the caller show up in getMessage.
     */
    public List<String> getMessages()
    {
        return errorMessages;
    }

    @Override
    public String getMessage()
    {
        // Messages are joined with no separator: "ab" and "cd" give "abcd". An empty list gives
        // "".
        String message = "";
        for (String errorMessage : errorMessages)
        {
            message = message + errorMessage;
        }
        return message;
    }

    public void addMessage(String message)
    {
        this.errorMessages.add(message);
    }
}
