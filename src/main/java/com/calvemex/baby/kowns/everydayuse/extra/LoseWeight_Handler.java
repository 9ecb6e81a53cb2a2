/*
 * Holds, as a SAX handler, the very list object its caller passes in, not a copy of it.
 */
package com.calvemex.baby.kowns.everydayuse.extra;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

/** SAX handler that ContentPage's parse path gives the list its entries are to go into. */
public class LoseWeight_Handler extends DefaultHandler {
	private List<LoseWeight> list;

	public LoseWeight_Handler(List<LoseWeight> list) {
		this.list = list;
	}
}
