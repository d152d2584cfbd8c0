package jalvivia.chp10;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

//*************************************************************************
//  GraphPaperLayout
//  A layout manager for fixed number of rows and columns for which components
//  requested specific positions and/or sizes expressed in coordinates relative
//  to one or more grid squares.
//  The two-argument constructor accepts counts for columns and rows for the
//  grid to be imposed on the component's container.
//  The four-argument constructor accepts an additional pair of arguments
//  that specify additional spacing for all components managed by this
//  layout.
//  Coordinates for placement and sizing are expected to occur in the
//  constraints fields of the AWT add method.
//*************************************************************************
public class GraphPaperLayout implements LayoutManager {
//*********************************************************************
//  Protected Instance Data
//*********************************************************************
	Vector vLayoutElements = new Vector();
	/**
	 * Always at least 1 after construction, so the divisions by row and column counts never divide
	 * by zero.
	 */
	int iRows, iCols;
	/**
	 * Space in pixels kept clear on each side of every cell; never negative after construction.
	 */
	int iXInsets, iYInsets;
//*********************************************************************
//  N.B.  Constructors must be careful about input values.
//  Zero isn't a valid count, insets must be non-negative, etc.
//  No checking for arguments of obviously excessive values is made.
//*********************************************************************
	public GraphPaperLayout(int iC, int iR) {
		// No extra spacing around components.
		this(iC, iR, 0, 0);
	}

	public GraphPaperLayout(int iC, int iR, int iXIns, int iYIns) {
		// Counts below 1 become 1 and negative insets become 0, rather than throwing.
		if (iR < 1)     iRows = 1;	else	iRows = iR;
		if (iC < 1)     iCols = 1;	else	iCols = iC;
		if (iXIns < 0) iXInsets = 0;	else 	iXInsets = iXIns;
		if (iYIns < 0) iYInsets = 0; 	else 	iYInsets = iYIns;
	}

//**********************************************************************
//  addLayoutComponent
//	Adds the specified component with the specified name to
//	the layout.  Keeps a list of strings assumed to consist
//	of either two or four integer values separated by commas.
//	To be more forgiving, tabs and semicolons are allowed as
//	alternate delimiters.
//**********************************************************************

	public void addLayoutComponent(String sCoords, Component comp) {
		GraphPaperLayoutElement lay = new
				GraphPaperLayoutElement(sCoords, comp);
		// Elements are kept in add order; sizing and layout pair element i with
		// parent.getComponent(i), so this order must match the container's component order.
		vLayoutElements.addElement(lay);
	}

//**********************************************************************
//  getLayoutSize
//	Private method called from minimumLayoutSize and preferredLayoutSize
//**********************************************************************
	private Dimension getLayoutSize(Container parent, boolean bMinimum) {
		Dimension d;
//*********************************************************************
//  Determine the overall dimensions of the container
//*********************************************************************
		int iMaxWidth = 0;
		int iMaxHeight = 0;
		int iCount = vLayoutElements.size();

		for (int i = 0; i < iCount; i++) {
			GraphPaperLayoutElement ple =
				(GraphPaperLayoutElement) vLayoutElements.elementAt(i);
			Component c = parent.getComponent(i);
			if (bMinimum) {
				d = c.getMinimumSize();
			} else {
				d = c.getPreferredSize();
			}
			// Cell width this component needs, in whole pixels; spans must be nonzero or this
			// throws ArithmeticException. Example: width 100, span 2, 8 columns: 800 / 2 / 8 + 1 =
			// 51.
			int iNeededWidth = iCols * d.width / ple.iWidth / iCols + 1;
			int iNeededHeight = iRows * d.height / ple.iHeight / iRows + 1;
			if (iNeededWidth > iMaxWidth) {
				iMaxWidth = iNeededWidth;
			}
			if (iNeededHeight > iMaxHeight) {
				iMaxHeight = iNeededHeight;
			}
		} // End of loop through components.

		// Cell insets apply to both sides of every cell, so they are doubled before multiplying by
		// the cell count. Example: 51 + 2 * 2 = 55, times 8 columns = 440.
		iMaxHeight += (iYInsets * 2);
		iMaxWidth += (iXInsets * 2);
		int iH = iMaxHeight * iRows;
		int iW = iMaxWidth * iCols;

//**********************************************************************
//  Add container insets to requested sizes.
//**********************************************************************
		Insets insets = parent.getInsets();
		// Container insets are added once, outside the grid.
		iH += insets.bottom + insets.top;
		iW += insets.left + insets.right;

		return new Dimension(iW, iH);
	}

//**********************************************************************
//  layoutContainer
//	Aligns all components based on their grid coordinates
//	computed by addLayoutComponent.
//**********************************************************************
	public void layoutContainer(Container parent) {
//****************************************************************
//  First adjust this container's size for any insets.
//****************************************************************
		Insets insets = parent.getInsets();
		int iCount = vLayoutElements.size();
		Dimension dTotal = parent.getSize();

		// Also shrinks dTotal, which is a local Dimension; only iXSpace and iYSpace are used
		// below.
		int iXSpace = dTotal.width -= (insets.left + insets.right);
		int iYSpace = dTotal.height -= (insets.top + insets.bottom);

//**************************************************************
//  Now compute size and location of one grid square in whole
//  grid coordinates, i.e. rows and columns.  This yields an
//  origin expressed in whole square units.  Squares that
//  don't perfectly divide the available area will be left
//  clustered at the top left of the container area,
//  possibly leaving a small amount of space uncolored
//  on the right and bottom
//**************************************************************
		float fWid = iXSpace / iCols;
		// The integer division happens before conversion to float, so cells are whole pixels.
		// Example: 403 / 8 gives 50, leaving 3 pixels unused.
		float fHgt = iYSpace / iRows;

//****************************************************************
//  Examine each of this container's components and use their
//  cell range, if any, to compute a placement and size by multiplying
//  by the actual width and height of an individual square.
//****************************************************************
		for (int i = 0; i < iCount; i++) {
			// Component i is laid out with element i, so removing a component must also remove its
			// element.
			Component c = parent.getComponent(i);
			Dimension compSize = c.getPreferredSize();
			GraphPaperLayoutElement ple = (GraphPaperLayoutElement) vLayoutElements.elementAt(i);
			int iL = ple.iLeft;
			int iT = ple.iTop;
			int iWd = ple.iWidth;
			int iHt = ple.iHeight;
			boolean bUsePS = ple.bUsePreferredSize;
			int iAdjLeft = 0, iAdjTop = 0, iAdjWid = 0, iAdjHt = 0;
			// In preferred-size mode the component keeps its preferred size and is centered in its
			// slot. Example: slot 96 wide, preferred 80: left edge moves 8 pixels right.
			if (bUsePS) {
				int iSlotWd = (int) (fWid * iWd) - 2 * iXInsets;
				int iSlotHt = (int) (fHgt * iHt) - 2 * iYInsets;
				// Grid coordinates are 1-based, hence the minus one. Example: column 3 with
				// 50-pixel cells starts at 100 plus insets.
				int iReqdLt = (int) (fWid * (iL - 1)) + insets.left + iXInsets;
				int iReqdTp = (int) (fHgt * (iT - 1)) + insets.top + iYInsets;
				// A preferred size larger than the slot gives a negative offset, so the component
				// spreads past the slot on both sides.
				iAdjLeft = iReqdLt + (iSlotWd - compSize.width) / 2;
				iAdjTop = iReqdTp + (iSlotHt - compSize.height) / 2;
				iAdjWid = compSize.width;
				iAdjHt = compSize.height;
			} else {
				iAdjLeft = (int) (fWid * (iL - 1)) + insets.left + iXInsets;
				iAdjTop = (int) (fHgt * (iT - 1)) + insets.top + iYInsets;
				// Cell span less the inset on both sides.
				iAdjWid = (int) (fWid * iWd) - (2 * iXInsets);
				iAdjHt = (int) (fHgt * iHt) - (2 * iYInsets);
			}
			c.setBounds(iAdjLeft, iAdjTop, iAdjWid, iAdjHt);
		} // End of loop through the components.
	} //************** End of layoutContainer ***********


	public Dimension minimumLayoutSize(Container parent) {
		return getLayoutSize(parent, true);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return getLayoutSize(parent, false);
	}

//*********************************************************************
//  removeLayoutComponent
//	Called from the container's remove method.
//*********************************************************************

	public void removeLayoutComponent(Component comp) {
		// Removes only the first element for this component; a component without an element is
		// ignored.
		for (int i = 0; i < vLayoutElements.size(); i++) {
			GraphPaperLayoutElement ele =
				(GraphPaperLayoutElement) vLayoutElements.elementAt(i);
			if (ele.comp == comp) {
				vLayoutElements.removeElementAt(i);
				break;
			}
		}
	}

	public String toString() {
		return getClass().getName();
	}

}
