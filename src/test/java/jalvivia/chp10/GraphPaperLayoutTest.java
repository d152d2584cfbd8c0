/*
 * Checks GraphPaperLayout through AWT containers with fixed insets. The tests cover three things:
 * where components land in a grid of equal cells given by constraint strings, the preferred and
 * minimum sizes the layout reports, and how removal and out-of-range constructor arguments are
 * handled. Each test builds its parent with container() and its children with component(), then
 * sizes the parent and calls doLayout before reading bounds.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import org.junit.Test;

public class GraphPaperLayoutTest {
	
	/**
	 * A container with insets top 5, left 7, bottom 3, right 4, laid out by layout.
	 */
	static Container container(GraphPaperLayout layout) {
		// Overriding getInsets gives every test the same fixed border, so the expected rectangles
		// can be written as offsets from it.
		Container parent = new Container() {
			public Insets getInsets() { return new Insets(5, 7, 3, 4); }
		};
		parent.setLayout(layout);
		return parent;
	}
	
	static Component component(int iPrefWidth, int iPrefHeight, int iMinWidth, int iMinHeight) {
		// A bare lightweight Container serves as a child whose preferred and minimum sizes are
		// exactly the values set here.
		Component comp = new Container();
		comp.setPreferredSize(new Dimension(iPrefWidth, iPrefHeight));
		comp.setMinimumSize(new Dimension(iMinWidth, iMinHeight));
		return comp;
	}

	@Test
	public void layoutFillsCellsLessInsetsOrCentresPreferredSize() {
		Container parent = container(new GraphPaperLayout(4, 2, 2, 3));
		Component one = parent.add("1,1", component(10, 10, 1, 1));
		// Semicolons and a tab act as separators just as commas do, so this child spans two
		// columns and one row from column 2, row 2.
		Component span = parent.add("2;2\t2;1", component(10, 10, 1, 1));
		Component preferred = parent.add("4,1,p", component(50, 40, 1, 1));
		// 400 by 200 inside the container's insets: cells of 100 by 100.
		parent.setSize(7 + 400 + 4, 5 + 200 + 3);
		parent.doLayout();
		
		// Gaps 2 and 3 come off each side of the 100 by 100 cell: x is 7 + 2, and the width is 100
		// - 2 * 2.
		assertEquals(new Rectangle(7 + 2, 5 + 3, 100 - 4, 100 - 6), one.getBounds());
		assertEquals(new Rectangle(7 + 100 + 2, 5 + 100 + 3, 200 - 4, 100 - 6), span.getBounds());
		// Slot 96 by 94 at (309, 8); the preferred 50 by 40 is centred in it.
		assertEquals(new Rectangle(309 + 23, 8 + 27, 50, 40), preferred.getBounds());
	}

	@Test
	public void sizesFollowComponentsOverSpansPlusInsets() {
		Container parent = container(new GraphPaperLayout(4, 2, 2, 3));
		parent.add("1,1", component(100, 50, 30, 20));
		parent.add("2,2,2,1", component(300, 10, 10, 10));
		
		// Widest cell 300 / 2 + 1 = 151, tallest 50 + 1 = 51; then 2 * inset per cell.
		assertEquals(new Dimension((151 + 4) * 4 + 7 + 4, (51 + 6) * 2 + 5 + 3),
				parent.getLayout().preferredLayoutSize(parent));
		// The minimum size comes from the first child's 30 by 20, giving 31 and 21; the spanning
		// child gives only 10 / 2 + 1 = 6 wide and 11 tall.
		assertEquals(new Dimension((31 + 4) * 4 + 7 + 4, (21 + 6) * 2 + 5 + 3),
				parent.getLayout().minimumLayoutSize(parent));
	}

	@Test
	public void removeKeepsLaterPlacesAndBadArgumentsAreCorrected() {
		Container parent = container(new GraphPaperLayout(3, 1));
		parent.add("1,1", component(10, 10, 1, 1));
		Component removed = parent.add("2,1", component(10, 10, 1, 1));
		Component last = parent.add("3,1", component(10, 10, 1, 1));
		parent.remove(removed);
		parent.setSize(7 + 300 + 4, 5 + 100 + 3);
		parent.doLayout();
		// With zero gaps, the remaining child still fills column 3 (x = 7 + 200) after the middle
		// one is removed.
		assertEquals(new Rectangle(7 + 200, 5, 100, 100), last.getBounds());
		
		// Counts below 1 become 1 and negative insets 0: one cell filling the container.
		parent = container(new GraphPaperLayout(0, -2, -1, -5));
		Component only = parent.add("1,1", component(10, 10, 1, 1));
		parent.setSize(7 + 300 + 4, 5 + 100 + 3);
		parent.doLayout();
		assertEquals(new Rectangle(7, 5, 300, 100), only.getBounds());
	}

}
