package com.jaltafen.amgoc.screens;

/**
 * Tutorial step that the board notifies about placements.
 */
public interface CheckpointStep {

	/**
	 * Checks off the border item.
	 */
	void markBorder();

	/**
	 * Checks off the corner item.
	 */
	void markCorner();
	
	/**
	 * Checks off the center item.
	 */
	void markCenter();
	
	/**
	 * Continues once every item is checked off.
	 */
	void checkDone();

}
