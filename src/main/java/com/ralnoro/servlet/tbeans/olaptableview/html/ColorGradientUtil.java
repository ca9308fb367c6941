package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.olaptableview.BaseOLAPTableView;
import com.ralnoro.servlet.tbeans.olaptableview.OLAPTableArea;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.swing.util.Action;
import com.ralnoro.util.ColorUtil;

import java.awt.Color;
import java.util.List;
import java.util.Map;

/**
 * Utility for setting and changing the background color for the header cell of 
 * a table view. Also handles updating the styles of the associated actions.
 **/
public class ColorGradientUtil {

    /**
     * Fallback base color, used when the renderer has no base gradient color and no
     * background-color can be read from its styles, or when reading them fails.
     */
    private static final Color DEFAULT_GRADIENT_COLOR = new Color(0xF1EACB);

    /**
    * This method determine the correct style for the cell and returns a StyleInfo 
    * object containing the current style so it can be restored when the 
    * rendering is complete
    **/
    static StyleInfo applyGradientAndSaveStyle( DefaultOLAPTableLabelCellRenderer cellRenderer,
                                            Object view, 
                                            Object labelData,
                                            ActionList actions) {

        // NO_SAVED_STYLE tells restoreStyleInfo to leave the cell's style alone. Every early
        // return hands it back, so nothing is restored for cells without a gradient.
        StyleInfo savedStyle = DefaultOLAPTableLabelCellRenderer.NO_SAVED_STYLE;

        if (!checkTableViewGradient(view)) {
            return savedStyle;
        }

        try {
            // A depth of 0 means no depth could be found. A depth of -1 comes from a tuple element
            // whose type is not UNSPECIFIED. Both skip the gradient.
            int depth = calculateDepth(labelData, view, cellRenderer);

            if (depth <= 0) return savedStyle;

            // saveStyle installs the gradient style on the renderer and returns the style it
            // replaced; write restores that style after the cell contents are written.
            savedStyle = 
                cellRenderer.saveStyle( cellRenderer,
                                        applyGradient(calculateBaseGradientColor(cellRenderer), depth, actions));
        } catch (Exception e) {
            // Any failure while finding the depth or the color is logged, and the cell renders
            // with its own style, because savedStyle is still NO_SAVED_STYLE.
            cellRenderer.log.error(e);
        }

        return savedStyle;
    }

    /**
    * Determine if gradient should be applied to this headercell in table view
    * @param view the view to check
    * @return true if gradient should be applied 
    **/
    private static boolean checkTableViewGradient(Object view) {

        if (view instanceof BaseOLAPTableView) {
            return ((BaseOLAPTableView)view).isGradientHeaderColors();
        }

        return false;
    }

    /**
    * Get the new style information string for specified base color with gradient 
    * @param gradientBaseColor the color to apply the gradient to
    * @param depth the depth for the gradient of this color
    * @param actions the action list associated with this headercell
    * @return A string representing the new style
    **/
    private static String applyGradient(Color gradientBaseColor, int depth, ActionList actions) {

        // Depth 1 gives gradient step 0, so top-level labels get the base color itself, and each
        // deeper level moves one step further.
        Color gradientColor = ColorUtil.applyGradient(gradientBaseColor, depth - 1);

        // The background is set first, then updateTextColor may append "; color: white;", giving
        // for example "background-color: #1F2F3F; color: white;" for a color ColorUtil reports as
        // dark.
        return updateTextColor(gradientColor,
                               toHex(gradientColor, "background-color: #"),
                               actions);
    }

    /**
    * Updates the text color associated with the gradientBaseColor
    * If the gradientBaseColor is dark, it will update the text color to white and return
    * the updated style. Otherwise, returns the style unchanged.
    * @param gradientBaseColor - the background color of the cell
    * @param style - the style to potentially add the text color to
    * @param actions - the list of actions for this cell
    * @return - an updated style if the gradientBaseColor is dark, or the style passed in
    **/
    static String updateTextColor(Color gradientBaseColor, String style, ActionList actions) {

        //check to see if we need to use a white font
        if (ColorUtil.isDark(gradientBaseColor)) {
            
            //append information about white font
            style += "; color: white;";
            
            //update action styles if we have a listing of actions
            if(null == actions) return style;
            
            // Every action in the list gets ACTION_STYLE set to white text so its links match the
            // cell text. Light backgrounds leave the actions untouched.
            List actionArray = actions.getActions();
            
            for (int index = 0; index < actions.size(); index++) {
                ((Action)(actionArray.get(index))).
                                putValue("ACTION_STYLE", "color: white;");  
            } 
        } 

        return style;
    }

    /**
    * Converts a color to a string hex-based color representation, zero-padded
    * to six digits and prefixed with the given starter.
    * @param color the color to convert
    * @param starter the text placed before the hex digits
    * @return a string representation of the hex color, starting with starter.
    **/
    private static String toHex(Color color, String starter) {

        // Masking drops the alpha byte and keeps the 24 RGB bits. toString drops leading zeros, so
        // the next line pads them back; for example RGB 0x00A0FF gives "A0FF".
        String hex = Integer.toString(0x00FFFFFF & color.getRGB(), 16).toUpperCase();

        // Prepends 6 minus length zeros, so "A0FF" becomes "00A0FF". After the mask the hex is
        // never longer than six digits.
        return starter + "000000".substring(hex.length()) + hex;
    }

    /**
    * Determines the depth for a particular label.  Uses the label data if it is a
    * tuple element; otherwise looks at the OLAPTableArea obtained from the view, and
    * then at the view's ragged tuple element.
    * The method will return 0 if no valid depth can be obtained from either of the fields passed in.
    * @param tupleElement the label data, possibly a tuple element 
    * @return an integer with the depth of the label 
    **/
    static int calculateDepth(Object tupleElement, Object view, DefaultOLAPTableLabelCellRenderer cellRenderer) 
        throws OLAPException {

        // A tuple element label takes precedence over the view's current area and its ragged tuple
        // element.
        if (tupleElement instanceof TupleElementInterface) {
            return calculateDepth((TupleElementInterface)tupleElement);
        } 

        if (view instanceof OLAPTableView) {
            OLAPTableView olapTableView = (OLAPTableView)view;
            OLAPTableArea olapTableArea = olapTableView.getCurrentArea();

            // Only non-measure title cells use the level-name lookup. Measure titles and other
            // areas fall through to the ragged tuple element.
            if (olapTableArea != null && olapTableArea.isTitle() && !olapTableArea.isMeasure()) {
                return calculateDepth(olapTableView, olapTableArea, cellRenderer.getLevelDepthMap());
            }
            
            if (olapTableView.getRaggedTupleInterface() != null) {
                return calculateDepth(olapTableView.getRaggedTupleInterface());
            }
        } 

        return 0;
    }

    /**
    * Determines the depth for a particular tuple element.
    * @param element the tuple element to determine the depth
    * @throws OLAPException 
    * @return integer representing the level depth, or -1 if the element type is specified
    **/
    private static int calculateDepth(TupleElementInterface element) throws OLAPException {

        // Only UNSPECIFIED elements report a usable level depth. Any other type returns -1, which
        // the caller treats as no gradient.
        if (element.getType() != TupleElementType.UNSPECIFIED)
            return -1;

        return element.getLevelDepth(); 
    }

    /**
    * Helper method to do a depth look up for a level title, using the map as a cache.
    * @param tableView the table view being rendered
    * @param olapTableArea the current area of the table view 
    * @param map the cache of level depths keyed by unique level name 
    * @return int depth of the specific label
    * @throws OLAPException if something bad happens 
    **/
    private static int calculateDepth(OLAPTableView tableView,
                                    OLAPTableArea olapTableArea,
                                    Map map) throws OLAPException {

        OLAPDataSetInterface model = tableView.getModel();
        String levelName = getLevelName(model, olapTableArea, tableView);
        // The map is keyed by unique level name and holds Integer depths, so a hit avoids a
        // metadata query.
        Integer depth = (Integer)map.get(levelName);

        if (depth != null) {
            return depth.intValue();
        }

        return getLevelFromMetadata(model, levelName, map);
    }

    /**
    * internal method to obtain the level name from the model being displayed. 
    * The value stored in the getCurrentHeaderIndex method of tableView is
    * used as an index into the unique level names of the column or row axis.
    * @param model the model to get levelname from.
    * @param olapTableArea the OLAPTableArea from the tableView.getCurrentArea
    * @param tableView the tableView to get the current header index from 
    * @throws OLAPException 
    * @return a String unique level name 
    **/
    private static String getLevelName(OLAPDataSetInterface model, 
                                       OLAPTableArea olapTableArea, 
                                       OLAPTableView tableView) throws OLAPException {

        // axis 0 holds the columns, axis 1 the rows
        int axisIndex = olapTableArea == OLAPTableArea.COLUMN_TITLE ? 0 : 1;
        // The current header index must lie within the axis's unique level names. An out-of-range
        // index throws here, and applyGradientAndSaveStyle catches and logs it.
        return model.getResultSetMetadata().getAxis(axisIndex)
                        .getUniqueLevelNames()[tableView.getCurrentHeaderIndex()];
    }

    /**
    * Internal helper method to perform the call to the metadata to find out the level depth of the
    * level provided.
    * @param model the model to get the metadata from
    * @param levelName the name of the level to find depth of
    * @param map the cache the found depth is stored in
    * @throws OLAPException 
    * @return the depth of the level 
    **/
    private static int getLevelFromMetadata(OLAPDataSetInterface model, String levelName,
                                        Map map) throws OLAPException {

        // The filter narrows the metadata lookup to one level of the model's cube.
        Filter filter = new Filter();
        filter.setCubeName(model.getCubeName());
        filter.setUniqueLevelName(levelName);

        int depth = 
         model.getDatabaseMetadata().getLevel(filter).getDepth();

        // Cached on the renderer's map, so later cells on the same level skip the metadata query.
        map.put(levelName, new Integer(depth));

        return depth;
    }

    /**
    * Calculates the base gradient by checking the baseGradient property of 
    * cellRenderer.  If this property is null, it will look through the 
    * style information for a background-color.  If it cannot find one, it sets
    * the base to a yellowish color.  
    * @param cellRenderer the renderer used for getting the gradient information
    * @return a Color that is the basis for the gradient
    **/
    static Color calculateBaseGradientColor(DefaultOLAPTableLabelCellRenderer cellRenderer) {

        // An explicitly set base color wins over anything found in the styles.
        Color baseGradientColor = cellRenderer.getBaseGradientColor();

        if (baseGradientColor == null) { 
            try {
                baseGradientColor = findBackgroundColor(cellRenderer);

                if  (baseGradientColor == null) {
                    baseGradientColor = DEFAULT_GRADIENT_COLOR;
                }
            }
            catch (Exception e) {
                cellRenderer.log.error(e);
                baseGradientColor = DEFAULT_GRADIENT_COLOR;
            }
        }

        return baseGradientColor;
    }

    /**
    * internal method that actually looks at the information stored in the cellRenderer
    * for the style information.  
    * @param cellRenderer the renderer used for getting the gradient information
    * @return a Color that is the basis for the gradient
    **/
    private static Color findBackgroundColor(DefaultOLAPTableLabelCellRenderer cellRenderer) {

        // first, check our style info to see if we have a background color
        String bkgdStyle = findBackgroundColorStyle(cellRenderer);

        // The found value starts with '#', which Color.decode reads as hex, for example "#336699".
        if (bkgdStyle != null)
            return Color.decode(bkgdStyle); 

        return null;
    }

    /**
    * internal method that does the look through all the possible style information
    * for a background style setting, e.g. background color:
    * @param cellRenderer the renderer used for getting the gradient information
    * @return the string identifying the bkgd color in the style info
    **/
    private static String findBackgroundColorStyle(DefaultOLAPTableLabelCellRenderer cellRenderer) {

        // first check the extraStyle
        String bkgdStyle = findStyleAttribute("background-color", cellRenderer.getExtraStyle());

        // extraStyle is searched before the StyleInfo, so a background-color there wins.
        if (bkgdStyle != null) {
            return bkgdStyle;
        }

        return findStyleAttribute("background-color", cellRenderer.getStyleInfo());
    }

    /**
    * Helper to look up the background-color style on the StyleInfo object.
    * @param attributeName the style attribute name (the lookup is done for background-color)
    * @param styleInfo the StyleInfo object to look through
    * @return a string with the seting for the style attributed looked for, 
            null if not found
    **/
    private static String findStyleAttribute(String attributeName, StyleInfo styleInfo) {

        if (styleInfo == null)
            return null;

        String styles = styleInfo.getStyle();

        if (styles == null)
            return null;

        return findStyleAttribute("background-color", styles);
    }

    /**
    * internal method that takes a style attribute to look for and a String of 
    * style information to look through
    * @param attr the specific style to look for (something like "background-color")
    * @param styleString the string of style data to look through for the style data.
    * @return a String containing the '#' color value for the style attribute requested
    **/
    private static String findStyleAttribute(String attr, String styleString) {

        if (styleString == null)
            return null;

        // Matches only when the name is followed directly by ':'. "background-color :" is not
        // found.
        int attr_loc = styleString.indexOf(attr + ":");

        if (attr_loc < 0) {
            return null;
        }

        // Only '#' hex values are returned. The search stays within the attribute's own value,
        // which ends at the next ';'.
        int loc = styleString.indexOf("#", attr_loc);
        int valueEnd = styleString.indexOf(";", attr_loc);

        if (loc < 0 || (valueEnd >= 0 && loc > valueEnd)) {
           return null;
        }

        int stopLoc = styleString.indexOf(";", loc);

        // The value runs to the next ';' or to the end of the string. For example,
        // "background-color: #FFCC00; color: black" yields "#FFCC00".
        return styleString.substring(loc, stopLoc < 0 ? styleString.length() : stopLoc);
    }
}
