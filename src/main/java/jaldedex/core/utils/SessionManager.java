package jaldedex.core.utils;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.gui.IJaldedexPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <p>
 * This class manage session data. The main role is to refresh panels when needed.
 * </p>
 */
public class SessionManager
{

    /**
     * Static registry shared by the whole application, keyed by panel id. Registering the same id
     * again replaces the earlier panel.
     */
    private static Map<String, IJaldedexPanel> panelsMap = new HashMap<String, IJaldedexPanel>();

    private static Map<Object, Object> valuesStoredInSessionById = new HashMap<Object, Object>();

    public static void addJaldedexPanel(String idPanel, IJaldedexPanel panel)
    {
        panelsMap.put(idPanel, panel);
    }

    /**
     * refresh panel with id
     * 
     * @param idPanel
     * @throws FunctionalException
     */
    public static void refreshPanelById(String idPanel) throws FunctionalException
    {
        // Unknown ids are ignored rather than reported.
        if (panelsMap.containsKey(idPanel))
        {
            panelsMap.get(idPanel).refresh();
        }
    }

    public static void refreshAllPanels() throws FunctionalException
    {
        // Iteration follows HashMap order, not registration order. The first refresh that throws
        // stops the loop, so the remaining panels are left unrefreshed.
        for (Map.Entry<String, IJaldedexPanel> e : panelsMap.entrySet())
        {
            e.getValue().refresh();
        }
    }

    /**
     * @param id
     * @param value
     */
    public static void setValueById(String id, Object value)
    {
        // Any id can be stored, and storing under an existing id overwrites the earlier value.
        valuesStoredInSessionById.put(id, value);
    }

    /**
     * @param id
     * @return the value stored for this id
     */
    public static Object getValueById(String id)
    {
        return valuesStoredInSessionById.get(id);
    }

}
