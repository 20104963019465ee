package jaldedex.core.utils.bio.well;

import java.text.DecimalFormat;

/**
 * Converts between well grid coordinates (line, column) and position names such as "A07" or
 * "AA07".
 */
public class WellUtils
{

    /**
     * This method returns the position name of a well
     * 
     * @param lineNb
     *            : the line number
     * @param columnNb
     *            : the column number
     * @return the position name
     */
    public static String getPositionName(int lineNb, int columnNb)
    {
        String lineStr = getLineName(lineNb);
        String colStr;
        DecimalFormat formatter;
        // Columns up to 99 are padded to two digits and larger ones to three: 7 gives "07" and 123
        // gives "123". This matches the 2 or 3 digits that getCoordinates accepts.
        if (columnNb <= 99)
        {
            formatter = new DecimalFormat("00");
        }
        else
        {
            formatter = new DecimalFormat("000");
        }
        colStr = formatter.format(columnNb);
        return "" + lineStr + colStr;
    }

    public static String getLineName(int lineNb)
    {
        String lineStr;
        // Lines 1 to 26 map to one letter: 1 gives 'A' and 26 gives 'Z'. Line 0 or a negative line
        // yields a non-letter character.
        if (lineNb < 27)
        {
            char linecar = (char) (lineNb + 64);
            lineStr = "" + linecar;
        }
        else
        {
            // From line 27 on, the name has two letters and the second runs A to D. For example,
            // 27 gives "AA", 30 gives "AD" and 31 gives "BA". getCoordinates reverses this.
            lineNb -= 27;
            lineStr = "" + (char) ((lineNb / 4) + 65) + (char) ((lineNb % 4) + 65);
        }
        return lineStr;
    }

    /**
     * This method translates a line number into its position name (literal value)
     * 
     * @param lineNb
     *            : the line number
     * @return the line position name
     */
    public static String getRowPositionByString(int lineNb)
    {
        String lineStr;
        if (lineNb < 27)
        {
            char linecar = (char) (lineNb + 64);
            lineStr = "" + linecar;
        }
        else
        {
            // Same translation as getLineName: 27 gives "AA", 30 gives "AD" and 31 gives "BA".
            lineStr = "" + (char) (((lineNb - 27) / 4) + 65) + (char) (((lineNb - 27) % 4) + 65);
        }
        return lineStr;
    }

    /**
     * This method returns the coordinates for a position.
     * 
     * @param position
     *            : the well position
     * @return the well coordinates
     */
    public static Coordinates getCoordinates(String position)
    {
        int nbLine;
        int nbColumn;
        // The format is one uppercase letter followed by 2 or 3 digits. "A7" and lowercase letters
        // are rejected. position must not be null.
        if (position.matches("[A-Z]{1}[0-9]{2,3}"))
        {
            // position of type A07
            nbLine = position.charAt(0) - 64;
            nbColumn = Integer.parseInt(position.substring(1));
        }
        else if (position.matches("[A-Z]{1}[A-D]{1}[0-9]{2,3}"))
        {
            // position of type AA07
            nbLine = (position.charAt(0) - 65) * 4 + position.charAt(1) - 38;
            nbColumn = Integer.parseInt(position.substring(2));
        }
        else
        {
            // Any other format, including a second letter beyond D, is rejected here.
            throw new IllegalArgumentException("Position " + position + " has an invalid format for a well position !");
        }

        return new Coordinates(nbLine, nbColumn);
    }

    public static class Coordinates
    {
        private int nbColumn;
        private int nbLine;

        /**
         * @param nbLine
         * @param nbColumn
         */
        public Coordinates(int nbLine, int nbColumn)
        {
            super();
            setNbLine(nbLine);
            setNbColumn(nbColumn);
        }

        /**
         * @param nbColumn
         *            the nbColumn to set
         */
        public void setNbColumn(int nbColumn)
        {
            this.nbColumn = nbColumn;
        }

        /**
         * @return the nbColumn
         */
        public int getNbColumn()
        {
            return nbColumn;
        }

        /**
         * @param nbLine
         *            the nbLine to set
         */
        public void setNbLine(int nbLine)
        {
            this.nbLine = nbLine;
        }

        /**
         * @return the nbLine
         */
        public int getNbLine()
        {
            return nbLine;
        }

        /**
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString()
        {
            return "nbLine : " + nbLine + " nbColumn : " + nbColumn;
        }

        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o)
        {
            if (o instanceof Coordinates)
            {
                Coordinates c = (Coordinates) o;
                if (this.getNbLine() == c.getNbLine() && this.getNbColumn() == c.getNbColumn())
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode()
        {
            return 31 * nbLine + nbColumn;
        }

    }
}
