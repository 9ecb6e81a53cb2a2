/*
 * Holds process-wide static values: a mutable selection id that starts at -1, tables of integers
 * for menu items and text, and a default screen size of 320 by 480.
 */
package com.calvemex.baby.kowns.everydayuse;

public class paramter {
	/**
	 * Static and mutable, so every class reading it sees the same value until it is reassigned.
	 */
	public static int SelectID=-1;
	
	/**
	 * In each row the fifth value is a drawable resource, and the sixth value equals the row's own
	 * index, 0 to 3.
	 */
	public static final int[][] MAIN_MENU_ITEM = {
		/**
		 * 第一项
		 */
		{
			197,67,100,80,R.drawable.imgbutton1,0
		},
		/**
		 * 第二项
		 */
		{
			197,150,100,80,R.drawable.imgbutton2,1
		},
		/**
		 * 第3项
		 */
		{
			197,238,100,80,R.drawable.imgbutton3,2
		},
		/**
		 * 第4项
		 */
		{
			15,57,180,225,R.drawable.anim,3
		},
	};
	public final static int[][] MAIN_MENU_TEXT={
		{
			30,40,160,20,-1
		}
	};
	/**
	 * 默认分辨率
	 */
	public static final int DEFAULT_WIDTH = 320;
	public static final int DEFAULT_HEIGHT = 480;
}
