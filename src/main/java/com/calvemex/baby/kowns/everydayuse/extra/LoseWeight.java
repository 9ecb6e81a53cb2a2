package com.calvemex.baby.kowns.everydayuse.extra;

/** One entry read from a card's XML file by LoseWeight_Handler. */
public class LoseWeight {
}
