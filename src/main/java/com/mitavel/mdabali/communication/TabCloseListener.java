/*
 * Lets a caller hide or restore a tab layout owned by the implementer.
 */
package com.mitavel.mdabali.communication;

public interface TabCloseListener {
    void hideTabLayout();
    void showTabLayout();

}
