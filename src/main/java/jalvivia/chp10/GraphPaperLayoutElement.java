package jalvivia.chp10;

import java.awt.Component;
import java.util.StringTokenizer;

//**************************************************************************
//  GraphPaperLayoutElement
//	Instances of this class store all arguments allowed for
//	addLayoutComponent.  It uses a StringTokenizer to extract
//	integers from the String containing the arguments required
//	by addLayoutComponent.  These args include two or four integer
//	values representing layout coordinates, or a "p" to indicate
//	that the component's preferred size should be used, and a choice
//	of comma, semicolon, or tab used as delimiters.
//
//**************************************************************************

class GraphPaperLayoutElement {

//**************************************************************************
//  Instance data
//**************************************************************************
	Component comp;
	int iLeft, iTop, iWidth, iHeight;
	boolean bUsePreferredSize = false;

	GraphPaperLayoutElement(String s, Component c) {
		comp = c;
		// StringTokenizer skips empty tokens, so "1,,2" reads as 1 and 2.
		StringTokenizer tok = new StringTokenizer(s, ",;\t");
		// At least two integer tokens are required; otherwise this throws NoSuchElementException
		// or NumberFormatException.
		String sLeft = tok.nextToken();
		iLeft = Integer.valueOf(sLeft).intValue();
		String sTop = tok.nextToken();
		iTop = Integer.valueOf(sTop).intValue();
		if (tok.hasMoreElements()) {
			sLeft = tok.nextToken();
			// A third token "p" means a one-cell span at preferred size; any later tokens are
			// ignored.
			if (sLeft.equals("p")) {
				bUsePreferredSize = true;
				iWidth = 1;
				iHeight = 1;
			} else {
				iWidth = Integer.valueOf(sLeft).intValue();
				// A width given without a height throws NoSuchElementException.
				sTop = tok.nextToken();
				iHeight = Integer.valueOf(sTop).intValue();
				if (tok.hasMoreElements()) {
					sTop = tok.nextToken();
					// A fifth token other than "p" is ignored.
					if (sTop.equals("p")) bUsePreferredSize = true;
				}
			}
		} else {
			// Default span is one cell.
			iWidth = 1;
			iHeight = 1;
		}
	}

}
