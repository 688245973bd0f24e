/*
 * One argument-free callback, openDashBoard, that the implementing host carries out.
 */
package com.mitavel.mdabali.communication;

/**
 * Lets a screen ask its host to go back to the dashboard page.
 */
public interface SetViewPagerListener {
    void openDashBoard();
}
